/*
 * A plain bean for one received message, as getReceivedMessages returns it and
 * notifyMessageReception delivers it. Each setter stores its argument as given, and every field
 * stays null until set.
 */
package com.ibm.soa.parlayx21.multimedia_messaging;

/**
 * A received multimedia message: its identifier, the number it was sent to, sender, subject, priority, text and time.
 */
public class MessageReference implements java.io.Serializable {
    private java.lang.String messageIdentifier;
    private java.lang.String messageServiceActivationNumber;
    /**
     * The only address field typed as URI; the other fields here are plain strings.
     */
    private java.net.URI senderAddress;
    private java.lang.String subject;
    /**
     * One of the shared MessagePriority constants, compared by identity.
     */
    private MessagePriority priority;
    private java.lang.String message;
    /**
     * The Calendar is kept by reference, so changing the caller's instance afterwards changes this
     * message's time too.
     */
    private java.util.Calendar dateTime;

    public MessageReference() {
    }

    public java.lang.String getMessageIdentifier() {
        return messageIdentifier;
    }

    public void setMessageIdentifier(java.lang.String messageIdentifier) {
        this.messageIdentifier = messageIdentifier;
    }

    public java.lang.String getMessageServiceActivationNumber() {
        return messageServiceActivationNumber;
    }

    public void setMessageServiceActivationNumber(java.lang.String messageServiceActivationNumber) {
        this.messageServiceActivationNumber = messageServiceActivationNumber;
    }

    public java.net.URI getSenderAddress() {
        return senderAddress;
    }

    public void setSenderAddress(java.net.URI senderAddress) {
        this.senderAddress = senderAddress;
    }

    public java.lang.String getSubject() {
        return subject;
    }

    public void setSubject(java.lang.String subject) {
        this.subject = subject;
    }

    public MessagePriority getPriority() {
        return priority;
    }

    public void setPriority(MessagePriority priority) {
        this.priority = priority;
    }

    public java.lang.String getMessage() {
        return message;
    }

    public void setMessage(java.lang.String message) {
        this.message = message;
    }

    public java.util.Calendar getDateTime() {
        return dateTime;
    }

    public void setDateTime(java.util.Calendar dateTime) {
        this.dateTime = dateTime;
    }
}
