/*
 * Serializable bean pairing one PresenceAttributeType with a yes-or-no decision, passed in arrays
 * to updateSubscriptionAuthorization and notifySubscription.
 */
package com.ibm.soa.parlayx21.presence;

/**
 * Whether a watcher may see one kind of presence attribute.
 */
public class PresencePermission implements java.io.Serializable {
    private PresenceAttributeType presenceAttribute;
    /**
     * A primitive, so a new instance reads false until setDecision is called.
     */
    private boolean decision;

    public PresencePermission() {
    }

    public PresenceAttributeType getPresenceAttribute() {
        return presenceAttribute;
    }

    public void setPresenceAttribute(PresenceAttributeType presenceAttribute) {
        this.presenceAttribute = presenceAttribute;
    }

    public boolean isDecision() {
        return decision;
    }

    public void setDecision(boolean decision) {
        this.decision = decision;
    }
}
