/*
 * Empty interface; implementing it requires no methods at all.
 */
package com.ibm.soa.parlayx21.termstatus;

public interface OperationResponse {
}
