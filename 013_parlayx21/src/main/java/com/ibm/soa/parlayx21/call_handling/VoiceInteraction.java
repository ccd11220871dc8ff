package com.ibm.soa.parlayx21.call_handling;

/**
 * Content (audio, VoiceXML or video) to be played to the caller, by its URL.
 */
public class VoiceInteraction implements java.io.Serializable {
    private InteractionContent contentType;
    private java.net.URI content;

    public VoiceInteraction() {
    }

    public InteractionContent getContentType() {
        return contentType;
    }

    public void setContentType(InteractionContent contentType) {
        this.contentType = contentType;
    }

    public java.net.URI getContent() {
        return content;
    }

    public void setContent(java.net.URI content) {
        this.content = content;
    }
}
