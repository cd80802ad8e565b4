/*
 * Back button for the how-to-play menu: a click passes the how-to-play layout and the main menu
 * layout, in that order, to the activity's crossfadeViews.
 */
package activities.listeners;

import android.view.View;

import com.miladex.galaxyfederationforces.activities.MainMenuActivity;

public class HowToPlayBackListener implements View.OnClickListener {

    public final MainMenuActivity activity;

    public HowToPlayBackListener(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.crossfadeViews(activity.howToPlayMenuLayout, activity.mainMenuLayout);
    }
}
