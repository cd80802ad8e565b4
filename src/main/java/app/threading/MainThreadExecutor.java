/*
 * Adapts a Handler built on the main Looper to Executor, so each executed Runnable is posted to
 * that queue instead of being run inline.
 */
package app.threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import handlers.MainLooperHandler;

public final class MainThreadExecutor implements Executor {
    public final Handler handler = new MainLooperHandler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable command) {
        handler.post(command);
    }
}
