package com.ibm.twss.sp.nm.pxcommon;

import java.io.Serializable;

/**
 * The Parlay X service exception as carried inside a Notification Manager fault: message id, text
 * and the substituted values.
 */
public class ServiceException implements Serializable {
    private String messageId;
    private String text;
    private String[] variables;

    public ServiceException() {
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVariables(String[] variables) {
        this.variables = variables;
    }
}
