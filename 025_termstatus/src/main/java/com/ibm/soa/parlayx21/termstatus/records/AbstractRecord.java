/*
 * Builds a record of one service call as string key/value pairs, kept sorted by key in a TreeMap.
 * Subclasses supply the event type and call the protected setters, which format a value and store
 * it under a fixed key; lists and arrays are joined with ", ", and setting a key again replaces
 * its value. The public getters return the keys and the values as two arrays whose positions line
 * up. Most setResults overloads write the RESULT and ROOT_CAUSE pair, but the presence overload
 * writes one key per attribute type instead. The code and creation time are fixed at construction.
 */
package com.ibm.soa.parlayx21.termstatus.records;

import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceError;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.presence.AttributeTypeAndValue;
import com.ibm.soa.parlayx21.presence.CommunicationMeans;
import com.ibm.soa.parlayx21.presence.PresenceAttribute;
import com.ibm.soa.parlayx21.presence.PresenceAttributeType;
import com.ibm.soa.parlayx21.terminal_status.RetrievalStatus;
import com.ibm.soa.parlayx21.terminal_status.Status;

import java.net.URI;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class AbstractRecord implements Record {
    
    /**
     * Passed to toArray so the result is typed String[]; because it has zero length, toArray
     * allocates a right-sized array whenever the map is not empty.
     */
    private static final String[] EMPTY_STRING_ARRAY =
        new String[0];
    
    /**
     * setCriteria uses this when the caller gives no criteria, so the record then lists all three
     * statuses.
     */
    private static final List allCriteria;
    /**
     * setAttributes uses this when the caller names no attribute types, so the record then lists
     * all five types.
     */
    private static final List allPresenceAttributeTypes;
    
    static {
        allCriteria = Arrays.asList(
            new Status[] {Status.Busy, Status.Reachable,
            Status.Unreachable});
        allPresenceAttributeTypes = Arrays.asList(
            new PresenceAttributeType[] {PresenceAttributeType.Activity,
            PresenceAttributeType.Communication, PresenceAttributeType.Place,
            PresenceAttributeType.Privacy, PresenceAttributeType.Sphere});
    }
    
    private final Code code;
    private final long recordTime;
    /**
     * Every setter stores a String or a null value, and the String[] conversion in the getters
     * relies on that. TreeMap iterates keySet and values in the same ascending key order.
     */
    private final Map serviceData;
    
    protected AbstractRecord(Code code) {
        // Rejecting null here means getCode never returns null.
        if (code == null) {
            throw new NullPointerException("code == null");
        }
        this.code = code;
        // Milliseconds since the epoch, taken once at construction; later setter calls do not
        // change it.
        recordTime = System.currentTimeMillis();
        serviceData = new TreeMap();
    }
    
    public Code getCode() {
        return code;
    }
    
    public long getRecordTime() {
        return recordTime;
    }
    
    public String[] getServiceAttributes() {
        // Returns keys in ascending string order, so a record holding REQUESTER and RESULT yields
        // {"REQUESTER", "RESULT"}. Index i here matches index i of getServiceValues.
        return (String[]) (String[]) serviceData.keySet().toArray(EMPTY_STRING_ARRAY);
    }
    
    public String[] getServiceValues() {
        // Returns values in the same key order, so they pair with getServiceAttributes by
        // position.
        return (String[]) (String[]) serviceData.values().toArray(EMPTY_STRING_ARRAY);
    }
    
    public abstract String getEventType();
    
    protected void setRequester(String requesterID) {
        serviceData.put("REQUESTER", requesterID);
    }
    
    protected void setResults(Status status) {
        // String.valueOf turns a null status into the text "null" instead of failing. ROOT_CAUSE
        // is cleared so that a cause left by an earlier failure does not stay paired with this new
        // result.
        serviceData.put("RESULT", String.valueOf(status));
        serviceData.remove("ROOT_CAUSE");
    }
    
    protected void setResults(List statusesOrExceptionsOrRetrievalStatuses) {
        Object value;
        StringBuffer sb = new StringBuffer();
        // Elements are rendered in list order. The separator is added only when another element
        // follows, so three elements give "a, b, c" with no trailing comma.
        Iterator iter = statusesOrExceptionsOrRetrievalStatuses.iterator();
        while (iter.hasNext()) {
            value = iter.next();
            // Exceptions and errors contribute only their message id; statuses and retrieval
            // statuses contribute their string form.
            if (value instanceof ServiceException) {
                sb.append(((ServiceException) value).getMessageId());
            }
            else if (value instanceof PolicyException) {
                sb.append(((PolicyException) value).getMessageId());
            }
            else if (value instanceof ServiceError) {
                sb.append(((ServiceError) value).getMessageId());
            }
            else if (value instanceof Status) {
                sb.append(String.valueOf(value));
            }
            else if (value instanceof RetrievalStatus) {
                sb.append(String.valueOf(value));
            }
            else if (value == null) {
                throw new NullPointerException("Unable to handle null");
            }
            else {
                throw new IllegalArgumentException("Unhandled instance of " +
                    value.getClass().getName());
            }
            if (iter.hasNext()) {
                sb.append(", ");
            }
        }
        serviceData.put("RESULT", sb.toString());
        serviceData.remove("ROOT_CAUSE");
    }
    
    protected void setResults(boolean[] targetsAllowedByPrivacy) {
        StringBuffer sb = new StringBuffer();
        int i;
        // Null is treated as an empty array, so RESULT is stored with no text rather than the call
        // failing. Example: {true, false, true} gives "true, false, true".
        if (targetsAllowedByPrivacy == null) {
            targetsAllowedByPrivacy = new boolean[0];
        }
        int length = targetsAllowedByPrivacy.length;
        for (i = 0; i < length; i++) {
            sb.append(Boolean.toString(targetsAllowedByPrivacy[i]));
            if (i < length - 1) {
                sb.append(", ");
            }
        }
        serviceData.put("RESULT", sb.toString());
        serviceData.remove("ROOT_CAUSE");
    }
    
    // Stand-in for a communication attribute without any means, so one (empty) entry is still recorded
    private static final CommunicationMeans[] SINGLE_NULL_COMMUNICATION_MEANS = { new CommunicationMeans() };
    
    /**
     * Writes one key for each attribute type present instead of RESULT; a type that never occurs
     * leaves its key untouched. Example: two Activity attributes and one Place attribute give
     * PRESENCE_ACTIVITY "a1, a2" and PRESENCE_PLACE "p1".
     */
    protected void setResults(PresenceAttribute[] presenceAttributes) {
        if (presenceAttributes == null) {
            presenceAttributes = new PresenceAttribute[0];
        }
        // Each buffer stays null until its type first appears, and that null check later decides
        // whether the type's key is stored.
        StringBuffer activityBuffer = null;
        StringBuffer placeBuffer = null;
        StringBuffer privacyBuffer = null;
        StringBuffer sphereBuffer = null;
        StringBuffer contactBuffer = null;
        StringBuffer contactPriorityBuffer = null;
        for (int i = 0; i < presenceAttributes.length; i++) {
            AttributeTypeAndValue atav = presenceAttributes[i].getTypeAndValue();
            PresenceAttributeType type = atav.getUnionElement();
            if (PresenceAttributeType.Activity.equals(type)) {
                // The first occurrence creates the buffer. Later occurrences reuse it after
                // appending the separator, which works because append returns the same buffer.
                activityBuffer = (activityBuffer == null) ? new StringBuffer() : activityBuffer.append(", ");
                activityBuffer.append(String.valueOf(atav.getActivity()));
            }
            else if (PresenceAttributeType.Place.equals(type)) {
                placeBuffer = (placeBuffer == null) ? new StringBuffer() : placeBuffer.append(", ");
                placeBuffer.append(String.valueOf(atav.getPlace()));
            }
            else if (PresenceAttributeType.Privacy.equals(type)) {
                privacyBuffer = (privacyBuffer == null) ? new StringBuffer() : privacyBuffer.append(", ");
                privacyBuffer.append(String.valueOf(atav.getPrivacy()));
            }
            else if (PresenceAttributeType.Sphere.equals(type)) {
                sphereBuffer = (sphereBuffer == null) ? new StringBuffer() : sphereBuffer.append(", ");
                sphereBuffer.append(String.valueOf(atav.getSphere()));
            }
            else if (PresenceAttributeType.Communication.equals(type)) {
                contactBuffer = (contactBuffer == null) ? new StringBuffer() : contactBuffer.append(", ");
                // Contacts and priorities grow in step: each means appends to both buffers, so the
                // nth contact lines up with the nth priority.
                contactPriorityBuffer =
                    (contactPriorityBuffer == null) ? new StringBuffer() : contactPriorityBuffer.append(", ");
                CommunicationMeans[] cm;
                // When an attribute has no means array, the shared one-element array still adds
                // exactly one slot to both buffers, which keeps their positions aligned.
                cm = atav.getCommunication() == null ? SINGLE_NULL_COMMUNICATION_MEANS : atav.getCommunication();
                for (int j = 0; j < cm.length; j++) {
                    contactBuffer.append(cm[j].getContact());
                    contactPriorityBuffer.append(cm[j].getPriority());
                    if (j < cm.length - 1) {
                        contactBuffer.append(", ");
                        contactPriorityBuffer.append(", ");
                    }
                }
            }
            else {
                // Any other type aborts before anything is stored, so the map stays as it was.
                throw new IllegalStateException("Unexpected " + type);
            }
        }
        if (activityBuffer != null) {
            serviceData.put("PRESENCE_ACTIVITY", activityBuffer.toString());
        }
        if (placeBuffer != null) {
            serviceData.put("PRESENCE_PLACE", placeBuffer.toString());
        }
        if (privacyBuffer != null) {
            serviceData.put("PRESENCE_PRIVACY", privacyBuffer.toString());
        }
        if (sphereBuffer != null) {
            serviceData.put("PRESENCE_SPHERE", sphereBuffer.toString());
        }
        if (contactBuffer != null) {
            serviceData.put("PRESENCE_CONTACTS", contactBuffer.toString());
            serviceData.put("PRESENCE_CONTACT_PRIORITIES", contactPriorityBuffer.toString());
        }
        // ROOT_CAUSE is cleared as in the other overloads, even though this overload writes no
        // RESULT.
        serviceData.remove("ROOT_CAUSE");
    }
    
    protected void setResults(URI[] presentitiesNotWatched) {
        int i;
        StringBuffer sb = new StringBuffer();
        // Null is treated as an empty array. URIs appear in array order, and null elements are
        // written as "null".
        if (presentitiesNotWatched == null) {
            presentitiesNotWatched = new URI[0];
        }
        int length = presentitiesNotWatched.length;
        for (i = 0; i < length; i++) {
            sb.append(String.valueOf(presentitiesNotWatched[i]));
            if (i < length - 1) {
                sb.append(", ");
            }
        }
        serviceData.put("RESULT", sb.toString());
        serviceData.remove("ROOT_CAUSE");
    }
    
    protected void setResults(String result) {
        serviceData.put("RESULT", result);
        serviceData.remove("ROOT_CAUSE");
    }
    
    /**
     * Only the forms that take a rootCause keep a ROOT_CAUSE entry. Passing null stores a null
     * value under that key rather than removing it.
     */
    protected void setResults(String result, String rootCause) {
        serviceData.put("RESULT", result);
        serviceData.put("ROOT_CAUSE", rootCause);
    }
    
    protected void setResults(ServiceException se) {
        // Stores only the exception's message id, not its text.
        serviceData.put("RESULT", se.getMessageId());
        serviceData.remove("ROOT_CAUSE");
    }
    
    protected void setResults(ServiceException se, String rootCause) {
        serviceData.put("RESULT", se.getMessageId());
        serviceData.put("ROOT_CAUSE", rootCause);
    }
    
    protected void setResults(PolicyException pe) {
        serviceData.put("RESULT", pe.getMessageId());
        serviceData.remove("ROOT_CAUSE");
    }
    
    protected void setResults(PolicyException pe, String rootCause) {
        serviceData.put("RESULT", pe.getMessageId());
        serviceData.put("ROOT_CAUSE", rootCause);
    }
    
    protected void setTargets(URI target) {
        // String.valueOf records a null target as "null". The array and list forms below join
        // several targets with ", ".
        serviceData.put("TARGETS", String.valueOf(target));
    }
    
    protected void setTargets(URI[] targets) {
        if (targets == null) {
            targets = new URI[0];
        }
        StringBuffer sb = new StringBuffer();
        int i;
        for (i = 0; i < targets.length; i++) {
            sb.append(String.valueOf(targets[i]));
            if (i < targets.length - 1) {
                sb.append(", ");
            }
        }
        serviceData.put("TARGETS", sb.toString());
    }
    
    /**
     * Unlike the array form, a null list is not replaced by an empty one here, so the argument
     * must be non-null.
     */
    protected void setTargets(List targets) {
        Iterator iter;
        StringBuffer sb = new StringBuffer();
        iter = targets.iterator();
        while (iter.hasNext()) {
            sb.append(String.valueOf(iter.next()));
            if (iter.hasNext()) {
                sb.append(", ");
            }
        }
        serviceData.put("TARGETS", sb.toString());
    }
    
    /**
     * The list must be non-null; its elements are joined in iteration order.
     */
    protected void setExpandedTargets(List expandedTargets) {
        Iterator iter;
        StringBuffer sb = new StringBuffer();
        iter = expandedTargets.iterator();
        while (iter.hasNext()) {
            sb.append(String.valueOf(iter.next()));
            if (iter.hasNext()) {
                sb.append(", ");
            }
        }
        serviceData.put("EXPANDED_TARGETS", sb.toString());
    }
    
    protected void setExpandedTargetsCount(int count) {
        serviceData.put("EXPANDED_TARGETS_COUNT", Integer.toString(count));
    }
    
    protected void setCorrelator(String correlator) {
        // A null correlator is stored as the text "null", not as a null value.
        serviceData.put("CORRELATOR", String.valueOf(correlator));
    }
    
    protected void setEndpoint(Object endpoint) {
        serviceData.put("NOTIFICATION_ENDPOINT", String.valueOf(endpoint));
    }
    
    protected void setCriteria(List criteria) {
        // An empty list is recorded as all three statuses rather than as nothing, and a null list
        // fails at isEmpty.
        if (criteria.isEmpty()) {
            criteria = AbstractRecord.allCriteria;
        }
        Iterator iter;
        StringBuffer sb = new StringBuffer();
        iter = criteria.iterator();
        while (iter.hasNext()) {
            sb.append(String.valueOf(iter.next()));
            if (iter.hasNext()) {
                sb.append(", ");
            }
        }
        serviceData.put("NOTIFICATION_CRITERIA", sb.toString());
    }
    
    protected void setCheckImmediate(boolean shouldCheckImmediate) {
        serviceData.put("CHECK_IMMEDIATE", Boolean.toString(shouldCheckImmediate));
    }
    
    protected void setFrequency(long frequency) {
        serviceData.put("FREQUENCY", Long.toString(frequency));
    }
    
    protected void setDuration(long duration) {
        // The raw long passed in is written with Long.toString under NOTIFICATION_EXPIRES_AT, with
        // no conversion here.
        serviceData.put("NOTIFICATION_EXPIRES_AT", Long.toString(duration));
    }
    
    protected void setCount(int count) {
        serviceData.put("NOTIFICATION_COUNT", Integer.toString(count));
    }
    
    protected void setTarget(Object target) {
        serviceData.put("TARGET", String.valueOf(target));
    }
    
    protected void setStatus(Status status) {
        serviceData.put("TERMINAL_STATUS", String.valueOf(status));
    }
    
    protected void setAppCorrelationID(String appCorrelationID) {
        serviceData.put("APP_CORRELATION_ID", String.valueOf(appCorrelationID));
    }
    
    protected void setApplication(String application) {
        serviceData.put("APPLICATION_OF_SERVICE", String.valueOf(application));
    }
    
    //Presence
    protected void setAttributes(List presenceAttributeTypes) {
        // An empty list is recorded as all five presence attribute types.
        if (presenceAttributeTypes.size() == 0) {
            presenceAttributeTypes = AbstractRecord.allPresenceAttributeTypes;
        }
        Iterator iter;
        StringBuffer sb = new StringBuffer();
        iter = presenceAttributeTypes.iterator();
        while (iter.hasNext()) {
            sb.append(String.valueOf(iter.next()));
            if (iter.hasNext()) {
                sb.append(", ");
            }
        }
        serviceData.put("PRESENCE_ATTRIBUTES", sb.toString());
    }
    
    protected void setFailureReason(String failureReason) {
        serviceData.put("FAILURE_REASON", String.valueOf(failureReason));
    }
    
    protected void setFailureDetail(String failureDetail) {
        serviceData.put("FAILURE_DETAIL", String.valueOf(failureDetail));
    }
    
    protected void setMessageID(String messageId) {
        serviceData.put("MESSAGE_ID", String.valueOf(messageId));
    }
    
    protected void setReason(String reason) {
        serviceData.put("REASON", String.valueOf(reason));
    }
    
    protected void setDecisions(boolean decision) {
        new StringBuffer();
        // Records the single decision as "true" or "false".
        serviceData.put("DECISIONS", Boolean.toString(decision));
    }
    
}
