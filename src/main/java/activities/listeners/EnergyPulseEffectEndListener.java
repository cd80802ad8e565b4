package activities.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.miladex.galaxyfederationforces.activities.GameActivity;

/**
 * Ends the energy pulse flash: once the flash has faded in and back out, the full-screen effect is
 * hidden again.
 */
public class EnergyPulseEffectEndListener extends AnimatorListenerAdapter {

    public final GameActivity activity;

    public EnergyPulseEffectEndListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.energyPulseEffect.setVisibility(View.INVISIBLE);
    }
}
