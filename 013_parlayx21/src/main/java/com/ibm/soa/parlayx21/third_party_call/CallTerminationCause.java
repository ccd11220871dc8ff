/*
 * Closed set of eight call end causes. The constructor of each shared constant registers it in a
 * static map keyed by its XML string. fromValue and fromString turn a string back into that
 * constant, and getValue and toString give the string. Because each value has a single registered
 * instance, equals is identity, and readResolve swaps a deserialized copy for the registered one.
 */
package com.ibm.soa.parlayx21.third_party_call;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Why a third party call ended.
 * Enumeration with an xsd:string base: one shared instance per value, looked up by fromValue.
 */
public class CallTerminationCause implements Serializable {
    /**
     * The XML string, also the key under which the constructor registers the instance.
     */
    private java.lang.String _value_;

    /** Declared before the constants, which put themselves into it as they are built. */
    private static HashMap _table_ = new HashMap();

    protected CallTerminationCause(java.lang.String value) {
        _value_ = value;
        // HashMap.put replaces an existing entry, so a later constructor call with the same
        // string, such as from a subclass, makes fromValue return the newer instance.
        _table_.put(_value_, this);
    }

    public static final java.lang.String _CallingPartyNoAnswer = "CallingPartyNoAnswer";

    public static final java.lang.String _CalledPartyNoAnswer = "CalledPartyNoAnswer";

    public static final java.lang.String _CallingPartyBusy = "CallingPartyBusy";

    public static final java.lang.String _CalledPartyBusy = "CalledPartyBusy";

    public static final java.lang.String _CallingPartyNotReachable = "CallingPartyNotReachable";

    public static final java.lang.String _CalledPartyNotReachable = "CalledPartyNotReachable";

    public static final java.lang.String _CallHangUp = "CallHangUp";

    public static final java.lang.String _CallAborted = "CallAborted";

    /**
     * Each of these runs the constructor, so after class initialisation the map holds eight
     * entries, one for each string constant above.
     */
    public static final CallTerminationCause CallingPartyNoAnswer = new CallTerminationCause(_CallingPartyNoAnswer);

    public static final CallTerminationCause CalledPartyNoAnswer = new CallTerminationCause(_CalledPartyNoAnswer);

    public static final CallTerminationCause CallingPartyBusy = new CallTerminationCause(_CallingPartyBusy);

    public static final CallTerminationCause CalledPartyBusy = new CallTerminationCause(_CalledPartyBusy);

    public static final CallTerminationCause CallingPartyNotReachable = new CallTerminationCause(_CallingPartyNotReachable);

    public static final CallTerminationCause CalledPartyNotReachable = new CallTerminationCause(_CalledPartyNotReachable);

    public static final CallTerminationCause CallHangUp = new CallTerminationCause(_CallHangUp);

    public static final CallTerminationCause CallAborted = new CallTerminationCause(_CallAborted);

    public java.lang.String getValue() {
        return _value_;
    }

    /**
     * Returns the constant for the value; an unknown or null value throws
     * IllegalArgumentException.
     */
    public static CallTerminationCause fromValue(java.lang.String value) throws java.lang.IllegalArgumentException {
        // Example: "CallHangUp" yields the CallHangUp constant, while "callhangup" finds nothing,
        // because map keys match case-sensitively.
        CallTerminationCause returnValue = (CallTerminationCause) _table_.get(value);
        if (returnValue == null) {
            // The exception carries no message, so the rejected value does not appear in it.
            throw new java.lang.IllegalArgumentException();
        }
        return returnValue;
    }

    /**
     * Alias of fromValue, with the same lookup and the same exception.
     */
    public static CallTerminationCause fromString(java.lang.String value) throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }

    /**
     * Identity works because the constants, fromValue and readResolve all hand out the registered
     * instances.
     */
    public boolean equals(java.lang.Object obj) {
        return (obj == this);
    }

    /**
     * Hashes the value string, so identical instances always share a hash, which is consistent
     * with equals.
     */
    public int hashCode() {
        return toString().hashCode();
    }

    public java.lang.String toString() {
        return _value_;
    }

    /** Keeps identity equality for instances read back from a stream. */
    private java.lang.Object readResolve() throws java.io.ObjectStreamException {
        // An unknown value here throws IllegalArgumentException out of deserialization, because it
        // is unchecked.
        return fromValue(_value_);
    }
}
