/*
 * Ship model 3, with 3 shield points per defense level and its own image, name and cockpit
 * resources.
 */
package ship;

import com.miladex.galaxyfederationforces.R;

/**
 * Ship model 4, speed: torpedo and engines 1 and 2.
 */
public class Spaceship4 extends Spaceship {

    public Spaceship4(boolean[] upgrades) {
        // Components 0, 6 and 7 give attack 3, defense 2 and speed 4, so with no upgrades life
        // starts at 3 times 2, which is 6.
        super((byte) 3, 3, upgrades, 0, 6, 7);
    }

    @Override
    public int imageResource() {
        return R.drawable.spaceship4;
    }

    @Override
    public int nameResource() {
        return R.string.spaceship4_name;
    }

    @Override
    public int getCockpitResource() {
        return R.drawable.cockpit4;
    }
}
