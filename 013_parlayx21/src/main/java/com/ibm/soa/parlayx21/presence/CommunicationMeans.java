package com.ibm.soa.parlayx21.presence;

/**
 * One way to reach a presentity: its contact address, the means type and a priority.
 */
public class CommunicationMeans implements java.io.Serializable {
    private java.net.URI contact;
    private CommunicationMeansType type;
    private float priority;

    public CommunicationMeans() {
    }

    public java.net.URI getContact() {
        return contact;
    }

    public void setContact(java.net.URI contact) {
        this.contact = contact;
    }

    public CommunicationMeansType getType() {
        return type;
    }

    public void setType(CommunicationMeansType type) {
        this.type = type;
    }

    public float getPriority() {
        return priority;
    }

    public void setPriority(float priority) {
        this.priority = priority;
    }
}
