package game;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import enemies.EnemyRegistry;

import galaxy.Empire;
import galaxy.Planet;

import particle.RingManager;

import com.miladex.galaxyfederationforces.R;

public class GameState {

    public static GameState instance;
    public Context context;
    public Handler handler;
    public Empire session;

    // Game properties.
    public int points;
    public int asteroidsDestroyed;
    public boolean running;
    public byte gameType;
    public boolean missionCompleted;
    public boolean campaignFinished;
    /** The answer given at cinematic 6's question (yes leads to the bad ending). */
    public boolean choseYes;
    public int targetX;
    public int targetY;
    public int cursorX;
    public int cursorY;
    public int ringsCollected;
    public int enemiesDestroyed;
    public int ringStreak;
    public int pendingPoints;

    public GameState() {
    }

    /**
     * The instance is created on the first call and shared after that.
     */
    public static GameState getInstance() {
        if (instance == null) {
            instance = new GameState();
        }

        return instance;
    }

    /**
     * completedMissions goes up before the switch, so the enemy branch sees the new count. Types
     * cycle 0, 1, 2, then one of 3 to 6, then back to 0.
     */
    public void announceStart() {
        // Announce the next phase. Figure out what phase is next.
        session.completedMissions++;
        Message ms = new Message();
        Planet planet = session.primaryRoute.currentSector;

        switch (planet.type) {
            case 0:
                // Switching to rings mode.
                planet.type = 1;

                RingManager.getInstance().resetCenter();
                ms.what = 1;
                ms.obj = context.getString(R.string.game_type_rings_starting);
                handler.sendMessage(ms);
                break;

            case 1:
                // Switching to space battle mode.
                planet.type = 2;

                ms.what = 1;
                ms.obj = context.getString(R.string.game_type_space_battle_starting);
                handler.sendMessage(ms);
                break;

            case 2:
                // Switching to enemy mode.
                if (session.completedMissions < 4) {
                    planet.type = 3;
                } else if (session.completedMissions < 8) {
                    planet.type = 4;
                } else if (session.completedMissions < 12) {
                    planet.type = 5;
                } else {
                    planet.type = 6;
                }

                EnemyRegistry enemyRegistry = EnemyRegistry.getInstance();
                // Clearing the waves and the flag lets GameLoop start a fresh wave for types 3 to
                // 6.
                enemyRegistry.waves.clear();
                enemyRegistry.waveStarted = false;
                ms.what = 1;
                ms.obj = context.getString(R.string.game_type_enemy_starting);
                handler.sendMessage(ms);
                break;

            case 3:
            case 4:
            case 5:
            case 6:
                // Switching back to asteroids mode on the next tier.
                planet.type = 0;
                // Tier stops at 4, the highest tier in GameLoop's spawn-time table.
                if (planet.tier < 4) {
                    planet.tier++;
                }

                ms.what = 1;
                ms.obj = context.getString(R.string.game_type_asteroids_starting);
                handler.sendMessage(ms);
                break;
        }
    }

    public void sendLevelCompleted(int delay) {
        Message ms = new Message();
        // Message codes used here: 1 carries an announcement string, 4 a level result shown
        // after arg1 ms, and 5 a ship hit.
        ms.what = 4;
        // Integer division on colonized planets: 7 points are shown as 3.
        ms.obj = context.getString(R.string.level_completed_message, session.primaryRoute.currentSector.colonized ? (points/2) : points);
        ms.arg1 = delay;
        handler.sendMessage(ms);
    }

    public void reportShipHit() {
        handler.sendEmptyMessage(5);
    }
}
