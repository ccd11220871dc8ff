// Stand-in for the application server's web services engine: base class of the generated service
// locators (*ServiceLocator). It builds the generated stub of a port for an endpoint address;
// dynamic calls are not offered.
package com.ibm.ws.webservices.multiprotocol;

import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.rmi.Remote;

import javax.xml.namespace.QName;
import javax.xml.rpc.Call;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.encoding.TypeMappingRegistry;
import javax.xml.rpc.handler.HandlerRegistry;

public abstract class AgnosticService implements javax.xml.rpc.Service {

    protected ServiceContext context;

    /** The generated locators answer their service name themselves. */
    public AgnosticService(QName serviceName) {
        this.context = new ServiceContext();
    }

    public AgnosticService(ServiceContext context) {
        this.context = context == null ? new ServiceContext() : context;
    }

    /**
     * Creates the stub class for the address, with a new client service (the stubs' constructor
     * (URL, javax.xml.rpc.Service)).
     */
    protected Remote getStub(String portName, String bindingNamespace, Class serviceEndpointInterface,
            String stubClassName, String endpointAddress) throws ServiceException {
        try {
            ClassLoader loader = serviceEndpointInterface.getClassLoader();
            Class stubClass = Class.forName(stubClassName, true, loader);
            return (Remote) stubClass.getConstructor(new Class[] { URL.class, javax.xml.rpc.Service.class })
                    .newInstance(new Object[] { new URL(endpointAddress),
                            new com.ibm.ws.webservices.engine.client.Service() });
        } catch (InvocationTargetException e) {
            throw new ServiceException(e.getCause());
        } catch (Exception e) {
            throw new ServiceException(e);
        }
    }

    public Call createCall(QName portName, String operationName, String x) throws ServiceException {
        throw new ServiceException("Dynamic calls are not supported");
    }

    public Call createCall(QName portName) throws ServiceException {
        throw new ServiceException("Dynamic calls are not supported");
    }

    public Call createCall(QName portName, QName operationName) throws ServiceException {
        throw new ServiceException("Dynamic calls are not supported");
    }

    public Call createCall(QName portName, String operationName) throws ServiceException {
        throw new ServiceException("Dynamic calls are not supported");
    }

    public Call createCall() throws ServiceException {
        throw new ServiceException("Dynamic calls are not supported");
    }

    public URL getWSDLDocumentLocation() {
        return null;
    }

    public TypeMappingRegistry getTypeMappingRegistry() {
        throw new UnsupportedOperationException("Each stub keeps its own type mapping");
    }

    public HandlerRegistry getHandlerRegistry() {
        throw new UnsupportedOperationException("Client handlers are registered with standin.Endpoints");
    }
}
