/*
 * Checks that MainThreadExecutor posts every task to the main looper instead of running it inline.
 * The task records the looper it ran on; nothing runs until the Robolectric main looper is idled,
 * after which exactly one run on the main looper is seen.
 */
package app.threading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainThreadExecutorTest {

    @Test
    public void runsOnTheMainLooperNeverInline() {
        List<Looper> ranOn = new ArrayList<>();
        new MainThreadExecutor().execute(() -> ranOn.add(Looper.myLooper()));

        // Queued even when called on the main thread.
        assertEquals(0, ranOn.size());
        // Runs the queued task on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ranOn.size());
        assertSame(Looper.getMainLooper(), ranOn.get(0));
    }
}
