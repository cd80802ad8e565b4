package com.miladex.galaxyfederationforces.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import animation.Particle;
import animation.SpriteManager;
import animation.ShrinkParticle;
import enemies.AimingEnemy;
import enemies.Enemy;
import enemies.EnemyRegistry;
import enemies.ShooterEnemy;
import game.GameState;
import ship.Spaceship;

/**
 * The energy pulse on a space battle: fighters are blown up, enemy shots vanish and a boss holds
 * its fire for 3 s.
 */
@RunWith(RobolectricTestRunner.class)
public class EnergyPulseEnemiesTest {
    private ActivityController<GameActivity> controller;
    private GameActivity activity;

    @Before
    public void startSpaceBattle() {
        controller = GameScreens.start(1, 2, 0);
        activity = controller.get();
    }

    @After
    public void leave() {
        controller.pause().stop().destroy();
    }

    /** The gun starts on a timer thread of real time, which a busy machine may run late. */
    private static void waitForGun(Enemy boss) {
        for (int i = 0; i < 50 && !boss.shotScheduled; i++) {
            GameScreens.run(200);
        }
        assertTrue(boss.shotScheduled);
    }

    @Test
    public void pulseDownsFightersRemovesEnemyShotsAndHoldsTheBossFire() {
        // The loop itself sends no fighters during the test.
        synchronized (activity.crosshairUpdater.loop) {
            activity.crosshairUpdater.loop.spawnDelay = 1000000L;
        }
        EnemyRegistry registry = EnemyRegistry.getInstance();
        registry.spawnWave(activity, (byte) 2);
        registry.spawnWave(activity, (byte) 3);
        GameScreens.run(100);
        AimingEnemy fighter = null;
        Enemy boss = null;
        for (Enemy enemy : registry.enemies) {
            if (enemy instanceof AimingEnemy) fighter = (AimingEnemy) enemy;
            if (enemy instanceof ShooterEnemy) boss = enemy;
        }
        waitForGun(boss);

        SpriteManager.getInstance().spawn(activity, (byte) 5, 0, 0, 100, 100);
        Spaceship ship = GameState.getInstance().session.spaceship;
        ship.energy = ship.maxEnergy + 1;
        activity.energyPulseImageView.performClick();

        assertTrue(fighter.isDead());
        assertFalse(boss.isDead());
        assertFalse(boss.shotScheduled);
        for (Particle particle : SpriteManager.getInstance().drawList) {
            assertFalse(particle instanceof ShrinkParticle);
        }

        // Held for 3 s of real time, then the gun starts again.
        waitForGun(boss);
        GameScreens.idleFor(600);
        GameScreens.run(100);
        assertTrue(registry.aimingPool.contains(fighter));
        assertFalse(registry.enemies.contains(fighter));
    }
}
