package com.ibm.soa.sp.netres;

/**
 * The network resource asked for is not known.
 */
public class NoSuchResourceFault extends java.lang.Exception implements java.io.Serializable {
    public NoSuchResourceFault() {
    }
}
