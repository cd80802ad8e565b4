package galaxy;

import ship.Spaceship;
import game.GameState;

import java.io.Serializable;

public class Empire implements Serializable {
    public boolean badEnding;
    public Spaceship spaceship = null;
    /** Ship components 0-8 bought in the shop; every ship model is built from them. */
    public boolean[] upgrades = new boolean[9];

    public int completedMissions;
    public int credits;

    public long slot;
    public String label;

    public int score;
    public int asteroidsDestroyed;
    public int ringsCollected;
    public int enemiesDestroyed;

    public FederationRoute primaryRoute;
    public SecondaryRoute secondaryRoute;
    public int difficulty;

    public Empire(long slot, int difficulty) {
        this.slot = slot;
        credits = 100;

        primaryRoute = new FederationRoute();
        secondaryRoute = new SecondaryRoute();

        this.difficulty = difficulty;
    }



    public void completeMission() { //Copies the level's results into the current sector and adds them to the totals
        // currentSector is never set by the constructor, so it must be assigned before the first
        // turn.
        primaryRoute.currentSector.score = GameState.getInstance().points;
        primaryRoute.currentSector.asteroidsDestroyed = GameState.getInstance().asteroidsDestroyed;
        primaryRoute.currentSector.ringsCollected = GameState.getInstance().ringsCollected;
        primaryRoute.currentSector.enemiesDestroyed = GameState.getInstance().enemiesDestroyed;

        completedMissions++;
        score += GameState.getInstance().points;
        // Integer division: 7 points add 3 on a colonized sector and 7 on a new one.
        credits += (primaryRoute.currentSector.colonized ? GameState.getInstance().points / 2 : GameState.getInstance().points);
        asteroidsDestroyed += GameState.getInstance().asteroidsDestroyed;
        ringsCollected += GameState.getInstance().ringsCollected;
        enemiesDestroyed += GameState.getInstance().enemiesDestroyed;

        // Marked only after the credits update, so the first visit to a sector pays the full
        // points.
        primaryRoute.currentSector.colonized = true;
    }

}
