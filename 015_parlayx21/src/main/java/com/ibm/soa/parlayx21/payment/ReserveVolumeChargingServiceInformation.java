/*
 * Builds two lookup tables once, when the class is initialized, and exposes them through the
 * ServiceInformation getters: operation descriptors for one web-service port, and a map from
 * schema type names to Java classes. The static initializer runs initOperationDescriptions and
 * then initTypeMappings. Each one fills a HashMap, wraps it in an unmodifiable view and stores
 * that view in a static field, which the four public getters only read. Operation descriptors are
 * nested as port name, then operation name, then a List of OperationDesc: one port and five
 * operations, each list holding a single descriptor. Both builders share lazily filled Class
 * fields resolved through classForName, which turns a missing class into an Error during class
 * initialization.
 */
package com.ibm.soa.parlayx21.payment;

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
 * Operation descriptions and XML type mappings for the ReserveVolumeCharging port.
 */
public class ReserveVolumeChargingServiceInformation implements ServiceInformation {
    /**
     * Port name mapped to a Map from operation name to a List of OperationDesc. After
     * initialization it holds only the key ReserveVolumeCharging. It is replaced by an
     * unmodifiable view, so a put through it throws UnsupportedOperationException.
     */
    private static Map operationDescriptions;
    /**
     * Schema QName mapped to Java Class for the four non-built-in types the descriptors use.
     * Built-in schema types such as string, long and anyURI are not keys, so lookups for them
     * return null.
     */
    private static Map typeMappings;
    /**
     * Class cache fields start null. The first ternary that finds one null resolves the class by
     * name and stores it, and every later descriptor reuses that same Class object.
     */
    static Class stringClass;
    static Class uriClass;
    /**
     * Holds the array type Property[], resolved from its JVM binary array name. The type map uses
     * propertyClass, the element class, instead.
     */
    static Class propertyArrayClass;
    /**
     * First assigned while building getAmount's return descriptor and reused by initTypeMappings,
     * so both tables refer to one Class object.
     */
    static Class chargingInformationClass;
    /**
     * Assigned only in initTypeMappings; the fault descriptors name this class, like
     * PolicyException, as a plain string.
     */
    static Class serviceExceptionClass;
    static Class policyExceptionClass;
    static Class propertyClass;

    static {
        // Runs during class initialization, before any getter can be called, so the getters only
        // ever read finished, frozen maps. A class that fails to resolve here aborts
        // initialization of this whole class.
        initOperationDescriptions();
        // The order of the two builders does not matter for the caches: each ternary resolves its
        // class whenever the field is still null, so either builder could run first.
        initTypeMappings();
    }

    /**
     * Builds each of the five operations by the same steps. It makes a ParameterDesc array for the
     * request parts, a return ParameterDesc and the two fault descriptors, then joins them in an
     * OperationDesc. It attaches Configurable options when supported, sets wrapped style and adds
     * the descriptor to the list registered under the operation name. Finally it stores the
     * per-port map under ReserveVolumeCharging and freezes the outer map.
     */
    private static void initOperationDescriptions() {
        // A fresh HashMap rather than a cleared one. The field is reassigned to an unmodifiable
        // view at the end, so this raw map is reachable only through that view.
        operationDescriptions = new HashMap();
        // Operation name mapped to a List of OperationDesc for the single port. A list allows
        // several descriptors per name, though each list built here ends with exactly one.
        Map portOperations = new HashMap();
        // The list is put into portOperations before its descriptor exists and filled at the end
        // of this block. Because the map holds this same list object, the later add shows through
        // the map without a second put.
        List chargeReservationOps = new ArrayList();
        portOperations.put("chargeReservation", chargeReservationOps);
        OperationDesc chargeReservationOp = null;
        // Request parts in order: reservationIdentifier as string, volume as schema long mapped to
        // primitive long, then billingText and referenceCode as strings, all in the local schema
        // namespace with mode byte 1. The first stringClass check here finds null and resolves
        // String, and every later check reuses it. This billingText entry's flag pattern differs
        // from the other parts here and from billingText in reserveAdditionalVolume and
        // reserveVolume, so copying a descriptor between operations changes the description.
        ParameterDesc[] chargeReservationParams = { new ParameterDesc(QNameTable
                .createQName(
                        "http://www.csapi.org/schema/parlayx/payment/reserve_volume_charging/v2_2/local",
                        "reservationIdentifier"),
                (byte) 1, QNameTable.createQName(
                        "http://www.w3.org/2001/XMLSchema", "string"),
                stringClass == null ? (stringClass = classForName("java.lang.String"))
                        : stringClass, false, false, false, false, true, false),
                new ParameterDesc(QNameTable.createQName(
                        "http://www.csapi.org/schema/parlayx/payment/reserve_volume_charging/v2_2/local",
                        "volume"), (byte) 1, QNameTable.createQName(
                        "http://www.w3.org/2001/XMLSchema", "long"),
                        long.class, false, false, false, false, true, false),
                new ParameterDesc(QNameTable.createQName(
                        "http://www.csapi.org/schema/parlayx/payment/reserve_volume_charging/v2_2/local",
                        "billingText"), (byte) 1, QNameTable.createQName(
                        "http://www.w3.org/2001/XMLSchema", "string"),
                stringClass == null ? (stringClass = classForName("java.lang.String"))
                        : stringClass, false, false, false, true, true, false),
                new ParameterDesc(QNameTable.createQName(
                        "http://www.csapi.org/schema/parlayx/payment/reserve_volume_charging/v2_2/local",
                        "referenceCode"), (byte) 1, QNameTable.createQName(
                        "http://www.w3.org/2001/XMLSchema", "string"),
                stringClass == null ? (stringClass = classForName("java.lang.String"))
                        : stringClass, false, false, false, false, true, false) };
        // Void result: no element name, the engine's own Void type and void.class, with mode byte
        // 2. releaseReservation and reserveAdditionalVolume use the same shape.
        ParameterDesc chargeReservationReturn = new ParameterDesc(null,
                (byte) 2, QNameTable.createQName(
                        "http://websphere.ibm.com/webservices/", "Void"),
                void.class, true, false, false, false, true, true);
        // Two faults, PolicyException first and ServiceException second. Each gives a schema QName
        // in the common namespace, a QName in the common faults namespace, the exception class by
        // fully qualified name, and the schema QName twice more. Every operation here lists the
        // same pair in the same order.
        FaultDesc[] chargeReservationFaults = {
                new FaultDesc(
                        QNameTable
                                .createQName(
                                        "http://www.csapi.org/schema/parlayx/common/v2_1",
                                        "PolicyException"),
                        QNameTable
                                .createQName(
                                        "http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                                        "PolicyException"),
                        "com.ibm.soa.parlayx21.common.PolicyException",
                        QNameTable
                                .createQName(
                                        "http://www.csapi.org/schema/parlayx/common/v2_1",
                                        "PolicyException"),
                        QNameTable.createQName(
                                "http://www.csapi.org/schema/parlayx/common/v2_1",
                                "PolicyException")),
                new FaultDesc(
                        QNameTable
                                .createQName(
                                        "http://www.csapi.org/schema/parlayx/common/v2_1",
                                        "ServiceException"),
                        QNameTable
                                .createQName(
                                        "http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                                        "ServiceException"),
                        "com.ibm.soa.parlayx21.common.ServiceException",
                        QNameTable
                                .createQName(
                                        "http://www.csapi.org/schema/parlayx/common/v2_1",
                                        "ServiceException"),
                        QNameTable
                                .createQName(
                                        "http://www.csapi.org/schema/parlayx/common/v2_1",
                                        "ServiceException")) };
        // Joins the operation name, an element QName made of the local namespace and that name,
        // the request parts, the return and the faults; the last argument is passed as null.
        chargeReservationOp = new OperationDesc("chargeReservation",
                QNameTable
                        .createQName(
                                "http://www.csapi.org/schema/parlayx/payment/reserve_volume_charging/v2_2/local",
                                "chargeReservation"), chargeReservationParams,
                chargeReservationReturn, chargeReservationFaults, null);
        // Port-level options are attached only when the descriptor implements Configurable;
        // otherwise they are skipped without error, and the descriptor keeps only what its
        // constructor received. Message names follow the pattern ReserveVolumeCharging_ plus the
        // operation name plus Request or Response, so a new operation needs both renamed.
        if (chargeReservationOp instanceof Configurable) {
            ((Configurable) chargeReservationOp)
                    .setOption(
                            "targetNamespace",
                            "http://www.csapi.org/wsdl/parlayx/payment/reserve_volume_charging/v2_2/service");
            ((Configurable) chargeReservationOp)
                    .setOption(
                            "portTypeQName",
                            QNameTable
                                    .createQName(
                                            "http://www.csapi.org/wsdl/parlayx/payment/reserve_volume_charging/v2_2/interface",
                                            "ReserveVolumeCharging"));
            ((Configurable) chargeReservationOp)
                    .setOption(
                            "outputMessageQName",
                            QNameTable
                                    .createQName(
                                            "http://www.csapi.org/wsdl/parlayx/payment/reserve_volume_charging/v2_2/interface",
                                            "ReserveVolumeCharging_chargeReservationResponse"));
            ((Configurable) chargeReservationOp)
                    .setOption(
                            "inputMessageQName",
                            QNameTable
                                    .createQName(
                                            "http://www.csapi.org/wsdl/parlayx/payment/reserve_volume_charging/v2_2/interface",
                                            "ReserveVolumeCharging_chargeReservationRequest"));
            ((Configurable) chargeReservationOp)
                    .setOption("buildNum", "o0444.10");
        }
        // Wrapped style is set after the options and before the descriptor is placed in its list.
        // It goes with the element QName above, which is named after the operation.
        chargeReservationOp.setStyle(Style.WRAPPED);
        // Completes the list already registered under chargeReservation, so portOperations needs
        // no second put.
        chargeReservationOps.add(chargeReservationOp);
        // getAmount is built by the same steps, with its list registered before its single
        // descriptor is added.
        List getAmountOps = new ArrayList();
        portOperations.put("getAmount", getAmountOps);
        OperationDesc getAmountOp = null;
        // endUserIdentifier is anyURI mapped to java.net.URI, and volume is long. parameters has
        // schema type Property, the element type, but its Java class is the Property array. Its
        // flag pattern differs from the scalar parts, and reserveVolume repeats this parameters
        // entry exactly.
        ParameterDesc[] getAmountParams = { new ParameterDesc(QNameTable
                .createQName(
                        "http://www.csapi.org/schema/parlayx/payment/reserve_volume_charging/v2_2/local",
                        "endUserIdentifier"),
                (byte) 1,
                QNameTable.createQName("http://www.w3.org/2001/XMLSchema",
                        "anyURI"),
                uriClass == null ? (uriClass = classForName("java.net.URI"))
                        : uriClass, false, false, false, false, true, false),
                new ParameterDesc(QNameTable.createQName(
                        "http://www.csapi.org/schema/parlayx/payment/reserve_volume_charging/v2_2/local",
                        "volume"), (byte) 1, QNameTable.createQName(
                        "http://www.w3.org/2001/XMLSchema", "long"),
                        long.class, false, false, false, false, true, false),
                new ParameterDesc(QNameTable.createQName(
                        "http://www.csapi.org/schema/parlayx/payment/reserve_volume_charging/v2_2/local",
                        "parameters"),
                        (byte) 1,
                        QNameTable.createQName(
                                "http://www.csapi.org/schema/parlayx/payment/v2_1",
                                "Property"),
                        propertyArrayClass == null ? (propertyArrayClass = classForName("[Lcom.ibm.soa.parlayx21.payment.Property;"))
                                : propertyArrayClass, false, false, false,
                        true, false, false) };
        // Unlike the void operations, the result has the element name result and maps to
        // ChargingInformation. The class is first resolved here, so initTypeMappings later takes
        // the cached branch.
        ParameterDesc getAmountReturn = new ParameterDesc(
                QNameTable
                        .createQName(
                                "http://www.csapi.org/schema/parlayx/payment/reserve_volume_charging/v2_2/local",
                                "result"),
                (byte) 2,
                QNameTable.createQName(
                        "http://www.csapi.org/schema/parlayx/common/v2_1",
                        "ChargingInformation"),
                chargingInformationClass == null ? (chargingInformationClass = classForName("com.ibm.soa.parlayx21.common.ChargingInformation"))
                        : chargingInformationClass, true, false, false, false,
                true, false);
        // Same fault pair, in the same order, as chargeReservation; each operation builds its own
        // fault array rather than sharing one.
        FaultDesc[] getAmountFaults = {
                new FaultDesc(
                        QNameTable
                                .createQName(
                                        "http://www.csapi.org/schema/parlayx/common/v2_1",
                                        "PolicyException"),
                        QNameTable
                                .createQName(
                                        "http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                                        "PolicyException"),
                        "com.ibm.soa.parlayx21.common.PolicyException",
                        QNameTable
                                .createQName(
                                        "http://www.csapi.org/schema/parlayx/common/v2_1",
                                        "PolicyException"),
                        QNameTable.createQName(
                                "http://www.csapi.org/schema/parlayx/common/v2_1",
                                "PolicyException")),
                new FaultDesc(
                        QNameTable
                                .createQName(
                                        "http://www.csapi.org/schema/parlayx/common/v2_1",
                                        "ServiceException"),
                        QNameTable
                                .createQName(
                                        "http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                                        "ServiceException"),
                        "com.ibm.soa.parlayx21.common.ServiceException",
                        QNameTable
                                .createQName(
                                        "http://www.csapi.org/schema/parlayx/common/v2_1",
                                        "ServiceException"),
                        QNameTable
                                .createQName(
                                        "http://www.csapi.org/schema/parlayx/common/v2_1",
                                        "ServiceException")) };
        // Same constructor shape as chargeReservation, with getAmount as both the operation name
        // and the element's local part.
        getAmountOp = new OperationDesc("getAmount", QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/payment/reserve_volume_charging/v2_2/local",
                "getAmount"), getAmountParams, getAmountReturn, getAmountFaults,
                null);
        // Same four options plus buildNum, with message names for getAmount's request and
        // response.
        if (getAmountOp instanceof Configurable) {
            ((Configurable) getAmountOp)
                    .setOption(
                            "targetNamespace",
                            "http://www.csapi.org/wsdl/parlayx/payment/reserve_volume_charging/v2_2/service");
            ((Configurable) getAmountOp)
                    .setOption(
                            "portTypeQName",
                            QNameTable
                                    .createQName(
                                            "http://www.csapi.org/wsdl/parlayx/payment/reserve_volume_charging/v2_2/interface",
                                            "ReserveVolumeCharging"));
            ((Configurable) getAmountOp)
                    .setOption(
                            "outputMessageQName",
                            QNameTable
                                    .createQName(
                                            "http://www.csapi.org/wsdl/parlayx/payment/reserve_volume_charging/v2_2/interface",
                                            "ReserveVolumeCharging_getAmountResponse"));
            ((Configurable) getAmountOp)
                    .setOption(
                            "inputMessageQName",
                            QNameTable
                                    .createQName(
                                            "http://www.csapi.org/wsdl/parlayx/payment/reserve_volume_charging/v2_2/interface",
                                            "ReserveVolumeCharging_getAmountRequest"));
            ((Configurable) getAmountOp).setOption("buildNum", "o0444.10");
        }
        // Wrapped style for getAmount, set after options and before publishing, as for
        // chargeReservation.
        getAmountOp.setStyle(Style.WRAPPED);
        // getAmount's list now holds its one descriptor and is already visible through
        // portOperations.
        getAmountOps.add(getAmountOp);
        // releaseReservation takes only the reservation identifier and returns nothing.
        List releaseReservationOps = new ArrayList();
        portOperations.put("releaseReservation", releaseReservationOps);
        OperationDesc releaseReservationOp = null;
        // A single string part. stringClass is already set by this point, so the ternary takes the
        // cached branch and no class lookup happens.
        ParameterDesc[] releaseReservationParams = { new ParameterDesc(
                QNameTable
                        .createQName(
                                "http://www.csapi.org/schema/parlayx/payment/reserve_volume_charging/v2_2/local",
                                "reservationIdentifier"),
                (byte) 1, QNameTable.createQName(
                        "http://www.w3.org/2001/XMLSchema", "string"),
                stringClass == null ? (stringClass = classForName("java.lang.String"))
                        : stringClass, false, false, false, false, true, false) };
        // Same void return shape as chargeReservation, with no element name and void.class.
        ParameterDesc releaseReservationReturn = new ParameterDesc(null,
                (byte) 2, QNameTable.createQName(
                        "http://websphere.ibm.com/webservices/", "Void"),
                void.class, true, false, false, false, true, true);
        // An independent copy of the same PolicyException and ServiceException pair, built again
        // for this operation.
        FaultDesc[] releaseReservationFaults = {
                new FaultDesc(
                        QNameTable
                                .createQName(
                                        "http://www.csapi.org/schema/parlayx/common/v2_1",
                                        "PolicyException"),
                        QNameTable
                                .createQName(
                                        "http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                                        "PolicyException"),
                        "com.ibm.soa.parlayx21.common.PolicyException",
                        QNameTable
                                .createQName(
                                        "http://www.csapi.org/schema/parlayx/common/v2_1",
                                        "PolicyException"),
                        QNameTable.createQName(
                                "http://www.csapi.org/schema/parlayx/common/v2_1",
                                "PolicyException")),
                new FaultDesc(
                        QNameTable
                                .createQName(
                                        "http://www.csapi.org/schema/parlayx/common/v2_1",
                                        "ServiceException"),
                        QNameTable
                                .createQName(
                                        "http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                                        "ServiceException"),
                        "com.ibm.soa.parlayx21.common.ServiceException",
                        QNameTable
                                .createQName(
                                        "http://www.csapi.org/schema/parlayx/common/v2_1",
                                        "ServiceException"),
                        QNameTable
                                .createQName(
                                        "http://www.csapi.org/schema/parlayx/common/v2_1",
                                        "ServiceException")) };
        // The element QName's local part equals the operation name, as in the other four
        // operations.
        releaseReservationOp = new OperationDesc(
                "releaseReservation",
                QNameTable
                        .createQName(
                                "http://www.csapi.org/schema/parlayx/payment/reserve_volume_charging/v2_2/local",
                                "releaseReservation"),
                releaseReservationParams, releaseReservationReturn,
                releaseReservationFaults, null);
        // Same Configurable options, with request and response message names for
        // releaseReservation.
        if (releaseReservationOp instanceof Configurable) {
            ((Configurable) releaseReservationOp)
                    .setOption(
                            "targetNamespace",
                            "http://www.csapi.org/wsdl/parlayx/payment/reserve_volume_charging/v2_2/service");
            ((Configurable) releaseReservationOp)
                    .setOption(
                            "portTypeQName",
                            QNameTable
                                    .createQName(
                                            "http://www.csapi.org/wsdl/parlayx/payment/reserve_volume_charging/v2_2/interface",
                                            "ReserveVolumeCharging"));
            ((Configurable) releaseReservationOp)
                    .setOption(
                            "outputMessageQName",
                            QNameTable
                                    .createQName(
                                            "http://www.csapi.org/wsdl/parlayx/payment/reserve_volume_charging/v2_2/interface",
                                            "ReserveVolumeCharging_releaseReservationResponse"));
            ((Configurable) releaseReservationOp)
                    .setOption(
                            "inputMessageQName",
                            QNameTable
                                    .createQName(
                                            "http://www.csapi.org/wsdl/parlayx/payment/reserve_volume_charging/v2_2/interface",
                                            "ReserveVolumeCharging_releaseReservationRequest"));
            ((Configurable) releaseReservationOp)
                    .setOption("buildNum", "o0444.10");
        }
        // Style is set after the options, in the same order as the other operations.
        releaseReservationOp.setStyle(Style.WRAPPED);
        // releaseReservation's list now holds its single descriptor.
        releaseReservationOps.add(releaseReservationOp);
        // reserveAdditionalVolume takes reservationIdentifier, volume and billingText and returns
        // nothing.
        List reserveAdditionalVolumeOps = new ArrayList();
        portOperations.put("reserveAdditionalVolume", reserveAdditionalVolumeOps);
        OperationDesc reserveAdditionalVolumeOp = null;
        // Three parts, all with one flag pattern. Unlike chargeReservation there is no
        // referenceCode, and billingText uses the same pattern as the other string parts.
        ParameterDesc[] reserveAdditionalVolumeParams = {
                new ParameterDesc(
                        QNameTable
                                .createQName(
                                        "http://www.csapi.org/schema/parlayx/payment/reserve_volume_charging/v2_2/local",
                                        "reservationIdentifier"),
                        (byte) 1, QNameTable.createQName(
                                "http://www.w3.org/2001/XMLSchema", "string"),
                        stringClass == null ? (stringClass = classForName("java.lang.String"))
                                : stringClass, false, false, false, false,
                        true, false),
                new ParameterDesc(QNameTable.createQName(
                        "http://www.csapi.org/schema/parlayx/payment/reserve_volume_charging/v2_2/local",
                        "volume"), (byte) 1, QNameTable.createQName(
                        "http://www.w3.org/2001/XMLSchema", "long"),
                        long.class, false, false, false, false, true, false),
                new ParameterDesc(QNameTable.createQName(
                        "http://www.csapi.org/schema/parlayx/payment/reserve_volume_charging/v2_2/local",
                        "billingText"), (byte) 1, QNameTable.createQName(
                        "http://www.w3.org/2001/XMLSchema", "string"),
                stringClass == null ? (stringClass = classForName("java.lang.String"))
                        : stringClass, false, false, false, false, true, false) };
        // Void return, identical in shape to the other two void operations.
        ParameterDesc reserveAdditionalVolumeReturn = new ParameterDesc(null,
                (byte) 2, QNameTable.createQName(
                        "http://websphere.ibm.com/webservices/", "Void"),
                void.class, true, false, false, false, true, true);
        // The same fault pair, rebuilt for this operation.
        FaultDesc[] reserveAdditionalVolumeFaults = {
                new FaultDesc(
                        QNameTable
                                .createQName(
                                        "http://www.csapi.org/schema/parlayx/common/v2_1",
                                        "PolicyException"),
                        QNameTable
                                .createQName(
                                        "http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                                        "PolicyException"),
                        "com.ibm.soa.parlayx21.common.PolicyException",
                        QNameTable
                                .createQName(
                                        "http://www.csapi.org/schema/parlayx/common/v2_1",
                                        "PolicyException"),
                        QNameTable.createQName(
                                "http://www.csapi.org/schema/parlayx/common/v2_1",
                                "PolicyException")),
                new FaultDesc(
                        QNameTable
                                .createQName(
                                        "http://www.csapi.org/schema/parlayx/common/v2_1",
                                        "ServiceException"),
                        QNameTable
                                .createQName(
                                        "http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                                        "ServiceException"),
                        "com.ibm.soa.parlayx21.common.ServiceException",
                        QNameTable
                                .createQName(
                                        "http://www.csapi.org/schema/parlayx/common/v2_1",
                                        "ServiceException"),
                        QNameTable
                                .createQName(
                                        "http://www.csapi.org/schema/parlayx/common/v2_1",
                                        "ServiceException")) };
        // Joins the three request parts, void return and faults under the name
        // reserveAdditionalVolume.
        reserveAdditionalVolumeOp = new OperationDesc(
                "reserveAdditionalVolume",
                QNameTable
                        .createQName(
                                "http://www.csapi.org/schema/parlayx/payment/reserve_volume_charging/v2_2/local",
                                "reserveAdditionalVolume"),
                reserveAdditionalVolumeParams, reserveAdditionalVolumeReturn,
                reserveAdditionalVolumeFaults, null);
        // Configurable options with reserveAdditionalVolume's request and response message names.
        if (reserveAdditionalVolumeOp instanceof Configurable) {
            ((Configurable) reserveAdditionalVolumeOp)
                    .setOption(
                            "targetNamespace",
                            "http://www.csapi.org/wsdl/parlayx/payment/reserve_volume_charging/v2_2/service");
            ((Configurable) reserveAdditionalVolumeOp)
                    .setOption(
                            "portTypeQName",
                            QNameTable
                                    .createQName(
                                            "http://www.csapi.org/wsdl/parlayx/payment/reserve_volume_charging/v2_2/interface",
                                            "ReserveVolumeCharging"));
            ((Configurable) reserveAdditionalVolumeOp)
                    .setOption(
                            "outputMessageQName",
                            QNameTable
                                    .createQName(
                                            "http://www.csapi.org/wsdl/parlayx/payment/reserve_volume_charging/v2_2/interface",
                                            "ReserveVolumeCharging_reserveAdditionalVolumeResponse"));
            ((Configurable) reserveAdditionalVolumeOp)
                    .setOption(
                            "inputMessageQName",
                            QNameTable
                                    .createQName(
                                            "http://www.csapi.org/wsdl/parlayx/payment/reserve_volume_charging/v2_2/interface",
                                            "ReserveVolumeCharging_reserveAdditionalVolumeRequest"));
            ((Configurable) reserveAdditionalVolumeOp)
                    .setOption("buildNum", "o0444.10");
        }
        // Wrapped style, matching the element QName named after the operation.
        reserveAdditionalVolumeOp.setStyle(Style.WRAPPED);
        // reserveAdditionalVolume's list now holds its single descriptor.
        reserveAdditionalVolumeOps.add(reserveAdditionalVolumeOp);
        // reserveVolume is the only operation besides getAmount with a non-void result, and the
        // last one built before the port map is stored.
        List reserveVolumeOps = new ArrayList();
        portOperations.put("reserveVolume", reserveVolumeOps);
        OperationDesc reserveVolumeOp = null;
        // Four parts: endUserIdentifier as URI, volume as long, billingText as string and the
        // Property array. These are getAmount's parts with billingText inserted before parameters.
        ParameterDesc[] reserveVolumeParams = {
                new ParameterDesc(
                        QNameTable
                                .createQName(
                                        "http://www.csapi.org/schema/parlayx/payment/reserve_volume_charging/v2_2/local",
                                        "endUserIdentifier"),
                        (byte) 1, QNameTable.createQName(
                                "http://www.w3.org/2001/XMLSchema", "anyURI"),
                        uriClass == null ? (uriClass = classForName("java.net.URI"))
                                : uriClass, false, false, false, false, true,
                        false),
                new ParameterDesc(QNameTable.createQName(
                        "http://www.csapi.org/schema/parlayx/payment/reserve_volume_charging/v2_2/local",
                        "volume"), (byte) 1, QNameTable.createQName(
                        "http://www.w3.org/2001/XMLSchema", "long"),
                        long.class, false, false, false, false, true, false),
                new ParameterDesc(QNameTable.createQName(
                        "http://www.csapi.org/schema/parlayx/payment/reserve_volume_charging/v2_2/local",
                        "billingText"), (byte) 1, QNameTable.createQName(
                        "http://www.w3.org/2001/XMLSchema", "string"),
                stringClass == null ? (stringClass = classForName("java.lang.String"))
                        : stringClass, false, false, false, false, true, false),
                new ParameterDesc(QNameTable.createQName(
                        "http://www.csapi.org/schema/parlayx/payment/reserve_volume_charging/v2_2/local",
                        "parameters"),
                        (byte) 1,
                        QNameTable.createQName(
                                "http://www.csapi.org/schema/parlayx/payment/v2_1",
                                "Property"),
                        propertyArrayClass == null ? (propertyArrayClass = classForName("[Lcom.ibm.soa.parlayx21.payment.Property;"))
                                : propertyArrayClass, false, false, false,
                        true, false, false) };
        // The result element is result with schema type string mapped to String, using the same
        // flag pattern as getAmount's ChargingInformation result.
        ParameterDesc reserveVolumeReturn = new ParameterDesc(
                QNameTable
                        .createQName(
                                "http://www.csapi.org/schema/parlayx/payment/reserve_volume_charging/v2_2/local",
                                "result"), (byte) 2, QNameTable.createQName(
                        "http://www.w3.org/2001/XMLSchema", "string"),
                stringClass == null ? (stringClass = classForName("java.lang.String"))
                        : stringClass, true, false, false, false, true, false);
        // The same fault pair again, so all five operations declare identical faults.
        FaultDesc[] reserveVolumeFaults = {
                new FaultDesc(
                        QNameTable
                                .createQName(
                                        "http://www.csapi.org/schema/parlayx/common/v2_1",
                                        "PolicyException"),
                        QNameTable
                                .createQName(
                                        "http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                                        "PolicyException"),
                        "com.ibm.soa.parlayx21.common.PolicyException",
                        QNameTable
                                .createQName(
                                        "http://www.csapi.org/schema/parlayx/common/v2_1",
                                        "PolicyException"),
                        QNameTable.createQName(
                                "http://www.csapi.org/schema/parlayx/common/v2_1",
                                "PolicyException")),
                new FaultDesc(
                        QNameTable
                                .createQName(
                                        "http://www.csapi.org/schema/parlayx/common/v2_1",
                                        "ServiceException"),
                        QNameTable
                                .createQName(
                                        "http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                                        "ServiceException"),
                        "com.ibm.soa.parlayx21.common.ServiceException",
                        QNameTable
                                .createQName(
                                        "http://www.csapi.org/schema/parlayx/common/v2_1",
                                        "ServiceException"),
                        QNameTable
                                .createQName(
                                        "http://www.csapi.org/schema/parlayx/common/v2_1",
                                        "ServiceException")) };
        // Joins the four parts, string result and faults under the name reserveVolume.
        reserveVolumeOp = new OperationDesc("reserveVolume", QNameTable
                .createQName(
                        "http://www.csapi.org/schema/parlayx/payment/reserve_volume_charging/v2_2/local",
                        "reserveVolume"), reserveVolumeParams,
                reserveVolumeReturn, reserveVolumeFaults, null);
        // Configurable options with reserveVolume's request and response message names.
        if (reserveVolumeOp instanceof Configurable) {
            ((Configurable) reserveVolumeOp)
                    .setOption(
                            "targetNamespace",
                            "http://www.csapi.org/wsdl/parlayx/payment/reserve_volume_charging/v2_2/service");
            ((Configurable) reserveVolumeOp)
                    .setOption(
                            "portTypeQName",
                            QNameTable
                                    .createQName(
                                            "http://www.csapi.org/wsdl/parlayx/payment/reserve_volume_charging/v2_2/interface",
                                            "ReserveVolumeCharging"));
            ((Configurable) reserveVolumeOp)
                    .setOption(
                            "outputMessageQName",
                            QNameTable
                                    .createQName(
                                            "http://www.csapi.org/wsdl/parlayx/payment/reserve_volume_charging/v2_2/interface",
                                            "ReserveVolumeCharging_reserveVolumeResponse"));
            ((Configurable) reserveVolumeOp)
                    .setOption(
                            "inputMessageQName",
                            QNameTable
                                    .createQName(
                                            "http://www.csapi.org/wsdl/parlayx/payment/reserve_volume_charging/v2_2/interface",
                                            "ReserveVolumeCharging_reserveVolumeRequest"));
            ((Configurable) reserveVolumeOp).setOption("buildNum", "o0444.10");
        }
        // Wrapped style, set before the descriptor is published.
        reserveVolumeOp.setStyle(Style.WRAPPED);
        // The last of the five lists is filled; portOperations now has five keys with one
        // descriptor each.
        reserveVolumeOps.add(reserveVolumeOp);
        // The port name stored here is the one the getters must be passed; any other port name
        // gives null from both overloads.
        operationDescriptions.put("ReserveVolumeCharging", portOperations);
        // Wraps the outer map, and the field now refers to the view, so a later put through
        // operationDescriptions throws UnsupportedOperationException.
        operationDescriptions = Collections
                .unmodifiableMap(operationDescriptions);
    }

    /**
     * Maps the four non-built-in schema types named by the descriptors to their classes:
     * ChargingInformation, the two exception types and Property, each keyed by a QName in its own
     * schema namespace.
     */
    private static void initTypeMappings() {
        // A fresh map, frozen at the end just like the operation map.
        typeMappings = new HashMap();
        // Reuses the Class cached while building getAmount's return descriptor, so no second
        // lookup runs.
        typeMappings.put(QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1",
                "ChargingInformation"),
                chargingInformationClass == null ? (chargingInformationClass = classForName("com.ibm.soa.parlayx21.common.ChargingInformation"))
                        : chargingInformationClass);
        // serviceExceptionClass is first resolved here, since the fault descriptors named the
        // class only by string.
        typeMappings.put(QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1",
                "ServiceException"),
                serviceExceptionClass == null ? (serviceExceptionClass = classForName("com.ibm.soa.parlayx21.common.ServiceException"))
                        : serviceExceptionClass);
        // policyExceptionClass is likewise resolved here for the first time.
        typeMappings.put(QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1",
                "PolicyException"),
                policyExceptionClass == null ? (policyExceptionClass = classForName("com.ibm.soa.parlayx21.common.PolicyException"))
                        : policyExceptionClass);
        // Maps Property to the element class rather than the Property[] array held in
        // propertyArrayClass, so getJavaType for this QName returns the element class.
        typeMappings.put(QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/payment/v2_1", "Property"),
                propertyClass == null ? (propertyClass = classForName("com.ibm.soa.parlayx21.payment.Property"))
                        : propertyClass);
        // From here on the getters hand out this unmodifiable view.
        typeMappings = Collections.unmodifiableMap(typeMappings);
    }

    /**
     * Returns the shared frozen view itself rather than a copy; a caller that tries to put into it
     * gets UnsupportedOperationException.
     */
    public Map getTypeMappings() {
        return typeMappings;
    }

    /**
     * Looks up by QName equality, which compares namespace URI and local part but not prefix.
     * Unmapped types return null, such as the built-in string, long and anyURI or the engine's
     * Void. For example, the PolicyException QName in the common namespace yields the
     * PolicyException class. Every stored value is a Class, so the cast cannot fail.
     */
    public Class getJavaType(QName xmlName) {
        return (Class) typeMappings.get(xmlName);
    }

    /**
     * Returns the per-port map keyed by operation name, or null for any port other than
     * ReserveVolumeCharging. A null port name also gives null, since a HashMap lookup accepts a
     * null key.
     */
    public Map getOperationDescriptions(String portName) {
        return (Map) operationDescriptions.get(portName);
    }

    /**
     * Looks up the port first, then the operation. For example, ReserveVolumeCharging with
     * getAmount yields a one-element list holding getAmount's descriptor. ReserveVolumeCharging
     * with charge yields null, since operation names must match exactly.
     */
    public List getOperationDescriptions(String portName, String operationName) {
        Map map = (Map) operationDescriptions.get(portName);
        // Guards the unknown-port case so the second lookup never runs on a null map.
        if (map != null) {
            // Returns the stored list itself, or null when the port exists but the operation name
            // is not one of the five.
            return (List) map.get(operationName);
        }
        // An unknown port ends here with null, as an unknown operation does above, so a caller
        // cannot tell the two cases apart from the result.
        return null;
    }

    /**
     * Resolves a class by name for the lazy cache fields; accepts both plain class names and JVM
     * array names such as the Property array form.
     */
    static Class classForName(String className) {
        try {
            // Class.forName with one argument uses this class's defining loader and initializes
            // the loaded class.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Rethrows as an Error carrying only the message, so no checked exception leaves the
            // static initializer. Thrown during initialization, it propagates as-is and leaves
            // this class in an erroneous state, so later uses raise NoClassDefFoundError.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
