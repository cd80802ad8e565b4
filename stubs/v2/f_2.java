package v2;

/**
 * Stand-in for the Play Games LeaderboardsClient type.
 */
public interface f_2 {
}
