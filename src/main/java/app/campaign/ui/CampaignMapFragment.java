/*
 * Shows one of two campaign mission maps and keeps its buttons in step with game progress.
 * onCreate picks the starting map from the primary route, and onCreateView applies a one-time
 * progress reset and inflates that map's layout, binding missionMap to the matching route.
 * onViewCreated gathers the fourteen mission buttons in sector order and wires them,
 * onViewStateRestored syncs the two radio buttons, and onResume paints icons, tints and lock
 * state. A radio button touch changes mapIndex and calls reloadMap, which detaches and re-attaches
 * the fragment so the view callbacks run again while onCreate does not.
 */
package app.campaign.ui;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RadioButton;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.miladex.galaxyfederationforces.R;

import galaxy.Planet;
import galaxy.SectorRoute;
import game.GameState;

import java.util.ArrayList;

public class CampaignMapFragment extends Fragment {
    /**
     * Selects the map: 1 means the primary route, and anything else means the secondary route. The
     * value survives reloadMap because detaching and attaching does not rerun onCreate.
     */
    public int mapIndex;
    public SectorRoute missionMap;
    /**
     * Position i always stands for missionMap.sectors.get(i), because onViewCreated and onResume
     * both index sectors by the button's position.
     */
    public ArrayList<ImageButton> missionButtons;
    public RadioButton map1Button, map2Button;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ArrayList<Planet> route = GameState.getInstance().session.primaryRoute.sectors;
        // Opens on map 2 once the last sector of the primary route is colonized, and on map 1
        // otherwise. An empty route makes get(-1) throw IndexOutOfBoundsException.
        mapIndex = route.get(route.size() - 1).colonized ? 2 : 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // At sector id 14 with missionCompleted still set, this resets the asteroid, ring and enemy
        // counters, clears both flags and forces map 2. Clearing missionCompleted keeps this
        // from repeating until the flag is set again.
        if (GameState.getInstance().session.primaryRoute.currentSector != null && GameState.getInstance().session.primaryRoute.currentSector.id == 14) {
            if (GameState.getInstance().missionCompleted) {
                GameState.getInstance().asteroidsDestroyed = 0;
                GameState.getInstance().ringsCollected = 0;
                GameState.getInstance().enemiesDestroyed = 0;

                GameState.getInstance().missionCompleted = false;
                GameState.getInstance().campaignFinished = false;

                mapIndex = 2;
            }
        }

        View view;
        // The missionMap set here is the route that onViewCreated and onResume read for this view.
        if (mapIndex == 1) {
            missionMap = GameState.getInstance().session.primaryRoute;
            view = inflater.inflate(R.layout.fragment_campaign_mission_map1, container, false);
        } else {
            missionMap = GameState.getInstance().session.secondaryRoute;
            view = inflater.inflate(R.layout.fragment_campaign_mission_map2, container, false);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // missionMap.sectors must hold at least as many entries as there are buttons (fourteen),
        // or get(i) throws.
        for(int i=0; i<missionButtons.size(); i++) {
            missionButtons.get(i).setImageResource(missionMap.sectors.get(i).getIconResource());

            if (missionMap.sectors.get(i).colonized) {
                // Colonized sectors get the purchased color drawn over the button background with
                // SRC_IN.
                int color = requireContext().getColor(R.color.button_color_update_purchased);
                missionButtons.get(i).getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }

            // Locked missions are dimmed to 60% opacity and disabled, so they ignore clicks.
            if (missionMap.isUnlocked(i)) {
                missionButtons.get(i).setAlpha(1f);
                missionButtons.get(i).setEnabled(true);
            } else {
                missionButtons.get(i).setAlpha(.6f);
                missionButtons.get(i).setEnabled(false);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        map1Button = view.findViewById(R.id.map1Button);
        map2Button = view.findViewById(R.id.map2Button);

        // Order matters. On map 1, index 2 is mission3a and index 3 is mission3b, so they bind to
        // the third and fourth primary sectors. Both maps then append the same last five ids.
        missionButtons = new ArrayList<>();
        if (mapIndex == 1) {
            missionButtons.add(view.findViewById(R.id.mission1));
            missionButtons.add(view.findViewById(R.id.mission2));
            missionButtons.add(view.findViewById(R.id.mission3a));
            missionButtons.add(view.findViewById(R.id.mission3b));
            missionButtons.add(view.findViewById(R.id.mission4));
            missionButtons.add(view.findViewById(R.id.mission5));
            missionButtons.add(view.findViewById(R.id.mission6));
            missionButtons.add(view.findViewById(R.id.mission7a));
            missionButtons.add(view.findViewById(R.id.mission7b));
        } else {
            missionButtons.add(view.findViewById(R.id.mission1));
            missionButtons.add(view.findViewById(R.id.mission2a));
            missionButtons.add(view.findViewById(R.id.mission2b));
            missionButtons.add(view.findViewById(R.id.mission3));
            missionButtons.add(view.findViewById(R.id.mission4));
            missionButtons.add(view.findViewById(R.id.mission5));
            missionButtons.add(view.findViewById(R.id.mission6a));
            missionButtons.add(view.findViewById(R.id.mission6b));
            missionButtons.add(view.findViewById(R.id.mission7));
        }
        missionButtons.add(view.findViewById(R.id.mission8));
        missionButtons.add(view.findViewById(R.id.mission9));
        missionButtons.add(view.findViewById(R.id.mission10));
        missionButtons.add(view.findViewById(R.id.mission11));
        missionButtons.add(view.findViewById(R.id.mission12));

        // isPressed separates a user's touch from the setChecked calls in onViewStateRestored.
        // Without this check, the restore after each reloadMap would trigger yet another reload.
        map1Button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    if (map1Button.isPressed()) {
                        mapIndex = 1;
                        reloadMap();
                    }
                }
            }
        });

        map2Button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    if (map2Button.isPressed()) {
                        mapIndex = 2;
                        reloadMap();
                    }
                }
            }
        });

        // Each listener captures the Planet at its own position when the view is created, so a
        // reload builds fresh listeners for the newly selected route.
        for (int i =0; i < missionButtons.size(); i++) {
            Planet mission = missionMap.sectors.get(i);

            missionButtons.get(i).setOnClickListener(new MissionClickListener(this, mission));
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Runs after onViewCreated has set the listeners, so these calls fire them; the isPressed
        // checks keep them from reloading.
        if (mapIndex == 1) {
            map1Button.setChecked(true);
            map2Button.setChecked(false);
        } else if (mapIndex == 2) {
            map1Button.setChecked(false);
            map2Button.setChecked(true);
        }
    }

    // Detaches and re-attaches this fragment so its view is rebuilt for the selected map.
    public void reloadMap() {

        FragmentManager fragmentManager = this.requireActivity().getSupportFragmentManager();

        // The record is built directly on the activity's manager and is not added to the back
        // stack, so a reload leaves no entry for back navigation.
        BackStackRecord transaction = new BackStackRecord(fragmentManager);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            transaction.mReorderingAllowed = false;
        }

        FragmentManager localFragmentManager = mFragmentManager;
        // Throws IllegalStateException when this fragment belongs to a manager other than the
        // activity's.
        if (localFragmentManager != null && localFragmentManager != transaction.mManager) {
            StringBuilder sb = new StringBuilder("Cannot detach Fragment attached to a different FragmentManager. Fragment ");
            sb.append(toString());
            sb.append(" is already attached to a FragmentManager.");
            throw new IllegalStateException(sb.toString());
        }

        transaction.addOp(new FragmentTransaction.Op(FragmentTransaction.OP_DETACH, this));

        // commitNow runs the detach at once, destroying the view before the attach below rebuilds
        // it through onCreateView and onViewCreated with the new mapIndex.
        transaction.commitNow();

        transaction.addOp(new FragmentTransaction.Op(FragmentTransaction.OP_ATTACH, this));

        transaction.commitNow();
    }
}
