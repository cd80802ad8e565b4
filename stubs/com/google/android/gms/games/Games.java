package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.internal.AchievementsClientImpl;
import com.google.android.gms.games.internal.LeaderboardsClientImpl;

/**
 * Stand-in for Play Games' Games: getAchievementsClient(...) gives the achievements client,
 * getLeaderboardsClient(...) the leaderboards client of the signed-in account.
 */
public final class Games {
    public static AchievementsClientImpl getAchievementsClient(Activity activity,
            GoogleSignInAccount account) {
        return new AchievementsClientImpl();
    }

    public static LeaderboardsClient getLeaderboardsClient(Activity activity,
            GoogleSignInAccount account) {
        return new LeaderboardsClientImpl();
    }
}
