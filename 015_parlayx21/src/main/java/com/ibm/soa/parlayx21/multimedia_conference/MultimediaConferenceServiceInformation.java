/*
 * Builds, once at class initialization, read-only lookup tables that describe the
 * MultimediaConference web-service port through the ServiceInformation interface. The first table
 * gives, for each of nine operations, its parameter, return and fault descriptors. The second maps
 * XML schema type names to Java classes. The static block fills operationDescriptions first and
 * typeMappings second, both drawing on the same lazily filled Class cache fields, and wraps each
 * outer map in an unmodifiable view. The instance methods only read these static maps and return
 * null when a port, operation or type name is not registered.
 */
package com.ibm.soa.parlayx21.multimedia_conference;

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
 * Holds no instance state, so every instance returns the same static maps and all instances agree
 * on every lookup.
 */
public class MultimediaConferenceServiceInformation implements ServiceInformation
{

    // stub name to operation descriptions map
    private static Map operationDescriptions;
    // type mapping for this service
    private static Map typeMappings;

    /**
     * Runs once, under the JVM's class initialization lock, so the maps are fully built and
     * wrapped before any thread can reach the getters. Static initializers run in source order, so
     * this block runs before the field initializers at the bottom of the class. The Class caches
     * it reads still work because a static field that is not yet initialized holds its default
     * null, which the lazy checks treat as not yet loaded.
     */
    static 
    {
        // Operation descriptors are built first and fill most of the Class caches.
        // initTypeMappings then finds those caches already set for the types both tables share,
        // such as Media or ConferenceInfo.
        initOperationDescriptions();
        // A NoClassDefFoundError from loadClass in either call leaves this block unwrapped,
        // because it is an Error. The class is then marked erroneous, and later attempts to use it
        // also fail with NoClassDefFoundError.
        initTypeMappings();
    }

    /**
     * Builds a two-level table: port name, then operation name, then a List of OperationDesc. Only
     * the MultimediaConference port is registered, and each of its nine operation names gets a
     * list that ends up holding exactly one descriptor. Every block follows the same steps. It
     * creates and registers the list, then builds the parameter array, the return descriptor and
     * the fault array. It then constructs the OperationDesc, sets its WSDL options if it is
     * Configurable, marks it wrapped and adds it to the list.
     */
    private static void initOperationDescriptions()
    {
        // Starts as a mutable HashMap so the port can be added. It is replaced by a read-only view
        // only at the end of this method.
        operationDescriptions = new HashMap();

        Map ops = null;
        List opList = null;
        OperationDesc op = null;
		FaultDesc[] faults = null;

		// MultimediaConference
		ops = new HashMap();
        // The per-port map is registered before it is filled. Later puts into ops are still
        // visible through this entry because both refer to the same HashMap object.
        operationDescriptions.put("MultimediaConference", ops);

		// MultimediaConference addMediaForParticipant
		opList = new ArrayList();
		// The list is stored under the operation name first and receives its descriptor only at
		// the end of the block. Once initialization has finished, a lookup by this name returns a
		// list holding one OperationDesc.
		ops.put("addMediaForParticipant", opList);
		op = null;

		// Each entry pairs an element QName in the local namespace with its XML schema type and
		// the Java class to bind to. Each Class comes from a cache field: it is loaded through
		// loadClass on first need and reused after that, so java.lang.String is resolved once for
		// all operations. The local name is spelled conferenceIdentifer here and in
		// deleteMediaForParticipant, but conferenceIdentifier in the other operations. Each
		// descriptor expects the element name exactly as written.
		ParameterDesc [] parms = new ParameterDesc[] {
			new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "conferenceIdentifer"), (byte) 1,
					QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, false, true, false),
			new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "participant"), (byte) 1,
					QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass, false, false, false, false, true, false),
			new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "media"), (byte) 1,
					QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1", "Media"), mediaClass == null ? (mediaClass = loadClass("com.ibm.soa.parlayx21.multimedia_conference.Media")) : mediaClass, false, false, false, false, true, false),
			new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "direction"), (byte) 1,
					QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1", "MediaDirection"), mediaDirectionClass == null ? (mediaDirectionClass = loadClass("com.ibm.soa.parlayx21.multimedia_conference.MediaDirection")) : mediaDirectionClass, false, false, false, false, true, false),
		};
		// Return descriptor for an operation that returns nothing: no element name, the Void type
		// in the websphere webservices namespace, and void.class. Its flags differ from the valued
		// returns only in the last argument, which is true here and false there. Every void
		// operation below uses the same shape.
		ParameterDesc returnDesc = new ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
		// Each operation gets its own FaultDesc array that lists the same two faults,
		// PolicyException and ServiceException. Each descriptor combines the schema element QName,
		// a fault message QName in the common v2_0 faults namespace, the exception class name as a
		// string, and two more QNames equal to the first. typeMappings maps the same schema QNames
		// to the corresponding Class objects.
		faults = new FaultDesc[] 
		{
			new FaultDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), 
				QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), 
				"com.ibm.soa.parlayx21.common.PolicyException",
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), 
			new FaultDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), 
				QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), 
				"com.ibm.soa.parlayx21.common.ServiceException",
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")), 
		};
		// The second argument is an element QName in the local namespace whose local name equals
		// the operation name. The last argument is null for every operation in this class.
		op = new OperationDesc("addMediaForParticipant", QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "addMediaForParticipant"), parms, returnDesc, faults, null);
		// The WSDL options are applied only when the runtime's OperationDesc implements
		// Configurable. Otherwise the descriptor is registered without a target namespace, port
		// type or message names. The input and output message QNames follow the pattern
		// MultimediaConference_<operation>Request and MultimediaConference_<operation>Response in
		// the interface namespace, in every block.
		if (op instanceof Configurable)
		{
			((Configurable) op).setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/service");
			((Configurable) op).setOption("portTypeQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference"));
			((Configurable) op).setOption("outputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference_addMediaForParticipantResponse"));
			((Configurable) op).setOption("inputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference_addMediaForParticipantRequest"));
			((Configurable) op).setOption("buildNum", "o0444.10");
		}

		// Every operation in this class is marked wrapped.
		op.setStyle(Style.WRAPPED);
		// Adds the finished descriptor to the list already registered under
		// addMediaForParticipant, which completes that lookup entry.
		opList.add(op);

		// MultimediaConference createConference
		opList = new ArrayList();
		// createConference is the first operation with a valued return, so this block also gives
		// returnDesc a named result element.
		ops.put("createConference", opList);
		op = null;

		// Four of these six parameters set the fourth flag to true: conferenceType, charging,
		// maximumDuration and conferenceOwner. conferenceDescription and
		// maximumNumberOfParticipants leave it false, as do all parameters of the other
		// operations. maximumDuration binds xsd:int to java.lang.Integer, which can hold null,
		// while maximumNumberOfParticipants binds the same XML type to primitive int.class, which
		// cannot. charging is the only parameter whose type comes from the common schema
		// namespace.
		parms = new ParameterDesc[] {
			new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "conferenceType"), (byte) 1,
					QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, true, true, false),
			new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "conferenceDescription"), (byte) 1,
					QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, false, true, false),
			new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "charging"), (byte) 1,
					QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ChargingInformation"), chargingInformationClass == null ? (chargingInformationClass = loadClass("com.ibm.soa.parlayx21.common.ChargingInformation")) : chargingInformationClass, false, false, false, true, true, false),
			new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "maximumDuration"), (byte) 1,
					QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int"), integerClass == null ? (integerClass = loadClass("java.lang.Integer")) : integerClass, false, false, false, true, true, false),
			new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "maximumNumberOfParticipants"), (byte) 1,
					QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int"), int.class, false, false, false, false, true, false),
			new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "conferenceOwner"), (byte) 1,
					QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass, false, false, false, true, true, false),
		};
		// A valued return: the element named result in the local namespace, xsd:string bound to
		// String, reusing the cached String class. Its flags match the void return except the
		// last, which is false here.
		returnDesc = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "result"), (byte) 2, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, true, false, false, false, true, false);
		faults = new FaultDesc[] 
		{
			new FaultDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), 
				QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), 
				"com.ibm.soa.parlayx21.common.PolicyException",
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), 
			new FaultDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), 
				QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), 
				"com.ibm.soa.parlayx21.common.ServiceException",
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")), 
		};
		// Combines the six parameters, the String return and the same pair of faults.
		op = new OperationDesc("createConference", QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "createConference"), parms, returnDesc, faults, null);
		if (op instanceof Configurable)
		{
			((Configurable) op).setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/service");
			((Configurable) op).setOption("portTypeQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference"));
			((Configurable) op).setOption("outputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference_createConferenceResponse"));
			((Configurable) op).setOption("inputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference_createConferenceRequest"));
			((Configurable) op).setOption("buildNum", "o0444.10");
		}

		op.setStyle(Style.WRAPPED);
		opList.add(op);

		// MultimediaConference deleteMediaForParticipant
		opList = new ArrayList();
		// deleteMediaForParticipant repeats the parameter shape of addMediaForParticipant,
		// including the conferenceIdentifer spelling, and also returns nothing.
		ops.put("deleteMediaForParticipant", opList);
		op = null;

		// Same four elements and classes, in the same order, as addMediaForParticipant. All four
		// Class caches are already set by this point, so this array triggers no loadClass call.
		parms = new ParameterDesc[] {
			new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "conferenceIdentifer"), (byte) 1,
					QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, false, true, false),
			new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "participant"), (byte) 1,
					QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass, false, false, false, false, true, false),
			new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "media"), (byte) 1,
					QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1", "Media"), mediaClass == null ? (mediaClass = loadClass("com.ibm.soa.parlayx21.multimedia_conference.Media")) : mediaClass, false, false, false, false, true, false),
			new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "direction"), (byte) 1,
					QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1", "MediaDirection"), mediaDirectionClass == null ? (mediaDirectionClass = loadClass("com.ibm.soa.parlayx21.multimedia_conference.MediaDirection")) : mediaDirectionClass, false, false, false, false, true, false),
		};
		returnDesc = new ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
		faults = new FaultDesc[] 
		{
			new FaultDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), 
				QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), 
				"com.ibm.soa.parlayx21.common.PolicyException",
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), 
			new FaultDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), 
				QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), 
				"com.ibm.soa.parlayx21.common.ServiceException",
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")), 
		};
		op = new OperationDesc("deleteMediaForParticipant", QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "deleteMediaForParticipant"), parms, returnDesc, faults, null);
		if (op instanceof Configurable)
		{
			((Configurable) op).setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/service");
			((Configurable) op).setOption("portTypeQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference"));
			((Configurable) op).setOption("outputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference_deleteMediaForParticipantResponse"));
			((Configurable) op).setOption("inputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference_deleteMediaForParticipantRequest"));
			((Configurable) op).setOption("buildNum", "o0444.10");
		}

		op.setStyle(Style.WRAPPED);
		opList.add(op);

		// MultimediaConference disconnectParticipant
		opList = new ArrayList();
		// disconnectParticipant takes a conference identifier and a participant URI and returns
		// nothing. From here on the identifier element is spelled conferenceIdentifier.
		ops.put("disconnectParticipant", opList);
		op = null;

		// Two parameters: the identifier as xsd:string and the participant as xsd:anyURI bound to
		// java.net.URI, both from caches that are already filled.
		parms = new ParameterDesc[] {
			new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "conferenceIdentifier"), (byte) 1,
					QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, false, true, false),
			new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "participant"), (byte) 1,
					QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass, false, false, false, false, true, false),
		};
		returnDesc = new ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
		faults = new FaultDesc[] 
		{
			new FaultDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), 
				QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), 
				"com.ibm.soa.parlayx21.common.PolicyException",
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), 
			new FaultDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), 
				QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), 
				"com.ibm.soa.parlayx21.common.ServiceException",
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")), 
		};
		op = new OperationDesc("disconnectParticipant", QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "disconnectParticipant"), parms, returnDesc, faults, null);
		if (op instanceof Configurable)
		{
			((Configurable) op).setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/service");
			((Configurable) op).setOption("portTypeQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference"));
			((Configurable) op).setOption("outputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference_disconnectParticipantResponse"));
			((Configurable) op).setOption("inputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference_disconnectParticipantRequest"));
			((Configurable) op).setOption("buildNum", "o0444.10");
		}

		op.setStyle(Style.WRAPPED);
		opList.add(op);

		// MultimediaConference endConference
		opList = new ArrayList();
		// endConference takes only the conference identifier and returns nothing.
		ops.put("endConference", opList);
		op = null;

		parms = new ParameterDesc[] {
			new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "conferenceIdentifier"), (byte) 1,
					QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, false, true, false),
		};
		returnDesc = new ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
		faults = new FaultDesc[] 
		{
			new FaultDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), 
				QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), 
				"com.ibm.soa.parlayx21.common.PolicyException",
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), 
			new FaultDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), 
				QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), 
				"com.ibm.soa.parlayx21.common.ServiceException",
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")), 
		};
		op = new OperationDesc("endConference", QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "endConference"), parms, returnDesc, faults, null);
		if (op instanceof Configurable)
		{
			((Configurable) op).setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/service");
			((Configurable) op).setOption("portTypeQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference"));
			((Configurable) op).setOption("outputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference_endConferenceResponse"));
			((Configurable) op).setOption("inputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference_endConferenceRequest"));
			((Configurable) op).setOption("buildNum", "o0444.10");
		}

		op.setStyle(Style.WRAPPED);
		opList.add(op);

		// MultimediaConference getConferenceInfo
		opList = new ArrayList();
		// getConferenceInfo takes the identifier and returns a structured ConferenceInfo value.
		ops.put("getConferenceInfo", opList);
		op = null;

		parms = new ParameterDesc[] {
			new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "conferenceIdentifier"), (byte) 1,
					QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, false, true, false),
		};
		// This is the first use of conferenceInfoClass, so loadClass runs here. initTypeMappings
		// later reuses the cached Class under the same ConferenceInfo QName.
		returnDesc = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "result"), (byte) 2, QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1", "ConferenceInfo"), conferenceInfoClass == null ? (conferenceInfoClass = loadClass("com.ibm.soa.parlayx21.multimedia_conference.ConferenceInfo")) : conferenceInfoClass, true, false, false, false, true, false);
		faults = new FaultDesc[] 
		{
			new FaultDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), 
				QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), 
				"com.ibm.soa.parlayx21.common.PolicyException",
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), 
			new FaultDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), 
				QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), 
				"com.ibm.soa.parlayx21.common.ServiceException",
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")), 
		};
		op = new OperationDesc("getConferenceInfo", QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "getConferenceInfo"), parms, returnDesc, faults, null);
		if (op instanceof Configurable)
		{
			((Configurable) op).setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/service");
			((Configurable) op).setOption("portTypeQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference"));
			((Configurable) op).setOption("outputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference_getConferenceInfoResponse"));
			((Configurable) op).setOption("inputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference_getConferenceInfoRequest"));
			((Configurable) op).setOption("buildNum", "o0444.10");
		}

		op.setStyle(Style.WRAPPED);
		opList.add(op);

		// MultimediaConference getParticipantInfo
		opList = new ArrayList();
		// getParticipantInfo takes the identifier and a participant URI and returns a single
		// ParticipantInfo.
		ops.put("getParticipantInfo", opList);
		op = null;

		parms = new ParameterDesc[] {
			new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "conferenceIdentifier"), (byte) 1,
					QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, false, true, false),
			new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "participant"), (byte) 1,
					QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass, false, false, false, false, true, false),
		};
		// First use of participantInfoClass, which holds the single ParticipantInfo class and is
		// kept separate from the array class used by getParticipants.
		returnDesc = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "result"), (byte) 2, QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1", "ParticipantInfo"), participantInfoClass == null ? (participantInfoClass = loadClass("com.ibm.soa.parlayx21.multimedia_conference.ParticipantInfo")) : participantInfoClass, true, false, false, false, true, false);
		faults = new FaultDesc[] 
		{
			new FaultDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), 
				QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), 
				"com.ibm.soa.parlayx21.common.PolicyException",
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), 
			new FaultDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), 
				QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), 
				"com.ibm.soa.parlayx21.common.ServiceException",
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")), 
		};
		op = new OperationDesc("getParticipantInfo", QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "getParticipantInfo"), parms, returnDesc, faults, null);
		if (op instanceof Configurable)
		{
			((Configurable) op).setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/service");
			((Configurable) op).setOption("portTypeQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference"));
			((Configurable) op).setOption("outputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference_getParticipantInfoResponse"));
			((Configurable) op).setOption("inputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference_getParticipantInfoRequest"));
			((Configurable) op).setOption("buildNum", "o0444.10");
		}

		op.setStyle(Style.WRAPPED);
		opList.add(op);

		// MultimediaConference getParticipants
		opList = new ArrayList();
		// getParticipants takes only the identifier, and its return is bound to an array class
		// rather than to ParticipantInfo itself.
		ops.put("getParticipants", opList);
		op = null;

		parms = new ParameterDesc[] {
			new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "conferenceIdentifier"), (byte) 1,
					QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, false, true, false),
		};
		// The XML type remains ParticipantInfo, but the Java class is ParticipantInfo[], loaded by
		// its JVM binary array name, which Class.forName accepts. Its flags (true, false, false,
		// true, false, false) differ from the single-valued returns in the fourth and fifth
		// positions. typeMappings has no entry for the array class; its ParticipantInfo QName maps
		// to the single class.
		returnDesc = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "result"), (byte) 2, QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1", "ParticipantInfo"), participantInfoArrayClass == null ? (participantInfoArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.multimedia_conference.ParticipantInfo;")) : participantInfoArrayClass, true, false, false, true, false, false);
		faults = new FaultDesc[] 
		{
			new FaultDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), 
				QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), 
				"com.ibm.soa.parlayx21.common.PolicyException",
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), 
			new FaultDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), 
				QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), 
				"com.ibm.soa.parlayx21.common.ServiceException",
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")), 
		};
		op = new OperationDesc("getParticipants", QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "getParticipants"), parms, returnDesc, faults, null);
		if (op instanceof Configurable)
		{
			((Configurable) op).setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/service");
			((Configurable) op).setOption("portTypeQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference"));
			((Configurable) op).setOption("outputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference_getParticipantsResponse"));
			((Configurable) op).setOption("inputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference_getParticipantsRequest"));
			((Configurable) op).setOption("buildNum", "o0444.10");
		}

		op.setStyle(Style.WRAPPED);
		opList.add(op);

		// MultimediaConference inviteParticipant
		opList = new ArrayList();
		// inviteParticipant takes the identifier and a participant URI, returns nothing, and is
		// the last operation added to the port.
		ops.put("inviteParticipant", opList);
		op = null;

		parms = new ParameterDesc[] {
			new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "conferenceIdentifier"), (byte) 1,
					QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, false, true, false),
			new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "participant"), (byte) 1,
					QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass, false, false, false, false, true, false),
		};
		returnDesc = new ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
		faults = new FaultDesc[] 
		{
			new FaultDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), 
				QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), 
				"com.ibm.soa.parlayx21.common.PolicyException",
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), 
			new FaultDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), 
				QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), 
				"com.ibm.soa.parlayx21.common.ServiceException",
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")), 
		};
		op = new OperationDesc("inviteParticipant", QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "inviteParticipant"), parms, returnDesc, faults, null);
		if (op instanceof Configurable)
		{
			((Configurable) op).setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/service");
			((Configurable) op).setOption("portTypeQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference"));
			((Configurable) op).setOption("outputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference_inviteParticipantResponse"));
			((Configurable) op).setOption("inputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference_inviteParticipantRequest"));
			((Configurable) op).setOption("buildNum", "o0444.10");
		}

		op.setStyle(Style.WRAPPED);
		opList.add(op);

		// Replaces the outer map with a read-only view only after all puts are done. The view
		// covers the outer map alone. The per-port HashMap and the ArrayLists inside it remain
		// modifiable objects shared by every instance of this class.
		operationDescriptions = Collections.unmodifiableMap(operationDescriptions);
    }

    /**
     * Maps nine schema QNames to Java classes. Four are multimedia_conference types used by the
     * descriptors above (MediaDirection, ParticipantInfo, Media, ConferenceInfo). Two are
     * ConferenceStatus and ParticipantStatus, and three come from the common namespace. Built-in
     * types such as xsd:string, xsd:anyURI and xsd:int have no entry.
     */
    private static void initTypeMappings() 
    {
        typeMappings = new HashMap();

        // Each entry reuses a cache filled by initOperationDescriptions where one exists. Only
        // conferenceStatusClass, serviceExceptionClass, participantStatusClass and
        // policyExceptionClass are loaded for the first time in this method.
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1", "MediaDirection"), mediaDirectionClass == null ? (mediaDirectionClass = loadClass("com.ibm.soa.parlayx21.multimedia_conference.MediaDirection")) : mediaDirectionClass);
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1", "ConferenceStatus"), conferenceStatusClass == null ? (conferenceStatusClass = loadClass("com.ibm.soa.parlayx21.multimedia_conference.ConferenceStatus")) : conferenceStatusClass);
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1", "ParticipantInfo"), participantInfoClass == null ? (participantInfoClass = loadClass("com.ibm.soa.parlayx21.multimedia_conference.ParticipantInfo")) : participantInfoClass);
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), serviceExceptionClass == null ? (serviceExceptionClass = loadClass("com.ibm.soa.parlayx21.common.ServiceException")) : serviceExceptionClass);
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1", "ParticipantStatus"), participantStatusClass == null ? (participantStatusClass = loadClass("com.ibm.soa.parlayx21.multimedia_conference.ParticipantStatus")) : participantStatusClass);
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), policyExceptionClass == null ? (policyExceptionClass = loadClass("com.ibm.soa.parlayx21.common.PolicyException")) : policyExceptionClass);    
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1", "Media"), mediaClass == null ? (mediaClass = loadClass("com.ibm.soa.parlayx21.multimedia_conference.Media")) : mediaClass);
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ChargingInformation"), chargingInformationClass == null ? (chargingInformationClass = loadClass("com.ibm.soa.parlayx21.common.ChargingInformation")) : chargingInformationClass);
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1", "ConferenceInfo"), conferenceInfoClass == null ? (conferenceInfoClass = loadClass("com.ibm.soa.parlayx21.multimedia_conference.ConferenceInfo")) : conferenceInfoClass);

       // From here on the map is read-only, and any attempt to add or remove a mapping through
       // getTypeMappings throws UnsupportedOperationException.
       typeMappings = Collections.unmodifiableMap(typeMappings);
    }

    /**
     * Returns the shared read-only map itself rather than a copy, so every instance hands out the
     * same object.
     */
    public Map getTypeMappings() {
        return typeMappings;
    }

    /**
     * Looks up by QName equality, which compares the namespace URI and local part and ignores the
     * prefix. For example, the ConferenceInfo QName in the multimedia_conference v2_1 namespace
     * returns ConferenceInfo.class. The xsd string QName or a null argument returns null, because
     * neither is a key.
     */
    public Class getJavaType(QName xmlName) {
        return (Class) typeMappings.get(xmlName);
    }

    /**
     * Returns the operation descriptions map for a particular stub name.
     */
    public Map getOperationDescriptions(String portName) {
       // Returns the per-port map, or null if the port name is not registered. Only
       // MultimediaConference is registered, so any other name, including null, yields null. The
       // returned map is the mutable HashMap built during initialization.
       return (Map)operationDescriptions.get(portName);
    }

    /**
     * Performs lookup in operationsDesc table.
     * @return The operation info for a given stub name & operation
     * null if not found
     */
    public List getOperationDescriptions(String portName, String operationName) {
       // Looks up the port first, then the operation. For example, (MultimediaConference,
       // endConference) yields a one-element list holding the endConference descriptor, while
       // (MultimediaConference, foo) yields null from the inner get.
       Map whichMap = (Map)operationDescriptions.get(portName); 
       // This check keeps an unknown port from causing a NullPointerException in the inner lookup.
       if (whichMap != null) {
          return (List)(whichMap.get(operationName));
       } else {
          // Reached for an unknown port, so (Other, endConference) returns null without touching
          // any inner map.
          return null;
       }
    }

    /**
     * Resolves a class by name through Class.forName, which uses the defining loader of this class
     * and initializes the loaded class. Static initializers cannot throw checked exceptions, so
     * ClassNotFoundException becomes a NoClassDefFoundError. That Error carries only the original
     * message, not the exception as a cause.
     */
    private static Class loadClass (String clazz) {
       try {
           return Class.forName(clazz);
       } catch (ClassNotFoundException e) {
    	   throw new NoClassDefFoundError(e.getMessage());
       }
   }
    /**
     * These per-class caches are filled on first use by the ternaries above. These declarations
     * come after the static block, so their null initializers run after it. Once class
     * initialization completes, every cache is null again and the loaded Class objects remain
     * reachable only through the two maps.
     */
    static private Class stringClass = null;
    static private Class uriClass = null;
    static private Class mediaClass = null;
    static private Class mediaDirectionClass = null;
    static private Class chargingInformationClass = null;
    static private Class integerClass = null;
    static private Class conferenceInfoClass = null;
    static private Class participantInfoClass = null;
    /**
     * Holds the ParticipantInfo[] class, kept separate from participantInfoClass and used only by
     * the getParticipants return.
     */
    static private Class participantInfoArrayClass = null;
    /**
     * conferenceStatusClass, participantStatusClass, serviceExceptionClass and
     * policyExceptionClass are first set inside initTypeMappings, not by any operation descriptor.
     */
    static private Class conferenceStatusClass = null;
    static private Class serviceExceptionClass = null;
    static private Class participantStatusClass = null;
    static private Class policyExceptionClass = null;
}
