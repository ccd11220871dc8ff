package com.ibm.soa.sp.pxnotify;

/**
 * Fault of the notification delivery service: a message id (SOAS2000 to SOAS2011), its text and
 * the values substituted into that text. The text, which may be null, is kept as the exception
 * message, so getMessage returns it.
 */
public class InvocationException extends java.lang.Exception implements java.io.Serializable {
    private java.lang.String messageID;

    private java.lang.String[] variables;

    public InvocationException(java.lang.String messageID, java.lang.String text, java.lang.String[] variables) {
        super(text);
        this.messageID = messageID;
        this.variables = variables;
    }

    public java.lang.String getMessageID() {
        return messageID;
    }

    public java.lang.String[] getVariables() {
        return variables;
    }
}
