package com.ibm.soa.parlayx21.termstatus;

import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.common.TimeMetric;
import com.ibm.twss.sp.nm.NotificationRequestInvalidFault;

import java.util.Calendar;

/**
 * Base of the operation requests: keeps the context, the operation name and the privacy result per
 * target, and converts Parlay X time metrics.
 */
public abstract class AbstractOperationRequest implements OperationRequest {

    protected final ServiceImplContext implContext;

    private final String operation;

    private boolean[] targetsAllowedByPrivacy;

    public AbstractOperationRequest(ServiceImplContext implContext, String operation) {
        this.implContext = implContext;
        this.operation = operation;
    }

    public String getOperation() {
        return operation;
    }

    public void setTargetsAllowedByPrivacy(boolean[] targetsAllowedByPrivacy) {
        this.targetsAllowedByPrivacy = targetsAllowedByPrivacy;
    }

    /**
     * Null until the privacy check has set it.
     */
    public boolean[] getTargetsAllowedByPrivacy() {
        return targetsAllowedByPrivacy;
    }

    /**
     * Checks the request against the service's rules; each operation throws its own faults.
     */
    public abstract void validateRequest(ServiceImplContext context)
            throws PolicyException, ServiceException, NotificationRequestInvalidFault;

    /**
     * Returns the point in time that lies the given time metric after nowInMillis, in milliseconds.
     * Months and years are counted on the calendar, so their length follows the dates they span.
     * Subtract nowInMillis from the result to get the length of the interval.
     */
    protected long coerceTimeMetricsToMillis(long nowInMillis, TimeMetric timeMetric) {
        String metric = String.valueOf(timeMetric.getMetric());
        int field;
        int units = timeMetric.getUnits();
        if ("Millisecond".equals(metric)) {
            field = Calendar.MILLISECOND;
        } else if ("Second".equals(metric)) {
            field = Calendar.SECOND;
        } else if ("Minute".equals(metric)) {
            field = Calendar.MINUTE;
        } else if ("Hour".equals(metric)) {
            field = Calendar.HOUR_OF_DAY;
        } else if ("Day".equals(metric)) {
            field = Calendar.DAY_OF_MONTH;
        } else if ("Week".equals(metric)) {
            field = Calendar.WEEK_OF_YEAR;
        } else if ("Month".equals(metric)) {
            field = Calendar.MONTH;
        } else if ("Year".equals(metric)) {
            field = Calendar.YEAR;
        } else {
            throw new IllegalArgumentException("Unknown time metric: " + metric);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(nowInMillis);
        calendar.add(field, units);
        return calendar.getTimeInMillis();
    }
}
