package com.ibm.soa.parlayx21.presence;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Privacy of the place a presentity is at.
 * Enumeration with an xsd:string base: one shared instance per value, looked up by fromValue.
 */
public class PrivacyValue implements Serializable {
    private java.lang.String _value_;

    /** Declared before the constants, which put themselves into it as they are built. */
    private static HashMap _table_ = new HashMap();

    protected PrivacyValue(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public static final java.lang.String _PrivacyNone = "PrivacyNone";

    public static final java.lang.String _PrivacyPublic = "PrivacyPublic";

    public static final java.lang.String _PrivacyPrivate = "PrivacyPrivate";

    public static final java.lang.String _PrivacyOther = "PrivacyOther";

    public static final PrivacyValue PrivacyNone = new PrivacyValue(_PrivacyNone);

    public static final PrivacyValue PrivacyPublic = new PrivacyValue(_PrivacyPublic);

    public static final PrivacyValue PrivacyPrivate = new PrivacyValue(_PrivacyPrivate);

    public static final PrivacyValue PrivacyOther = new PrivacyValue(_PrivacyOther);

    public java.lang.String getValue() {
        return _value_;
    }

    /**
     * Returns the constant for the value; an unknown or null value throws
     * IllegalArgumentException.
     */
    public static PrivacyValue fromValue(java.lang.String value) throws java.lang.IllegalArgumentException {
        PrivacyValue returnValue = (PrivacyValue) _table_.get(value);
        if (returnValue == null) {
            throw new java.lang.IllegalArgumentException();
        }
        return returnValue;
    }

    public static PrivacyValue fromString(java.lang.String value) throws java.lang.IllegalArgumentException {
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
