package com.google.android.gms.tasks;

/**
 * Stand-in for the Play-services OnSuccessListener: onSuccess(result) is called with a task's
 * result.
 */
public interface OnSuccessListener {
    void onSuccess(Object result);
}
