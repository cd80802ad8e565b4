/*
 * Lets the player pick one of four spaceships and hands the choice to the next screen. onCreate
 * binds the views, shows ship 1, and wires four ship buttons to updateSpaceship, which fills the
 * image, description, stat bars and component icons and records selectedSpaceship. The next button
 * stores that ship in the shared GameState session and opens either a cinematic, after saving the
 * campaign, or the mission departure screen. onPause and onResume switch GameState.running, the
 * music and the universe background, and leavingScreen lets the music keep playing across that
 * hand-off.
 */
package com.miladex.galaxyfederationforces.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miladex.galaxyfederationforces.R;
import com.miladex.galaxyfederationforces.activities.cinematics.DepartToMissionActivity;
import com.miladex.galaxyfederationforces.activities.cinematics.ScreenCinematicActivity;
import com.miladex.galaxyfederationforces.uiviews.universe.Universe;

import androidx.appcompat.app.AppCompatActivity;

import ship.Spaceship;
import ship.Spaceship1;
import ship.Spaceship2;
import ship.Spaceship3;
import ship.Spaceship4;

import java.util.ArrayList;

import game.GameState;

import audio.MusicPlayer;

import display.GameDatabase;

public class SpaceshipSelectActivity extends AppCompatActivity {
    /**
     * True only from the next button's finish until the following onResume; onPause reads it so
     * the music keeps playing into the next screen.
     */
    public boolean leavingScreen;
    /**
     * The ship now on screen; set by each updateSpaceship call, first in onCreate, and handed to
     * the session by the next button.
     */
    public Spaceship selectedSpaceship;
    public ImageView spaceshipImageView;
    public ProgressBar attackProgressBar, defenseProgressBar, speedProgressBar;
    public TextView descriptionTextView;
    public ImageButton componentImageButton1, componentImageButton2, componentImageButton3;
    public Universe universe;
    /**
     * Background scroll speed, computed once in onCreate from the screen's short side and
     * reapplied on every resume.
     */
    public float universeSpeed;

    /**
     * Rebuilds every part of the screen from one ship and then makes it the selection; called once
     * from onCreate and then from the ship buttons.
     */
    public final void updateSpaceship(Spaceship spaceship) {
        // Set before the progress values because ProgressBar clamps progress to its current
        // maximum. For example, baseDefense 4 gives a maximum of 20.
        defenseProgressBar.setMax(spaceship.baseDefense * 5);

        spaceshipImageView.setImageResource(spaceship.imageResource());

        // The ship's type picks its description string; types 0 to 3 each have their own text.
        switch (spaceship.type) {
            case 0:
                descriptionTextView.setText(getString(R.string.spaceship1_desc));
                break;
            case 1:
                descriptionTextView.setText(getString(R.string.spaceship2_desc));
                break;
            case 2:
                descriptionTextView.setText(getString(R.string.spaceship3_desc));
                break;
            case 3:
                descriptionTextView.setText(getString(R.string.spaceship4_desc));
                break;
            default:
                descriptionTextView.setText(getString(-1));
                break;
        }

        // Attack and speed bars take the levels directly, while the defense bar takes maxDefense
        // against the maximum set above.
        attackProgressBar.setProgress(spaceship.attackLevel);
        defenseProgressBar.setProgress(spaceship.maxDefense());
        speedProgressBar.setProgress(spaceship.speedLevel);

        selectedSpaceship = spaceship;

        // Gives the ship image a small random offset on each selection: with a short side of 1080
        // px, maxX is (int) 32.4 = 32, and each margin comes from randomInt(0, 32).
        int shortSide = GameDatabase.getInstance().getShortSide(this);
        int maxX = (int) (shortSide * 0.03);
        int marginX = GameDatabase.getInstance().randomInt(0, maxX);
        int marginY = GameDatabase.getInstance().randomInt(0, maxX);

        // The cast needs the image's parent to be a ConstraintLayout; requestLayout makes the new
        // margins take effect.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) spaceshipImageView.getLayoutParams();
        lp.setMargins(marginX, marginY, 0, 0);
        spaceshipImageView.requestLayout();

        // Drawable ids of the purchased components, collected in upgrade index order 0 to 8.
        ArrayList<Integer> components = new ArrayList<>();

        if (spaceship.isPurchased(0)) {
            components.add(R.drawable.shop_torpedo);
        }

        if (spaceship.isPurchased(1)) {
            components.add(R.drawable.shop_dual_laser);
        }

        if (spaceship.isPurchased(2)) {
            components.add(R.drawable.shop_proton_laser);
        }

        if (spaceship.isPurchased(3)) {
            components.add(R.drawable.shop_shield1);
        }

        if (spaceship.isPurchased(4)) {
            components.add(R.drawable.shop_shield2);
        }

        if (spaceship.isPurchased(5)) {
            components.add(R.drawable.shop_shield3);
        }

        if (spaceship.isPurchased(6)) {
            components.add(R.drawable.shop_engine1);
        }

        if (spaceship.isPurchased(7)) {
            components.add(R.drawable.shop_engine2);
        }

        if (spaceship.isPurchased(8)) {
            components.add(R.drawable.shop_engine3);
        }

        // Only the first three entries are shown, one per button, and the buttons are set only
        // when the list holds at least three.
        if (components.size() >= 3) {
            componentImageButton1.setImageResource(components.get(0));
            componentImageButton2.setImageResource(components.get(1));
            componentImageButton3.setImageResource(components.get(2));
        }
    }

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spaceship_select);

        spaceshipImageView = findViewById(R.id.spaceshipImageView);
        attackProgressBar = findViewById(R.id.attackProgressBar);
        defenseProgressBar = findViewById(R.id.defenseProgressBar);
        speedProgressBar = findViewById(R.id.speedProgressBar);
        descriptionTextView = findViewById(R.id.descriptionValue);
        componentImageButton1 = findViewById(R.id.componentImageButton1);
        componentImageButton2 = findViewById(R.id.componentImageButton2);
        componentImageButton3 = findViewById(R.id.componentImageButton3);

        // Selection music starts only for gameType 0.
        if (MusicPlayer.getInstance().enabled && GameState.getInstance().gameType == 0) {
            MusicPlayer.getInstance().play(this, R.raw.assembly, 0);
        }

        universe = findViewById(R.id.universe);

        // Ship 1 is the default choice and is built from the session's upgrades, like every other
        // choice.
        updateSpaceship(new Spaceship1(GameState.getInstance().session.upgrades));

        findViewById(R.id.spaceshipButton1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the ship already shown does nothing, so its bars and random offset stay
                // as they are.
                if (!(selectedSpaceship instanceof Spaceship1)) {
                    updateSpaceship(new Spaceship1(GameState.getInstance().session.upgrades));
                }
            }
        });

        findViewById(R.id.spaceshipButton2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(selectedSpaceship instanceof Spaceship2)) {
                    updateSpaceship(new Spaceship2(GameState.getInstance().session.upgrades));
                }
            }
        });

        findViewById(R.id.spaceshipButton3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(selectedSpaceship instanceof Spaceship3)) {
                    updateSpaceship(new Spaceship3(GameState.getInstance().session.upgrades));
                }
            }
        });

        findViewById(R.id.spaceshipButton4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(selectedSpaceship instanceof Spaceship4)) {
                    updateSpaceship(new Spaceship4(GameState.getInstance().session.upgrades));
                }
            }
        });

        findViewById(R.id.nextButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent;

                // gameType 1 stores the ship, saves the campaign and plays cinematic type 1; any
                // other type stores the ship and goes straight to DepartToMissionActivity. In both
                // branches the session gets the ship before anything else runs.
                if (GameState.getInstance().gameType == 1) {
                    GameState.getInstance().session.spaceship = selectedSpaceship;
                    GameDatabase.getInstance().saveCampaign(SpaceshipSelectActivity.this);
                    intent = new Intent(SpaceshipSelectActivity.this, ScreenCinematicActivity.class);
                    intent.putExtra("cinematic_type", 1);
                } else {
                    GameState.getInstance().session.spaceship = selectedSpaceship;
                    intent = new Intent(SpaceshipSelectActivity.this, DepartToMissionActivity.class);
                }

                startActivity(intent);
                // Set before finish so the onPause that follows leaves the music playing for the
                // next screen.
                leavingScreen = true;
                finish();
            }
        });

        findViewById(R.id.cancelButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel leaves leavingScreen false, so the onPause that follows pauses the music.
                finish();
            }
        });

        // For example, a short side of 1080 px gives 1.08; onResume applies it.
        universeSpeed = GameDatabase.getInstance().getShortSide(this) * 0.001f;

        universe.setMode(0);
    }

    @Override
    public void onPause() {
        super.onPause();

        // GameState.running is false while this screen is in the background and true while it is
        // shown.
        GameState.getInstance().running = false;

        // Music pauses for any pause except leaving through the next button.
        if (MusicPlayer.getInstance().enabled && !leavingScreen) {
            MusicPlayer.getInstance().pause();
        }

        // Stops the background; onResume restarts it through setSpeed.
        universe.pause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Applied again on every resume so the screen stays fullscreen when it returns.
        GameDatabase.getInstance().hideSystemUi(getWindow());

        GameState.getInstance().running = true;

        if (MusicPlayer.getInstance().enabled) {
            MusicPlayer.getInstance().resume();
        }

        // Reset here so a later trip to the background pauses the music again.
        leavingScreen = false;

        // Restarts the background that onPause stopped.
        universe.setSpeed(universeSpeed, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
