package com.ibm.soa.sp.netres;

/**
 * A property asked for is not defined for the network resource.
 */
public class InvalidResourcePropertyFault extends java.lang.Exception implements java.io.Serializable {
    public InvalidResourcePropertyFault() {
    }
}
