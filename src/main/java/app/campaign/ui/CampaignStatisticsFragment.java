/*
 * Displays a saved campaign, loaded by the id passed in the fragment arguments, showing its ship's
 * model, image and stat bars plus the campaign's counters. The accept button makes that campaign
 * the current game session and opens CampaignActivity in place of the current activity. When the
 * fragment is already hosted by CampaignActivity, the button is hidden. onViewCreated reads the
 * campaign that onCreate loaded.
 */
package app.campaign.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.miladex.galaxyfederationforces.R;
import com.miladex.galaxyfederationforces.activities.CampaignActivity;

import display.GameDatabase;
import game.GameState;
import galaxy.Empire;

/**
 * Shows the spaceship and the statistics of a saved campaign.
 */
public class CampaignStatisticsFragment extends Fragment {

    /**
     * Read from the "campaignID" argument and used to load campaign from the database.
     */
    public long campaignId;
    public Empire campaign;

    public CampaignStatisticsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            campaignId = getArguments().getLong("campaignID");
            // If no arguments were given, campaign stays null.
            campaign = GameDatabase.getInstance().loadCampaign(getContext(), campaignId);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        TextView modelLabel = view.findViewById(R.id.modelLabel);
        ImageView spaceshipImageView = view.findViewById(R.id.spaceshipImageView);

        ProgressBar attackProgressBar = view.findViewById(R.id.attackProgressBar);
        ProgressBar defenseProgressBar = view.findViewById(R.id.defenseProgressBar);
        ProgressBar speedProgressBar = view.findViewById(R.id.speedProgressBar);

        TextView campaignName = view.findViewById(R.id.campaignNameValue);
        TextView campaignDifficulty = view.findViewById(R.id.campaignDifficultyValue);
        TextView completedMissions = view.findViewById(R.id.completedMissionsValue);
        TextView score = view.findViewById(R.id.scoreValue);
        TextView credits = view.findViewById(R.id.creditsValue);

        TextView asteroidsDestroyed = view.findViewById(R.id.asteroidsDestroyedValue);
        TextView ringsCollected = view.findViewById(R.id.ringsCollectedValue);
        TextView enemiesDestroyed = view.findViewById(R.id.enemiesDestroyedValue);

        Button acceptButton = view.findViewById(R.id.acceptButton);


        modelLabel.setText(getString(campaign.spaceship.nameResource()) + ":");
        spaceshipImageView.setImageResource(campaign.spaceship.imageResource());

        // Uses the same bar scale as the shop: a maximum of five times base defense, life as
        // progress and maxDefense as secondary progress.
        defenseProgressBar.setMax(campaign.spaceship.baseDefense * 5);
        attackProgressBar.setProgress(campaign.spaceship.attackLevel);
        defenseProgressBar.setProgress(campaign.spaceship.life);
        defenseProgressBar.setSecondaryProgress(campaign.spaceship.maxDefense());
        speedProgressBar.setProgress(campaign.spaceship.speedLevel);

        // Shows the label up to its first dot, e.g. "alpha.save" shows "alpha"; a label without a
        // dot is shown whole.
        campaignName.setText(campaign.label.split("\\.")[0] + "");
        // difficulty 0 is shown as easy and any other value as normal, matching the shop's repair
        // cost of 1 or 2 per point.
        campaignDifficulty.setText((this.campaign.difficulty != 0)?getString(R.string.difficulty_normal):getString(R.string.difficulty_easy));
        completedMissions.setText(campaign.completedMissions + "");
        score.setText(campaign.score + "");
        credits.setText(campaign.credits + "");
        asteroidsDestroyed.setText(campaign.asteroidsDestroyed + "");
        ringsCollected.setText(campaign.ringsCollected + "");
        enemiesDestroyed.setText(campaign.enemiesDestroyed + "");

        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Makes the loaded campaign the current session, which is where the shop fragment
                // takes its spaceship from. It then opens CampaignActivity and finishes the
                // hosting activity.
                GameState.getInstance().session = campaign;
                Intent intent = new Intent(getActivity(), CampaignActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });

        // Inside CampaignActivity the accept button is hidden, since accepting would only open
        // that same activity.
        if (getActivity() instanceof CampaignActivity) {
            acceptButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_campaign_statistics, container, false);
    }
}
