/*
 * Activities a presentity can report, as fixed instances. Class initialisation fills the map as
 * each constant is built, so the string lookups in fromValue, fromString and readResolve see all
 * fifteen values. Equality is by identity and hashing by the wire string.
 */
package com.ibm.soa.parlayx21.presence;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Activity of a presentity.
 * Enumeration with an xsd:string base: one shared instance per value, looked up by fromValue.
 */
public class ActivityValue implements Serializable {
    private java.lang.String _value_;

    /** Declared before the constants, which put themselves into it as they are built. */
    private static HashMap _table_ = new HashMap();

    /**
     * Registers the new instance under its string; put on a repeated string replaces the earlier
     * entry, after which fromValue returns the newer instance.
     */
    protected ActivityValue(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    /**
     * Wire strings, used as map keys; lookup is exact and case-sensitive, so "Busy" matches but
     * "busy" throws.
     */
    public static final java.lang.String _ActivityNone = "ActivityNone";

    public static final java.lang.String _Available = "Available";

    public static final java.lang.String _Busy = "Busy";

    public static final java.lang.String _Away = "Away";

    public static final java.lang.String _OnThePhone = "OnThePhone";

    public static final java.lang.String _Meal = "Meal";

    public static final java.lang.String _Meeting = "Meeting";

    public static final java.lang.String _InTransit = "InTransit";

    public static final java.lang.String _Travel = "Travel";

    public static final java.lang.String _Holiday = "Holiday";

    public static final java.lang.String _Sleeping = "Sleeping";

    public static final java.lang.String _Steering = "Steering";

    public static final java.lang.String _Performance = "Performance";

    public static final java.lang.String _PermanentAbsence = "PermanentAbsence";

    public static final java.lang.String _ActivityOther = "ActivityOther";

    /**
     * Fifteen instances, one per string above, each registered as it is initialised.
     */
    public static final ActivityValue ActivityNone = new ActivityValue(_ActivityNone);

    public static final ActivityValue Available = new ActivityValue(_Available);

    public static final ActivityValue Busy = new ActivityValue(_Busy);

    public static final ActivityValue Away = new ActivityValue(_Away);

    public static final ActivityValue OnThePhone = new ActivityValue(_OnThePhone);

    public static final ActivityValue Meal = new ActivityValue(_Meal);

    public static final ActivityValue Meeting = new ActivityValue(_Meeting);

    public static final ActivityValue InTransit = new ActivityValue(_InTransit);

    public static final ActivityValue Travel = new ActivityValue(_Travel);

    public static final ActivityValue Holiday = new ActivityValue(_Holiday);

    public static final ActivityValue Sleeping = new ActivityValue(_Sleeping);

    public static final ActivityValue Steering = new ActivityValue(_Steering);

    public static final ActivityValue Performance = new ActivityValue(_Performance);

    public static final ActivityValue PermanentAbsence = new ActivityValue(_PermanentAbsence);

    public static final ActivityValue ActivityOther = new ActivityValue(_ActivityOther);

    public java.lang.String getValue() {
        return _value_;
    }

    /**
     * Returns the constant for the value; an unknown or null value throws
     * IllegalArgumentException.
     */
    public static ActivityValue fromValue(java.lang.String value) throws java.lang.IllegalArgumentException {
        // For example "OnThePhone" returns OnThePhone, while "Idle" finds no entry and reaches the
        // throw.
        ActivityValue returnValue = (ActivityValue) _table_.get(value);
        if (returnValue == null) {
            throw new java.lang.IllegalArgumentException();
        }
        return returnValue;
    }

    public static ActivityValue fromString(java.lang.String value) throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }

    /**
     * Identity is enough because fromValue and readResolve hand back the registered instance
     * instead of a new one.
     */
    public boolean equals(java.lang.Object obj) {
        return (obj == this);
    }

    /**
     * Hashes the wire string; equal objects are one instance and so share it, which keeps hashCode
     * consistent with equals.
     */
    public int hashCode() {
        return toString().hashCode();
    }

    /**
     * Same string as getValue; hashCode relies on it.
     */
    public java.lang.String toString() {
        return _value_;
    }

    /** Keeps identity equality for instances read back from a stream. */
    private java.lang.Object readResolve() throws java.io.ObjectStreamException {
        // A stream holding a string not in the map fails here with IllegalArgumentException from
        // fromValue.
        return fromValue(_value_);
    }
}
