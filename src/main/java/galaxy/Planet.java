/*
 * Serializable record for one sector: its id, level type, tier, owner, results and colonized flag.
 * The constructor picks a random name for unowned sectors. The getters map the type to an icon
 * drawable and an enemy flag, the owner to a display name, and the tier to a star count.
 */
package galaxy;

import android.content.Context;

import com.miladex.galaxyfederationforces.R;

import java.io.Serializable;

import display.GameDatabase;

public class Planet implements Serializable {
    public int id;
    public byte type;
    public byte tier;
    public String name;

    public int score, asteroidsDestroyed, ringsCollected, enemiesDestroyed;

    public boolean colonized;

    public byte owner; //0 gets a random sector name, 1 is Mars, 2 is Earth
    public long timestamp;

    /**
     * Leaves every field at its default, so owner is 0 and name is null, and getDisplayName then
     * returns null.
     */
    public Planet() {

    }

    public Planet(int id, byte type, byte tier, byte owner) {
        this.id = id;
        this.type = type;
        this.tier = tier;
        colonized = false; //Indicates if the player coloinzed the planet or not
        this.owner = owner;

        // Owned sectors (owner 1 or 2) keep name null and take their name from string resources
        // instead.
        if(owner == 0) {
            GameDatabase database = GameDatabase.getInstance();
            int pos = database.randomInt(0, 7);
            // Eight names, indexes 0 to 7, matching the bounds passed to randomInt.
            String[] names = {"Sector 675-B", "Andromeda, Sector 25-R", "Sector 22545-A", "Sector X25", "Ganymede", "Titan", "Sector 7777-FF7", "Midgar 7"};
            name = names[pos];
        }
    }

    public int getIconResource() {
        // Types 0 to 6 each map to a drawable; any other type returns -1, which is not a drawable
        // id.
        switch(type) {
            case 0:
                return R.drawable.button_asteroids;
            case 1:
                return R.drawable.button_rings;
            case 2:
                return R.drawable.button_space_battle;
            case 3:
                return R.drawable.button_enemy2;
            case 4:
                return R.drawable.button_enemy3;
            case 5:
                return R.drawable.button_enemy4;
            case 6:
                return R.drawable.button_enemy5;
        }
        return -1;
    }

    public String getDisplayName(Context context) {
        // Owners 1 and 2 read localized strings through the given Context; any other owner returns
        // the name chosen at construction.
        switch(owner) {
            case 1:
                return context.getString(R.string.mars);
            case 2:
                return context.getString(R.string.earth);
        }
        return name;
    }

    /**
     * Rating shown before departure: one star per tier, 1 to 5.
     */
    public int getStars() {
        return tier + 1;
    }

    /**
     * Types 3 to 6 are the enemy levels, the same types that map to the enemy icons in
     * getIconResource.
     */
    public boolean isEnemy() {
        switch(type) {
            case 3:
            case 4:
            case 5:
            case 6:
                return true;
            default:
                return false;
        }
    }
}
