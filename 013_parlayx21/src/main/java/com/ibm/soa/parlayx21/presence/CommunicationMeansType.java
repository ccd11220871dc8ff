package com.ibm.soa.parlayx21.presence;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Type of a means of communication.
 * Enumeration with an xsd:string base: one shared instance per value, looked up by fromValue.
 */
public class CommunicationMeansType implements Serializable {
    private java.lang.String _value_;

    /** Declared before the constants, which put themselves into it as they are built. */
    private static HashMap _table_ = new HashMap();

    protected CommunicationMeansType(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public static final java.lang.String _Phone = "Phone";

    public static final java.lang.String _Chat = "Chat";

    public static final java.lang.String _Sms = "Sms";

    public static final java.lang.String _Video = "Video";

    public static final java.lang.String _Web = "Web";

    public static final java.lang.String _Email = "Email";

    public static final java.lang.String _Mms = "Mms";

    public static final java.lang.String _MeansOther = "MeansOther";

    public static final CommunicationMeansType Phone = new CommunicationMeansType(_Phone);

    public static final CommunicationMeansType Chat = new CommunicationMeansType(_Chat);

    public static final CommunicationMeansType Sms = new CommunicationMeansType(_Sms);

    public static final CommunicationMeansType Video = new CommunicationMeansType(_Video);

    public static final CommunicationMeansType Web = new CommunicationMeansType(_Web);

    public static final CommunicationMeansType Email = new CommunicationMeansType(_Email);

    public static final CommunicationMeansType Mms = new CommunicationMeansType(_Mms);

    public static final CommunicationMeansType MeansOther = new CommunicationMeansType(_MeansOther);

    public java.lang.String getValue() {
        return _value_;
    }

    /**
     * Returns the constant for the value; an unknown or null value throws
     * IllegalArgumentException.
     */
    public static CommunicationMeansType fromValue(java.lang.String value) throws java.lang.IllegalArgumentException {
        CommunicationMeansType returnValue = (CommunicationMeansType) _table_.get(value);
        if (returnValue == null) {
            throw new java.lang.IllegalArgumentException();
        }
        return returnValue;
    }

    public static CommunicationMeansType fromString(java.lang.String value) throws java.lang.IllegalArgumentException {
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
