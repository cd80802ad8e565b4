package fleet;

/**
 * An enemy ship drawn by the star-field background. The end of the game intro gives every one of
 * them a full shield.
 */
public class EnemyShip {
    public boolean shieldEnabled;
    public int shieldLevel;
}
