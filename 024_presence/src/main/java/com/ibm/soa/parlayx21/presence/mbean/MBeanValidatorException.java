/*
 * Checked exception that carries only a message describing a validation failure.
 */
package com.ibm.soa.parlayx21.presence.mbean;

public class MBeanValidatorException extends Exception {

    public MBeanValidatorException(final String msg) {
        super(msg);
    }
}
