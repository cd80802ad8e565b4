/*
 * Checks SyncedSchedule in three roles. Over an array of Schedulable parts it reports the earliest
 * pending time and advances the parts. Over a LockHolder it stores a ResultHolder's result and
 * unlocks. Over a SpongeState it permutes the state's long words in place. Part is a deque-backed
 * fake whose times let the schedule's choices be traced exactly.
 */
package crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

import org.junit.Test;

public class SyncedScheduleTest {

    /** A part with a queue of pending times; advancing pops the earliest one if it is due. */
    private static final class Part implements Schedulable {
        final Deque<Long> times = new ArrayDeque<>();

        Part(Long... times) {
            this.times.addAll(Arrays.asList(times));
        }

        @Override
        public long minTime() {
            return times.isEmpty() ? Long.MIN_VALUE : times.peekFirst();
        }

        @Override
        public boolean advanceTo(long time) {
            // A single call pops at most one time, and only if it is due (at or before the given
            // time). Part(10, 15) therefore needs two calls to empty at time 20.
            if (times.isEmpty() || times.peekFirst() > time) return false;
            times.pollFirst();
            return true;
        }
    }

    @Test
    public void minTimeAndAdvanceToOverParts() {
        // The parts report MIN_VALUE, 40 and 25, and the result is 25. This shows that empty parts
        // are skipped rather than winning the minimum. With only empty parts, or no parts at all,
        // the result is MIN_VALUE.
        assertEquals(25, new SyncedSchedule(new Schedulable[] {new Part(), new Part(40L), new Part(25L)}).minTime());
        assertEquals(Long.MIN_VALUE, new SyncedSchedule(new Schedulable[] {new Part(), new Part()}).minTime());
        assertEquals(Long.MIN_VALUE, new SyncedSchedule(new Schedulable[0]).minTime());

        Part a = new Part(10L);
        Part b = new Part(10L, 15L);
        Part c = new Part(30L);
        SyncedSchedule schedule = new SyncedSchedule(new Schedulable[] {a, b, c});

        // At 5 nothing is due, since the earliest time is 10, so the result is false. At 20 the
        // schedule pops a's 10 and both of b's times, 10 and 15. b is empty after one call, so the
        // schedule must keep advancing parts while any has something due. Only c's 30 remains,
        // which is why minTime is 30, and at 40 every part is empty, so the result is false.
        assertFalse(schedule.advanceTo(5));
        assertTrue(schedule.advanceTo(20));
        assertTrue(a.times.isEmpty());
        assertTrue(b.times.isEmpty());
        assertEquals(30, schedule.minTime());
        assertTrue(schedule.advanceTo(30));
        assertFalse(schedule.advanceTo(40));
    }

    @Test
    public void completeAndUnlockOverAHolder() {
        LockHolder lock = new LockHolder();
        SyncedSchedule schedule = new SyncedSchedule(lock);
        ResultHolder result = new ResultHolder("done");

        // complete is called before unlock. Afterwards the lock holds "done", the ResultHolder has
        // one permit available, and get returns the LockHolder itself.
        schedule.complete(result);
        schedule.unlock();

        assertEquals("done", lock.result);
        assertEquals(1, result.availablePermits());
        assertSame(lock, schedule.get());
        // Both roles are checked by cast. A non-ResultHolder argument to complete, or unlock on a
        // schedule built over parts, throws ClassCastException.
        try {
            schedule.complete("not a holder");
            fail("complete needs a ResultHolder");
        } catch (ClassCastException expected) {
        }
        try {
            new SyncedSchedule(new Schedulable[0]).unlock();
            fail("unlock needs the lock role");
        } catch (ClassCastException expected) {
        }
    }

    /**
     * Reads every public field of SpongeState by reflection as a long, so the state can be
     * compared as a whole.
     */
    private static long[] words(SpongeState state) throws IllegalAccessException {
        java.lang.reflect.Field[] fields = SpongeState.class.getFields();
        long[] words = new long[fields.length];
        for (int i = 0; i < fields.length; i++) words[i] = fields[i].getLong(state);
        return words;
    }

    @Test
    public void permuteRewritesTheStateInPlace() throws IllegalAccessException {
        SpongeState state = new SpongeState();
        SpongeState same = new SpongeState();
        for (SpongeState s : new SpongeState[] {state, same}) {
            // Both states get the same four words and are otherwise fresh, so they start out
            // equal.
            s.word3 = 0x0123456789abcdefL;
            s.word27 = 0x00ff00ff00ff00ffL;
            s.word35 = 0x0f0f0f0f0f0f0f0fL;
            s.word97 = 0x5555555555555555L;
        }
        long[] before = words(state);
        // The params object is passed here, but the second schedule gets null. Equal results below
        // therefore show that params make no difference to this permute.
        SyncedSchedule schedule = new SyncedSchedule(state, new SpongeParams());

        // The byte arrays are neither read nor written.
        schedule.permute(null, null);
        new SyncedSchedule(same, null).permute(new byte[0], new byte[0]);

        // Read-only words keep their value, the state changes, and equal states give equal results.
        assertSame(state, schedule.get());
        // word3 keeps its value through the permute, while the state as a whole changes.
        assertEquals(0x0123456789abcdefL, state.word3);
        assertFalse(Arrays.equals(before, words(state)));
        assertArrayEquals(words(same), words(state));
    }
}
