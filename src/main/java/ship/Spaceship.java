package ship;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.Serializable;

import animation.SpriteManager;
import display.GameDatabase;
import ships.ShipCallback;

/**
 * The player's ship. A model (Spaceship1 to Spaceship4) gives its type, images, name, shield
 * points per defense level and the components it comes with; the session's upgrades add the bought
 * ones. Components: 0 torpedo, 1 dual laser, 2 proton laser (attack), 3-5 shield 1-3 (defense),
 * 6-8 engine 1-3 (speed). Each line's level is 2 plus its installed components, so 2 to 5.
 */
public abstract class Spaceship implements Serializable {
    /** Model, 0 to 3. */
    public byte type;
    /** Shield points per defense level; the defense bars have five times this as maximum. */
    public int baseDefense;
    public int attackLevel;
    public int defenseLevel;
    /** Also how far the joystick steers. */
    public int speedLevel;
    /** Shield points left; a hit at 0 ends the game. */
    public int life;
    /** The model's own components. */
    public boolean[] builtIn = new boolean[9];
    /** The session's bought components (the same array as the session's). */
    public boolean[] upgrades;

    /** Play time in ms charged since the last energy pulse; the pulse is ready above maxEnergy. */
    public long energy;
    public long maxEnergy = 60000L;

    /** 0 aims where the screen is touched, 1 fires at the crosshair with the fire button. */
    public byte shootMode;
    /** 0 guided laser, 1 torpedo, 2 double laser, 3 proton laser: the sprite types spawned. */
    public byte weapon;
    /** Set to 1 and 0 at each mission start. */
    public int state;
    public int phase;
    /** Where the current shots go, while the finger or fire button is down. */
    public transient AimTarget aimTarget;
    public transient ShipCallback callback;
    /** Fires the next shot while the aim is held, on the screen's thread. */
    private transient Handler fireHandler;

    /** Time between two shots while the finger or the fire button is held. */
    public static final long FIRE_INTERVAL_MS = 150;

    public Spaceship(byte type, int baseDefense, boolean[] upgrades, int... builtIn) {
        this.type = type;
        this.baseDefense = baseDefense;
        this.upgrades = upgrades;
        for (int component : builtIn) {
            this.builtIn[component] = true;
        }
        attackLevel = 2;
        defenseLevel = 2;
        speedLevel = 2;
        for (int i = 0; i < 9; i++) {
            if (isPurchased(i)) {
                raiseLevel(i);
            }
        }
        life = maxDefense();
    }

    public abstract int imageResource();

    public abstract int nameResource();

    public abstract int getCockpitResource();

    public boolean isPurchased(int component) {
        return builtIn[component] || upgrades[component];
    }

    /** Installs a bought component, raising its line's level. */
    public void purchase(int component) {
        upgrades[component] = true;
        raiseLevel(component);
    }

    private void raiseLevel(int component) {
        if (component < 3) {
            attackLevel++;
        } else if (component < 6) {
            defenseLevel++;
        } else {
            speedLevel++;
        }
    }

    public int maxDefense() {
        return baseDefense * defenseLevel;
    }

    public void repairDefense() {
        life = maxDefense();
    }

    /**
     * Fires the selected weapon from the bottom centre of the screen at the point, and again every
     * FIRE_INTERVAL_MS at wherever aimTarget is then, until endAim or stop; the proton laser stands
     * from the bottom edge under the point until endAim.
     */
    public void beginAim(float x, float y) {
        if (fireHandler == null) {
            fireHandler = new Handler(Looper.getMainLooper());
        }
        fireHandler.removeCallbacksAndMessages(null);
        aimTarget = new AimTarget(x, y);
        fire();
    }

    private void fire() {
        AimTarget target = aimTarget;
        if (target == null) {
            return;
        }
        Context context = callback.activity;
        float gunX = weapon == 3 ? target.x : GameDatabase.getInstance().getLongSide(context) / 2f;
        float gunY = GameDatabase.getInstance().getShortSide(context);
        SpriteManager.getInstance().spawn(context, weapon, gunX, gunY, target.x, target.y);
        if (weapon != 3) {
            fireHandler.postDelayed(this::fire, FIRE_INTERVAL_MS);
        }
    }

    public void endAim() {
        stop();
        if (weapon == 3) {
            SpriteManager.getInstance().animateOut();
        }
    }

    /** Drops the aim and its coming shots when the game pauses or ends. */
    public void stop() {
        aimTarget = null;
        if (fireHandler != null) {
            fireHandler.removeCallbacksAndMessages(null);
        }
    }
}
