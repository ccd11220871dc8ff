package com.ibm.soa.parlayx21.termstatus.impl;

import com.ibm.soa.parlayx21.termstatus.AbstractServiceBindingImpl;

import javax.xml.rpc.server.ServiceLifecycle;

/**
 * Abstract base class for all TerminalStatus WS binding implementations.
 *
 */
public abstract class AbstractTerminalStatusBindingImpl
    extends AbstractServiceBindingImpl
    implements ServiceLifecycle
{
}
