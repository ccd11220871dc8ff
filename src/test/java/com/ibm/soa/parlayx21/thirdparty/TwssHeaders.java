/*
 * Adds a twssHeaders element to the SOAP header of each outgoing ThirdPartyCall request, carrying
 * a requester id, a global transaction id and named policies. The values live in static fields
 * that every handler instance shares, so tests set them before a call and call reset() afterwards.
 * install() registers one handler with Endpoints under the ThirdPartyCall interface name.
 * handleRequest reads the fields when each request goes out, so changes made after install() still
 * take effect on later calls.
 */
package com.ibm.soa.parlayx21.thirdparty;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.rpc.handler.GenericHandler;
import javax.xml.rpc.handler.MessageContext;
import javax.xml.rpc.handler.soap.SOAPMessageContext;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPHeader;

import standin.Endpoints;

/**
 * The test's client-side handler for the ThirdPartyCall port: puts the twssHeaders SOAP header
 * (requester, global transaction id, policies) that the gateway in front of the service would add.
 */
class TwssHeaders extends GenericHandler {

    /**
     * Namespace for the twssHeaders element and for every child element written under it.
     */
    private static final String NS = "http://www.ibm.com/schema/twss/v1_0";

    static String requester = "tpc-app";
    static String transactionId;
    /**
     * LinkedHashMap keeps insertion order, so the policy elements appear in the order the test put
     * them. Keys and values are cast to String when written, so other types fail at send time.
     */
    static final Map policies = new LinkedHashMap();

    static void install() {
        List handlers = new ArrayList();
        handlers.add(new TwssHeaders());
        Endpoints.registerClientHandlers("com.ibm.soa.parlayx21.third_party_call.ThirdPartyCall", handlers);
    }

    /** Back to requester tpc-app, no transaction id, no policies. */
    static void reset() {
        requester = "tpc-app";
        transactionId = null;
        policies.clear();
    }

    /**
     * Declares no header QNames, although handleRequest writes one.
     */
    public QName[] getHeaders() {
        return new QName[0];
    }

    public boolean handleRequest(MessageContext mc) {
        try {
            SOAPHeader header = ((SOAPMessageContext) mc).getMessage().getSOAPPart().getEnvelope().getHeader();
            // The twssHeaders element is added even when requester, transaction id and policies
            // are all unset, which gives an empty element.
            SOAPElement twss = header.addChildElement(new QName(NS, "twssHeaders"));
            if (requester != null) {
                twss.addChildElement(new QName(NS, "requesterID")).addTextNode(requester);
            }
            if (transactionId != null) {
                twss.addChildElement(new QName(NS, "globalTransactionID")).addTextNode(transactionId);
            }
            if (!policies.isEmpty()) {
                // One policies wrapper holds one policy element per map entry, with the key as the
                // name attribute and the value as the text.
                SOAPElement list = twss.addChildElement(new QName(NS, "policies"));
                for (Iterator i = policies.entrySet().iterator(); i.hasNext();) {
                    Map.Entry e = (Map.Entry) i.next();
                    SOAPElement policy = list.addChildElement(new QName(NS, "policy"));
                    policy.setAttribute("name", (String) e.getKey());
                    policy.addTextNode((String) e.getValue());
                }
            }
        } catch (SOAPException e) {
            // handleRequest cannot throw the checked SOAPException, so it is wrapped and the call
            // fails.
            throw new IllegalStateException(e);
        }
        // Returning true lets the rest of the handler chain and the request go on.
        return true;
    }
}
