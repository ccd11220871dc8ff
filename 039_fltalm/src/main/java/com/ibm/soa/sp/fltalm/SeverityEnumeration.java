/*
 * Provides a fixed set of severity levels, each registered by its string value so that lookups,
 * equality and deserialization all resolve to the same shared instance. The constructor fills the
 * lookup table, and fromValue and fromString read from it.
 */
package com.ibm.soa.sp.fltalm;

public class SeverityEnumeration  implements java.io.Serializable {
    private String _value_;
    /**
     * This table must stay declared above the three constants, because static initializers run in
     * text order and the constructor writes into it.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected SeverityEnumeration(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final java.lang.String _Info = "Info";
    public static final java.lang.String _Warning = "Warning";
    public static final java.lang.String _Severe = "Severe";
    public static final SeverityEnumeration Info = new SeverityEnumeration(_Info);
    public static final SeverityEnumeration Warning = new SeverityEnumeration(_Warning);
    public static final SeverityEnumeration Severe = new SeverityEnumeration(_Severe);
    public String getValue() { return _value_;}
    public static SeverityEnumeration fromValue(String value)
          throws java.lang.IllegalArgumentException {
    	SeverityEnumeration enumeration = (SeverityEnumeration)
          _table_.get(value);
        // A null value or one that was never registered, such as "Fatal", finds no entry and
        // throws.
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static SeverityEnumeration fromString(String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * A deserialized copy is swapped for the registered instance, which keeps the identity-based
     * equals correct.
     */
    private java.lang.Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
}
