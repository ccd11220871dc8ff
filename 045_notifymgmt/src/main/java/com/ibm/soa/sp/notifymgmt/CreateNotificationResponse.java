/*
 * An empty serializable bean: a create-notification response carries no fields.
 */
package com.ibm.soa.sp.notifymgmt;

import java.io.Serializable;

public class CreateNotificationResponse implements Serializable {
    /**
     * Constructor
     */
    public CreateNotificationResponse() {
    }
}
