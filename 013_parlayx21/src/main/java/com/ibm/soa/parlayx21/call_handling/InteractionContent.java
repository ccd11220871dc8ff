package com.ibm.soa.parlayx21.call_handling;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Kind of content a voice interaction plays.
 * Enumeration with an xsd:string base: one shared instance per value, looked up by fromValue.
 */
public class InteractionContent implements Serializable {
    private java.lang.String _value_;

    /** Declared before the constants, which put themselves into it as they are built. */
    private static HashMap _table_ = new HashMap();

    protected InteractionContent(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public static final java.lang.String _Audio = "Audio";

    public static final java.lang.String _VoiceXml = "VoiceXml";

    public static final java.lang.String _Video = "Video";

    public static final InteractionContent Audio = new InteractionContent(_Audio);

    public static final InteractionContent VoiceXml = new InteractionContent(_VoiceXml);

    public static final InteractionContent Video = new InteractionContent(_Video);

    public java.lang.String getValue() {
        return _value_;
    }

    /**
     * Returns the constant for the value; an unknown or null value throws
     * IllegalArgumentException.
     */
    public static InteractionContent fromValue(java.lang.String value) throws java.lang.IllegalArgumentException {
        InteractionContent returnValue = (InteractionContent) _table_.get(value);
        if (returnValue == null) {
            throw new java.lang.IllegalArgumentException();
        }
        return returnValue;
    }

    public static InteractionContent fromString(java.lang.String value) throws java.lang.IllegalArgumentException {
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
