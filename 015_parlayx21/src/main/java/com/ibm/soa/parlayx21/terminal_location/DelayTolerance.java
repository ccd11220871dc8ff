package com.ibm.soa.parlayx21.terminal_location;

import java.io.Serializable;
import java.util.HashMap;

/**
 * How long the requester accepts to wait for a location.
 * Enumeration with an xsd:string base: one shared instance per value, looked up by fromValue.
 */
public class DelayTolerance implements Serializable {
    private java.lang.String _value_;

    /** Declared before the constants, which put themselves into it as they are built. */
    private static HashMap _table_ = new HashMap();

    protected DelayTolerance(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public static final java.lang.String _NoDelay = "NoDelay";

    public static final java.lang.String _LowDelay = "LowDelay";

    public static final java.lang.String _DelayTolerant = "DelayTolerant";

    public static final DelayTolerance NoDelay = new DelayTolerance(_NoDelay);

    public static final DelayTolerance LowDelay = new DelayTolerance(_LowDelay);

    public static final DelayTolerance DelayTolerant = new DelayTolerance(_DelayTolerant);

    public java.lang.String getValue() {
        return _value_;
    }

    /**
     * Returns the constant for the value; an unknown or null value throws
     * IllegalArgumentException.
     */
    public static DelayTolerance fromValue(java.lang.String value) throws java.lang.IllegalArgumentException {
        DelayTolerance returnValue = (DelayTolerance) _table_.get(value);
        if (returnValue == null) {
            throw new java.lang.IllegalArgumentException();
        }
        return returnValue;
    }

    public static DelayTolerance fromString(java.lang.String value) throws java.lang.IllegalArgumentException {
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
