package com.ibm.soa.parlayx21.common;

/**
 * Error reported inside a result or a notification (common/v2_1): message id, text and the values substituted into it.
 */
public class ServiceError implements java.io.Serializable {
    private java.lang.String messageId;
    private java.lang.String text;
    private java.lang.String[] variables;

    public ServiceError() {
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

    public void setVariables(java.lang.String[] variables) {
        this.variables = variables;
    }
}
