/*
 * Exposes a record's code, creation time, event type and position-aligned key and value arrays.
 */
package com.ibm.soa.parlayx21.termstatus.records;

public interface Record {
    Code getCode();

    long getRecordTime();

    String getEventType();

    String[] getServiceAttributes();

    String[] getServiceValues();
}
