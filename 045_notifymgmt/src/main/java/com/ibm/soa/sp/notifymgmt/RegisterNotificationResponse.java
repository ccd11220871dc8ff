/*
 * Serializable bean with no fields and only a no-argument constructor.
 */
package com.ibm.soa.sp.notifymgmt;

public class RegisterNotificationResponse implements java.io.Serializable {
    public RegisterNotificationResponse() {
    }
}
