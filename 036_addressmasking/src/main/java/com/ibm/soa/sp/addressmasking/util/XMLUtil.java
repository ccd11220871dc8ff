package com.ibm.soa.sp.addressmasking.util;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * XML helpers for the address masking configuration files.
 */
public class XMLUtil {

	/**
	 * Parses the stream into a DOM document.
	 * @param in the XML content
	 * @return the document
	 */
	public static Document createDocumentFrom(InputStream in)
			throws ParserConfigurationException, SAXException, IOException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		return factory.newDocumentBuilder().parse(in);
	}
}
