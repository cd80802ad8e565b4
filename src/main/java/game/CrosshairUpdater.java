/*
 * Moves the on-screen crosshair a fifth of the way toward a point derived from the shared cursor
 * on each frame, and scrolls the background by a fifth of the cursor offset. In shoot mode 1 it
 * also passes the new crosshair position to the ship's aim target and to active bouncing and
 * moving sprites. The constructor creates the GameLoop and hands it this object, and that loop
 * calls updateCrosshair once per frame. All input is read from the GameState singleton.
 */
package game;

import android.content.Context;
import android.os.Handler;

import animation.BouncingSprite;
import animation.MovingSprite;
import animation.SpriteManager;

import ship.AimTarget;

import com.miladex.galaxyfederationforces.uiviews.Crosshair;
import com.miladex.galaxyfederationforces.uiviews.universe.Universe;

import java.util.Objects;

public class CrosshairUpdater {

    public Universe universe;
    public Crosshair crosshair;
    public GameLoop loop;

    public CrosshairUpdater(Context context, Handler handler, Universe universe, Crosshair crosshair) {
        this.universe = universe;
        this.crosshair = crosshair;
        loop = new GameLoop(context, handler, this);
    }

    public void updateCrosshair() {
        // Redraw the background on each cycle.
        universe.scroll(GameState.getInstance().cursorX / 5, GameState.getInstance().cursorY / 5);

        // Ease the crosshair towards the point given by the cursor.
        Objects.requireNonNull(crosshair);
        // Both branches reduce to the centre plus offset times moveRange. Example: cursorX 100 and
        // inputRange 50 give offset 2; with a screen centre of 540 and moveRange 100, goalX is 540
        // + 200 = 740.
        float offsetX = GameState.getInstance().cursorX / crosshair.inputRange;
        float offsetY = GameState.getInstance().cursorY / crosshair.inputRange;
        float currentX = crosshair.crossHairX;
        float goalX;
        if (offsetX > 0.0F) {
            float centerX = crosshair.screenWidth / 2;
            float range = crosshair.moveRange;
            goalX = Math.abs(offsetX) * range + centerX;
        } else {
            float centerX = crosshair.screenWidth / 2;
            float range = crosshair.moveRange;
            goalX = centerX - Math.abs(offsetX) * range;
        }
        float currentY = crosshair.crossHairY;
        float goalY;
        if (offsetY > 0.0F) {
            float centerY = crosshair.screenHeight / 2;
            float range = crosshair.moveRange;
            goalY = Math.abs(offsetY) * range + centerY;
        } else {
            float centerY = crosshair.screenHeight / 2;
            float range = crosshair.moveRange;
            goalY = centerY - Math.abs(offsetY) * range;
        }
        // A fifth of the remaining gap is covered per frame. Example: current 540 and goal 740
        // give a step of 40, so the crosshair moves to 580.
        float stepX = (goalX - currentX) / 5.0F;
        float stepY = (goalY - currentY) / 5.0F;
        int newX;
        // x minus ceil(-step) equals x plus floor(step), so both branches round the step toward
        // zero. Once the remaining gap is below 5 pixels, the step rounds to 0 and the position
        // stops changing.
        if (stepX > 0.0F) {
            newX = (int) (crosshair.crossHairX - Math.ceil(-stepX));
        } else {
            newX = (int) (Math.ceil(stepX) + crosshair.crossHairX);
        }
        crosshair.crossHairX = newX;
        int newY;
        if (stepY > 0.0F) {
            newY = (int) (crosshair.crossHairY - Math.ceil(-stepY));
        } else {
            newY = (int) (Math.ceil(stepY) + crosshair.crossHairY);
        }
        crosshair.crossHairY = newY;

        // Move the aim target to the crosshair.
        if (GameState.getInstance().session.spaceship.shootMode == 1) {
            AimTarget aimTarget = GameState.getInstance().session.spaceship.aimTarget;
            // With no aim target, only the sprites are retargeted.
            if (aimTarget != null) {
                aimTarget.x = crosshair.crossHairX;
                aimTarget.y = crosshair.crossHairY;
            }

            // Update sprites aiming at the crosshair.
            SpriteManager spriteManager = SpriteManager.getInstance();
            int x = crosshair.crossHairX;
            int y = crosshair.crossHairY;
            // The list size is read again on every iteration. Sprites that are neither
            // BouncingSprite nor MovingSprite are skipped.
            for (int i = 0; i < spriteManager.activeSprites.size(); i++) {
                if (spriteManager.activeSprites.get(i) instanceof BouncingSprite) {
                    ((BouncingSprite) spriteManager.activeSprites.get(i)).setTarget(x, y);
                } else if (spriteManager.activeSprites.get(i) instanceof MovingSprite) {
                    ((MovingSprite) spriteManager.activeSprites.get(i)).setTarget(x, y);
                }
            }
        }
    }

}
