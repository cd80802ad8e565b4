/*
 * An enemy drawn at one fifth of the screen's short side with 400 health that fires through a
 * HeavyGunner.
 */
package enemies;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miladex.galaxyfederationforces.R;

public class HeavyEnemy extends Enemy {
    public HeavyEnemy(Context context)
    {
        super(context);

        // For a 1080 px short side the height is 216 px, and the width keeps the bitmap's aspect
        // ratio.
        int height = screenHeight / 5;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.enemy5);
        float ratio = (float) bitmap.getWidth() / (float) bitmap.getHeight();
        int width = (int)(ratio * height);
        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();

        image = new ImageView(context);
        ConstraintLayout.LayoutParams aParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        image.setLayoutParams(aParams);
        image.setImageBitmap(bitmap);

        int enemyLife = 400;
        maxHealth = enemyLife;

        gunner = new HeavyGunner(context, this);
    }
}
