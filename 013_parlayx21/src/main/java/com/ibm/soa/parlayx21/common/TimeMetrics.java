package com.ibm.soa.parlayx21.common;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Unit of a TimeMetric (common/v2_1).
 * Enumeration with an xsd:string base: one shared instance per value, looked up by fromValue.
 */
public class TimeMetrics implements Serializable {
    private java.lang.String _value_;

    /** Declared before the constants, which put themselves into it as they are built. */
    private static HashMap _table_ = new HashMap();

    protected TimeMetrics(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public static final java.lang.String _Millisecond = "Millisecond";

    public static final java.lang.String _Second = "Second";

    public static final java.lang.String _Minute = "Minute";

    public static final java.lang.String _Hour = "Hour";

    public static final java.lang.String _Day = "Day";

    public static final java.lang.String _Week = "Week";

    public static final java.lang.String _Month = "Month";

    public static final java.lang.String _Year = "Year";

    public static final TimeMetrics Millisecond = new TimeMetrics(_Millisecond);

    public static final TimeMetrics Second = new TimeMetrics(_Second);

    public static final TimeMetrics Minute = new TimeMetrics(_Minute);

    public static final TimeMetrics Hour = new TimeMetrics(_Hour);

    public static final TimeMetrics Day = new TimeMetrics(_Day);

    public static final TimeMetrics Week = new TimeMetrics(_Week);

    public static final TimeMetrics Month = new TimeMetrics(_Month);

    public static final TimeMetrics Year = new TimeMetrics(_Year);

    public java.lang.String getValue() {
        return _value_;
    }

    /**
     * Returns the constant for the value; an unknown or null value throws
     * IllegalArgumentException.
     */
    public static TimeMetrics fromValue(java.lang.String value) throws java.lang.IllegalArgumentException {
        TimeMetrics returnValue = (TimeMetrics) _table_.get(value);
        if (returnValue == null) {
            throw new java.lang.IllegalArgumentException();
        }
        return returnValue;
    }

    public static TimeMetrics fromString(java.lang.String value) throws java.lang.IllegalArgumentException {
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
