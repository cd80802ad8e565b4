/*
 * Ends a mission. On its first effective run it fades the main layout out over 4000 ms and, unless
 * the sector type is 6, fades the music out over 3500 ms. When the fade finishes, it records the
 * completed mission and saves the campaign, except for type 6. It then starts the cinematic screen
 * if the current sector is an enemy one, and finishes the activity. The activity's missionEnding
 * flag blocks repeated runs.
 */
package activities.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.miladex.galaxyfederationforces.activities.GameActivity;
import com.miladex.galaxyfederationforces.activities.cinematics.ScreenCinematicActivity;
import display.GameDatabase;
import game.GameState;
import audio.MusicPlayer;

public class MissionEndRunnable implements Runnable {

    public final GameActivity activity;

    public MissionEndRunnable(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Setting missionEnding right after this check makes a second run a no-op.
        if (!activity.missionEnding && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.missionEnding = true;
            ObjectAnimator disappearAnimator = ObjectAnimator.ofFloat(activity.mainLayout, "alpha", 1f, 0f);
            disappearAnimator.setDuration(4000);
            disappearAnimator.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    // The sector type is read once, when the fade ends, and is used both for the
                    // save check and for choosing the cinematic.
                    final byte missionType = GameState.getInstance().session.primaryRoute.currentSector.type;

                    // Save progress (except for mission type 6)
                    if (!activity.isFinishing() && !activity.isDestroyed() && missionType != 6) {
                        GameState.getInstance().session.completeMission();
                        GameState.getInstance().missionCompleted = true;

                        // Save campaign
                        GameDatabase.getInstance().saveCampaign(activity);
                        GameDatabase.getInstance().logSelectContent(FirebaseAnalytics.getInstance(activity), "story_mission_completed",
                                "" + GameState.getInstance().session.primaryRoute.currentSector.id);
                    }

                    if (GameState.getInstance().session.primaryRoute.currentSector.isEnemy()) {
                        Intent displayCinematic = new Intent(activity, ScreenCinematicActivity.class);
                        // Sector type maps to cinematic_type as follows: 3 to 2, 4 to 3, 5 to 4
                        // and 6 to 7. Any other type leaves the extra unset, yet the cinematic
                        // activity is still started.
                        switch (missionType) {

                            case 3:
                                displayCinematic.putExtra("cinematic_type", 2);
                                break;
                            case 4:
                                displayCinematic.putExtra("cinematic_type", 3);
                                break;
                            case 5:
                                displayCinematic.putExtra("cinematic_type", 4);
                                break;
                            case 6:
                                displayCinematic.putExtra("cinematic_type", 7);
                                // keepMusicPlaying is set only on this path, an enemy sector of
                                // type 6.
                                activity.keepMusicPlaying = true;
                                break;
                        }

                        activity.startActivity(displayCinematic);
                    }
                    // finish runs whether or not a cinematic was started.
                    activity.finish();
                }
            });
            disappearAnimator.start();
            // Type 6 skips the music fade-out here, just as it skips the save above.
            if (GameState.getInstance().session.primaryRoute.currentSector.type != 6)
                MusicPlayer.getInstance().fadeOut(3500);
        }
    }
}
