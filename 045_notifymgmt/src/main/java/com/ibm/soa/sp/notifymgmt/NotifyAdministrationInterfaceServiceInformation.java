/*
 * Builds, once per class load, the static metadata the web services engine reads for the
 * administration port: operation descriptions per port, and the mapping from XML element names to
 * Java classes. The static initializer runs initOperationDescriptions before initTypeMappings.
 * Both fill the shared, lazily cached Class fields through classForName, so a missing class fails
 * class initialization with NoClassDefFoundError. After building, each top-level map is wrapped
 * unmodifiable, and the instance getters only read these maps.
 */
package com.ibm.soa.sp.notifymgmt;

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

public class NotifyAdministrationInterfaceServiceInformation implements ServiceInformation {


    // map from port name to map (operation name to list of OperationDesc)
    private static Map operationDescriptions;

    // map from type QName to java Class
    private static Map typeMappings;

    /**
     * Cached Class objects, filled on first use by the null-check-then-assign expressions below,
     * so each class is loaded through classForName once and shared by both init methods.
     */
    static Class createNotificationRequestClass;
    static Class createNotificationResponseClass;
    static Class removeNotificationRequestClass;
    static Class removeNotificationResponseClass;
    /**
     * The fault class is loaded only in initTypeMappings; the fault descriptions name it by a
     * string instead.
     */
    static Class notificationAdministrationFaultClass;

    static {
        // initOperationDescriptions runs first and loads the four request and response classes, so
        // initTypeMappings reuses those fields and loads only the fault class itself.
        initOperationDescriptions();
        initTypeMappings();
    }

    private static void initOperationDescriptions() {

        // Result shape: port name to a map of operation name to a list holding that operation's
        // descriptions; here there is one port with two operations of one description each.
        operationDescriptions = new HashMap();

        Map operationsByName = new HashMap();
        ParameterDesc paramDesc;
        // operations for port: NotifyAdministrationInterface
        List operations = new ArrayList();
        // The list is registered before it is filled; the add at the end of this block lands in
        // the same list object.
        operationsByName.put("createNotification", operations);
        OperationDesc operCreateNotification = null;
    
        // first operation
        ParameterDesc[] ops = new ParameterDesc[] {
            new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/notifyadm/v1_0/local", "createNotificationRequest"), (byte) 1, QNameTable.createQName("http://www.ibm.com/schema/soa/notifyadm/v1_0/local", "createNotificationRequest"), (createNotificationRequestClass==null?(createNotificationRequestClass=classForName("com.ibm.soa.sp.notifymgmt.CreateNotificationRequest")):createNotificationRequestClass), false, false, false, false, true, false)};
        // The part options tie the input parameter to its WSDL message part by qualified and by
        // local name.
        ops[0].setOption("partQNameString", "{http://www.ibm.com/schema/soa/notifyadm/v1_0/local}createNotificationRequest");
        ops[0].setOption("partName", "createNotificationRequest");
        
        // The return description reuses the element QName as both name and type, as the request
        // description does.
        paramDesc = new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/notifyadm/v1_0/local", "createNotificationResponse"), (byte) 2, QNameTable.createQName("http://www.ibm.com/schema/soa/notifyadm/v1_0/local", "createNotificationResponse"), (createNotificationResponseClass==null?(createNotificationResponseClass=classForName("com.ibm.soa.sp.notifymgmt.CreateNotificationResponse")):createNotificationResponseClass), true, false, false, false, true, false);
        paramDesc.setOption("partQNameString", "{http://www.ibm.com/schema/soa/notifyadm/v1_0/local}createNotificationResponse");
        paramDesc.setOption("partName", "createNotificationResponse");
        
        // The operation declares one fault; its class is given by name as a string, so no Class
        // field is loaded here.
        FaultDesc[] faults1 = new FaultDesc[] {
            new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/notify/v1_0", "NotificationAdministrationFault"), QNameTable.createQName("http://www.ibm.com/wsdl/soa/notifyadm/v1_0/interface", "NotificationAdministrationFault"), "com.ibm.soa.sp.notifymgmt.NotificationAdministrationFault", QNameTable.createQName("http://www.ibm.com/schema/soa/notify/v1_0", "NotificationAdministrationFault"), QNameTable.createQName("http://www.ibm.com/schema/soa/notify/v1_0", "NotificationAdministrationFault"))};
        
        // The operation QName has an empty namespace; the namespace and the port type travel as
        // the options set next.
        operCreateNotification = new OperationDesc("createNotification", QNameTable.createQName("", "createNotification"), ops, paramDesc, faults1, null);
        operCreateNotification.setOption("targetNamespace", "http://www.ibm.com/wsdl/soa/notifyadm/v1_0/service");
        operCreateNotification.setOption("portTypeQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/notifyadm/v1_0/interface", "NotifyAdministrationInterface"));
        operCreateNotification.setOption("outputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/notifyadm/v1_0/interface", "NotifyAdministrationInterface_createNotificationResponse"));
        operCreateNotification.setOption("inputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/notifyadm/v1_0/interface", "NotifyAdministrationInterface_createNotificationRequest"));
        operCreateNotification.setOption("buildNum", "o0526.04");
        // Marked document style, matching the element-based parameter QNames above.
        operCreateNotification.setStyle(Style.DOCUMENT);
            operations.add(operCreateNotification);
  
        
        // A fresh list is required here; reusing the previous one would put the removeNotification
        // description into createNotification's list as well.
        operations = new ArrayList();
        operationsByName.put("removeNotification", operations);
        OperationDesc operRemoveNotification = null;
    
        // second operation
        ops = new ParameterDesc[] {
            new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/notifyadm/v1_0/local", "removeNotificationRequest"), (byte) 1, QNameTable.createQName("http://www.ibm.com/schema/soa/notifyadm/v1_0/local", "removeNotificationRequest"), (removeNotificationRequestClass==null?(removeNotificationRequestClass=classForName("com.ibm.soa.sp.notifymgmt.RemoveNotificationRequest")):removeNotificationRequestClass), false, false, false, false, true, false)};
        ops[0].setOption("partQNameString", "{http://www.ibm.com/schema/soa/notifyadm/v1_0/local}removeNotificationRequest");
        ops[0].setOption("partName", "removeNotificationRequest");
        
        paramDesc = new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/notifyadm/v1_0/local", "removeNotificationResponse"), (byte) 2, QNameTable.createQName("http://www.ibm.com/schema/soa/notifyadm/v1_0/local", "removeNotificationResponse"), (removeNotificationResponseClass==null?(removeNotificationResponseClass=classForName("com.ibm.soa.sp.notifymgmt.RemoveNotificationResponse")):removeNotificationResponseClass), true, false, false, false, true, false);
        paramDesc.setOption("partQNameString", "{http://www.ibm.com/schema/soa/notifyadm/v1_0/local}removeNotificationResponse");
        paramDesc.setOption("partName", "removeNotificationResponse");
        
        FaultDesc[] faults2 = new FaultDesc[] {
            new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/notify/v1_0", "NotificationAdministrationFault"), QNameTable.createQName("http://www.ibm.com/wsdl/soa/notifyadm/v1_0/interface", "NotificationAdministrationFault"), "com.ibm.soa.sp.notifymgmt.NotificationAdministrationFault", QNameTable.createQName("http://www.ibm.com/schema/soa/notify/v1_0", "NotificationAdministrationFault"), QNameTable.createQName("http://www.ibm.com/schema/soa/notify/v1_0", "NotificationAdministrationFault"))};
        
        // Same steps as for createNotification, with the remove request, response and message
        // names.
        operRemoveNotification = new OperationDesc("removeNotification", QNameTable.createQName("", "removeNotification"), ops, paramDesc, faults2, null);
        operRemoveNotification.setOption("targetNamespace", "http://www.ibm.com/wsdl/soa/notifyadm/v1_0/service");
        operRemoveNotification.setOption("portTypeQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/notifyadm/v1_0/interface", "NotifyAdministrationInterface"));
        operRemoveNotification.setOption("outputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/notifyadm/v1_0/interface", "NotifyAdministrationInterface_removeNotificationResponse"));
        operRemoveNotification.setOption("inputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/notifyadm/v1_0/interface", "NotifyAdministrationInterface_removeNotificationRequest"));
        operRemoveNotification.setOption("buildNum", "o0526.04");
        operRemoveNotification.setStyle(Style.DOCUMENT);
            operations.add(operRemoveNotification);
  
        
        // Only one port is registered, so getOperationDescriptions returns null for any other port
        // name.
        operationDescriptions.put("NotifyAdministrationInterface", operationsByName);

        // Only the outer map is wrapped; the per-port map and its lists stay the collections built
        // above and are the same objects every caller receives.
        operationDescriptions = Collections.unmodifiableMap(operationDescriptions);
    }

    private static void initTypeMappings() {

        // Five entries keyed by element QName: the two request and two response elements in the
        // local schema namespace, and the fault element in the notify namespace.
        typeMappings = new HashMap();
        typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/soa/notifyadm/v1_0/local", "removeNotificationRequest"), (removeNotificationRequestClass==null?(removeNotificationRequestClass=classForName("com.ibm.soa.sp.notifymgmt.RemoveNotificationRequest")):removeNotificationRequestClass));
    
        // The first and only load of the fault class.
        typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/soa/notify/v1_0", "NotificationAdministrationFault"), (notificationAdministrationFaultClass==null?(notificationAdministrationFaultClass=classForName("com.ibm.soa.sp.notifymgmt.NotificationAdministrationFault")):notificationAdministrationFaultClass));
    
        typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/soa/notifyadm/v1_0/local", "removeNotificationResponse"), (removeNotificationResponseClass==null?(removeNotificationResponseClass=classForName("com.ibm.soa.sp.notifymgmt.RemoveNotificationResponse")):removeNotificationResponseClass));
    
        typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/soa/notifyadm/v1_0/local", "createNotificationRequest"), (createNotificationRequestClass==null?(createNotificationRequestClass=classForName("com.ibm.soa.sp.notifymgmt.CreateNotificationRequest")):createNotificationRequestClass));
    
        typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/soa/notifyadm/v1_0/local", "createNotificationResponse"), (createNotificationResponseClass==null?(createNotificationResponseClass=classForName("com.ibm.soa.sp.notifymgmt.CreateNotificationResponse")):createNotificationResponseClass));
    

        // Wrapped so that callers of getTypeMappings cannot change the table.
        typeMappings = Collections.unmodifiableMap(typeMappings);
    }


     /**
     * Returns an unmodifiable <code>java.util.Map</code> containing the
     * mappings from XML type name/namespace to actual Java classes.
     *
     * @return an unmodifiable <code>java.util.Map</code> containing type
     *         mappings.
     */
    public Map getTypeMappings() {
        return typeMappings;
    }

    /**
     * Returns a <code>java.lang.Class</code> which maps to a given
     * XML qualified name.
     *
     * @param xmlType
     *            a <code>javax.xml.namespace.QName</code> denoting an XML
     *            type name.
     * @return a <code>java.lang.Class</code> to which the given XML type maps.
     *
     */
    public Class getJavaType(final QName xmlType) {
        // A plain map lookup; an unknown QName, or one that differs only in namespace, yields
        // null.
        return (Class) typeMappings.get(xmlType);
    }

    /**
     * Returns a <code>java.util.Map</code> of <code>java.lang.String</code>
     * to <code>java.util.List</code> which has descriptions of methods for a
     * given port.
     *
     * @param portName the name of the port.
     * @return a <code>java.util.Map</code> of <code>java.lang.String</code>
     *         to <code>java.util.List</code>
     *
     */
    public Map getOperationDescriptions(String portName) {
         // Returns null for an unknown port; for the single known port, a map with the two
         // operation names as keys.
         return (Map)operationDescriptions.get(portName);
    }

    /**
     * Returns the <code>java.util.List</code> of descriptions for the given
     * operation of the given port.
     *
     * @return a <code>java.util.List</code> of operation descriptions, or
     *         <code>null</code> if the port is unknown.
     *
     */
    public List getOperationDescriptions(String portName,String operationName) {
         // Example: ("NotifyAdministrationInterface", "removeNotification") yields a one-element
         // list; a known port with an unknown operation also yields null, from the inner get.
         Map ops = (Map) operationDescriptions.get(portName);
         if(ops != null)
             return (List) ops.get(operationName);
         else return null;
    }

    /**
     * Converts ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so the inline
     * initializers above need no try blocks; thrown inside the static initializer, it stops the
     * class from initializing.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
