/*
 * Describes to the web services engine the two document-style operations of the
 * NetworkResourceInterface port and the XML-to-Java type mappings they need. Both maps are filled
 * once by the static blocks when the class is initialized, then wrapped read-only, and the
 * instance getters only read them. Classes are resolved by name through classForName and cached in
 * package-level static fields, so a class used by several entries, such as the ResourceProperty
 * array, is loaded once and reused. The static blocks run in textual order, so operation
 * descriptions are built before type mappings and fill that cache first.
 */
package com.ibm.soa.sp.netres;

import com.ibm.ws.webservices.engine.description.FaultDesc;
import com.ibm.ws.webservices.engine.description.OperationDesc;
import com.ibm.ws.webservices.engine.description.ParameterDesc;
import com.ibm.ws.webservices.engine.enum_.Style;
import com.ibm.ws.webservices.engine.utils.QNameTable;
import com.ibm.ws.webservices.multiprotocol.ServiceInformation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Class used to store service information:
 *   - Map of operation descriptions
 *   - Type mappings for parameter, return value, and faults of Java
 *     classes marshalled/unmarshalled to XML messages.
 */
public class NetworkResourceInterfaceServiceInformation
    implements ServiceInformation
{
    // Operation descriptions.
    // Note that this map is static, so it is constructed once, when the
    // class is loaded.
    private static Map operationDescriptions;
    static {
        // Runs before the typeMappings block below because static initializers run in textual
        // order; it loads and caches the two request classes and the array class.
        initOperationDescriptions();
    }
    
    // Type mappings.
    // Note that this map is static, so it is constructed once, when the
    // class is loaded.
    private static Map typeMappings;
    static {
        // Finds the request and array classes already cached by the block above and loads only the
        // three fault classes and ResourceProperty afresh.
        initTypeMappings();
    }
    
    /* (non-Javadoc)
     * @see com.ibm.ws.webservices.multiprotocol.ServiceInformation#getTypeMappings()
     */
    public Map getTypeMappings() {
        // Returns the read-only map itself; its eight keys are element QNames and its values are
        // Class objects.
        return typeMappings;
    }

    /* (non-Javadoc)
     * @see com.ibm.ws.webservices.multiprotocol.ServiceInformation#getJavaType(javax.xml.namespace.QName)
     */
    public Class getJavaType(QName xmlName) {
        // Returns null for any QName not among the mapped elements; a match needs the same
        // namespace and local part.
        return (Class)typeMappings.get(xmlName);
    }
    
    /* (non-Javadoc)
     * @see com.ibm.ws.webservices.multiprotocol.ServiceInformation#getOperationDescriptions(java.lang.String)
     */
    public Map getOperationDescriptions(String portName) {
        // Only the key NetworkResourceInterface is present, so any other port name yields null.
        // The map returned is the inner HashMap, which the read-only wrapper on the outer map does
        // not cover.
        return (Map) operationDescriptions.get(portName);
    }

    /* (non-Javadoc)
     * @see com.ibm.ws.webservices.multiprotocol.ServiceInformation#getOperationDescriptions(java.lang.String, java.lang.String)
     */
    public List getOperationDescriptions(String portName,
            String operationName) {
        // Returns null when either the port or the operation name is unknown; for a known pair,
        // such as NetworkResourceInterface with retrieveResourceProperties, the list holds exactly
        // one OperationDesc.
        Map map = (Map)operationDescriptions.get(portName);
        if (map != null) {
            return (List)map.get(operationName);
        }
        return null;
    }
    
    /**
     * Initialize operation descriptions.
     */
    private static void initOperationDescriptions() {
        // Nested as port name to a map of operation name to a list of OperationDesc variants.
        operationDescriptions = new HashMap();
        Map portOperations;
        List operationVariations;
		portOperations = new HashMap(); 
		// The port map is registered while still empty; it is the same object, so the puts below
		// are seen through operationDescriptions.
		operationDescriptions.put("NetworkResourceInterface", portOperations);
        
		// Set up operation descriptions for operation: retrieveAllResourceProperties
        operationVariations = new ArrayList();
        // The list is registered first and receives its OperationDesc at the end of this section.
        portOperations.put("retrieveAllResourceProperties", operationVariations);
        OperationDesc oper;
        ParameterDesc[] params;
        ParameterDesc param;
        FaultDesc[] faults;
        // The single request part: an element QName in the local schema namespace, bound to the
        // request bean class, which is loaded on first use and then cached.
        params = new ParameterDesc[] {new ParameterDesc(
			QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "retrieveAllResourcePropertiesRequest"),
				(byte) 1,
				QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "retrieveAllResourcePropertiesRequest"),
				(retrieveAllResourcePropertiesRequestClass == null)
                    ? (retrieveAllResourcePropertiesRequestClass = classForName("com.ibm.soa.sp.netres.RetrieveAllResourcePropertiesRequest"))
                    : retrieveAllResourcePropertiesRequestClass,
				false, false, false, false, true, false)};
        // Names the message part twice, once in {namespace}localPart form and once by local name.
        params[0].setOption("partQNameString", "{http://www.ibm.com/schema/twss/netres/v2_0/local}retrieveAllResourcePropertiesRequest");
        params[0].setOption("partName", "retrieveAllResourcePropertiesRequest");
		// The return value is bound to the ResourceProperty array class; the [L...; form is the
		// name Class.forName expects for an array type.
		param = new ParameterDesc(
			QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "retrieveAllResourcePropertiesResponse"),
				(byte) 2,
				QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "retrieveAllResourcePropertiesResponse"),
				(resourcePropertyArrayClass == null)
			        ? (resourcePropertyArrayClass = classForName("[Lcom.ibm.soa.sp.netres.ResourceProperty;"))
			        : resourcePropertyArrayClass,
				true, false, false, false, true, false);
        param.setOption("partQNameString", "{http://www.ibm.com/schema/twss/netres/v2_0/local}retrieveAllResourcePropertiesResponse");
        param.setOption("partName", "retrieveAllResourcePropertiesResponse");
        // Three declared faults, each tying a fault element QName in the local schema namespace
        // and a message QName in the interface namespace to the fault's Java class name, given as
        // a string rather than a loaded Class.
        faults = new FaultDesc[] {
             new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "NetworkResourceRetrievalFault"), QNameTable.createQName("http://www.ibm.com/wsdl/twss/netres/v2_0/interface", "NetworkResourceRetrievalFault"), "com.ibm.soa.sp.netres.NetworkResourceRetrievalFault", 
               QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "NetworkResourceRetrievalFault"),
               QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "NetworkResourceRetrievalFault")),
             new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "NoSuchResourceFault"), QNameTable.createQName("http://www.ibm.com/wsdl/twss/netres/v2_0/interface", "NoSuchResourceFault"), "com.ibm.soa.sp.netres.NoSuchResourceFault", 
               QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "NoSuchResourceFault"),
               QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "NoSuchResourceFault")),
             new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "InvalidResourcePropertyFault"), QNameTable.createQName("http://www.ibm.com/wsdl/twss/netres/v2_0/interface", "InvalidResourcePropertyFault"), "com.ibm.soa.sp.netres.InvalidResourcePropertyFault", 
               QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "InvalidResourcePropertyFault"),
               QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "InvalidResourcePropertyFault"))};
        // Combines the operation name, the request parts, the return descriptor and the faults
        // into one description; the last argument is passed as null.
        oper = new OperationDesc("retrieveAllResourceProperties",
            QNameTable.createQName("", "retrieveAllResourceProperties"), params, param, faults, null);

        // These options tie the operation to the service, the port type and the input and output
        // message QNames in the WSDL namespaces.
        oper.setOption("targetNamespace", "http://www.ibm.com/wsdl/twss/netres/v2_0/service");
        oper.setOption("ServiceQName",
            QNameTable.createQName("http://www.ibm.com/wsdl/twss/netres/v2_0/service", "NetworkResourceInterfaceService"));
        oper.setOption("portTypeQName",
            QNameTable.createQName("http://www.ibm.com/wsdl/twss/netres/v2_0/interface", "NetworkResourceInterface"));
        oper.setOption("outputMessageQName",
            QNameTable.createQName("http://www.ibm.com/wsdl/twss/netres/v2_0/interface", "NetworkResourceInterface_retrieveAllResourcePropertiesResponse"));
        oper.setOption("inputMessageQName",
            QNameTable.createQName("http://www.ibm.com/wsdl/twss/netres/v2_0/interface", "NetworkResourceInterface_retrieveAllResourcePropertiesRequest"));
        oper.setOption("buildNum", "cf60551.02");        
        // Document style is set after construction, not through the constructor.
        oper.setStyle(Style.DOCUMENT);
        operationVariations.add(oper);
    
		// Set up operation descriptions for operation: retrieveResourceProperties
        operationVariations = new ArrayList();
        // Built the same way as the first operation, differing only in element, message and class
        // names; both operations declare the same three faults.
        portOperations.put("retrieveResourceProperties", operationVariations);
        params = new ParameterDesc[] {new ParameterDesc(
			QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "retrieveResourcePropertiesRequest"),
				(byte) 1,
				QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "retrieveResourcePropertiesRequest"),
				(retrieveResourcePropertiesRequestClass == null)
                    ? (retrieveResourcePropertiesRequestClass = classForName("com.ibm.soa.sp.netres.RetrieveResourcePropertiesRequest"))
                    : retrieveResourcePropertiesRequestClass,
				false, false, false, false, true, false)};
        params[0].setOption("partQNameString", "{http://www.ibm.com/schema/twss/netres/v2_0/local}retrieveResourcePropertiesRequest");
        params[0].setOption("partName", "retrieveResourcePropertiesRequest");
		// resourcePropertyArrayClass was set while building the first operation, so the cached
		// class is reused here.
		param = new ParameterDesc(
			QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "retrieveResourcePropertiesResponse"),
				(byte) 2,
				QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "retrieveResourcePropertiesResponse"),
				(resourcePropertyArrayClass == null)
			        ? (resourcePropertyArrayClass = classForName("[Lcom.ibm.soa.sp.netres.ResourceProperty;"))
			        : resourcePropertyArrayClass,
				true, false, false, false, true, false);
        param.setOption("partQNameString", "{http://www.ibm.com/schema/twss/netres/v2_0/local}retrieveResourcePropertiesResponse");
        param.setOption("partName", "retrieveResourcePropertiesResponse");
        faults = new FaultDesc[] {
             new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "NetworkResourceRetrievalFault"), QNameTable.createQName("http://www.ibm.com/wsdl/twss/netres/v2_0/interface", "NetworkResourceRetrievalFault"), "com.ibm.soa.sp.netres.NetworkResourceRetrievalFault", 
               QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "NetworkResourceRetrievalFault"),
               QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "NetworkResourceRetrievalFault")),
             new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "NoSuchResourceFault"), QNameTable.createQName("http://www.ibm.com/wsdl/twss/netres/v2_0/interface", "NoSuchResourceFault"), "com.ibm.soa.sp.netres.NoSuchResourceFault", 
               QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "NoSuchResourceFault"),
               QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "NoSuchResourceFault")),
             new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "InvalidResourcePropertyFault"), QNameTable.createQName("http://www.ibm.com/wsdl/twss/netres/v2_0/interface", "InvalidResourcePropertyFault"), "com.ibm.soa.sp.netres.InvalidResourcePropertyFault", 
               QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "InvalidResourcePropertyFault"),
               QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "InvalidResourcePropertyFault"))};
        oper = new OperationDesc("retrieveResourceProperties",
            QNameTable.createQName("", "retrieveResourceProperties"), params, param, faults, null);

        oper.setOption("targetNamespace", "http://www.ibm.com/wsdl/twss/netres/v2_0/service");
        oper.setOption("ServiceQName",
            QNameTable.createQName("http://www.ibm.com/wsdl/twss/netres/v2_0/service", "NetworkResourceInterfaceService"));
        oper.setOption("portTypeQName",
            QNameTable.createQName("http://www.ibm.com/wsdl/twss/netres/v2_0/interface", "NetworkResourceInterface"));
        oper.setOption("outputMessageQName",
            QNameTable.createQName("http://www.ibm.com/wsdl/twss/netres/v2_0/interface", "NetworkResourceInterface_retrieveResourcePropertiesResponse"));
        oper.setOption("inputMessageQName",
            QNameTable.createQName("http://www.ibm.com/wsdl/twss/netres/v2_0/interface", "NetworkResourceInterface_retrieveResourcePropertiesRequest"));
        oper.setOption("buildNum", "cf60551.02");        
        oper.setStyle(Style.DOCUMENT);
        operationVariations.add(oper);
    
    
        // Only the outer map is wrapped: puts on operationDescriptions now throw
        // UnsupportedOperationException, while the inner port map and the lists stay the same
        // modifiable objects.
        operationDescriptions = Collections.unmodifiableMap (operationDescriptions);
    }
    
    /**
     * Initialize type mappings.
     */
    private static void initTypeMappings() {
        // Keys are element QNames; the values tell the engine which Java class to marshal or
        // unmarshal for that element.
        typeMappings = new HashMap();
        typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "NoSuchResourceFault"),
            (noSuchResourceFaultClass == null )
                ? (noSuchResourceFaultClass = classForName("com.ibm.soa.sp.netres.NoSuchResourceFault"))
                : noSuchResourceFaultClass);
        typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "NetworkResourceRetrievalFault"),
            (networkResourceRetrievalFaultClass == null )
                ? (networkResourceRetrievalFaultClass = classForName("com.ibm.soa.sp.netres.NetworkResourceRetrievalFault"))
                : networkResourceRetrievalFaultClass);
        typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "InvalidResourcePropertyFault"),
            (invalidResourcePropertyFaultClass == null )
                ? (invalidResourcePropertyFaultClass = classForName("com.ibm.soa.sp.netres.InvalidResourcePropertyFault"))
                : invalidResourcePropertyFaultClass);
        // The ResourceProperty element sits in the schema namespace without the /local suffix,
        // unlike the other seven keys.
        typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0", "ResourceProperty"),
            (resourcePropertyClass == null )
                ? (resourcePropertyClass = classForName("com.ibm.soa.sp.netres.ResourceProperty"))
                : resourcePropertyClass);
        // Both response elements map to the same cached array class, so two keys share one value.
        typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "retrieveAllResourcePropertiesResponse"),
            (resourcePropertyArrayClass == null)
                ? (resourcePropertyArrayClass = classForName("[Lcom.ibm.soa.sp.netres.ResourceProperty;"))
                : resourcePropertyArrayClass);
        // Request classes were cached by initOperationDescriptions, so these branches take the
        // cached value.
        typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "retrieveAllResourcePropertiesRequest"),
            (retrieveAllResourcePropertiesRequestClass == null )
                ? (retrieveAllResourcePropertiesRequestClass = classForName("com.ibm.soa.sp.netres.RetrieveAllResourcePropertiesRequest"))
                : retrieveAllResourcePropertiesRequestClass);
        typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "retrieveResourcePropertiesResponse"),
            (resourcePropertyArrayClass == null)
                ? (resourcePropertyArrayClass = classForName("[Lcom.ibm.soa.sp.netres.ResourceProperty;"))
                : resourcePropertyArrayClass);
        typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "retrieveResourcePropertiesRequest"),
            (retrieveResourcePropertiesRequestClass == null )
                ? (retrieveResourcePropertiesRequestClass = classForName("com.ibm.soa.sp.netres.RetrieveResourcePropertiesRequest"))
                : retrieveResourcePropertiesRequestClass);

        // After wrapping, put on the map returned by getTypeMappings throws
        // UnsupportedOperationException.
        typeMappings = Collections.unmodifiableMap(typeMappings);
    }
    
    /**
     * Class cache shared by both init methods. These fields have no initializers on purpose in
     * effect: an added = null initializer would run after the static blocks above, by textual
     * order, and reset the cache to null.
     */
    static Class retrieveAllResourcePropertiesRequestClass;
    static Class resourcePropertyArrayClass;
    static Class retrieveResourcePropertiesRequestClass;
    static Class noSuchResourceFaultClass;
    static Class networkResourceRetrievalFaultClass;
    static Class invalidResourcePropertyFaultClass;
    static Class resourcePropertyClass;
    /**
     * Turns a missing class into NoClassDefFoundError carrying only the original message. Thrown
     * from the static blocks, that Error propagates out of class initialization, and later uses of
     * the class fail as well.
     */
    static Class classForName(String className) {
        Class theClass = null;
        try {
            theClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return theClass;
    }
}
