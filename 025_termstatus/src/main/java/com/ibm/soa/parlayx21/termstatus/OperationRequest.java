/*
 * Exposes an operation name and its targets, plus a settable boolean array.
 */
package com.ibm.soa.parlayx21.termstatus;

public interface OperationRequest {
	String getOperation();
	void setTargetsAllowedByPrivacy(boolean[] targetsAllowedByPrivacy);
	boolean[] getTargetsAllowedByPrivacy();
	String[] getTargets();
}
