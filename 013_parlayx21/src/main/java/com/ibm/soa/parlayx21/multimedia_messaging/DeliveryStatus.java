package com.ibm.soa.parlayx21.multimedia_messaging;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Delivery state of a multimedia message to one address.
 * Enumeration with an xsd:string base: one shared instance per value, looked up by fromValue.
 */
public class DeliveryStatus implements Serializable {
    private java.lang.String _value_;

    /** Declared before the constants, which put themselves into it as they are built. */
    private static HashMap _table_ = new HashMap();

    protected DeliveryStatus(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public static final java.lang.String _DeliveredToNetwork = "DeliveredToNetwork";

    public static final java.lang.String _DeliveryUncertain = "DeliveryUncertain";

    public static final java.lang.String _DeliveryImpossible = "DeliveryImpossible";

    public static final java.lang.String _MessageWaiting = "MessageWaiting";

    public static final java.lang.String _DeliveredToTerminal = "DeliveredToTerminal";

    public static final java.lang.String _DeliveryNotificationNotSupported = "DeliveryNotificationNotSupported";

    public static final DeliveryStatus DeliveredToNetwork = new DeliveryStatus(_DeliveredToNetwork);

    public static final DeliveryStatus DeliveryUncertain = new DeliveryStatus(_DeliveryUncertain);

    public static final DeliveryStatus DeliveryImpossible = new DeliveryStatus(_DeliveryImpossible);

    public static final DeliveryStatus MessageWaiting = new DeliveryStatus(_MessageWaiting);

    public static final DeliveryStatus DeliveredToTerminal = new DeliveryStatus(_DeliveredToTerminal);

    public static final DeliveryStatus DeliveryNotificationNotSupported = new DeliveryStatus(_DeliveryNotificationNotSupported);

    public java.lang.String getValue() {
        return _value_;
    }

    /**
     * Returns the constant for the value; an unknown or null value throws
     * IllegalArgumentException.
     */
    public static DeliveryStatus fromValue(java.lang.String value) throws java.lang.IllegalArgumentException {
        DeliveryStatus returnValue = (DeliveryStatus) _table_.get(value);
        if (returnValue == null) {
            throw new java.lang.IllegalArgumentException();
        }
        return returnValue;
    }

    public static DeliveryStatus fromString(java.lang.String value) throws java.lang.IllegalArgumentException {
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
