/*
 * Builds the second route's fourteen sectors, ids 15 to 28 at planet tiers 2 to 4, and decides
 * which of them may be entered. Its first sector depends on the primary route, read through
 * GameState's session, so that session must be set before isUnlocked is called. The remaining
 * sectors unlock from earlier sectors of this route.
 */
package galaxy;

import game.GameState;

public class SecondaryRoute extends SectorRoute {

    public SecondaryRoute() {
        // Route tier, separate from the tier passed to each planet.
        tier = 1;

        Planet p0 = new Planet(15, (byte)2, (byte)2, (byte)0);
        Planet p1 = new Planet(16, (byte)0, (byte)3, (byte)0);
        Planet p2 = new Planet(17, (byte)1, (byte)3, (byte)0);
        Planet p3 = new Planet(18, (byte)0, (byte)3, (byte)0);
        Planet p4 = new Planet(19, (byte)2, (byte)3, (byte)0);
        Planet p5 = new Planet(20, (byte)2, (byte)3, (byte)0);
        Planet p6 = new Planet(21, (byte)0, (byte)4, (byte)0);
        Planet p7 = new Planet(22, (byte)1, (byte)4, (byte)0);
        Planet p8 = new Planet(23, (byte)2, (byte)4, (byte)0);
        Planet p9 = new Planet(24, (byte)0, (byte)4, (byte)0);
        Planet p10 = new Planet(25, (byte)5, (byte)4, (byte)0);
        // The last three sectors are owned, two by owner 1 and the final one by owner 2, so they
        // show resource names rather than random ones.
        Planet p11 = new Planet(26, (byte)2, (byte)4, (byte)1);
        Planet p12 = new Planet(27, (byte)2, (byte)4, (byte)1);
        Planet p13 = new Planet(28, (byte)6, (byte)4, (byte)2);

        sectors.add(p0);
        sectors.add(p1);
        sectors.add(p2);
        sectors.add(p3);
        sectors.add(p4);
        sectors.add(p5);
        sectors.add(p6);
        sectors.add(p7);
        sectors.add(p8);
        sectors.add(p9);
        sectors.add(p10);
        sectors.add(p11);
        sectors.add(p12);
        sectors.add(p13);
    }
    @Override
    public boolean isUnlocked(int id) {
        if(id == 0) {
            // The primary route's last index is 13 because it has fourteen sectors.
            return GameState.getInstance().session.primaryRoute.sectors.get(GameState.getInstance().session.primaryRoute.sectors.size() - 1).colonized; //Unlocked once the last sector of the primary route is colonized
        } else if(id == 2 || id == 7 || id == 3 || id == 8) //These are unlocked by the sector two places back
            return sectors.get(id-2).colonized;

        return sectors.get(id-1).colonized;
    }

}
