package com.ibm.soa.sp.notifymgmt;

/**
 * Fault of the administration port: a message id, its text and the values substituted
 * into that text.
 */
public class NotificationAdministrationFault extends java.lang.Exception implements java.io.Serializable {
    private java.lang.String messageId;

    private java.lang.String text;

    private java.lang.String[] variables;

    public NotificationAdministrationFault(java.lang.String messageId, java.lang.String text, java.lang.String[] variables) {
        this.messageId = messageId;
        this.text = text;
        this.variables = variables;
    }

    public java.lang.String getMessageId() {
        return messageId;
    }

    public java.lang.String getText() {
        return text;
    }

    public java.lang.String[] getVariables() {
        return variables;
    }
}
