/*
 * Wraps one object and gives it four roles, chosen by what that object is: a Schedulable[] merged
 * into a single schedule, a LockHolder whose monitor guards the delivery of results, a SpongeState
 * whose words permute mixes in place, and a plain value handed back by get. The field is final, so
 * each instance keeps one role for its whole life. No method checks which role it is in. A call
 * that does not match the role fails when its cast throws ClassCastException. Permute runs a long
 * fixed chain of AND, OR, XOR and AND-NOT steps, and many steps read words that earlier steps
 * overwrote, so their order cannot change.
 */
package crypto;

import java.util.Objects;

/**
 * Every interface method reads the single target field and casts it to the type that method needs,
 * so only the methods that fit the role given at construction will work. With a Schedulable[]
 * target, minTime and advanceTo make the array act as one Schedulable. With a LockHolder target,
 * unlock and complete synchronize on that holder. With a SpongeState target, permute rewrites its
 * words. get works in every role. The object itself keeps no other state, so two instances built
 * over the same target share everything through that target.
 */
public final class SyncedSchedule implements ResultCallback, ValueSource, Schedulable, Transforms.Permutation
{
    // Holds a SpongeState, a LockHolder or a Schedulable[], depending on the role this instance serves.
    public final Object target;

    /**
     * Builds the permute role: the given SpongeState becomes the target that every later permute
     * call casts to and rewrites. Only the state object reaches the field.
     */
    public SyncedSchedule(final SpongeState state, final SpongeParams params) {
        // The state is stored by reference, so permute's in-place updates are seen by any other
        // holder of the same SpongeState object, and changes made by them are seen by the next
        // permute.
        this.target = state;
    }

    /**
     * Takes the target as a plain Object, so the caller picks the role by what it passes: a
     * Schedulable[] for minTime and advanceTo, a LockHolder for unlock and complete, a SpongeState
     * for permute. Nothing is checked here. A null or mismatched target is accepted and only fails
     * later, at the cast or dereference inside whichever method is called first.
     */
    public SyncedSchedule(final Object target) {
        // The reference is kept as is. For an array target this means later changes to the array's
        // elements by its owner change which parts minTime and advanceTo visit.
        this.target = target;
    }

    /**
     * Returns the earliest time reported by any part, treating Long.MIN_VALUE from a part as
     * "nothing pending" and leaving it out. For example, parts reporting 40, Long.MIN_VALUE and 25
     * give 25. If every part reports Long.MIN_VALUE, or the array is empty, the result is
     * Long.MIN_VALUE, which tells callers such as advanceTo that the whole group has nothing
     * pending. Each call asks every part afresh, so the answer follows the parts' current state.
     */
    @Override
    public long minTime() {
        // Long.MAX_VALUE is the start value because any real time is less than or equal to it, so
        // the first part with a pending time always replaces it through Math.min.
        long min = Long.MAX_VALUE;
        // The cast throws ClassCastException unless the target is a Schedulable[]. A null element
        // makes part.minTime() throw NullPointerException. Parts are visited in array order,
        // though the order does not change the minimum.
        for (final Schedulable part : (Schedulable[])this.target) {
            // The part's time is read once per part into a local, so the sentinel test and the min
            // below use the same value even if the part would answer differently on a second call.
            final long time = part.minTime();
            // A part reporting Long.MIN_VALUE has nothing pending. Without this test it would
            // always win the minimum, since it is the smallest long, and hide every real time.
            if (time != Long.MIN_VALUE) {
                // The minimum is kept across parts. For example, 40 then 25 leaves min at 25, and
                // a later 30 does not change it.
                min = Math.min(min, time);
            }
        }
        // If min is still Long.MAX_VALUE, no part gave a real time, so the group reports the same
        // Long.MIN_VALUE sentinel its parts use. For example, parts all at Long.MIN_VALUE give
        // MAX_VALUE here and return MIN_VALUE. A part that truly reports Long.MAX_VALUE is folded
        // into this case too, since the two cannot be told apart.
        return (min == Long.MAX_VALUE) ? Long.MIN_VALUE : min;
    }
    
    /**
     * Repeatedly advances the parts that sit at the group's earliest pending time until a pass
     * makes no part report a change, then returns whether any pass did. Trace with parts A at 10,
     * B at 10, C at 20 and time 15: pass one finds current 10 and calls advanceTo(15) on A and B
     * but not C. If A returns true, a new pass recomputes the earliest time from the parts' new
     * states. C is only reached once it holds the earliest time. The loop ends only once the parts
     * stop reporting change or all report Long.MIN_VALUE.
     */
    @Override
    public boolean advanceTo(final long time) {
        // Collects the result across all passes, so a change made in an early pass is still
        // reported even when the final pass changes nothing.
        boolean changed = false;
        // Declared outside the do block because the while condition after the block must read the
        // value the last pass left in it.
        boolean pass;
        // A do-while is used so at least one pass always runs, and each later pass runs only if
        // the previous one changed something.
        do {
            // The earliest time is recomputed at the start of each pass, because parts advanced in
            // the previous pass may now report a later time or Long.MIN_VALUE. So the set of parts
            // treated as earliest can differ from pass to pass.
            final long current = this.minTime();
            // Long.MIN_VALUE from minTime means no part has anything pending, so there is nothing
            // left to advance in this pass or any later one.
            if (current == Long.MIN_VALUE) {
                // Returns the changes made by earlier passes, which is false if the very first
                // check found nothing pending.
                return changed;
            }
            // Reset at the start of each pass so the loop condition reflects only this pass.
            // Otherwise one early true would keep the loop running forever.
            pass = false;
            // Same cast as in minTime, so a target that is not a Schedulable[] throws
            // ClassCastException here too. The parts are walked in array order, which is the order
            // in which parts at the same time are advanced.
            for (final Schedulable part : (Schedulable[])this.target) {
            	// Each part's time is read again here, not taken from the minTime call above. A
            	// part whose time moved, through earlier advances in this same pass or otherwise,
            	// is judged by its present value.
            	final long t = part.minTime();
                // Only parts whose time equals the group's earliest time are advanced in this
                // pass. Parts at later times wait until earlier parts have moved past them. A part
                // whose time has shifted since current was computed is skipped, and if no part
                // matches, pass stays false and the loop ends.
                if (t == current) {
                    // The compound |= on booleans always evaluates its right side, so every
                    // matching part is advanced even after another part already returned true. The
                    // caller's target time is passed on, not current. No comparison of current
                    // with time is made here, so whether a part moves at all is decided by that
                    // part's own advanceTo.
                    pass |= part.advanceTo(time);
                }
            }
            // Adds this pass's result to the running total before the loop condition reads pass to
            // decide whether to run another round.
            changed |= pass;
        } while (pass);
        // Reached only when a pass ends with pass false, so the value is true if any earlier pass
        // advanced something.
        return changed;
    }
    
    /**
     * In the lock role, acquires and then releases the monitor of the LockHolder target without
     * changing any state. By Java's synchronized semantics the call waits until no other thread
     * holds that monitor, for example one still inside complete on the same holder. Monitor
     * release and acquire also make writes done under that lock visible to the caller afterwards.
     * A target that is not a LockHolder throws ClassCastException before any locking happens.
     */
    @Override
    public void unlock() {
        // Locks on the holder object itself, the same monitor complete uses, so the two methods
        // exclude each other when they share a target.
        synchronized ((LockHolder)this.target) {
            // Runs while the monitor is held. It does not modify the holder and only throws
            // NullPointerException if the target is null.
            Objects.requireNonNull(this.target);
        }
    }
    
    /**
     * Returns the target whatever the role: the Schedulable[], LockHolder, SpongeState or any
     * other object given to the constructor.
     */
    @Override
    public Object get() {
        // The reference is returned directly, so callers reach the same object the other methods
        // read and write. An array returned here, for example, is the very array minTime and
        // advanceTo iterate.
        return this.target;
    }
    
    /**
     * In the lock role, stores a delivered result into the LockHolder target and releases the
     * given holder, both under the target's monitor. The value must be a ResultHolder. The steps
     * run in a fixed order: cast, lock, null check, copy result, release. A thread in unlock or
     * another complete call on the same target cannot run between the store and the release.
     */
    @Override
    public void complete(final Object value) {
        // The cast comes before the lock, so a value of the wrong type throws ClassCastException
        // without taking the monitor or touching the target. A null value passes the cast and only
        // fails when its field is read below.
        final ResultHolder resultHolder = (ResultHolder)value;
        // The monitor is the LockHolder target itself, shared with unlock, so result deliveries to
        // one holder are serialized and waiters in unlock see the stored result once they get the
        // lock.
        synchronized ((LockHolder)this.target) {
            // Checks the target while the monitor is held. It does not change the holder, and any
            // exception it or the later steps throw exits the synchronized block, releasing the
            // monitor.
            Objects.requireNonNull(this.target);
            ((LockHolder)this.target).result = resultHolder.value;
            // Runs after the result field has been written and still inside the monitor. So
            // whatever the release step leads to happens with the result already stored, and no
            // other thread synchronizing on this target can see the holder between the two steps.
            resultHolder.release();
        }
    }
    
    // Updates the bitsliced state words in place; the byte arrays are neither read nor written.
    @Override
    public void permute(final byte[] data_in, final byte[] data_out) {
        ((SpongeState)this.target).word67 &= ~((SpongeState)this.target).word34;
        ((SpongeState)this.target).word67 ^= ((SpongeState)this.target).word139;
        ((SpongeState)this.target).word67 |= ((SpongeState)this.target).word105;
        ((SpongeState)this.target).word67 ^= ((SpongeState)this.target).word69;
        ((SpongeState)this.target).word64 ^= ((SpongeState)this.target).word67;
        ((SpongeState)this.target).word45 ^= ((SpongeState)this.target).word64;
        ((SpongeState)this.target).word114 |= ((SpongeState)this.target).word2;
        ((SpongeState)this.target).word114 ^= ((SpongeState)this.target).word94;
        ((SpongeState)this.target).word114 |= ((SpongeState)this.target).word34;
        ((SpongeState)this.target).word114 ^= ((SpongeState)this.target).word152;
        ((SpongeState)this.target).word96 ^= ((SpongeState)this.target).word114;
        ((SpongeState)this.target).word96 &= ((SpongeState)this.target).word10;
        ((SpongeState)this.target).word96 ^= ((SpongeState)this.target).word141;
        ((SpongeState)this.target).word43 ^= ((SpongeState)this.target).word96;
        ((SpongeState)this.target).word78 ^= ((SpongeState)this.target).word116;
        ((SpongeState)this.target).word30 ^= ((SpongeState)this.target).word78;
        ((SpongeState)this.target).word78 = (((SpongeState)this.target).word30 & ((SpongeState)this.target).word0);
        ((SpongeState)this.target).word116 = (((SpongeState)this.target).word62 & ~((SpongeState)this.target).word78);
        ((SpongeState)this.target).word96 = (((SpongeState)this.target).word62 & ((SpongeState)this.target).word78);
        ((SpongeState)this.target).word141 = (((SpongeState)this.target).word62 & ((SpongeState)this.target).word78);
        ((SpongeState)this.target).word141 = (((SpongeState)this.target).word54 & ~((SpongeState)this.target).word141);
        ((SpongeState)this.target).word114 = (((SpongeState)this.target).word54 & ((SpongeState)this.target).word78);
        ((SpongeState)this.target).word152 = (((SpongeState)this.target).word0 & ~((SpongeState)this.target).word78);
        ((SpongeState)this.target).word94 = (((SpongeState)this.target).word62 & ~((SpongeState)this.target).word152);
        ((SpongeState)this.target).word64 = (((SpongeState)this.target).word62 & ~((SpongeState)this.target).word152);
        ((SpongeState)this.target).word64 ^= ((SpongeState)this.target).word30;
        ((SpongeState)this.target).word67 = (((SpongeState)this.target).word62 & ~((SpongeState)this.target).word152);
        ((SpongeState)this.target).word67 ^= ((SpongeState)this.target).word78;
        ((SpongeState)this.target).word67 |= ((SpongeState)this.target).word54;
        ((SpongeState)this.target).word152 = (((SpongeState)this.target).word62 & ~((SpongeState)this.target).word152);
        ((SpongeState)this.target).word69 = (((SpongeState)this.target).word30 | ((SpongeState)this.target).word160);
        ((SpongeState)this.target).word69 ^= ((SpongeState)this.target).word163;
        ((SpongeState)this.target).word69 ^= ((SpongeState)this.target).word38;
        ((SpongeState)this.target).word139 = (((SpongeState)this.target).word108 & ~((SpongeState)this.target).word30);
        ((SpongeState)this.target).word139 &= ((SpongeState)this.target).word38;
        ((SpongeState)this.target).word139 ^= ((SpongeState)this.target).word163;
        ((SpongeState)this.target).word139 &= ~((SpongeState)this.target).word6;
        ((SpongeState)this.target).word139 ^= ((SpongeState)this.target).word69;
        ((SpongeState)this.target).word69 = (((SpongeState)this.target).word160 & ~((SpongeState)this.target).word30);
        ((SpongeState)this.target).word69 ^= ((SpongeState)this.target).word59;
        ((SpongeState)this.target).word69 &= ((SpongeState)this.target).word38;
        ((SpongeState)this.target).word97 = (((SpongeState)this.target).word30 | ((SpongeState)this.target).word0);
        ((SpongeState)this.target).word87 = (((SpongeState)this.target).word62 & ~((SpongeState)this.target).word97);
        ((SpongeState)this.target).word87 ^= ((SpongeState)this.target).word97;
        ((SpongeState)this.target).word87 = (((SpongeState)this.target).word54 & ~((SpongeState)this.target).word87);
        ((SpongeState)this.target).word111 = (((SpongeState)this.target).word62 & ((SpongeState)this.target).word97);
        ((SpongeState)this.target).word111 ^= ((SpongeState)this.target).word30;
        ((SpongeState)this.target).word114 ^= ((SpongeState)this.target).word111;
        ((SpongeState)this.target).word114 |= ((SpongeState)this.target).word38;
        ((SpongeState)this.target).word111 = (((SpongeState)this.target).word54 & ((SpongeState)this.target).word111);
        ((SpongeState)this.target).word162 = (((SpongeState)this.target).word97 | ((SpongeState)this.target).word54);
        ((SpongeState)this.target).word116 ^= ((SpongeState)this.target).word97;
        ((SpongeState)this.target).word97 = (((SpongeState)this.target).word116 ^ ((SpongeState)this.target).word54);
        ((SpongeState)this.target).word18 = (((SpongeState)this.target).word30 & ~((SpongeState)this.target).word0);
        ((SpongeState)this.target).word152 ^= ((SpongeState)this.target).word18;
        ((SpongeState)this.target).word152 = (((SpongeState)this.target).word152 & ~((SpongeState)this.target).word54);
        ((SpongeState)this.target).word152 ^= ((SpongeState)this.target).word153;
        ((SpongeState)this.target).word130 = (((SpongeState)this.target).word18 ^ ((SpongeState)this.target).word62);
        ((SpongeState)this.target).word111 ^= ((SpongeState)this.target).word130;
        ((SpongeState)this.target).word130 = (((SpongeState)this.target).word18 & ~((SpongeState)this.target).word54);
        ((SpongeState)this.target).word130 ^= ((SpongeState)this.target).word116;
        ((SpongeState)this.target).word130 |= ((SpongeState)this.target).word38;
        ((SpongeState)this.target).word96 ^= ((SpongeState)this.target).word18;
        ((SpongeState)this.target).word116 = (((SpongeState)this.target).word62 & ((SpongeState)this.target).word18);
        ((SpongeState)this.target).word116 ^= ((SpongeState)this.target).word78;
        ((SpongeState)this.target).word116 = (((SpongeState)this.target).word54 & ~((SpongeState)this.target).word116);
        ((SpongeState)this.target).word116 ^= ((SpongeState)this.target).word96;
        ((SpongeState)this.target).word116 &= ~((SpongeState)this.target).word38;
        ((SpongeState)this.target).word116 ^= ((SpongeState)this.target).word97;
        ((SpongeState)this.target).word18 = (((SpongeState)this.target).word62 & ((SpongeState)this.target).word18);
        ((SpongeState)this.target).word97 = (((SpongeState)this.target).word30 ^ ((SpongeState)this.target).word0);
        ((SpongeState)this.target).word18 ^= ((SpongeState)this.target).word97;
        ((SpongeState)this.target).word67 ^= ((SpongeState)this.target).word18;
        ((SpongeState)this.target).word67 &= ~((SpongeState)this.target).word38;
        ((SpongeState)this.target).word96 = (((SpongeState)this.target).word62 & ((SpongeState)this.target).word97);
        ((SpongeState)this.target).word96 ^= ((SpongeState)this.target).word78;
        ((SpongeState)this.target).word99 = (((SpongeState)this.target).word62 & ~((SpongeState)this.target).word97);
        ((SpongeState)this.target).word99 ^= ((SpongeState)this.target).word78;
        ((SpongeState)this.target).word78 = (((SpongeState)this.target).word60 & ~((SpongeState)this.target).word30);
        ((SpongeState)this.target).word78 ^= ((SpongeState)this.target).word60;
        ((SpongeState)this.target).word78 &= ((SpongeState)this.target).word38;
        ((SpongeState)this.target).word78 ^= ((SpongeState)this.target).word30;
        ((SpongeState)this.target).word78 &= ~((SpongeState)this.target).word6;
        ((SpongeState)this.target).word78 ^= ((SpongeState)this.target).word30;
        ((SpongeState)this.target).word78 = (((SpongeState)this.target).word14 & ~((SpongeState)this.target).word78);
        ((SpongeState)this.target).word147 = (((SpongeState)this.target).word0 & ~((SpongeState)this.target).word30);
        ((SpongeState)this.target).word144 = (((SpongeState)this.target).word62 & ((SpongeState)this.target).word147);
        ((SpongeState)this.target).word66 = (((SpongeState)this.target).word54 & ~((SpongeState)this.target).word144);
        ((SpongeState)this.target).word66 ^= ((SpongeState)this.target).word64;
        ((SpongeState)this.target).word66 |= ((SpongeState)this.target).word38;
        ((SpongeState)this.target).word66 ^= ((SpongeState)this.target).word111;
        ((SpongeState)this.target).word144 = (((SpongeState)this.target).word54 & ((SpongeState)this.target).word144);
        ((SpongeState)this.target).word144 ^= ((SpongeState)this.target).word99;
        ((SpongeState)this.target).word99 = (((SpongeState)this.target).word62 & ((SpongeState)this.target).word147);
        ((SpongeState)this.target).word99 ^= ((SpongeState)this.target).word97;
        ((SpongeState)this.target).word141 ^= ((SpongeState)this.target).word99;
        ((SpongeState)this.target).word141 |= ((SpongeState)this.target).word38;
        ((SpongeState)this.target).word99 = (((SpongeState)this.target).word62 & ((SpongeState)this.target).word147);
        ((SpongeState)this.target).word99 ^= ((SpongeState)this.target).word147;
        ((SpongeState)this.target).word99 = (((SpongeState)this.target).word54 & ((SpongeState)this.target).word99);
        ((SpongeState)this.target).word99 ^= ((SpongeState)this.target).word18;
        ((SpongeState)this.target).word130 ^= ((SpongeState)this.target).word99;
        ((SpongeState)this.target).word130 = (((SpongeState)this.target).word46 & ((SpongeState)this.target).word130);
        ((SpongeState)this.target).word130 ^= ((SpongeState)this.target).word66;
        ((SpongeState)this.target).word121 ^= ((SpongeState)this.target).word130;
        ((SpongeState)this.target).word161 |= ((SpongeState)this.target).word121;
        ((SpongeState)this.target).word76 &= ~((SpongeState)this.target).word121;
        ((SpongeState)this.target).word130 = (((SpongeState)this.target).word121 | ((SpongeState)this.target).word157);
        ((SpongeState)this.target).word66 = (((SpongeState)this.target).word54 & ((SpongeState)this.target).word147);
        ((SpongeState)this.target).word66 ^= ((SpongeState)this.target).word153;
        ((SpongeState)this.target).word66 &= ~((SpongeState)this.target).word38;
        ((SpongeState)this.target).word66 ^= ((SpongeState)this.target).word144;
        ((SpongeState)this.target).word66 = (((SpongeState)this.target).word46 & ~((SpongeState)this.target).word66);
        ((SpongeState)this.target).word66 ^= ((SpongeState)this.target).word116;
        ((SpongeState)this.target).word9 ^= ((SpongeState)this.target).word66;
        ((SpongeState)this.target).word66 = (((SpongeState)this.target).word9 & ((SpongeState)this.target).word134);
        ((SpongeState)this.target).word116 = (((SpongeState)this.target).word66 & ~((SpongeState)this.target).word115);
        ((SpongeState)this.target).word144 = (((SpongeState)this.target).word66 & ~((SpongeState)this.target).word115);
        ((SpongeState)this.target).word137 ^= ((SpongeState)this.target).word66;
        ((SpongeState)this.target).word66 = (((SpongeState)this.target).word9 & ~((SpongeState)this.target).word134);
        ((SpongeState)this.target).word153 = (((SpongeState)this.target).word66 & ~((SpongeState)this.target).word115);
        ((SpongeState)this.target).word153 ^= ((SpongeState)this.target).word66;
        ((SpongeState)this.target).word99 = (((SpongeState)this.target).word66 ^ ((SpongeState)this.target).word115);
        ((SpongeState)this.target).word18 = (((SpongeState)this.target).word89 & ~((SpongeState)this.target).word99);
        ((SpongeState)this.target).word97 = (((SpongeState)this.target).word89 & ((SpongeState)this.target).word99);
        ((SpongeState)this.target).word97 ^= ((SpongeState)this.target).word137;
        ((SpongeState)this.target).word66 = (((SpongeState)this.target).word66 & ((SpongeState)this.target).word89);
        ((SpongeState)this.target).word66 ^= ((SpongeState)this.target).word153;
        ((SpongeState)this.target).word153 = (((SpongeState)this.target).word134 ^ ((SpongeState)this.target).word9);
        ((SpongeState)this.target).word137 = (((SpongeState)this.target).word153 & ~((SpongeState)this.target).word89);
        ((SpongeState)this.target).word151 ^= ((SpongeState)this.target).word153;
        ((SpongeState)this.target).word111 = (((SpongeState)this.target).word89 & ((SpongeState)this.target).word151);
        ((SpongeState)this.target).word64 = (((SpongeState)this.target).word89 & ~((SpongeState)this.target).word151);
        ((SpongeState)this.target).word64 ^= ((SpongeState)this.target).word9;
        ((SpongeState)this.target).word74 = (((SpongeState)this.target).word134 | ((SpongeState)this.target).word9);
        ((SpongeState)this.target).word124 = (((SpongeState)this.target).word74 & ~((SpongeState)this.target).word9);
        ((SpongeState)this.target).word143 = (((SpongeState)this.target).word89 | ((SpongeState)this.target).word124);
        ((SpongeState)this.target).word143 ^= ((SpongeState)this.target).word99;
        ((SpongeState)this.target).word164 ^= ((SpongeState)this.target).word124;
        ((SpongeState)this.target).word124 = (((SpongeState)this.target).word164 & ((SpongeState)this.target).word89);
        ((SpongeState)this.target).word124 ^= ((SpongeState)this.target).word9;
        ((SpongeState)this.target).word164 &= ((SpongeState)this.target).word89;
        ((SpongeState)this.target).word116 ^= ((SpongeState)this.target).word74;
        ((SpongeState)this.target).word164 ^= ((SpongeState)this.target).word116;
        ((SpongeState)this.target).word86 = (((SpongeState)this.target).word74 ^ ((SpongeState)this.target).word86);
        ((SpongeState)this.target).word86 = (((SpongeState)this.target).word86 & ~((SpongeState)this.target).word89);
        ((SpongeState)this.target).word116 = (((SpongeState)this.target).word9 & ~((SpongeState)this.target).word115);
        ((SpongeState)this.target).word116 ^= ((SpongeState)this.target).word134;
        ((SpongeState)this.target).word116 &= ~((SpongeState)this.target).word89;
        ((SpongeState)this.target).word116 ^= ((SpongeState)this.target).word151;
        ((SpongeState)this.target).word151 = (((SpongeState)this.target).word134 & ~((SpongeState)this.target).word9);
        ((SpongeState)this.target).word144 ^= ((SpongeState)this.target).word151;
        ((SpongeState)this.target).word18 ^= ((SpongeState)this.target).word144;
        ((SpongeState)this.target).word144 = (((SpongeState)this.target).word151 & ~((SpongeState)this.target).word115);
        ((SpongeState)this.target).word144 ^= ((SpongeState)this.target).word74;
        ((SpongeState)this.target).word111 ^= ((SpongeState)this.target).word144;
        ((SpongeState)this.target).word137 ^= ((SpongeState)this.target).word144;
        ((SpongeState)this.target).word151 = (((SpongeState)this.target).word151 & ~((SpongeState)this.target).word115);
        ((SpongeState)this.target).word151 ^= ((SpongeState)this.target).word9;
        ((SpongeState)this.target).word158 ^= ((SpongeState)this.target).word151;
        ((SpongeState)this.target).word151 = (((SpongeState)this.target).word9 ^ ((SpongeState)this.target).word115);
        ((SpongeState)this.target).word151 = (((SpongeState)this.target).word89 | ((SpongeState)this.target).word151);
        ((SpongeState)this.target).word151 ^= ((SpongeState)this.target).word153;
        ((SpongeState)this.target).word94 ^= ((SpongeState)this.target).word147;
        ((SpongeState)this.target).word94 = (((SpongeState)this.target).word54 & ((SpongeState)this.target).word94);
        ((SpongeState)this.target).word94 ^= ((SpongeState)this.target).word96;
        ((SpongeState)this.target).word67 ^= ((SpongeState)this.target).word94;
        ((SpongeState)this.target).word94 = (((SpongeState)this.target).word126 ^ ((SpongeState)this.target).word30);
        ((SpongeState)this.target).word94 &= ~((SpongeState)this.target).word38;
        ((SpongeState)this.target).word94 ^= ((SpongeState)this.target).word126;
        ((SpongeState)this.target).word94 |= ((SpongeState)this.target).word6;
        ((SpongeState)this.target).word126 = (((SpongeState)this.target).word60 & ~((SpongeState)this.target).word30);
        ((SpongeState)this.target).word65 ^= ((SpongeState)this.target).word126;
        ((SpongeState)this.target).word65 |= ((SpongeState)this.target).word6;
        ((SpongeState)this.target).word96 = (((SpongeState)this.target).word126 & ((SpongeState)this.target).word38);
        ((SpongeState)this.target).word96 ^= ((SpongeState)this.target).word163;
        ((SpongeState)this.target).word96 |= ((SpongeState)this.target).word6;
        ((SpongeState)this.target).word96 ^= ((SpongeState)this.target).word126;
        ((SpongeState)this.target).word96 = (((SpongeState)this.target).word14 & ((SpongeState)this.target).word96);
        ((SpongeState)this.target).word96 ^= ((SpongeState)this.target).word139;
        ((SpongeState)this.target).word96 ^= ((SpongeState)this.target).word33;
        ((SpongeState)this.target).word164 &= ~((SpongeState)this.target).word96;
        ((SpongeState)this.target).word164 ^= ((SpongeState)this.target).word137;
        ((SpongeState)this.target).word137 = (((SpongeState)this.target).word96 & ~((SpongeState)this.target).word41);
        ((SpongeState)this.target).word139 = (((SpongeState)this.target).word57 & ((SpongeState)this.target).word137);
        ((SpongeState)this.target).word137 ^= ((SpongeState)this.target).word57;
        ((SpongeState)this.target).word13 ^= ((SpongeState)this.target).word137;
        ((SpongeState)this.target).word158 |= ((SpongeState)this.target).word96;
        ((SpongeState)this.target).word137 = (((SpongeState)this.target).word41 | ((SpongeState)this.target).word96);
        ((SpongeState)this.target).word126 = (((SpongeState)this.target).word57 & ~((SpongeState)this.target).word137);
        ((SpongeState)this.target).word126 ^= ((SpongeState)this.target).word96;
        ((SpongeState)this.target).word126 &= ((SpongeState)this.target).word3;
        ((SpongeState)this.target).word163 = (((SpongeState)this.target).word57 & ((SpongeState)this.target).word137);
        ((SpongeState)this.target).word147 = (((SpongeState)this.target).word57 & ~((SpongeState)this.target).word137);
        ((SpongeState)this.target).word153 = (((SpongeState)this.target).word3 & ~((SpongeState)this.target).word147);
        ((SpongeState)this.target).word153 ^= ((SpongeState)this.target).word128;
        ((SpongeState)this.target).word128 = (((SpongeState)this.target).word137 & ~((SpongeState)this.target).word96);
        ((SpongeState)this.target).word144 = (((SpongeState)this.target).word137 ^ ((SpongeState)this.target).word57);
        ((SpongeState)this.target).word74 = (((SpongeState)this.target).word3 | ((SpongeState)this.target).word144);
        ((SpongeState)this.target).word131 ^= ((SpongeState)this.target).word137;
        ((SpongeState)this.target).word126 ^= ((SpongeState)this.target).word131;
        ((SpongeState)this.target).word131 = (((SpongeState)this.target).word96 & ((SpongeState)this.target).word41);
        ((SpongeState)this.target).word99 = (((SpongeState)this.target).word3 | ((SpongeState)this.target).word131);
        ((SpongeState)this.target).word100 = (((SpongeState)this.target).word131 ^ ((SpongeState)this.target).word57);
        ((SpongeState)this.target).word100 ^= ((SpongeState)this.target).word3;
        ((SpongeState)this.target).word138 = (((SpongeState)this.target).word96 & ~((SpongeState)this.target).word131);
        ((SpongeState)this.target).word139 ^= ((SpongeState)this.target).word138;
        ((SpongeState)this.target).word72 ^= ((SpongeState)this.target).word138;
        ((SpongeState)this.target).word72 = (((SpongeState)this.target).word3 | ((SpongeState)this.target).word72);
        ((SpongeState)this.target).word72 ^= ((SpongeState)this.target).word57;
        ((SpongeState)this.target).word150 ^= ((SpongeState)this.target).word138;
        ((SpongeState)this.target).word138 = (((SpongeState)this.target).word3 & ~((SpongeState)this.target).word150);
        ((SpongeState)this.target).word106 = (((SpongeState)this.target).word41 ^ ((SpongeState)this.target).word96);
        ((SpongeState)this.target).word163 ^= ((SpongeState)this.target).word106;
        ((SpongeState)this.target).word163 |= ((SpongeState)this.target).word3;
        ((SpongeState)this.target).word155 = (((SpongeState)this.target).word57 & ((SpongeState)this.target).word106);
        ((SpongeState)this.target).word155 ^= ((SpongeState)this.target).word131;
        ((SpongeState)this.target).word155 &= ~((SpongeState)this.target).word3;
        ((SpongeState)this.target).word155 ^= ((SpongeState)this.target).word150;
        ((SpongeState)this.target).word150 = (((SpongeState)this.target).word57 & ((SpongeState)this.target).word106);
        ((SpongeState)this.target).word150 ^= ((SpongeState)this.target).word128;
        ((SpongeState)this.target).word150 = (((SpongeState)this.target).word3 & ~((SpongeState)this.target).word150);
        ((SpongeState)this.target).word106 = (((SpongeState)this.target).word57 & ~((SpongeState)this.target).word106);
        ((SpongeState)this.target).word106 ^= ((SpongeState)this.target).word137;
        ((SpongeState)this.target).word106 |= ((SpongeState)this.target).word3;
        ((SpongeState)this.target).word106 ^= ((SpongeState)this.target).word147;
        ((SpongeState)this.target).word79 ^= ((SpongeState)this.target).word96;
        ((SpongeState)this.target).word163 ^= ((SpongeState)this.target).word79;
        ((SpongeState)this.target).word127 ^= ((SpongeState)this.target).word79;
        ((SpongeState)this.target).word124 |= ((SpongeState)this.target).word96;
        ((SpongeState)this.target).word124 ^= ((SpongeState)this.target).word66;
        ((SpongeState)this.target).word66 = (((SpongeState)this.target).word3 & ~((SpongeState)this.target).word96);
        ((SpongeState)this.target).word66 ^= ((SpongeState)this.target).word139;
        ((SpongeState)this.target).word18 &= ~((SpongeState)this.target).word96;
        ((SpongeState)this.target).word18 ^= ((SpongeState)this.target).word97;
        ((SpongeState)this.target).word64 &= ~((SpongeState)this.target).word96;
        ((SpongeState)this.target).word64 ^= ((SpongeState)this.target).word151;
        ((SpongeState)this.target).word151 = (((SpongeState)this.target).word57 & ~((SpongeState)this.target).word96);
        ((SpongeState)this.target).word151 ^= ((SpongeState)this.target).word96;
        ((SpongeState)this.target).word150 ^= ((SpongeState)this.target).word151;
        ((SpongeState)this.target).word151 = (((SpongeState)this.target).word3 | ((SpongeState)this.target).word151);
        ((SpongeState)this.target).word111 &= ~((SpongeState)this.target).word96;
        ((SpongeState)this.target).word111 ^= ((SpongeState)this.target).word116;
        ((SpongeState)this.target).word86 |= ((SpongeState)this.target).word96;
        ((SpongeState)this.target).word86 ^= ((SpongeState)this.target).word143;
        ((SpongeState)this.target).word143 = (((SpongeState)this.target).word75 & ~((SpongeState)this.target).word30);
        ((SpongeState)this.target).word143 ^= ((SpongeState)this.target).word59;
        ((SpongeState)this.target).word59 = (((SpongeState)this.target).word143 & ((SpongeState)this.target).word38);
        ((SpongeState)this.target).word71 ^= ((SpongeState)this.target).word143;
        ((SpongeState)this.target).word143 = (((SpongeState)this.target).word108 & ~((SpongeState)this.target).word30);
        ((SpongeState)this.target).word143 ^= ((SpongeState)this.target).word160;
        ((SpongeState)this.target).word59 ^= ((SpongeState)this.target).word143;
        ((SpongeState)this.target).word59 |= ((SpongeState)this.target).word6;
        ((SpongeState)this.target).word75 &= ~((SpongeState)this.target).word30;
        ((SpongeState)this.target).word75 ^= ((SpongeState)this.target).word108;
        ((SpongeState)this.target).word75 &= ((SpongeState)this.target).word38;
        ((SpongeState)this.target).word160 = (((SpongeState)this.target).word30 ^ ((SpongeState)this.target).word62);
        ((SpongeState)this.target).word162 ^= ((SpongeState)this.target).word160;
        ((SpongeState)this.target).word141 ^= ((SpongeState)this.target).word162;
        ((SpongeState)this.target).word87 ^= ((SpongeState)this.target).word160;
        ((SpongeState)this.target).word114 ^= ((SpongeState)this.target).word87;
        ((SpongeState)this.target).word114 = (((SpongeState)this.target).word46 & ~((SpongeState)this.target).word114);
        ((SpongeState)this.target).word114 ^= ((SpongeState)this.target).word67;
        ((SpongeState)this.target).word11 ^= ((SpongeState)this.target).word114;
        ((SpongeState)this.target).word114 = (((SpongeState)this.target).word30 | ((SpongeState)this.target).word60);
        ((SpongeState)this.target).word114 ^= ((SpongeState)this.target).word92;
        ((SpongeState)this.target).word69 ^= ((SpongeState)this.target).word114;
        ((SpongeState)this.target).word75 ^= ((SpongeState)this.target).word114;
        ((SpongeState)this.target).word59 ^= ((SpongeState)this.target).word75;
        ((SpongeState)this.target).word75 = (((SpongeState)this.target).word30 | ((SpongeState)this.target).word60);
        ((SpongeState)this.target).word75 ^= ((SpongeState)this.target).word22;
        ((SpongeState)this.target).word75 &= ~((SpongeState)this.target).word38;
        ((SpongeState)this.target).word75 |= ((SpongeState)this.target).word6;
        ((SpongeState)this.target).word75 ^= ((SpongeState)this.target).word69;
        ((SpongeState)this.target).word75 = (((SpongeState)this.target).word14 & ~((SpongeState)this.target).word75);
        ((SpongeState)this.target).word69 = (((SpongeState)this.target).word30 | ((SpongeState)this.target).word108);
        ((SpongeState)this.target).word69 &= ((SpongeState)this.target).word38;
        ((SpongeState)this.target).word69 ^= ((SpongeState)this.target).word143;
        ((SpongeState)this.target).word94 ^= ((SpongeState)this.target).word69;
        ((SpongeState)this.target).word78 ^= ((SpongeState)this.target).word94;
        ((SpongeState)this.target).word29 ^= ((SpongeState)this.target).word78;
        ((SpongeState)this.target).word78 = (((SpongeState)this.target).word45 ^ ((SpongeState)this.target).word29);
        ((SpongeState)this.target).word95 |= ((SpongeState)this.target).word29;
        ((SpongeState)this.target).word95 ^= ((SpongeState)this.target).word73;
        ((SpongeState)this.target).word73 = (((SpongeState)this.target).word95 & ~((SpongeState)this.target).word121);
        ((SpongeState)this.target).word95 = (((SpongeState)this.target).word121 & ~((SpongeState)this.target).word95);
        ((SpongeState)this.target).word113 &= ~((SpongeState)this.target).word29;
        ((SpongeState)this.target).word113 ^= ((SpongeState)this.target).word110;
        ((SpongeState)this.target).word73 ^= ((SpongeState)this.target).word113;
        ((SpongeState)this.target).word34 ^= ((SpongeState)this.target).word73;
        ((SpongeState)this.target).word95 ^= ((SpongeState)this.target).word113;
        ((SpongeState)this.target).word149 ^= ((SpongeState)this.target).word95;
        ((SpongeState)this.target).word145 &= ~((SpongeState)this.target).word29;
        ((SpongeState)this.target).word145 ^= ((SpongeState)this.target).word85;
        ((SpongeState)this.target).word85 = (((SpongeState)this.target).word145 & ~((SpongeState)this.target).word121);
        ((SpongeState)this.target).word145 = (((SpongeState)this.target).word121 & ~((SpongeState)this.target).word145);
        ((SpongeState)this.target).word95 = (((SpongeState)this.target).word45 & ~((SpongeState)this.target).word29);
        ((SpongeState)this.target).word113 = (((SpongeState)this.target).word95 & ~((SpongeState)this.target).word37);
        ((SpongeState)this.target).word73 = (((SpongeState)this.target).word95 & ~((SpongeState)this.target).word37);
        ((SpongeState)this.target).word110 = (((SpongeState)this.target).word45 & ((SpongeState)this.target).word29);
        ((SpongeState)this.target).word94 = (((SpongeState)this.target).word29 & ~((SpongeState)this.target).word110);
        ((SpongeState)this.target).word69 = (((SpongeState)this.target).word37 | ((SpongeState)this.target).word94);
        ((SpongeState)this.target).word143 = (((SpongeState)this.target).word29 | ((SpongeState)this.target).word45);
        ((SpongeState)this.target).word143 &= ~((SpongeState)this.target).word29;
        ((SpongeState)this.target).word107 |= ((SpongeState)this.target).word29;
        ((SpongeState)this.target).word107 ^= ((SpongeState)this.target).word120;
        ((SpongeState)this.target).word85 ^= ((SpongeState)this.target).word107;
        ((SpongeState)this.target).word62 ^= ((SpongeState)this.target).word85;
        ((SpongeState)this.target).word145 ^= ((SpongeState)this.target).word107;
        ((SpongeState)this.target).word52 ^= ((SpongeState)this.target).word145;
        ((SpongeState)this.target).word145 = (((SpongeState)this.target).word29 & ~((SpongeState)this.target).word45);
        ((SpongeState)this.target).word122 ^= ((SpongeState)this.target).word30;
        ((SpongeState)this.target).word68 ^= ((SpongeState)this.target).word122;
        ((SpongeState)this.target).word68 &= ~((SpongeState)this.target).word38;
        ((SpongeState)this.target).word68 ^= ((SpongeState)this.target).word152;
        ((SpongeState)this.target).word68 = (((SpongeState)this.target).word46 & ((SpongeState)this.target).word68);
        ((SpongeState)this.target).word68 ^= ((SpongeState)this.target).word141;
        ((SpongeState)this.target).word61 ^= ((SpongeState)this.target).word68;
        ((SpongeState)this.target).word68 = (((SpongeState)this.target).word31 | ((SpongeState)this.target).word61);
        ((SpongeState)this.target).word141 = (((SpongeState)this.target).word15 & ~((SpongeState)this.target).word61);
        ((SpongeState)this.target).word152 = (((SpongeState)this.target).word15 & ~((SpongeState)this.target).word61);
        ((SpongeState)this.target).word122 = (((SpongeState)this.target).word15 & ((SpongeState)this.target).word61);
        ((SpongeState)this.target).word122 = (((SpongeState)this.target).word31 & ~((SpongeState)this.target).word122);
        ((SpongeState)this.target).word133 ^= ((SpongeState)this.target).word61;
        ((SpongeState)this.target).word107 = (((SpongeState)this.target).word61 & ~((SpongeState)this.target).word23);
        ((SpongeState)this.target).word85 = (((SpongeState)this.target).word15 & ((SpongeState)this.target).word107);
        ((SpongeState)this.target).word120 = (((SpongeState)this.target).word61 & ~((SpongeState)this.target).word107);
        ((SpongeState)this.target).word114 = (((SpongeState)this.target).word31 & ~((SpongeState)this.target).word120);
        ((SpongeState)this.target).word92 = (((SpongeState)this.target).word15 & ~((SpongeState)this.target).word107);
        ((SpongeState)this.target).word92 ^= ((SpongeState)this.target).word107;
        ((SpongeState)this.target).word67 = (((SpongeState)this.target).word61 & ((SpongeState)this.target).word23);
        ((SpongeState)this.target).word87 = (((SpongeState)this.target).word67 ^ ((SpongeState)this.target).word15);
        ((SpongeState)this.target).word68 ^= ((SpongeState)this.target).word87;
        ((SpongeState)this.target).word87 = (((SpongeState)this.target).word87 & ((SpongeState)this.target).word31);
        ((SpongeState)this.target).word160 = (((SpongeState)this.target).word15 & ((SpongeState)this.target).word61);
        ((SpongeState)this.target).word162 = (((SpongeState)this.target).word15 & ~((SpongeState)this.target).word61);
        ((SpongeState)this.target).word162 = (((SpongeState)this.target).word162 & ((SpongeState)this.target).word31);
        ((SpongeState)this.target).word162 ^= ((SpongeState)this.target).word140;
        ((SpongeState)this.target).word162 = (((SpongeState)this.target).word7 & ~((SpongeState)this.target).word162);
        ((SpongeState)this.target).word140 = (((SpongeState)this.target).word15 & ~((SpongeState)this.target).word61);
        ((SpongeState)this.target).word140 ^= ((SpongeState)this.target).word107;
        ((SpongeState)this.target).word107 = (((SpongeState)this.target).word15 & ((SpongeState)this.target).word61);
        ((SpongeState)this.target).word107 ^= ((SpongeState)this.target).word67;
        ((SpongeState)this.target).word116 = (((SpongeState)this.target).word107 & ((SpongeState)this.target).word31);
        ((SpongeState)this.target).word97 = (((SpongeState)this.target).word107 & ~((SpongeState)this.target).word31);
        ((SpongeState)this.target).word97 ^= ((SpongeState)this.target).word107;
        ((SpongeState)this.target).word97 = (((SpongeState)this.target).word7 & ((SpongeState)this.target).word97);
        ((SpongeState)this.target).word97 = (((SpongeState)this.target).word39 | ((SpongeState)this.target).word97);
        ((SpongeState)this.target).word107 = (((SpongeState)this.target).word15 & ((SpongeState)this.target).word61);
        ((SpongeState)this.target).word139 = (((SpongeState)this.target).word15 & ~((SpongeState)this.target).word61);
        ((SpongeState)this.target).word139 ^= ((SpongeState)this.target).word67;
        ((SpongeState)this.target).word139 = (((SpongeState)this.target).word139 & ((SpongeState)this.target).word31);
        ((SpongeState)this.target).word139 ^= ((SpongeState)this.target).word133;
        ((SpongeState)this.target).word139 = (((SpongeState)this.target).word7 & ((SpongeState)this.target).word139);
        ((SpongeState)this.target).word133 = (((SpongeState)this.target).word23 ^ ((SpongeState)this.target).word61);
        ((SpongeState)this.target).word107 ^= ((SpongeState)this.target).word133;
        ((SpongeState)this.target).word107 = (((SpongeState)this.target).word107 & ~((SpongeState)this.target).word31);
        ((SpongeState)this.target).word107 ^= ((SpongeState)this.target).word140;
        ((SpongeState)this.target).word67 = (((SpongeState)this.target).word15 & ~((SpongeState)this.target).word133);
        ((SpongeState)this.target).word67 = (((SpongeState)this.target).word67 & ((SpongeState)this.target).word31);
        ((SpongeState)this.target).word141 ^= ((SpongeState)this.target).word133;
        ((SpongeState)this.target).word116 ^= ((SpongeState)this.target).word141;
        ((SpongeState)this.target).word116 = (((SpongeState)this.target).word7 & ((SpongeState)this.target).word116);
        ((SpongeState)this.target).word116 ^= ((SpongeState)this.target).word68;
        ((SpongeState)this.target).word87 ^= ((SpongeState)this.target).word133;
        ((SpongeState)this.target).word136 ^= ((SpongeState)this.target).word87;
        ((SpongeState)this.target).word87 = (((SpongeState)this.target).word61 & ~((SpongeState)this.target).word110);
        ((SpongeState)this.target).word133 = (((SpongeState)this.target).word23 & ~((SpongeState)this.target).word61);
        ((SpongeState)this.target).word68 = (((SpongeState)this.target).word31 & ~((SpongeState)this.target).word133);
        ((SpongeState)this.target).word68 ^= ((SpongeState)this.target).word140;
        ((SpongeState)this.target).word68 = (((SpongeState)this.target).word7 & ((SpongeState)this.target).word68);
        ((SpongeState)this.target).word152 ^= ((SpongeState)this.target).word133;
        ((SpongeState)this.target).word140 = (((SpongeState)this.target).word31 & ~((SpongeState)this.target).word152);
        ((SpongeState)this.target).word140 ^= ((SpongeState)this.target).word120;
        ((SpongeState)this.target).word68 ^= ((SpongeState)this.target).word140;
        ((SpongeState)this.target).word68 &= ~((SpongeState)this.target).word39;
        ((SpongeState)this.target).word68 ^= ((SpongeState)this.target).word116;
        ((SpongeState)this.target).word50 ^= ((SpongeState)this.target).word68;
        ((SpongeState)this.target).word152 = (((SpongeState)this.target).word31 & ~((SpongeState)this.target).word152);
        ((SpongeState)this.target).word152 ^= ((SpongeState)this.target).word92;
        ((SpongeState)this.target).word162 ^= ((SpongeState)this.target).word152;
        ((SpongeState)this.target).word152 = (((SpongeState)this.target).word133 | ((SpongeState)this.target).word61);
        ((SpongeState)this.target).word160 ^= ((SpongeState)this.target).word152;
        ((SpongeState)this.target).word122 ^= ((SpongeState)this.target).word160;
        ((SpongeState)this.target).word122 = (((SpongeState)this.target).word7 & ((SpongeState)this.target).word122);
        ((SpongeState)this.target).word122 ^= ((SpongeState)this.target).word114;
        ((SpongeState)this.target).word122 |= ((SpongeState)this.target).word39;
        ((SpongeState)this.target).word122 ^= ((SpongeState)this.target).word136;
        ((SpongeState)this.target).word122 ^= ((SpongeState)this.target).word28;
        ((SpongeState)this.target).word85 ^= ((SpongeState)this.target).word152;
        ((SpongeState)this.target).word67 ^= ((SpongeState)this.target).word85;
        ((SpongeState)this.target).word139 ^= ((SpongeState)this.target).word67;
        ((SpongeState)this.target).word139 &= ~((SpongeState)this.target).word39;
        ((SpongeState)this.target).word139 ^= ((SpongeState)this.target).word162;
        ((SpongeState)this.target).word54 ^= ((SpongeState)this.target).word139;
        ((SpongeState)this.target).word139 = (((SpongeState)this.target).word15 & ((SpongeState)this.target).word133);
        ((SpongeState)this.target).word139 ^= ((SpongeState)this.target).word133;
        ((SpongeState)this.target).word139 = (((SpongeState)this.target).word7 & ~((SpongeState)this.target).word139);
        ((SpongeState)this.target).word139 ^= ((SpongeState)this.target).word107;
        ((SpongeState)this.target).word97 ^= ((SpongeState)this.target).word139;
        ((SpongeState)this.target).word32 ^= ((SpongeState)this.target).word97;
        ((SpongeState)this.target).word108 &= ~((SpongeState)this.target).word30;
        ((SpongeState)this.target).word108 ^= ((SpongeState)this.target).word60;
        ((SpongeState)this.target).word108 &= ((SpongeState)this.target).word38;
        ((SpongeState)this.target).word108 |= ((SpongeState)this.target).word6;
        ((SpongeState)this.target).word108 ^= ((SpongeState)this.target).word71;
        ((SpongeState)this.target).word75 ^= ((SpongeState)this.target).word108;
        ((SpongeState)this.target).word55 ^= ((SpongeState)this.target).word75;
        ((SpongeState)this.target).word48 &= ~((SpongeState)this.target).word55;
        ((SpongeState)this.target).word91 = (((SpongeState)this.target).word55 & ~((SpongeState)this.target).word91);
        ((SpongeState)this.target).word75 = (((SpongeState)this.target).word30 | ((SpongeState)this.target).word60);
        ((SpongeState)this.target).word75 = (((SpongeState)this.target).word38 & ~((SpongeState)this.target).word75);
        ((SpongeState)this.target).word65 ^= ((SpongeState)this.target).word75;
        ((SpongeState)this.target).word65 = (((SpongeState)this.target).word14 & ((SpongeState)this.target).word65);
        ((SpongeState)this.target).word65 ^= ((SpongeState)this.target).word59;
        ((SpongeState)this.target).word51 ^= ((SpongeState)this.target).word65;
        ((SpongeState)this.target).word142 ^= ((SpongeState)this.target).word51;
        ((SpongeState)this.target).word65 = (((SpongeState)this.target).word5 | ((SpongeState)this.target).word51);
        ((SpongeState)this.target).word59 = (((SpongeState)this.target).word27 | ((SpongeState)this.target).word65);
        ((SpongeState)this.target).word59 |= ((SpongeState)this.target).word121;
        ((SpongeState)this.target).word65 = (((SpongeState)this.target).word27 | ((SpongeState)this.target).word65);
        ((SpongeState)this.target).word75 = (((SpongeState)this.target).word51 & ~((SpongeState)this.target).word5);
        ((SpongeState)this.target).word108 = (((SpongeState)this.target).word75 & ~((SpongeState)this.target).word27);
        ((SpongeState)this.target).word71 = (((SpongeState)this.target).word75 & ~((SpongeState)this.target).word121);
        ((SpongeState)this.target).word97 = (((SpongeState)this.target).word75 ^ ((SpongeState)this.target).word27);
        ((SpongeState)this.target).word97 ^= ((SpongeState)this.target).word121;
        ((SpongeState)this.target).word139 = (((SpongeState)this.target).word51 & ~((SpongeState)this.target).word75);
        ((SpongeState)this.target).word107 = (((SpongeState)this.target).word121 | ((SpongeState)this.target).word139);
        ((SpongeState)this.target).word107 = (((SpongeState)this.target).word51 ^ ((SpongeState)this.target).word107);
        ((SpongeState)this.target).word133 = (((SpongeState)this.target).word139 ^ ((SpongeState)this.target).word27);
        ((SpongeState)this.target).word133 &= ~((SpongeState)this.target).word121;
        ((SpongeState)this.target).word133 ^= ((SpongeState)this.target).word157;
        ((SpongeState)this.target).word65 ^= ((SpongeState)this.target).word139;
        ((SpongeState)this.target).word65 &= ~((SpongeState)this.target).word121;
        ((SpongeState)this.target).word65 = (((SpongeState)this.target).word51 ^ ((SpongeState)this.target).word65);
        ((SpongeState)this.target).word139 = (((SpongeState)this.target).word75 & ~((SpongeState)this.target).word27);
        ((SpongeState)this.target).word157 = (((SpongeState)this.target).word27 | ((SpongeState)this.target).word75);
        ((SpongeState)this.target).word76 ^= ((SpongeState)this.target).word157;
        ((SpongeState)this.target).word157 = (((SpongeState)this.target).word51 & ~((SpongeState)this.target).word27);
        ((SpongeState)this.target).word162 = (((SpongeState)this.target).word51 & ((SpongeState)this.target).word5);
        ((SpongeState)this.target).word67 = (((SpongeState)this.target).word5 ^ ((SpongeState)this.target).word51);
        ((SpongeState)this.target).word85 = (((SpongeState)this.target).word67 & ~((SpongeState)this.target).word27);
        ((SpongeState)this.target).word85 ^= ((SpongeState)this.target).word162;
        ((SpongeState)this.target).word161 ^= ((SpongeState)this.target).word85;
        ((SpongeState)this.target).word85 = (((SpongeState)this.target).word67 & ~((SpongeState)this.target).word27);
        ((SpongeState)this.target).word85 ^= ((SpongeState)this.target).word75;
        ((SpongeState)this.target).word157 ^= ((SpongeState)this.target).word67;
        ((SpongeState)this.target).word157 |= ((SpongeState)this.target).word121;
        ((SpongeState)this.target).word75 = (((SpongeState)this.target).word5 & ~((SpongeState)this.target).word51);
        ((SpongeState)this.target).word162 = (((SpongeState)this.target).word27 | ((SpongeState)this.target).word75);
        ((SpongeState)this.target).word162 ^= ((SpongeState)this.target).word67;
        ((SpongeState)this.target).word157 ^= ((SpongeState)this.target).word162;
        ((SpongeState)this.target).word162 = (((SpongeState)this.target).word27 | ((SpongeState)this.target).word75);
        ((SpongeState)this.target).word162 ^= ((SpongeState)this.target).word5;
        ((SpongeState)this.target).word152 = (((SpongeState)this.target).word121 | ((SpongeState)this.target).word162);
        ((SpongeState)this.target).word71 ^= ((SpongeState)this.target).word162;
        ((SpongeState)this.target).word162 = (((SpongeState)this.target).word75 | ((SpongeState)this.target).word51);
        ((SpongeState)this.target).word136 = (((SpongeState)this.target).word162 & ~((SpongeState)this.target).word27);
        ((SpongeState)this.target).word130 ^= ((SpongeState)this.target).word136;
        ((SpongeState)this.target).word59 ^= ((SpongeState)this.target).word136;
        ((SpongeState)this.target).word136 = (((SpongeState)this.target).word162 & ~((SpongeState)this.target).word27);
        ((SpongeState)this.target).word136 ^= ((SpongeState)this.target).word51;
        ((SpongeState)this.target).word152 ^= ((SpongeState)this.target).word136;
        ((SpongeState)this.target).word136 = (((SpongeState)this.target).word162 & ~((SpongeState)this.target).word27);
        ((SpongeState)this.target).word136 ^= ((SpongeState)this.target).word67;
        ((SpongeState)this.target).word136 |= ((SpongeState)this.target).word121;
        ((SpongeState)this.target).word139 = (((SpongeState)this.target).word162 ^ ((SpongeState)this.target).word139);
        ((SpongeState)this.target).word136 ^= ((SpongeState)this.target).word139;
        ((SpongeState)this.target).word139 = (((SpongeState)this.target).word75 & ~((SpongeState)this.target).word27);
        ((SpongeState)this.target).word139 ^= ((SpongeState)this.target).word67;
        ((SpongeState)this.target).word139 |= ((SpongeState)this.target).word121;
        ((SpongeState)this.target).word139 ^= ((SpongeState)this.target).word142;
        ((SpongeState)this.target).word108 ^= ((SpongeState)this.target).word75;
        ((SpongeState)this.target).word108 ^= ((SpongeState)this.target).word121;
        ((SpongeState)this.target).word1 = (((SpongeState)this.target).word17 & ~((SpongeState)this.target).word1);
        ((SpongeState)this.target).word25 = (((SpongeState)this.target).word1 & ~((SpongeState)this.target).word25);
        ((SpongeState)this.target).word25 = (((SpongeState)this.target).word33 & ~((SpongeState)this.target).word25);
        ((SpongeState)this.target).word80 ^= ((SpongeState)this.target).word25;
        ((SpongeState)this.target).word80 |= ((SpongeState)this.target).word63;
        ((SpongeState)this.target).word80 ^= ((SpongeState)this.target).word103;
        ((SpongeState)this.target).word12 ^= ((SpongeState)this.target).word80;
        ((SpongeState)this.target).word80 = (((SpongeState)this.target).word12 & ~((SpongeState)this.target).word101);
        ((SpongeState)this.target).word80 &= ~((SpongeState)this.target).word36;
        ((SpongeState)this.target).word103 = (((SpongeState)this.target).word12 & ((SpongeState)this.target).word4);
        ((SpongeState)this.target).word103 ^= ((SpongeState)this.target).word20;
        ((SpongeState)this.target).word25 = (((SpongeState)this.target).word4 ^ ((SpongeState)this.target).word12);
        ((SpongeState)this.target).word33 = (((SpongeState)this.target).word12 & ~((SpongeState)this.target).word112);
        ((SpongeState)this.target).word33 ^= ((SpongeState)this.target).word112;
        ((SpongeState)this.target).word33 |= ((SpongeState)this.target).word36;
        ((SpongeState)this.target).word1 = (((SpongeState)this.target).word12 & ((SpongeState)this.target).word4);
        ((SpongeState)this.target).word1 ^= ((SpongeState)this.target).word70;
        ((SpongeState)this.target).word70 = (((SpongeState)this.target).word12 & ~((SpongeState)this.target).word146);
        ((SpongeState)this.target).word70 ^= ((SpongeState)this.target).word112;
        ((SpongeState)this.target).word17 = (((SpongeState)this.target).word70 | ((SpongeState)this.target).word36);
        ((SpongeState)this.target).word17 ^= ((SpongeState)this.target).word25;
        ((SpongeState)this.target).word70 |= ((SpongeState)this.target).word36;
        ((SpongeState)this.target).word70 ^= ((SpongeState)this.target).word1;
        ((SpongeState)this.target).word70 |= ((SpongeState)this.target).word28;
        ((SpongeState)this.target).word1 = (((SpongeState)this.target).word12 & ~((SpongeState)this.target).word20);
        ((SpongeState)this.target).word1 ^= ((SpongeState)this.target).word98;
        ((SpongeState)this.target).word33 ^= ((SpongeState)this.target).word1;
        ((SpongeState)this.target).word104 = (((SpongeState)this.target).word12 & ((SpongeState)this.target).word104);
        ((SpongeState)this.target).word104 |= ((SpongeState)this.target).word36;
        ((SpongeState)this.target).word1 = (((SpongeState)this.target).word12 & ~((SpongeState)this.target).word4);
        ((SpongeState)this.target).word1 ^= ((SpongeState)this.target).word146;
        ((SpongeState)this.target).word104 ^= ((SpongeState)this.target).word1;
        ((SpongeState)this.target).word70 ^= ((SpongeState)this.target).word104;
        ((SpongeState)this.target).word129 = (((SpongeState)this.target).word12 & ~((SpongeState)this.target).word129);
        ((SpongeState)this.target).word129 ^= ((SpongeState)this.target).word101;
        ((SpongeState)this.target).word80 ^= ((SpongeState)this.target).word129;
        ((SpongeState)this.target).word129 = (((SpongeState)this.target).word12 & ~((SpongeState)this.target).word146);
        ((SpongeState)this.target).word129 &= ~((SpongeState)this.target).word36;
        ((SpongeState)this.target).word129 ^= ((SpongeState)this.target).word103;
        ((SpongeState)this.target).word129 &= ~((SpongeState)this.target).word28;
        ((SpongeState)this.target).word129 ^= ((SpongeState)this.target).word17;
        ((SpongeState)this.target).word146 = (((SpongeState)this.target).word12 & ((SpongeState)this.target).word146);
        ((SpongeState)this.target).word146 ^= ((SpongeState)this.target).word112;
        ((SpongeState)this.target).word77 ^= ((SpongeState)this.target).word146;
        ((SpongeState)this.target).word77 |= ((SpongeState)this.target).word28;
        ((SpongeState)this.target).word77 ^= ((SpongeState)this.target).word33;
        ((SpongeState)this.target).word33 = (((SpongeState)this.target).word58 & ~((SpongeState)this.target).word77);
        ((SpongeState)this.target).word33 ^= ((SpongeState)this.target).word70;
        ((SpongeState)this.target).word63 ^= ((SpongeState)this.target).word33;
        ((SpongeState)this.target).word33 = (((SpongeState)this.target).word31 & ~((SpongeState)this.target).word63);
        ((SpongeState)this.target).word112 = (((SpongeState)this.target).word39 & ~((SpongeState)this.target).word33);
        ((SpongeState)this.target).word17 = (((SpongeState)this.target).word33 ^ ((SpongeState)this.target).word39);
        ((SpongeState)this.target).word17 &= ~((SpongeState)this.target).word55;
        ((SpongeState)this.target).word103 = (((SpongeState)this.target).word39 & ((SpongeState)this.target).word33);
        ((SpongeState)this.target).word103 &= ~((SpongeState)this.target).word55;
        ((SpongeState)this.target).word103 ^= ((SpongeState)this.target).word33;
        ((SpongeState)this.target).word101 = (((SpongeState)this.target).word31 & ~((SpongeState)this.target).word33);
        ((SpongeState)this.target).word104 = (((SpongeState)this.target).word39 & ~((SpongeState)this.target).word101);
        ((SpongeState)this.target).word104 ^= ((SpongeState)this.target).word101;
        ((SpongeState)this.target).word101 = (((SpongeState)this.target).word39 & ~((SpongeState)this.target).word101);
        ((SpongeState)this.target).word101 |= ((SpongeState)this.target).word55;
        ((SpongeState)this.target).word1 = (((SpongeState)this.target).word39 & ~((SpongeState)this.target).word33);
        ((SpongeState)this.target).word98 = (((SpongeState)this.target).word63 ^ ((SpongeState)this.target).word31);
        ((SpongeState)this.target).word25 = (((SpongeState)this.target).word39 & ((SpongeState)this.target).word98);
        ((SpongeState)this.target).word25 ^= ((SpongeState)this.target).word33;
        ((SpongeState)this.target).word142 = (((SpongeState)this.target).word39 & ((SpongeState)this.target).word98);
        ((SpongeState)this.target).word67 = (((SpongeState)this.target).word98 ^ ((SpongeState)this.target).word39);
        ((SpongeState)this.target).word67 &= ~((SpongeState)this.target).word55;
        ((SpongeState)this.target).word112 ^= ((SpongeState)this.target).word98;
        ((SpongeState)this.target).word101 ^= ((SpongeState)this.target).word112;
        ((SpongeState)this.target).word98 = (((SpongeState)this.target).word39 & ~((SpongeState)this.target).word98);
        ((SpongeState)this.target).word98 ^= ((SpongeState)this.target).word33;
        ((SpongeState)this.target).word48 ^= ((SpongeState)this.target).word98;
        ((SpongeState)this.target).word48 = (((SpongeState)this.target).word47 & ~((SpongeState)this.target).word48);
        ((SpongeState)this.target).word98 = (((SpongeState)this.target).word63 & ((SpongeState)this.target).word31);
        ((SpongeState)this.target).word98 = (((SpongeState)this.target).word39 & ((SpongeState)this.target).word98);
        ((SpongeState)this.target).word98 ^= ((SpongeState)this.target).word31;
        ((SpongeState)this.target).word98 |= ((SpongeState)this.target).word55;
        ((SpongeState)this.target).word33 = (((SpongeState)this.target).word39 & ~((SpongeState)this.target).word63);
        ((SpongeState)this.target).word98 ^= ((SpongeState)this.target).word33;
        ((SpongeState)this.target).word124 = (((SpongeState)this.target).word63 & ~((SpongeState)this.target).word124);
        ((SpongeState)this.target).word124 ^= ((SpongeState)this.target).word64;
        ((SpongeState)this.target).word12 ^= ((SpongeState)this.target).word124;
        ((SpongeState)this.target).word164 &= ~((SpongeState)this.target).word63;
        ((SpongeState)this.target).word164 ^= ((SpongeState)this.target).word86;
        ((SpongeState)this.target).word30 ^= ((SpongeState)this.target).word164;
        ((SpongeState)this.target).word164 = (((SpongeState)this.target).word63 | ((SpongeState)this.target).word31);
        ((SpongeState)this.target).word118 ^= ((SpongeState)this.target).word164;
        ((SpongeState)this.target).word124 = (((SpongeState)this.target).word55 & ~((SpongeState)this.target).word118);
        ((SpongeState)this.target).word124 ^= ((SpongeState)this.target).word104;
        ((SpongeState)this.target).word124 = (((SpongeState)this.target).word47 & ~((SpongeState)this.target).word124);
        ((SpongeState)this.target).word118 = (((SpongeState)this.target).word55 | ((SpongeState)this.target).word118);
        ((SpongeState)this.target).word64 = (((SpongeState)this.target).word55 & ~((SpongeState)this.target).word164);
        ((SpongeState)this.target).word64 ^= ((SpongeState)this.target).word112;
        ((SpongeState)this.target).word64 = (((SpongeState)this.target).word47 & ((SpongeState)this.target).word64);
        ((SpongeState)this.target).word112 = (((SpongeState)this.target).word39 & ((SpongeState)this.target).word63);
        ((SpongeState)this.target).word111 = (((SpongeState)this.target).word63 & ~((SpongeState)this.target).word111);
        ((SpongeState)this.target).word111 ^= ((SpongeState)this.target).word86;
        ((SpongeState)this.target).word26 ^= ((SpongeState)this.target).word111;
        ((SpongeState)this.target).word111 = (((SpongeState)this.target).word50 & ((SpongeState)this.target).word26);
        ((SpongeState)this.target).word86 = (((SpongeState)this.target).word34 ^ ((SpongeState)this.target).word26);
        ((SpongeState)this.target).word33 = (((SpongeState)this.target).word34 & ((SpongeState)this.target).word26);
        ((SpongeState)this.target).word162 = (((SpongeState)this.target).word34 & ~((SpongeState)this.target).word26);
        ((SpongeState)this.target).word114 = (((SpongeState)this.target).word26 | ((SpongeState)this.target).word162);
        ((SpongeState)this.target).word160 = (((SpongeState)this.target).word26 & ~((SpongeState)this.target).word34);
        ((SpongeState)this.target).word92 = (((SpongeState)this.target).word26 | ((SpongeState)this.target).word34);
        ((SpongeState)this.target).word68 = (((SpongeState)this.target).word39 & ~((SpongeState)this.target).word63);
        ((SpongeState)this.target).word68 ^= ((SpongeState)this.target).word63;
        ((SpongeState)this.target).word116 = (((SpongeState)this.target).word68 & ~((SpongeState)this.target).word55);
        ((SpongeState)this.target).word158 &= ((SpongeState)this.target).word63;
        ((SpongeState)this.target).word158 ^= ((SpongeState)this.target).word18;
        ((SpongeState)this.target).word40 ^= ((SpongeState)this.target).word158;
        ((SpongeState)this.target).word123 ^= ((SpongeState)this.target).word63;
        ((SpongeState)this.target).word91 ^= ((SpongeState)this.target).word123;
        ((SpongeState)this.target).word67 = (((SpongeState)this.target).word123 ^ ((SpongeState)this.target).word67);
        ((SpongeState)this.target).word67 = (((SpongeState)this.target).word47 & ((SpongeState)this.target).word67);
        ((SpongeState)this.target).word67 ^= ((SpongeState)this.target).word91;
        ((SpongeState)this.target).word91 = (((SpongeState)this.target).word63 & ~((SpongeState)this.target).word31);
        ((SpongeState)this.target).word142 ^= ((SpongeState)this.target).word91;
        ((SpongeState)this.target).word17 ^= ((SpongeState)this.target).word142;
        ((SpongeState)this.target).word48 ^= ((SpongeState)this.target).word17;
        ((SpongeState)this.target).word125 ^= ((SpongeState)this.target).word91;
        ((SpongeState)this.target).word125 &= ~((SpongeState)this.target).word55;
        ((SpongeState)this.target).word125 ^= ((SpongeState)this.target).word25;
        ((SpongeState)this.target).word125 = (((SpongeState)this.target).word47 & ((SpongeState)this.target).word125);
        ((SpongeState)this.target).word125 ^= ((SpongeState)this.target).word103;
        ((SpongeState)this.target).word125 |= ((SpongeState)this.target).word89;
        ((SpongeState)this.target).word112 ^= ((SpongeState)this.target).word91;
        ((SpongeState)this.target).word112 = (((SpongeState)this.target).word47 & ~((SpongeState)this.target).word112);
        ((SpongeState)this.target).word112 ^= ((SpongeState)this.target).word101;
        ((SpongeState)this.target).word125 ^= ((SpongeState)this.target).word112;
        ((SpongeState)this.target).word8 ^= ((SpongeState)this.target).word125;
        ((SpongeState)this.target).word125 = (((SpongeState)this.target).word39 & ((SpongeState)this.target).word91);
        ((SpongeState)this.target).word125 ^= ((SpongeState)this.target).word91;
        ((SpongeState)this.target).word125 &= ~((SpongeState)this.target).word55;
        ((SpongeState)this.target).word125 ^= ((SpongeState)this.target).word164;
        ((SpongeState)this.target).word124 ^= ((SpongeState)this.target).word125;
        ((SpongeState)this.target).word124 = (((SpongeState)this.target).word124 & ~((SpongeState)this.target).word89);
        ((SpongeState)this.target).word124 ^= ((SpongeState)this.target).word48;
        ((SpongeState)this.target).word124 ^= ((SpongeState)this.target).word58;
        ((SpongeState)this.target).word1 ^= ((SpongeState)this.target).word91;
        ((SpongeState)this.target).word116 ^= ((SpongeState)this.target).word1;
        ((SpongeState)this.target).word64 ^= ((SpongeState)this.target).word116;
        ((SpongeState)this.target).word91 = (((SpongeState)this.target).word31 | ((SpongeState)this.target).word91);
        ((SpongeState)this.target).word116 = (((SpongeState)this.target).word91 ^ ((SpongeState)this.target).word39);
        ((SpongeState)this.target).word116 &= ~((SpongeState)this.target).word55;
        ((SpongeState)this.target).word116 ^= ((SpongeState)this.target).word68;
        ((SpongeState)this.target).word116 = (((SpongeState)this.target).word47 & ~((SpongeState)this.target).word116);
        ((SpongeState)this.target).word116 ^= ((SpongeState)this.target).word98;
        ((SpongeState)this.target).word116 |= ((SpongeState)this.target).word89;
        ((SpongeState)this.target).word116 ^= ((SpongeState)this.target).word67;
        ((SpongeState)this.target).word60 ^= ((SpongeState)this.target).word116;
        ((SpongeState)this.target).word116 = (((SpongeState)this.target).word30 | ((SpongeState)this.target).word60);
        ((SpongeState)this.target).word116 = (((SpongeState)this.target).word60 ^ ((SpongeState)this.target).word116);
        ((SpongeState)this.target).word67 = (((SpongeState)this.target).word60 & ~((SpongeState)this.target).word30);
        ((SpongeState)this.target).word98 = (((SpongeState)this.target).word60 & ~((SpongeState)this.target).word122);
        ((SpongeState)this.target).word68 = (((SpongeState)this.target).word60 & ~((SpongeState)this.target).word30);
        ((SpongeState)this.target).word1 = (((SpongeState)this.target).word30 | ((SpongeState)this.target).word60);
        ((SpongeState)this.target).word48 = (((SpongeState)this.target).word60 & ~((SpongeState)this.target).word30);
        ((SpongeState)this.target).word91 = (((SpongeState)this.target).word39 & ((SpongeState)this.target).word91);
        ((SpongeState)this.target).word91 = (((SpongeState)this.target).word164 ^ ((SpongeState)this.target).word91);
        ((SpongeState)this.target).word118 ^= ((SpongeState)this.target).word91;
        ((SpongeState)this.target).word118 = (((SpongeState)this.target).word47 & ((SpongeState)this.target).word118);
        ((SpongeState)this.target).word91 |= ((SpongeState)this.target).word55;
        ((SpongeState)this.target).word91 ^= ((SpongeState)this.target).word104;
        ((SpongeState)this.target).word118 ^= ((SpongeState)this.target).word91;
        ((SpongeState)this.target).word118 &= ~((SpongeState)this.target).word89;
        ((SpongeState)this.target).word118 ^= ((SpongeState)this.target).word64;
        ((SpongeState)this.target).word10 ^= ((SpongeState)this.target).word118;
        ((SpongeState)this.target).word77 &= ~((SpongeState)this.target).word58;
        ((SpongeState)this.target).word77 ^= ((SpongeState)this.target).word70;
        ((SpongeState)this.target).word53 ^= ((SpongeState)this.target).word77;
        ((SpongeState)this.target).word77 = (((SpongeState)this.target).word29 ^ ((SpongeState)this.target).word53);
        ((SpongeState)this.target).word77 &= ~((SpongeState)this.target).word37;
        ((SpongeState)this.target).word70 = (((SpongeState)this.target).word53 & ((SpongeState)this.target).word110);
        ((SpongeState)this.target).word70 &= ~((SpongeState)this.target).word37;
        ((SpongeState)this.target).word118 = (((SpongeState)this.target).word53 & ((SpongeState)this.target).word145);
        ((SpongeState)this.target).word118 ^= ((SpongeState)this.target).word78;
        ((SpongeState)this.target).word118 = (((SpongeState)this.target).word118 & ~((SpongeState)this.target).word37);
        ((SpongeState)this.target).word64 = (((SpongeState)this.target).word53 & ((SpongeState)this.target).word78);
        ((SpongeState)this.target).word64 ^= ((SpongeState)this.target).word78;
        ((SpongeState)this.target).word91 = (((SpongeState)this.target).word53 & ~((SpongeState)this.target).word29);
        ((SpongeState)this.target).word91 = (((SpongeState)this.target).word91 & ((SpongeState)this.target).word37);
        ((SpongeState)this.target).word104 = (((SpongeState)this.target).word53 & ~((SpongeState)this.target).word45);
        ((SpongeState)this.target).word113 ^= ((SpongeState)this.target).word104;
        ((SpongeState)this.target).word113 = (((SpongeState)this.target).word61 & ((SpongeState)this.target).word113);
        ((SpongeState)this.target).word104 = (((SpongeState)this.target).word53 & ~((SpongeState)this.target).word45);
        ((SpongeState)this.target).word104 ^= ((SpongeState)this.target).word94;
        ((SpongeState)this.target).word118 ^= ((SpongeState)this.target).word104;
        ((SpongeState)this.target).word113 ^= ((SpongeState)this.target).word118;
        ((SpongeState)this.target).word113 |= ((SpongeState)this.target).word7;
        ((SpongeState)this.target).word118 = (((SpongeState)this.target).word95 ^ ((SpongeState)this.target).word53);
        ((SpongeState)this.target).word118 ^= ((SpongeState)this.target).word37;
        ((SpongeState)this.target).word104 = (((SpongeState)this.target).word53 & ~((SpongeState)this.target).word29);
        ((SpongeState)this.target).word104 ^= ((SpongeState)this.target).word29;
        ((SpongeState)this.target).word164 = (((SpongeState)this.target).word104 & ~((SpongeState)this.target).word37);
        ((SpongeState)this.target).word164 ^= ((SpongeState)this.target).word78;
        ((SpongeState)this.target).word104 |= ((SpongeState)this.target).word37;
        ((SpongeState)this.target).word104 ^= ((SpongeState)this.target).word53;
        ((SpongeState)this.target).word104 = (((SpongeState)this.target).word61 & ((SpongeState)this.target).word104);
        ((SpongeState)this.target).word104 ^= ((SpongeState)this.target).word164;
        ((SpongeState)this.target).word113 ^= ((SpongeState)this.target).word104;
        ((SpongeState)this.target).word2 ^= ((SpongeState)this.target).word113;
        ((SpongeState)this.target).word113 = (((SpongeState)this.target).word2 & ~((SpongeState)this.target).word149);
        ((SpongeState)this.target).word104 = (((SpongeState)this.target).word2 & ~((SpongeState)this.target).word149);
        ((SpongeState)this.target).word164 = (((SpongeState)this.target).word162 & ((SpongeState)this.target).word2);
        ((SpongeState)this.target).word164 |= ((SpongeState)this.target).word10;
        ((SpongeState)this.target).word125 = (((SpongeState)this.target).word2 & ~((SpongeState)this.target).word149);
        ((SpongeState)this.target).word125 ^= ((SpongeState)this.target).word2;
        ((SpongeState)this.target).word112 = (((SpongeState)this.target).word86 & ~((SpongeState)this.target).word2);
        ((SpongeState)this.target).word101 = (((SpongeState)this.target).word2 & ~((SpongeState)this.target).word160);
        ((SpongeState)this.target).word101 &= ~((SpongeState)this.target).word10;
        ((SpongeState)this.target).word103 = (((SpongeState)this.target).word53 & ~((SpongeState)this.target).word29);
        ((SpongeState)this.target).word103 ^= ((SpongeState)this.target).word110;
        ((SpongeState)this.target).word73 ^= ((SpongeState)this.target).word103;
        ((SpongeState)this.target).word73 = (((SpongeState)this.target).word61 & ((SpongeState)this.target).word73);
        ((SpongeState)this.target).word103 = (((SpongeState)this.target).word53 & ((SpongeState)this.target).word110);
        ((SpongeState)this.target).word103 ^= ((SpongeState)this.target).word78;
        ((SpongeState)this.target).word25 = (((SpongeState)this.target).word53 & ((SpongeState)this.target).word45);
        ((SpongeState)this.target).word91 ^= ((SpongeState)this.target).word25;
        ((SpongeState)this.target).word91 = (((SpongeState)this.target).word61 & ((SpongeState)this.target).word91);
        ((SpongeState)this.target).word91 ^= ((SpongeState)this.target).word70;
        ((SpongeState)this.target).word91 |= ((SpongeState)this.target).word7;
        ((SpongeState)this.target).word25 |= ((SpongeState)this.target).word37;
        ((SpongeState)this.target).word25 ^= ((SpongeState)this.target).word64;
        ((SpongeState)this.target).word73 ^= ((SpongeState)this.target).word25;
        ((SpongeState)this.target).word95 = (((SpongeState)this.target).word53 & ((SpongeState)this.target).word95);
        ((SpongeState)this.target).word95 ^= ((SpongeState)this.target).word29;
        ((SpongeState)this.target).word69 ^= ((SpongeState)this.target).word95;
        ((SpongeState)this.target).word69 = (((SpongeState)this.target).word61 & ~((SpongeState)this.target).word69);
        ((SpongeState)this.target).word145 ^= ((SpongeState)this.target).word53;
        ((SpongeState)this.target).word95 = (((SpongeState)this.target).word53 & ~((SpongeState)this.target).word110);
        ((SpongeState)this.target).word95 = (((SpongeState)this.target).word143 ^ ((SpongeState)this.target).word95);
        ((SpongeState)this.target).word95 = (((SpongeState)this.target).word37 & ~((SpongeState)this.target).word95);
        ((SpongeState)this.target).word95 ^= ((SpongeState)this.target).word103;
        ((SpongeState)this.target).word87 ^= ((SpongeState)this.target).word95;
        ((SpongeState)this.target).word91 ^= ((SpongeState)this.target).word87;
        ((SpongeState)this.target).word4 ^= ((SpongeState)this.target).word91;
        ((SpongeState)this.target).word91 = (((SpongeState)this.target).word12 & ((SpongeState)this.target).word4);
        ((SpongeState)this.target).word87 = (((SpongeState)this.target).word4 & ((SpongeState)this.target).word26);
        ((SpongeState)this.target).word95 = (((SpongeState)this.target).word50 & ((SpongeState)this.target).word87);
        ((SpongeState)this.target).word111 ^= ((SpongeState)this.target).word87;
        ((SpongeState)this.target).word143 = (((SpongeState)this.target).word4 & ~((SpongeState)this.target).word26);
        ((SpongeState)this.target).word25 = (((SpongeState)this.target).word4 & ~((SpongeState)this.target).word143);
        ((SpongeState)this.target).word64 = (((SpongeState)this.target).word50 & ~((SpongeState)this.target).word25);
        ((SpongeState)this.target).word70 = (((SpongeState)this.target).word50 & ~((SpongeState)this.target).word143);
        ((SpongeState)this.target).word17 = (((SpongeState)this.target).word50 & ((SpongeState)this.target).word143);
        ((SpongeState)this.target).word142 = (((SpongeState)this.target).word50 & ((SpongeState)this.target).word143);
        ((SpongeState)this.target).word123 = (((SpongeState)this.target).word50 & ((SpongeState)this.target).word143);
        ((SpongeState)this.target).word123 ^= ((SpongeState)this.target).word26;
        ((SpongeState)this.target).word95 ^= ((SpongeState)this.target).word143;
        ((SpongeState)this.target).word158 = (((SpongeState)this.target).word50 & ((SpongeState)this.target).word143);
        ((SpongeState)this.target).word143 = (((SpongeState)this.target).word50 & ~((SpongeState)this.target).word143);
        ((SpongeState)this.target).word143 ^= ((SpongeState)this.target).word26;
        ((SpongeState)this.target).word18 = (((SpongeState)this.target).word50 & ~((SpongeState)this.target).word4);
        ((SpongeState)this.target).word18 ^= ((SpongeState)this.target).word4;
        ((SpongeState)this.target).word140 = (((SpongeState)this.target).word26 ^ ((SpongeState)this.target).word4);
        ((SpongeState)this.target).word70 ^= ((SpongeState)this.target).word140;
        ((SpongeState)this.target).word120 = (((SpongeState)this.target).word50 & ~((SpongeState)this.target).word140);
        ((SpongeState)this.target).word120 ^= ((SpongeState)this.target).word87;
        ((SpongeState)this.target).word87 = (((SpongeState)this.target).word50 & ((SpongeState)this.target).word140);
        ((SpongeState)this.target).word87 ^= ((SpongeState)this.target).word25;
        ((SpongeState)this.target).word25 = (((SpongeState)this.target).word26 | ((SpongeState)this.target).word4);
        ((SpongeState)this.target).word158 ^= ((SpongeState)this.target).word25;
        ((SpongeState)this.target).word64 ^= ((SpongeState)this.target).word25;
        ((SpongeState)this.target).word141 = (((SpongeState)this.target).word50 & ~((SpongeState)this.target).word4);
        ((SpongeState)this.target).word141 ^= ((SpongeState)this.target).word140;
        ((SpongeState)this.target).word79 = (((SpongeState)this.target).word50 & ~((SpongeState)this.target).word4);
        ((SpongeState)this.target).word79 ^= ((SpongeState)this.target).word25;
        ((SpongeState)this.target).word25 = (((SpongeState)this.target).word26 & ~((SpongeState)this.target).word4);
        ((SpongeState)this.target).word147 = (((SpongeState)this.target).word50 & ((SpongeState)this.target).word25);
        ((SpongeState)this.target).word142 ^= ((SpongeState)this.target).word25;
        ((SpongeState)this.target).word137 = (((SpongeState)this.target).word25 | ((SpongeState)this.target).word4);
        ((SpongeState)this.target).word128 = (((SpongeState)this.target).word50 & ((SpongeState)this.target).word137);
        ((SpongeState)this.target).word128 ^= ((SpongeState)this.target).word140;
        ((SpongeState)this.target).word131 = (((SpongeState)this.target).word50 & ((SpongeState)this.target).word137);
        ((SpongeState)this.target).word131 ^= ((SpongeState)this.target).word26;
        ((SpongeState)this.target).word154 = (((SpongeState)this.target).word53 & ~((SpongeState)this.target).word94);
        ((SpongeState)this.target).word154 ^= ((SpongeState)this.target).word78;
        ((SpongeState)this.target).word154 |= ((SpongeState)this.target).word37;
        ((SpongeState)this.target).word154 ^= ((SpongeState)this.target).word103;
        ((SpongeState)this.target).word69 ^= ((SpongeState)this.target).word154;
        ((SpongeState)this.target).word69 &= ~((SpongeState)this.target).word7;
        ((SpongeState)this.target).word69 ^= ((SpongeState)this.target).word73;
        ((SpongeState)this.target).word16 ^= ((SpongeState)this.target).word69;
        ((SpongeState)this.target).word69 = (((SpongeState)this.target).word16 & ~((SpongeState)this.target).word32);
        ((SpongeState)this.target).word69 ^= ((SpongeState)this.target).word32;
        ((SpongeState)this.target).word73 = (((SpongeState)this.target).word16 & ~((SpongeState)this.target).word32);
        ((SpongeState)this.target).word154 = (((SpongeState)this.target).word32 ^ ((SpongeState)this.target).word16);
        ((SpongeState)this.target).word103 = (((SpongeState)this.target).word16 & ((SpongeState)this.target).word32);
        ((SpongeState)this.target).word94 = (((SpongeState)this.target).word53 & ~((SpongeState)this.target).word94);
        ((SpongeState)this.target).word94 ^= ((SpongeState)this.target).word110;
        ((SpongeState)this.target).word77 ^= ((SpongeState)this.target).word94;
        ((SpongeState)this.target).word94 = (((SpongeState)this.target).word61 & ~((SpongeState)this.target).word77);
        ((SpongeState)this.target).word94 ^= ((SpongeState)this.target).word118;
        ((SpongeState)this.target).word77 = (((SpongeState)this.target).word61 & ((SpongeState)this.target).word77);
        ((SpongeState)this.target).word118 = (((SpongeState)this.target).word45 ^ ((SpongeState)this.target).word53);
        ((SpongeState)this.target).word118 = (((SpongeState)this.target).word118 & ~((SpongeState)this.target).word37);
        ((SpongeState)this.target).word118 ^= ((SpongeState)this.target).word145;
        ((SpongeState)this.target).word77 ^= ((SpongeState)this.target).word118;
        ((SpongeState)this.target).word77 &= ~((SpongeState)this.target).word7;
        ((SpongeState)this.target).word77 ^= ((SpongeState)this.target).word94;
        ((SpongeState)this.target).word22 ^= ((SpongeState)this.target).word77;
        ((SpongeState)this.target).word77 = (((SpongeState)this.target).word60 | ((SpongeState)this.target).word22);
        ((SpongeState)this.target).word48 ^= ((SpongeState)this.target).word77;
        ((SpongeState)this.target).word94 = (((SpongeState)this.target).word77 & ~((SpongeState)this.target).word60);
        ((SpongeState)this.target).word94 = (((SpongeState)this.target).word30 | ((SpongeState)this.target).word94);
        ((SpongeState)this.target).word118 = (((SpongeState)this.target).word22 & ((SpongeState)this.target).word60);
        ((SpongeState)this.target).word145 = (((SpongeState)this.target).word30 | ((SpongeState)this.target).word118);
        ((SpongeState)this.target).word145 ^= ((SpongeState)this.target).word77;
        ((SpongeState)this.target).word110 = (((SpongeState)this.target).word30 | ((SpongeState)this.target).word118);
        ((SpongeState)this.target).word78 = (((SpongeState)this.target).word60 & ~((SpongeState)this.target).word118);
        ((SpongeState)this.target).word132 = (((SpongeState)this.target).word78 ^ ((SpongeState)this.target).word30);
        ((SpongeState)this.target).word68 ^= ((SpongeState)this.target).word22;
        ((SpongeState)this.target).word82 = (((SpongeState)this.target).word22 ^ ((SpongeState)this.target).word60);
        ((SpongeState)this.target).word81 = (((SpongeState)this.target).word30 | ((SpongeState)this.target).word82);
        ((SpongeState)this.target).word81 ^= ((SpongeState)this.target).word118;
        ((SpongeState)this.target).word102 = (((SpongeState)this.target).word82 & ~((SpongeState)this.target).word30);
        ((SpongeState)this.target).word102 ^= ((SpongeState)this.target).word77;
        ((SpongeState)this.target).word77 = (((SpongeState)this.target).word22 & ~((SpongeState)this.target).word60);
        ((SpongeState)this.target).word110 ^= ((SpongeState)this.target).word77;
        ((SpongeState)this.target).word56 = (((SpongeState)this.target).word77 & ~((SpongeState)this.target).word30);
        ((SpongeState)this.target).word56 = (((SpongeState)this.target).word60 ^ ((SpongeState)this.target).word56);
        ((SpongeState)this.target).word119 = (((SpongeState)this.target).word77 & ~((SpongeState)this.target).word30);
        ((SpongeState)this.target).word77 = (((SpongeState)this.target).word77 & ~((SpongeState)this.target).word30);
        ((SpongeState)this.target).word77 = (((SpongeState)this.target).word82 ^ ((SpongeState)this.target).word77);
        ((SpongeState)this.target).word88 = (((SpongeState)this.target).word146 ^ ((SpongeState)this.target).word88);
        ((SpongeState)this.target).word88 = (((SpongeState)this.target).word28 | ((SpongeState)this.target).word88);
        ((SpongeState)this.target).word88 ^= ((SpongeState)this.target).word80;
        ((SpongeState)this.target).word80 = (((SpongeState)this.target).word58 & ~((SpongeState)this.target).word88);
        ((SpongeState)this.target).word80 = (((SpongeState)this.target).word129 ^ ((SpongeState)this.target).word80);
        ((SpongeState)this.target).word49 ^= ((SpongeState)this.target).word80;
        ((SpongeState)this.target).word138 = (((SpongeState)this.target).word49 | ((SpongeState)this.target).word138);
        ((SpongeState)this.target).word138 = (((SpongeState)this.target).word99 ^ ((SpongeState)this.target).word138);
        ((SpongeState)this.target).word138 = (((SpongeState)this.target).word134 | ((SpongeState)this.target).word138);
        ((SpongeState)this.target).word72 |= ((SpongeState)this.target).word49;
        ((SpongeState)this.target).word72 = (((SpongeState)this.target).word127 ^ ((SpongeState)this.target).word72);
        ((SpongeState)this.target).word150 |= ((SpongeState)this.target).word49;
        ((SpongeState)this.target).word150 = (((SpongeState)this.target).word66 ^ ((SpongeState)this.target).word150);
        ((SpongeState)this.target).word150 &= ~((SpongeState)this.target).word134;
        ((SpongeState)this.target).word144 &= ~((SpongeState)this.target).word49;
        ((SpongeState)this.target).word144 = (((SpongeState)this.target).word100 ^ ((SpongeState)this.target).word144);
        ((SpongeState)this.target).word74 |= ((SpongeState)this.target).word49;
        ((SpongeState)this.target).word74 = (((SpongeState)this.target).word106 ^ ((SpongeState)this.target).word74);
        ((SpongeState)this.target).word74 = (((SpongeState)this.target).word134 | ((SpongeState)this.target).word74);
        ((SpongeState)this.target).word74 = (((SpongeState)this.target).word144 ^ ((SpongeState)this.target).word74);
        ((SpongeState)this.target).word14 ^= ((SpongeState)this.target).word74;
        ((SpongeState)this.target).word74 = (((SpongeState)this.target).word14 | ((SpongeState)this.target).word30);
        ((SpongeState)this.target).word144 = (((SpongeState)this.target).word1 & ~((SpongeState)this.target).word14);
        ((SpongeState)this.target).word155 |= ((SpongeState)this.target).word49;
        ((SpongeState)this.target).word155 ^= ((SpongeState)this.target).word163;
        ((SpongeState)this.target).word138 ^= ((SpongeState)this.target).word155;
        ((SpongeState)this.target).word0 ^= ((SpongeState)this.target).word138;
        ((SpongeState)this.target).word138 = (((SpongeState)this.target).word32 & ~((SpongeState)this.target).word0);
        ((SpongeState)this.target).word138 = (((SpongeState)this.target).word8 & ~((SpongeState)this.target).word138);
        ((SpongeState)this.target).word155 = (((SpongeState)this.target).word54 & ~((SpongeState)this.target).word0);
        ((SpongeState)this.target).word163 = (((SpongeState)this.target).word54 & ~((SpongeState)this.target).word0);
        ((SpongeState)this.target).word106 = (((SpongeState)this.target).word54 & ((SpongeState)this.target).word0);
        ((SpongeState)this.target).word100 = (((SpongeState)this.target).word54 & ((SpongeState)this.target).word0);
        ((SpongeState)this.target).word100 = (((SpongeState)this.target).word30 & ~((SpongeState)this.target).word100);
        ((SpongeState)this.target).word66 = (((SpongeState)this.target).word54 & ~((SpongeState)this.target).word0);
        ((SpongeState)this.target).word73 = (((SpongeState)this.target).word0 & ((SpongeState)this.target).word73);
        ((SpongeState)this.target).word154 &= ~((SpongeState)this.target).word0;
        ((SpongeState)this.target).word127 = (((SpongeState)this.target).word54 & ~((SpongeState)this.target).word0);
        ((SpongeState)this.target).word127 = (((SpongeState)this.target).word127 & ((SpongeState)this.target).word30);
        ((SpongeState)this.target).word99 = (((SpongeState)this.target).word54 & ~((SpongeState)this.target).word0);
        ((SpongeState)this.target).word13 &= ~((SpongeState)this.target).word49;
        ((SpongeState)this.target).word13 = (((SpongeState)this.target).word153 ^ ((SpongeState)this.target).word13);
        ((SpongeState)this.target).word13 = (((SpongeState)this.target).word134 | ((SpongeState)this.target).word13);
        ((SpongeState)this.target).word13 = (((SpongeState)this.target).word72 ^ ((SpongeState)this.target).word13);
        ((SpongeState)this.target).word36 ^= ((SpongeState)this.target).word13;
        ((SpongeState)this.target).word151 &= ~((SpongeState)this.target).word49;
        ((SpongeState)this.target).word151 = (((SpongeState)this.target).word126 ^ ((SpongeState)this.target).word151);
        ((SpongeState)this.target).word150 ^= ((SpongeState)this.target).word151;
        ((SpongeState)this.target).word105 ^= ((SpongeState)this.target).word150;
        ((SpongeState)this.target).word150 = (((SpongeState)this.target).word105 & ((SpongeState)this.target).word160);
        ((SpongeState)this.target).word150 &= ~((SpongeState)this.target).word2;
        ((SpongeState)this.target).word151 = (((SpongeState)this.target).word160 ^ ((SpongeState)this.target).word105);
        ((SpongeState)this.target).word151 |= ((SpongeState)this.target).word2;
        ((SpongeState)this.target).word126 = (((SpongeState)this.target).word105 & ((SpongeState)this.target).word34);
        ((SpongeState)this.target).word126 ^= ((SpongeState)this.target).word33;
        ((SpongeState)this.target).word33 = (((SpongeState)this.target).word126 & ~((SpongeState)this.target).word2);
        ((SpongeState)this.target).word13 = (((SpongeState)this.target).word105 & ((SpongeState)this.target).word114);
        ((SpongeState)this.target).word13 |= ((SpongeState)this.target).word2;
        ((SpongeState)this.target).word72 = (((SpongeState)this.target).word105 & ~((SpongeState)this.target).word92);
        ((SpongeState)this.target).word72 ^= ((SpongeState)this.target).word86;
        ((SpongeState)this.target).word112 ^= ((SpongeState)this.target).word72;
        ((SpongeState)this.target).word112 &= ~((SpongeState)this.target).word10;
        ((SpongeState)this.target).word112 ^= ((SpongeState)this.target).word150;
        ((SpongeState)this.target).word150 = (((SpongeState)this.target).word105 & ~((SpongeState)this.target).word34);
        ((SpongeState)this.target).word150 ^= ((SpongeState)this.target).word86;
        ((SpongeState)this.target).word13 ^= ((SpongeState)this.target).word150;
        ((SpongeState)this.target).word150 = (((SpongeState)this.target).word105 & ((SpongeState)this.target).word34);
        ((SpongeState)this.target).word150 ^= ((SpongeState)this.target).word34;
        ((SpongeState)this.target).word150 |= ((SpongeState)this.target).word2;
        ((SpongeState)this.target).word162 = (((SpongeState)this.target).word105 & ((SpongeState)this.target).word162);
        ((SpongeState)this.target).word151 ^= ((SpongeState)this.target).word162;
        ((SpongeState)this.target).word151 |= ((SpongeState)this.target).word10;
        ((SpongeState)this.target).word162 = (((SpongeState)this.target).word105 & ((SpongeState)this.target).word34);
        ((SpongeState)this.target).word162 ^= ((SpongeState)this.target).word160;
        ((SpongeState)this.target).word162 &= ~((SpongeState)this.target).word2;
        ((SpongeState)this.target).word162 ^= ((SpongeState)this.target).word126;
        ((SpongeState)this.target).word162 &= ~((SpongeState)this.target).word10;
        ((SpongeState)this.target).word162 ^= ((SpongeState)this.target).word13;
        ((SpongeState)this.target).word13 = (((SpongeState)this.target).word2 | ((SpongeState)this.target).word105);
        ((SpongeState)this.target).word13 = (((SpongeState)this.target).word10 & ((SpongeState)this.target).word13);
        ((SpongeState)this.target).word126 = (((SpongeState)this.target).word105 & ~((SpongeState)this.target).word86);
        ((SpongeState)this.target).word126 ^= ((SpongeState)this.target).word34;
        ((SpongeState)this.target).word153 = (((SpongeState)this.target).word2 | ((SpongeState)this.target).word126);
        ((SpongeState)this.target).word80 = (((SpongeState)this.target).word105 & ~((SpongeState)this.target).word34);
        ((SpongeState)this.target).word80 |= ((SpongeState)this.target).word2;
        ((SpongeState)this.target).word80 ^= ((SpongeState)this.target).word126;
        ((SpongeState)this.target).word92 = (((SpongeState)this.target).word105 & ~((SpongeState)this.target).word92);
        ((SpongeState)this.target).word92 ^= ((SpongeState)this.target).word160;
        ((SpongeState)this.target).word126 = (((SpongeState)this.target).word105 & ((SpongeState)this.target).word160);
        ((SpongeState)this.target).word126 ^= ((SpongeState)this.target).word26;
        ((SpongeState)this.target).word126 |= ((SpongeState)this.target).word2;
        ((SpongeState)this.target).word126 ^= ((SpongeState)this.target).word72;
        ((SpongeState)this.target).word101 ^= ((SpongeState)this.target).word126;
        ((SpongeState)this.target).word126 = (((SpongeState)this.target).word105 & ~((SpongeState)this.target).word26);
        ((SpongeState)this.target).word126 ^= ((SpongeState)this.target).word86;
        ((SpongeState)this.target).word150 ^= ((SpongeState)this.target).word126;
        ((SpongeState)this.target).word13 ^= ((SpongeState)this.target).word150;
        ((SpongeState)this.target).word150 |= ((SpongeState)this.target).word10;
        ((SpongeState)this.target).word150 ^= ((SpongeState)this.target).word80;
        ((SpongeState)this.target).word33 ^= ((SpongeState)this.target).word126;
        ((SpongeState)this.target).word33 |= ((SpongeState)this.target).word10;
        ((SpongeState)this.target).word33 ^= ((SpongeState)this.target).word92;
        ((SpongeState)this.target).word92 = (((SpongeState)this.target).word105 & ~((SpongeState)this.target).word160);
        ((SpongeState)this.target).word92 ^= ((SpongeState)this.target).word34;
        ((SpongeState)this.target).word92 &= ~((SpongeState)this.target).word2;
        ((SpongeState)this.target).word151 ^= ((SpongeState)this.target).word92;
        ((SpongeState)this.target).word114 = (((SpongeState)this.target).word105 & ((SpongeState)this.target).word114);
        ((SpongeState)this.target).word114 ^= ((SpongeState)this.target).word160;
        ((SpongeState)this.target).word153 ^= ((SpongeState)this.target).word114;
        ((SpongeState)this.target).word164 ^= ((SpongeState)this.target).word153;
        ((SpongeState)this.target).word58 = (((SpongeState)this.target).word88 & ~((SpongeState)this.target).word58);
        ((SpongeState)this.target).word58 ^= ((SpongeState)this.target).word129;
        ((SpongeState)this.target).word35 ^= ((SpongeState)this.target).word58;
        ((SpongeState)this.target).word161 |= ((SpongeState)this.target).word35;
        ((SpongeState)this.target).word161 = (((SpongeState)this.target).word133 ^ ((SpongeState)this.target).word161);
        ((SpongeState)this.target).word161 = (((SpongeState)this.target).word161 & ((SpongeState)this.target).word43);
        ((SpongeState)this.target).word65 &= ~((SpongeState)this.target).word35;
        ((SpongeState)this.target).word65 ^= ((SpongeState)this.target).word108;
        ((SpongeState)this.target).word75 |= ((SpongeState)this.target).word35;
        ((SpongeState)this.target).word75 = (((SpongeState)this.target).word97 ^ ((SpongeState)this.target).word75);
        ((SpongeState)this.target).word97 = (((SpongeState)this.target).word19 & ~((SpongeState)this.target).word35);
        ((SpongeState)this.target).word108 = (((SpongeState)this.target).word19 & ~((SpongeState)this.target).word97);
        ((SpongeState)this.target).word133 = (((SpongeState)this.target).word3 | ((SpongeState)this.target).word108);
        ((SpongeState)this.target).word58 = (((SpongeState)this.target).word27 | ((SpongeState)this.target).word108);
        ((SpongeState)this.target).word108 |= ((SpongeState)this.target).word27;
        ((SpongeState)this.target).word108 = (((SpongeState)this.target).word57 & ((SpongeState)this.target).word108);
        ((SpongeState)this.target).word129 = (((SpongeState)this.target).word97 & ~((SpongeState)this.target).word27);
        ((SpongeState)this.target).word129 = (((SpongeState)this.target).word97 ^ ((SpongeState)this.target).word129);
        ((SpongeState)this.target).word129 = (((SpongeState)this.target).word57 & ((SpongeState)this.target).word129);
        ((SpongeState)this.target).word157 &= ~((SpongeState)this.target).word35;
        ((SpongeState)this.target).word157 = (((SpongeState)this.target).word152 ^ ((SpongeState)this.target).word157);
        ((SpongeState)this.target).word161 ^= ((SpongeState)this.target).word157;
        ((SpongeState)this.target).word6 ^= ((SpongeState)this.target).word161;
        ((SpongeState)this.target).word161 = (((SpongeState)this.target).word6 | ((SpongeState)this.target).word122);
        ((SpongeState)this.target).word161 ^= ((SpongeState)this.target).word122;
        ((SpongeState)this.target).word157 = (((SpongeState)this.target).word161 & ((SpongeState)this.target).word60);
        ((SpongeState)this.target).word161 = (((SpongeState)this.target).word161 & ((SpongeState)this.target).word60);
        ((SpongeState)this.target).word152 = (((SpongeState)this.target).word60 & ~((SpongeState)this.target).word6);
        ((SpongeState)this.target).word152 = (((SpongeState)this.target).word52 & ~((SpongeState)this.target).word152);
        ((SpongeState)this.target).word88 = (((SpongeState)this.target).word6 | ((SpongeState)this.target).word122);
        ((SpongeState)this.target).word153 = (((SpongeState)this.target).word88 & ~((SpongeState)this.target).word60);
        ((SpongeState)this.target).word88 |= ((SpongeState)this.target).word60;
        ((SpongeState)this.target).word114 = (((SpongeState)this.target).word35 ^ ((SpongeState)this.target).word27);
        ((SpongeState)this.target).word114 = (((SpongeState)this.target).word57 & ((SpongeState)this.target).word114);
        ((SpongeState)this.target).word160 = (((SpongeState)this.target).word35 & ~((SpongeState)this.target).word27);
        ((SpongeState)this.target).word160 = (((SpongeState)this.target).word19 ^ ((SpongeState)this.target).word160);
        ((SpongeState)this.target).word160 = (((SpongeState)this.target).word57 & ~((SpongeState)this.target).word160);
        ((SpongeState)this.target).word160 ^= ((SpongeState)this.target).word19;
        ((SpongeState)this.target).word160 |= ((SpongeState)this.target).word3;
        ((SpongeState)this.target).word160 = (((SpongeState)this.target).word129 ^ ((SpongeState)this.target).word160);
        ((SpongeState)this.target).word160 = (((SpongeState)this.target).word160 & ~((SpongeState)this.target).word11);
        ((SpongeState)this.target).word130 |= ((SpongeState)this.target).word35;
        ((SpongeState)this.target).word130 ^= ((SpongeState)this.target).word59;
        ((SpongeState)this.target).word130 = (((SpongeState)this.target).word43 & ~((SpongeState)this.target).word130);
        ((SpongeState)this.target).word130 = (((SpongeState)this.target).word65 ^ ((SpongeState)this.target).word130);
        ((SpongeState)this.target).word135 ^= ((SpongeState)this.target).word130;
        ((SpongeState)this.target).word151 &= ~((SpongeState)this.target).word135;
        ((SpongeState)this.target).word151 = (((SpongeState)this.target).word13 ^ ((SpongeState)this.target).word151);
        ((SpongeState)this.target).word39 ^= ((SpongeState)this.target).word151;
        ((SpongeState)this.target).word101 &= ~((SpongeState)this.target).word135;
        ((SpongeState)this.target).word101 = (((SpongeState)this.target).word164 ^ ((SpongeState)this.target).word101);
        ((SpongeState)this.target).word45 ^= ((SpongeState)this.target).word101;
        ((SpongeState)this.target).word101 = (((SpongeState)this.target).word2 & ~((SpongeState)this.target).word135);
        ((SpongeState)this.target).word112 |= ((SpongeState)this.target).word135;
        ((SpongeState)this.target).word112 = (((SpongeState)this.target).word162 ^ ((SpongeState)this.target).word112);
        ((SpongeState)this.target).word134 ^= ((SpongeState)this.target).word112;
        ((SpongeState)this.target).word33 |= ((SpongeState)this.target).word135;
        ((SpongeState)this.target).word33 = (((SpongeState)this.target).word150 ^ ((SpongeState)this.target).word33);
        ((SpongeState)this.target).word33 ^= ((SpongeState)this.target).word43;
        ((SpongeState)this.target).word125 &= ~((SpongeState)this.target).word135;
        ((SpongeState)this.target).word76 |= ((SpongeState)this.target).word35;
        ((SpongeState)this.target).word76 = (((SpongeState)this.target).word107 ^ ((SpongeState)this.target).word76);
        ((SpongeState)this.target).word76 &= ((SpongeState)this.target).word43;
        ((SpongeState)this.target).word107 = (((SpongeState)this.target).word35 ^ ((SpongeState)this.target).word19);
        ((SpongeState)this.target).word159 = (((SpongeState)this.target).word107 ^ ((SpongeState)this.target).word159);
        ((SpongeState)this.target).word150 = (((SpongeState)this.target).word159 ^ ((SpongeState)this.target).word57);
        ((SpongeState)this.target).word159 |= ((SpongeState)this.target).word57;
        ((SpongeState)this.target).word112 = (((SpongeState)this.target).word35 & ~((SpongeState)this.target).word19);
        ((SpongeState)this.target).word162 = (((SpongeState)this.target).word112 ^ ((SpongeState)this.target).word27);
        ((SpongeState)this.target).word162 ^= ((SpongeState)this.target).word57;
        ((SpongeState)this.target).word93 = (((SpongeState)this.target).word112 ^ ((SpongeState)this.target).word93);
        ((SpongeState)this.target).word108 ^= ((SpongeState)this.target).word93;
        ((SpongeState)this.target).word108 &= ~((SpongeState)this.target).word3;
        ((SpongeState)this.target).word164 = (((SpongeState)this.target).word112 & ~((SpongeState)this.target).word27);
        ((SpongeState)this.target).word151 = (((SpongeState)this.target).word112 & ~((SpongeState)this.target).word27);
        ((SpongeState)this.target).word151 ^= ((SpongeState)this.target).word97;
        ((SpongeState)this.target).word58 ^= ((SpongeState)this.target).word112;
        ((SpongeState)this.target).word13 = (((SpongeState)this.target).word57 & ~((SpongeState)this.target).word58);
        ((SpongeState)this.target).word13 ^= ((SpongeState)this.target).word151;
        ((SpongeState)this.target).word108 ^= ((SpongeState)this.target).word13;
        ((SpongeState)this.target).word58 = (((SpongeState)this.target).word57 & ((SpongeState)this.target).word58);
        ((SpongeState)this.target).word13 = (((SpongeState)this.target).word35 & ~((SpongeState)this.target).word27);
        ((SpongeState)this.target).word13 ^= ((SpongeState)this.target).word97;
        ((SpongeState)this.target).word114 ^= ((SpongeState)this.target).word13;
        ((SpongeState)this.target).word114 &= ~((SpongeState)this.target).word3;
        ((SpongeState)this.target).word13 = (((SpongeState)this.target).word35 & ~((SpongeState)this.target).word27);
        ((SpongeState)this.target).word13 = (((SpongeState)this.target).word57 & ~((SpongeState)this.target).word13);
        ((SpongeState)this.target).word151 = (((SpongeState)this.target).word27 | ((SpongeState)this.target).word35);
        ((SpongeState)this.target).word151 ^= ((SpongeState)this.target).word97;
        ((SpongeState)this.target).word130 = (((SpongeState)this.target).word57 | ((SpongeState)this.target).word151);
    }
}
