package com.ibm.soa.sp.addressmasking.util;

import com.ibm.soa.common.utils.TraceLogger;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 
 * Container class for reading config xml's into a hash map
 */
public class Config {
	// Log instance
	private static final TraceLogger logger = TraceLogger
			.getLogger(Config.class);

	/**
	 * ClassLoader.getResourceAsStream takes a name with no leading slash, so this path starts at
	 * the package root.
	 */
	private static final String COMMON_PATH = "com/ibm/soa/sp/addressmasking/config/";
	//RESOURCEMAP map file identifier
	private static final String RESOURCEMAP_PATH = "RESOURCEMAP";
	//ERRORMAP map file identifier
	private static final String ERRORMAP_PATH="ERRORMAP";
	// File Extension for XML
	private static final String EXTENSION = ".xml";
	// variable to store Masking resource names
	private Map resourceMap;
	// variable to store error code
	private Map errorCodeMap;
	// Variable to store Config object
	private static Config config;

	/**
	 * Config constructor
	 * Loads the resource and error maps
	 */
	private Config() {

		String method = "Config";
		if (logger.isLoggingEnabled(2))
			logger.trace(2, method,
					"Initializing Config...");
		resourceMap = new HashMap();
		errorCodeMap = new HashMap();
		// Each file is loaded on its own. If one fails, the error is only logged, and that map
		// stays partly or fully empty, so lookups on it return null.
		initalize(RESOURCEMAP_PATH, resourceMap);
		initalize(ERRORMAP_PATH, errorCodeMap);
	}

	/**
	 * Method to fill a Map from the XML file of the given identifier
	 * @param mapIdentifier String identifying the map
	 * @param container Map object  
	 */	 
	private void initalize(String mapIdentifier, Map container) {
		try {
			String sourceStream = COMMON_PATH + mapIdentifier + EXTENSION;
			// The catch below handles a missing file, a parse error and a malformed entry alike,
			// and the remaining nodes of that file are not read.
			InputStream in = Config.class.getClassLoader().getResourceAsStream(sourceStream);
			Document doc = XMLUtil.createDocumentFrom(in);
			NodeList list = doc.getChildNodes();
			int count = list.getLength();
			for (int i = 0; i < count; i++) {
				fillThesourceMap(list.item(i), container);
			}

		} catch (Exception e) {
			if (logger.isLoggingEnabled(1))
				logger.log(1, "initalize",
						"Unable to find property file");
		}

	}

	/**
	 * Recursive method to fill container from a document
	 * @param node
	 * @param container 
	 */
	private void fillThesourceMap(Node node, Map container) {
		NodeList list = node.getChildNodes();
		int count = list.getLength();
		for (int i = 0; i < count; i++) {
			Node node2 = list.item(i);
			// Only nodes without children are read as entries. Any node with children, including
			// an element that contains whitespace text, is searched recursively, so nesting depth
			// does not matter.
			if (!node2.hasChildNodes()) {
				NamedNodeMap namedNodeMap = node2.getAttributes();
				// Text nodes have no attributes, which is what skips them here.
				if (namedNodeMap != null) {
					// Every leaf element must have both a "key" and a "value" attribute. If either
					// is absent, getNamedItem returns null and the NullPointerException ends
					// loading of the file.
					String key = namedNodeMap.getNamedItem("key")
							.getNodeValue();
					String value = namedNodeMap.getNamedItem("value")
							.getNodeValue();
					// If a key appears more than once, the later entry replaces the earlier one.
					container.put(key, value);
				}
			} else {
				fillThesourceMap(node2, container);
			}
		}
	}

	/**
	 * Get MaskingResource Mapdetails
	 */	
	public String getResourceMapValue(String key) {
		return (String) resourceMap.get(key);
	}
	/**
	 * Get Error code from ERRORMAP
	 */	
	public String getErrorMapValue(String key) {
		return (String) errorCodeMap.get(key);
	}

	/**
	 * Get an instance to the configuration static variable
	 * @return Config
	 */
	public static Config getInstance() {

		// The instance is created on the first call and then reused, so both maps are read only
		// once.
		if (config == null) {
			config = new Config();
		}

		return config;
	}
}
