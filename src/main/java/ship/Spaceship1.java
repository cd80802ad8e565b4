/*
 * Ship model 0, with 4 shield points per defense level and its own image, name and cockpit
 * resources.
 */
package ship;

import com.miladex.galaxyfederationforces.R;

/**
 * Ship model 1, balanced: torpedo, shield 1 and engine 1.
 */
public class Spaceship1 extends Spaceship {

    public Spaceship1(boolean[] upgrades) {
        // Components 0, 3 and 6 lift every line to 3, so with no upgrades life starts at 4 times
        // 3, which is 12.
        super((byte) 0, 4, upgrades, 0, 3, 6);
    }

    @Override
    public int imageResource() {
        return R.drawable.spaceship1;
    }

    @Override
    public int nameResource() {
        return R.string.spaceship1_name;
    }

    @Override
    public int getCockpitResource() {
        return R.drawable.cockpit1;
    }
}
