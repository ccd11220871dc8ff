/*
 * Describes a terminal-location web service to the web services engine by building two static,
 * read-only tables once, when the class is loaded. The first maps a port name to that port's
 * operation names, and each operation name to a list of operation descriptors that carry
 * parameters, result and faults. The second maps XML schema type names to the Java classes that
 * represent them. Both builders share lazily cached Class fields resolved through classForName.
 * The public methods only look up entries in these tables.
 */
package com.ibm.soa.parlayx21.terminal_location;

import com.ibm.ws.webservices.engine.configurable.Configurable;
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
 * Every instance reads the same static tables, so creating instances costs nothing and gives no
 * per-instance state.
 */
public class TerminalLocationServiceInformation
  implements ServiceInformation
{
  /**
   * Port name to (operation name to List of OperationDesc); set to an unmodifiable view once
   * initOperationDescriptions finishes.
   */
  private static Map operationDescriptions;
  /**
   * XML type QName to Java Class; read by getTypeMappings and getJavaType, and read-only once
   * initTypeMappings finishes.
   */
  private static Map typeMappings;
  /**
   * The Class fields below act as a lazy cache: each use site checks for null, loads the class
   * through classForName and stores it, so both builders share one resolved Class per name.
   */
  static Class uriClass;
  static Class timeMetricClass;
  static Class delayToleranceClass;
  static Class locationInfoClass;
  /**
   * Holds the array class, resolved from the JVM binary name form rather than from the element
   * class.
   */
  static Class uriArrayClass;
  static Class locationDataArrayClass;
  static Class serviceErrorClass;
  static Class timeMetricsClass;
  static Class retrievalStatusClass;
  static Class locationDataClass;
  static Class policyExceptionClass;
  static Class serviceExceptionClass;

  /**
   * Runs once per class load, before any instance method can be called, so the getters never see a
   * null table.
   */
  static
  {
    // If any referenced class is missing, classForName throws an Error here and class
    // initialization fails as a whole, so no table is left half built.
    initOperationDescriptions();
    initTypeMappings();
  }

  /**
   * Builds three operations, getLocation, getLocationForGroup and getTerminalDistance, each stored
   * as a one-element list under its own name, all in one port map under "TerminalLocation".
   */
  private static void initOperationDescriptions()
  {
    operationDescriptions = new HashMap();

    // Holds the operations of the "TerminalLocation" port; it is filled in place and stored in
    // operationDescriptions at the end.
    Map portOperations = new HashMap();

    // The list is put in the map before it is filled; the put stores a reference, so later adds
    // still show up through the map.
    List getLocationOps = new ArrayList();
    portOperations.put("getLocation", getLocationOps);

    OperationDesc getLocationOp = null;

    // Six input descriptors, each with mode byte 1: address as java.net.URI, two int accuracies,
    // two TimeMetric values and a DelayTolerance. The two TimeMetric parameters differ from the
    // others in the fourth boolean flag, which is true.
    ParameterDesc[] getLocationParams = { new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/v2_2/local", "address"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = classForName("java.net.URI")) : uriClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/v2_2/local", "requestedAccuracy"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int"), Integer.TYPE, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/v2_2/local", "acceptableAccuracy"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int"), Integer.TYPE, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/v2_2/local", "maximumAge"), (byte)1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "TimeMetric"), timeMetricClass == null ? (timeMetricClass = classForName("com.ibm.soa.parlayx21.common.TimeMetric")) : timeMetricClass, false, false, false, true, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/v2_2/local", "responseTime"), (byte)1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "TimeMetric"), timeMetricClass == null ? (timeMetricClass = classForName("com.ibm.soa.parlayx21.common.TimeMetric")) : timeMetricClass, false, false, false, true, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/v2_2/local", "tolerance"), (byte)1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/v2_2", "DelayTolerance"), delayToleranceClass == null ? (delayToleranceClass = classForName("com.ibm.soa.parlayx21.terminal_location.DelayTolerance")) : delayToleranceClass, false, false, false, false, true, false) };

    // Result descriptor with mode byte 2, named "result" and mapped to LocationInfo; unlike the
    // inputs, its first boolean flag is true.
    ParameterDesc getLocationReturn = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/v2_2/local", "result"), (byte)2, QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/v2_2", "LocationInfo"), locationInfoClass == null ? (locationInfoClass = classForName("com.ibm.soa.parlayx21.terminal_location.LocationInfo")) : locationInfoClass, true, false, false, false, true, false);

    // The same two faults are declared for all three operations, PolicyException and
    // ServiceException, each with its schema QName, its faults-namespace message QName and its
    // exception class name.
    FaultDesc[] getLocationFaults = { new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")) };

    // The last constructor argument is null for all three operations.
    getLocationOp = new OperationDesc("getLocation", QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/v2_2/local", "getLocation"), getLocationParams, getLocationReturn, getLocationFaults, null);
    // The WSDL metadata options are set only when the descriptor implements Configurable;
    // otherwise the operation is registered without them.
    if ((getLocationOp instanceof Configurable))
    {
      ((Configurable)getLocationOp).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/terminal_location/v2_2/service");
      ((Configurable)getLocationOp).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/terminal_location/v2_2/interface", "TerminalLocation"));
      ((Configurable)getLocationOp).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/terminal_location/v2_2/interface", "TerminalLocation_getLocationResponse"));
      ((Configurable)getLocationOp).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/terminal_location/v2_2/interface", "TerminalLocation_getLocationRequest"));
      ((Configurable)getLocationOp).setOption("buildNum", "o0444.10");
    }
    // All three operations use the wrapped style, set before the descriptor is added to its list.
    getLocationOp.setStyle(Style.WRAPPED);
    getLocationOps.add(getLocationOp);

    List groupOps = new ArrayList();
    portOperations.put("getLocationForGroup", groupOps);

    OperationDesc getLocationForGroupOp = null;

    // Same layout as getLocation except the first input: "addresses" is bound to URI[] and its
    // fifth boolean flag is false, unlike the single-address form.
    ParameterDesc[] getLocationForGroupParams = { new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/v2_2/local", "addresses"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriArrayClass == null ? (uriArrayClass = classForName("[Ljava.net.URI;")) : uriArrayClass, false, false, false, false, false, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/v2_2/local", "requestedAccuracy"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int"), Integer.TYPE, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/v2_2/local", "acceptableAccuracy"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int"), Integer.TYPE, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/v2_2/local", "maximumAge"), (byte)1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "TimeMetric"), timeMetricClass == null ? (timeMetricClass = classForName("com.ibm.soa.parlayx21.common.TimeMetric")) : timeMetricClass, false, false, false, true, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/v2_2/local", "responseTime"), (byte)1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "TimeMetric"), timeMetricClass == null ? (timeMetricClass = classForName("com.ibm.soa.parlayx21.common.TimeMetric")) : timeMetricClass, false, false, false, true, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/v2_2/local", "tolerance"), (byte)1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/v2_2", "DelayTolerance"), delayToleranceClass == null ? (delayToleranceClass = classForName("com.ibm.soa.parlayx21.terminal_location.DelayTolerance")) : delayToleranceClass, false, false, false, false, true, false) };

    // The XML type is LocationData, but the Java type is LocationData[], so one result element
    // carries one entry per requested address; its fifth boolean flag is false as well.
    ParameterDesc getLocationForGroupReturn = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/v2_2/local", "result"), (byte)2, QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/v2_2", "LocationData"), locationDataArrayClass == null ? (locationDataArrayClass = classForName("[Lcom.ibm.soa.parlayx21.terminal_location.LocationData;")) : locationDataArrayClass, true, false, false, false, false, false);

    FaultDesc[] getLocationForGroupFaults = { new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")) };

    // Reuses the "result" element name and the same faults as getLocation; only the operation
    // QName and the message names differ.
    getLocationForGroupOp = new OperationDesc("getLocationForGroup", QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/v2_2/local", "getLocationForGroup"), getLocationForGroupParams, getLocationForGroupReturn, getLocationForGroupFaults, null);
    if ((getLocationForGroupOp instanceof Configurable))
    {
      ((Configurable)getLocationForGroupOp).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/terminal_location/v2_2/service");
      ((Configurable)getLocationForGroupOp).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/terminal_location/v2_2/interface", "TerminalLocation"));
      ((Configurable)getLocationForGroupOp).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/terminal_location/v2_2/interface", "TerminalLocation_getLocationForGroupResponse"));
      ((Configurable)getLocationForGroupOp).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/terminal_location/v2_2/interface", "TerminalLocation_getLocationForGroupRequest"));
      ((Configurable)getLocationForGroupOp).setOption("buildNum", "o0444.10");
    }
    // Wrapped style, the same as the other two operations.
    getLocationForGroupOp.setStyle(Style.WRAPPED);
    groupOps.add(getLocationForGroupOp);

    List distanceOps = new ArrayList();
    portOperations.put("getTerminalDistance", distanceOps);

    OperationDesc getTerminalDistanceOp = null;

    // Three inputs: the terminal address as a URI plus latitude and longitude as primitive float,
    // so a missing value cannot come through as null.
    ParameterDesc[] getTerminalDistanceParams = { new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/v2_2/local", "address"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = classForName("java.net.URI")) : uriClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/v2_2/local", "latitude"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "float"), Float.TYPE, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/v2_2/local", "longitude"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "float"), Float.TYPE, false, false, false, false, true, false) };

    // The distance comes back as a primitive int under the element name "result".
    ParameterDesc getTerminalDistanceReturn = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/v2_2/local", "result"), (byte)2, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int"), Integer.TYPE, true, false, false, false, true, false);

    FaultDesc[] getTerminalDistanceFaults = { new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")) };

    // Operation QName, parameters, result and faults all come from the locals built just above.
    getTerminalDistanceOp = new OperationDesc("getTerminalDistance", QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/v2_2/local", "getTerminalDistance"), getTerminalDistanceParams, getTerminalDistanceReturn, getTerminalDistanceFaults, null);
    if ((getTerminalDistanceOp instanceof Configurable))
    {
      ((Configurable)getTerminalDistanceOp).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/terminal_location/v2_2/service");
      ((Configurable)getTerminalDistanceOp).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/terminal_location/v2_2/interface", "TerminalLocation"));
      ((Configurable)getTerminalDistanceOp).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/terminal_location/v2_2/interface", "TerminalLocation_getTerminalDistanceResponse"));
      ((Configurable)getTerminalDistanceOp).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/terminal_location/v2_2/interface", "TerminalLocation_getTerminalDistanceRequest"));
      ((Configurable)getTerminalDistanceOp).setOption("buildNum", "o0444.10");
    }
    // Wrapped style again, so all three operations are handled the same way.
    getTerminalDistanceOp.setStyle(Style.WRAPPED);
    distanceOps.add(getTerminalDistanceOp);

    // The only port key; lookups for any other port name find nothing.
    operationDescriptions.put("TerminalLocation", portOperations);

    // The field is swapped for an unmodifiable view, so a put through getOperationDescriptions on
    // the outer map throws UnsupportedOperationException.
    operationDescriptions = Collections.unmodifiableMap(operationDescriptions);
  }

  /**
   * Registers nine schema types: three from the terminal-location namespace and six from the
   * common namespace. Built-in XML types such as anyURI, int and float, and the array forms, are
   * not listed.
   */
  private static void initTypeMappings()
  {
    typeMappings = new HashMap();
    // Each entry uses the same null-check-then-cache idiom as the parameter descriptors, so a
    // class already resolved there is reused.
    typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceError"), serviceErrorClass == null ? (serviceErrorClass = classForName("com.ibm.soa.parlayx21.common.ServiceError")) : serviceErrorClass);
    // Shares delayToleranceClass with the tolerance parameters, so this usually finds the cache
    // already filled.
    typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/v2_2", "DelayTolerance"), delayToleranceClass == null ? (delayToleranceClass = classForName("com.ibm.soa.parlayx21.terminal_location.DelayTolerance")) : delayToleranceClass);
    typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "TimeMetrics"), timeMetricsClass == null ? (timeMetricsClass = classForName("com.ibm.soa.parlayx21.common.TimeMetrics")) : timeMetricsClass);
    typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/v2_2", "RetrievalStatus"), retrievalStatusClass == null ? (retrievalStatusClass = classForName("com.ibm.soa.parlayx21.terminal_location.RetrievalStatus")) : retrievalStatusClass);
    typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/v2_2", "LocationData"), locationDataClass == null ? (locationDataClass = classForName("com.ibm.soa.parlayx21.terminal_location.LocationData")) : locationDataClass);
    // LocationInfo was already resolved for the getLocation result, since
    // initOperationDescriptions runs first.
    typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/v2_2", "LocationInfo"), locationInfoClass == null ? (locationInfoClass = classForName("com.ibm.soa.parlayx21.terminal_location.LocationInfo")) : locationInfoClass);
    typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "TimeMetric"), timeMetricClass == null ? (timeMetricClass = classForName("com.ibm.soa.parlayx21.common.TimeMetric")) : timeMetricClass);
    // The two fault types are also mapped here, so their XML names resolve to the exception
    // classes.
    typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), policyExceptionClass == null ? (policyExceptionClass = classForName("com.ibm.soa.parlayx21.common.PolicyException")) : policyExceptionClass);
    typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), serviceExceptionClass == null ? (serviceExceptionClass = classForName("com.ibm.soa.parlayx21.common.ServiceException")) : serviceExceptionClass);
    // Wrapped last, after all nine puts, for the same reason as the operation table.
    typeMappings = Collections.unmodifiableMap(typeMappings);
  }

  /**
   * Returns the shared unmodifiable map itself, so callers can read it but not change it.
   */
  public Map getTypeMappings()
  {
    return typeMappings;
  }

  /**
   * Returns null for any QName not among the nine registered, for example the XML Schema anyURI
   * type used by the address parameters.
   */
  public Class getJavaType(QName xmlName) {
    // QName equality compares namespace URI and local part only, so a caller's QName with a
    // different prefix still matches.
    return (Class)typeMappings.get(xmlName);
  }

  /**
   * Gives the inner operation map for a port, or null for any name other than "TerminalLocation".
   */
  public Map getOperationDescriptions(String portName)
  {
    return (Map)operationDescriptions.get(portName);
  }

  /**
   * Two-step lookup: port, then operation. For example ("TerminalLocation", "getLocation") returns
   * a one-element list.
   */
  public List getOperationDescriptions(String portName, String operationName)
  {
    Map map = (Map)operationDescriptions.get(portName);
    // The null check makes an unknown port give null here instead of a NullPointerException.
    if (map != null) {
      // Also gives null when the port exists but the operation name is not one of the three.
      return (List)map.get(operationName);
    }
    // Reached only for an unknown port name.
    return null;
  }

  /**
   * Used at every class reference above; turns a checked lookup failure into an Error so the
   * static initializers can call it without catch blocks.
   */
  static Class classForName(String className) {
    try {
      // Uses the caller's class loader; array names such as "[Ljava.net.URI;" resolve to array
      // classes.
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // Only the message is kept; the original ClassNotFoundException is not attached as the
      // cause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
