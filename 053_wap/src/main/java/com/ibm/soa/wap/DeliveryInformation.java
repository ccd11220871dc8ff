package com.ibm.soa.wap;

/**
 * Delivery receipt of a WAP push message. No caller reads or sets a member.
 */
public class DeliveryInformation implements java.io.Serializable {
    public DeliveryInformation() {
    }
}
