package com.miladex.galaxyfederationforces.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import audio.MusicPlayer;

import androidx.appcompat.app.AppCompatActivity;

import app.campaign.ui.CampaignStatisticsFragment;

import com.miladex.galaxyfederationforces.R;
import com.miladex.galaxyfederationforces.activities.cinematics.IntroActivity;
import com.miladex.galaxyfederationforces.uiviews.universe.Universe;

import crypto.DatabaseHolder;

import dialogs.ConfirmDialog;
import dialogs.ModeDialog;

import display.GameDatabase;

import galaxy.Empire;

import game.GameState;

/**
 * Here the user selects which campaign to play. We load the data for currently saved campaigns
 * from disk and display enough info to know if a campaign save exists or not.
 */
public class CampaignSelectActivity extends AppCompatActivity
        implements ConfirmDialog.ConfirmListener,
        ModeDialog.ModeListener {

    //Campaign slot whose details are shown
    public int currentSlot;
    //Campaign slot to be deleted
    public int deleteSlot;
    //Campaign slot that is being created
    public int selectedSlot;
    //Saved campaigns, null for empty slots
    public Empire campaign1Save;
    public Empire campaign2Save;
    public Empire campaign3Save;
    public Empire campaign4Save;
    //Background scroll speed
    public float scrollSpeed;
    //UI elements
    public Button campaign1Button;
    public Button campaign2Button;
    public Button campaign3Button;
    public Button campaign4Button;
    public Button campaign1DeleteButton;
    public Button campaign2DeleteButton;
    public Button campaign3DeleteButton;
    public Button campaign4DeleteButton;
    public Universe universe;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign_select);

        //UI elements
        campaign1Button = findViewById(R.id.campaign1);
        campaign2Button = findViewById(R.id.campaign2);
        campaign3Button = findViewById(R.id.campaign3);
        campaign4Button = findViewById(R.id.campaign4);

        campaign1DeleteButton = findViewById(R.id.campaign1delete);
        campaign2DeleteButton = findViewById(R.id.campaign2delete);
        campaign3DeleteButton = findViewById(R.id.campaign3delete);
        campaign4DeleteButton = findViewById(R.id.campaign4delete);

        Button exitButton = findViewById(R.id.exitButton);

        universe = findViewById(R.id.universe);

        //Load campaign data from disk
        campaign1Save = GameDatabase.getInstance().loadCampaign(this, 1L);
        campaign2Save = GameDatabase.getInstance().loadCampaign(this, 2L);
        campaign3Save = GameDatabase.getInstance().loadCampaign(this, 3L);
        campaign4Save = GameDatabase.getInstance().loadCampaign(this, 4L);

        // Update labels
        if (campaign1Save != null) {
            // Empty slots keep the button text from the layout.
            campaign1Button.setText(campaign1Save.label);
        }
        if (campaign2Save != null) {
            campaign2Button.setText(campaign2Save.label);
        }
        if (campaign3Save != null) {
            campaign3Button.setText(campaign3Save.label);
        }
        if (campaign4Save != null) {
            campaign4Button.setText(campaign4Save.label);
        }

        //If a campaign is empty, allow creating a new one
        campaign1Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The field is read at click time, so a slot deleted in this session starts a new
                // campaign.
                if (campaign1Save != null)
                    showCampaign(1);
                else {
                    // Campaign 1: Ask for parameters and setup a new campaign
                    startNewCampaign(CampaignSelectActivity.this, 1);
                }
            }
        });
        campaign2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (campaign2Save != null)
                    showCampaign(2);
                else {
                    // Campaign 2: Ask for parameters and setup a new campaign
                    startNewCampaign(CampaignSelectActivity.this, 2);
                }
            }
        });
        campaign3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (campaign3Save != null)
                    showCampaign(3);
                else {
                    // Campaign 3: Ask for parameters and setup a new campaign
                    startNewCampaign(CampaignSelectActivity.this, 3);
                }
            }
        });
        campaign4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (campaign4Save != null)
                    showCampaign(4);
                else {
                    // Campaign 4: Ask for parameters and setup a new campaign
                    startNewCampaign(CampaignSelectActivity.this, 4);
                }
            }
        });

        //Set up delete listeners
        campaign1DeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty slots ignore the delete button, and no dialog is shown.
                if (campaign1Save != null)
                    confirmDelete(CampaignSelectActivity.this, 1);
            }
        });
        campaign2DeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (campaign2Save != null)
                    confirmDelete(CampaignSelectActivity.this, 2);
            }
        });
        campaign3DeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (campaign3Save != null)
                    confirmDelete(CampaignSelectActivity.this, 3);
            }
        });
        campaign4DeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (campaign4Save != null)
                    confirmDelete(CampaignSelectActivity.this, 4);
            }
        });

        //Exit button
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //Initialize scroll speed
        scrollSpeed = 0.001f * GameDatabase.getInstance().getShortSide(this);

        //Start the background animation
        universe.setMode(0);
    }

    @Override
    public void onDialogResult(int dialog, boolean result) {
        // Dialog 1 confirms deleting a campaign
        if (dialog == 1) {
            // Delete the campaign
            if (result) {
                // init runs before dbHelper is read.
                DatabaseHolder.init(this);
                // The slot number is used directly as the row id, matching the IDs passed to
                // loadCampaign.
                // With no wildcard in the argument, LIKE matches only that id, e.g. slot 2 deletes
                // only row 2.
                DatabaseHolder.dbHelper.getReadableDatabase().delete("campaigns", "_id LIKE ?",
                        new String[]{String.valueOf(deleteSlot)});
                // Slots outside 1 to 4 change no field or label.
                switch (deleteSlot) {
                    case 1:
                        campaign1Save = null;
                        campaign1Button.setText(R.string.new_campaign);
                        break;
                    case 2:
                        campaign2Save = null;
                        campaign2Button.setText(R.string.new_campaign);
                        break;
                    case 3:
                        campaign3Save = null;
                        campaign3Button.setText(R.string.new_campaign);
                        break;
                    case 4:
                        campaign4Save = null;
                        campaign4Button.setText(R.string.new_campaign);
                        break;
                }
                //Clear the details if it was currently showing
                if (currentSlot == deleteSlot)
                    showCampaign(-1);
            }
        }
    }

    /**
     * Shows the details of the selected campaign, or clears the shown details.
     *
     * @param campaign Campaign slot, or -1 to clear the details.
     */
    public void showCampaign(int campaign) {
        // Set even for -1, so after the details are cleared, no later delete matches currentSlot.
        currentSlot = campaign;
        FragmentManager fm = getSupportFragmentManager();
        BackStackRecord ft = new BackStackRecord(fm);
        if (campaign == -1) {
            //Clear the campaign details, if there are any visible
            CampaignStatisticsFragment existingCampaignDetailsFragment =
                    (CampaignStatisticsFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            if (existingCampaignDetailsFragment != null)
                ft.remove(existingCampaignDetailsFragment);
        } else {
            //Show the selected campaign details
            Fragment fragment = new CampaignStatisticsFragment();
            Bundle args = new Bundle();
            // The int slot is widened to the long "campaignID" argument.
            args.putLong("campaignID", campaign);
            fragment.setArguments(args);
            ft.replace(R.id.fragmentContainer, fragment);
        }

        ft.mTransition = FragmentTransaction.TRANSIT_FRAGMENT_FADE;
        ft.commit();
    }

    /**
     * Shows a dialog prompting the user to select the mode of the new campaign.
     *
     * @param activity The instance from where this is called.
     * @param index Slot number.
     */
    public static void startNewCampaign(CampaignSelectActivity activity, int index) {
        // Stored before the dialog opens, because onEasyModeSelected and onNormalModeSelected read
        // it later.
        activity.selectedSlot = index;
        FragmentManager fm = activity.getSupportFragmentManager();
        ModeDialog dialog = new ModeDialog();
        dialog.show(fm, "activity_campaign_select");
    }

    /**
     * Asks the user to confirm if they want to delete the selected campaign.
     *
     * @param activity The instance from where this is called.
     * @param slot Campaign slot.
     */
    public static void confirmDelete(CampaignSelectActivity activity, int slot) {
        // Stored for onDialogResult. A second request replaces the pending slot.
        activity.deleteSlot = slot;
        FragmentManager fm = activity.getSupportFragmentManager();
        // ID 1 is the value onDialogResult checks for deletion.
        ConfirmDialog.newInstance(1, activity.getString(R.string.delete_campaign) + " " + slot)
                .show(fm, "activity_campaign_select");
    }

    /**
     * Mode 0 is easy and 1 is normal. The session is replaced before IntroActivity starts.
     */
    @Override
    public void onEasyModeSelected() {
        //Initialize empire data
        GameState.getInstance().session = new Empire(selectedSlot, 0);

        //Start the game
        Intent intent = new Intent(this, IntroActivity.class);
        startActivity(intent);
        // Finishing removes this screen, so backing out of the intro does not return here.
        finish();
    }

    @Override
    public void onNormalModeSelected() {
        //Initialize empire data
        GameState.getInstance().session = new Empire(selectedSlot, 1);

        //Start the game
        Intent intent = new Intent(this, IntroActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();


        //Pause UI elements
        GameState.getInstance().running = false;
        // There is no launch flag here, so the music always pauses.
        if (MusicPlayer.getInstance().enabled)
            MusicPlayer.getInstance().pause();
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
        // Music continues with resume(), not from the start.
        if (MusicPlayer.getInstance().enabled)
            MusicPlayer.getInstance().resume();
        universe.setSpeed(scrollSpeed,0f);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        GameDatabase.getInstance().hideSystemUi(getWindow());
    }
}
