/*
 * Cycles the ship's selected weapon on each click and updates the display to match. A status
 * message names the new weapon, and crosshair visibility depends on both the weapon and the shoot
 * mode. When the current weapon is 3, SpriteManager.animateOut is called first. The message is
 * then shown at 0.7 opacity, pending handler messages are replaced with one delayed by 2000 ms,
 * and a sound plays if effects are enabled.
 */
package activities.listeners;

import android.view.View;

import com.miladex.galaxyfederationforces.R;
import com.miladex.galaxyfederationforces.activities.GameActivity;
import animation.SpriteManager;
import game.GameState;
import audio.SoundEffects;

public class WeaponCycleClickListener implements View.OnClickListener {

    public final GameActivity activity;

    public WeaponCycleClickListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // End particle beam if it is being emitted
        if (GameState.getInstance().session.spaceship.weapon == 3)
            SpriteManager.getInstance().animateOut();

        // Cycles 0→1→2→3→0. It advances only when isPurchased accepts the current weapon.
        // Otherwise, and from 3 or any other value, it falls back to 0.
        if (GameState.getInstance().session.spaceship.weapon == 0 && GameState.getInstance().session.spaceship.isPurchased(0)) {
            GameState.getInstance().session.spaceship.weapon = 1;
        } else if (GameState.getInstance().session.spaceship.weapon == 1 && GameState.getInstance().session.spaceship.isPurchased(1))
            GameState.getInstance().session.spaceship.weapon = 2;
        else if (GameState.getInstance().session.spaceship.weapon == 2 && GameState.getInstance().session.spaceship.isPurchased(2))
            GameState.getInstance().session.spaceship.weapon = 3;
        else
            GameState.getInstance().session.spaceship.weapon = 0;

        // Weapons 0 to 2 show the crosshair only in shoot mode 1 and otherwise leave its
        // visibility unchanged. Weapon 3 always hides it.
        switch (GameState.getInstance().session.spaceship.weapon) {

            case 0:
                activity.messageTypeWriter.setText(R.string.guided_laser_weapon_selected);
                if (GameState.getInstance().session.spaceship.shootMode == 1)
                    activity.crosshair.setVisibility(View.VISIBLE);
                break;
            case 1:
                activity.messageTypeWriter.setText(R.string.torpedo_weapon_selected);
                if (GameState.getInstance().session.spaceship.shootMode == 1)
                    activity.crosshair.setVisibility(View.VISIBLE);
                break;
            case 2:
                activity.messageTypeWriter.setText(R.string.double_laser_weapon_selected);
                if (GameState.getInstance().session.spaceship.shootMode == 1)
                    activity.crosshair.setVisibility(View.VISIBLE);
                break;
            case 3:
                activity.messageTypeWriter.setText(R.string.proton_laser_weapon_selected);
                activity.crosshair.setVisibility(View.INVISIBLE);
                break;
        }

        // Make sure it is more visible
        activity.messageTypeWriterAnimator.cancel();
        activity.messageTypeWriter.setAlpha(0.7f);
        activity.messageTypeWriterHandler.removeCallbacksAndMessages(null);
        activity.messageTypeWriterHandler.sendEmptyMessageDelayed(0, 2000);

        // Sound fx
        if (SoundEffects.getInstance().enabled)
            SoundEffects.getInstance().play(activity, 10);
    }
}
