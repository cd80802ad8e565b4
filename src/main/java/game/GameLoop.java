/*
 * Runs the game frame loop. Each pass copies the target point to the cursor, spawns objects at an
 * interval chosen by the current sector's tier and type, then updates asteroids, rings, enemies
 * and sprites. It also moves the crosshair, charges the ship's energy and sends message 3 to the
 * handler. Spawning is blocked while spawnDelay or pauseTimer is positive. After a minute outside
 * enemy sectors, pauseTimer counts down 10 s and then has GameState either announce the next phase
 * or report level completion, after which spawnDelay restarts. Each pass holds this object's
 * monitor, and the wait between frames releases it.
 */
package game;

import android.content.Context;
import android.os.Handler;

import app.asteroids.AsteroidManager;

import display.GameDatabase;

import enemies.Enemy;
import enemies.EnemyRegistry;

import particle.RingManager;

import java.util.ArrayList;
import java.util.Objects;

public class GameLoop implements Runnable {

    public Context context;
    public Handler handler;
    public CrosshairUpdater updater;
    public Thread thread;
    /**
     * Start of the current pass; used to size the wait that pads the frame to 33 ms.
     */
    public long lastFrameTime;
    /**
     * Time of the last spawn. It starts at 0, so the first check after the delays clear always
     * passes.
     */
    public long lastShowTime;
    public long spawnDelay;
    /**
     * Countdown before the phase change.
     */
    public long pauseTimer;
    /**
     * Milliseconds of play counted outside enemy sectors and while spawning is allowed.
     */
    public long phaseTime;

    public GameLoop(Context context, Handler handler, CrosshairUpdater updater) {
        this.context = context;
        this.handler = handler;
        this.updater = updater;

        // Spawning is blocked while spawnDelay is above zero, so the first 10000 ms (about 303
        // frames of 33 ms) spawn nothing.
        spawnDelay = 10000L;
        pauseTimer = 0L;
        phaseTime = 0L;
    }

    public void run() {

        try {
            // Thread.interrupted clears the flag, and an interrupt during wait throws
            // InterruptedException instead; either way the loop ends.
            while (!Thread.interrupted()) {

                synchronized (this) {
                    lastFrameTime = System.currentTimeMillis();

                    // The cursor snaps to the target each frame; the gradual movement happens in
                    // updateCrosshair.
                    GameState.getInstance().cursorX = GameState.getInstance().targetX;
                    GameState.getInstance().cursorY = GameState.getInstance().targetY;

                    Objects.requireNonNull(GameDatabase.getInstance());
                    // Tier and type are read afresh each frame, so a phase change made by
                    // announceStart takes effect on the next pass.
                    byte planetTier = GameState.getInstance().session.primaryRoute.currentSector.tier;
                    byte planetType = GameState.getInstance().session.primaryRoute.currentSector.type;

                    // Spawn interval depends on the planet's tier and type.
                    int spawnTime = 800; // Default ms.

                    // Example: tier 2, type 1 gives 400 ms. Combinations not listed, such as every
                    // type from 3 to 6 or tier 2 with type 2, keep the 800 ms default.
                    switch (planetTier) {
                        case 0:
                            switch (planetType) {
                                case 0:
                                case 1:
                                    spawnTime = 600;
                                    break;

                                case 2:
                                    spawnTime = 1000;
                                    break;
                            }
                            break;

                        case 1:
                            switch (planetType) {
                                case 0:
                                case 1:
                                    spawnTime = 500;
                                    break;

                                case 2:
                                    spawnTime = 900;
                                    break;
                            }
                            break;

                        case 2:
                            switch (planetType) {
                                case 0:
                                    spawnTime = 350;
                                    break;

                                case 1:
                                    spawnTime = 400;
                                    break;
                            }
                            break;

                        case 3:
                            switch (planetType) {
                                case 0:
                                    spawnTime = 250;
                                    break;

                                case 1:
                                    spawnTime = 300;
                                    break;

                                case 2:
                                    spawnTime = 700;
                                    break;
                            }
                            break;

                        case 4:
                            switch (planetType) {
                                case 0:
                                    spawnTime = 200;
                                    break;

                                case 1:
                                    spawnTime = 250;
                                    break;

                                case 2:
                                    spawnTime = 600;
                                    break;
                            }
                            break;
                    }

                    // Should we spawn an object yet?
                    boolean enemiesShouldStop = spawnDelay + pauseTimer > 0L;

                    // lastShowTime is refreshed only inside a matching case. A type outside 0 to 6
                    // never refreshes it, so this check passes on every frame.
                    if (!enemiesShouldStop && (System.currentTimeMillis() - lastShowTime) > spawnTime) {

                        byte type = GameState.getInstance().session.primaryRoute.currentSector.type;

                        switch (type) {
                            case 0:
                                AsteroidManager.getInstance().spawn(context);
                                lastShowTime = System.currentTimeMillis();
                                break;

                            case 1:
                                RingManager.getInstance().markForAddition(context);
                                lastShowTime = System.currentTimeMillis();
                                break;

                            case 2:
                                EnemyRegistry.getInstance().spawnWave(context, type);
                                lastShowTime = System.currentTimeMillis();
                                break;

                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                // Types 3 to 6 start a wave only when none has started, but the
                                // interval timer restarts either way. Type 2 spawns a wave on
                                // every interval.
                                if (!EnemyRegistry.getInstance().waveStarted) {
                                    EnemyRegistry.getInstance().spawnWave(context, type);
                                }
                                lastShowTime = System.currentTimeMillis();
                                break;
                        }
                    }

                    // Update asteroids' states.
                    AsteroidManager.getInstance().update();

                    // Update particles' states.
                    RingManager.getInstance().updateParticles();

                    // Update enemies' states.
                    EnemyRegistry enemyRegistry = EnemyRegistry.getInstance();
                    ArrayList<Enemy> enemies = enemyRegistry.enemies;
                    if (enemies != null) {
                        // Holding the list's lock keeps other code that synchronizes on the same
                        // list from changing it during the pass.
                        synchronized (enemies) {
                            for (Enemy enemy : enemyRegistry.enemies) {
                                enemy.update();
                            }
                        }
                    }

                    // Update all sprites' states.
                    animation.SpriteManager spriteManager = animation.SpriteManager.getInstance();
                    for (int i = 0; i < spriteManager.activeSprites.size(); i++) {
                        spriteManager.activeSprites.get(i).update();
                    }

                    // Calculate crosshair slide in UI relative to target.
                    updater.updateCrosshair();

                    // Update elapsed time of game (it charges the energy pulse).
                    GameState.getInstance().session.spaceship.energy += 33L;
                    // Sent once per frame after every update.
                    handler.sendEmptyMessage(3);

                    // Update at 30 fps.
                    long frameTime = System.currentTimeMillis() - lastFrameTime;
                    // Example: a pass that took 10 ms waits 23 ms, and one that took 40 ms does
                    // not wait. The check above the wait matters because wait(0) would block until
                    // notified.
                    int fpsTime = (int) (33L - frameTime);

                    if (fpsTime > 0) {
                        // A notify on this loop object ends the wait early.
                        wait(fpsTime);
                    }

                    // Advance the phase after a minute outside enemy mode.
                    enemiesShouldStop = spawnDelay + pauseTimer > 0L;

                    // In enemy sectors, phaseTime does not advance here.
                    if (!enemiesShouldStop && !GameState.getInstance().session.primaryRoute.currentSector.isEnemy()) {
                        phaseTime += 33L;

                        // About 1819 frames of 33 ms.
                        if (phaseTime >= 60000L) {

                            // Start the countdown to the next phase unless the game type is 2.
                            if (GameState.getInstance().gameType != 2) {
                                // For game type 2, phaseTime resets without starting the
                                // countdown, so no phase change is triggered from here.
                                pauseTimer = 10000L;
                            }

                            phaseTime = 0L;
                        }
                    }

                    // Count down to the next phase.
                    if (pauseTimer > 0L) {
                        // The value is clamped to 0 so the next check sees exactly zero.
                        pauseTimer -= 33L;

                        if (pauseTimer < 0L) {
                            pauseTimer = 0L;
                        }

                        // This runs once per countdown, because pauseTimer is then 0 and the outer
                        // check fails on later frames.
                        if (pauseTimer <= 0L) {

                            if (GameState.getInstance().gameType == 0) {
                                GameState.getInstance().announceStart();
                            } else if (GameState.getInstance().gameType == 1) {
                                GameState.getInstance().sendLevelCompleted(0);
                            }

                            // Together with the 10 s pause, a phase change is followed by another
                            // 10 s with no spawns.
                            spawnDelay = 10000L;
                        }
                    }

                    if (spawnDelay > 0L) {
                        // The decrement comes after this frame's spawn check, so the delay is
                        // measured in frames rather than in elapsed time.
                        spawnDelay -= 33L;

                        if (spawnDelay < 0L) {
                            spawnDelay = 0L;
                        }
                    }
                }

            }

        } catch (Exception e) {
            // Any exception, including an interrupt during wait, ends the loop after the stack
            // trace is printed.
            e.printStackTrace();
        } finally {
            // The thread field is set to null whenever run exits, normally or by exception.
            thread = null;
        }
    }

}
