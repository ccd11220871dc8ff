package com.ibm.soa.parlayx21.third_party_call;

import java.io.Serializable;
import java.util.HashMap;

/**
 * State of a third party call.
 * Enumeration with an xsd:string base: one shared instance per value, looked up by fromValue.
 */
public class CallStatus implements Serializable {
    private java.lang.String _value_;

    /** Declared before the constants, which put themselves into it as they are built. */
    private static HashMap _table_ = new HashMap();

    protected CallStatus(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public static final java.lang.String _CallInitial = "CallInitial";

    public static final java.lang.String _CallConnected = "CallConnected";

    public static final java.lang.String _CallTerminated = "CallTerminated";

    public static final CallStatus CallInitial = new CallStatus(_CallInitial);

    public static final CallStatus CallConnected = new CallStatus(_CallConnected);

    public static final CallStatus CallTerminated = new CallStatus(_CallTerminated);

    public java.lang.String getValue() {
        return _value_;
    }

    /**
     * Returns the constant for the value; an unknown or null value throws
     * IllegalArgumentException.
     */
    public static CallStatus fromValue(java.lang.String value) throws java.lang.IllegalArgumentException {
        CallStatus returnValue = (CallStatus) _table_.get(value);
        if (returnValue == null) {
            throw new java.lang.IllegalArgumentException();
        }
        return returnValue;
    }

    public static CallStatus fromString(java.lang.String value) throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }

    public boolean equals(java.lang.Object obj) {
        return (obj == this);
    }

    public int hashCode() {
        return toString().hashCode();
    }

    public java.lang.String toString() {
        return _value_;
    }

    /** Keeps identity equality for instances read back from a stream. */
    private java.lang.Object readResolve() throws java.io.ObjectStreamException {
        return fromValue(_value_);
    }
}
