package com.ibm.soa.parlayx21.multimedia_messaging;

/**
 * Parts of a received message: its body text and the URIs of its attachments.
 */
public class MessageURI implements java.io.Serializable {
    private java.lang.String bodyText;
    private java.net.URI[] fileReferences;

    public MessageURI() {
    }

    public java.lang.String getBodyText() {
        return bodyText;
    }

    public void setBodyText(java.lang.String bodyText) {
        this.bodyText = bodyText;
    }

    public java.net.URI[] getFileReferences() {
        return fileReferences;
    }

    public void setFileReferences(java.net.URI[] fileReferences) {
        this.fileReferences = fileReferences;
    }
}
