package com.google.android.gms.games.internal;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.games.LeaderboardsClient;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Play Games leaderboards client: submitScore(id, score) submits a score; the
 * last score given for each leaderboard id is kept in scores.
 */
public class LeaderboardsClientImpl extends GoogleApi implements LeaderboardsClient {
    public static final Map<String, Long> scores = new LinkedHashMap<>();

    public final void submitScore(String leaderboardId, long score) {
        scores.put(leaderboardId, score);
    }
}
