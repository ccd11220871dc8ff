/*
 * Serializable bean of the kind getOpenSubscriptions returns: a watcher URI, the attribute kinds
 * asked for and an application string. The setters store the given references, so the attributes
 * array is shared with the caller, not copied.
 */
package com.ibm.soa.parlayx21.presence;

/**
 * A pending request of a watcher to see the given attributes of the presentity.
 */
public class SubscriptionRequest implements java.io.Serializable {
    private java.net.URI watcher;
    /**
     * May be null or empty, since nothing here checks it.
     */
    private PresenceAttributeType[] attributes;
    private java.lang.String application;

    public SubscriptionRequest() {
    }

    public java.net.URI getWatcher() {
        return watcher;
    }

    public void setWatcher(java.net.URI watcher) {
        this.watcher = watcher;
    }

    public PresenceAttributeType[] getAttributes() {
        return attributes;
    }

    public void setAttributes(PresenceAttributeType[] attributes) {
        this.attributes = attributes;
    }

    public java.lang.String getApplication() {
        return application;
    }

    public void setApplication(java.lang.String application) {
        this.application = application;
    }
}
