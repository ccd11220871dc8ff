package com.ibm.soa.sp.trafficsh;

/**
 * The resource is defined with settings that cannot be used; carries a message id, its
 * text and the values substituted into that text.
 */
public class InvalidResourceSpecificationDefinedFault extends java.lang.Exception implements java.io.Serializable {
    private java.lang.String resource;

    private java.lang.String messageID;

    private java.lang.String text;

    private java.lang.String[] variables;

    public InvalidResourceSpecificationDefinedFault(java.lang.String resource, java.lang.String messageID, java.lang.String text, java.lang.String[] variables) {
        this.resource = resource;
        this.messageID = messageID;
        this.text = text;
        this.variables = variables;
    }

    public java.lang.String getResource() {
        return resource;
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
