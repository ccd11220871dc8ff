/*
 * Serializable bean pairing a recipient address with a DeliveryStatus constant;
 * notifySmsDeliveryReceipt passes one per call.
 */
package com.ibm.soa.parlayx21.sms;

/**
 * Delivery state of a short message to one address.
 */
public class DeliveryInformation implements java.io.Serializable {
    private java.net.URI address;
    /**
     * Compare with == or equals; both test identity, because each status is one shared constant.
     */
    private DeliveryStatus deliveryStatus;

    public DeliveryInformation() {
    }

    public java.net.URI getAddress() {
        return address;
    }

    public void setAddress(java.net.URI address) {
        this.address = address;
    }

    public DeliveryStatus getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(DeliveryStatus deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }
}
