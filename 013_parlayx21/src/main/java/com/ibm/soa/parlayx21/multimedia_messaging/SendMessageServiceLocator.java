/*
 * Hands out client stubs for the single SendMessage port of the SendMessageService. It picks an
 * endpoint address from the service context's override map or the built-in default and parses it
 * as a URL. It then passes the address, the port name, its binding namespace and the SendMessage
 * interface class to the inherited getStub, which instantiates the named binding stub class. The
 * WSDD port name, set directly or through setPortNamePrefix, is copied onto each stub created
 * afterwards, and port and call listings come from a lazily built port-to-namespace map.
 */
package com.ibm.soa.parlayx21.multimedia_messaging;

import com.ibm.ws.webservices.engine.client.Stub;
import com.ibm.ws.webservices.engine.utils.QNameTable;
import com.ibm.ws.webservices.multiprotocol.AgnosticService;
import com.ibm.ws.webservices.multiprotocol.GeneratedService;
import com.ibm.ws.webservices.multiprotocol.ServiceContext;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.rpc.Call;
import javax.xml.rpc.ServiceException;

public class SendMessageServiceLocator extends AgnosticService implements GeneratedService, SendMessageService {

    // Use to get a proxy class for sendMessage
    private final java.lang.String sendMessage_address = "http://localhost:9080/SendMessageService/services/SendMessage";

    /**
     * WSDL port name used as the stub and namespace key; nothing in this class reassigns it.
     */
    private java.lang.String sendMessagePortName = "SendMessage";
    /**
     * Port name set on each new Stub; setPortNamePrefix and the setter overwrite it.
     */
    private java.lang.String sendMessageWSDDPortName = "SendMessage";
    private Map port2NamespaceMap = null;
    private HashSet ports = null;

    /**
     * Cached SendMessage interface class, shared by all locator instances and loaded on first use.
     */
    static Class sendMessageClass = null;

    public SendMessageServiceLocator() {
        super(QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/send/v2_4/service","SendMessageService"));
        // Both constructors register the same locator name on the inherited context.
        context.setLocatorName("com.ibm.soa.parlayx21.multimedia_messaging.SendMessageServiceLocator");
    }

    public SendMessageServiceLocator(ServiceContext ctx) {
        super(ctx);
        context.setLocatorName("com.ibm.soa.parlayx21.multimedia_messaging.SendMessageServiceLocator");
    }

    public java.lang.String getSendMessageAddress() {
        // Uses an override only when the context has an override map and that map holds an entry
        // for "SendMessage"; otherwise it returns the fixed default address.
        if (context.getOverriddingEndpointURIs() == null) {
            return sendMessage_address;
        }  else {
            String overriddingEndpoint = (String) context.getOverriddingEndpointURIs().get("SendMessage");
            if (overriddingEndpoint != null) {
                return overriddingEndpoint;
            } else {
                return sendMessage_address;
            }
        }
    }

    public java.lang.String getSendMessageWSDDPortName() {
        return sendMessageWSDDPortName;
    }

    public void setSendMessageWSDDPortName(java.lang.String name) {
        sendMessageWSDDPortName = name;
    }

    /**
     * Throws ServiceException when the address cannot be parsed as a URL.
     */
    public SendMessage getSendMessage() throws ServiceException {
        URL endpoint;
        try {
            endpoint = new URL(getSendMessageAddress());
        }
        catch (MalformedURLException e) {
            throw new ServiceException(e);
        }
        return getSendMessage(endpoint);
    }

    public SendMessage getSendMessage(URL portAddress) throws ServiceException {
        // The binding namespace comes from the port map, the stub class is given by name rather
        // than referenced, and the address is passed as a string.
        SendMessage _stub = (SendMessage) getStub(sendMessagePortName, (String) getPort2NamespaceMap().get(sendMessagePortName), sendMessageClass == null ? (sendMessageClass = loadClass("com.ibm.soa.parlayx21.multimedia_messaging.SendMessage")) : sendMessageClass, "com.ibm.soa.parlayx21.multimedia_messaging.SendMessageBindingStub", portAddress.toString());
        // The port name is set only when the returned object is an engine Stub.
        if (_stub instanceof Stub) {
            ((Stub) _stub).setPortName(sendMessageWSDDPortName);
        }
        return _stub;
    }

    public java.rmi.Remote getPort(java.lang.Class serviceEndpointInterface) throws ServiceException {
        try {
            // Matches SendMessage or any subinterface. Any Throwable from the check or from stub
            // creation, including a NullPointerException for a null interface, is rethrown wrapped
            // as ServiceException.
            if ((sendMessageClass == null ? (sendMessageClass = loadClass("com.ibm.soa.parlayx21.multimedia_messaging.SendMessage")) : sendMessageClass).isAssignableFrom(serviceEndpointInterface)) {
                return getSendMessage();
            }
        } catch (java.lang.Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        // There is no valid stub for the interface.
        throw new javax.xml.rpc.ServiceException("WSWS3273E: Error: There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, java.lang.Class serviceEndpointInterface) throws ServiceException {
        // Only the local part is compared; the namespace and interface arguments are not
        // consulted.
        java.lang.String inputPortName = portName.getLocalPart();
        if ("SendMessage".equals(inputPortName)) {
            return getSendMessage();
        } else  {
            throw new javax.xml.rpc.ServiceException();
        }
    }

    public void setPortNamePrefix(java.lang.String prefix) {
        // For example, prefix "app" gives "app/SendMessage"; only stubs created afterwards see the
        // new name.
        sendMessageWSDDPortName = prefix + "/" + sendMessagePortName;
    }

   public javax.xml.namespace.QName getServiceName() {
   		return QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/send/v2_4/service","SendMessageService");
   }

    /**
     * Synchronized so concurrent first calls build the map once; it has one entry, mapping
     * SendMessage to the SOAP binding namespace.
     */
    protected synchronized Map getPort2NamespaceMap() {
        if (port2NamespaceMap == null) {
            port2NamespaceMap = new HashMap();
            port2NamespaceMap.put("SendMessage","http://schemas.xmlsoap.org/wsdl/soap/");
        }
        return port2NamespaceMap;
    }

    public java.util.Iterator getPorts() {
        // Built on the first call from the port map keys, so it holds one QName: the service
        // namespace with local part SendMessage.
        if (ports == null) {
            ports = new HashSet();
            String serviceNamespace = getServiceName().getNamespaceURI();
            Iterator i = getPort2NamespaceMap().keySet().iterator();
            while (i.hasNext()) {
                ports.add(QNameTable.createQName(serviceNamespace,(String) i.next()));
            }
        }
        return ports.iterator();
    }

    public javax.xml.rpc.Call[] getCalls(QName portName) throws javax.xml.rpc.ServiceException {
	   if (portName == null) {
	   	  throw new ServiceException("WSWS3062E: Error: portName should not be null.");
	   }
       java.lang.String inputPortName = portName.getLocalPart();
	   if ("SendMessage".equals(inputPortName)) {
		   // Creates calls for both operations of the port, with sendMessage first.
		   return new Call[]{createCall(portName, "sendMessage", "null"),createCall(portName, "getMessageDeliveryStatus", "null") };
	   } else {
	   	   throw new ServiceException("WSWS3062E: Error: portName should not be null.");
	   }
    }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
