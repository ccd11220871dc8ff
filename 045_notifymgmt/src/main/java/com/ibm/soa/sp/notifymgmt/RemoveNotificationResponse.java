package com.ibm.soa.sp.notifymgmt;

import java.io.Serializable;

/**
 * Data wrapper class for the output of the remove notification operation.
 */
public class RemoveNotificationResponse implements Serializable{
}
