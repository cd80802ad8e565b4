package com.google.android.gms.games;

/**
 * Stand-in for the Play Games LeaderboardsClient type.
 */
public interface LeaderboardsClient {
}
