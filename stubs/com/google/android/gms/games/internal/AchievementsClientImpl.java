package com.google.android.gms.games.internal;

import com.google.android.gms.common.api.GoogleApi;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the Play Games achievements client: unlock(id) unlocks an achievement; the unlocked
 * ids are kept in unlocked.
 */
public class AchievementsClientImpl extends GoogleApi {
    public static final Set<String> unlocked = new LinkedHashSet<>();

    public final void unlock(String achievementId) {
        unlocked.add(achievementId);
    }
}
