package com.ibm.soa.sp.netres;

/**
 * Request element of retrieveResourceProperties. No caller sets a member.
 */
public class RetrieveResourcePropertiesRequest implements java.io.Serializable {
    public RetrieveResourcePropertiesRequest() {
    }
}
