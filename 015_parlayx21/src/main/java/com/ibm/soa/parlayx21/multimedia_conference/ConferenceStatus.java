package com.ibm.soa.parlayx21.multimedia_conference;

import java.io.Serializable;
import java.util.HashMap;

/**
 * State of a conference.
 * Enumeration with an xsd:string base: one shared instance per value, looked up by fromValue.
 */
public class ConferenceStatus implements Serializable {
    private java.lang.String _value_;

    /** Declared before the constants, which put themselves into it as they are built. */
    private static HashMap _table_ = new HashMap();

    protected ConferenceStatus(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public static final java.lang.String _Initial = "Initial";

    public static final java.lang.String _Active = "Active";

    public static final java.lang.String _Terminated = "Terminated";

    public static final ConferenceStatus Initial = new ConferenceStatus(_Initial);

    public static final ConferenceStatus Active = new ConferenceStatus(_Active);

    public static final ConferenceStatus Terminated = new ConferenceStatus(_Terminated);

    public java.lang.String getValue() {
        return _value_;
    }

    /**
     * Returns the constant for the value; an unknown or null value throws
     * IllegalArgumentException.
     */
    public static ConferenceStatus fromValue(java.lang.String value) throws java.lang.IllegalArgumentException {
        ConferenceStatus returnValue = (ConferenceStatus) _table_.get(value);
        if (returnValue == null) {
            throw new java.lang.IllegalArgumentException();
        }
        return returnValue;
    }

    public static ConferenceStatus fromString(java.lang.String value) throws java.lang.IllegalArgumentException {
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
