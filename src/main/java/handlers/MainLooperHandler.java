package handlers;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler bound to the looper it is given (the main looper for MainThreadExecutor).
 */
public class MainLooperHandler extends Handler {

    public MainLooperHandler(Looper looper) {
        super(looper);
    }
}
