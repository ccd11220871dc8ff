package com.ibm.soa.sp.userec;

/**
 * Fault carrying a message ID, text and substitution variables. No message is passed to Exception,
 * so getMessage() returns null.
 */
public class ReadUsageRecordFault extends java.lang.Exception implements java.io.Serializable {
    private java.lang.String messageID;

    private java.lang.String text;

    private java.lang.String[] variables;

    public ReadUsageRecordFault(
            java.lang.String messageID,
            java.lang.String text,
            java.lang.String[] variables) {
        this.messageID = messageID;
        this.text = text;
        // The array is kept as given, not copied.
        this.variables = variables;
    }


    /**
     * Gets the messageID value for this ReadUsageRecordFault.
     * 
     * @return messageID
     */
    public java.lang.String getMessageID() {
        return messageID;
    }


    /**
     * Gets the text value for this ReadUsageRecordFault.
     * 
     * @return text
     */
    public java.lang.String getText() {
        return text;
    }


    /**
     * Gets the variables value for this ReadUsageRecordFault.
     * 
     * @return variables
     */
    public java.lang.String[] getVariables() {
        return variables;
    }


    /**
     * Throws NullPointerException when variables is null, and ArrayIndexOutOfBoundsException when
     * i is outside the array.
     */
    public java.lang.String getVariables(int i) {
        return this.variables[i];
    }

}
