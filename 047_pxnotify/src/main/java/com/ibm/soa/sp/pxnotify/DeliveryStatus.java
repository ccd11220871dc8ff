package com.ibm.soa.sp.pxnotify;

/**
 * Outcome reported in a delivery confirmation.
 */
public class DeliveryStatus implements java.io.Serializable {
    private java.lang.String _value_;

    /**
     * Declared above the constants, which the constructor puts into it while they are created.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    protected DeliveryStatus(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public static final java.lang.String _Success = "Success";
    public static final java.lang.String _Failure = "Failure";

    public static final DeliveryStatus Success = new DeliveryStatus(_Success);
    public static final DeliveryStatus Failure = new DeliveryStatus(_Failure);

    public java.lang.String getValue() {
        return _value_;
    }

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

    /**
     * Identity equality: fromValue and readResolve only hand out the registered instances.
     */
    public boolean equals(java.lang.Object obj) {
        return (obj == this);
    }

    public int hashCode() {
        return toString().hashCode();
    }

    public java.lang.String toString() {
        return _value_;
    }

    /**
     * A deserialized copy (the value travels over JMS inside MessageObject) is swapped for the
     * registered instance, so == and equals keep working.
     */
    public java.lang.Object readResolve() throws java.io.ObjectStreamException {
        return fromValue(_value_);
    }
}
