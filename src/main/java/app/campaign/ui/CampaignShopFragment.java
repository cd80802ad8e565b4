/*
 * Lets the player buy one of nine spaceship upgrades or a repair for the current campaign session,
 * after a confirmation, and keeps the screen in step with the purchase. The nine upgrade buttons
 * and the repair button each set a selection. selectedUpgrade holds the index, and priceText holds
 * the price as text. The buy button checks the level rule and the player's credits, then opens a
 * confirm dialog. onDialogResult re-reads the same two values to charge the credits, change the
 * ship, save the campaign and redraw the bars, credits and tints. onCreate must fetch the ship
 * before onViewCreated binds the views that every handler uses.
 */
package app.campaign.ui;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.miladex.galaxyfederationforces.R;

import audio.SoundEffects;
import dialogs.ConfirmDialog;
import dialogs.MessageDialogFragment;
import display.GameDatabase;
import game.GameState;
import ship.Spaceship;

/**
 * Shop where the spaceship of the current campaign can be upgraded and repaired.
 */
public class CampaignShopFragment extends Fragment implements ConfirmDialog.ConfirmListener {

    /**
     * Index of the chosen upgrade: 0–2 are lasers, 3–5 shields and 6–8 speed, in the same order as
     * the button fields below. A value of -1 means the repair is selected or nothing is; both the
     * buy handler and onDialogResult branch on it.
     */
    public int selectedUpgrade;
    /**
     * Holds a reference to the session's own ship object, so every purchase or repair made here
     * changes the session directly.
     */
    public Spaceship spaceship;

    /**
     * Currently highlighted button; selectButton removes its tint before highlighting another.
     */
    public ImageButton selectedButton;
    public ProgressBar attackProgressBar;
    public ProgressBar defenseProgressBar;
    public ProgressBar speedProgressBar;
    public ImageButton laserButton1;
    public ImageButton laserButton2;
    public ImageButton laserButton3;
    public ImageButton shieldButton1;
    public ImageButton shieldButton2;
    public ImageButton shieldButton3;
    public ImageButton speedButton1;
    public ImageButton speedButton2;
    public ImageButton speedButton3;
    public ImageButton repairButton;
    public Button buyButton;
    public TextView installedText;
    public TextView descriptionText;
    public TextView creditsText;
    /**
     * Price of the current selection, stored as text. The buy handler and onDialogResult read it
     * back with Integer.parseInt rather than keeping the number in a field.
     */
    public TextView priceText;

    public CampaignShopFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onViewCreated, which reads spaceship for the labels, bars and tints.
        spaceship = GameState.getInstance().session.spaceship;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        TextView modelLabel = view.findViewById(R.id.modelLabel);
        ImageView spaceshipImageView = view.findViewById(R.id.spaceshipImageView);

        attackProgressBar = view.findViewById(R.id.attackProgressBar);
        defenseProgressBar = view.findViewById(R.id.defenseProgressBar);
        speedProgressBar = view.findViewById(R.id.speedProgressBar);
        laserButton1 = view.findViewById(R.id.laserImageButton1);
        laserButton2 = view.findViewById(R.id.laserImageButton2);
        laserButton3 = view.findViewById(R.id.laserImageButton3);
        shieldButton1 = view.findViewById(R.id.shieldImageButton1);
        shieldButton2 = view.findViewById(R.id.shieldImageButton2);
        shieldButton3 = view.findViewById(R.id.shieldImageButton3);
        speedButton1 = view.findViewById(R.id.speedImageButton1);
        speedButton2 = view.findViewById(R.id.speedImageButton2);
        speedButton3 = view.findViewById(R.id.speedImageButton3);
        repairButton = view.findViewById(R.id.repairImageButton);
        buyButton = view.findViewById(R.id.buyButton);
        installedText = view.findViewById(R.id.installedTextView);
        descriptionText = view.findViewById(R.id.descriptionValue);
        creditsText = view.findViewById(R.id.creditsValue);
        priceText = view.findViewById(R.id.priceValue);

        modelLabel.setText(getString(spaceship.nameResource()) + ":");
        spaceshipImageView.setImageResource(spaceship.imageResource());

        // The bar's maximum is five times the base defense, e.g. baseDefense 20 gives 100. Primary
        // progress shows life and secondary progress shows maxDefense, so the gap between them is
        // the missing defense that calculateRepairCost charges for.
        defenseProgressBar.setMax(spaceship.baseDefense * 5);
        attackProgressBar.setProgress(spaceship.attackLevel);
        defenseProgressBar.setProgress(spaceship.life);
        defenseProgressBar.setSecondaryProgress(spaceship.maxDefense());
        speedProgressBar.setProgress(spaceship.speedLevel);
        creditsText.setText("" + GameState.getInstance().session.credits);

        // Starts with no upgrade chosen, which the buy handler treats like the repair case.
        selectedUpgrade = -1;

        laserButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // selectUpgrade must set selectedUpgrade before updateBuyButton reads it to choose
                // between the buy button and the installed label.
                selectUpgrade(0, (ImageButton) view);
                updateBuyButton();
            }
        });
        laserButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selectUpgrade(1, (ImageButton) view);
                updateBuyButton();
            }
        });
        laserButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selectUpgrade(2, (ImageButton) view);
                updateBuyButton();
            }
        });
        shieldButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selectUpgrade(3, (ImageButton) view);
                updateBuyButton();
            }
        });
        shieldButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selectUpgrade(4, (ImageButton) view);
                updateBuyButton();
            }
        });
        shieldButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selectUpgrade(5, (ImageButton) view);
                updateBuyButton();
            }
        });
        speedButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selectUpgrade(6, (ImageButton) view);
                updateBuyButton();
            }
        });
        speedButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selectUpgrade(7, (ImageButton) view);
                updateBuyButton();
            }
        });
        speedButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selectUpgrade(8, (ImageButton) view);
                updateBuyButton();
            }
        });
        repairButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Resetting the index sends both the buy handler and onDialogResult down the
                // repair branch.
                selectedUpgrade = -1;
                descriptionText.setText(R.string.repair_description);
                priceText.setText("" + calculateRepairCost());

                // Rewrites priceText again and switches the buy button to repair mode, hiding it
                // when the cost is 0.
                updateRepairButton(calculateRepairCost());
                selectButton((ImageButton) view);
            }
        });

        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean goodUpgrade;

                // Each upgrade needs the previous level of its line to be installed
                switch (selectedUpgrade) {
                    case 0:
                        // The required level rises by one per tier within a line: index n needs
                        // its line's level to be at least (n mod 3) + 2. For example, index 4, the
                        // second shield, needs defenseLevel 3 or more.
                        goodUpgrade = (spaceship.attackLevel >= 2);
                        break;
                    case 1:
                        goodUpgrade = (spaceship.attackLevel >= 3);
                        break;
                    case 2:
                        goodUpgrade = (spaceship.attackLevel >= 4);
                        break;
                    case 3:
                        goodUpgrade = (spaceship.defenseLevel >= 2);
                        break;
                    case 4:
                        goodUpgrade = (spaceship.defenseLevel >= 3);
                        break;
                    case 5:
                        goodUpgrade = (spaceship.defenseLevel >= 4);
                        break;
                    case 6:
                        goodUpgrade = (spaceship.speedLevel >= 2);
                        break;
                    case 7:
                        goodUpgrade = (spaceship.speedLevel >= 3);
                        break;
                    case 8:
                        goodUpgrade = (spaceship.speedLevel >= 4);
                        break;
                    // Indices above 8 also end up here and fail, since only values of -1 or below
                    // pass.
                    default:
                        // Repairing (no upgrade selected) is always allowed
                        goodUpgrade = selectedUpgrade <= -1;
                        break;
                }

                if (goodUpgrade) {
                    // The price is parsed back from priceText, which holds whatever the last
                    // upgrade or repair selection wrote. Credits exactly equal to the price are
                    // enough and leave 0.
                    if (GameState.getInstance().session.credits >= Integer.parseInt(priceText.getText().toString())) {
                        // Shows the price and the credits left after paying, e.g. 1000 credits and
                        // a price of 600 give 400. Nothing is deducted until the dialog is
                        // confirmed.
                        showConfirmDialog(
                                (Integer.parseInt(priceText.getText().toString())),
                                GameState.getInstance().session.credits - Integer.parseInt(priceText.getText().toString())
                        );
                    } else {
                        showDialog(
                                getString(R.string.not_enough_credits_title),
                                getString(R.string.not_enough_credits_text)
                        );
                    }
                } else {
                    showDialog(
                            getString(R.string.update_level_not_allowed_title),
                            getString(R.string.update_level_not_allowed_text)
                    );
                }
            }
        });

        // Colours the already bought upgrades once all buttons are bound.
        markPurchasedUpgrades();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_campaign_shop, container, false);
    }

    /**
     * Receives the confirm dialog's answer. Only id 0 with a positive answer changes anything; a
     * refusal leaves credits and ship untouched.
     */
    @Override
    public void onDialogResult(int id, boolean responseValue) {
        // 0 identifies the purchase confirmation dialog
        if (id == 0 && responseValue) {

            // Charges the price shown for the current selection before applying it; the buy
            // handler has already checked that the credits cover it.
            GameState.getInstance().session.credits -= Integer.parseInt(priceText.getText().toString());

            if (selectedUpgrade > -1) {
                switch (selectedUpgrade) {
                    case 0:
                    case 1:
                    case 2:
                        // purchase takes the same 0–8 index as the buttons; afterwards the bar
                        // shows the new attackLevel.
                        spaceship.purchase(selectedUpgrade);
                        attackProgressBar.setProgress(spaceship.attackLevel);
                        updateBuyButton();
                        break;
                    case 3:
                    case 4:
                    case 5:
                        spaceship.purchase(selectedUpgrade);
                        // A shield purchase is followed by a repair, and the bar's primary
                        // progress is set to maxDefense rather than to life.
                        spaceship.repairDefense();
                        defenseProgressBar.setProgress(spaceship.maxDefense());
                        updateBuyButton();
                        break;
                    case 6:
                    case 7:
                    case 8:
                        spaceship.purchase(selectedUpgrade);
                        speedProgressBar.setProgress(spaceship.speedLevel);
                        updateBuyButton();
                        break;
                    default:
                        break;
                }
            } else {
                // Repair path: the cost is recomputed after repairDefense, so the price label and
                // button reflect the repaired ship.
                spaceship.repairDefense();
                defenseProgressBar.setProgress(spaceship.maxDefense());
                updateRepairButton(calculateRepairCost());
            }

            // Saves the campaign after every purchase or repair, then refreshes the credit count
            // and the purchased tints.
            GameDatabase.getInstance().saveCampaign(getContext());
            creditsText.setText("" + GameState.getInstance().session.credits);
            markPurchasedUpgrades();

            //Sound
            if (SoundEffects.getInstance().enabled) {
                // Plays a sound only when effects are enabled.
                SoundEffects.getInstance().play(getActivity(), 11);
            }
        }
    }

    /**
     * The cost is the missing defense times 1 when difficulty is 0 and times 2 otherwise. For
     * example, maxDefense 50 and defense 30 cost 20 or 40, and a full ship costs 0.
     */
    public int calculateRepairCost() {
        return (spaceship.maxDefense() - spaceship.life) * (GameState.getInstance().session.difficulty == 0 ? 1 : 2);
    }

    private void showConfirmDialog(int price, int remainingCredits) {
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        // Id 0 is the value onDialogResult checks for.
        ConfirmDialog dialog = ConfirmDialog.newInstance(
                0,
                getResources().
                        getString(R.string.purchase_update_confirmation_text,
                                price,
                                remainingCredits
                        ));
        // Sets this fragment as the dialog's target, which onDialogResult relies on to receive the
        // answer.
        dialog.setTargetFragment(this, 0);
        dialog.show(fm, "activity_campaign");
    }

    /**
     * Shows an information dialog with the given title and text, plus a sound when effects are
     * enabled; the buy handler uses it for refusals.
     */
    public void showDialog(String title, String text) {
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        MessageDialogFragment dialog = new MessageDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("text", text);
        dialog.setArguments(args);
        dialog.show(fm, "dialog");
        if (SoundEffects.getInstance().enabled) {
            SoundEffects.getInstance().play(getActivity(), 12);
        }
    }

    /**
     * Order matters here. Clearing the old button's filter also strips its purchased tint, so
     * markPurchasedUpgrades re-applies the purchased colours before the new button gets the
     * selected colour. That selected colour then overrides any purchased colour on the new button.
     * Passing null leaves nothing highlighted.
     */
    public void selectButton(ImageButton button) {
        if (selectedButton != null) {
            selectedButton.getBackground().clearColorFilter();
        }

        markPurchasedUpgrades();

        this.selectedButton = button;
        if (selectedButton != null) {
            tintButton(selectedButton, R.color.button_color_update_selected);
        }
    }

    public void tintButton(View button, int color) {
        // SRC_IN keeps the background's shape and alpha but replaces its colour with the given
        // colour resource.
        button.getBackground().setColorFilter(getResources().getColor(color), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Only adds tints for purchased indices; it never clears the tint of an unpurchased button.
     */
    public void markPurchasedUpgrades() {
        if (spaceship.isPurchased(0)) {
            tintButton(laserButton1, R.color.button_color_update_purchased);
        }
        if (spaceship.isPurchased(1)) {
            tintButton(laserButton2, R.color.button_color_update_purchased);
        }
        if (spaceship.isPurchased(2)) {
            tintButton(laserButton3, R.color.button_color_update_purchased);
        }
        if (spaceship.isPurchased(3)) {
            tintButton(shieldButton1, R.color.button_color_update_purchased);
        }
        if (spaceship.isPurchased(4)) {
            tintButton(shieldButton2, R.color.button_color_update_purchased);
        }
        if (spaceship.isPurchased(5)) {
            tintButton(shieldButton3, R.color.button_color_update_purchased);
        }
        if (spaceship.isPurchased(6)) {
            tintButton(speedButton1, R.color.button_color_update_purchased);
        }
        if (spaceship.isPurchased(7)) {
            tintButton(speedButton2, R.color.button_color_update_purchased);
        }
        if (spaceship.isPurchased(8)) {
            tintButton(speedButton3, R.color.button_color_update_purchased);
        }
    }

    /**
     * Stores the index, shows its description and price, and highlights the button. Out-of-range
     * indices get a description id of -1 and a price of -1.
     */
    public void selectUpgrade(int upgrade, ImageButton button) {
        this.selectedUpgrade = upgrade;

        int description;
        switch (upgrade) {
            case 0:
                description = R.string.laser1_description;
                break;
            case 1:
                description = R.string.laser2_description;
                break;
            case 2:
                description = R.string.laser3_description;
                break;
            case 3:
                description = R.string.shield1_description;
                break;
            case 4:
                description = R.string.shield2_description;
                break;
            case 5:
                description = R.string.shield3_description;
                break;
            case 6:
                description = R.string.speed1_description;
                break;
            case 7:
                description = R.string.speed2_description;
                break;
            case 8:
                description = R.string.speed3_description;
                break;
            default:
                description = -1;
                break;
        }
        this.descriptionText.setText(description);

        // The first tier of each line costs 200. Lasers then cost 500 and 1200, shields 600 and
        // 1000, and speed 500 and 800; e.g. index 5 gives 1000.
        int price = -1;
        switch (upgrade) {
            case 0:
            case 3:
            case 6:
                price = 200;
                break;
            case 1:
            case 7:
                price = 500;
                break;
            case 2:
                price = 1200;
                break;
            case 4:
                price = 600;
                break;
            case 5:
                price = 1000;
                break;
            case 8:
                price = 800;
                break;
            default:
                break;
        }
        priceText.setText("" + price);
        selectButton(button);
    }

    /**
     * Resets the label to "buy" because updateRepairButton changes it. An already purchased
     * upgrade hides the button and shows the installed label; index -1 always shows the button.
     */
    public final void updateBuyButton() {
        buyButton.setText(R.string.buy);
        if (selectedUpgrade > -1 && spaceship.isPurchased(selectedUpgrade)) {
            buyButton.setVisibility(View.INVISIBLE);
            installedText.setText(R.string.installed);
            installedText.setVisibility(View.VISIBLE);
        } else {
            buyButton.setVisibility(View.VISIBLE);
            installedText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Writes the cost to priceText, which the buy handler and onDialogResult parse, and relabels
     * the button for repair. A cost of 0 hides the button and shows the repaired label.
     */
    public void updateRepairButton(int repairCost) {
        priceText.setText("" + repairCost);

        buyButton.setText(R.string.repair);
        if (repairCost == 0) {
            buyButton.setVisibility(View.INVISIBLE);
            installedText.setText(R.string.repaired);
            installedText.setVisibility(View.VISIBLE);
        } else {
            buyButton.setVisibility(View.VISIBLE);
            installedText.setVisibility(View.INVISIBLE);
        }
    }
}
