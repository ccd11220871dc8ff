/*
 * Names the keys under which record fields are stored. Each constant's value equals its own name,
 * and these are the same strings that AbstractRecord's setters write as literals, so readers of
 * getServiceAttributes can compare against them. The private constructor prevents instances, so
 * the class serves only as a namespace of keys.
 */
package com.ibm.soa.parlayx21.termstatus.records;

public class Constants {
    public static final String APP_CORRELATION_ID = "APP_CORRELATION_ID";
    public static final String APPLICATION_OF_SERVICE = "APPLICATION_OF_SERVICE";
    public static final String CHECK_IMMEDIATE = "CHECK_IMMEDIATE";
    public static final String CORRELATOR = "CORRELATOR";
    public static final String DECISIONS = "DECISIONS";
    /**
     * The duration setter writes under this key, storing the long it is given as decimal text.
     */
    public static final String NOTIFICATION_EXPIRES_AT = "NOTIFICATION_EXPIRES_AT";
    public static final String EXPANDED_TARGETS = "EXPANDED_TARGETS";
    public static final String EXPANDED_TARGETS_COUNT = "EXPANDED_TARGETS_COUNT";
    public static final String FAILURE_DETAIL = "FAILURE_DETAIL";
    public static final String FAILURE_REASON = "FAILURE_REASON";
    public static final String FREQUENCY = "FREQUENCY";
    public static final String MESSAGE_ID = "MESSAGE_ID";
    public static final String NOTIFICATION_COUNT = "NOTIFICATION_COUNT";
    public static final String NOTIFICATION_CRITERIA = "NOTIFICATION_CRITERIA";
    public static final String NOTIFICATION_ENDPOINT = "NOTIFICATION_ENDPOINT";
    public static final String REASON = "REASON";
    public static final String REQUESTER = "REQUESTER";
    public static final String PRESENCE_ACTIVITY = "PRESENCE_ACTIVITY";
    public static final String PRESENCE_ATTRIBUTES = "PRESENCE_ATTRIBUTES";
    public static final String PRESENCE_CONTACTS = "PRESENCE_CONTACTS";
    public static final String PRESENCE_CONTACT_PRIORITIES = "PRESENCE_CONTACT_PRIORITIES";
    public static final String PRESENCE_PLACE = "PRESENCE_PLACE";
    public static final String PRESENCE_PRIVACY = "PRESENCE_PRIVACY";
    public static final String PRESENCE_SPHERE = "PRESENCE_SPHERE";
    /**
     * RESULT and ROOT_CAUSE form a pair: every setResults overload that takes no root cause
     * removes ROOT_CAUSE, and the two-argument forms set both keys.
     */
    public static final String RESULT = "RESULT";
    public static final String ROOT_CAUSE = "ROOT_CAUSE";
    public static final String TARGET = "TARGET";
    public static final String TARGETS = "TARGETS";
    public static final String TERMINAL_STATUS = "TERMINAL_STATUS";
    
    private Constants() {
    }
    
}
