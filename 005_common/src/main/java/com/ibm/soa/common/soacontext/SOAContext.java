package com.ibm.soa.common.soacontext;

import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Request context of one web service request/response exchange, built by SOAContextHandler from
 * the twssHeaders SOAP header, the requester locale and the request URL, and kept in the
 * message context under MESSAGE_CONTEXT_PROPERTY.
 */
public interface SOAContext {

    /** Name of the message context property that holds the SOAContext of the request */
    String MESSAGE_CONTEXT_PROPERTY = "com.ibm.soa.common.soacontext.SOAContext";

    /** @return the ID of the current request/response exchange (never null) */
    String getGlobalTransactionID();

    /** @return the requester Locale, or null if it has not been set */
    Locale getRequesterLocale();

    /** @return the requester of the operation; "UNAUTHENTICATED" unless given */
    String getRequesterID();

    /** @return the URL the request was received on (never null) */
    String getRequestURL();

    /** @return the value of the named policy, or null if the request gave none */
    String getPolicy(String policyName);

    /** @return the names (String) of the policies the request gave; empty if none */
    Set getPolicies();

    /** @return the endpoint URIs (String) the group URI resolves to; empty if none */
    List getResolvedGroupURI(String groupUri);

    /** @return the group URIs (String) that have resolution information; empty if none */
    Set getResolvedGroupURIs();
}
