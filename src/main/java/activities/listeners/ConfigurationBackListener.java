/*
 * Back button for the configuration menu: a click passes the configuration layout and the main
 * menu layout, in that order, to the activity's crossfadeViews.
 */
package activities.listeners;

import android.view.View;

import com.miladex.galaxyfederationforces.activities.MainMenuActivity;

public class ConfigurationBackListener implements View.OnClickListener {

    public final MainMenuActivity activity;

    public ConfigurationBackListener(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.crossfadeViews(activity.configurationMenuLayout, activity.mainMenuLayout);
    }
}
