package com.google.android.gms.dynamic;

/**
 * Stand-in for the Play-services ObjectWrapper: wraps an object to pass it to a service.
 */
public final class ObjectWrapper {
    public final Object wrapped;

    public ObjectWrapper(Object object) {
        this.wrapped = object;
    }
}
