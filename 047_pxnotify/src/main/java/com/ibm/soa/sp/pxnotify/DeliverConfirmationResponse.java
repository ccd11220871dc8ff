package com.ibm.soa.sp.pxnotify;

/**
 * Empty bean: the confirmation is answered with no content.
 */
public class DeliverConfirmationResponse implements java.io.Serializable {
    public DeliverConfirmationResponse() {
    }
}
