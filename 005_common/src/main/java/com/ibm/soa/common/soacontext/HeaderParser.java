package com.ibm.soa.common.soacontext;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.xml.soap.SOAPElement;
import javax.xml.soap.Text;

/**
 * Parses one kind of child element of the twssHeaders SOAP header into a SOAContextImpl.
 * SOAContextHandler picks the parser by the child's namespace and local name.
 */
abstract class HeaderParser {

    private final String headerURI;
    private final String headerLocalName;

    HeaderParser(String headerURI, String headerLocalName) {
        this.headerURI = headerURI;
        this.headerLocalName = headerLocalName;
    }

    /** @return the namespace of the header element this parser handles */
    String getHeaderURI() {
        return headerURI;
    }

    /** @return the local name of the header element this parser handles */
    String getHeaderLocalName() {
        return headerLocalName;
    }

    /**
     * Stores the content of the header element in the context. Nothing is stored when the
     * element is malformed.
     * @throws IllegalArgumentException if the element is malformed
     */
    abstract void parse(SOAContextImpl soaContextImpl, SOAPElement headerElement)
        throws IllegalArgumentException;

    /**
     * @return the trimmed text of the element
     * @throws IllegalArgumentException if the text is empty
     */
    static String nonEmptyTextOf(SOAPElement element) throws IllegalArgumentException {
        String text = element.getTextContent();
        text = (text == null) ? "" : text.trim();
        if (text.length() == 0) {
            throw new IllegalArgumentException(
                "Element " + element.getElementName().getQualifiedName() + " is empty");
        }
        return text;
    }

    /**
     * @return the child elements of the parent, all with the given local name
     * @throws IllegalArgumentException if another element is among them
     */
    static List childElementsOf(SOAPElement parent, String localName)
        throws IllegalArgumentException {
        List retval = new LinkedList();
        for (Iterator iter = parent.getChildElements(); iter.hasNext();) {
            Object child = iter.next();
            // Text (white space, comments) between the elements is skipped.
            if (child instanceof Text) {
                continue;
            }
            SOAPElement childElement = (SOAPElement)child;
            if (!localName.equals(childElement.getElementName().getLocalName())) {
                throw new IllegalArgumentException("Unexpected element "
                    + childElement.getElementName().getQualifiedName() + " in "
                    + parent.getElementName().getQualifiedName() + ", expected " + localName);
            }
            retval.add(childElement);
        }
        return retval;
    }

    /**
     * @return the value of the unqualified attribute
     * @throws IllegalArgumentException if the attribute is missing or empty
     */
    static String attributeOf(SOAPElement element, String attributeName)
        throws IllegalArgumentException {
        String value = element.getAttribute(attributeName);
        value = (value == null) ? "" : value.trim();
        if (value.length() == 0) {
            throw new IllegalArgumentException("Element "
                + element.getElementName().getQualifiedName() + " has no " + attributeName
                + " attribute");
        }
        return value;
    }

    public String toString() {
        return getClass().getName() + "[{" + headerURI + "}" + headerLocalName + "]";
    }
}
