package com.ibm.soa.sp.netres;

/**
 * Request element of retrieveAllResourceProperties. No caller sets a member.
 */
public class RetrieveAllResourcePropertiesRequest implements java.io.Serializable {
    public RetrieveAllResourcePropertiesRequest() {
    }
}
