package galaxy;

import ship.Spaceship;
import game.GameState;

import java.io.Serializable;

public class Empire implements Serializable {
    public boolean active;
    public Spaceship spaceship = null;
    /** Ship components 0-8 bought in the shop; every ship model is built from them. */
    public boolean[] upgrades = new boolean[9];

    public int turnCount;
    public int stockpile;

    public long seed;
    public String label;

    public int totalMetal;
    public int totalCrystal;
    public int totalFood;
    public int totalEnergy;

    public FederationRoute primaryRoute;
    public SecondaryRoute secondaryRoute;
    public int playerId;

    public Empire(long seed, int playerId) {
        this.seed = seed;
        stockpile = 100;

        primaryRoute = new FederationRoute();
        secondaryRoute = new SecondaryRoute();

        this.playerId = playerId;
    }



    public void advanceTurn() { //Copies the current resources into the current sector and adds them to the totals
        // currentSector is never set by the constructor, so it must be assigned before the first
        // turn.
        primaryRoute.currentSector.metal = GameState.getInstance().points;
        primaryRoute.currentSector.crystal = GameState.getInstance().asteroidsDestroyed;
        primaryRoute.currentSector.food = GameState.getInstance().ringsCollected;
        primaryRoute.currentSector.energy = GameState.getInstance().enemiesDestroyed;

        turnCount++;
        totalMetal += GameState.getInstance().points;
        // Integer division: 7 points add 3 on a colonized sector and 7 on a new one.
        stockpile += (primaryRoute.currentSector.colonized ? GameState.getInstance().points / 2 : GameState.getInstance().points);
        totalCrystal += GameState.getInstance().asteroidsDestroyed;
        totalFood += GameState.getInstance().ringsCollected;
        totalEnergy += GameState.getInstance().enemiesDestroyed;

        // Marked only after the stockpile update, so the first visit to a sector pays the full
        // points.
        primaryRoute.currentSector.colonized = true;
    }

}
