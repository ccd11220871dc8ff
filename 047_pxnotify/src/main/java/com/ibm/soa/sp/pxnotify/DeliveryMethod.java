package com.ibm.soa.sp.pxnotify;

/**
 * Inline delivers the notification in the calling thread; Asynchronous queues it for the
 * delivery bean, which then confirms delivery to the requester.
 */
public class DeliveryMethod implements java.io.Serializable {
    private java.lang.String _value_;

    /**
     * Declared above the constants, which the constructor puts into it while they are created.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    protected DeliveryMethod(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public static final java.lang.String _Inline = "Inline";
    public static final java.lang.String _Asynchronous = "Asynchronous";

    public static final DeliveryMethod Inline = new DeliveryMethod(_Inline);
    public static final DeliveryMethod Asynchronous = new DeliveryMethod(_Asynchronous);

    public java.lang.String getValue() {
        return _value_;
    }

    public static DeliveryMethod fromValue(java.lang.String value) throws java.lang.IllegalArgumentException {
        DeliveryMethod returnValue = (DeliveryMethod) _table_.get(value);
        if (returnValue == null) {
            throw new java.lang.IllegalArgumentException();
        }
        return returnValue;
    }

    public static DeliveryMethod fromString(java.lang.String value) throws java.lang.IllegalArgumentException {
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
