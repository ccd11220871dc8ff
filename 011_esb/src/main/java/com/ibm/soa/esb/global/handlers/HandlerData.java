package com.ibm.soa.esb.global.handlers;

import java.io.Serializable;

/**
 * Per-request state kept in the user work area under WORK_AREA_NAME. UserWorkArea.set accepts only
 * Serializable values. All fields start null or false, so a new instance restores nothing and adds
 * no X-3GPP header.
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
		
}
