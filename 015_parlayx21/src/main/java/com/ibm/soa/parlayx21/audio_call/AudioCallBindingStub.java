/*
 * Client proxy for a SOAP audio-call service with five operations: play text, play an audio file,
 * play a VoiceXML document, query a message's status, and end a message. Static blocks run when
 * the class loads and build one immutable operation descriptor per operation, covering parameter
 * names and types, the result element and two fault types. The constructor binds the stub to a
 * service, engine, endpoint and connection, and registers the custom types used on the wire. Each
 * public method checks the endpoint, then gets a per-operation message context from the shared
 * messageContexts array; the context is built once, cached, and cloned on every call. The method
 * then invokes it, turns declared faults into typed exceptions and unwraps the first response
 * value.
 */
package com.ibm.soa.parlayx21.audio_call;

public class AudioCallBindingStub extends com.ibm.ws.webservices.engine.client.Stub implements com.ibm.soa.parlayx21.audio_call.AudioCall {
    // Lazily loaded Class objects, filled in through loadClass on first use
    static Class messageStatusClass;
    static Class enumSerializerFactoryClass;
    static Class enumDeserializerFactoryClass;
    static Class chargingInformationClass;
    static Class beanSerializerFactoryClass;
    static Class beanDeserializerFactoryClass;
    static Class policyExceptionClass;
    static Class serviceExceptionClass;
    static Class uriClass;
    static Class stringClass;

    /**
     * Slot for this operation in super.messageContexts. The five index fields run 0 to 4 and must
     * stay below the array length of 5 set in the constructor. Two operations sharing a slot would
     * reuse each other's cached context.
     */
    private int _playTextMessageIndex0 = 0;

    /**
     * Assigned exactly once in the following static block and read by _getplayTextMessageInvoke0
     * whenever that method builds the cached context for this operation.
     */
    private static final com.ibm.ws.webservices.engine.description.OperationDesc _playTextMessageOperation0;

    static {
        // The order of these descriptors must match the order of the Object[] built in
        // playTextMessage: address, text, language, charging. The engine pairs values with element
        // names by position, so reordering either side sends values under the wrong element.
        com.ibm.ws.webservices.engine.description.ParameterDesc[] _playTextMessageParams = new com.ibm.ws.webservices.engine.description.ParameterDesc[] {
            new com.ibm.ws.webservices.engine.description.ParameterDesc(
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/audio_call/v2_1/local",
                "address"), 
                (byte)1, 
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.w3.org/2001/XMLSchema",
                "anyURI"), 
                uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass, 
                false, 
                false, 
                false, 
                false, 
                true, 
                false),
            new com.ibm.ws.webservices.engine.description.ParameterDesc(
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/audio_call/v2_1/local",
                "text"), 
                (byte)1, 
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.w3.org/2001/XMLSchema",
                "string"), 
                stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, 
                false, 
                false, 
                false, 
                false, 
                true, 
                false),
            new com.ibm.ws.webservices.engine.description.ParameterDesc(
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/audio_call/v2_1/local",
                "language"), 
                (byte)1, 
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.w3.org/2001/XMLSchema",
                "string"), 
                stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, 
                false, 
                false, 
                false, 
                false, 
                true, 
                false),
            new com.ibm.ws.webservices.engine.description.ParameterDesc(
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/audio_call/v2_1/local",
                "charging"), 
                (byte)1, 
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1",
                "ChargingInformation"), 
                chargingInformationClass == null ? (chargingInformationClass = loadClass("com.ibm.soa.parlayx21.common.ChargingInformation")) : chargingInformationClass, 
                false, 
                false, 
                false, 
                true, 
                true, 
                false)        };
        // Describes the single element the response carries. playTextMessage reads it back as
        // element 0 of the response Vector and expects a String.
        com.ibm.ws.webservices.engine.description.ParameterDesc _playTextMessageReturnDesc = new com.ibm.ws.webservices.engine.description.ParameterDesc(
            com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
            "http://www.csapi.org/schema/parlayx/audio_call/v2_1/local",
            "result"), 
            (byte)2, 
            com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
            "http://www.w3.org/2001/XMLSchema",
            "string"), 
            stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, 
            true, 
            false, 
            false, 
            false, 
            true, 
            false);
        // Each entry links a fault element's qualified name to a Java exception class name. This
        // lets the engine hand back a PolicyException or ServiceException as the user exception
        // that playTextMessage rethrows. The same two entries are repeated for every operation in
        // this class.
        com.ibm.ws.webservices.engine.description.FaultDesc[] _playTextMessageFaults = new com.ibm.ws.webservices.engine.description.FaultDesc[] {
            new com.ibm.ws.webservices.engine.description.FaultDesc(
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1",
                "PolicyException"), 
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                "PolicyException"), 
                "com.ibm.soa.parlayx21.common.PolicyException", 
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1",
                "PolicyException"), 
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1",
                "PolicyException")),
            new com.ibm.ws.webservices.engine.description.FaultDesc(
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1",
                "ServiceException"), 
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                "ServiceException"), 
                "com.ibm.soa.parlayx21.common.ServiceException", 
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1",
                "ServiceException"), 
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1",
                "ServiceException"))        };
        // Combines the parameters, result and faults into one descriptor. The element name passed
        // here matches the operation name, which the wrapped style set below depends on.
        _playTextMessageOperation0 = new com.ibm.ws.webservices.engine.description.OperationDesc(
            "playTextMessage", 
            com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
            "http://www.csapi.org/schema/parlayx/audio_call/v2_1/local",
            "playTextMessage"), 
            _playTextMessageParams, 
            _playTextMessageReturnDesc, 
            _playTextMessageFaults, 
            "");
        // The WSDL-level options (target namespace, port type and request/response message names)
        // are attached only when the descriptor implements Configurable. Otherwise the block is
        // skipped and the descriptor keeps just what its constructor received.
        if ((_playTextMessageOperation0 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)) {
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_playTextMessageOperation0).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/audio_call/v2_1/service");
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_playTextMessageOperation0).setOption("portTypeQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/audio_call/v2_1/interface", "AudioCall"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_playTextMessageOperation0).setOption("outputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/audio_call/v2_1/interface", "AudioCall_playTextMessageResponse"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_playTextMessageOperation0).setOption("inputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/audio_call/v2_1/interface", "AudioCall_playTextMessageRequest"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_playTextMessageOperation0).setOption("buildNum", "o0444.10");
        }
        // Literal use with wrapped style means the request body is one element named after the
        // operation, with the parameters as its children. The return value is read the same way,
        // from inside the response wrapper.
        _playTextMessageOperation0.setUse(com.ibm.ws.webservices.engine.enum_.Use.LITERAL);
        _playTextMessageOperation0.setStyle(com.ibm.ws.webservices.engine.enum_.Style.WRAPPED);
    }

    /**
     * Slot 1 of super.messageContexts, used by _getplayAudioMessageInvoke1 to cache its context
     * template.
     */
    private int _playAudioMessageIndex1 = 1;

    /**
     * Built in the static block below and assigned only once because the field is final.
     */
    private static final com.ibm.ws.webservices.engine.description.OperationDesc _playAudioMessageOperation1;

    static {
        // Both address and audioUrl map to java.net.URI through the shared uriClass cache. The
        // first load fills the cache and later blocks reuse it. The order here matches the array
        // built in playAudioMessage: address, audioUrl, charging.
        com.ibm.ws.webservices.engine.description.ParameterDesc[] _playAudioMessageParams = new com.ibm.ws.webservices.engine.description.ParameterDesc[] {
            new com.ibm.ws.webservices.engine.description.ParameterDesc(
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/audio_call/v2_1/local",
                "address"), 
                (byte)1, 
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.w3.org/2001/XMLSchema",
                "anyURI"), 
                uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass, 
                false, 
                false, 
                false, 
                false, 
                true, 
                false),
            new com.ibm.ws.webservices.engine.description.ParameterDesc(
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/audio_call/v2_1/local",
                "audioUrl"), 
                (byte)1, 
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.w3.org/2001/XMLSchema",
                "anyURI"), 
                uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass, 
                false, 
                false, 
                false, 
                false, 
                true, 
                false),
            new com.ibm.ws.webservices.engine.description.ParameterDesc(
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/audio_call/v2_1/local",
                "charging"), 
                (byte)1, 
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1",
                "ChargingInformation"), 
                chargingInformationClass == null ? (chargingInformationClass = loadClass("com.ibm.soa.parlayx21.common.ChargingInformation")) : chargingInformationClass, 
                false, 
                false, 
                false, 
                true, 
                true, 
                false)        };
        // The result is a plain string, the same shape the two other play operations return.
        // playAudioMessage takes it from element 0 of the response.
        com.ibm.ws.webservices.engine.description.ParameterDesc _playAudioMessageReturnDesc = new com.ibm.ws.webservices.engine.description.ParameterDesc(
            com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
            "http://www.csapi.org/schema/parlayx/audio_call/v2_1/local",
            "result"), 
            (byte)2, 
            com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
            "http://www.w3.org/2001/XMLSchema",
            "string"), 
            stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, 
            true, 
            false, 
            false, 
            false, 
            true, 
            false);
        // Same two fault mappings as the other operations. Without an entry here, a
        // PolicyException or ServiceException from this operation would reach the caller only as a
        // generic fault.
        com.ibm.ws.webservices.engine.description.FaultDesc[] _playAudioMessageFaults = new com.ibm.ws.webservices.engine.description.FaultDesc[] {
            new com.ibm.ws.webservices.engine.description.FaultDesc(
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1",
                "PolicyException"), 
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                "PolicyException"), 
                "com.ibm.soa.parlayx21.common.PolicyException", 
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1",
                "PolicyException"), 
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1",
                "PolicyException")),
            new com.ibm.ws.webservices.engine.description.FaultDesc(
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1",
                "ServiceException"), 
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                "ServiceException"), 
                "com.ibm.soa.parlayx21.common.ServiceException", 
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1",
                "ServiceException"), 
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1",
                "ServiceException"))        };
        // Ties the operation name and element name to the three parameters, result and faults
        // declared above. The order of the descriptor arrays carries through to the wire.
        _playAudioMessageOperation1 = new com.ibm.ws.webservices.engine.description.OperationDesc(
            "playAudioMessage", 
            com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
            "http://www.csapi.org/schema/parlayx/audio_call/v2_1/local",
            "playAudioMessage"), 
            _playAudioMessageParams, 
            _playAudioMessageReturnDesc, 
            _playAudioMessageFaults, 
            "");
        // Options apply only if the descriptor is Configurable. The message names follow the
        // operation name with Request and Response suffixes.
        if ((_playAudioMessageOperation1 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)) {
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_playAudioMessageOperation1).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/audio_call/v2_1/service");
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_playAudioMessageOperation1).setOption("portTypeQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/audio_call/v2_1/interface", "AudioCall"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_playAudioMessageOperation1).setOption("outputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/audio_call/v2_1/interface", "AudioCall_playAudioMessageResponse"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_playAudioMessageOperation1).setOption("inputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/audio_call/v2_1/interface", "AudioCall_playAudioMessageRequest"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_playAudioMessageOperation1).setOption("buildNum", "o0444.10");
        }
        // Literal and wrapped, matching every other operation in this stub. The send_type_attr and
        // sendMultiRefs settings in the invoke helpers are consistent with this.
        _playAudioMessageOperation1.setUse(com.ibm.ws.webservices.engine.enum_.Use.LITERAL);
        _playAudioMessageOperation1.setStyle(com.ibm.ws.webservices.engine.enum_.Style.WRAPPED);
    }

    /**
     * Slot 2, read and filled by _getplayVoiceXmlMessageInvoke2.
     */
    private int _playVoiceXmlMessageIndex2 = 2;

    /**
     * Final static descriptor. The class cannot finish initializing unless the static block below
     * assigns it.
     */
    private static final com.ibm.ws.webservices.engine.description.OperationDesc _playVoiceXmlMessageOperation2;

    static {
        // voiceXmlUrl sits in the second position, so playVoiceXmlMessage must pass it second. The
        // charging entry differs from the two URI entries only in its fourth boolean flag.
        com.ibm.ws.webservices.engine.description.ParameterDesc[] _playVoiceXmlMessageParams = new com.ibm.ws.webservices.engine.description.ParameterDesc[] {
            new com.ibm.ws.webservices.engine.description.ParameterDesc(
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/audio_call/v2_1/local",
                "address"), 
                (byte)1, 
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.w3.org/2001/XMLSchema",
                "anyURI"), 
                uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass, 
                false, 
                false, 
                false, 
                false, 
                true, 
                false),
            new com.ibm.ws.webservices.engine.description.ParameterDesc(
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/audio_call/v2_1/local",
                "voiceXmlUrl"), 
                (byte)1, 
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.w3.org/2001/XMLSchema",
                "anyURI"), 
                uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass, 
                false, 
                false, 
                false, 
                false, 
                true, 
                false),
            new com.ibm.ws.webservices.engine.description.ParameterDesc(
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/audio_call/v2_1/local",
                "charging"), 
                (byte)1, 
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1",
                "ChargingInformation"), 
                chargingInformationClass == null ? (chargingInformationClass = loadClass("com.ibm.soa.parlayx21.common.ChargingInformation")) : chargingInformationClass, 
                false, 
                false, 
                false, 
                true, 
                true, 
                false)        };
        // String result, read back as element 0 of the response Vector by playVoiceXmlMessage.
        com.ibm.ws.webservices.engine.description.ParameterDesc _playVoiceXmlMessageReturnDesc = new com.ibm.ws.webservices.engine.description.ParameterDesc(
            com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
            "http://www.csapi.org/schema/parlayx/audio_call/v2_1/local",
            "result"), 
            (byte)2, 
            com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
            "http://www.w3.org/2001/XMLSchema",
            "string"), 
            stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, 
            true, 
            false, 
            false, 
            false, 
            true, 
            false);
        // Declares the same PolicyException and ServiceException faults. The class names given as
        // strings must match the exception types that playVoiceXmlMessage casts to.
        com.ibm.ws.webservices.engine.description.FaultDesc[] _playVoiceXmlMessageFaults = new com.ibm.ws.webservices.engine.description.FaultDesc[] {
            new com.ibm.ws.webservices.engine.description.FaultDesc(
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1",
                "PolicyException"), 
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                "PolicyException"), 
                "com.ibm.soa.parlayx21.common.PolicyException", 
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1",
                "PolicyException"), 
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1",
                "PolicyException")),
            new com.ibm.ws.webservices.engine.description.FaultDesc(
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1",
                "ServiceException"), 
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                "ServiceException"), 
                "com.ibm.soa.parlayx21.common.ServiceException", 
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1",
                "ServiceException"), 
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1",
                "ServiceException"))        };
        // Builds the descriptor for playVoiceXmlMessage from the parameter, result and fault
        // arrays above.
        _playVoiceXmlMessageOperation2 = new com.ibm.ws.webservices.engine.description.OperationDesc(
            "playVoiceXmlMessage", 
            com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
            "http://www.csapi.org/schema/parlayx/audio_call/v2_1/local",
            "playVoiceXmlMessage"), 
            _playVoiceXmlMessageParams, 
            _playVoiceXmlMessageReturnDesc, 
            _playVoiceXmlMessageFaults, 
            "");
        // Sets the namespace, port type and message-name options when the descriptor supports
        // them. Nothing is set if it does not.
        if ((_playVoiceXmlMessageOperation2 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)) {
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_playVoiceXmlMessageOperation2).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/audio_call/v2_1/service");
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_playVoiceXmlMessageOperation2).setOption("portTypeQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/audio_call/v2_1/interface", "AudioCall"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_playVoiceXmlMessageOperation2).setOption("outputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/audio_call/v2_1/interface", "AudioCall_playVoiceXmlMessageResponse"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_playVoiceXmlMessageOperation2).setOption("inputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/audio_call/v2_1/interface", "AudioCall_playVoiceXmlMessageRequest"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_playVoiceXmlMessageOperation2).setOption("buildNum", "o0444.10");
        }
        // The body is wrapped in one element named after the operation and encoded literally.
        _playVoiceXmlMessageOperation2.setUse(com.ibm.ws.webservices.engine.enum_.Use.LITERAL);
        _playVoiceXmlMessageOperation2.setStyle(com.ibm.ws.webservices.engine.enum_.Style.WRAPPED);
    }

    /**
     * Slot 3 of super.messageContexts, belonging to getMessageStatus.
     */
    private int _getMessageStatusIndex3 = 3;

    /**
     * Filled in the next static block and shared by every instance of the stub.
     */
    private static final com.ibm.ws.webservices.engine.description.OperationDesc _getMessageStatusOperation3;

    static {
        // A single string parameter, correlator, is the only input this operation takes.
        com.ibm.ws.webservices.engine.description.ParameterDesc[] _getMessageStatusParams = new com.ibm.ws.webservices.engine.description.ParameterDesc[] {
            new com.ibm.ws.webservices.engine.description.ParameterDesc(
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/audio_call/v2_1/local",
                "correlator"), 
                (byte)1, 
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.w3.org/2001/XMLSchema",
                "string"), 
                stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, 
                false, 
                false, 
                false, 
                false, 
                true, 
                false)        };
        // Unlike the play operations, the result here is MessageStatus. Deserializing it depends
        // on the enum serializer factories that initTypeMapping registers for that type. Without
        // that registration the value may arrive in another form and go through super.convert in
        // getMessageStatus.
        com.ibm.ws.webservices.engine.description.ParameterDesc _getMessageStatusReturnDesc = new com.ibm.ws.webservices.engine.description.ParameterDesc(
            com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
            "http://www.csapi.org/schema/parlayx/audio_call/v2_1/local",
            "result"), 
            (byte)2, 
            com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
            "http://www.csapi.org/schema/parlayx/audio_call/v2_1",
            "MessageStatus"), 
            messageStatusClass == null ? (messageStatusClass = loadClass("com.ibm.soa.parlayx21.audio_call.MessageStatus")) : messageStatusClass, 
            true, 
            false, 
            false, 
            false, 
            true, 
            false);
        // Same fault pair as the other operations. getMessageStatus rethrows these as typed
        // exceptions.
        com.ibm.ws.webservices.engine.description.FaultDesc[] _getMessageStatusFaults = new com.ibm.ws.webservices.engine.description.FaultDesc[] {
            new com.ibm.ws.webservices.engine.description.FaultDesc(
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1",
                "PolicyException"), 
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                "PolicyException"), 
                "com.ibm.soa.parlayx21.common.PolicyException", 
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1",
                "PolicyException"), 
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1",
                "PolicyException")),
            new com.ibm.ws.webservices.engine.description.FaultDesc(
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1",
                "ServiceException"), 
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                "ServiceException"), 
                "com.ibm.soa.parlayx21.common.ServiceException", 
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1",
                "ServiceException"), 
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1",
                "ServiceException"))        };
        // Descriptor for getMessageStatus: one parameter, MessageStatus result, two faults.
        _getMessageStatusOperation3 = new com.ibm.ws.webservices.engine.description.OperationDesc(
            "getMessageStatus", 
            com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
            "http://www.csapi.org/schema/parlayx/audio_call/v2_1/local",
            "getMessageStatus"), 
            _getMessageStatusParams, 
            _getMessageStatusReturnDesc, 
            _getMessageStatusFaults, 
            "");
        // Each message name is the port type name, an underscore, and the operation name with a
        // Request or Response suffix.
        if ((_getMessageStatusOperation3 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)) {
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_getMessageStatusOperation3).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/audio_call/v2_1/service");
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_getMessageStatusOperation3).setOption("portTypeQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/audio_call/v2_1/interface", "AudioCall"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_getMessageStatusOperation3).setOption("outputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/audio_call/v2_1/interface", "AudioCall_getMessageStatusResponse"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_getMessageStatusOperation3).setOption("inputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/audio_call/v2_1/interface", "AudioCall_getMessageStatusRequest"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_getMessageStatusOperation3).setOption("buildNum", "o0444.10");
        }
        // Literal and wrapped like the rest, so correlator travels as a child of the
        // getMessageStatus element.
        _getMessageStatusOperation3.setUse(com.ibm.ws.webservices.engine.enum_.Use.LITERAL);
        _getMessageStatusOperation3.setStyle(com.ibm.ws.webservices.engine.enum_.Style.WRAPPED);
    }

    /**
     * Slot 4, the last valid index of the five-element messageContexts array.
     */
    private int _endMessageIndex4 = 4;

    /**
     * Final static descriptor for endMessage, assigned once in the block below.
     */
    private static final com.ibm.ws.webservices.engine.description.OperationDesc _endMessageOperation4;

    static {
        // Same single correlator parameter as getMessageStatus.
        com.ibm.ws.webservices.engine.description.ParameterDesc[] _endMessageParams = new com.ibm.ws.webservices.engine.description.ParameterDesc[] {
            new com.ibm.ws.webservices.engine.description.ParameterDesc(
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/audio_call/v2_1/local",
                "correlator"), 
                (byte)1, 
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.w3.org/2001/XMLSchema",
                "string"), 
                stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, 
                false, 
                false, 
                false, 
                false, 
                true, 
                false)        };
        // endMessage also returns a MessageStatus, read back through the same enum type mapping.
        com.ibm.ws.webservices.engine.description.ParameterDesc _endMessageReturnDesc = new com.ibm.ws.webservices.engine.description.ParameterDesc(
            com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
            "http://www.csapi.org/schema/parlayx/audio_call/v2_1/local",
            "result"), 
            (byte)2, 
            com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
            "http://www.csapi.org/schema/parlayx/audio_call/v2_1",
            "MessageStatus"), 
            messageStatusClass == null ? (messageStatusClass = loadClass("com.ibm.soa.parlayx21.audio_call.MessageStatus")) : messageStatusClass, 
            true, 
            false, 
            false, 
            false, 
            true, 
            false);
        // Fault mappings used when endMessage unwraps a fault into a typed exception.
        com.ibm.ws.webservices.engine.description.FaultDesc[] _endMessageFaults = new com.ibm.ws.webservices.engine.description.FaultDesc[] {
            new com.ibm.ws.webservices.engine.description.FaultDesc(
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1",
                "PolicyException"), 
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                "PolicyException"), 
                "com.ibm.soa.parlayx21.common.PolicyException", 
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1",
                "PolicyException"), 
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1",
                "PolicyException")),
            new com.ibm.ws.webservices.engine.description.FaultDesc(
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1",
                "ServiceException"), 
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                "ServiceException"), 
                "com.ibm.soa.parlayx21.common.ServiceException", 
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1",
                "ServiceException"), 
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1",
                "ServiceException"))        };
        // Descriptor for endMessage, built from the parameter, result and fault arrays above.
        _endMessageOperation4 = new com.ibm.ws.webservices.engine.description.OperationDesc(
            "endMessage", 
            com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
            "http://www.csapi.org/schema/parlayx/audio_call/v2_1/local",
            "endMessage"), 
            _endMessageParams, 
            _endMessageReturnDesc, 
            _endMessageFaults, 
            "");
        // Options are attached only to Configurable descriptors, with message names derived from
        // endMessage.
        if ((_endMessageOperation4 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)) {
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_endMessageOperation4).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/audio_call/v2_1/service");
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_endMessageOperation4).setOption("portTypeQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/audio_call/v2_1/interface", "AudioCall"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_endMessageOperation4).setOption("outputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/audio_call/v2_1/interface", "AudioCall_endMessageResponse"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_endMessageOperation4).setOption("inputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/audio_call/v2_1/interface", "AudioCall_endMessageRequest"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_endMessageOperation4).setOption("buildNum", "o0444.10");
        }
        // Completes the fifth and last descriptor. After this block every static final operation
        // field has been assigned.
        _endMessageOperation4.setUse(com.ibm.ws.webservices.engine.enum_.Use.LITERAL);
        _endMessageOperation4.setStyle(com.ibm.ws.webservices.engine.enum_.Style.WRAPPED);
    }

    /**
     * The setup order matters: service, then engine, then type mappings, then endpoint and
     * connection, then the context cache. The invoke helpers later read super.engine,
     * super.connection and super.messageContexts, so all of them must be set before any public
     * operation is called.
     */
    public AudioCallBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws com.ibm.ws.webservices.engine.WebServicesFault {
        // A null service is allowed; the stub then creates its own engine Service, so callers can
        // pass just an endpoint URL.
        if (service == null) {
            super.service = new com.ibm.ws.webservices.engine.client.Service();
        } else {
            super.service = service;
        }
        // The cast requires the service, whether passed in or created, to be the engine's own
        // Service class. Any other javax.xml.rpc.Service implementation fails here with a
        // ClassCastException.
        super.engine = ((com.ibm.ws.webservices.engine.client.Service) super.service).getEngine();
        // Registers the MessageStatus, ChargingInformation and exception types before any call can
        // be made, so the first request already uses them.
        initTypeMapping();
        // Every public operation checks this field and throws NoEndPointException when it is null.
        // Passing a null URL therefore gives a stub whose calls all fail that way.
        super.cachedEndpoint = endpointURL;
        // This connection is passed to every Invoke the helpers create, so all operations of one
        // stub share it.
        super.connection = ((com.ibm.ws.webservices.engine.client.Service) super.service).getConnection(endpointURL);
        // One slot per operation index 0 to 4, each filled lazily by its invoke helper. Adding a
        // sixth operation would need both a new index and a larger array.
        super.messageContexts = new com.ibm.ws.webservices.engine.MessageContext[5];
    }

    /**
     * Registers a Java class, an XML type name and a serializer/deserializer factory pair for each
     * of four types. MessageStatus is handled as an enumeration; ChargingInformation and the two
     * exceptions are handled as beans. The same local variables are reassigned for each type in
     * turn.
     */
    private void initTypeMapping() {
        // All four registrations below go into the mapping this call returns.
        javax.xml.rpc.encoding.TypeMapping tm = super.getTypeMapping("");
        Class javaType  = null;
        javax.xml.namespace.QName xmlType = null;
        javax.xml.namespace.QName compQName = null;
        javax.xml.namespace.QName compTypeQName = null;
        com.ibm.ws.webservices.engine.encoding.SerializerFactory sf = null;
        com.ibm.ws.webservices.engine.encoding.DeserializerFactory df = null;
        // MessageStatus is the result type of getMessageStatus and endMessage, so it must be
        // registered for those results to deserialize into the Java type.
        javaType = messageStatusClass == null ? (messageStatusClass = loadClass("com.ibm.soa.parlayx21.audio_call.MessageStatus")) : messageStatusClass;
        xmlType = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/audio_call/v2_1","MessageStatus");
        // The string component type tells the enum factories that MessageStatus values are written
        // as XML strings.
        compTypeQName = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string");
        // The enum factory variant takes an extra null argument and the component type, unlike the
        // three-argument bean variant used for the other types.
        sf = com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory(
            enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass, 
            javaType, 
            xmlType, 
            null, 
            compTypeQName);
        df  = com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(
            enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass, 
            javaType, 
            xmlType, 
            null, 
            compTypeQName);
        // A pair is registered only if at least one factory was created. If both came back null,
        // the type is left out of the mapping without any error.
        if (sf != null || df != null) {
            tm.register(javaType,xmlType,sf,df);
        }
        // ChargingInformation is the last parameter of the three play operations and is serialized
        // as a bean.
        javaType = chargingInformationClass == null ? (chargingInformationClass = loadClass("com.ibm.soa.parlayx21.common.ChargingInformation")) : chargingInformationClass;
        xmlType = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ChargingInformation");
        sf = com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory(
            beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, 
            javaType, 
            xmlType);
        // The deserializer side is registered too, although ChargingInformation appears here only
        // as a request parameter.
        df  = com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(
            beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, 
            javaType, 
            xmlType);
        if (sf != null || df != null) {
            tm.register(javaType,xmlType,sf,df);
        }
        // Registering PolicyException as a bean lets the engine build the exception object from
        // fault detail. That object is what wsf.getUserException returns in each operation.
        javaType = policyExceptionClass == null ? (policyExceptionClass = loadClass("com.ibm.soa.parlayx21.common.PolicyException")) : policyExceptionClass;
        xmlType = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException");
        sf = com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory(
            beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, 
            javaType, 
            xmlType);
        df  = com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(
            beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, 
            javaType, 
            xmlType);
        if (sf != null || df != null) {
            tm.register(javaType,xmlType,sf,df);
        }
        // Same bean registration for ServiceException, the second declared fault of every
        // operation.
        javaType = serviceExceptionClass == null ? (serviceExceptionClass = loadClass("com.ibm.soa.parlayx21.common.ServiceException")) : serviceExceptionClass;
        xmlType = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException");
        sf = com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory(
            beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, 
            javaType, 
            xmlType);
        df  = com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(
            beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, 
            javaType, 
            xmlType);
        // Last registration; both factories are reused from the cached bean factory classes loaded
        // for ChargingInformation.
        if (sf != null || df != null) {
            tm.register(javaType,xmlType,sf,df);
        }
    }

    /**
     * Returns a ready-to-run Invoke for playTextMessage. The first call builds and caches a
     * template context in slot 0. Every call, including the first, works on a clone of that
     * template. The method is synchronized so two threads cannot both build the template or clone
     * it while it is being filled. The lock does not cover the network call, which runs later in
     * Invoke.invoke.
     */
    private synchronized com.ibm.ws.webservices.engine.client.Stub.Invoke _getplayTextMessageInvoke0(java.lang.Object[] parameters) throws com.ibm.ws.webservices.engine.WebServicesFault {
        com.ibm.ws.webservices.engine.MessageContext mc = super.messageContexts[_playTextMessageIndex0];
        // Only the first call for this slot takes this branch; later calls skip straight to the
        // clone.
        if (mc == null) {
            mc = new com.ibm.ws.webservices.engine.MessageContext(super.engine);
            mc.setOperation(_playTextMessageOperation0);
            // SOAPAction is enabled with an empty action URI, and the encoding style is empty to
            // match literal use.
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            // No xsi:type attributes and no multi-reference encoding, both matching the literal,
            // wrapped descriptor.
            mc.setProperty("send_type_attr", java.lang.Boolean.FALSE);
            mc.setProperty("sendMultiRefs", java.lang.Boolean.FALSE);
            // primeMessageContext runs before caching, so it runs once per operation per stub
            // rather than once per call.
            super.primeMessageContext(mc);
            // Stored only after all settings are applied, so later callers never see a
            // half-configured template.
            super.messageContexts[_playTextMessageIndex0] = mc;
        }
        try {
            // Each call's settings and results go into the clone, while the cached template in
            // messageContexts stays as built above.
            mc = (com.ibm.ws.webservices.engine.MessageContext) mc.clone();
        } catch (java.lang.CloneNotSupportedException cnse) {
            // Converts the checked clone exception into the WebServicesFault this method declares.
            throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault(cnse);
        }
        // Binds this stub, the shared connection, the cloned context and the caller's argument
        // array into one call object. The caller runs it with invoke().
        return new com.ibm.ws.webservices.engine.client.Stub.Invoke(this,this.connection,mc,parameters);
    }

    /**
     * Sends a playTextMessage request and returns the string result element. The call fails before
     * any network activity if no endpoint was set. Declared service faults reach the caller as
     * PolicyException or ServiceException; other faults are rethrown as they are.
     */
    public java.lang.String playTextMessage(java.net.URI address, java.lang.String text, java.lang.String language, com.ibm.soa.parlayx21.common.ChargingInformation charging) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException {
        // The endpoint was fixed by the constructor. A null endpoint is reported here rather than
        // when the connection is used.
        if (super.cachedEndpoint == null) {
            throw new com.ibm.ws.webservices.engine.NoEndPointException();
        }
        java.util.Vector _resp = null;
        try {
            // The argument order must match the parameter descriptors built in the first static
            // block: address, text, language, charging.
            _resp = _getplayTextMessageInvoke0(new java.lang.Object[] {
            address, 
            text, 
            language, 
            charging}
            ).invoke();
        } catch (com.ibm.ws.webservices.engine.WebServicesFault wsf) {
            // When the fault carried a registered fault type, the engine supplies it as a user
            // exception. Otherwise e is null and the fault passes through unchanged.
            java.lang.Exception e = wsf.getUserException();
            if (e != null) {
                // PolicyException is checked before ServiceException; an exception matching
                // neither falls through to the rethrow below.
                if (e instanceof com.ibm.soa.parlayx21.common.PolicyException) {
                    throw (com.ibm.soa.parlayx21.common.PolicyException) e;
                }
                if (e instanceof com.ibm.soa.parlayx21.common.ServiceException) {
                    throw (com.ibm.soa.parlayx21.common.ServiceException) e;
                }
            }
            // Reached for transport errors, unmapped faults, or user exceptions of other types.
            throw wsf;
        }
        try {
            // The wrapped response yields one ParamValue per returned part, and this operation's
            // single result is at index 0.
            return (java.lang.String) ((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue) _resp.get(0)).getValue();
        } catch(java.lang.Exception _exception) {
            // If the direct cast fails, for example because the engine produced a different Java
            // type, super.convert coerces the value to String. Any exception triggers this path.
            // If the Vector is empty, the retried get(0) throws its index error from inside the
            // catch block.
            return (java.lang.String) super.convert(((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue) _resp.get(0)).getValue(), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        }
    }

    /**
     * Same pattern as the playTextMessage helper but for slot 1: build and cache the template once
     * under the lock, then hand out a clone wrapped in an Invoke.
     */
    private synchronized com.ibm.ws.webservices.engine.client.Stub.Invoke _getplayAudioMessageInvoke1(java.lang.Object[] parameters) throws com.ibm.ws.webservices.engine.WebServicesFault {
        com.ibm.ws.webservices.engine.MessageContext mc = super.messageContexts[_playAudioMessageIndex1];
        // First use of slot 1 on this stub instance creates and configures the context here.
        if (mc == null) {
            mc = new com.ibm.ws.webservices.engine.MessageContext(super.engine);
            // Ties the context to the playAudioMessage descriptor so the engine knows the wrapper
            // element, parameters and faults.
            mc.setOperation(_playAudioMessageOperation1);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", java.lang.Boolean.FALSE);
            mc.setProperty("sendMultiRefs", java.lang.Boolean.FALSE);
            // Applies the base stub's settings once before the template is cached.
            super.primeMessageContext(mc);
            super.messageContexts[_playAudioMessageIndex1] = mc;
        }
        try {
            // The clone is what this call uses; the cached template stays as built.
            mc = (com.ibm.ws.webservices.engine.MessageContext) mc.clone();
        } catch (java.lang.CloneNotSupportedException cnse) {
            throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault(cnse);
        }
        // The Invoke shares the stub's connection with all other operations.
        return new com.ibm.ws.webservices.engine.client.Stub.Invoke(this,this.connection,mc,parameters);
    }

    /**
     * Plays the audio found at audioUrl to address and returns the string result. Faults are
     * handled the same way as in playTextMessage.
     */
    public java.lang.String playAudioMessage(java.net.URI address, java.net.URI audioUrl, com.ibm.soa.parlayx21.common.ChargingInformation charging) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException {
        // No endpoint means no call; NoEndPointException is thrown before the context is built.
        if (super.cachedEndpoint == null) {
            throw new com.ibm.ws.webservices.engine.NoEndPointException();
        }
        java.util.Vector _resp = null;
        try {
            // Three arguments in descriptor order: address, audioUrl, charging.
            _resp = _getplayAudioMessageInvoke1(new java.lang.Object[] {
            address, 
            audioUrl, 
            charging}
            ).invoke();
        } catch (com.ibm.ws.webservices.engine.WebServicesFault wsf) {
            // Unwraps a declared fault type from the engine fault, if one was present.
            java.lang.Exception e = wsf.getUserException();
            if (e != null) {
                if (e instanceof com.ibm.soa.parlayx21.common.PolicyException) {
                    throw (com.ibm.soa.parlayx21.common.PolicyException) e;
                }
                if (e instanceof com.ibm.soa.parlayx21.common.ServiceException) {
                    throw (com.ibm.soa.parlayx21.common.ServiceException) e;
                }
            }
            // Anything not mapped to the two declared exceptions is rethrown as the original
            // fault.
            throw wsf;
        }
        try {
            // The result is read from the first ParamValue and cast to String.
            return (java.lang.String) ((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue) _resp.get(0)).getValue();
        } catch(java.lang.Exception _exception) {
            // Fallback conversion when the direct cast throws, using the cached String class
            // object.
            return (java.lang.String) super.convert(((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue) _resp.get(0)).getValue(), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        }
    }

    /**
     * Slot 2 helper for playVoiceXmlMessage. It is synchronized for the same reason as the other
     * helpers: the cached template is created and cloned under the stub's lock.
     */
    private synchronized com.ibm.ws.webservices.engine.client.Stub.Invoke _getplayVoiceXmlMessageInvoke2(java.lang.Object[] parameters) throws com.ibm.ws.webservices.engine.WebServicesFault {
        com.ibm.ws.webservices.engine.MessageContext mc = super.messageContexts[_playVoiceXmlMessageIndex2];
        // Builds the template only when slot 2 is still empty.
        if (mc == null) {
            mc = new com.ibm.ws.webservices.engine.MessageContext(super.engine);
            // Uses the VoiceXML operation descriptor; the remaining settings are identical to the
            // other operations.
            mc.setOperation(_playVoiceXmlMessageOperation2);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", java.lang.Boolean.FALSE);
            mc.setProperty("sendMultiRefs", java.lang.Boolean.FALSE);
            // Priming happens once, before the template is stored in slot 2.
            super.primeMessageContext(mc);
            super.messageContexts[_playVoiceXmlMessageIndex2] = mc;
        }
        try {
            // Works on a clone so each invocation has its own context object.
            mc = (com.ibm.ws.webservices.engine.MessageContext) mc.clone();
        } catch (java.lang.CloneNotSupportedException cnse) {
            throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault(cnse);
        }
        // The returned Invoke is run by playVoiceXmlMessage after the lock is released.
        return new com.ibm.ws.webservices.engine.client.Stub.Invoke(this,this.connection,mc,parameters);
    }

    /**
     * Sends the VoiceXML document reference with the target address and charging data, and returns
     * the string result.
     */
    public java.lang.String playVoiceXmlMessage(java.net.URI address, java.net.URI voiceXmlUrl, com.ibm.soa.parlayx21.common.ChargingInformation charging) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException {
        // Guards against a stub built with a null endpoint URL.
        if (super.cachedEndpoint == null) {
            throw new com.ibm.ws.webservices.engine.NoEndPointException();
        }
        java.util.Vector _resp = null;
        try {
            // The positions of address, voiceXmlUrl and charging must match the parameter
            // descriptors from the third static block.
            _resp = _getplayVoiceXmlMessageInvoke2(new java.lang.Object[] {
            address, 
            voiceXmlUrl, 
            charging}
            ).invoke();
        } catch (com.ibm.ws.webservices.engine.WebServicesFault wsf) {
            // A null user exception means the fault did not match a registered fault type.
            java.lang.Exception e = wsf.getUserException();
            if (e != null) {
                if (e instanceof com.ibm.soa.parlayx21.common.PolicyException) {
                    throw (com.ibm.soa.parlayx21.common.PolicyException) e;
                }
                if (e instanceof com.ibm.soa.parlayx21.common.ServiceException) {
                    throw (com.ibm.soa.parlayx21.common.ServiceException) e;
                }
            }
            // Transport and unmapped faults propagate unchanged.
            throw wsf;
        }
        try {
            // A one-part result is read at index 0.
            return (java.lang.String) ((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue) _resp.get(0)).getValue();
        } catch(java.lang.Exception _exception) {
            // Coerces the value to String when the direct cast fails.
            return (java.lang.String) super.convert(((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue) _resp.get(0)).getValue(), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        }
    }

    /**
     * Slot 3 helper for getMessageStatus, with the same cache-then-clone steps as the other four
     * helpers.
     */
    private synchronized com.ibm.ws.webservices.engine.client.Stub.Invoke _getgetMessageStatusInvoke3(java.lang.Object[] parameters) throws com.ibm.ws.webservices.engine.WebServicesFault {
        com.ibm.ws.webservices.engine.MessageContext mc = super.messageContexts[_getMessageStatusIndex3];
        // Lazily creates the status-query template on the first call.
        if (mc == null) {
            mc = new com.ibm.ws.webservices.engine.MessageContext(super.engine);
            // Points the context at the getMessageStatus descriptor, whose result type is
            // MessageStatus.
            mc.setOperation(_getMessageStatusOperation3);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", java.lang.Boolean.FALSE);
            mc.setProperty("sendMultiRefs", java.lang.Boolean.FALSE);
            // Base-stub priming, done once for this slot.
            super.primeMessageContext(mc);
            super.messageContexts[_getMessageStatusIndex3] = mc;
        }
        try {
            // The clone keeps this call's state off the cached template.
            mc = (com.ibm.ws.webservices.engine.MessageContext) mc.clone();
        } catch (java.lang.CloneNotSupportedException cnse) {
            throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault(cnse);
        }
        // The call itself happens in getMessageStatus, outside this synchronized method.
        return new com.ibm.ws.webservices.engine.client.Stub.Invoke(this,this.connection,mc,parameters);
    }

    /**
     * Asks for the status of the message identified by correlator and returns it as a
     * MessageStatus. The same endpoint check and fault unwrapping apply as in the play methods.
     */
    public com.ibm.soa.parlayx21.audio_call.MessageStatus getMessageStatus(java.lang.String correlator) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException {
        // Fails fast when no endpoint URL was supplied.
        if (super.cachedEndpoint == null) {
            throw new com.ibm.ws.webservices.engine.NoEndPointException();
        }
        java.util.Vector _resp = null;
        try {
            // The only argument is the correlator string.
            _resp = _getgetMessageStatusInvoke3(new java.lang.Object[] {
            correlator}
            ).invoke();
        } catch (com.ibm.ws.webservices.engine.WebServicesFault wsf) {
            // Declared faults are rethrown by type; everything else goes out as the original
            // fault.
            java.lang.Exception e = wsf.getUserException();
            if (e != null) {
                if (e instanceof com.ibm.soa.parlayx21.common.PolicyException) {
                    throw (com.ibm.soa.parlayx21.common.PolicyException) e;
                }
                if (e instanceof com.ibm.soa.parlayx21.common.ServiceException) {
                    throw (com.ibm.soa.parlayx21.common.ServiceException) e;
                }
            }
            // Rethrows the fault as received when it is not one of the two declared types.
            throw wsf;
        }
        try {
            // With the enum mapping registered, the value normally arrives already as a
            // MessageStatus.
            return (com.ibm.soa.parlayx21.audio_call.MessageStatus) ((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue) _resp.get(0)).getValue();
        } catch(java.lang.Exception _exception) {
            // If the value came back in another form, super.convert turns it into MessageStatus
            // using the cached class object.
            return (com.ibm.soa.parlayx21.audio_call.MessageStatus) super.convert(((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue) _resp.get(0)).getValue(), messageStatusClass == null ? (messageStatusClass = loadClass("com.ibm.soa.parlayx21.audio_call.MessageStatus")) : messageStatusClass);
        }
    }

    /**
     * Slot 4 helper for endMessage, the last of the five cached contexts.
     */
    private synchronized com.ibm.ws.webservices.engine.client.Stub.Invoke _getendMessageInvoke4(java.lang.Object[] parameters) throws com.ibm.ws.webservices.engine.WebServicesFault {
        com.ibm.ws.webservices.engine.MessageContext mc = super.messageContexts[_endMessageIndex4];
        // Creates and configures the endMessage template the first time it is needed.
        if (mc == null) {
            mc = new com.ibm.ws.webservices.engine.MessageContext(super.engine);
            // Binds the endMessage descriptor; the other context settings match the rest of the
            // stub.
            mc.setOperation(_endMessageOperation4);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", java.lang.Boolean.FALSE);
            mc.setProperty("sendMultiRefs", java.lang.Boolean.FALSE);
            // Priming runs once, before the context is stored in slot 4.
            super.primeMessageContext(mc);
            super.messageContexts[_endMessageIndex4] = mc;
        }
        try {
            // Cloned per call, like every other operation.
            mc = (com.ibm.ws.webservices.engine.MessageContext) mc.clone();
        } catch (java.lang.CloneNotSupportedException cnse) {
            throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault(cnse);
        }
        // Wraps the cloned context and the single correlator argument for invocation.
        return new com.ibm.ws.webservices.engine.client.Stub.Invoke(this,this.connection,mc,parameters);
    }

    /**
     * Ends the message identified by correlator and returns the MessageStatus the service reports.
     * Fault handling is the same as getMessageStatus.
     */
    public com.ibm.soa.parlayx21.audio_call.MessageStatus endMessage(java.lang.String correlator) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException {
        // Null endpoint check shared by every operation of this stub.
        if (super.cachedEndpoint == null) {
            throw new com.ibm.ws.webservices.engine.NoEndPointException();
        }
        java.util.Vector _resp = null;
        try {
            // Only one argument, matching the single correlator parameter descriptor.
            _resp = _getendMessageInvoke4(new java.lang.Object[] {
            correlator}
            ).invoke();
        } catch (com.ibm.ws.webservices.engine.WebServicesFault wsf) {
            // Extracts a declared exception from the fault, if the engine deserialized one.
            java.lang.Exception e = wsf.getUserException();
            if (e != null) {
                if (e instanceof com.ibm.soa.parlayx21.common.PolicyException) {
                    throw (com.ibm.soa.parlayx21.common.PolicyException) e;
                }
                if (e instanceof com.ibm.soa.parlayx21.common.ServiceException) {
                    throw (com.ibm.soa.parlayx21.common.ServiceException) e;
                }
            }
            // Unmapped faults are rethrown unchanged.
            throw wsf;
        }
        try {
            // Direct cast of the first result value to MessageStatus.
            return (com.ibm.soa.parlayx21.audio_call.MessageStatus) ((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue) _resp.get(0)).getValue();
        } catch(java.lang.Exception _exception) {
            // Conversion fallback when the direct cast throws, like the one in getMessageStatus.
            return (com.ibm.soa.parlayx21.audio_call.MessageStatus) super.convert(((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue) _resp.get(0)).getValue(), messageStatusClass == null ? (messageStatusClass = loadClass("com.ibm.soa.parlayx21.audio_call.MessageStatus")) : messageStatusClass);
        }
    }

    /**
     * Resolves a class by name for the lazy Class fields. A missing class becomes
     * NoClassDefFoundError. Because that is an Error, it can be thrown from the static blocks and
     * initTypeMapping without a throws clause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
