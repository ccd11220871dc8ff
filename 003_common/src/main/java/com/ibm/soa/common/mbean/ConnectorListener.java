package com.ibm.soa.common.mbean;

/**
 * Told when the connector of the application has started or is stopping.
 */
public interface ConnectorListener {

    void connectorStarted();

    void connectorStopping();
}
