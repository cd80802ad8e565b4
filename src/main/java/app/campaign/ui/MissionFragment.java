/*
 * Shows the details of one mission Planet and lets the player launch or cancel it. onCreate takes
 * the Planet from the arguments that MissionClickListener supplies, onViewCreated fills the labels
 * and wires the two buttons, and onResume refreshes the status line. Accept records the sector,
 * notifies the host activity, starts a cinematic or departure activity and sets launchPending.
 * When the fragment next resumes, it hides itself and pops its back stack entry, returning to the
 * map, and Cancel pops that same entry at once.
 */
package app.campaign.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.miladex.galaxyfederationforces.R;
import com.miladex.galaxyfederationforces.activities.cinematics.DepartToMissionActivity;
import com.miladex.galaxyfederationforces.activities.cinematics.ScreenCinematicActivity;

import galaxy.Planet;
import game.GameState;

public class MissionFragment extends Fragment {
    public Planet mission;
    public TextView statusView;
    /**
     * Set only by the accept button; onResume checks it to close this screen once the fragment
     * resumes after the launch.
     */
    public boolean launchPending;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, mission stays null and onViewCreated throws NullPointerException on
        // its first use.
        if (this.mArguments != null) {
            mission = (Planet) this.mArguments.getSerializable("mission");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_campaign_mission, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on every resume, so the status follows mission.colonized as it stands at that
        // moment.
        if (mission.colonized)
            statusView.setText(R.string.mission_status_completed);
        else
            statusView.setText(R.string.mission_status_not_completed);
        if (launchPending) {
            // The view is hidden first so the screen does not show while the pop waits in the
            // queue. The action has no name, id -1 and flags 0, so it pops just the top back stack
            // entry, the one added when this screen opened.
            this.mView.setAlpha(0);
            FragmentManager fragmentManager = mFragmentManager;
            fragmentManager.enqueueAction(fragmentManager.new PopBackStackState(null, -1, 0), false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ImageView icon = view.findViewById(R.id.missionImageView);
        TextView number = view.findViewById(R.id.missionNumberValue);
        TextView location = view.findViewById(R.id.missionLocationValue);
        TextView type = view.findViewById(R.id.missionTypeValue);
        statusView = view.findViewById(R.id.missionStatusValue);
        TextView description = view.findViewById(R.id.missionDescriptionValue);
        TextView difficulty = view.findViewById(R.id.missionDifficultyValue);
        Button acceptButton = view.findViewById(R.id.acceptButton);
        Button cancelButton = view.findViewById(R.id.cancelButton);

        icon.setImageResource(mission.getIconResource());

        // Reads as the localized mission word, a space, then the sector id.
        number.setText(getString(R.string.mission) + " " + mission.id);

        location.setText(mission.getDisplayName(requireActivity()));

        // Types 3, 4 and 5 share one title. A type outside 0 to 6 leaves -1, and getString(-1)
        // throws Resources.NotFoundException; the switches below have the same limit, with tiers 0
        // to 4.
        int typeTitle = -1;
        switch (this.mission.type) {
            case 0 -> typeTitle = R.string.mission_title_asteroids;
            case 1 -> typeTitle = R.string.mission_title_rings;
            case 2 -> typeTitle = R.string.mission_title_space_battle;
            case 3, 4, 5 -> typeTitle = R.string.mission_title_enemy;
            case 6 -> typeTitle = R.string.mission_title_final_enemy;

        }
        type.setText(getString(typeTitle));

        if (mission.colonized)
            statusView.setText(R.string.mission_status_completed);
        else
            statusView.setText(R.string.mission_status_not_completed);

        int descriptionText = -1;
        switch (this.mission.type) {
            case 0 -> descriptionText = R.string.mission_description_asteroids;
            case 1 -> descriptionText = R.string.mission_description_rings;
            case 2 -> descriptionText = R.string.mission_description_space_battle;
            case 3, 4, 5 -> descriptionText = R.string.mission_description_enemy;
            case 6 -> descriptionText = R.string.mission_description_final_enemy;

        }
        description.setText(descriptionText);

        int diff = -1;
        switch (this.mission.tier) {
            case 0 -> diff = R.string.very_easy;
            case 1 -> diff = R.string.easy;
            case 2 -> diff = R.string.medium;
            case 3 -> diff = R.string.hard;
            case 4 -> diff = R.string.very_hard;
        }
        difficulty.setText(diff);

        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recorded before the launch callback runs. The map reads currentSector to detect
                // sector id 14. The object requireActivity() returns must implement
                // MissionLaunchListener, or the cast throws ClassCastException.
                GameState.getInstance().session.primaryRoute.currentSector = mission;
                ((MissionLaunchListener) requireActivity()).launchMission();
                Intent intent;
                // Type 6 opens the cinematic screen with cinematic_type 5 instead of the departure
                // screen.
                if (mission.type == 6) {
                    intent = new Intent(requireActivity(), ScreenCinematicActivity.class);
                    intent.putExtra("cinematic_type", 5);
                } else {
                    intent = new Intent(requireActivity(), DepartToMissionActivity.class);
                }
                startActivity(intent);
                // Set after the activity starts, so the next onResume() call pops this fragment.
                launchPending = true;
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fragmentManager = mFragmentManager;
                // Makes the same pop as in onResume, removing this screen's entry so the map shows
                // again.
                fragmentManager.enqueueAction(fragmentManager.new PopBackStackState(null, -1, 0), false);
            }
        });
    }

    /**
     * The host activity implements this. The accept button calls launchMission on it before
     * starting the next activity.
     */
    public interface MissionLaunchListener {
        void launchMission();
    }
}
