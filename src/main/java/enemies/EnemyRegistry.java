package enemies;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

import com.miladex.galaxyfederationforces.R;

import display.GameDatabase;

import java.util.ArrayList;

/**
 * Single owner of all enemies, the twin of AsteroidManager. enemies holds the live ones, pool the
 * reusable bosses and aimingPool the reusable fighters; spawned and removed are queues the game
 * screen empties on the UI thread, each shared under its own lock.
 */
public class EnemyRegistry {

    public static EnemyRegistry instance;

    public ArrayList<Enemy> enemies;
    public ArrayList<Enemy> pool;
    public ArrayList<Enemy> aimingPool;
    public ArrayList<Enemy> spawned;
    public ArrayList<Enemy> removed;
    // The bosses sent in the current boss phase; a new phase clears it with waveStarted.
    public ArrayList<Enemy> waves;

    public boolean waveStarted;
    public int screenHeightPx;

    // The fighter picture; each boss decodes its own.
    public Bitmap enemyBitmap;

    public static EnemyRegistry getInstance() {
        if (instance == null) {
            instance = new EnemyRegistry();
        }
        return instance;
    }

    /**
     * Replaces every list, dropping enemies from a previous run. It must run before spawnWave().
     */
    public void init(Context context) {
        enemies = new ArrayList<>();
        pool = new ArrayList<>();
        aimingPool = new ArrayList<>();
        spawned = new ArrayList<>();
        removed = new ArrayList<>();
        waves = new ArrayList<>();
        waveStarted = false;

        screenHeightPx = GameDatabase.getInstance().getShortSide(context);
        // A tenth of the short side with the aspect ratio kept; a fighter grows to 3.5 times this.
        int height = screenHeightPx / 10;
        Bitmap original = BitmapFactory.decodeResource(context.getResources(), R.drawable.enemy1);
        enemyBitmap = Bitmap.createScaledBitmap(original, (int) (height * ((float) original.getWidth() / original.getHeight())), height, true);
    }

    /**
     * Type 2 sends one fighter; types 3 to 6 send the phase's boss and mark the wave as started.
     * The enemy is taken from its pool or created, reset, and queued in spawned.
     */
    public void spawnWave(Context context, byte type) {
        Enemy enemy = null;

        if (type == 2) {
            if (aimingPool.size() > 0) {
                enemy = aimingPool.get(0);
                aimingPool.remove(0);
            } else
                enemy = new AimingEnemy(context, enemyBitmap);
        } else {
            waveStarted = true;

            Class<? extends Enemy> bossClass = type == 3 ? ShooterEnemy.class : type == 4 ? AlternatingShooterEnemy.class
                    : type == 5 ? BurstShooterEnemy.class : HeavyEnemy.class;
            for (Enemy pooled : pool) {
                if (pooled.getClass() == bossClass) {
                    enemy = pooled;
                    break;
                }
            }

            if (enemy != null)
                pool.remove(enemy);
            else if (type == 3)
                enemy = new ShooterEnemy(context);
            else if (type == 4)
                enemy = new AlternatingShooterEnemy(context);
            else if (type == 5)
                enemy = new BurstShooterEnemy(context);
            else
                enemy = new HeavyEnemy(context);

            waves.add(enemy);
        }

        enemy.reset();
        synchronized (spawned) {
            spawned.add(enemy);
        }
    }

    /**
     * UI thread, every frame: pushes each live enemy's size and position to its view. A dead boss
     * is left to its shake animation.
     */
    public void update() {
        if (enemies == null) return;

        synchronized (enemies) {
            for (Enemy enemy : enemies) {
                if (!enemy.dead)
                    enemy.updateLayout();
            }
        }
    }

    /**
     * A shot at location hits the first live enemy whose centre lies within half its width plus
     * radiusOffset, which takes damage points.
     */
    public boolean tryHit(Point location, int radiusOffset, int damage) {
        if (enemies == null) return false;

        ArrayList<Enemy> copy;
        synchronized (enemies) {
            copy = new ArrayList<>(enemies);
        }

        for (Enemy enemy : copy) {
            if (enemy.image != null && !enemy.isDead()) {
                int dx = (int) enemy.centerX - location.x;
                int dy = (int) enemy.centerY - location.y;
                double distance = Math.sqrt((dx * dx) + (dy * dy));

                if (distance < (enemy.scaledWidth / 2 + radiusOffset)) {
                    enemy.takeDamage(true, damage);
                    return true;
                }
            }
        }

        return false;
    }

    public void clearSpawned() {
        if (spawned != null) {
            synchronized (spawned) {
                spawned.clear();
            }
        }
    }

    public void clearRemoved() {
        if (removed != null) {
            synchronized (removed) {
                removed.clear();
            }
        }
    }
}
