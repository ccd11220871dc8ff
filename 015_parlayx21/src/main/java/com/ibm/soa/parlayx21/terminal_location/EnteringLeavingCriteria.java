package com.ibm.soa.parlayx21.terminal_location;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Whether a notification is for terminals entering or leaving an area.
 * Enumeration with an xsd:string base: one shared instance per value, looked up by fromValue.
 */
public class EnteringLeavingCriteria implements Serializable {
    private java.lang.String _value_;

    /** Declared before the constants, which put themselves into it as they are built. */
    private static HashMap _table_ = new HashMap();

    protected EnteringLeavingCriteria(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public static final java.lang.String _Entering = "Entering";

    public static final java.lang.String _Leaving = "Leaving";

    public static final EnteringLeavingCriteria Entering = new EnteringLeavingCriteria(_Entering);

    public static final EnteringLeavingCriteria Leaving = new EnteringLeavingCriteria(_Leaving);

    public java.lang.String getValue() {
        return _value_;
    }

    /**
     * Returns the constant for the value; an unknown or null value throws
     * IllegalArgumentException.
     */
    public static EnteringLeavingCriteria fromValue(java.lang.String value) throws java.lang.IllegalArgumentException {
        EnteringLeavingCriteria returnValue = (EnteringLeavingCriteria) _table_.get(value);
        if (returnValue == null) {
            throw new java.lang.IllegalArgumentException();
        }
        return returnValue;
    }

    public static EnteringLeavingCriteria fromString(java.lang.String value) throws java.lang.IllegalArgumentException {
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
