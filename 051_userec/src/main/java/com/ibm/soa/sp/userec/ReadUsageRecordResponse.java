package com.ibm.soa.sp.userec;

import java.io.Serializable;

/**
 * Result of reading one usage record: the base row fields plus its attribute/value pairs.
 * getUsagePropertiesByRecordID always fills both arrays with the same length, in the order the
 * query returned the rows.
 */
public class ReadUsageRecordResponse implements Serializable {
    private String globalTransactionID;     // Global transaction ID
    private String serviceImplName;         // Service implementation name
    private String eventType;               // Event type
    private int eventSeq;                   // Event sequence number
    private long recordTime;                // Record time in JVM milliseconds
    private int code;                       // Status code
    // Service attributes and their values, matched by index
    private String serviceAttributes[];
    private String serviceValues[];
	/**
	 * @return Returns the globalTransactionID.
	 */
	public String getGlobalTransactionID() {
		return this.globalTransactionID;
	}
	/**
	 * @param aGlobalTransactionID The globalTransactionID to set.
	 */
	public void setGlobalTransactionID(String aGlobalTransactionID) {
		this.globalTransactionID = aGlobalTransactionID;
	}
	/**
	 * @return Returns the serviceImplName.
	 */
	public String getServiceImplName() {
		return this.serviceImplName;
	}
	/**
	 * @param aServiceInd The serviceImplName to set.
	 */
	public void setServiceImplName(String aServiceInd) {
		this.serviceImplName = aServiceInd;
	}
	/**
	 * @return Returns the eventType.
	 */
	public String getEventType() {
		return this.eventType;
	}
	/**
	 * @param aEventType The eventType to set.
	 */
	public void setEventType(String aEventType) {
		this.eventType = aEventType;
	}
	/**
	 * @return Returns the eventSeq.
	 */
	public int getEventSeq() {
		return this.eventSeq;
	}
	/**
	 * @param aEventSeq The eventSeq to set.
	 */
	public void setEventSeq(int aEventSeq) {
		this.eventSeq = aEventSeq;
	}

    /**
     * @return Returns the recordTime.
     */
    public long getRecordTime() {
        return this.recordTime;
    }
    /**
     * @param aRecordTime The recordTime to set.
     */
    public void setRecordTime(long aRecordTime) {
        this.recordTime = aRecordTime;
    }
	/**
	 * @return Returns the code.
	 */
	public int getCode() {
		return this.code;
	}
	/**
	 * @param aCode The code to set.
	 */
	public void setCode(int aCode) {
		this.code = aCode;
	}

	/**
	 * @return Returns the serviceAttributes.
	 */
	public String[] getServiceAttributes() {
		// Returns the held array itself, so changes the caller makes are seen through this object.
		return this.serviceAttributes;
	}
	/**
	 * @param newserviceAttributes The serviceAttributes to set.
	 */
	public void setServiceAttributes(String[] newserviceAttributes) {
		this.serviceAttributes = newserviceAttributes;
	}

	/**
	 * @return Returns the service attribute at index i.
	 */
	public String getServiceAttributes(int i) {
		// Throws NullPointerException if the array was never set, and
		// ArrayIndexOutOfBoundsException if i is outside it.
		return this.serviceAttributes[i];
	}
	/**
	 * @param newserviceAttributes The service attribute to set at index i.
	 */
	public void setServiceAttributes(int i, String newserviceAttributes) {
		// The array must first be allocated through setServiceAttributes(String[]). This setter
		// only replaces an element and never grows the array.
		this.serviceAttributes[i] = newserviceAttributes;
	}
	/**
	 * @return Returns the serviceValues.
	 */
	public String[] getServiceValues() {
		return this.serviceValues;
	}
	/**
	 * @param newserviceValues The serviceValues to set.
	 */
	public void setServiceValues(String[] newserviceValues) {
		this.serviceValues = newserviceValues;
	}

	/**
	 * @return Returns the service value at index i.
	 */
	public String getServiceValues(int i) {
		return this.serviceValues[i];
	}
	/**
	 * @param newserviceValues The service value to set at index i.
	 */
	public void setServiceValues(int i, String newserviceValues) {
		// As with attributes, the array must already exist and be long enough for index i.
		this.serviceValues[i] = newserviceValues;
	}
}
