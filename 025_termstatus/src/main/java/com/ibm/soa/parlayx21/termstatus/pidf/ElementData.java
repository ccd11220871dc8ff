package com.ibm.soa.parlayx21.termstatus.pidf;

import org.xml.sax.Attributes;

/**
 * This class represents one element in an XML element stack. The stack is used to perform pattern match of the XML tree.
 * <p>
 * The namespace, local name, attributes and character data are retained.
 */
public class ElementData {

	/** Element value as a string buffer */
	private final StringBuffer elementValue;

	/** Element value as a string, derived from <code>elementValue</code> */
	private String valueAsString;

	/** The namespace URI */
	private String namespaceUri;

	/** The local name */
	private String localName;
	
	/** The attributes associated with this element */
	private Attributes attributes;

	/**
	 * Default constructor
	 */
	public ElementData() {
		super();
		// The buffer is created once and cleared in populate, so one instance can be reused for
		// successive elements at the same stack depth.
		this.elementValue = new StringBuffer();
		this.valueAsString = null;
		this.namespaceUri = null;
		this.localName = null;
	}

	/**
	 * Populate this ElementData object with namespace URI and local name. The <code>namespaceUri</code> or <code>localName</code> may be null.
	 * 
	 * @param namespaceUri the namespace URI or null
	 * @param localName the local name or null
	 * @param attributes the attributes collection
	 */
	public void populate(String namespaceUri, String localName, Attributes attributes) {
		// Interned so that comparisons can be done by reference
		this.namespaceUri = (null == namespaceUri) ? null : namespaceUri.intern();
		// Interning here pairs with ElementDataPattern, which interns its side too. If either side
		// were not interned, == would fail even for equal text.
		this.localName = (null == localName) ? null : localName.intern();
		this.attributes = attributes;

		// Reset element value
		this.elementValue.delete(0, this.elementValue.length());
		valueAsString = null;
	}

	/**
	 * Append characters
	 * 
	 * @param chars the character array
	 * @param start the start index where character data start
	 * @param length the number of characters to append
	 */
	public void appendCharacters(char[] chars, int start, int length) {
		// SAX may deliver one element's text in several characters() calls, so the chunks are
		// accumulated here.
		elementValue.append(chars, start, length);
		valueAsString = null; // Invalidate old value
	}

	/**
	 * Return the element value, interned.
	 * 
	 * @return the element value
	 */
	public String getValue() {
		if (valueAsString == null) {
			// The string is built and interned once, then reused until the next append or
			// populate. It keeps all whitespace, so patterns must allow for it.
			valueAsString = elementValue.toString().intern();
		}
		return valueAsString;
	}

	/**
	 * @return the namespace URI or null
	 */
	public String getNamespaceUri() {
		return namespaceUri;
	}

	/**
	 * @return the local name or null
	 */
	public String getLocalName() {
		return localName;
	}

	/**
	 * @return the attributes
	 */
	public Attributes getAttributes() {
		return attributes;
	}

}
