package com.ibm.soa.sp.netres;

/**
 * One property of a network resource. No caller reads a member.
 */
public class ResourceProperty implements java.io.Serializable {
    public ResourceProperty() {
    }
}
