/*
 * Opens the mission detail screen when a map button is clicked. It replaces the activity's
 * fragmentContainer content with a new MissionFragment that carries the bound Planet, fades the
 * change and records it on the back stack, so MissionFragment can pop back to the map.
 */
package app.campaign.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.miladex.galaxyfederationforces.R;

import galaxy.Planet;

public class MissionClickListener implements View.OnClickListener {

    public final CampaignMapFragment mapFragment;
    public final Planet mission;

    public MissionClickListener(CampaignMapFragment mapFragment, Planet mission) {
        this.mapFragment = mapFragment;
        this.mission = mission;
    }

    @Override
    public void onClick(View view) {
        FragmentManager fragmentManager = this.mapFragment.requireActivity().getSupportFragmentManager();
        BackStackRecord transaction = new BackStackRecord(fragmentManager);

        Fragment fragment = new MissionFragment();
        Bundle arguments = new Bundle();
        // MissionFragment.onCreate reads the Planet back under this same key.
        arguments.putSerializable("mission", mission);
        fragment.setArguments(arguments);

        transaction.replace(R.id.fragmentContainer, fragment);
        transaction.mTransition = FragmentTransaction.TRANSIT_FRAGMENT_FADE;
        if (!transaction.mAllowAddToBackStack) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        } else {
            transaction.mAddToBackStack = true;
            // Leaves the entry unnamed; MissionFragment pops it with a null name, which removes
            // only the top entry.
            transaction.mName = null;
            transaction.commit();
        }
    }
}
