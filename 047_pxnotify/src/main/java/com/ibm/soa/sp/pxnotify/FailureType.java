package com.ibm.soa.sp.pxnotify;

/**
 * Kind of failure reported in a delivery confirmation.
 */
public class FailureType implements java.io.Serializable {
    private java.lang.String _value_;

    /**
     * Declared above the constants, which the constructor puts into it while they are created.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    protected FailureType(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public static final java.lang.String _InvocationException = "InvocationException";
    public static final java.lang.String _PolicyException = "PolicyException";
    public static final java.lang.String _ServiceException = "ServiceException";

    public static final FailureType InvocationException = new FailureType(_InvocationException);
    public static final FailureType PolicyException = new FailureType(_PolicyException);
    public static final FailureType ServiceException = new FailureType(_ServiceException);

    public java.lang.String getValue() {
        return _value_;
    }

    public static FailureType fromValue(java.lang.String value) throws java.lang.IllegalArgumentException {
        FailureType returnValue = (FailureType) _table_.get(value);
        if (returnValue == null) {
            throw new java.lang.IllegalArgumentException();
        }
        return returnValue;
    }

    public static FailureType fromString(java.lang.String value) throws java.lang.IllegalArgumentException {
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
