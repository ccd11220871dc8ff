package com.ibm.twss.sp.nm;

/**
 * Fault of the Notification Manager when it cannot carry out a request: a message id, its text and
 * the values substituted into the text.
 */
public class NotificationServiceFault extends Exception {
    private final String messageId;
    private final String text;
    private final String[] variables;

    public NotificationServiceFault(String messageId, String text, String[] variables) {
        super(text);
        this.messageId = messageId;
        this.text = text;
        this.variables = variables;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getText() {
        return text;
    }

    public String[] getVariables() {
        return variables;
    }
}
