package com.google.firebase.datatransport;

import di.Component;

/**
 * Stand-in for Firebase's TransportRegistrar: its transport-factory component. There is no data
 * transport here, so it builds none (null).
 */
public final class TransportRegistrar {
    public static Object createTransportFactory(Component component) {
        return null;
    }
}
