package com.google.android.gms.common.api;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.CompletedTask;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for the Play-services GoogleApi (base of the games clients): scheduleTask(kind, call)
 * runs the call here and hands back its finished task.
 */
public class GoogleApi {
    public final Task scheduleTask(int methodKind, TaskApiCall call) {
        return new CompletedTask(call.remoteCall.accept(this));
    }
}
