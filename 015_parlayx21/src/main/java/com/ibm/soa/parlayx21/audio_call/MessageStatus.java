package com.ibm.soa.parlayx21.audio_call;

import java.io.Serializable;
import java.util.HashMap;

/**
 * State of a message played to a terminal.
 * Enumeration with an xsd:string base: one shared instance per value, looked up by fromValue.
 */
public class MessageStatus implements Serializable {
    private java.lang.String _value_;

    /** Declared before the constants, which put themselves into it as they are built. */
    private static HashMap _table_ = new HashMap();

    protected MessageStatus(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public static final java.lang.String _Played = "Played";

    public static final java.lang.String _Playing = "Playing";

    public static final java.lang.String _Pending = "Pending";

    public static final java.lang.String _Error = "Error";

    public static final MessageStatus Played = new MessageStatus(_Played);

    public static final MessageStatus Playing = new MessageStatus(_Playing);

    public static final MessageStatus Pending = new MessageStatus(_Pending);

    public static final MessageStatus Error = new MessageStatus(_Error);

    public java.lang.String getValue() {
        return _value_;
    }

    /**
     * Returns the constant for the value; an unknown or null value throws
     * IllegalArgumentException.
     */
    public static MessageStatus fromValue(java.lang.String value) throws java.lang.IllegalArgumentException {
        MessageStatus returnValue = (MessageStatus) _table_.get(value);
        if (returnValue == null) {
            throw new java.lang.IllegalArgumentException();
        }
        return returnValue;
    }

    public static MessageStatus fromString(java.lang.String value) throws java.lang.IllegalArgumentException {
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
