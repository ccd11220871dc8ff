package com.ibm.soa.parlayx21.termstatus;

/**
 * Base of the operation responses: keeps the context the operation ran in.
 */
public abstract class AbstractOperationResponse implements OperationResponse {

    protected final ServiceImplContext implContext;

    public AbstractOperationResponse(ServiceImplContext implContext) {
        this.implContext = implContext;
    }
}
