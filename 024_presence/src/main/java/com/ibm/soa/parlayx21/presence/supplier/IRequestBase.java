package com.ibm.soa.parlayx21.presence.supplier;

import java.net.URI;
import java.util.HashMap;
import java.util.Set;

/**
 * Read-only view of a presence publish request. Only the per-target privacy flags are writable,
 * through setTargetsAllowedByPrivacy.
 */
public interface IRequestBase {

    /**
     * Get the URI of the Presence Server.
     * @return Presence Server URI
     */
    public URI getPresenceServerURI();

    /**
     * Get the presentity sending this request.
     * @return Presentity
     */
    public URI getPresentityURI();

    public int getPublishTimeout();

    public String getOperation();

    public String getContent();

    /**
     * Get the new attribute set to publish.
     * @return set of PresenceAttribute
     */
    public Set getRequestPresenceAttributes();

    /**
     * Get all applicable share policies.
     * @return policies
     */
    public HashMap getApplicablePolicies();

    public void setTargetsAllowedByPrivacy(boolean[] value);

    public boolean[] getTargetsAllowedByPrivacy();

    public String[] getTargets();

}
