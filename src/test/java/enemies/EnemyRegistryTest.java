/*
 * Under Robolectric, exercises the EnemyRegistry singleton. spawnWave puts one enemy in spawned
 * according to the type: an AimingEnemy for type 2, a particular boss class with its own health
 * for types 3 to 6, reusing a pooled boss of the right class if there is one. tryHit tests a point
 * against live enemies, applies damage, and counts points and kills once per enemy. A dead enemy
 * shows up in removed after a looper delay. setUp resets both singletons and gives GameState a
 * fresh activity, so no state carries over between tests.
 */
package enemies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Point;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import display.GameDatabase;
import game.GameState;

@RunWith(RobolectricTestRunner.class)
public class EnemyRegistryTest {
    private Activity activity;
    private EnemyRegistry registry;

    @Before
    public void setUp() {
        // Clearing the instance fields makes getInstance build new objects. Without this, enemies,
        // pools and counters from an earlier test would remain.
        GameState.instance = null;
        EnemyRegistry.instance = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameState.getInstance().context = activity;
        registry = EnemyRegistry.getInstance();
        registry.init(activity);
    }

    /** What the game screen does with a spawned enemy (GameActivity.addEnemies). */
    private Enemy join() {
        Enemy enemy = registry.spawned.get(0);
        registry.clearSpawned();
        registry.enemies.add(enemy);
        return enemy;
    }

    @Test
    public void spawnWaveSendsAFighterOrThePhaseBossFromThePools() {
        registry.spawnWave(activity, (byte) 2);
        assertTrue(registry.spawned.get(0) instanceof AimingEnemy);
        // A fighter wave leaves waveStarted false, and only the boss types below set it.
        assertFalse(registry.waveStarted);

        Class<?>[] bosses = {ShooterEnemy.class, AlternatingShooterEnemy.class, BurstShooterEnemy.class, HeavyEnemy.class};
        // Both arrays are indexed by type - 3, so type 3 gives ShooterEnemy with health 200 and
        // type 6 gives HeavyEnemy with health 400.
        int[] health = {200, 250, 350, 400};
        for (byte type = 3; type <= 6; type++) {
            registry.clearSpawned();
            registry.spawnWave(activity, type);
            assertSame(bosses[type - 3], registry.spawned.get(0).getClass());
            assertEquals(health[type - 3], registry.spawned.get(0).health);
        }
        assertTrue(registry.waveStarted);

        // A pooled boss of the right kind is reused; the other kind stays pooled.
        Enemy heavy = registry.spawned.get(0);
        Enemy shooter = new ShooterEnemy(activity);
        registry.pool.add(heavy);
        registry.pool.add(shooter);
        registry.clearSpawned();
        registry.spawnWave(activity, (byte) 3);
        assertSame(shooter, registry.spawned.get(0));
        // Type 3 wants a ShooterEnemy, so the pooled shooter is taken and the HeavyEnemy stays,
        // leaving one in the pool.
        assertEquals(1, registry.pool.size());
    }

    @Test
    public void fighterGrowsIsShotDownAndEndsInRemovedOnce() {
        registry.spawnWave(activity, (byte) 2);
        AimingEnemy fighter = (AimingEnemy) join();
        int width = GameDatabase.getInstance().getLongSide(activity);
        int height = GameDatabase.getInstance().getShortSide(activity);
        // The long side is used as the width and the short side as the height, and the fighter is
        // placed at the centre so a central point can hit it.
        fighter.centerX = width / 2f;
        fighter.centerY = height / 2f;
        for (int i = 0; i < 90; i++) {
            fighter.update();
        }
        registry.update();
        // After 90 updates the fighter has a non-zero size. registry.update then copies that width
        // and left edge onto its image view.
        assertTrue(fighter.scaledWidth > 0);
        assertEquals(fighter.scaledWidth, fighter.image.getLayoutParams().width);
        assertEquals(fighter.left, fighter.image.getX(), 0.01f);

        assertFalse(registry.tryHit(new Point(0, 0), 1, 1));
        // A point at the corner misses, and the centre hits. The third argument is the damage, and
        // 1 is enough to kill this fighter, giving 3 points and one kill.
        assertTrue(registry.tryHit(new Point(width / 2, height / 2), 1, 1));
        assertTrue(fighter.isDead());
        assertEquals(3, GameState.getInstance().pendingPoints);
        assertEquals(1, GameState.getInstance().enemiesDestroyed);
        // A second hit on the dead fighter returns false, so points and kills are not counted
        // twice.
        assertFalse(registry.tryHit(new Point(width / 2, height / 2), 1, 1));

        // 600 ms of looper time lets the delayed removal run. The fighter appears exactly once in
        // removed, and enemies still holds one entry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(1, registry.removed.size());
        assertSame(fighter, registry.removed.get(0));
        assertEquals(1, registry.enemies.size());
    }

    @Test
    public void bossLosesHealthPerHitAndDiesOnce() {
        registry.spawnWave(activity, (byte) 3);
        Enemy boss = join();
        for (int i = 0; i < 242; i++) {
            boss.update();
        }
        // The hit point is the boss's centre as it stands after 242 updates.
        Point centre = new Point((int) boss.centerX, (int) boss.centerY);

        registry.tryHit(centre, 1, 5);
        // Damage 5 takes the boss from 200 to 195 health, leaving it alive.
        assertEquals(195, boss.health);
        assertFalse(boss.isDead());

        // The remaining 195 damage brings health to 0. The kill gives 300 pending points and
        // counts one destroyed enemy, and any later hit returns false.
        registry.tryHit(centre, 1, 195);
        assertTrue(boss.isDead());
        assertEquals(200 + 100, GameState.getInstance().pendingPoints);
        assertEquals(1, GameState.getInstance().enemiesDestroyed);
        assertFalse(registry.tryHit(centre, 1, 5));
    }

    @Test
    public void gunQueuedBeforeAPauseStaysSilentWhilePaused() throws InterruptedException {
        registry.spawnWave(activity, (byte) 3);
        Enemy boss = join();
        // Resume queues the gun 300 ms ahead; the game pauses again before it is due.
        boss.pause();
        boss.resume();
        boss.pause();
        // This uses a real 600 ms sleep rather than looper idling, twice the 300 ms lead. The
        // check therefore comes after the gun would have been due, and it must still not be
        // scheduled.
        Thread.sleep(600);
        assertFalse(boss.shotScheduled);
    }
}
