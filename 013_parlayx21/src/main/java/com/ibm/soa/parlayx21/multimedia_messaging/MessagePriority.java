package com.ibm.soa.parlayx21.multimedia_messaging;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Priority of a multimedia message.
 * Enumeration with an xsd:string base: one shared instance per value, looked up by fromValue.
 */
public class MessagePriority implements Serializable {
    private java.lang.String _value_;

    /** Declared before the constants, which put themselves into it as they are built. */
    private static HashMap _table_ = new HashMap();

    protected MessagePriority(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public static final java.lang.String _Default = "Default";

    public static final java.lang.String _Low = "Low";

    public static final java.lang.String _Normal = "Normal";

    public static final java.lang.String _High = "High";

    public static final MessagePriority Default = new MessagePriority(_Default);

    public static final MessagePriority Low = new MessagePriority(_Low);

    public static final MessagePriority Normal = new MessagePriority(_Normal);

    public static final MessagePriority High = new MessagePriority(_High);

    public java.lang.String getValue() {
        return _value_;
    }

    /**
     * Returns the constant for the value; an unknown or null value throws
     * IllegalArgumentException.
     */
    public static MessagePriority fromValue(java.lang.String value) throws java.lang.IllegalArgumentException {
        MessagePriority returnValue = (MessagePriority) _table_.get(value);
        if (returnValue == null) {
            throw new java.lang.IllegalArgumentException();
        }
        return returnValue;
    }

    public static MessagePriority fromString(java.lang.String value) throws java.lang.IllegalArgumentException {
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
