/*
 * Ship model 2, with 5 shield points per defense level and its own image, name and cockpit
 * resources.
 */
package ship;

import com.miladex.galaxyfederationforces.R;

/**
 * Ship model 3, defense: torpedo and shields 1 and 2.
 */
public class Spaceship3 extends Spaceship {

    public Spaceship3(boolean[] upgrades) {
        // Components 0, 3 and 4 give attack 3, defense 4 and speed 2, so with no upgrades life
        // starts at 5 times 4, which is 20.
        super((byte) 2, 5, upgrades, 0, 3, 4);
    }

    @Override
    public int imageResource() {
        return R.drawable.spaceship3;
    }

    @Override
    public int nameResource() {
        return R.string.spaceship3_name;
    }

    @Override
    public int getCockpitResource() {
        return R.drawable.cockpit3;
    }
}
