package ships;

import com.miladex.galaxyfederationforces.activities.GameActivity;

/**
 * The ship's link back to the game screen: the screen its shots are drawn on.
 */
public class ShipCallback {
    public final GameActivity activity;

    public ShipCallback(GameActivity activity) {
        this.activity = activity;
    }
}
