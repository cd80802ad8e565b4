/*
 * Saves a slot-4 campaign with chosen figures, opens CampaignSelectActivity, taps the slot-4
 * button and compares every TextView of the statistics fragment with the expected text. Each row
 * of the expected table pairs the text with a view id kept as a decimal string, so a single loop
 * checks all nine values.
 */
package app.campaign.ui;

import static app.campaign.ui.CampaignTestSupport.idle;
import static app.campaign.ui.CampaignTestSupport.newSession;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.miladex.galaxyfederationforces.R;
import com.miladex.galaxyfederationforces.activities.CampaignSelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import display.GameDatabase;
import galaxy.Empire;

/** Statistics of a saved campaign: ship, name, difficulty, missions, score, credits, asteroids, rings, enemies. */
@RunWith(RobolectricTestRunner.class)
public class CampaignStatisticsTest {
    private Empire saved;

    @Before
    public void setUp() {
        CampaignTestSupport.setUpLikeSplash();
        // newSession makes this the GameState session, which is the one saveCampaign stores, since
        // it takes only a context.
        saved = newSession(4, 0);
        saved.completedMissions = 5;
        saved.score = 1234;
        saved.credits = 77;
        saved.asteroidsDestroyed = 600;
        saved.ringsCollected = 210;
        saved.enemiesDestroyed = 160;
        // Saved before the select screen is built so that it loads these figures.
        GameDatabase.getInstance().saveCampaign(RuntimeEnvironment.getApplication());
    }

    @Test
    public void showsTheSavedCampaignsFigures() {
        CampaignSelectActivity activity = Robolectric.buildActivity(CampaignSelectActivity.class).setup().get();
        activity.findViewById(R.id.campaign4).performClick();
        idle();
        View view = activity.getFragmentManager().findFragmentById(R.id.fragmentContainer).getView();
        String[][] expected = {
                {activity.getString(saved.spaceship.nameResource()) + ":", "" + R.id.modelLabel},
                {saved.label.split("\\.")[0], "" + R.id.campaignNameValue},
                {activity.getString(R.string.difficulty_easy), "" + R.id.campaignDifficultyValue},
                {"5", "" + R.id.completedMissionsValue},
                {"1234", "" + R.id.scoreValue},
                {"77", "" + R.id.creditsValue},
                {"600", "" + R.id.asteroidsDestroyedValue},
                {"210", "" + R.id.ringsCollectedValue},
                {"160", "" + R.id.enemiesDestroyedValue},
        };
        for (String[] row : expected) {
            // parseInt turns the stored string back into the view id.
            assertEquals(row[0], ((TextView) view.findViewById(Integer.parseInt(row[1]))).getText().toString());
        }
    }
}
