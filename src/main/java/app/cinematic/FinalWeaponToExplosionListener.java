/*
 * Attached by FinalWeaponEndingListener to its mainLayout fade: when that ends and the game is
 * still running, opens ExplosionActivity and finishes FinalWeaponActivity.
 */
package app.cinematic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;

import com.miladex.galaxyfederationforces.activities.cinematics.ExplosionActivity;
import com.miladex.galaxyfederationforces.activities.cinematics.FinalWeaponActivity;

import game.GameState;

public class FinalWeaponToExplosionListener extends AnimatorListenerAdapter {
    public final FinalWeaponActivity activity;

    public FinalWeaponToExplosionListener(FinalWeaponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (!GameState.getInstance().running) return;

        Intent intent = new Intent(activity, ExplosionActivity.class);
        activity.startActivity(intent);
        // Sets dialogShown but not keepMusicPlaying; FinalWeaponEndingListener has already started
        // a 16 s music fade-out.
        activity.dialogShown = true;
        activity.finish();
    }
}
