/*
 * Back button for the credits menu: a click passes the credits layout and the main menu layout, in
 * that order, to the activity's crossfadeViews.
 */
package activities.listeners;

import android.view.View;

import com.miladex.galaxyfederationforces.activities.MainMenuActivity;

public class CreditsBackListener implements View.OnClickListener {

    public final MainMenuActivity activity;

    public CreditsBackListener(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.crossfadeViews(activity.creditsMenuLayout, activity.mainMenuLayout);
    }
}
