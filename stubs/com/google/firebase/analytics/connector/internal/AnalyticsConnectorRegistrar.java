package com.google.firebase.analytics.connector.internal;

import di.Component;

/**
 * Stand-in for Firebase's AnalyticsConnectorRegistrar: its component factory. There is no Firebase
 * analytics connector here, so it builds none (null).
 */
public final class AnalyticsConnectorRegistrar {
    public static Object createAnalyticsConnector(Component component) {
        return null;
    }
}
