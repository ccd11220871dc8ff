package com.ibm.soa.parlayx21.call_notification;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Call event for which a notification or a call direction is asked.
 * Enumeration with an xsd:string base: one shared instance per value, looked up by fromValue.
 */
public class CallEvents implements Serializable {
    private java.lang.String _value_;

    /** Declared before the constants, which put themselves into it as they are built. */
    private static HashMap _table_ = new HashMap();

    protected CallEvents(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public static final java.lang.String _Busy = "Busy";

    public static final java.lang.String _NotReachable = "NotReachable";

    public static final java.lang.String _NoAnswer = "NoAnswer";

    public static final java.lang.String _CalledNumber = "CalledNumber";

    public static final CallEvents Busy = new CallEvents(_Busy);

    public static final CallEvents NotReachable = new CallEvents(_NotReachable);

    public static final CallEvents NoAnswer = new CallEvents(_NoAnswer);

    public static final CallEvents CalledNumber = new CallEvents(_CalledNumber);

    public java.lang.String getValue() {
        return _value_;
    }

    /**
     * Returns the constant for the value; an unknown or null value throws
     * IllegalArgumentException.
     */
    public static CallEvents fromValue(java.lang.String value) throws java.lang.IllegalArgumentException {
        CallEvents returnValue = (CallEvents) _table_.get(value);
        if (returnValue == null) {
            throw new java.lang.IllegalArgumentException();
        }
        return returnValue;
    }

    public static CallEvents fromString(java.lang.String value) throws java.lang.IllegalArgumentException {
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
