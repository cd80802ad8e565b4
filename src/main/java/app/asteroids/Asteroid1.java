/*
 * Type-one asteroid; spawn builds it for TYPE_1, activate unpools it from pool1.
 */
package app.asteroids;

import android.content.Context;
import android.graphics.Bitmap;

public class Asteroid1 extends Asteroid {
    public Asteroid1(Bitmap bitmap, Context context) {
        super(bitmap, context);
    }
}
