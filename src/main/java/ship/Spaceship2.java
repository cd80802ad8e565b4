/*
 * Ship model 1, with 3 shield points per defense level and its own image, name and cockpit
 * resources.
 */
package ship;

import com.miladex.galaxyfederationforces.R;

/**
 * Ship model 2, attack: torpedo, dual laser and engine 1.
 */
public class Spaceship2 extends Spaceship {

    public Spaceship2(boolean[] upgrades) {
        // Components 0, 1 and 6 give attack 4, defense 2 and speed 3, so with no upgrades life
        // starts at 3 times 2, which is 6.
        super((byte) 1, 3, upgrades, 0, 1, 6);
    }

    @Override
    public int imageResource() {
        return R.drawable.spaceship2;
    }

    @Override
    public int nameResource() {
        return R.string.spaceship2_name;
    }

    @Override
    public int getCockpitResource() {
        return R.drawable.cockpit2;
    }
}
