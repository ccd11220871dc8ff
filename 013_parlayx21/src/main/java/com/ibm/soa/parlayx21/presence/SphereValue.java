package com.ibm.soa.parlayx21.presence;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Sphere (work, home) a presentity is in.
 * Enumeration with an xsd:string base: one shared instance per value, looked up by fromValue.
 */
public class SphereValue implements Serializable {
    private java.lang.String _value_;

    /** Declared before the constants, which put themselves into it as they are built. */
    private static HashMap _table_ = new HashMap();

    protected SphereValue(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public static final java.lang.String _SphereNone = "SphereNone";

    public static final java.lang.String _SphereWork = "SphereWork";

    public static final java.lang.String _SphereHome = "SphereHome";

    public static final java.lang.String _SphereOther = "SphereOther";

    public static final SphereValue SphereNone = new SphereValue(_SphereNone);

    public static final SphereValue SphereWork = new SphereValue(_SphereWork);

    public static final SphereValue SphereHome = new SphereValue(_SphereHome);

    public static final SphereValue SphereOther = new SphereValue(_SphereOther);

    public java.lang.String getValue() {
        return _value_;
    }

    /**
     * Returns the constant for the value; an unknown or null value throws
     * IllegalArgumentException.
     */
    public static SphereValue fromValue(java.lang.String value) throws java.lang.IllegalArgumentException {
        SphereValue returnValue = (SphereValue) _table_.get(value);
        if (returnValue == null) {
            throw new java.lang.IllegalArgumentException();
        }
        return returnValue;
    }

    public static SphereValue fromString(java.lang.String value) throws java.lang.IllegalArgumentException {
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
