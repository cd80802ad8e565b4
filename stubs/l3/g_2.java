package l3;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the Play Games achievements client: c(id) unlocks an achievement; the unlocked
 * ids are kept in unlocked.
 */
public class g_2 extends h2.c_2 {
    public static final Set<String> unlocked = new LinkedHashSet<>();

    public final void c(String achievementId) {
        unlocked.add(achievementId);
    }
}
