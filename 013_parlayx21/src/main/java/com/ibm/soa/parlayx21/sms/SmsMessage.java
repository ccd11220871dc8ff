/*
 * Serializable bean that notifySmsReception hands to the application. The getters and setters
 * neither check nor copy their values, so every field may be null and the Calendar stays shared
 * with whoever set it.
 */
package com.ibm.soa.parlayx21.sms;

/**
 * A received short message: its text, sender, the number it was sent to and when.
 */
public class SmsMessage implements java.io.Serializable {
    private java.lang.String message;
    private java.net.URI senderAddress;
    /**
     * A URI, like the sender address, rather than a plain number string.
     */
    private java.net.URI smsServiceActivationNumber;
    /**
     * Stored as given, with whatever time zone the Calendar carries.
     */
    private java.util.Calendar dateTime;

    public SmsMessage() {
    }

    public java.lang.String getMessage() {
        return message;
    }

    public void setMessage(java.lang.String message) {
        this.message = message;
    }

    public java.net.URI getSenderAddress() {
        return senderAddress;
    }

    public void setSenderAddress(java.net.URI senderAddress) {
        this.senderAddress = senderAddress;
    }

    public java.net.URI getSmsServiceActivationNumber() {
        return smsServiceActivationNumber;
    }

    public void setSmsServiceActivationNumber(java.net.URI smsServiceActivationNumber) {
        this.smsServiceActivationNumber = smsServiceActivationNumber;
    }

    public java.util.Calendar getDateTime() {
        return dateTime;
    }

    public void setDateTime(java.util.Calendar dateTime) {
        this.dateTime = dateTime;
    }
}
