// Stand-in for the application server's web services engine: settings of a generated service
// locator, with endpoint addresses that override the locator's own (by port name).
package com.ibm.ws.webservices.multiprotocol;

import java.util.Map;

public class ServiceContext {

    private String locatorName;
    private final Map overridingEndpointURIs;

    public ServiceContext() {
        this(null);
    }

    public ServiceContext(Map overridingEndpointURIs) {
        this.overridingEndpointURIs = overridingEndpointURIs;
    }

    public void setLocatorName(String locatorName) {
        this.locatorName = locatorName;
    }

    public String getLocatorName() {
        return locatorName;
    }

    /** Port name to endpoint address; null when nothing is overridden. */
    public Map getOverriddingEndpointURIs() {
        return overridingEndpointURIs;
    }
}
