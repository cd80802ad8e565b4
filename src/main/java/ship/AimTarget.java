package ship;

/**
 * The point the player's ship aims at while the finger or the fire button is down. Moved by the
 * touch listener in shoot mode 0 and by the crosshair in shoot mode 1.
 */
public class AimTarget {
    public float x;
    public float y;

    public AimTarget(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
