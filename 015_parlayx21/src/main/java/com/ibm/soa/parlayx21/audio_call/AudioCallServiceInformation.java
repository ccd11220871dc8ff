/*
 * Builds, once per class load, a fixed catalogue describing the five AudioCall web-service
 * operations and the Java classes bound to four complex XML schema types, then answers lookups
 * into it through the ServiceInformation methods. The static initializer fills
 * operationDescriptions first, nesting port name to operation name to a one-element list of
 * OperationDesc. It then fills typeMappings from schema QName to Class. Each map is built as a
 * plain HashMap and then replaced by an unmodifiable view, and no shown code writes to either map
 * after class initialization. Class objects are resolved by name through class$ and cached in
 * static fields, which every descriptor and mapping reads through the same
 * check-for-null-then-assign expression.
 */
package com.ibm.soa.parlayx21.audio_call;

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
 * Multi-protocol service information class.
 * <p/>
 *
 * Represents type mapping and operation descriptions for the AudioCall port.
 */
public class AudioCallServiceInformation implements ServiceInformation {
  /**
   * This map holds the operation descriptions for each port, keyed by operation name
   */
  private static Map operationDescriptions;

  /**
   * This map holds the Java classes for the complex types in the WSDL.
   */
  private static Map typeMappings;
  
  /**
   * Caches Class objects looked up by fully qualified name; each starts null and is filled by the
   * first ternary expression that reads it, which calls class$ only while the field is still null,
   * so later reads reuse the cached Class. This one is shared by every xsd:string parameter and
   * result.
   */
  static Class class$java$lang$String;
  /**
   * Read both for the result of endMessage and getMessageStatus and for the MessageStatus entry in
   * typeMappings, so all of them get the same Class object.
   */
  static Class class$com$ibm$soa$parlayx21$audio_call$MessageStatus;
  /**
   * Shared by every xsd:anyURI input: the address parameter of three operations plus audioUrl and
   * voiceXmlUrl.
   */
  static Class class$java$net$URI;
  /**
   * Bound to each charging parameter and to the ChargingInformation schema type in typeMappings.
   */
  static Class class$com$ibm$soa$parlayx21$common$ChargingInformation;
  /**
   * Read only by initTypeMappings; the fault descriptors name this exception by a string instead
   * of through this field.
   */
  static Class class$com$ibm$soa$parlayx21$common$ServiceException;
  static Class class$com$ibm$soa$parlayx21$common$PolicyException;

  static {
    // Runs once when the class is initialized; the two initializers fill separate maps and share
    // only the class-caching fields, so their order does not change either result.
    initOperationDescriptions();
    // If class$ fails here or in the call above, the NoClassDefFoundError escapes class
    // initialization and the class cannot be used, so every class named in these tables must be
    // loadable.
    initTypeMappings();
  }

  /**
   * Initializes the OperationDescriptions for the AudioCall port.
   */
  private static void initOperationDescriptions() {
      // Starts as a mutable HashMap so the port entry can be added; the method replaces it with a
      // read-only view at its end.
      operationDescriptions = new HashMap();

      // Per-port table from operation name to a List of OperationDesc; only the AudioCall port is
      // built, and its table gets five keys, each holding a single-element list.
      Map targetPort = new HashMap();
      // Reassigned to a fresh ArrayList in each block below; reusing one list would make every
      // operation name point to the same list holding all five descriptors.
      List targetPortoperations;
      // Declared outside the inner braces so the finished descriptor is still in scope when it is
      // added to the list after that block closes.
      OperationDesc operation_endMessage = null;
      {
          // Putting the list into the map before filling it works because the map keeps the
          // reference, so the add at the end of the block shows through targetPort.
          targetPortoperations = new ArrayList();
          // The key repeats the operation name passed to OperationDesc; the two-argument lookup
          // finds descriptors only by this key, so both strings must be changed together.
          targetPort.put("endMessage", targetPortoperations);
          {
              // Single input, correlator, typed xsd:string and bound to String. Input parameters
              // in this class all use the byte value 1 and every result uses 2, so new parameters
              // should keep the same split.
              ParameterDesc[] params = new ParameterDesc[]{
                      new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/audio_call/v2_1/local", "correlator"),
                                        (byte) 1,
                                        QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"),
                                        class$java$lang$String ==
                                          null ? (class$java$lang$String =
                      class$("java.lang.String")) : class$java$lang$String, false, false, false, false, true,
                      false)
              };
              // The result element is named result and has the schema type MessageStatus. Unlike
              // the inputs, its first boolean flag is true, and every operation's result repeats
              // this pattern.
              ParameterDesc returnParam = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/audio_call/v2_1/local", "result"),
                                                              (byte) 2,
                                                              QNameTable.createQName("http://www.csapi.org/schema/parlayx/audio_call/v2_1", "MessageStatus"),
                                                              class$com$ibm$soa$parlayx21$audio_call$MessageStatus ==
                                                                null ? (class$com$ibm$soa$parlayx21$audio_call$MessageStatus =
                      class$("com.ibm.soa.parlayx21.audio_call.MessageStatus")) : class$com$ibm$soa$parlayx21$audio_call$MessageStatus, true, false,
                      false, false, true, false);
              // The same two faults, PolicyException then ServiceException, are declared for all
              // five operations; each gives its exception class as a string, which is why the
              // exception-caching fields are not read here.
              FaultDesc[] faults = new FaultDesc[]{
                      new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                                        QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"),
                                        "com.ibm.soa.parlayx21.common.PolicyException",
                                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")),
                      new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                                    QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"),
                                    "com.ibm.soa.parlayx21.common.ServiceException",
                                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))
              };
              // Combines the operation name, the wrapper element QName in the local schema
              // namespace, the parameter array, the result and the faults; the last argument is
              // null for every operation.
              operation_endMessage = new OperationDesc(
                "endMessage",
                QNameTable.createQName("http://www.csapi.org/schema/parlayx/audio_call/v2_1/local", "endMessage"),
                params,
                returnParam,
                faults,
                null);
              // Extra WSDL metadata is attached only when the OperationDesc instance implements
              // Configurable; otherwise these options are skipped without error and the descriptor
              // carries only its constructor data.
              if(operation_endMessage instanceof Configurable)
              {
                ((Configurable)operation_endMessage).setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/audio_call/v2_1/service");
                ((Configurable)operation_endMessage).setOption("portTypeQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/audio_call/v2_1/interface", "AudioCall"));
                ((Configurable)operation_endMessage).setOption("outputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/audio_call/v2_1/interface", "AudioCall_endMessageResponse"));
                ((Configurable)operation_endMessage).setOption("inputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/audio_call/v2_1/interface","AudioCall_endMessageRequest"));
                ((Configurable)operation_endMessage).setOption("buildNum","o0444.10");               
              }
              // Sets wrapped style, in which the inputs travel inside the single element named
              // after the operation in the local namespace; it is set after the options, as in
              // every block.
              operation_endMessage.setStyle(Style.WRAPPED);
          }
          // Stores the finished descriptor in the list already registered under endMessage.
          targetPortoperations.add(operation_endMessage);
      }
      // Same shape as endMessage: the same correlator input, MessageStatus result and fault pair;
      // only the operation name, wrapper element and message QNames differ.
      OperationDesc operation_getMessageStatus = null;
      {
          targetPortoperations = new ArrayList();
          targetPort.put("getMessageStatus", targetPortoperations);
          {
              // Reads the String cache already filled while building endMessage, so class$ is not
              // called again for this parameter.
              ParameterDesc[] params = new ParameterDesc[]{
                      new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/audio_call/v2_1/local", "correlator"),
                                        (byte) 1,
                                        QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"),
                                        class$java$lang$String ==
                                          null ? (class$java$lang$String =
                      class$("java.lang.String")) : class$java$lang$String, false, false, false, false, true,
                      false)
              };
              ParameterDesc returnParam = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/audio_call/v2_1/local", "result"),
                                                              (byte) 2,
                                                              QNameTable.createQName("http://www.csapi.org/schema/parlayx/audio_call/v2_1", "MessageStatus"),
                                                              class$com$ibm$soa$parlayx21$audio_call$MessageStatus ==
                                                                null ? (class$com$ibm$soa$parlayx21$audio_call$MessageStatus =
                      class$("com.ibm.soa.parlayx21.audio_call.MessageStatus")) : class$com$ibm$soa$parlayx21$audio_call$MessageStatus, true, false,
                      false, false, true, false);
              FaultDesc[] faults = new FaultDesc[]{
                      new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                                        QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"),
                                        "com.ibm.soa.parlayx21.common.PolicyException",
                                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")),
                      new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                                    QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"),
                                    "com.ibm.soa.parlayx21.common.ServiceException",
                                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))
              };
              operation_getMessageStatus = new OperationDesc(
                "getMessageStatus",
                QNameTable.createQName("http://www.csapi.org/schema/parlayx/audio_call/v2_1/local", "getMessageStatus"),
                params,
                returnParam,
                faults,
                null);
              // The input and output message QNames follow the pattern
              // AudioCall_<operation>Request and AudioCall_<operation>Response under the interface
              // namespace; a new operation needs names built the same way.
              if(operation_getMessageStatus instanceof Configurable)
              {
                ((Configurable)operation_getMessageStatus).setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/audio_call/v2_1/service");
                ((Configurable)operation_getMessageStatus).setOption("portTypeQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/audio_call/v2_1/interface", "AudioCall"));
                ((Configurable)operation_getMessageStatus).setOption("outputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/audio_call/v2_1/interface", "AudioCall_getMessageStatusResponse"));
                ((Configurable)operation_getMessageStatus).setOption("inputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/audio_call/v2_1/interface","AudioCall_getMessageStatusRequest"));
                ((Configurable)operation_getMessageStatus).setOption("buildNum","o0444.10");               
              }
              operation_getMessageStatus.setStyle(Style.WRAPPED);
          }
          targetPortoperations.add(operation_getMessageStatus);
      }
      // Takes three inputs in this order: address and audioUrl, both xsd:anyURI mapped to URI,
      // then charging, of the common ChargingInformation type; unlike the two status operations it
      // returns an xsd:string result.
      OperationDesc operation_playAudioMessage = null;
      {
          targetPortoperations = new ArrayList();
          targetPort.put("playAudioMessage", targetPortoperations);
          {
              // The array order is the parameter order the descriptor exposes. The charging entry
              // differs from the others only in its fourth boolean flag being true, and the
              // charging parameters of playTextMessage and playVoiceXmlMessage repeat this
              // difference.
              ParameterDesc[] params = new ParameterDesc[]{
                      new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/audio_call/v2_1/local", "address"),
                                        (byte) 1,
                                        QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
                                        class$java$net$URI ==
                                          null ? (class$java$net$URI =
                      class$("java.net.URI")) : class$java$net$URI, false, false, false, false, true, false),
                      new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/audio_call/v2_1/local", "audioUrl"),
                                        (byte) 1,
                                        QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
                                        class$java$net$URI ==
                                          null ? (class$java$net$URI =
                      class$("java.net.URI")) : class$java$net$URI, false, false, false, false, true, false),
                      new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/audio_call/v2_1/local", "charging"),
                                        (byte) 1,
                                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ChargingInformation"),
                                        class$com$ibm$soa$parlayx21$common$ChargingInformation ==
                                          null ? (class$com$ibm$soa$parlayx21$common$ChargingInformation =
                      class$("com.ibm.soa.parlayx21.common.ChargingInformation")) : class$com$ibm$soa$parlayx21$common$ChargingInformation, false,
                      false, false, true, true, false)
              };
              // The result is a plain string element rather than MessageStatus, so this
              // operation's output needs no entry in typeMappings.
              ParameterDesc returnParam = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/audio_call/v2_1/local", "result"),
                                                              (byte) 2,
                                                              QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"),
                                                              class$java$lang$String ==
                                                                null ? (class$java$lang$String =
                      class$("java.lang.String")) : class$java$lang$String, true, false, false, false, true,
                      false);
              FaultDesc[] faults = new FaultDesc[]{
                      new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                                        QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"),
                                        "com.ibm.soa.parlayx21.common.PolicyException",
                                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")),
                      new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                                    QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"),
                                    "com.ibm.soa.parlayx21.common.ServiceException",
                                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))
              };
              operation_playAudioMessage = new OperationDesc(
                "playAudioMessage",
                QNameTable.createQName("http://www.csapi.org/schema/parlayx/audio_call/v2_1/local", "playAudioMessage"),
                params,
                returnParam,
                faults,
                null);
              // Of these options, only the two message QNames change per operation;
              // targetNamespace, portTypeQName and buildNum are identical in all five blocks.
              if(operation_playAudioMessage instanceof Configurable)
              {
                ((Configurable)operation_playAudioMessage).setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/audio_call/v2_1/service");
                ((Configurable)operation_playAudioMessage).setOption("portTypeQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/audio_call/v2_1/interface", "AudioCall"));
                ((Configurable)operation_playAudioMessage).setOption("outputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/audio_call/v2_1/interface", "AudioCall_playAudioMessageResponse"));
                ((Configurable)operation_playAudioMessage).setOption("inputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/audio_call/v2_1/interface","AudioCall_playAudioMessageRequest"));
                ((Configurable)operation_playAudioMessage).setOption("buildNum","o0444.10");               
              }
              operation_playAudioMessage.setStyle(Style.WRAPPED);
          }
          targetPortoperations.add(operation_playAudioMessage);
      }
      // The only operation with four inputs: address as URI, text and language as String, then
      // charging; the first three reuse the String and URI caches filled by earlier operations.
      OperationDesc operation_playTextMessage = null;
      {
          targetPortoperations = new ArrayList();
          targetPort.put("playTextMessage", targetPortoperations);
          {
              ParameterDesc[] params = new ParameterDesc[]{
                      new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/audio_call/v2_1/local", "address"),
                                        (byte) 1,
                                        QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
                                        class$java$net$URI ==
                                          null ? (class$java$net$URI =
                      class$("java.net.URI")) : class$java$net$URI, false, false, false, false, true, false),
                      new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/audio_call/v2_1/local", "text"),
                                        (byte) 1,
                                        QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"),
                                        class$java$lang$String ==
                                          null ? (class$java$lang$String =
                      class$("java.lang.String")) : class$java$lang$String, false, false, false, false, true,
                      false),
                      new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/audio_call/v2_1/local", "language"),
                                        (byte) 1,
                                        QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"),
                                        class$java$lang$String ==
                                          null ? (class$java$lang$String =
                      class$("java.lang.String")) : class$java$lang$String, false, false, false, false, true,
                      false),
                      new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/audio_call/v2_1/local", "charging"),
                                        (byte) 1,
                                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ChargingInformation"),
                                        class$com$ibm$soa$parlayx21$common$ChargingInformation ==
                                          null ? (class$com$ibm$soa$parlayx21$common$ChargingInformation =
                      class$("com.ibm.soa.parlayx21.common.ChargingInformation")) : class$com$ibm$soa$parlayx21$common$ChargingInformation, false,
                      false, false, true, true, false)
              };
              // Same string result as playAudioMessage, read from the shared String cache.
              ParameterDesc returnParam = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/audio_call/v2_1/local", "result"),
                                                              (byte) 2,
                                                              QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"),
                                                              class$java$lang$String ==
                                                                null ? (class$java$lang$String =
                      class$("java.lang.String")) : class$java$lang$String, true, false, false, false, true,
                      false);
              FaultDesc[] faults = new FaultDesc[]{
                      new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                                        QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"),
                                        "com.ibm.soa.parlayx21.common.PolicyException",
                                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")),
                      new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                                    QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"),
                                    "com.ibm.soa.parlayx21.common.ServiceException",
                                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))
              };
              operation_playTextMessage = new OperationDesc(
                "playTextMessage",
                QNameTable.createQName("http://www.csapi.org/schema/parlayx/audio_call/v2_1/local", "playTextMessage"),
                params,
                returnParam,
                faults,
                null);
              if(operation_playTextMessage instanceof Configurable)
              {
                ((Configurable)operation_playTextMessage).setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/audio_call/v2_1/service");
                ((Configurable)operation_playTextMessage).setOption("portTypeQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/audio_call/v2_1/interface", "AudioCall"));
                ((Configurable)operation_playTextMessage).setOption("outputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/audio_call/v2_1/interface", "AudioCall_playTextMessageResponse"));
                ((Configurable)operation_playTextMessage).setOption("inputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/audio_call/v2_1/interface","AudioCall_playTextMessageRequest"));
                ((Configurable)operation_playTextMessage).setOption("buildNum","o0444.10");               
              }
              operation_playTextMessage.setStyle(Style.WRAPPED);
          }
          targetPortoperations.add(operation_playTextMessage);
      }
      // Same shape as playAudioMessage, with voiceXmlUrl in place of audioUrl: address,
      // voiceXmlUrl and charging as inputs, a string result, and the shared fault pair.
      OperationDesc operation_playVoiceXmlMessage = null;
      {
          targetPortoperations = new ArrayList();
          targetPort.put("playVoiceXmlMessage", targetPortoperations);
          {
              ParameterDesc[] params = new ParameterDesc[]{
                      new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/audio_call/v2_1/local", "address"),
                                        (byte) 1,
                                        QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
                                        class$java$net$URI ==
                                          null ? (class$java$net$URI =
                      class$("java.net.URI")) : class$java$net$URI, false, false, false, false, true, false),
                      new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/audio_call/v2_1/local", "voiceXmlUrl"),
                                        (byte) 1,
                                        QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
                                        class$java$net$URI ==
                                          null ? (class$java$net$URI =
                      class$("java.net.URI")) : class$java$net$URI, false, false, false, false, true, false),
                      new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/audio_call/v2_1/local", "charging"),
                                        (byte) 1,
                                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ChargingInformation"),
                                        class$com$ibm$soa$parlayx21$common$ChargingInformation ==
                                          null ? (class$com$ibm$soa$parlayx21$common$ChargingInformation =
                      class$("com.ibm.soa.parlayx21.common.ChargingInformation")) : class$com$ibm$soa$parlayx21$common$ChargingInformation, false,
                      false, false, true, true, false)
              };
              // Last use of the String cache during operation setup; the type-mapping initializer
              // that runs next does not read it.
              ParameterDesc returnParam = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/audio_call/v2_1/local", "result"),
                                                              (byte) 2,
                                                              QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"),
                                                              class$java$lang$String ==
                                                                null ? (class$java$lang$String =
                      class$("java.lang.String")) : class$java$lang$String, true, false, false, false, true,
                      false);
              FaultDesc[] faults = new FaultDesc[]{
                      new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                                        QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"),
                                        "com.ibm.soa.parlayx21.common.PolicyException",
                                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")),
                      new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                                    QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"),
                                    "com.ibm.soa.parlayx21.common.ServiceException",
                                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))
              };
              operation_playVoiceXmlMessage = new OperationDesc(
                "playVoiceXmlMessage",
                QNameTable.createQName("http://www.csapi.org/schema/parlayx/audio_call/v2_1/local", "playVoiceXmlMessage"),
                params,
                returnParam,
                faults,
                null);
              if(operation_playVoiceXmlMessage instanceof Configurable)
              {
                ((Configurable)operation_playVoiceXmlMessage).setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/audio_call/v2_1/service");
                ((Configurable)operation_playVoiceXmlMessage).setOption("portTypeQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/audio_call/v2_1/interface", "AudioCall"));
                ((Configurable)operation_playVoiceXmlMessage).setOption("outputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/audio_call/v2_1/interface", "AudioCall_playVoiceXmlMessageResponse"));
                ((Configurable)operation_playVoiceXmlMessage).setOption("inputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/audio_call/v2_1/interface","AudioCall_playVoiceXmlMessageRequest"));
                ((Configurable)operation_playVoiceXmlMessage).setOption("buildNum","o0444.10");               
              }
              operation_playVoiceXmlMessage.setStyle(Style.WRAPPED);
          }
          targetPortoperations.add(operation_playVoiceXmlMessage);
      }
      // Registers the per-port table under the port name AudioCall; any other port name given to
      // the lookup methods finds nothing, and they return null.
      operationDescriptions.put("AudioCall",targetPort);

      // The view blocks put and remove only on the port-level map; the targetPort map and the
      // operation lists inside it remain the HashMap and ArrayLists built above.
      operationDescriptions = Collections.unmodifiableMap(operationDescriptions);
  }

  /**
   * Initializes the TypeMappings from XML type names to Java classes.
   */
  private static void initTypeMappings() {
      // Maps only the four complex types. Simple types such as xsd:string and xsd:anyURI, used by
      // the parameters, are not listed, so getJavaType returns null for them.
      typeMappings = new HashMap();
      // MessageStatus, the result type of endMessage and getMessageStatus, reuses the Class
      // already cached while building those descriptors.
      typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/audio_call/v2_1", "MessageStatus"),
                              class$com$ibm$soa$parlayx21$audio_call$MessageStatus ==
                                null ? (class$com$ibm$soa$parlayx21$audio_call$MessageStatus =
        class$("com.ibm.soa.parlayx21.audio_call.MessageStatus")) : class$com$ibm$soa$parlayx21$audio_call$MessageStatus);
      // ChargingInformation reuses the Class cached for the charging parameters of the three play
      // operations.
      typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ChargingInformation"),
                              class$com$ibm$soa$parlayx21$common$ChargingInformation ==
                                null ? (class$com$ibm$soa$parlayx21$common$ChargingInformation =
        class$("com.ibm.soa.parlayx21.common.ChargingInformation")) : class$com$ibm$soa$parlayx21$common$ChargingInformation);
      // The two exception types are first resolved here through class$, because the fault
      // descriptors named them only as strings; a missing exception class makes class
      // initialization fail at this point.
      typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                              class$com$ibm$soa$parlayx21$common$ServiceException ==
                                null ? (class$com$ibm$soa$parlayx21$common$ServiceException =
        class$("com.ibm.soa.parlayx21.common.ServiceException")) : class$com$ibm$soa$parlayx21$common$ServiceException);
      typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                              class$com$ibm$soa$parlayx21$common$PolicyException ==
                                null ? (class$com$ibm$soa$parlayx21$common$PolicyException =
        class$("com.ibm.soa.parlayx21.common.PolicyException")) : class$com$ibm$soa$parlayx21$common$PolicyException);
      // From here on typeMappings refers to a read-only view, so put or remove on it throws
      // UnsupportedOperationException.
      typeMappings = Collections.unmodifiableMap(typeMappings);
  }

  /**
   * All instances read the same static maps, so creating extra instances repeats no setup; this
   * returns the shared read-only view itself on every call, not a copy.
   */
  public Map getTypeMappings() {
    return this.typeMappings;
  }

  /**
   * Looks up the Java class bound to a schema type by QName equality. For example, MessageStatus
   * in the audio_call v2_1 schema namespace yields the MessageStatus class, while an unmapped or
   * null name yields null.
   */
  public Class getJavaType(QName xmlName) {
    return (Class) this.typeMappings.get(xmlName);
  }

  /**
   * Returns the operation table of one port, keyed by operation name with List values, or null for
   * any name other than AudioCall.
   */
  public Map getOperationDescriptions(String portName) {
    return (Map) this.operationDescriptions.get(portName);
  }

  /**
   * Looks up the port first, then the operation. For example, (AudioCall, playTextMessage) yields
   * the single-element list holding that descriptor, while an unknown port or operation yields
   * null rather than an empty list.
   */
  public List getOperationDescriptions(String portName, String operationName) {
    Map operations = (Map) this.operationDescriptions.get(portName);
    // Handles the unknown-port case so that the second get is never called on null.
    if (operations != null) {
        return (List) operations.get(operationName);
    }
    return null;
  }

  /**
   * Resolves a class by its fully qualified name for the caching fields. It turns the checked
   * ClassNotFoundException into an unchecked NoClassDefFoundError, so the ternary expressions
   * above can call it without a throws clause.
   */
  static Class class$(String clsName) {
    try {
      return Class.forName(clsName);
    } catch (ClassNotFoundException ex) {
      // Passes on only the message of the caught exception; the exception itself is not attached
      // as the cause of the thrown error.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
