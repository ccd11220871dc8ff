package com.ibm.soa.parlayx21.group;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Status of an attribute value returned by a query.
 * Enumeration with an xsd:string base: one shared instance per value, looked up by fromValue.
 */
public class AttributeStatus implements Serializable {
    private java.lang.String _value_;

    /** Declared before the constants, which put themselves into it as they are built. */
    private static HashMap _table_ = new HashMap();

    protected AttributeStatus(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public static final java.lang.String _Valid = "Valid";

    public static final java.lang.String _Unknown = "Unknown";

    public static final java.lang.String _Denied = "Denied";

    public static final AttributeStatus Valid = new AttributeStatus(_Valid);

    public static final AttributeStatus Unknown = new AttributeStatus(_Unknown);

    public static final AttributeStatus Denied = new AttributeStatus(_Denied);

    public java.lang.String getValue() {
        return _value_;
    }

    /**
     * Returns the constant for the value; an unknown or null value throws
     * IllegalArgumentException.
     */
    public static AttributeStatus fromValue(java.lang.String value) throws java.lang.IllegalArgumentException {
        AttributeStatus returnValue = (AttributeStatus) _table_.get(value);
        if (returnValue == null) {
            throw new java.lang.IllegalArgumentException();
        }
        return returnValue;
    }

    public static AttributeStatus fromString(java.lang.String value) throws java.lang.IllegalArgumentException {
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
