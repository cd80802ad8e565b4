package galaxy;

import java.util.ArrayList;

public abstract class SectorRoute {

    public byte tier;
    public ArrayList<Planet> sectors;

    public Planet currentSector;

    public long revision;

    /**
     * id is a position in sectors; each subclass decides which earlier sectors unlock it.
     */
    public abstract boolean isUnlocked(int id);

    public SectorRoute() {
        sectors  = new ArrayList<Planet>();
    }
}
