package com.ibm.soa.parlayx21.common;

/**
 * Fault of a Parlay X operation refused by a policy of the service provider (common/v2_1, message ids POLnnnn).
 * Carries the message id, the text and the values substituted into the text.
 */
public class PolicyException extends java.lang.Exception implements java.io.Serializable {
    private java.lang.String messageId;
    private java.lang.String text;
    private java.lang.String[] variables;

    public PolicyException() {
    }

    public PolicyException(java.lang.String messageId, java.lang.String text, java.lang.String[] variables) {
        this.messageId = messageId;
        this.text = text;
        this.variables = variables;
    }

    public java.lang.String getMessageId() {
        return messageId;
    }

    public void setMessageId(java.lang.String messageId) {
        this.messageId = messageId;
    }

    public java.lang.String getText() {
        return text;
    }

    public void setText(java.lang.String text) {
        this.text = text;
    }

    public java.lang.String[] getVariables() {
        return variables;
    }

    /**
     * Throws if variables is null or if i is out of range.
     */
    public java.lang.String getVariables(int i) {
        return variables[i];
    }

    public void setVariables(java.lang.String[] variables) {
        this.variables = variables;
    }
}
