/*
 * Type-three asteroid; spawn builds it for TYPE_3, activate unpools it from pool3.
 */
package app.asteroids;

import android.content.Context;
import android.graphics.Bitmap;

public class Asteroid3 extends Asteroid {
    public Asteroid3(Bitmap bitmap, Context context) {
        super(bitmap, context);
    }
}
