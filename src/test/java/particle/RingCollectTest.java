/*
 * Tests how RingManager scores rings, on fresh GameState and RingManager singletons wired to a
 * Robolectric activity, a handler that records each message's what code, and a session with a
 * ship. fly() queues one ring, resets it and runs 212 updates; the tests then check the pending
 * points, ring count, remove queue, ship life and streak.
 */
package particle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ship.Spaceship1;
import galaxy.Empire;
import game.GameState;

@RunWith(RobolectricTestRunner.class)
public class RingCollectTest {
    private Activity activity;
    private RingManager manager;
    private final List<Integer> messages = new ArrayList<>();

    @Before
    public void setUp() {
        GameState.instance = null;
        RingManager.instance = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameState state = GameState.getInstance();
        state.context = activity;
        // Messages are only recorded, not acted on, so a test can assert which codes the game
        // posted.
        state.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                messages.add(message.what);
            }
        };
        state.session = new Empire(1L, 0);
        state.session.spaceship = new Spaceship1(new boolean[9]);
        manager = RingManager.getInstance();
        manager.init(activity);
    }

    /** Emits one ring, resets it as the game screen does and flies it to its end. */
    private Ring fly() {
        manager.markForAddition(activity);
        Ring ring = manager.addQueue.get(0);
        manager.clearAddQueue();
        manager.resetParticle(ring);
        for (int i = 0; i < 212; i++) {
            manager.updateParticles();
        }
        return ring;
    }

    @Test
    public void ringEndingOnScreenCountsAndEveryTwentyFirstRaisesTheShield() {
        Ring ring = fly();
        GameState state = GameState.getInstance();
        assertEquals(1, state.pendingPoints);
        assertEquals(1, state.ringsCollected);
        assertTrue(manager.removeQueue.contains(ring));

        int max = state.session.spaceship.maxDefense();
        state.session.spaceship.life = max - 1;
        // With the streak at 20 and life one below the maximum, the next ring is the twenty-first,
        // expected to refill life to the maximum and reset the streak to 0.
        state.ringStreak = 20;
        manager.particles.clear();
        fly();
        // The handler runs on the main looper, so idling it delivers the posted message before
        // messages is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(max, state.session.spaceship.life);
        assertEquals(List.of(2), messages);
        assertEquals(0, state.ringStreak);
    }

    @Test
    public void ringSteeredOffScreenDoesNotCount() {
        GameState.getInstance().cursorX = 40;
        fly();
        assertEquals(0, GameState.getInstance().pendingPoints);
        assertEquals(0, GameState.getInstance().ringsCollected);
    }
}
