package com.ibm.soa.parlayx21.termstatus.pidf;

import java.util.regex.Pattern;

/**
 * Pattern for an XML element. This consists of criteria for matching against an {@link ElementData} instance.
 * <p>
 * Native platform {@link String#equals(Object)} is avoided and interned String reference equality is used in {@link #matches(ElementData)}.
 */
public class ElementDataPattern {

	/**
	 * The namespace URI to match, interned, or null
	 */
	private final String namespace;

	/**
	 * The local name to match, interned, or null
	 */
	private final String localName;

	/**
	 * The value (String) to match as a regular expression, or null to match any value
	 */
	private final Pattern valuePattern;

	/**
	 * Main constructor. Interned strings (reference equality) are used in the {@link #matches(ElementData)} method instead of String.equals()
	 * 
	 * @param namespace the namespace URI to match, or null
	 * @param localName the local name to match, or null
	 * @param valuePattern the pattern of string to match the element value (null for any)
	 */
	public ElementDataPattern(String namespace, String localName, Pattern valuePattern) {
		super();
		// A null namespace or local name matches only an element whose value is also null, not any
		// element; use WILDCARD for "any".
		this.namespace = (null == namespace) ? null : namespace.intern();
		this.localName = (null == localName) ? null : localName.intern();
		this.valuePattern = valuePattern;
	}

	/**
	 * Special constructor that does not test the value
	 * 
	 * @param namespace the namespace URI to match, or null
	 * @param localName the local name to match, or null
	 */
	public ElementDataPattern(String namespace, String localName) {
		this(namespace, localName, null);
	}

	/**
	 * Match method. For efficiency, the String.equals() method is not used. Instead tests are performed on namespace and local name by reference equality.
	 * 
	 * @param ed the ElementData to match against
	 * @return true if matched value/namespace/localname, false otherwise
	 */
	public boolean matches(ElementData ed) {
		boolean retval = true;

		// Reference comparisons (implicitly assumes interned strings)
		retval = (this.namespace == ed.getNamespaceUri()) && (this.localName == ed.getLocalName()) && ((valuePattern == null) || (this.valuePattern.matcher(ed.getValue()).matches()));

		return retval;
	}

	/**
	 * Object that matches anything
	 */
	public static final ElementDataPattern WILDCARD = new ElementDataPattern(null, null, null) {
		// OVERRIDDEN: matches()
		@Override
		public boolean matches(ElementData ed) {
			return true;
		}
	};

}
