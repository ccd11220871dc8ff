package com.ibm.soa.parlayx21.common;

/**
 * A length of time: a number of units of the given metric (common/v2_1).
 */
public class TimeMetric implements java.io.Serializable {
    private com.ibm.soa.parlayx21.common.TimeMetrics metric;
    private int units;

    public TimeMetric() {
    }

    public com.ibm.soa.parlayx21.common.TimeMetrics getMetric() {
        return metric;
    }

    public void setMetric(com.ibm.soa.parlayx21.common.TimeMetrics metric) {
        this.metric = metric;
    }

    public int getUnits() {
        return units;
    }

    public void setUnits(int units) {
        this.units = units;
    }
}
