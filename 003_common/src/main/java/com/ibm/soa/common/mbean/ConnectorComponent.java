package com.ibm.soa.common.mbean;

/**
 * Keeps the listener that is told of the application's connector events, and the connector's
 * state. In this single-server setup the connector runs with the application, so its state is
 * "started".
 */
public class ConnectorComponent {

    private static ConnectorListener listener = null;

    private static String applicationState = "started";

    public static synchronized void setListener(ConnectorListener connectorListener) {
        listener = connectorListener;
    }

    public static synchronized String getApplicationState() {
        return applicationState;
    }
}
