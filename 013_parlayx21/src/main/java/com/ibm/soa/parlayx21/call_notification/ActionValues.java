package com.ibm.soa.parlayx21.call_notification;

import java.io.Serializable;
import java.util.HashMap;

/**
 * What the network is to do with a call (call direction).
 * Enumeration with an xsd:string base: one shared instance per value, looked up by fromValue.
 */
public class ActionValues implements Serializable {
    private java.lang.String _value_;

    /** Declared before the constants, which put themselves into it as they are built. */
    private static HashMap _table_ = new HashMap();

    protected ActionValues(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public static final java.lang.String _Route = "Route";

    public static final java.lang.String _Continue = "Continue";

    public static final java.lang.String _EndCall = "EndCall";

    public static final ActionValues Route = new ActionValues(_Route);

    public static final ActionValues Continue = new ActionValues(_Continue);

    public static final ActionValues EndCall = new ActionValues(_EndCall);

    public java.lang.String getValue() {
        return _value_;
    }

    /**
     * Returns the constant for the value; an unknown or null value throws
     * IllegalArgumentException.
     */
    public static ActionValues fromValue(java.lang.String value) throws java.lang.IllegalArgumentException {
        ActionValues returnValue = (ActionValues) _table_.get(value);
        if (returnValue == null) {
            throw new java.lang.IllegalArgumentException();
        }
        return returnValue;
    }

    public static ActionValues fromString(java.lang.String value) throws java.lang.IllegalArgumentException {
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
