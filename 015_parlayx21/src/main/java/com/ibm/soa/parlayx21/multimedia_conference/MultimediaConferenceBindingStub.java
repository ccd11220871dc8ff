/*
 * Client-side SOAP proxy for a multimedia conference service. Each public method packs its
 * arguments into an Object array and sends them through the web services engine as a
 * document/literal wrapped request. It then either returns the first response value or rethrows a
 * declared fault. The static initializer builds one OperationDesc per operation, holding its
 * parameter, return and fault QNames. The constructor binds the stub to a Service, engine and
 * endpoint connection and registers serializers for the bean and enum types. Per-operation
 * MessageContext templates are built lazily in a nine-slot array, cloned for each call and handed
 * to a new Invoke, whose invoke() yields the response values as a Vector.
 */
package com.ibm.soa.parlayx21.multimedia_conference;

import com.ibm.soa.parlayx21.common.ChargingInformation;
import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.ws.webservices.engine.MessageContext;
import com.ibm.ws.webservices.engine.NoEndPointException;
import com.ibm.ws.webservices.engine.WebServicesFault;
import com.ibm.ws.webservices.engine.client.Stub;
import com.ibm.ws.webservices.engine.configurable.Configurable;
import com.ibm.ws.webservices.engine.description.FaultDesc;
import com.ibm.ws.webservices.engine.description.OperationDesc;
import com.ibm.ws.webservices.engine.description.ParameterDesc;
import com.ibm.ws.webservices.engine.encoding.DeserializerFactory;
import com.ibm.ws.webservices.engine.encoding.SerializerFactory;
import com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory;
import com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory;
import com.ibm.ws.webservices.engine.enum_.Style;
import com.ibm.ws.webservices.engine.enum_.Use;
import com.ibm.ws.webservices.engine.utils.QNameTable;
import com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue;

import java.net.URI;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;
import javax.xml.rpc.encoding.TypeMapping;

/**
 * Implements MultimediaConference on top of Stub state (service, engine, connection,
 * cachedEndpoint, messageContexts) that the constructor fills. Operation descriptors are static
 * and shared by every instance, while the context cache, its index fields and the connection
 * belong to one instance. Adding an operation takes five changes: a static OperationDesc built in
 * the static block, a new index, a larger messageContexts array, a getter helper and a public
 * method.
 */
public class MultimediaConferenceBindingStub extends Stub implements MultimediaConference {
    /**
     * Static final, so it is built once during class initialization and shared by all stub
     * instances. The static block assigns it before any constructor or instance method can run, so
     * instance code never sees it unset.
     */
    private static final OperationDesc _createConferenceOperation0;
    /**
     * Slot number of this operation in super.messageContexts; createConference stores and reads
     * its template at messageContexts[0]. The nine operations use the distinct indexes 0 to 8. If
     * two operations shared an index, one of them would be sent with a template carrying the other
     * operation's descriptor.
     */
    private int _createConferenceIndex0 = 0;
    private static final OperationDesc _getConferenceInfoOperation1;
    private int _getConferenceInfoIndex1 = 1;
    private static final OperationDesc _endConferenceOperation2;
    private int _endConferenceIndex2 = 2;
    private static final OperationDesc _inviteParticipantOperation3;
    private int _inviteParticipantIndex3 = 3;
    private static final OperationDesc _disconnectParticipantOperation4;
    private int _disconnectParticipantIndex4 = 4;
    private static final OperationDesc _getParticipantInfoOperation5;
    private int _getParticipantInfoIndex5 = 5;
    private static final OperationDesc _getParticipantsOperation6;
    private int _getParticipantsIndex6 = 6;
    private static final OperationDesc _addMediaForParticipantOperation7;
    private int _addMediaForParticipantIndex7 = 7;
    private static final OperationDesc _deleteMediaForParticipantOperation8;
    /**
     * Highest index, 8. The constructor sizes messageContexts to 9 so that slots 0 to 8 exist; an
     * index of 9 or more would throw ArrayIndexOutOfBoundsException on the first call of that
     * operation.
     */
    private int _deleteMediaForParticipantIndex8 = 8;
    /**
     * Lazily filled Class cache shared by the whole class. Every use reads stringClass == null ?
     * (stringClass = classForName(...)) : stringClass, so the first reader loads the class and
     * later readers reuse it. The fields are neither final nor volatile; a race at worst loads the
     * same name twice, and classForName returns the same Class each time.
     */
    static Class stringClass;
    static Class integerClass;
    static Class uriClass;
    static Class chargingInformationClass;
    static Class beanSerializerFactoryClass;
    static Class beanDeserializerFactoryClass;
    static Class policyExceptionClass;
    static Class serviceExceptionClass;
    static Class conferenceInfoClass;
    static Class conferenceStatusClass;
    static Class enumSerializerFactoryClass;
    static Class enumDeserializerFactoryClass;
    static Class mediaClass;
    static Class mediaDirectionClass;
    static Class participantInfoClass;
    static Class participantStatusClass;
    /**
     * Holds the array type ParticipantInfo[]. It is loaded by its JVM binary array name because
     * Class.forName expects that form for arrays. getParticipants uses it in its return descriptor
     * and as the convert target.
     */
    static Class participantInfoArrayClass;

    static {
        // Six parameter descriptors for createConference, in the same order as the Object array
        // built in createConference: conferenceType, conferenceDescription, charging,
        // maximumDuration, maximumNumberOfParticipants, conferenceOwner. Each pairs an element
        // QName in the local namespace with its schema type and Java class. maximumDuration maps
        // to java.lang.Integer and maximumNumberOfParticipants to Integer.TYPE, matching the
        // Integer and int arguments. Reordering these without reordering that array sends values
        // under the wrong element names.
        ParameterDesc[] _params0 = {new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "conferenceType"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, false, false, false, true, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "conferenceDescription"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "charging"), (byte)1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ChargingInformation"), chargingInformationClass == null ? (chargingInformationClass = classForName("com.ibm.soa.parlayx21.common.ChargingInformation")) : chargingInformationClass, false, false, false, true, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "maximumDuration"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int"), integerClass == null ? (integerClass = classForName("java.lang.Integer")) : integerClass, false, false, false, true, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "maximumNumberOfParticipants"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int"), Integer.TYPE, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "conferenceOwner"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = classForName("java.net.URI")) : uriClass, false, false, false, true, true, false)};
        // Return descriptor: one xsd:string element named result, which createConference reads
        // back as the first entry of the response Vector. The mode byte is 2 here and 1 on every
        // parameter descriptor above.
        ParameterDesc _returnDesc0 = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "result"), (byte)2, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, true, false, false, false, true, false);
        // Every operation gets two fault descriptors in the same order, PolicyException then
        // ServiceException. Each names the Java exception class by its full name, and those are
        // the two classes the public methods look for through getUserException.
        FaultDesc[] _faults0 = new FaultDesc[2];
        // The fault message QName uses the common v2_0 faults namespace, while the element and
        // type QNames use the common v2_1 schema namespace. A change to either namespace alters
        // which QName the descriptor matches, so both are kept exactly as written.
        FaultDesc _fault0 = new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"));
        _faults0[0] = _fault0;
        FaultDesc _fault1 = new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"));
        _faults0[1] = _fault1;
        // Binds the operation name, the wrapper element QName in the local schema namespace, and
        // the parameter, return and fault descriptors into one OperationDesc. This is the object
        // each lazily built MessageContext for slot 0 is pointed at.
        _createConferenceOperation0 = new OperationDesc("createConference", QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "createConference"), _params0, _returnDesc0, _faults0, "");
        // The options are set only when this OperationDesc implementation is Configurable;
        // otherwise the descriptor is used without them. They record the service target namespace,
        // the port type QName, the input and output message QNames in the interface namespace, and
        // a buildNum string. The same block repeats for every operation, with only the message
        // names changed.
        if (_createConferenceOperation0 instanceof Configurable) {
            ((Configurable)_createConferenceOperation0).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/service");
            ((Configurable)_createConferenceOperation0).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference"));
            ((Configurable)_createConferenceOperation0).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference_createConferenceResponse"));
            ((Configurable)_createConferenceOperation0).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference_createConferenceRequest"));
            ((Configurable)_createConferenceOperation0).setOption("buildNum", "o0444.10");
        }
        // LITERAL use with WRAPPED style puts the arguments as child elements of one element named
        // after the operation, with no SOAP encoding. This goes with the send_type_attr and
        // sendMultiRefs properties that each invoke helper sets to Boolean.FALSE.
        _createConferenceOperation0.setUse(Use.LITERAL);
        _createConferenceOperation0.setStyle(Style.WRAPPED);
        // getConferenceInfo takes only the conference identifier, so its Object array has one
        // element. endConference and getParticipants reuse the same one-parameter shape.
        ParameterDesc[] _params1 = {new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "conferenceIdentifier"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, false, false, false, false, true, false)};
        // Returns a ConferenceInfo bean under the element result. The matching bean serializer
        // pair is registered for the same ConferenceInfo QName in initTypeMapping.
        ParameterDesc _returnDesc1 = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "result"), (byte)2, QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1", "ConferenceInfo"), conferenceInfoClass == null ? (conferenceInfoClass = classForName("com.ibm.soa.parlayx21.multimedia_conference.ConferenceInfo")) : conferenceInfoClass, true, false, false, false, true, false);
        FaultDesc[] _faults1 = new FaultDesc[2];
        FaultDesc _fault2 = new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"));
        _faults1[0] = _fault2;
        FaultDesc _fault3 = new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"));
        _faults1[1] = _fault3;
        _getConferenceInfoOperation1 = new OperationDesc("getConferenceInfo", QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "getConferenceInfo"), _params1, _returnDesc1, _faults1, "");
        if (_getConferenceInfoOperation1 instanceof Configurable) {
            ((Configurable)_getConferenceInfoOperation1).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/service");
            ((Configurable)_getConferenceInfoOperation1).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference"));
            ((Configurable)_getConferenceInfoOperation1).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference_getConferenceInfoResponse"));
            ((Configurable)_getConferenceInfoOperation1).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference_getConferenceInfoRequest"));
            ((Configurable)_getConferenceInfoOperation1).setOption("buildNum", "o0444.10");
        }
        _getConferenceInfoOperation1.setUse(Use.LITERAL);
        _getConferenceInfoOperation1.setStyle(Style.WRAPPED);
        // endConference takes only the conference identifier; the descriptor is a fresh object
        // rather than a reuse of the _params1 array.
        ParameterDesc[] _params2 = {new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "conferenceIdentifier"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, false, false, false, false, true, false)};
        // Void return: no element QName and Java type Void.TYPE, so endConference expects no
        // result and its public method ignores the Vector from invoke(). The other four void
        // operations use the same return shape.
        ParameterDesc _returnDesc2 = new ParameterDesc((QName)null, (byte)2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), Void.TYPE, true, false, false, false, true, true);
        FaultDesc[] _faults2 = new FaultDesc[2];
        FaultDesc _fault4 = new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"));
        _faults2[0] = _fault4;
        FaultDesc _fault5 = new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"));
        _faults2[1] = _fault5;
        _endConferenceOperation2 = new OperationDesc("endConference", QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "endConference"), _params2, _returnDesc2, _faults2, "");
        if (_endConferenceOperation2 instanceof Configurable) {
            ((Configurable)_endConferenceOperation2).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/service");
            ((Configurable)_endConferenceOperation2).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference"));
            ((Configurable)_endConferenceOperation2).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference_endConferenceResponse"));
            ((Configurable)_endConferenceOperation2).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference_endConferenceRequest"));
            ((Configurable)_endConferenceOperation2).setOption("buildNum", "o0444.10");
        }
        _endConferenceOperation2.setUse(Use.LITERAL);
        _endConferenceOperation2.setStyle(Style.WRAPPED);
        // inviteParticipant sends the conference identifier and the participant, typed xsd:anyURI
        // and mapped to java.net.URI. disconnectParticipant and getParticipantInfo use an
        // identical two-parameter list, built again each time.
        ParameterDesc[] _params3 = {new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "conferenceIdentifier"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "participant"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = classForName("java.net.URI")) : uriClass, false, false, false, false, true, false)};
        ParameterDesc _returnDesc3 = new ParameterDesc((QName)null, (byte)2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), Void.TYPE, true, false, false, false, true, true);
        FaultDesc[] _faults3 = new FaultDesc[2];
        FaultDesc _fault6 = new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"));
        _faults3[0] = _fault6;
        FaultDesc _fault7 = new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"));
        _faults3[1] = _fault7;
        _inviteParticipantOperation3 = new OperationDesc("inviteParticipant", QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "inviteParticipant"), _params3, _returnDesc3, _faults3, "");
        if (_inviteParticipantOperation3 instanceof Configurable) {
            ((Configurable)_inviteParticipantOperation3).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/service");
            ((Configurable)_inviteParticipantOperation3).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference"));
            ((Configurable)_inviteParticipantOperation3).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference_inviteParticipantResponse"));
            ((Configurable)_inviteParticipantOperation3).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference_inviteParticipantRequest"));
            ((Configurable)_inviteParticipantOperation3).setOption("buildNum", "o0444.10");
        }
        _inviteParticipantOperation3.setUse(Use.LITERAL);
        _inviteParticipantOperation3.setStyle(Style.WRAPPED);
        // Same identifier-plus-participant list as inviteParticipant, now for
        // disconnectParticipant.
        ParameterDesc[] _params4 = {new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "conferenceIdentifier"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "participant"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = classForName("java.net.URI")) : uriClass, false, false, false, false, true, false)};
        ParameterDesc _returnDesc4 = new ParameterDesc((QName)null, (byte)2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), Void.TYPE, true, false, false, false, true, true);
        FaultDesc[] _faults4 = new FaultDesc[2];
        FaultDesc _fault8 = new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"));
        _faults4[0] = _fault8;
        FaultDesc _fault9 = new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"));
        _faults4[1] = _fault9;
        _disconnectParticipantOperation4 = new OperationDesc("disconnectParticipant", QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "disconnectParticipant"), _params4, _returnDesc4, _faults4, "");
        if (_disconnectParticipantOperation4 instanceof Configurable) {
            ((Configurable)_disconnectParticipantOperation4).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/service");
            ((Configurable)_disconnectParticipantOperation4).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference"));
            ((Configurable)_disconnectParticipantOperation4).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference_disconnectParticipantResponse"));
            ((Configurable)_disconnectParticipantOperation4).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference_disconnectParticipantRequest"));
            ((Configurable)_disconnectParticipantOperation4).setOption("buildNum", "o0444.10");
        }
        _disconnectParticipantOperation4.setUse(Use.LITERAL);
        _disconnectParticipantOperation4.setStyle(Style.WRAPPED);
        ParameterDesc[] _params5 = {new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "conferenceIdentifier"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "participant"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = classForName("java.net.URI")) : uriClass, false, false, false, false, true, false)};
        // Single ParticipantInfo bean in result. getParticipants below returns the same XML type
        // as a Java array instead.
        ParameterDesc _returnDesc5 = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "result"), (byte)2, QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1", "ParticipantInfo"), participantInfoClass == null ? (participantInfoClass = classForName("com.ibm.soa.parlayx21.multimedia_conference.ParticipantInfo")) : participantInfoClass, true, false, false, false, true, false);
        FaultDesc[] _faults5 = new FaultDesc[2];
        FaultDesc _fault10 = new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"));
        _faults5[0] = _fault10;
        FaultDesc _fault11 = new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"));
        _faults5[1] = _fault11;
        _getParticipantInfoOperation5 = new OperationDesc("getParticipantInfo", QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "getParticipantInfo"), _params5, _returnDesc5, _faults5, "");
        if (_getParticipantInfoOperation5 instanceof Configurable) {
            ((Configurable)_getParticipantInfoOperation5).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/service");
            ((Configurable)_getParticipantInfoOperation5).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference"));
            ((Configurable)_getParticipantInfoOperation5).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference_getParticipantInfoResponse"));
            ((Configurable)_getParticipantInfoOperation5).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference_getParticipantInfoRequest"));
            ((Configurable)_getParticipantInfoOperation5).setOption("buildNum", "o0444.10");
        }
        _getParticipantInfoOperation5.setUse(Use.LITERAL);
        _getParticipantInfoOperation5.setStyle(Style.WRAPPED);
        ParameterDesc[] _params6 = {new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "conferenceIdentifier"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, false, false, false, false, true, false)};
        // For getParticipants the XML type is still ParticipantInfo, but the Java class is
        // ParticipantInfo[], and the trailing boolean flags differ from the single-value return of
        // getParticipantInfo. initTypeMapping registers ParticipantInfo but makes no separate
        // registration for the array class.
        ParameterDesc _returnDesc6 = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "result"), (byte)2, QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1", "ParticipantInfo"), participantInfoArrayClass == null ? (participantInfoArrayClass = classForName("[Lcom.ibm.soa.parlayx21.multimedia_conference.ParticipantInfo;")) : participantInfoArrayClass, true, false, false, true, false, false);
        FaultDesc[] _faults6 = new FaultDesc[2];
        FaultDesc _fault12 = new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"));
        _faults6[0] = _fault12;
        FaultDesc _fault13 = new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"));
        _faults6[1] = _fault13;
        _getParticipantsOperation6 = new OperationDesc("getParticipants", QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "getParticipants"), _params6, _returnDesc6, _faults6, "");
        if (_getParticipantsOperation6 instanceof Configurable) {
            ((Configurable)_getParticipantsOperation6).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/service");
            ((Configurable)_getParticipantsOperation6).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference"));
            ((Configurable)_getParticipantsOperation6).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference_getParticipantsResponse"));
            ((Configurable)_getParticipantsOperation6).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference_getParticipantsRequest"));
            ((Configurable)_getParticipantsOperation6).setOption("buildNum", "o0444.10");
        }
        _getParticipantsOperation6.setUse(Use.LITERAL);
        _getParticipantsOperation6.setStyle(Style.WRAPPED);
        // addMediaForParticipant sends four elements in this order: conferenceIdentifer,
        // participant, media, direction. The first local name is spelled conferenceIdentifer here
        // and in deleteMediaForParticipant, unlike conferenceIdentifier in the other operations,
        // and that exact name is what the descriptor carries. Media and MediaDirection use the
        // enum factories registered in initTypeMapping.
        ParameterDesc[] _params7 = {new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "conferenceIdentifer"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "participant"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = classForName("java.net.URI")) : uriClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "media"), (byte)1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1", "Media"), mediaClass == null ? (mediaClass = classForName("com.ibm.soa.parlayx21.multimedia_conference.Media")) : mediaClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "direction"), (byte)1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1", "MediaDirection"), mediaDirectionClass == null ? (mediaDirectionClass = classForName("com.ibm.soa.parlayx21.multimedia_conference.MediaDirection")) : mediaDirectionClass, false, false, false, false, true, false)};
        ParameterDesc _returnDesc7 = new ParameterDesc((QName)null, (byte)2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), Void.TYPE, true, false, false, false, true, true);
        FaultDesc[] _faults7 = new FaultDesc[2];
        FaultDesc _fault14 = new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"));
        _faults7[0] = _fault14;
        FaultDesc _fault15 = new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"));
        _faults7[1] = _fault15;
        _addMediaForParticipantOperation7 = new OperationDesc("addMediaForParticipant", QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "addMediaForParticipant"), _params7, _returnDesc7, _faults7, "");
        if (_addMediaForParticipantOperation7 instanceof Configurable) {
            ((Configurable)_addMediaForParticipantOperation7).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/service");
            ((Configurable)_addMediaForParticipantOperation7).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference"));
            ((Configurable)_addMediaForParticipantOperation7).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference_addMediaForParticipantResponse"));
            ((Configurable)_addMediaForParticipantOperation7).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference_addMediaForParticipantRequest"));
            ((Configurable)_addMediaForParticipantOperation7).setOption("buildNum", "o0444.10");
        }
        _addMediaForParticipantOperation7.setUse(Use.LITERAL);
        _addMediaForParticipantOperation7.setStyle(Style.WRAPPED);
        // Same four-element list as addMediaForParticipant, including the conferenceIdentifer
        // spelling, built as separate descriptor objects.
        ParameterDesc[] _params8 = {new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "conferenceIdentifer"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "participant"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = classForName("java.net.URI")) : uriClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "media"), (byte)1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1", "Media"), mediaClass == null ? (mediaClass = classForName("com.ibm.soa.parlayx21.multimedia_conference.Media")) : mediaClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "direction"), (byte)1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1", "MediaDirection"), mediaDirectionClass == null ? (mediaDirectionClass = classForName("com.ibm.soa.parlayx21.multimedia_conference.MediaDirection")) : mediaDirectionClass, false, false, false, false, true, false)};
        ParameterDesc _returnDesc8 = new ParameterDesc((QName)null, (byte)2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), Void.TYPE, true, false, false, false, true, true);
        FaultDesc[] _faults8 = new FaultDesc[2];
        FaultDesc _fault16 = new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"));
        _faults8[0] = _fault16;
        FaultDesc _fault17 = new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"));
        _faults8[1] = _fault17;
        _deleteMediaForParticipantOperation8 = new OperationDesc("deleteMediaForParticipant", QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1/local", "deleteMediaForParticipant"), _params8, _returnDesc8, _faults8, "");
        if (_deleteMediaForParticipantOperation8 instanceof Configurable) {
            ((Configurable)_deleteMediaForParticipantOperation8).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/service");
            ((Configurable)_deleteMediaForParticipantOperation8).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference"));
            ((Configurable)_deleteMediaForParticipantOperation8).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference_deleteMediaForParticipantResponse"));
            ((Configurable)_deleteMediaForParticipantOperation8).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_conference/v2_1/interface", "MultimediaConference_deleteMediaForParticipantRequest"));
            ((Configurable)_deleteMediaForParticipantOperation8).setOption("buildNum", "o0444.10");
        }
        // Last of the nine descriptors. Every OperationDesc field is assigned before the static
        // block ends, so no instance can observe a null descriptor.
        _deleteMediaForParticipantOperation8.setUse(Use.LITERAL);
        _deleteMediaForParticipantOperation8.setStyle(Style.WRAPPED);
    }

    /**
     * Builds a usable stub from an endpoint and an optional Service. The endpoint may be null:
     * construction still proceeds, but every operation then throws NoEndPointException before
     * sending anything.
     */
    public MultimediaConferenceBindingStub(URL endpointURL, Service service) throws WebServicesFault {
        // A null service is replaced by a new engine client Service, so a caller may construct the
        // stub from a URL alone.
        if (service == null) {
            super.service = new com.ibm.ws.webservices.engine.client.Service();
        } else {
            super.service = service;
        }

        // This cast and the one before getConnection require service to be a
        // com.ibm.ws.webservices.engine.client.Service. Any other javax.xml.rpc.Service
        // implementation makes the constructor throw ClassCastException.
        super.engine = ((com.ibm.ws.webservices.engine.client.Service)super.service).getEngine();
        // Type mappings are registered once per stub instance, after service and engine are
        // assigned and before any operation can be called.
        this.initTypeMapping();
        super.cachedEndpoint = endpointURL;
        // The same URL is kept in cachedEndpoint for the null check in each public method and is
        // used here to obtain the connection passed to every Invoke.
        super.connection = ((com.ibm.ws.webservices.engine.client.Service)super.service).getConnection(endpointURL);
        // Nine slots, one per operation index 0 to 8, all starting null. Each slot is filled the
        // first time its operation is called, so an operation that is never called never builds a
        // MessageContext.
        super.messageContexts = new MessageContext[9];
    }

    /**
     * Registers serializer and deserializer factories with the stub's type mapping for nine XML
     * types. Five beans get the bean factories: ChargingInformation, PolicyException,
     * ServiceException, ConferenceInfo and ParticipantInfo. Four enumerations get the enum
     * factories: ConferenceStatus, Media, MediaDirection and ParticipantStatus. Each block
     * overwrites the same locals, so each must set javaType and xmlType before creating its
     * factories.
     */
    private void initTypeMapping() {
        // Every registration goes into this one mapping. compQName stays null throughout; the enum
        // blocks pass a literal null instead.
        TypeMapping tm = super.getTypeMapping("");
        Class javaType = null;
        QName xmlType = null;
        QName compQName = null;
        QName compTypeQName = null;
        SerializerFactory sf = null;
        DeserializerFactory df = null;
        // ChargingInformation is the type of the createConference charging parameter, and this
        // QName is the same one used in that ParameterDesc.
        javaType = chargingInformationClass == null ? (chargingInformationClass = classForName("com.ibm.soa.parlayx21.common.ChargingInformation")) : chargingInformationClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ChargingInformation");
        sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        // A pair is registered when at least one factory was created. If createFactory returns
        // null for both, the type is skipped here without any error.
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }

        // The two fault classes are registered with the same bean factories as the data types,
        // under the same QNames their FaultDesc entries use.
        javaType = policyExceptionClass == null ? (policyExceptionClass = classForName("com.ibm.soa.parlayx21.common.PolicyException")) : policyExceptionClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException");
        sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }

        javaType = serviceExceptionClass == null ? (serviceExceptionClass = classForName("com.ibm.soa.parlayx21.common.ServiceException")) : serviceExceptionClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException");
        sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }

        // ConferenceInfo is registered under the schema QName that the getConferenceInfo return
        // descriptor names.
        javaType = conferenceInfoClass == null ? (conferenceInfoClass = classForName("com.ibm.soa.parlayx21.multimedia_conference.ConferenceInfo")) : conferenceInfoClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1", "ConferenceInfo");
        sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }

        // Enum types use the five-argument createFactory form, passing a null component QName and
        // xsd:string as the component type, unlike the three-argument bean form.
        javaType = conferenceStatusClass == null ? (conferenceStatusClass = classForName("com.ibm.soa.parlayx21.multimedia_conference.ConferenceStatus")) : conferenceStatusClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1", "ConferenceStatus");
        compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass, javaType, xmlType, (QName)null, compTypeQName);
        df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass, javaType, xmlType, (QName)null, compTypeQName);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }

        // Media is a parameter type of both media operations.
        javaType = mediaClass == null ? (mediaClass = classForName("com.ibm.soa.parlayx21.multimedia_conference.Media")) : mediaClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1", "Media");
        compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass, javaType, xmlType, (QName)null, compTypeQName);
        df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass, javaType, xmlType, (QName)null, compTypeQName);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }

        // MediaDirection is the direction parameter of both media operations, registered the same
        // way as Media.
        javaType = mediaDirectionClass == null ? (mediaDirectionClass = classForName("com.ibm.soa.parlayx21.multimedia_conference.MediaDirection")) : mediaDirectionClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1", "MediaDirection");
        compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass, javaType, xmlType, (QName)null, compTypeQName);
        df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass, javaType, xmlType, (QName)null, compTypeQName);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }

        // ParticipantInfo is registered once for its QName and serves both the getParticipantInfo
        // and the getParticipants return descriptors.
        javaType = participantInfoClass == null ? (participantInfoClass = classForName("com.ibm.soa.parlayx21.multimedia_conference.ParticipantInfo")) : participantInfoClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1", "ParticipantInfo");
        sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }

        // ParticipantStatus, like ConferenceStatus, appears in no operation descriptor of this
        // class but is still registered in this mapping.
        javaType = participantStatusClass == null ? (participantStatusClass = classForName("com.ibm.soa.parlayx21.multimedia_conference.ParticipantStatus")) : participantStatusClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_conference/v2_1", "ParticipantStatus");
        compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass, javaType, xmlType, (QName)null, compTypeQName);
        df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass, javaType, xmlType, (QName)null, compTypeQName);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }

    }

    /**
     * Returns a ready Invoke for createConference. The method is synchronized on the stub, so the
     * null check and the store into messageContexts[0] happen under one lock, and concurrent first
     * calls on one stub do not each build a template. The network exchange runs later, in
     * invoke(), after this method has returned and released the lock.
     */
    private synchronized Invoke _getcreateConferenceInvoke0(Object[] parameters) throws WebServicesFault {
        MessageContext mc = super.messageContexts[this._createConferenceIndex0];
        // First call only: build the slot 0 template from the engine, attach the static
        // descriptor, apply the settings and store it. Later calls skip straight to cloning.
        if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(_createConferenceOperation0);
            // SOAP action use is switched on and the action URI and encoding style are set. The
            // send_type_attr and sendMultiRefs properties are both Boolean.FALSE, in line with the
            // literal use of the operation.
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            // primeMessageContext runs after the operation settings and before the template is
            // cached, so whatever it adds becomes part of every later clone.
            super.primeMessageContext(mc);
            super.messageContexts[this._createConferenceIndex0] = mc;
        }

        try {
            // Each call gets its own clone instead of the cached template object. A
            // CloneNotSupportedException is turned into a WebServicesFault. The public method
            // catches it, since this helper runs inside its try block, and it goes through the
            // same unwrapping as a fault from the server.
            mc = (MessageContext)mc.clone();
        } catch (CloneNotSupportedException cnse) {
            throw WebServicesFault.makeFault(cnse);
        }

        // The Invoke receives this stub, its connection, the cloned context and the argument
        // array; the caller runs it once with invoke().
        return new Invoke(this, super.connection, mc, parameters);
    }

    /**
     * Sends a createConference request and returns the string from its result element. Arguments
     * are passed by position in the order of the static parameter descriptors. The primitive
     * maximumNumberOfParticipants is boxed to fit the Object array, while maximumDuration stays a
     * nullable Integer.
     */
    public String createConference(String conferenceType, String conferenceDescription, ChargingInformation charging, Integer maximumDuration, int maximumNumberOfParticipants, URI conferenceOwner) throws RemoteException, PolicyException, ServiceException {
        // Checked before anything is built, so a stub created with a null URL fails with
        // NoEndPointException without touching the context cache.
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        } else {
            Vector _resp = null;

            try {
                // Example: createConference("t", "d", charging, null, 5, owner) builds {"t", "d",
                // charging, null, Integer(5), owner}. Those six elements match the six
                // ParameterDescs, and the null maximumDuration is sent as null.
                _resp = this._getcreateConferenceInvoke0(new Object[]{conferenceType, conferenceDescription, charging, maximumDuration, new Integer(maximumNumberOfParticipants), conferenceOwner}).invoke();
            } catch (WebServicesFault wsf) {
                // A fault carrying a declared application exception is unwrapped: PolicyException
                // and ServiceException are rethrown as themselves, so callers can catch the
                // checked types in the MultimediaConference signature. PolicyException is tested
                // first.
                Exception e = wsf.getUserException();
                if (e != null) {
                    if (e instanceof PolicyException) {
                        throw (PolicyException)e;
                    }

                    if (e instanceof ServiceException) {
                        throw (ServiceException)e;
                    }
                }

                // Any other fault, including one whose user exception is null or of another type,
                // propagates as the original WebServicesFault.
                throw wsf;
            }

            try {
                // The result is the value of the first ParamValue in the response Vector. If the
                // direct cast throws anything, the catch retries through super.convert to String.
                // An empty Vector makes get(0) fail in the retry as well, and that second
                // exception leaves the method. A null value casts without error and is returned as
                // null.
                return (String)((ParamValue)_resp.get(0)).getValue();
            } catch (Exception exception) {
                // stringClass was already set by the static block, so the lazy branch is not taken
                // here.
                return (String)super.convert(((ParamValue)_resp.get(0)).getValue(), stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
            }
        }
    }

    /**
     * Same cache, clone and Invoke pattern as for createConference, using slot 1 and the
     * getConferenceInfo descriptor.
     */
    private synchronized Invoke _getgetConferenceInfoInvoke1(Object[] parameters) throws WebServicesFault {
        MessageContext mc = super.messageContexts[this._getConferenceInfoIndex1];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(_getConferenceInfoOperation1);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            super.messageContexts[this._getConferenceInfoIndex1] = mc;
        }

        try {
            mc = (MessageContext)mc.clone();
        } catch (CloneNotSupportedException cnse) {
            throw WebServicesFault.makeFault(cnse);
        }

        return new Invoke(this, super.connection, mc, parameters);
    }

    /**
     * Returns the ConferenceInfo bean for one conference identifier and unwraps declared faults
     * the same way as createConference. A value that is not already a ConferenceInfo goes to
     * super.convert with conferenceInfoClass.
     */
    public ConferenceInfo getConferenceInfo(String conferenceIdentifier) throws RemoteException, PolicyException, ServiceException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        } else {
            Vector _resp = null;

            try {
                _resp = this._getgetConferenceInfoInvoke1(new Object[]{conferenceIdentifier}).invoke();
            } catch (WebServicesFault wsf) {
                Exception e = wsf.getUserException();
                if (e != null) {
                    if (e instanceof PolicyException) {
                        throw (PolicyException)e;
                    }

                    if (e instanceof ServiceException) {
                        throw (ServiceException)e;
                    }
                }

                throw wsf;
            }

            try {
                return (ConferenceInfo)((ParamValue)_resp.get(0)).getValue();
            } catch (Exception exception) {
                return (ConferenceInfo)super.convert(((ParamValue)_resp.get(0)).getValue(), conferenceInfoClass == null ? (conferenceInfoClass = classForName("com.ibm.soa.parlayx21.multimedia_conference.ConferenceInfo")) : conferenceInfoClass);
            }
        }
    }

    /**
     * Slot 2 helper for endConference. Apart from the descriptor and slot it matches the other
     * eight helpers line for line, so a change to one normally has to be copied to all.
     */
    private synchronized Invoke _getendConferenceInvoke2(Object[] parameters) throws WebServicesFault {
        MessageContext mc = super.messageContexts[this._endConferenceIndex2];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(_endConferenceOperation2);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            super.messageContexts[this._endConferenceIndex2] = mc;
        }

        try {
            mc = (MessageContext)mc.clone();
        } catch (CloneNotSupportedException cnse) {
            throw WebServicesFault.makeFault(cnse);
        }

        return new Invoke(this, super.connection, mc, parameters);
    }

    /**
     * Ends a conference by identifier. The Vector from invoke() is ignored because the return
     * descriptor is Void, so success is shown only by the absence of an exception.
     */
    public void endConference(String conferenceIdentifier) throws RemoteException, PolicyException, ServiceException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        } else {
            try {
                this._getendConferenceInvoke2(new Object[]{conferenceIdentifier}).invoke();
            } catch (WebServicesFault wsf) {
                Exception e = wsf.getUserException();
                if (e != null) {
                    if (e instanceof PolicyException) {
                        throw (PolicyException)e;
                    }

                    if (e instanceof ServiceException) {
                        throw (ServiceException)e;
                    }
                }

                throw wsf;
            }
        }
    }

    /**
     * Slot 3 helper for inviteParticipant: the template is built on the first invite and cloned on
     * every one after that.
     */
    private synchronized Invoke _getinviteParticipantInvoke3(Object[] parameters) throws WebServicesFault {
        MessageContext mc = super.messageContexts[this._inviteParticipantIndex3];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(_inviteParticipantOperation3);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            super.messageContexts[this._inviteParticipantIndex3] = mc;
        }

        try {
            mc = (MessageContext)mc.clone();
        } catch (CloneNotSupportedException cnse) {
            throw WebServicesFault.makeFault(cnse);
        }

        return new Invoke(this, super.connection, mc, parameters);
    }

    /**
     * Invites one participant URI into a conference. The array order, identifier then participant,
     * must match the two descriptors of the invite operation.
     */
    public void inviteParticipant(String conferenceIdentifier, URI participant) throws RemoteException, PolicyException, ServiceException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        } else {
            try {
                this._getinviteParticipantInvoke3(new Object[]{conferenceIdentifier, participant}).invoke();
            } catch (WebServicesFault wsf) {
                Exception e = wsf.getUserException();
                if (e != null) {
                    if (e instanceof PolicyException) {
                        throw (PolicyException)e;
                    }

                    if (e instanceof ServiceException) {
                        throw (ServiceException)e;
                    }
                }

                throw wsf;
            }
        }
    }

    /**
     * Slot 4 helper for disconnectParticipant, with the same lazy template and per-call clone.
     */
    private synchronized Invoke _getdisconnectParticipantInvoke4(Object[] parameters) throws WebServicesFault {
        MessageContext mc = super.messageContexts[this._disconnectParticipantIndex4];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(_disconnectParticipantOperation4);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            super.messageContexts[this._disconnectParticipantIndex4] = mc;
        }

        try {
            mc = (MessageContext)mc.clone();
        } catch (CloneNotSupportedException cnse) {
            throw WebServicesFault.makeFault(cnse);
        }

        return new Invoke(this, super.connection, mc, parameters);
    }

    /**
     * Removes a participant from a conference. Like endConference it returns nothing and reports
     * failure only through PolicyException, ServiceException or the rethrown fault.
     */
    public void disconnectParticipant(String conferenceIdentifier, URI participant) throws RemoteException, PolicyException, ServiceException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        } else {
            try {
                this._getdisconnectParticipantInvoke4(new Object[]{conferenceIdentifier, participant}).invoke();
            } catch (WebServicesFault wsf) {
                Exception e = wsf.getUserException();
                if (e != null) {
                    if (e instanceof PolicyException) {
                        throw (PolicyException)e;
                    }

                    if (e instanceof ServiceException) {
                        throw (ServiceException)e;
                    }
                }

                throw wsf;
            }
        }
    }

    /**
     * Slot 5 helper for getParticipantInfo.
     */
    private synchronized Invoke _getgetParticipantInfoInvoke5(Object[] parameters) throws WebServicesFault {
        MessageContext mc = super.messageContexts[this._getParticipantInfoIndex5];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(_getParticipantInfoOperation5);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            super.messageContexts[this._getParticipantInfoIndex5] = mc;
        }

        try {
            mc = (MessageContext)mc.clone();
        } catch (CloneNotSupportedException cnse) {
            throw WebServicesFault.makeFault(cnse);
        }

        return new Invoke(this, super.connection, mc, parameters);
    }

    /**
     * Fetches one ParticipantInfo for an identifier and a participant URI. Declared faults are
     * unwrapped as elsewhere, and the fallback conversion targets participantInfoClass.
     */
    public ParticipantInfo getParticipantInfo(String conferenceIdentifier, URI participant) throws RemoteException, PolicyException, ServiceException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        } else {
            Vector _resp = null;

            try {
                _resp = this._getgetParticipantInfoInvoke5(new Object[]{conferenceIdentifier, participant}).invoke();
            } catch (WebServicesFault wsf) {
                Exception e = wsf.getUserException();
                if (e != null) {
                    if (e instanceof PolicyException) {
                        throw (PolicyException)e;
                    }

                    if (e instanceof ServiceException) {
                        throw (ServiceException)e;
                    }
                }

                throw wsf;
            }

            try {
                return (ParticipantInfo)((ParamValue)_resp.get(0)).getValue();
            } catch (Exception exception) {
                return (ParticipantInfo)super.convert(((ParamValue)_resp.get(0)).getValue(), participantInfoClass == null ? (participantInfoClass = classForName("com.ibm.soa.parlayx21.multimedia_conference.ParticipantInfo")) : participantInfoClass);
            }
        }
    }

    /**
     * Slot 6 helper for getParticipants.
     */
    private synchronized Invoke _getgetParticipantsInvoke6(Object[] parameters) throws WebServicesFault {
        MessageContext mc = super.messageContexts[this._getParticipantsIndex6];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(_getParticipantsOperation6);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            super.messageContexts[this._getParticipantsIndex6] = mc;
        }

        try {
            mc = (MessageContext)mc.clone();
        } catch (CloneNotSupportedException cnse) {
            throw WebServicesFault.makeFault(cnse);
        }

        return new Invoke(this, super.connection, mc, parameters);
    }

    /**
     * Returns all participants of a conference as a ParticipantInfo array. The first response
     * value is cast directly to ParticipantInfo[]; if it arrives in another form, super.convert is
     * asked for the array class loaded from its binary name.
     */
    public ParticipantInfo[] getParticipants(String conferenceIdentifier) throws RemoteException, PolicyException, ServiceException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        } else {
            Vector _resp = null;

            try {
                _resp = this._getgetParticipantsInvoke6(new Object[]{conferenceIdentifier}).invoke();
            } catch (WebServicesFault wsf) {
                Exception e = wsf.getUserException();
                if (e != null) {
                    if (e instanceof PolicyException) {
                        throw (PolicyException)e;
                    }

                    if (e instanceof ServiceException) {
                        throw (ServiceException)e;
                    }
                }

                throw wsf;
            }

            try {
                // A null value passes the cast and is returned as null, so callers may get null as
                // well as an empty array.
                return (ParticipantInfo[])((ParamValue)_resp.get(0)).getValue();
            } catch (Exception exception) {
                return (ParticipantInfo[])super.convert(((ParamValue)_resp.get(0)).getValue(), participantInfoArrayClass == null ? (participantInfoArrayClass = classForName("[Lcom.ibm.soa.parlayx21.multimedia_conference.ParticipantInfo;")) : participantInfoArrayClass);
            }
        }
    }

    /**
     * Slot 7 helper for addMediaForParticipant.
     */
    private synchronized Invoke _getaddMediaForParticipantInvoke7(Object[] parameters) throws WebServicesFault {
        MessageContext mc = super.messageContexts[this._addMediaForParticipantIndex7];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(_addMediaForParticipantOperation7);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            super.messageContexts[this._addMediaForParticipantIndex7] = mc;
        }

        try {
            mc = (MessageContext)mc.clone();
        } catch (CloneNotSupportedException cnse) {
            throw WebServicesFault.makeFault(cnse);
        }

        return new Invoke(this, super.connection, mc, parameters);
    }

    /**
     * Adds a medium in the given direction for one participant. The parameter name
     * conferenceIdentifer matches its descriptor's element name, and the four arguments go out in
     * descriptor order.
     */
    public void addMediaForParticipant(String conferenceIdentifer, URI participant, Media media, MediaDirection direction) throws RemoteException, PolicyException, ServiceException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        } else {
            try {
                this._getaddMediaForParticipantInvoke7(new Object[]{conferenceIdentifer, participant, media, direction}).invoke();
            } catch (WebServicesFault wsf) {
                Exception e = wsf.getUserException();
                if (e != null) {
                    if (e instanceof PolicyException) {
                        throw (PolicyException)e;
                    }

                    if (e instanceof ServiceException) {
                        throw (ServiceException)e;
                    }
                }

                throw wsf;
            }
        }
    }

    /**
     * Slot 8 helper, the highest index, for deleteMediaForParticipant.
     */
    private synchronized Invoke _getdeleteMediaForParticipantInvoke8(Object[] parameters) throws WebServicesFault {
        MessageContext mc = super.messageContexts[this._deleteMediaForParticipantIndex8];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(_deleteMediaForParticipantOperation8);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            super.messageContexts[this._deleteMediaForParticipantIndex8] = mc;
        }

        try {
            mc = (MessageContext)mc.clone();
        } catch (CloneNotSupportedException cnse) {
            throw WebServicesFault.makeFault(cnse);
        }

        return new Invoke(this, super.connection, mc, parameters);
    }

    /**
     * Mirror of addMediaForParticipant using the delete descriptor: it sends the same four
     * elements and returns nothing.
     */
    public void deleteMediaForParticipant(String conferenceIdentifer, URI participant, Media media, MediaDirection direction) throws RemoteException, PolicyException, ServiceException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        } else {
            try {
                this._getdeleteMediaForParticipantInvoke8(new Object[]{conferenceIdentifer, participant, media, direction}).invoke();
            } catch (WebServicesFault wsf) {
                Exception e = wsf.getUserException();
                if (e != null) {
                    if (e instanceof PolicyException) {
                        throw (PolicyException)e;
                    }

                    if (e instanceof ServiceException) {
                        throw (ServiceException)e;
                    }
                }

                throw wsf;
            }
        }
    }

    /**
     * Loads a class by name for the lazy Class fields. ClassNotFoundException is rethrown as
     * NoClassDefFoundError, an Error, so callers need no throws clause; that is what lets field
     * initializers and the static block call it inline. During class initialization such an Error
     * propagates as is, and the class fails to initialize.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Only the original exception's message is kept; its stack trace and cause are not
            // attached to the new error.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
