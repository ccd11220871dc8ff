package com.ibm.soa.esb.global.handlers;

import java.io.Serializable;

import org.w3c.dom.Node;

/**
 * Per-request state kept in the user work area under WORK_AREA_NAME. UserWorkArea.set accepts only
 * Serializable values. All fields but the twssHeaders restore start null or false, so a new instance
 * adds no X-3GPP header and propagates nothing; the twssHeaders restore starts enabled, so the
 * import handler keeps the request's twssHeaders element for the response whenever it has one.
 */
public class HandlerData implements Serializable {

    /** Cookie headers received with the inbound request, forwarded on the outbound request */
    private String[] sessionCookies = null;
    
    /** Set-Cookie values received with the outbound response, returned to the client */
    private String[] sessionSetCookies = null;

    /** User name needed for the outbound SOAP request           */
    private String   username       = null;
    
    /** Password needed for the outbound SOAP request            */
    private String   encryptedPassword       = null;
    
    /** Correlator used for attachment management between transport agnostic import nodes  */
    private String   attachmentCorrelator    = null;
    
    /** Requester ID contained in SOAP header -- used for the X-3GPP-Asserted-Identity HTTP header */
    private String requesterID = null;
        
    
    /** When true, the X-3GPP-Asserted-Identity header is removed in the Import Handler request phase */
    private boolean removeX_3GPPHeader = false;
    
    /** When true, transport information is restored in the Import Handler request phase */
    private boolean isEnabledToPropagate = false;

    /** When true, the JSESSIONID is moved between the call identifier and the session cookies */
    private boolean jSessionStrip = false;

    /** When true, the request's twssHeaders element is stored and added back to the response */
    private boolean restoreTWSSHeader = true;

    /** Copy of the request's twssHeaders element; a DOM node lives only in this process */
    private transient Node twssHeaders = null;

    /** Time the inbound request reached the gateway (ms) */
    private Long reqStartTime = null;

    /** Time the outbound service invocation started (ms) */
    private Long siStartTime = null;

    /** Time the outbound service invocation ended (ms) */
    private Long siEndTime = null;

    /** URL of the inbound request */
    private StringBuffer requestURL = null;

    /** Identifier of the service called through the gateway, if known */
    private String serviceID = null;
            
    public HandlerData(){
    }
    
    public void setSessionCookies(String [] cook) {
        sessionCookies = cook;
    }
    
    public String[] getSessionCookies() {
        return sessionCookies;
    }
    
    /**
     * null means nothing is pending for the export handler to write to the client.
     */
    public void setSessionSetCookies(String [] setCook) {
        sessionSetCookies = setCook;
    }
    
    public String[] getSessionSetCookies() {
        return sessionSetCookies;
    }

    public String getAttachmentCorrelator(){
        return attachmentCorrelator;
    }
    
    public void setAttachmentCorrelator(String correlator){
        this.attachmentCorrelator = correlator;
    }
    
    public String getEncryptedPassword() {
        return encryptedPassword;
    }
    
    public void setEncryptedPassword(String pass) {
        this.encryptedPassword = pass;
    }
    
    public String getUsername() {
        return username;
    }
    
    public void setUsername(String user) {
        this.username = user;
    }
    
    public boolean isEnabledToPropagate(){
        return this.isEnabledToPropagate;
    }
    
    /**
     * The import handler clears this after one use, so it must be enabled again for each outbound
     * call that should restore transport data.
     */
    public void enablePropagation(){
        isEnabledToPropagate = true;
    }
    
    public void disablePropagation(){
        isEnabledToPropagate = false;
    }
    
    public boolean doRemoveX_3GPPHeader(){
        return removeX_3GPPHeader;
    }
    
    /**
     * Consumed once by the import handler, which then resets it; the next outbound call adds the
     * header from requesterID again.
     */
    public void enableRemoveX_3GPPHeader(){
        removeX_3GPPHeader = true;
    }
    
    public void disableRemoveX_3GPPHeader(){
        removeX_3GPPHeader = false;
    }

	public String getRequesterID() {
		return requesterID;
	}

	public void setRequesterID(String requesterID) {
		this.requesterID = requesterID;
	}

    public boolean isJSessionStrip() {
        return jSessionStrip;
    }

    public void setJSessionStrip(boolean strip) {
        this.jSessionStrip = strip;
    }

    public boolean isRestoreTWSSHeader() {
        return restoreTWSSHeader;
    }

    public void enableRestoreTWSSHeader() {
        restoreTWSSHeader = true;
    }

    public void disableRestoreTWSSHeader() {
        restoreTWSSHeader = false;
    }

    public Node getTwssHeaders() {
        return twssHeaders;
    }

    public void setTwssHeaders(Node headers) {
        this.twssHeaders = headers;
    }

    public Long getReqStartTime() {
        return reqStartTime;
    }

    public void setReqStartTime(Long time) {
        this.reqStartTime = time;
    }

    public Long getSIStartTime() {
        return siStartTime;
    }

    public void setSIStartTime(Long time) {
        this.siStartTime = time;
    }

    public Long getSIEndTime() {
        return siEndTime;
    }

    public void setSIEndTime(Long time) {
        this.siEndTime = time;
    }

    public StringBuffer getRequestURL() {
        return requestURL;
    }

    public void setRequestURL(StringBuffer url) {
        this.requestURL = url;
    }

    /** @return the service identifier, or null when none was given (callers then use the URL) */
    public String getServiceID() {
        return serviceID;
    }
}
