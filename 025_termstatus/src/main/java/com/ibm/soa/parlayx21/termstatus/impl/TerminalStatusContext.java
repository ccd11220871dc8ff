package com.ibm.soa.parlayx21.termstatus.impl;

import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;
import com.ibm.soa.sp.pxnotify.TerminalStatusNotification;

import javax.xml.rpc.ServiceException;

/**
 * Context of one Terminal Status request: the service context plus the client that delivers
 * status notifications to the application.
 */
public interface TerminalStatusContext extends ServiceImplContext {

    TerminalStatusNotification getTerminalStatusNotification() throws ServiceException;
}
