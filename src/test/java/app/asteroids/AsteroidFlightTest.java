/*
 * Robolectric tests of asteroid flight and of the weapon shots that hit asteroids and enemies.
 * setUp drops the GameState, AsteroidManager, EnemyRegistry and SpriteManager singletons, gives
 * GameState a real activity and a main-looper handler that records each message code, and
 * initializes the manager. The launch helper then turns one spawned asteroid into an active one at
 * a chosen centre. Posted messages and timed fades only take effect when a test advances the main
 * looper.
 */
package app.asteroids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import animation.FadeOutParticle;
import animation.Particle;
import animation.SpriteManager;
import display.GameDatabase;
import enemies.Enemy;
import enemies.EnemyRegistry;
import game.GameState;

@RunWith(RobolectricTestRunner.class)
public class AsteroidFlightTest {
    private Activity activity;
    private AsteroidManager manager;
    private final List<Integer> messages = new ArrayList<>();
    private int width, height;

    @Before
    public void setUp() {
        // Nulling the singletons makes each getInstance build fresh state, so counts such as
        // pendingPoints start at zero in every test.
        GameState.instance = null;
        AsteroidManager.instance = null;
        EnemyRegistry.instance = null;
        SpriteManager.instance = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameState state = GameState.getInstance();
        state.context = activity;
        state.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                // Messages are recorded only as the looper runs, so tests idle it before reading
                // this list.
                messages.add(message.what);
            }
        };
        width = GameDatabase.getInstance().getLongSide(activity);
        height = GameDatabase.getInstance().getShortSide(activity);
        manager = AsteroidManager.getInstance();
        manager.initialize(activity, false);
    }

    /** Spawns one asteroid and activates it as the game screen does, centred on (x, y). */
    private Asteroid launch(float x, float y) {
        manager.spawn(activity);
        Asteroid asteroid = manager.spawned.get(0);
        // Emptying spawned lets the next launch take its own asteroid from index 0.
        manager.clearSpawned();
        manager.activate(asteroid);
        // The centre is set after activate, so it replaces whatever centre activate set.
        asteroid.centerX = x;
        asteroid.centerY = y;
        return asteroid;
    }

    @Test
    public void asteroidGrowsAndHitsTheShipOnlyWhenItEndsInTheMiddle() {
        Asteroid middle = launch(width / 2f, height / 2f);
        Asteroid aside = launch(-width, -height);
        // After 302 updates the middle asteroid is past four times its base width and still
        // flying; the next update ends both flights.
        for (int i = 0; i < 302; i++) {
            manager.update();
        }
        assertTrue(middle.width > middle.baseWidth * 4);
        assertFalse(middle.fadingOut);

        manager.update();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the asteroid ending in the middle sends message 5; the off-screen one just fades.
        assertEquals(List.of(5), messages);
        assertTrue(middle.fadingOut && aside.fadingOut);

        // 600 ms lets both fades finish, after which the manager lists both asteroids as removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(2, manager.removed.size());
    }

    @Test
    public void asteroidMovesAgainstTheSteering() {
        Asteroid asteroid = launch(width / 2f, height / 2f);
        // A cursor of (10, -10) moves the centre the opposite way on each axis, so x falls and y
        // rises.
        GameState.getInstance().cursorX = 10;
        GameState.getInstance().cursorY = -10;
        manager.update();
        assertTrue(asteroid.centerX < width / 2f);
        assertTrue(asteroid.centerY > height / 2f);
    }

    @Test
    public void weaponShotsFromSpriteManagerDownAsteroidsAndDamageEnemies() {
        SpriteManager particles = SpriteManager.getInstance();
        // The test fills SpriteManager's bitmaps and lists itself, borrowing the asteroid bitmaps
        // as shot images.
        particles.laserBitmap = manager.asteroidBitmap1;
        particles.torpedoBitmap = manager.asteroidBitmap2;
        particles.activeSprites = new ArrayList<>();
        particles.drawList = new ArrayList<>();
        particles.finishedList = new ArrayList<>();
        particles.pooledMovingSprites = new ArrayList<>();
        particles.pooledDecayingSprites = new ArrayList<>();

        Asteroid asteroid = launch(width / 2f, height / 3f);
        for (int i = 0; i < 200; i++) {
            manager.update();
        }
        // The laser aims at where the asteroid is after 200 updates.
        float x = asteroid.centerX, y = asteroid.centerY;

        // Guided laser (type 0) from the bottom centre at the asteroid.
        particles.spawn(activity, (byte) 0, width / 2f, height, x, y);
        Particle laser = particles.drawList.get(0);
        // The shot is taken out of drawList and activated by hand, as launch does for asteroids.
        particles.drawList.clear();
        particles.activate(laser);
        for (int i = 0; i < 11; i++) {
            laser.update();
        }
        // Within 11 steps the laser reaches the asteroid, giving one pending point, one asteroid
        // destroyed and the laser finished.
        assertTrue(asteroid.fadingOut);
        assertEquals(1, GameState.getInstance().pendingPoints);
        assertEquals(1, GameState.getInstance().asteroidsDestroyed);
        assertTrue(particles.finishedList.contains(laser));

        // Torpedo (type 1) at a boss: five points of damage.
        EnemyRegistry registry = EnemyRegistry.getInstance();
        registry.init(activity);
        registry.spawnWave(activity, (byte) 3);
        Enemy boss = registry.spawned.get(0);
        // The boss from wave 3 is added to enemies by hand and updated 242 times before the
        // torpedo aims at its centre.
        registry.enemies.add(boss);
        for (int i = 0; i < 242; i++) {
            boss.update();
        }
        particles.spawn(activity, (byte) 1, width / 2f, height, boss.centerX, boss.centerY);
        Particle torpedo = particles.drawList.get(0);
        for (int i = 0; i < 15; i++) {
            torpedo.update();
        }
        // The torpedo does five points of damage, so 195 means the boss began at 200.
        assertEquals(195, boss.health);
    }

    @Test
    public void protonBeamDownsEveryAsteroidInItsStrip() {
        SpriteManager particles = SpriteManager.getInstance();
        particles.protonLaserBitmap = manager.asteroidBitmap1;
        particles.drawList = new ArrayList<>();
        particles.pooledPulsingSprites = new ArrayList<>();
        Asteroid near = launch(width / 2f, height * 0.6f);
        Asteroid far = launch(width / 2f, height * 0.3f);
        for (Asteroid asteroid : List.of(near, far)) {
            // Both asteroids sit on the beam's vertical line, at 60% and 30% of the height, with
            // the same speed and a tenth of the height as size, so one beam update downs both.
            asteroid.speed = 5f;
            asteroid.width = asteroid.height = height / 10;
        }

        // Proton laser (type 3) from the bottom centre straight up.
        particles.spawn(activity, (byte) 3, width / 2f, height, width / 2f, 0);
        particles.drawList.get(0).update();
        assertTrue(near.fadingOut);
        assertTrue(far.fadingOut);
    }

    @Test
    public void fadingShotGoesBackToThePoolOnceAcrossAPause() {
        SpriteManager particles = SpriteManager.getInstance();
        particles.enemyRingBitmap = manager.asteroidBitmap1;
        particles.drawList = new ArrayList<>();
        particles.finishedList = new ArrayList<>();
        particles.pooledFades = new ArrayList<>();
        GameState.getInstance().running = true;

        // The heavy boss's shot (type 6) reaches its last frame and starts its 500 ms fade; the game
        // screen pauses at once: the flag first, then each particle.
        particles.spawn(activity, (byte) 6, width / 2f, height / 2f, width / 2f, height / 2f);
        FadeOutParticle shot = (FadeOutParticle) particles.drawList.get(0);
        // Jumping to the last frame makes the next update start the 500 ms fade.
        shot.frameIndex = shot.frameCount - 1;
        shot.update();
        assertTrue(shot.fadeAnimator.isRunning());

        // The flag is cleared before onPause, the order the game screen uses, and 1000 ms while
        // paused must not finish the fade.
        GameState.getInstance().running = false;
        shot.onPause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(particles.finishedList.isEmpty());

        GameState.getInstance().running = true;
        shot.onResume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // After resuming, 600 ms finishes the fade and the shot appears in finishedList exactly
        // once.
        assertEquals(List.of(shot), particles.finishedList);
    }
}
