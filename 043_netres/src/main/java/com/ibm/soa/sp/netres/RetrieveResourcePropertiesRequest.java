package com.ibm.soa.sp.netres;

/**
 * Request element of retrieveResourceProperties: the network resource whose properties are asked for.
 */
public class RetrieveResourcePropertiesRequest implements java.io.Serializable {
    private java.lang.String resource;

    public RetrieveResourcePropertiesRequest() {
    }

    public java.lang.String getResource() {
        return resource;
    }

    public void setResource(java.lang.String resource) {
        this.resource = resource;
    }
}
