/*
 * A closed set of notification kinds, Unthrottled and Throttled, each a single registered instance
 * looked up by its string value. The constructor records each instance in the static table, and
 * fromValue and fromString look values up there. readResolve maps a deserialized copy back to the
 * registered instance, which is what lets equals compare by identity.
 */
package com.ibm.soa.sp.notifymgmt;

import java.io.Serializable;
import java.util.HashMap;

public class NotificationType implements Serializable {
    private java.lang.String _value_;

    /**
     * Static initializers run in textual order, so this table must stay declared above the
     * constants. Otherwise their constructors would call put on a null map.
     */
    private static HashMap _table_ = new HashMap();

    protected NotificationType(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public static final java.lang.String _Unthrottled = "Unthrottled";

    public static final java.lang.String _Throttled = "Throttled";

    public static final NotificationType Unthrottled = new NotificationType(_Unthrottled);

    public static final NotificationType Throttled = new NotificationType(_Throttled);

    public java.lang.String getValue() {
        return _value_;
    }

    public static NotificationType fromValue(java.lang.String value) throws java.lang.IllegalArgumentException {
        NotificationType returnValue = null;
        returnValue = (NotificationType) _table_.get(value);
        // Unknown text raises IllegalArgumentException. For example, fromValue("throttled") fails
        // because the lookup is case-sensitive.
        if (returnValue == null) {throw new java.lang.IllegalArgumentException();}
        return returnValue;
    }

    public static NotificationType fromString(java.lang.String value) throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }

    private java.lang.Object readResolve() throws java.io.ObjectStreamException {
        java.lang.Object registered = _table_.get(_value_);
        return (registered != null) ? registered : this;
    }

    /**
     * Identity equality holds because fromValue and deserialization only ever hand back the registered instances.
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
}
