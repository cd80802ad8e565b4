/*
 * Type-two asteroid; spawn builds it for TYPE_2, activate unpools it from pool2.
 */
package app.asteroids;

import android.content.Context;
import android.graphics.Bitmap;

public class Asteroid2 extends Asteroid  {
    public Asteroid2(Bitmap bitmap, Context context) {
        super(bitmap, context);
    }
}
