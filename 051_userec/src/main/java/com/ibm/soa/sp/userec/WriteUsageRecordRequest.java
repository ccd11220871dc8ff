package com.ibm.soa.sp.userec;

import java.io.Serializable;

/**
 * Input to insertUsageRecord. writeRequestIsValid rejects null or empty ID, name or event type,
 * and null, empty or unequal attribute and value arrays. recordTime and code are stored unchecked.
 */
public class WriteUsageRecordRequest implements Serializable {
    private String globalTransactionID; // Global transaction ID
    private String serviceImplName; // Service implementation name
    private String eventType; // Event type
    /**
     * Written as new Timestamp(recordTime), so it is read as milliseconds since the epoch.
     */
    private long recordTime; // Record time in JVM milliseconds
    private int code; // Status code
    // Service attributes and their values, matched by index
    private String serviceAttributes[];
    /**
     * Index i of this array pairs with index i of serviceAttributes. A value with no matching
     * attribute is never written.
     */
    private String serviceValues[];

    /**
     * @return Returns the globalTransactionID.
     */
    public String getGlobalTransactionID() {
        return globalTransactionID;
    }

    /**
     * @param aGlobalTransactionID
     *            The globalTransactionID to set.
     */
    public void setGlobalTransactionID(String aGlobalTransactionID) {
        globalTransactionID = aGlobalTransactionID;
    }

    /**
     * @return Returns the serviceImplName.
     */
    public String getServiceImplName() {
        return serviceImplName;
    }

    /**
     * @param aServiceInd
     *            The serviceImplName to set.
     */
    public void setServiceImplName(String aServiceInd) {
        serviceImplName = aServiceInd;
    }

    /**
     * @return Returns the eventType.
     */
    public String getEventType() {
        return eventType;
    }

    /**
     * @param aEventType
     *            The eventType to set.
     */
    public void setEventType(String aEventType) {
        eventType = aEventType;
    }

    /**
     * @return Returns the recordTime.
     */
    public long getRecordTime() {
        return recordTime;
    }

    /**
     * @param aRecordTime
     *            The recordTime to set.
     */
    public void setRecordTime(long aRecordTime) {
        recordTime = aRecordTime;
    }

    /**
     * @return Returns the code.
     */
    public int getCode() {
        return code;
    }

    /**
     * @param aCode
     *            The code to set.
     */
    public void setCode(int aCode) {
        code = aCode;
    }

    /**
     * @return Returns the serviceAttributes.
     */
    public String[] getServiceAttributes() {
        // Returns the held array itself, so changes the caller makes are seen through this
        // request.
        return serviceAttributes;
    }

    /**
     * @param newserviceAttributes
     *            The serviceAttributes to set.
     */
    public void setServiceAttributes(String[] newserviceAttributes) {
        serviceAttributes = newserviceAttributes;
    }

    /**
     * @return Returns the service attribute at index i.
     */
    public String getServiceAttributes(int i) {
        return serviceAttributes[i];
    }

    /**
     * @param newserviceAttributes
     *            The service attribute to set at index i.
     */
    public void setServiceAttributes(int i, String newserviceAttributes) {
        // The array must first be set with setServiceAttributes(String[]). This throws if it is
        // null or if i is out of range.
        serviceAttributes[i] = newserviceAttributes;
    }

    /**
     * @return Returns the serviceValues.
     */
    public String[] getServiceValues() {
        return serviceValues;
    }

    /**
     * @param newserviceValues
     *            The serviceValues to set.
     */
    public void setServiceValues(String[] newserviceValues) {
        serviceValues = newserviceValues;
    }

    /**
     * @return Returns the service value at index i.
     */
    public String getServiceValues(int i) {
        return serviceValues[i];
    }

    /**
     * @param newserviceValues
     *            The service value to set at index i.
     */
    public void setServiceValues(int i, String newserviceValues) {
        // The array must first be set with setServiceValues(String[]). This throws if it is null
        // or if i is out of range.
        serviceValues[i] = newserviceValues;
    }
    
}
