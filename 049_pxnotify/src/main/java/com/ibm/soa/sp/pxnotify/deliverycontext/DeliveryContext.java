package com.ibm.soa.sp.pxnotify.deliverycontext;

import javax.xml.rpc.Stub;

/**
 * An object that is used to store/retrieve delivery context information needed to
 * process requests. This object will be added as a property on javax.xml.rpc(7)
 * Stubs and passed as the context tranfers the information to the JAX-RPC(7)
 * Handler installed to process the SOAP requests.
 * <p>.
 * <b>Usage:</b>
 * javax.xml.rpc.Stub myStub;
 * DeliveryContext.storeDeliveryContext( myStub, destination, requester, false /bypassESB/);
 */

public class DeliveryContext {

	// string name of the dynamic property used to stash a DeliveryContext on a 
    // javax.xml.rpc(7) Stub.
    private static final String DeliveryContextPropertyName =
        DeliveryContext.class.getName().toString();
    
    /**
     * These defaults apply only to an object whose setters are never called. storeDeliveryContext
     * always overwrites all three fields, null values included.
     */
    private boolean bypassingESB = false;
    private String destination = "";
    private String requester = "";

    /**
     * The key is this class's fully qualified name. storeDeliveryContext stores the object under
     * it, and DeliveryContextHandler looks it up with it, so both sides must get the key from this
     * method.
     */
    public static String getDeliveryContextPropertyName() {
        return DeliveryContextPropertyName;
    }
    
    public String getDestination() {
        return destination;
    }
    public void setDestination(String destination) {
        this.destination = destination;
    }
    
    public boolean getBypassingESB() {
        return bypassingESB;
    }
    public void setBypassingESB(boolean bypassingESB) {
        this.bypassingESB = bypassingESB;
    }
    
    public String getRequester() {
        return requester;
    }
    public void setRequester(String requester) {
        this.requester = requester;
    }

    /**
     * Store the DeliveryContext properties on this javax.xml.rpc Stub. This
     * routine will create a DeliveryContext object and add it to the Stub as
     * a property.
     * 
     * @param stub The javax.xml.rpc(7) Stub used to send the SOAP request.
     * @param destination A URI identifying the destination to receive any 
     *        asynchronous notifications generated.
     * @param requester A requester ID that will be utilized during billing 
     *        interchanges with the ESB.
     * @param bypassingESB (aka deliverWithoutESB) true will result in the 
     *        Stub sending a direct request to the application; false will result 
     *        in the Stub sending the request to the environment ESB.
     */    
    public static void storeDeliveryContext(Stub stub, String destination, String requester, boolean bypassingESB) {
        // Each call builds a fresh object and stores it under the same key, replacing any context
        // already on the stub.
        DeliveryContext dctx = new DeliveryContext();
        dctx.setDestination(destination);
        dctx.setRequester(requester);
        dctx.setBypassingESB(bypassingESB);
        stub._setProperty(getDeliveryContextPropertyName(), dctx);
    }
}
