/*
 * Checked exception that carries a message ID, a text and a variables array supplied when it is
 * created. getVariables(int) indexes straight into that array, so a null array or an out-of-range
 * index throws instead of returning null.
 */
package com.ibm.soa.sp.userec;

public class WriteUsageRecordFault extends java.lang.Exception implements java.io.Serializable {
    
    /** The message id for this fault. */
    private java.lang.String messageID;
    
    /** The text for this fault. */
    private java.lang.String text;
    
    /** The variables for this fault. */
    private java.lang.String[] variables;
    
    public WriteUsageRecordFault(java.lang.String messageID, java.lang.String text, java.lang.String[] variables) {
        this.messageID = messageID;
        this.text = text;
        this.variables = variables;
    };
        
    public java.lang.String getMessageID() {
        return messageID;
    }
    
    public java.lang.String getText() {
        return text;
    }
    
    public java.lang.String[] getVariables() {
        return variables;
    }
    
    public java.lang.String getVariables(int i) {
        return variables[i];
    }
    
}
