package com.ibm.soa.parlayx21.presence.impl;

import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;
import com.ibm.soa.sp.pxnotify.PresenceNotification;

import javax.xml.rpc.ServiceException;

/**
 * Context of one Presence request: the service context plus the client that delivers presence
 * notifications to the application.
 */
public interface PresenceContext extends ServiceImplContext {

    PresenceNotification getPresenceNotification() throws ServiceException;
}
