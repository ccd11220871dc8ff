package com.ibm.soa.parlayx21.multimedia_conference;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Direction in which a medium flows for a participant.
 * Enumeration with an xsd:string base: one shared instance per value, looked up by fromValue.
 */
public class MediaDirection implements Serializable {
    private java.lang.String _value_;

    /** Declared before the constants, which put themselves into it as they are built. */
    private static HashMap _table_ = new HashMap();

    protected MediaDirection(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public static final java.lang.String _In = "In";

    public static final java.lang.String _Out = "Out";

    public static final java.lang.String _InOut = "InOut";

    public static final MediaDirection In = new MediaDirection(_In);

    public static final MediaDirection Out = new MediaDirection(_Out);

    public static final MediaDirection InOut = new MediaDirection(_InOut);

    public java.lang.String getValue() {
        return _value_;
    }

    /**
     * Returns the constant for the value; an unknown or null value throws
     * IllegalArgumentException.
     */
    public static MediaDirection fromValue(java.lang.String value) throws java.lang.IllegalArgumentException {
        MediaDirection returnValue = (MediaDirection) _table_.get(value);
        if (returnValue == null) {
            throw new java.lang.IllegalArgumentException();
        }
        return returnValue;
    }

    public static MediaDirection fromString(java.lang.String value) throws java.lang.IllegalArgumentException {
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
