package l3;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Play Games leaderboards client: c(id, score) submits a score; the last score
 * given for each leaderboard id is kept in scores.
 */
public class d_2 extends h2.c_2 implements v2.f_2 {
    public static final Map<String, Long> scores = new LinkedHashMap<>();

    public final void c(String leaderboardId, long score) {
        scores.put(leaderboardId, score);
    }
}
