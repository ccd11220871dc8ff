package com.ibm.soa.sp.pxnotify;

import java.io.Serializable;

/**
 * Serializing this object also serializes spNotificationExtension and every element of parms, so
 * those values must be serializable as well.
 */
public class MessageObject implements Serializable {
	private String operationCategory;

	private String operationToPerform;
	private SPNotificationExtension spNotificationExtension;
	private Object[] parms;
	
	      
    /**
     * @return Returns the operationToPerform.
     */
    public String getOperationToPerform() {
        return operationToPerform;
    }
    /**
     * @param operationToPerform The operationToPerform to set.
     */
    public void setOperationToPerform(String operationToPerform) {
        this.operationToPerform = operationToPerform;
    }
	
	    /**
     * @return Returns the operationCategory.
     */
    public String getOperationCategory() {
        return operationCategory;
    }
    /**
     * @param operationCategory The operationCategory to set.
     */
    public void setOperationCategory(String operationCategory) {
        this.operationCategory = operationCategory;
    }

    /**
	 * @return Returns the spNotificationExtension.
	 */
	public SPNotificationExtension getSPNotificationExtension() {
		return spNotificationExtension;
	}
	/**
	 * @param spNotificationExtension The spNotificationExtension to set.
	 */
	public void setSPNotificationExtension(
			SPNotificationExtension spNotificationExtension) {
		this.spNotificationExtension = spNotificationExtension;
	}
	 /**
     * @return Returns the parms.
     */
    public Object[] getParms() {
        // The array itself is returned, so changes a caller makes to its elements show up in this
        // object.
        return parms;
    }
    /**
     * @param parms The parms to set.
     */
    public void setParms(Object[] parms) {
        this.parms = parms;
    }
    
    /**
     * These are instance fields, not static, so they are read through an object and are written
     * out with each serialized instance.
     */
    public final String CATEGORY_PRESENCE = "Presence";
	public final String CATEGORY_TERMINALSTATUS = "TerminalStatus";
	public final String CATEGORY_MESSAGE = "Message";
	public final String CATEGORY_SMS = "Sms";
	public final String CATEGORY_CALLNOTIFICATION = "CallNotification";
	public final String CATEGORY_TERMINALLOCATION = "TerminalLocation";
	public final String CATEGORY_CALLDIRECTION = "CallDirection";
}
