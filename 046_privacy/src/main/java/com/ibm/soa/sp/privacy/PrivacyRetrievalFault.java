/*
 * Checked exception that keeps a message id, message text and substitution values exactly as
 * passed to its constructor and returns them through three getters. No detail message is passed to
 * Exception, so getMessage returns null.
 */
package com.ibm.soa.sp.privacy;

/**
 * Fault carrying a message id, its text and the values substituted into that text.
 */
public class PrivacyRetrievalFault extends java.lang.Exception implements java.io.Serializable {
    private java.lang.String messageID;

    private java.lang.String text;

    private java.lang.String[] variables;

    public PrivacyRetrievalFault(java.lang.String messageID, java.lang.String text, java.lang.String[] variables) {
        this.messageID = messageID;
        this.text = text;
        this.variables = variables;
    }

    public java.lang.String getMessageID() {
        return messageID;
    }

    public java.lang.String getText() {
        return text;
    }

    public java.lang.String[] getVariables() {
        return variables;
    }
}
