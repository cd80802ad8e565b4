/*
 * Builds the first route's fixed fourteen sectors at route tier 0 and decides which of them may be
 * entered. Sector ids run 1 to 14, while isUnlocked takes a list index from 0 to 13. Each sector
 * is unlocked by colonizing an earlier one, so the list order is the unlock order.
 */
package galaxy;

public class FederationRoute extends SectorRoute {

    public FederationRoute() {
        tier = 0;

        // Arguments are id, level type, tier and owner; owner 0 makes each sector draw a random
        // name from GameDatabase.
        Planet p0 = new Planet(1, (byte)0, (byte)0, (byte)0);
        Planet p1 = new Planet(2, (byte)2, (byte)0, (byte)0);
        Planet p2 = new Planet(3, (byte)0, (byte)1, (byte)0);
        Planet p3 = new Planet(4, (byte)1, (byte)1, (byte)0);
        Planet p4 = new Planet(5, (byte)0, (byte)1, (byte)0);
        Planet p5 = new Planet(6, (byte)0, (byte)1, (byte)0);
        Planet p6 = new Planet(7, (byte)3, (byte)1, (byte)0);
        Planet p7 = new Planet(8, (byte)0, (byte)2, (byte)0);
        Planet p8 = new Planet(9, (byte)1, (byte)2, (byte)0);
        Planet p9 = new Planet(10, (byte)2, (byte)2, (byte)0);
        Planet p10 = new Planet(11, (byte)0, (byte)2, (byte)0);
        Planet p11 = new Planet(12, (byte)0, (byte)3, (byte)0);
        Planet p12 = new Planet(13, (byte)2, (byte)3, (byte)0);
        Planet p13 = new Planet(14, (byte)4, (byte)3, (byte)0);

        // Insertion order sets the list index that isUnlocked uses.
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
        // Index 0 is always open. Colonizing index 1 unlocks both 2 and 3, index 2 then unlocks 4,
        // and index 3 unlocks nothing further, because 4 reads index 2 and 5 reads index 4.
        if(id == 0)
            return true;

        if(id == 3 || id == 8 || id == 4 || id == 9) //These are unlocked by the sector two places back
            return sectors.get(id-2).colonized;

        // Reads the previous index; the largest index, 13, reads index 12.
        return sectors.get(id-1).colonized;
    }
}
