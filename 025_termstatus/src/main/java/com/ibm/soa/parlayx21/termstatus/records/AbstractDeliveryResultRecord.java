/*
 * Base for delivery outcome records: success stores only the correlation ID, while failure adds a
 * reason and detail under FAILURE_GENERAL.
 */
package com.ibm.soa.parlayx21.termstatus.records;

/**
 * Records the success or failure of a delivery for an application correlation ID.
 */
public abstract class AbstractDeliveryResultRecord extends AbstractRecord implements Record {

    protected AbstractDeliveryResultRecord(final String appCorrelationID) {
        super(Code.SUCCESS);
        setAppCorrelationID(appCorrelationID);
    }
 
    /**
     * Failure variant; the code is fixed before the fields are set, so these failure fields are
     * never stored on a SUCCESS record.
     */
    protected AbstractDeliveryResultRecord(final String appCorrelationID,
                                           final String failureReason,
                                           final String failureDetail) {
        super(Code.FAILURE_GENERAL);
        setAppCorrelationID(appCorrelationID);
        setFailureReason(failureReason);
        setFailureDetail(failureDetail);
    }
}
