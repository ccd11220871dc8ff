package com.ibm.soa.parlayx21.multimedia_conference;

import java.io.Serializable;
import java.util.HashMap;

/**
 * State of a conference participant.
 * Enumeration with an xsd:string base: one shared instance per value, looked up by fromValue.
 */
public class ParticipantStatus implements Serializable {
    private java.lang.String _value_;

    /** Declared before the constants, which put themselves into it as they are built. */
    private static HashMap _table_ = new HashMap();

    protected ParticipantStatus(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public static final java.lang.String _Invited = "Invited";

    public static final java.lang.String _Connected = "Connected";

    public static final java.lang.String _Disconnected = "Disconnected";

    public static final ParticipantStatus Invited = new ParticipantStatus(_Invited);

    public static final ParticipantStatus Connected = new ParticipantStatus(_Connected);

    public static final ParticipantStatus Disconnected = new ParticipantStatus(_Disconnected);

    public java.lang.String getValue() {
        return _value_;
    }

    /**
     * Returns the constant for the value; an unknown or null value throws
     * IllegalArgumentException.
     */
    public static ParticipantStatus fromValue(java.lang.String value) throws java.lang.IllegalArgumentException {
        ParticipantStatus returnValue = (ParticipantStatus) _table_.get(value);
        if (returnValue == null) {
            throw new java.lang.IllegalArgumentException();
        }
        return returnValue;
    }

    public static ParticipantStatus fromString(java.lang.String value) throws java.lang.IllegalArgumentException {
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
