/*
 * Places a presentity can report, as fixed instances. Class initialisation fills the map as each
 * of the nineteen constants is built, so the string lookups in fromValue, fromString and
 * readResolve find every value. Equality is by identity, and hashing uses the wire string, which
 * toString and getValue both return.
 */
package com.ibm.soa.parlayx21.presence;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Kind of place a presentity is at.
 * Enumeration with an xsd:string base: one shared instance per value, looked up by fromValue.
 */
public class PlaceValue implements Serializable {
    private java.lang.String _value_;

    /** Declared before the constants, which put themselves into it as they are built. */
    private static HashMap _table_ = new HashMap();

    /**
     * Registers the instance under its string; a second instance with the same string would
     * replace the first entry, and fromValue would return it from then on.
     */
    protected PlaceValue(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    /**
     * Wire strings and map keys; matching is exact and case-sensitive, so "Office" resolves while
     * "office" or " Office" throws.
     */
    public static final java.lang.String _PlaceNone = "PlaceNone";

    public static final java.lang.String _Home = "Home";

    public static final java.lang.String _Office = "Office";

    public static final java.lang.String _PublicPlace = "PublicPlace";

    public static final java.lang.String _PublicTransport = "PublicTransport";

    public static final java.lang.String _Street = "Street";

    public static final java.lang.String _Hotel = "Hotel";

    public static final java.lang.String _Restaurant = "Restaurant";

    public static final java.lang.String _School = "School";

    public static final java.lang.String _Industrial = "Industrial";

    public static final java.lang.String _Mall = "Mall";

    public static final java.lang.String _Noisy = "Noisy";

    public static final java.lang.String _Theatre = "Theatre";

    public static final java.lang.String _Aircraft = "Aircraft";

    public static final java.lang.String _Airport = "Airport";

    public static final java.lang.String _Bus = "Bus";

    public static final java.lang.String _Station = "Station";

    public static final java.lang.String _Train = "Train";

    public static final java.lang.String _PlaceOther = "PlaceOther";

    /**
     * Nineteen instances, one per string above, each registered as it is initialised; PlaceNone
     * and PlaceOther are ordinary entries with no special handling.
     */
    public static final PlaceValue PlaceNone = new PlaceValue(_PlaceNone);

    public static final PlaceValue Home = new PlaceValue(_Home);

    public static final PlaceValue Office = new PlaceValue(_Office);

    public static final PlaceValue PublicPlace = new PlaceValue(_PublicPlace);

    public static final PlaceValue PublicTransport = new PlaceValue(_PublicTransport);

    public static final PlaceValue Street = new PlaceValue(_Street);

    public static final PlaceValue Hotel = new PlaceValue(_Hotel);

    public static final PlaceValue Restaurant = new PlaceValue(_Restaurant);

    public static final PlaceValue School = new PlaceValue(_School);

    public static final PlaceValue Industrial = new PlaceValue(_Industrial);

    public static final PlaceValue Mall = new PlaceValue(_Mall);

    public static final PlaceValue Noisy = new PlaceValue(_Noisy);

    public static final PlaceValue Theatre = new PlaceValue(_Theatre);

    public static final PlaceValue Aircraft = new PlaceValue(_Aircraft);

    public static final PlaceValue Airport = new PlaceValue(_Airport);

    public static final PlaceValue Bus = new PlaceValue(_Bus);

    public static final PlaceValue Station = new PlaceValue(_Station);

    public static final PlaceValue Train = new PlaceValue(_Train);

    public static final PlaceValue PlaceOther = new PlaceValue(_PlaceOther);

    public java.lang.String getValue() {
        return _value_;
    }

    /**
     * Returns the constant for the value; an unknown or null value throws
     * IllegalArgumentException.
     */
    public static PlaceValue fromValue(java.lang.String value) throws java.lang.IllegalArgumentException {
        // For example "Airport" returns Airport; "Garden" has no entry, so the lookup yields null
        // and the throw below runs.
        PlaceValue returnValue = (PlaceValue) _table_.get(value);
        if (returnValue == null) {
            throw new java.lang.IllegalArgumentException();
        }
        return returnValue;
    }

    public static PlaceValue fromString(java.lang.String value) throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }

    /**
     * Identity is enough as long as every instance comes from the registered set, which is what
     * fromValue and readResolve both return.
     */
    public boolean equals(java.lang.Object obj) {
        return (obj == this);
    }

    /**
     * Hashes the wire string, so equal objects, being the same instance, hash alike.
     */
    public int hashCode() {
        return toString().hashCode();
    }

    public java.lang.String toString() {
        return _value_;
    }

    /** Keeps identity equality for instances read back from a stream. */
    private java.lang.Object readResolve() throws java.io.ObjectStreamException {
        // An unknown string in the stream makes this throw IllegalArgumentException, failing the
        // read.
        return fromValue(_value_);
    }
}
