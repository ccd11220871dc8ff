/*
 * Keeps one shared instance per severity name (Info, Warning, Severe), in the older type-safe enum
 * style. Each instance registers itself in a static map under its string value, so fromValue and
 * fromString can turn a name back into the shared instance.
 */
package com.ibm.soa.sp.fltalm;

public class SeverityEnumeration implements java.io.Serializable {
	private java.lang.String value;
	/**
	 * Must stay above the Info, Warning and Severe fields, because static initializers run in text
	 * order and the constructor writes into this map.
	 */
	private static java.util.HashMap table = new java.util.HashMap();
	
	// Constructor
	protected SeverityEnumeration(java.lang.String value) {
		this.value = value;
		table.put(this.value,this);
	}
	public static final java.lang.String	_Info = "Info";
	public static final java.lang.String	_Warning = "Warning";
	public static final java.lang.String	_Severe = "Severe";
	public static final SeverityEnumeration	Info = new SeverityEnumeration(_Info);
	public static final SeverityEnumeration	Warning = new SeverityEnumeration(_Warning);
	public static final SeverityEnumeration	Severe = new SeverityEnumeration(_Severe);
	public java.lang.String getValue() { return value;}
	public static SeverityEnumeration fromValue(java.lang.String value)
		  throws java.lang.IllegalArgumentException {
		SeverityEnumeration enumeration = (SeverityEnumeration)
			 table.get(value);
		// An unregistered string, such as "info" in lower case, gives no map entry and throws
		// here.
		if (enumeration==null) throw new java.lang.IllegalArgumentException();
		return enumeration;
	}
	public static SeverityEnumeration fromString(java.lang.String value)
		  throws java.lang.IllegalArgumentException {
		return fromValue(value);
	}
	/**
	 * Compares by identity, relying on the single registered instance per value.
	 */
	public boolean equals(java.lang.Object obj) {return (obj == this);}
	public int hashCode() { return toString().hashCode();}
	public java.lang.String toString() { return value;}
}
