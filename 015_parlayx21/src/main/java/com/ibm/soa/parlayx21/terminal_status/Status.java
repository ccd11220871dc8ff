package com.ibm.soa.parlayx21.terminal_status;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Status of a terminal (terminal_status/v2_2).
 * Enumeration with an xsd:string base: one shared instance per value, looked up by fromValue.
 */
public class Status implements Serializable {
    private java.lang.String _value_;

    /** Declared before the constants, which put themselves into it as they are built. */
    private static HashMap _table_ = new HashMap();

    protected Status(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public static final java.lang.String _Reachable = "Reachable";

    public static final java.lang.String _Unreachable = "Unreachable";

    public static final java.lang.String _Busy = "Busy";

    public static final Status Reachable = new Status(_Reachable);

    public static final Status Unreachable = new Status(_Unreachable);

    public static final Status Busy = new Status(_Busy);

    public java.lang.String getValue() {
        return _value_;
    }

    /**
     * Returns the constant for the value; an unknown or null value throws
     * IllegalArgumentException.
     */
    public static Status fromValue(java.lang.String value) throws java.lang.IllegalArgumentException {
        Status returnValue = (Status) _table_.get(value);
        if (returnValue == null) {
            throw new java.lang.IllegalArgumentException();
        }
        return returnValue;
    }

    public static Status fromString(java.lang.String value) throws java.lang.IllegalArgumentException {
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
