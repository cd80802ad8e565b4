/*
 * Base for a route: its tier, an ordered list of sectors, the sector in play, and a revision
 * value.
 */
package galaxy;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class SectorRoute implements Serializable {

    public byte tier;
    public ArrayList<Planet> sectors;

    public Planet currentSector;

    public long revision;

    /**
     * Takes a list index into sectors, not a Planet id.
     */
    public abstract boolean isUnlocked(int id);

    public SectorRoute() {
        sectors  = new ArrayList<Planet>();
    }
}
