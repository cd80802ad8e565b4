/*
 * Starts the game screen in each mode and pushes the game loop through its phases by writing its
 * timers under its monitor, checking the planet's type and tier and the big message of each phase.
 * The arcade test stores a high score before starting because the screen shows it when it opens.
 * Controllers are destroyed in leave(); a test that calls it itself between starts sets the field
 * to null so the @After hook does not destroy the same controller twice.
 */
package com.miladex.galaxyfederationforces.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.asteroids.AsteroidManager;
import app.asteroids.TrainingAsteroid;
import enemies.AimingEnemy;
import enemies.Enemy;
import enemies.EnemyRegistry;
import galaxy.Planet;
import game.GameLoop;
import game.GameState;

/**
 * The three ways to play: the arcade's endless cycle of phases, a story mission of one kind that
 * ends in "level completed", and training.
 */
@RunWith(RobolectricTestRunner.class)
public class GameModesTest {
    private ActivityController<GameActivity> controller;

    @After
    public void leave() {
        if (controller != null) controller.pause().stop().destroy();
    }

    private static String text(android.widget.TextView view) {
        // Runs of whitespace, line breaks included, collapse to one space so text laid out by the
        // typewriter compares as a single line.
        return view.getText().toString().replaceAll("\\s+", " ").trim();
    }

    /** The loop waits a minute, counts down ten seconds, then moves on. */
    private static void endPhase(GameLoop loop) {
        synchronized (loop) {
            loop.spawnDelay = 0;
            // phaseTime 33 ms short of 60000 makes the phase's minute run out on the next frame
            // within run(150).
            loop.phaseTime = 60000 - 33;
        }
        GameScreens.run(150);
        synchronized (loop) {
            // The countdown has begun with more than 9 s left; cutting it to 33 ms lets the next
            // run move to the next phase, and 2 s of idle time lets its message be typed.
            assertTrue(loop.pauseTimer > 9000);
            loop.pauseTimer = 33;
        }
        GameScreens.run(150);
        GameScreens.idleFor(2000);
    }

    @Test
    public void arcadeCyclesPhasesAndCountsPoints() {
        // commit writes at once, so the activity reads 120 when it starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("shared_preferences", 0).edit()
                .putInt("arcade_easy_highscore", 120).commit();
        controller = GameScreens.start(0, 2, 0);
        GameActivity activity = controller.get();
        Planet planet = GameState.getInstance().session.primaryRoute.currentSector;
        assertEquals("High score 120", text(activity.highScoreView));
        assertEquals(0, planet.type);
        GameScreens.idleFor(3000);
        assertEquals("Asteroid field ahead", text(activity.bigMessageTypeWriter));

        // The next frame adds the pending points to the shown total.
        GameState.getInstance().pendingPoints = 7;
        GameScreens.run(100);
        assertEquals("Points 7", text(activity.pointsView));

        GameLoop loop = activity.crosshairUpdater.loop;
        endPhase(loop);
        // Each endPhase moves the planet's type up by one: 0 asteroids, 1 rings, 2 fighters, 3
        // mothership.
        assertEquals(1, planet.type);
        assertEquals("Collect the energy rings", text(activity.bigMessageTypeWriter));
        endPhase(loop);
        assertEquals(2, planet.type);
        assertEquals("Enemy fighters approaching", text(activity.bigMessageTypeWriter));
        endPhase(loop);
        assertEquals(3, planet.type);
        assertEquals("Enemy mothership approaching", text(activity.bigMessageTypeWriter));

        // The boss comes once the spawn pause is over; its death leads to asteroids one tier up.
        synchronized (loop) {
            loop.spawnDelay = 0;
        }
        GameScreens.run(200);
        // The boss is taken as the last enemy spawned and must not be a fighter.
        Enemy boss = EnemyRegistry.getInstance().enemies.get(EnemyRegistry.getInstance().enemies.size() - 1);
        assertFalse(boss instanceof AimingEnemy);
        boss.takeDamage(true, 1000);
        GameScreens.idleFor(5100);
        GameScreens.run(100);
        GameScreens.idleFor(2000);
        assertEquals(0, planet.type);
        assertEquals(1, planet.tier);
        assertEquals("Asteroid field ahead", text(activity.bigMessageTypeWriter));
        // The 7 earlier points plus 1100 from the boss give 1107.
        assertEquals("Points 1107", text(activity.pointsView));
    }

    @Test
    public void storyMissionPlaysOneKindAndEndsInLevelCompleted() {
        for (int kind = 0; kind <= 2; kind++) {
            // The managers are shared objects that outlive each controller, so their lists are
            // reset to null before every start; otherwise a leftover list could make the per-kind
            // checks wrong.
            AsteroidManager.getInstance().asteroids = null;
            EnemyRegistry.getInstance().enemies = null;
            controller = GameScreens.start(1, kind, 0);
            GameActivity activity = controller.get();
            GameLoop loop = activity.crosshairUpdater.loop;
            synchronized (loop) {
                loop.spawnDelay = 0;
            }
            GameScreens.run(300);
            // Only the manager for this mission's kind has anything spawned: asteroids for 0,
            // rings for 1, enemies for 2.
            assertEquals(kind == 0, AsteroidManager.getInstance().asteroids != null
                    && !AsteroidManager.getInstance().asteroids.isEmpty());
            assertEquals(kind == 1, particle.RingManager.getInstance().particles != null
                    && !particle.RingManager.getInstance().particles.isEmpty());
            assertEquals(kind == 2, EnemyRegistry.getInstance().enemies != null
                    && !EnemyRegistry.getInstance().enemies.isEmpty());

            GameState.getInstance().pendingPoints = 9;
            endPhase(loop);
            // A story mission keeps its kind after the phase ends instead of moving on, and shows
            // the 9 pending points.
            assertEquals(kind, GameState.getInstance().session.primaryRoute.currentSector.type);
            assertEquals("Level completed! Points: 9", text(activity.bigMessageTypeWriter));
            // Each kind gets a fresh activity; the field is then set to null so @After does not
            // destroy this controller again.
            leave();
            controller = null;
        }
    }

    @Test
    public void trainingShowsTrainingAsteroidsAndIgnoresHits() {
        controller = GameScreens.start(2, 0, 0);
        GameActivity activity = controller.get();
        // No intro: the controls are free and the training text comes after a second.
        assertFalse(activity.joystick.disabled);
        assertTrue(activity.shootImageView.isEnabled());
        GameScreens.idleFor(2000);
        assertEquals("Training: shoot the asteroids", text(activity.bigMessageTypeWriter));

        synchronized (activity.crosshairUpdater.loop) {
            activity.crosshairUpdater.loop.spawnDelay = 0;
        }
        GameScreens.run(300);
        assertTrue(AsteroidManager.getInstance().asteroids.get(0) instanceof TrainingAsteroid);

        // A hit in training leaves life unchanged and the game-over view hidden.
        int life = GameState.getInstance().session.spaceship.life;
        GameState.getInstance().reportShipHit();
        GameScreens.run(50);
        assertEquals(life, GameState.getInstance().session.spaceship.life);
        assertEquals(View.INVISIBLE, activity.findViewById(com.miladex.galaxyfederationforces.R.id.gameOver).getVisibility());

        // Destroying the training screen sets gameType back to 1 and clears the asteroid list.
        leave();
        controller = null;
        assertEquals(1, GameState.getInstance().gameType);
        assertNull(AsteroidManager.getInstance().asteroids);
    }
}
