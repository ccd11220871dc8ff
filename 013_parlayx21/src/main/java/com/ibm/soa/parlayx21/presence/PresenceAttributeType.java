package com.ibm.soa.parlayx21.presence;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Kind of presence attribute; also the selector of an AttributeTypeAndValue.
 * Enumeration with an xsd:string base: one shared instance per value, looked up by fromValue.
 */
public class PresenceAttributeType implements Serializable {
    private java.lang.String _value_;

    /** Declared before the constants, which put themselves into it as they are built. */
    private static HashMap _table_ = new HashMap();

    protected PresenceAttributeType(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public static final java.lang.String _Activity = "Activity";

    public static final java.lang.String _Place = "Place";

    public static final java.lang.String _Privacy = "Privacy";

    public static final java.lang.String _Sphere = "Sphere";

    public static final java.lang.String _Communication = "Communication";

    public static final java.lang.String _Other = "Other";

    public static final PresenceAttributeType Activity = new PresenceAttributeType(_Activity);

    public static final PresenceAttributeType Place = new PresenceAttributeType(_Place);

    public static final PresenceAttributeType Privacy = new PresenceAttributeType(_Privacy);

    public static final PresenceAttributeType Sphere = new PresenceAttributeType(_Sphere);

    public static final PresenceAttributeType Communication = new PresenceAttributeType(_Communication);

    public static final PresenceAttributeType Other = new PresenceAttributeType(_Other);

    public java.lang.String getValue() {
        return _value_;
    }

    /**
     * Returns the constant for the value; an unknown or null value throws
     * IllegalArgumentException.
     */
    public static PresenceAttributeType fromValue(java.lang.String value) throws java.lang.IllegalArgumentException {
        PresenceAttributeType returnValue = (PresenceAttributeType) _table_.get(value);
        if (returnValue == null) {
            throw new java.lang.IllegalArgumentException();
        }
        return returnValue;
    }

    public static PresenceAttributeType fromString(java.lang.String value) throws java.lang.IllegalArgumentException {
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
