/*
 * Handles the energy pulse button. Once the ship's energy is above its maximum, a click flashes a
 * full-screen effect and plays a sound. It then hits every asteroid, damages aiming enemies and
 * delays every enemy's next shot. It also clears drift, shrink and fade-out particles, empties the
 * energy and hides the button. The work goes through the GameState, AsteroidManager, EnemyRegistry
 * and SpriteManager singletons and the activity's views.
 */
package activities.listeners;

import android.animation.ObjectAnimator;
import android.view.View;

import app.asteroids.AsteroidManager;
import animation.SpriteManager;
import animation.Particle;
import animation.DriftParticle;
import animation.ShrinkParticle;
import animation.FadeOutParticle;
import com.miladex.galaxyfederationforces.activities.GameActivity;
import enemies.AimingEnemy;
import enemies.Enemy;
import enemies.EnemyRegistry;
import ship.Spaceship;
import game.GameState;
import audio.SoundEffects;

import java.util.ArrayList;
import java.util.Iterator;

public class EnergyPulseClickListener implements View.OnClickListener {

    public final GameActivity activity;

    public EnergyPulseClickListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Acts only when energy is strictly above maxEnergy. Energy is reset to 0 below, so a
        // second click does nothing until it builds up again.
        if (GameState.getInstance().session.spaceship.energy > GameState.getInstance().session.spaceship.maxEnergy) {
            activity.energyPulseEffect.setVisibility(View.VISIBLE);
            // Alpha rises from 0 to 0.5 in 500 ms. With one REVERSE repeat it then falls back to
            // 0, about 1000 ms in all, before EnergyPulseEffectEndListener receives the end event.
            ObjectAnimator energyPulseAnimator = ObjectAnimator.ofFloat(activity.energyPulseEffect, "alpha", 0f, 0.5f);
            energyPulseAnimator.addListener(new EnergyPulseEffectEndListener(activity));
            energyPulseAnimator.setDuration(500);
            energyPulseAnimator.start();
            energyPulseAnimator.setRepeatCount(1);
            energyPulseAnimator.setRepeatMode(ObjectAnimator.REVERSE);
            activity.energyPulseEffect.bringToFront();
            // bringToFront lifts the pulse effect above the game views. The activity's overlays
            // are then raised after it, so they stay on top of the effect.
            activity.bringOverlaysToFront();


            // Sound fx
            if (SoundEffects.getInstance().enabled)
                SoundEffects.getInstance().play(activity, 5);

            Spaceship spaceship = GameState.getInstance().session.spaceship;

            // Asteroids
            AsteroidManager asteroidManager = AsteroidManager.getInstance();
            if (asteroidManager.asteroids != null) {
                for (int i = 0; i < asteroidManager.asteroids.size(); i++) {
                    // Each asteroid is hit with arguments false and 1, the same pair passed to
                    // takeDamage for aiming enemies below.
                    asteroidManager.asteroids.get(i).hit(false, 1);
                }
            }

            // Enemies: aiming ones are destroyed, all of them delay their next shot
            EnemyRegistry enemyRegistry = EnemyRegistry.getInstance();
            ArrayList<Enemy> enemies = enemyRegistry.enemies;
            if (enemies != null) {
                // The list is locked for the whole loop, so other code synchronizing on the same
                // list can't change it while the loop indexes through it.
                synchronized (enemies) {
                    for (int i = 0; i < enemyRegistry.enemies.size(); i++) {
                        if (enemyRegistry.enemies.get(i) instanceof AimingEnemy)
                            enemyRegistry.enemies.get(i).takeDamage(false, 1);
                        // stopGunner and scheduleShot(3000L) apply to every enemy, not only aiming
                        // ones, because the if above guards only the takeDamage line.
                        enemyRegistry.enemies.get(i).stopGunner();
                        enemyRegistry.enemies.get(i).scheduleShot(3000L);
                    }
                }
            }

            // Remove drift, shrink and fade out particles, active and queued
            SpriteManager spriteManager = SpriteManager.getInstance();
            // Active particles are not removed here but handed to addFinished. Queued particles in
            // drawList are removed directly below, under its lock.
            for (int i = 0; i < spriteManager.activeSprites.size(); i++) {
                if (spriteManager.activeSprites.get(i) instanceof DriftParticle || spriteManager.activeSprites.get(i) instanceof ShrinkParticle || spriteManager.activeSprites.get(i) instanceof FadeOutParticle)
                    spriteManager.addFinished(spriteManager.activeSprites.get(i));
            }
            synchronized (spriteManager.drawList) {
                Iterator<Particle> iterator = spriteManager.drawList.iterator();
                // Removal goes through the iterator because removing from a standard collection
                // inside a for-each loop throws ConcurrentModificationException.
                while (iterator.hasNext()) {
                    Particle particle = iterator.next();
                    if (particle instanceof DriftParticle || particle instanceof ShrinkParticle || particle instanceof FadeOutParticle)
                        iterator.remove();
                }
            }

            // Reset energy
            spaceship.energy = 0L;

            // The button is hidden in the same click that empties the energy.
            activity.energyPulseImageView.setVisibility(View.INVISIBLE);
        }
    }
}
