package com.ibm.soa.sp.netres;

/**
 * The network resource could not be retrieved.
 */
public class NetworkResourceRetrievalFault extends java.lang.Exception implements java.io.Serializable {
    public NetworkResourceRetrievalFault() {
    }
}
