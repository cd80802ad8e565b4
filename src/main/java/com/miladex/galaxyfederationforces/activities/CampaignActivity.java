/*
 * Runs the campaign hub screen. onCreate wires buttons that either swap a fragment into one
 * container (missions map, statistics, shop) or open confirmation dialogs, and then shows the
 * missions map first. Dialog answers come back through onDialogResult, keyed by dialog number: 3
 * finishes the activity, and 0 sets up a training game and starts GameActivity. launchMission, the
 * mission listener callback, sets launchingMission so the music keeps playing through the next
 * onPause, and onResume clears it again. Pause and resume toggle the shared GameState running
 * flag, the music and the scrolling background.
 */
package com.miladex.galaxyfederationforces.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import audio.MusicPlayer;

import androidx.appcompat.app.AppCompatActivity;

import app.campaign.ui.CampaignMapFragment;
import app.campaign.ui.CampaignShopFragment;
import app.campaign.ui.CampaignStatisticsFragment;
import app.campaign.ui.MissionFragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.miladex.galaxyfederationforces.R;
import com.miladex.galaxyfederationforces.uiviews.universe.Universe;

import dialogs.ConfirmDialog;

import display.GameDatabase;

import galaxy.Planet;

import game.GameState;

/**
 * Campaign hub: shows the missions map and gives access to the statistics, the spaceship and the
 * training mode.
 */
public class CampaignActivity extends AppCompatActivity
        implements ConfirmDialog.ConfirmListener,
        MissionFragment.MissionLaunchListener {

    //Background scroll speed
    public float scrollSpeed;
    //UI elements
    public Button statsButton;
    public Button trainingButton;
    public Button missionsButton;
    public Button spaceshipButton;
    public Button exitButton;
    public Universe universe;
    //When this is true the music keeps playing on pause, because a mission is being launched
    public boolean launchingMission = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign);

        //UI elements
        TextView textView = findViewById(R.id.titleTextView);
        statsButton = findViewById(R.id.statsButton);
        spaceshipButton = findViewById(R.id.spaceshipButton);
        trainingButton = findViewById(R.id.trainingButton);
        missionsButton = findViewById(R.id.missionsButton);
        exitButton = findViewById(R.id.exitButton);
        universe = findViewById(R.id.universe);

        // Appends a space and the session slot to the title set in the layout; GameState's session
        // must already be non-null when this activity is created.
        textView.setText(textView.getText() + " " + GameState.getInstance().session.slot);

        statsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Load the stats fragment
                FragmentManager fm = getSupportFragmentManager();
                // Each transaction is built as a BackStackRecord so its mTransition field can be
                // set directly. It is never added to the back stack, so Back does not undo a
                // fragment swap.
                BackStackRecord ft = new BackStackRecord(fm);

                // The session slot is passed as the campaign ID under the same "campaignID" key
                // that CampaignSelectActivity uses.
                long campaignId = GameState.getInstance().session.slot;
                Fragment fragment = new CampaignStatisticsFragment();
                Bundle args = new Bundle();
                args.putLong("campaignID", campaignId);
                fragment.setArguments(args);
                // replace removes whatever fragment occupies the container, so the map, statistics
                // and shop fragments never show at the same time.
                ft.replace(R.id.fragmentContainer, fragment);
                ft.mTransition = FragmentTransaction.TRANSIT_FRAGMENT_FADE;
                ft.commit();
            }
        });

        spaceshipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fm = getSupportFragmentManager();
                BackStackRecord ft = new BackStackRecord(fm);

                CampaignShopFragment fragment = new CampaignShopFragment();
                ft.replace(R.id.fragmentContainer, fragment);
                ft.mTransition = FragmentTransaction.TRANSIT_FRAGMENT_FADE;
                ft.commit();
            }
        });

        trainingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only opens the dialog. Training starts later, in onDialogResult, and only when
                // dialog 0 returns a positive answer.
                FragmentManager fm = getSupportFragmentManager();
                // Dialog 0 confirms the training mode
                ConfirmDialog.newInstance(0, getString(R.string.confirm_training_mode))
                        .show(fm, "activity_campaign");

            }
        });

        missionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMissionsFragment();
            }
        });

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });

        //Initialize scroll speed
        // Speed is 0.1% of the short screen side, e.g. 1080 px gives 1.08.
        scrollSpeed = 0.001f * GameDatabase.getInstance().getShortSide(this);

        //Start the background animation
        universe.setMode(0);

        // Shown last, after the listeners and scroll speed are set, so the missions map is the
        // first content on every create.
        showMissionsFragment();
    }

    public void showMissionsFragment() {
        FragmentManager fm = getSupportFragmentManager();
        BackStackRecord ft = new BackStackRecord(fm);

        // The missions map replaces the current fragment
        CampaignMapFragment campaignMapFragment = new CampaignMapFragment();
        ft.replace(R.id.fragmentContainer, campaignMapFragment);
        ft.mTransition = FragmentTransaction.TRANSIT_FRAGMENT_FADE;
        ft.commit();
    }

    @Override
    public void onBackPressed() {
        // Back never leaves the hub directly; only a positive answer to dialog 3 reaches finish.
        showExitDialog();
    }

    public void showExitDialog() {
        FragmentManager fm = getSupportFragmentManager();
        // Dialog 3 confirms leaving the campaign
        ConfirmDialog.newInstance(3, getString(R.string.exit))
                .show(fm, "activity_campaign");
    }

    @Override
    public void onPause() {
        super.onPause();

        //Pause UI elements
        GameState.getInstance().running = false;
        // While a mission launch is under way the music is left running so it carries into the
        // mission; in every other case a pause stops it.
        if (MusicPlayer.getInstance().enabled && !launchingMission)
            MusicPlayer.getInstance().pause();
        // There is no matching universe resume call; onResume restarts the scrolling through
        // setSpeed.
        universe.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        GameDatabase.getInstance().hideSystemUi(getWindow());

        //Resume UI elements
        GameState.getInstance().running = true;
        // Unlike CampaignSelectActivity, which calls resume, this calls play with the hub track on
        // every resume.
        if (MusicPlayer.getInstance().enabled)
            MusicPlayer.getInstance().play(this, R.raw.assembly, 0);
        universe.setSpeed(scrollSpeed, 0f);
        // Reset once the hub is in front again, so a later pause that is not a mission launch
        // stops the music.
        launchingMission = false;
    }

    @Override
    public void onDialogResult(int dialog, boolean result) {
        if (dialog == 3) {
            // A negative answer to the exit dialog does nothing and leaves the hub open.
            if (result)
                finish();
        } else if (dialog == 0) {
            if (result) {
                //Set up the training mission
                GameState.getInstance().gameType = 2;
                // Training replaces the current sector of the session's primary route with a new
                // Planet, and this happens before GameActivity is started.
                Planet planet = new Planet(1, (byte) 0, (byte) 2, (byte) 0);
                GameState.getInstance().session.primaryRoute.currentSector = planet;

                //Launch the game activity
                Intent intent = new Intent(CampaignActivity.this, GameActivity.class);
                // launchingMission stays false here, so the following onPause pauses the
                // music.
                startActivity(intent);

                // Log the selected game mode
                GameDatabase.getInstance()
                        .logSelectContent(FirebaseAnalytics.getInstance(this), "game_mode", "training");
            }
        }
    }

    @Override
    public void launchMission() {
        // Only records the launch. onPause reads the flag and onResume clears it.
        launchingMission = true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // System UI is hidden again on every focus change as well as in onResume.
        GameDatabase.getInstance().hideSystemUi(getWindow());
    }
}
