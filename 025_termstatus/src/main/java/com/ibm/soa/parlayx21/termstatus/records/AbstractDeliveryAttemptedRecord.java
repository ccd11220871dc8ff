package com.ibm.soa.parlayx21.termstatus.records;

/**
 * Records a delivery attempt for a correlator and application correlation ID.
 */
public abstract class AbstractDeliveryAttemptedRecord extends AbstractRecord implements Record {

    /**
     * A delivery attempt is always recorded with Code.SUCCESS and carries no failure reason or
     * detail.
     */
    protected AbstractDeliveryAttemptedRecord(final String correlator,
                                              final String appCorrelationID) {
        super(Code.SUCCESS);
        setAppCorrelationID(appCorrelationID);
        setCorrelator(correlator);
    }
}
