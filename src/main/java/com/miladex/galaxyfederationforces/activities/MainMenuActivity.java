/*
 * Runs the game's main menu: it starts arcade or story play, cross-fades between the main menu and
 * its how-to-play, configuration and credits panels, and opens Play Games achievements and
 * leaderboards. The arcade button opens a difficulty dialog that calls back into
 * onEasyModeSelected or onNormalModeSelected, while the story button goes straight to
 * CampaignSelectActivity. The achievements and highscore buttons either act at once for a
 * signed-in account or start sign-in, and onActivityResult then routes by request code to
 * unlockAchievements or submitHighscores. The launchingGame and showArcadeAd flags are set by the
 * play buttons and read and cleared in onPause and onResume. onCreate must run first because the
 * lifecycle methods use the views it looks up, and onDestroy releases the shared music player,
 * sound pool and database helper.
 */
package com.miladex.galaxyfederationforces.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import crypto.ak1;
import crypto.nl;
import crypto.oi1;
import crypto.p_2;
import crypto.r6;
import crypto.DatabaseHolder;
import crypto.yw;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.internal.SignInIntents;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.internal.DelegatingRemoteCall;
import com.google.android.gms.games.internal.LeaderboardsClientImpl;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.miladex.galaxyfederationforces.R;
import com.miladex.galaxyfederationforces.uiviews.universe.Universe;

import game.AdManager;
import game.GameState;

import display.GameDatabase;
import display.PrefsHolder;

import galaxy.Empire;
import galaxy.Planet;

import audio.MusicPlayer;
import audio.SoundEffects;

import activities.listeners.VolumeSeekBarListener;
import activities.listeners.SoundEffectsCheckListener;
import activities.listeners.MusicCheckListener;
import activities.listeners.MusicTrackSelectListener;
import activities.listeners.ConfigurationBackListener;
import activities.listeners.HowToPlayBackListener;
import activities.listeners.CreditsBackListener;

import dialogs.ModeDialog;

import java.util.Objects;

import kotlin.UninitializedPropertyAccessException;

import runtime.Intrinsics;

/**
 * Implements ModeDialog.ModeListener so the difficulty dialog shown by the arcade button can call
 * onEasyModeSelected or onNormalModeSelected on this activity.
 */
public class MainMenuActivity extends AppCompatActivity implements ModeDialog.ModeListener {
    /**
     * crossfadeViews moves between the main layout and one sub-menu layout and sets the hidden one
     * to GONE. onBackPressed relies on this when it checks which sub-menu is VISIBLE.
     */
    public ConstraintLayout mainMenuLayout, howToPlayMenuLayout, configurationMenuLayout, creditsMenuLayout;
    /**
     * Short screen side in pixels, set in onCreate and used to size the settings controls at 10%
     * of it.
     */
    public int displayHeight;
    public Universe universe;
    public CheckBox soundEffectsCheckBox;
    public CheckBox musicCheckBox;
    public Spinner songSpinner;
    /**
     * Background scroll speed worked out once in onCreate and passed to universe.setSpeed on every
     * onResume.
     */
    public float scrollSpeed;
    public SeekBar volumeSeekBar;
    /**
     * Set by the arcade and story buttons and consumed by the next onResume, so the interstitial
     * logic runs at most once for each return to the menu.
     */
    public boolean showArcadeAd;
    /**
     * Banner ad view that gets one ad request in onCreate.
     */
    public AdView adView;

    // Set when leaving for SpaceshipSelectActivity or CampaignSelectActivity, so that onPause()
    // keeps the music playing for those screens.
    public boolean launchingGame;

    /**
     * Request codes for the achievements and leaderboard screens. onActivityResult accepts them
     * and does nothing else with them.
     */
    private static final int RC_ACHIEVEMENT_UI = 9003;
    private static final int RC_LEADERBOARD_UI = 9004;

    public static final int NONE = 0;

    /**
     * Sign-in request codes. They must stay distinct from each other and from 9003 and 9004,
     * because onActivityResult picks what to do after sign-in from this value alone.
     */
    private static final int RC_SIGN_IN_ACHIEVEMENTS = 7777;
    private static final int RC_SIGN_IN_HIGHSCORES = 7778;
    /**
     * The request code decides what runs after sign-in. RC_SIGN_IN_ACHIEVEMENTS leads to
     * unlockAchievements and RC_SIGN_IN_HIGHSCORES leads to submitHighscores.
     */
    public static void startSignIn(MainMenuActivity activity,
                                   int requestCode) {
        // Create the client used to sign in.
        Objects.requireNonNull(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN, "null reference");
        // The client is built with the Games default sign-in options, so the intent it produces
        // asks for the Games sign-in scope.
        GoogleSignInClient signInClient = new GoogleSignInClient(activity,
                GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
        Intent intent;
        Context context = signInClient.getApplicationContext();
        // The switch works on the implementation value minus one. For example, a value of 4
        // reaches case 3 and uses the plain sign-in intent, 3 reaches case 2 and sets the
        // APPAUTH_SIGN_IN action, and any other value sets the NO_IMPL action.
        int i = signInClient.getSignInImplementation();
        switch (i - 1) {
            case 3:
                intent = SignInIntents.getSignInIntent(context, signInClient.getApiOptions());
                break;
            case 2:
                SignInIntents.logger.d("getFallbackSignInIntent()");
                intent = SignInIntents.getSignInIntent(context, signInClient.getApiOptions());
                intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                break;
            default:
                SignInIntents.logger.d("getNoImplementationSignInIntent()");
                intent = SignInIntents.getSignInIntent(context, signInClient.getApiOptions());
                intent.setAction("com.google.android.gms.auth.NO_IMPL");
                break;
        }
        // The result comes back through onActivityResult with the same requestCode. That is how
        // the flow continues to the achievements or the highscores.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Reads the four stored campaign slots, works out which achievement thresholds any single slot
     * meets, unlocks those achievements and then opens the achievements screen. Callers reach it
     * only after finding a last signed-in account or after a successful sign-in, because every
     * client here is built from GoogleSignIn.getLastSignedInAccount.
     */
    public final void unlockAchievements(){
        // Get existing campaign data
        GameDatabase instance = GameDatabase.getInstance();
        // Campaign ids 1 to 4 are loaded through the GameDatabase singleton. Each call takes this
        // activity as its context.
        Empire[] empires = {
                instance.loadCampaign(this, 1L),
                instance.loadCampaign(this, 2L),
                instance.loadCampaign(this, 3L),
                instance.loadCampaign(this, 4L)
        };
        // Every flag starts false and the code below only ever sets flags to true. So an
        // achievement is only unlocked here and never taken away, and pressing the button again
        // unlocks the same ones again.
        boolean a1 = false, a2 = false, a3 = false, e1 = false, e2 = false, e3 = false, r1 = false, r2 = false, r3 =false, s1 = false, s2 = false, fullEquip = false, badEnding = false;
        // Slots 1 to 4 are checked, and a null (empty) slot is skipped. A flag is set if any
        // single campaign meets the threshold. The thresholds are cumulative, so 1500 asteroids set
        // a1, a2 and a3 together.
        for(int i = 0; i < 4; i++){
            if(empires[i] != null){
                if(empires[i].asteroidsDestroyed >= 500){
                    a1 = true;
                }
                if(empires[i].asteroidsDestroyed >= 1000){
                    a2 = true;
                }
                if(empires[i].asteroidsDestroyed >= 1500){
                    a3 = true;
                }
                // The enemy thresholds are 150, 300 and 600. For example, a slot with 450 enemies
                // destroyed sets e1 and e2 but not e3.
                if(empires[i].enemiesDestroyed >= 150){
                    e1 = true;
                }
                if(empires[i].enemiesDestroyed >= 300){
                    e2 = true;
                }
                if(empires[i].enemiesDestroyed >= 600){
                    e3 = true;
                }
                // The ring thresholds are 200, 400 and 777. For example, 777 rings set r1, r2 and
                // r3, while 776 sets only r1 and r2.
                if(empires[i].ringsCollected >= 200){
                    r1 = true;
                }
                if(empires[i].ringsCollected >= 400){
                    r2 = true;
                }
                if(empires[i].ringsCollected >= 777){
                    r3 = true;
                }
                // Requires a non-empty secondaryRoute.sectors list, since the last element is read
                // directly. Only difficulty 0 or 1 can set s1 or s2. Any other value sets neither.
                if(empires[i].difficulty == 0 && empires[i].secondaryRoute.sectors.get(empires[i].secondaryRoute.sectors.size()-1).colonized){
                    s1 = true;
                }else if(empires[i].difficulty == 1 && empires[i].secondaryRoute.sectors.get(empires[i].secondaryRoute.sectors.size()-1).colonized){
                    s2 = true;
                }
                // The bad-ending flag is set if any non-null slot has badEnding true.
                if(empires[i].badEnding){
                    badEnding = true;
                }
                // fullEquip needs all of items 0 to 8 purchased within one campaign. Purchases
                // spread across different slots do not count.
                if(empires[i].spaceship.isPurchased(0) &&
                        empires[i].spaceship.isPurchased(1) &&
                        empires[i].spaceship.isPurchased(2) &&
                        empires[i].spaceship.isPurchased(3) &&
                        empires[i].spaceship.isPurchased(4) &&
                        empires[i].spaceship.isPurchased(5) &&
                        empires[i].spaceship.isPurchased(6) &&
                        empires[i].spaceship.isPurchased(7) &&
                        empires[i].spaceship.isPurchased(8)){
                    fullEquip = true;
                }
            }
        }
        // Each unlock gets a fresh achievements client for the current last signed-in account, and
        // the unlock calls are sent in the order the flags are checked.
        if(a1){
            Games.getAchievementsClient(this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_asteroid_1));
        }
        if(a2){
            Games.getAchievementsClient(this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_asteroid_2));
        }
        if(a3){
            Games.getAchievementsClient(this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_asteroid_3));
        }
        if(e1){
            Games.getAchievementsClient(this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_enemy_1));
        }
        if(e2){
            Games.getAchievementsClient(this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_enemy_2));
        }
        if(e3){
            Games.getAchievementsClient(this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_enemy_3));
        }
        if(r1){
            Games.getAchievementsClient(this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_ring_1));
        }
        if(r2){
            Games.getAchievementsClient(this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_ring_2));
        }
        if(r3){
            Games.getAchievementsClient(this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_ring_3));
        }
        if(s1){
            Games.getAchievementsClient(this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_story_easy));
        }
        if(s2){
            Games.getAchievementsClient(this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_story_normal));
        }
        if(badEnding){
            Games.getAchievementsClient(this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_bad_ending));
        }
        if(fullEquip){
            Games.getAchievementsClient(this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(getString(R.string.achievement_full_equip));
        }

        // Show the achievements list
        GoogleApi achievementsClient
                = Games.getAchievementsClient(this, GoogleSignIn.getLastSignedInAccount(this));
        // A TaskApiCall is built from nl.l wrapped in a DelegatingRemoteCall with the argument 2,
        // then scheduled on the achievements client. On success the task's result is treated as an
        // Intent.
        RemoteCall remoteCall = nl.l;
        TaskApiCall.Builder callBuilder = new TaskApiCall.Builder<>();
        callBuilder.remoteCall = new DelegatingRemoteCall(remoteCall, 2);
        Task task = achievementsClient.scheduleTask(0, callBuilder.build());
        OnSuccessListener listener = new OnSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                Intent intent = (Intent) result;
                // The achievements screen is started for a result with RC_ACHIEVEMENT_UI, which
                // onActivityResult accepts without any further action.
                startActivityForResult(intent, RC_ACHIEVEMENT_UI);
            }
        };
        // The listener runs on the main-thread executor, so startActivityForResult is called from
        // the UI thread.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }


    /**
     * Sends the four stored high scores (arcade easy and normal, story easy and normal) to their
     * leaderboards, then opens the leaderboards screen. Like unlockAchievements, it relies on a
     * last signed-in account being present.
     */
    public final void submitHighscores(){
        // Arcade easy high score
        int storedHighscore = PrefsHolder.getInstance().prefs.getInt
                ("arcade_easy_highscore",
                        0);
        LeaderboardsClient highscoreClient
                = Games.getLeaderboardsClient(this,
                GoogleSignIn.getLastSignedInAccount(this));
        // The client is cast to LeaderboardsClientImpl before submitScore is called. Each
        // submission takes the leaderboard id from a string resource.
        LeaderboardsClientImpl client = (LeaderboardsClientImpl) highscoreClient;
        client.submitScore(getString(R.string.leaderboard_arcade_easy_id),
                storedHighscore);

        // Arcade normal high score
        storedHighscore = PrefsHolder.getInstance().prefs.getInt
                ("arcade_normal_highscore",
                        0);
        highscoreClient
                = Games.getLeaderboardsClient(this,
                GoogleSignIn.getLastSignedInAccount(this));
        client = (LeaderboardsClientImpl) highscoreClient;
        client.submitScore(getString(R.string.leaderboard_arcade_normal_id),
                storedHighscore);

        // Story easy high score
        storedHighscore
                = PrefsHolder.getInstance().prefs.getInt
                ("campaign_easy_highscore",
                        0);
        client
                = (LeaderboardsClientImpl) Games.getLeaderboardsClient(this,
                GoogleSignIn.getLastSignedInAccount(this));
        client.submitScore(getString(R.string.leaderboard_story_easy_id),
                storedHighscore);

        // Story normal high score
        storedHighscore
                = PrefsHolder.getInstance().prefs.getInt
                ("campaign_normal_highscore",
                        0);
        client
                = (LeaderboardsClientImpl) Games.getLeaderboardsClient(this,
                GoogleSignIn.getLastSignedInAccount(this));
        client.submitScore(getString(R.string.leaderboard_story_normal_id),
                storedHighscore);

        // Show the leaderboard
        GoogleApi leaderboardsClient
                = (LeaderboardsClientImpl) Games.getLeaderboardsClient(this,
                GoogleSignIn.getLastSignedInAccount(this));
        // The leaderboard screen request is built the same way as the achievements one, but with
        // p_2.m wrapped in r6. The success result is cast to an Intent.
        RemoteCall remoteCall = p_2.m;
        TaskApiCall.Builder callBuilder = new TaskApiCall.Builder<>();
        callBuilder.remoteCall = new r6(remoteCall);
        Task task = leaderboardsClient.scheduleTask(0, callBuilder.build());
        OnSuccessListener listener = new OnSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                Intent intent = (Intent) result;
                // Started with RC_LEADERBOARD_UI, which onActivityResult ignores.
                startActivityForResult(intent,
                        RC_LEADERBOARD_UI);
            }
        };
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);

    }

    /**
     * Only shows the difficulty dialog. launchingGame is set later, by the mode callbacks, when a
     * difficulty has actually been chosen.
     */
    View.OnClickListener arcadeButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // We're going to show a dialog asking for difficulty selection. The dialog calls
            // back into this activity (see onEasyModeSelected() and onNormalModeSelected()
            // below) to continue launching the game.
            FragmentManager fragmentManager = getSupportFragmentManager();
            ModeDialog modeDialog = new ModeDialog();
            modeDialog.show(fragmentManager, "activity_main_menu");
            // Set as soon as the dialog appears, so the ad logic runs on the next onResume even if
            // no mode is picked.
            showArcadeAd = true;
            // Firebase event logging
            GameDatabase.getInstance().logSelectContent(
                    FirebaseAnalytics.getInstance(
                            MainMenuActivity.this
                    ),
                    "game_mode",
                    "arcade");
        }
    };

    View.OnClickListener campaignButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Forward to the CampaignSelectActivity
            GameState.getInstance().gameType = 1;
            Intent intent = new Intent(MainMenuActivity.this, CampaignSelectActivity.class);
            startActivity(intent);
            // onPause runs only after this click handler returns. So setting the flag after
            // startActivity still keeps the music from being paused.
            launchingGame = true;
            showArcadeAd = true;
            // Firebase event logging
            GameDatabase.getInstance().logSelectContent(
                    FirebaseAnalytics.getInstance(
                            MainMenuActivity.this
                    ),
                    "game_mode",
                    "story");
        }
    };

    View.OnClickListener achievementsButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With an existing account the achievements are processed right away. Otherwise the
            // same work happens later in onActivityResult if sign-in succeeds.
            if (GoogleSignIn.getLastSignedInAccount(MainMenuActivity.this) != null) {
                unlockAchievements();
            } else {
                // Not signed in, start the sign-in flow
                startSignIn(MainMenuActivity.this,
                        RC_SIGN_IN_ACHIEVEMENTS);
            }
        }
    };

    View.OnClickListener highscoreButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same pattern as the achievements button, but it leads to submitHighscores and uses
            // RC_SIGN_IN_HIGHSCORES.
            if(GoogleSignIn.getLastSignedInAccount(MainMenuActivity.this) != null){
                submitHighscores();
            }else{
                // Not signed in, start the sign-in flow
                startSignIn(MainMenuActivity.this,
                        RC_SIGN_IN_HIGHSCORES);
            }
        }
    };

    // this shows the settings menu that has options for sfx and music volume control
    View.OnClickListener configurationButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The back buttons and onBackPressed cross-fade back from configurationMenuLayout to
            // mainMenuLayout.
            crossfadeViews(mainMenuLayout, configurationMenuLayout);

        }
    };

    View.OnClickListener creditsButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            crossfadeViews(mainMenuLayout, creditsMenuLayout);

        }
    };


    View.OnClickListener exitButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // finish() closes only this activity. onDestroy then releases the shared audio and the
            // database helper.
            finish();
        }
    };

    View.OnClickListener howToPlayButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            crossfadeViews(mainMenuLayout, howToPlayMenuLayout);

        }
    };

    /**
     * Fades `from` out and `to` in over 400 ms each, and both animations start together. `to` is
     * made VISIBLE at alpha 0 first, so it doesn't flash at full opacity before its fade begins.
     */
    public void crossfadeViews(final View from, View to){
        to.setAlpha(0);
        to.setVisibility(View.VISIBLE);
        ObjectAnimator animOut = ObjectAnimator.ofFloat(from, "alpha", 1f, 0f);
        animOut.setDuration(400);
        animOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // `from` becomes GONE only when its fade-out ends. onBackPressed tests for
                // VISIBLE, so during the 400 ms fade the outgoing panel still counts as visible.
                from.setVisibility(View.GONE);
            }
        });

        ObjectAnimator animIn = ObjectAnimator.ofFloat(to, "alpha", 0f, 1f);
        animIn.setDuration(400);

        animOut.start();
        animIn.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent){
        // Request codes this switch does not list, such as the 2404 passed to the Play services
        // error dialog, fall through with no action.
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case RC_SIGN_IN_ACHIEVEMENTS:
                // Check whether the sign in was successful
                GoogleSignInResult signInResult;
                // With no result intent, the result carries no account and
                // Status.RESULT_INTERNAL_ERROR. With an account present, it always uses
                // Status.RESULT_SUCCESS, whatever status extra came back.
                if (intent == null) {
                    signInResult = new GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR);
                } else {
                    Status status = intent.getParcelableExtra("googleSignInStatus");
                    GoogleSignInAccount account = intent.getParcelableExtra("googleSignInAccount");
                    if (account == null) {
                        signInResult = new GoogleSignInResult(null,
                                status == null ? Status.RESULT_INTERNAL_ERROR : status);
                    } else {
                        signInResult = new GoogleSignInResult(account, Status.RESULT_SUCCESS);
                    }
                }
                // Only a result that contains an account counts as success. A result with no
                // account always carries a non-success status.
                if (signInResult.getStatus().isSuccess()) {
                    // Go to the achievement list
                    unlockAchievements();
                } else {
                    // The sign in has failed, show the error to the user
                    String message
                            = signInResult.getStatus().getStatusMessage();
                    // If there is no status message, or it is empty, a generic error string is
                    // shown instead.
                    if (message == null || message.isEmpty()) {
                        message = getString(R.string.signin_other_error);
                    }
                    // The dialog is set up by writing directly into the builder's AlertParams: the
                    // message, and an OK button with no listener attached, so the button does
                    // nothing beyond closing the dialog.
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                    AlertController.AlertParams params = dialogBuilder.P;
                    params.mMessage = message;
                    params.mPositiveButtonText = params.mContext.getText(android.R.string.ok);
                    params.mPositiveButtonListener = null;
                    dialogBuilder.create().show();
                }
                break;
            // Coming back from the achievements screen needs no follow-up.
            case RC_ACHIEVEMENT_UI:
                // User has finished looking at the achievements, no need to handle this
                break;
            case RC_LEADERBOARD_UI:
                // User has finished looking at the leaderboard, no need to handle this
                break;
            // This case mirrors RC_SIGN_IN_ACHIEVEMENTS, but success continues to submitHighscores.
            case RC_SIGN_IN_HIGHSCORES:
                // Check whether the sign in was successful
                GoogleSignInResult
                        signInResultSecond;
                // The sign-in result is rebuilt from the returned intent just as in the
                // achievements case: no intent, or no account, means failure.
                if (intent == null) {
                    signInResultSecond = new GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR);
                } else {
                    Status status = intent.getParcelableExtra("googleSignInStatus");
                    GoogleSignInAccount account = intent.getParcelableExtra("googleSignInAccount");
                    if (account == null) {
                        signInResultSecond = new GoogleSignInResult(null,
                                status == null ? Status.RESULT_INTERNAL_ERROR : status);
                    } else {
                        signInResultSecond = new GoogleSignInResult(account, Status.RESULT_SUCCESS);
                    }
                }
                // On success the scores are submitted and the leaderboards screen opens. On
                // failure the user sees the same error dialog as in the achievements case.
                if (signInResultSecond.getStatus().isSuccess()) {
                    // Go to the leaderboard page
                    submitHighscores();
                } else {
                    // The sign in has failed, show the error to the user
                    String message
                            = signInResultSecond.getStatus().getStatusMessage();
                    if (message == null || message.isEmpty()) {
                        message = getString(R.string.signin_other_error);
                    }
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                    AlertController.AlertParams params = dialogBuilder.P;
                    params.mMessage = message;
                    params.mPositiveButtonText = params.mContext.getText(android.R.string.ok);
                    params.mPositiveButtonListener = null;
                    dialogBuilder.create().show();
                }
                break;
        }
    }

    /**
     * Back first closes whichever sub-menu is visible, checking how-to-play, then configuration,
     * then credits. Only when none of them is visible does the press go to the default back
     * handling.
     */
    @Override
    public void onBackPressed() {
        // we're going to use this function to go back to the main menu when the player
        // presses the Back button in any of the secondary menus
        if(howToPlayMenuLayout.getVisibility() == View.VISIBLE){
            crossfadeViews(howToPlayMenuLayout, mainMenuLayout);
        }else if(configurationMenuLayout.getVisibility() == View.VISIBLE){
            crossfadeViews(configurationMenuLayout, mainMenuLayout);
        }else if(creditsMenuLayout.getVisibility() == View.VISIBLE){
            crossfadeViews(creditsMenuLayout, mainMenuLayout);
        }else{
            // Reached only on the main menu, where the press is handed to the activity's
            // back-pressed dispatcher.
            backPressedDispatcher.onBackPressed();
        }
    }

    // called when the Activity is created
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before every findViewById below, or the lookups would find
        // nothing.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        // While this activity has focus, the hardware volume keys adjust the music stream.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // we'll need the short side for later
        displayHeight = GameDatabase.getInstance().getShortSide(this);

        // find the buttons on the menu and add listeners on them
        findViewById(R.id.arcadeButton).setOnClickListener(arcadeButtonListener);
        // Each listener field is assigned when the activity object is constructed, so all of them
        // exist before onCreate attaches them.
        findViewById(R.id.campaignButton).setOnClickListener(campaignButtonListener);
        findViewById(R.id.achievementsButton).setOnClickListener(achievementsButtonListener);
        findViewById(R.id.highscoreButton).setOnClickListener(highscoreButtonListener);
        findViewById(R.id.configurationButton).setOnClickListener(configurationButtonListener);
        findViewById(R.id.creditsButton).setOnClickListener(creditsButtonListener);
        findViewById(R.id.exitButton).setOnClickListener(exitButtonListener);
        findViewById(R.id.howToPlayButton).setOnClickListener(howToPlayButtonListener);

        // main menu layouts
        mainMenuLayout = findViewById(R.id.mainMenuLayout);
        // These four layouts are the panels that crossfadeViews and onBackPressed switch between.
        howToPlayMenuLayout = findViewById(R.id.howToPlayMenuLayout);
        configurationMenuLayout = findViewById(R.id.configurationMenuLayout);
        creditsMenuLayout = findViewById(R.id.creditsMenuLayout);

        // and initialize the background universe view
        universe = findViewById(R.id.universe);
        // scrollSpeed scales with the short screen side. For example, 1080 px gives 1.08, which is
        // passed to universe.resume.
        scrollSpeed = 0.001f * GameDatabase.getInstance().getShortSide(this);

        // The background view's mode is set here, and its speed is applied later in onResume.
        universe.setMode(0);

        // make sure we add a listener for the back button in the How To Play menu
        findViewById(R.id.howToPlayBack).setOnClickListener(new HowToPlayBackListener(this));

        // set up the settings menu components to adjust to screen and that kind of stuff
        int h = (int)(0.1f * displayHeight);

        // Each settings control is given a height of h, which is 10% of the short side. For
        // example, 1080 px gives h = 108.
        findViewById(R.id.volumeTextView).getLayoutParams().height = h;
        findViewById(R.id.songTextView).getLayoutParams().height = h;

        volumeSeekBar = findViewById(R.id.volumeSeekBar);
        volumeSeekBar.getLayoutParams().height = h;
        // Each settings listener receives this activity, so it can reach the public fields such as
        // the check boxes and the spinner.
        volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this));

        soundEffectsCheckBox = findViewById(R.id.soundEffectsCheckBox);
        soundEffectsCheckBox.getLayoutParams().height = h;
        soundEffectsCheckBox.setOnCheckedChangeListener(new SoundEffectsCheckListener(this));

        musicCheckBox = findViewById(R.id.musicCheckBox);
        musicCheckBox.getLayoutParams().height = h;
        musicCheckBox.setOnCheckedChangeListener(new MusicCheckListener(this));

        songSpinner = findViewById(R.id.songSpinner);
        songSpinner.getLayoutParams().height = h;
        songSpinner.setSelected(false);
        // The spinner is moved to index 0 without animation before its listener is attached.
        songSpinner.setSelection(0, false);
        songSpinner.setOnItemSelectedListener(new MusicTrackSelectListener(this));

        findViewById(R.id.configurationBack).setOnClickListener(new ConfigurationBackListener(this));

        findViewById(R.id.creditsBack).setOnClickListener(new CreditsBackListener(this));

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner ad is requested once, here. onResume does not reload it.
        adView.loadAd(adRequest);

        // A failure in the availability check is only printed, and startup continues. A dialog is
        // shown only when the result is not SUCCESS and isUserResolvableError(code) accepts that
        // code.
        try {
            GoogleApiAvailability googleApiAvailability
                    = GoogleApiAvailability.getInstance();
            // Play services on the device is checked against the version code the client library
            // requires.
            int code = googleApiAvailability.isGooglePlayServicesAvailable(this,
                    GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
            if (code != ConnectionResult.SUCCESS) {
                if(googleApiAvailability.isUserResolvableError(code)) {
                    // 2404 is passed as the request code of the error dialog. onActivityResult has
                    // no case for it.
                    Dialog errorDialog = googleApiAvailability.getErrorDialog(this, code, 2404);
                    errorDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the shared music player, the sound pool and the database helper, in that order. A
     * later screen that uses these singletons would find the player and the pool set to null.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // free resources
        MusicPlayer musicPlayer = MusicPlayer.getInstance();
        MediaPlayer mediaPlayer = musicPlayer.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // The player field is set to null and prepared is set to false, so the shared MusicPlayer
        // doesn't keep a reference to a released MediaPlayer.
        musicPlayer.mediaPlayer = null;
        musicPlayer.prepared = false;

        SoundEffects soundEffects = SoundEffects.getInstance();
        // Every stream id still recorded is stopped before the pool itself is released.
        for (int streamId : soundEffects.streamIds) {
            soundEffects.soundPool.stop(streamId);
        }
        soundEffects.soundPool.release();
        soundEffects.soundPool = null;

        SQLiteOpenHelper dbHelper = DatabaseHolder.dbHelper;
        // If dbHelper was never set, this throws UninitializedPropertyAccessException after the
        // audio has already been released.
        if (dbHelper == null) {
            UninitializedPropertyAccessException exception = new UninitializedPropertyAccessException(
                    "lateinit property dbHelper has not been initialized");
            Intrinsics.sanitizeStackTrace(exception);
            throw exception;
        }
        dbHelper.close();
    }

    // called when this activity loses foreground
    @Override
    public void onPause()
    {
        super.onPause();
        // Clears the shared running flag that onResume set.
        GameState.getInstance().running = false;

        // keep the music only when a game screen is being launched
        if (MusicPlayer.getInstance().enabled && !launchingGame) {
            // When launchingGame is true the music keeps playing into the game screens. When music
            // is disabled, pause is not called at all.
            MusicPlayer.getInstance().pause();
        }

        // The background animation is paused here. onResume sets its speed again.
        universe.pause();
    }

    // called when this activity gains foreground
    @Override
    public void onResume()
    {
        super.onResume();

        // System UI is hidden again on each resume, and also on every window focus change.
        GameDatabase.getInstance().hideSystemUi(getWindow());

        GameState.getInstance().running = true;

        if (MusicPlayer.getInstance().enabled) {
            // The menu track starts on each resume whenever music is enabled in MusicPlayer.
            MusicPlayer.getInstance().play(this, R.raw.starflake, 0);
        }

        // set the checkboxes to match the current sound prefs
        soundEffectsCheckBox.setChecked(PrefsHolder.getInstance().prefs.getBoolean("soundeffects", true));
        musicCheckBox.setChecked(PrefsHolder.getInstance().prefs.getBoolean("music", true));
        volumeSeekBar.setProgress(PrefsHolder.getInstance().prefs.getInt("volume", 100));

        // The flag is cleared on return, so a later pause for any other reason pauses the music
        // again.
        launchingGame = false;

        // scrollSpeed is passed together with 0f, which restarts the background after onPause
        // paused it.
        universe.setSpeed(scrollSpeed, 0f);

        // The AdManager singleton is created if needed. If there is no interstitial yet, it is
        // initialized. If one exists and adService.e0() returns true, it is shown, subject to the
        // 60-second gap; otherwise a new load is started. The flag is then cleared in every case.
        if(showArcadeAd){
            if(AdManager.instance == null){
                AdManager.instance = new AdManager();
            }
            AdManager adManager = AdManager.instance;
            if(adManager.interstitialAd != null){
                // check whether the interstitial has finished loading
                ak1 adClient = adManager.interstitialAd.client;
                boolean loaded;
                try {
                    // `loaded` is false when adService is null and also when the remote call
                    // throws RemoteException. In the exception case the message and the exception
                    // are passed to yw.i.
                    oi1 adService = adClient.e;
                    if (adService != null) {
                        loaded = adService.e0();
                    } else {
                        loaded = false;
                    }
                } catch (RemoteException e) {
                    yw.i("#008 Must be called on the main UI thread.", e);
                    loaded = false;
                }
                if (loaded) {
                    // show at most one interstitial per minute
                    if (System.currentTimeMillis()/1000 - adManager.lastRequestTime >= 60) {
                        adManager.interstitialAd.show();
                        // The time is stored in whole seconds to match the check above. For
                        // example, if it was shown at second 1000, a return at second 1045 gives
                        // 45 and no ad, while one at second 1060 gives 60 and shows it.
                        adManager.lastRequestTime = System.currentTimeMillis()/1000;
                    }
                } else {
                    // A loaded interstitial that falls inside the 60-second gap is neither shown
                    // nor reloaded.
                    adManager.loadInterstitial(this);
                }
            } else{
                adManager.initialize(this);
            }
            showArcadeAd = false;
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Hiding the system UI again here restores full screen after the window regains focus, for
        // example after a dialog closes.
        GameDatabase.getInstance().hideSystemUi(getWindow());
    }

    @Override
    public void onEasyModeSelected() {
        // Starts an arcade session with a new Empire(0L, 0), whose primary route starts at a new
        // Planet(1, 0, 0, 0). gameType is set to 0, and launchingGame is set so onPause keeps the
        // music.
        GameState.getInstance().session = new Empire(0L, 0);
        Planet planet = new Planet(1, (byte) 0, (byte) 0, (byte) 0);
        GameState.getInstance().session.primaryRoute.currentSector = planet;
        GameState.getInstance().gameType = 0;
        startActivity(new Intent(MainMenuActivity.this, SpaceshipSelectActivity.class));
        launchingGame = true;
    }

    @Override
    public void onNormalModeSelected() {
        // Identical to onEasyModeSelected except that the second Empire argument is 1 instead of
        // 0.
        GameState.getInstance().session = new Empire(0L, 1);
        Planet planet = new Planet(1, (byte) 0, (byte) 0, (byte) 0);
        GameState.getInstance().session.primaryRoute.currentSector = planet;
        GameState.getInstance().gameType = 0;
        startActivity(new Intent(MainMenuActivity.this, SpaceshipSelectActivity.class));
        launchingGame = true;
    }
}
