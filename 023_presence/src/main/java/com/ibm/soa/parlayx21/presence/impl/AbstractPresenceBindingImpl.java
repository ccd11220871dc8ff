package com.ibm.soa.parlayx21.presence.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.termstatus.AbstractServiceBindingImpl;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.websphere.servlet.session.IBMApplicationSession;

import javax.xml.rpc.server.ServiceLifecycle;

/**
 * Base class for Presence service bindings.
 */
public abstract class AbstractPresenceBindingImpl extends AbstractServiceBindingImpl implements ServiceLifecycle {
	/**
	 * Gets the permission table stored in the current IBM application session.
	 * @param pContext the current presence context
	 * @return the PermissionTable associated with the current application session
	 */
	protected PermissionTable getPermissionTable(PresenceContext pContext) {
        TraceLogger cLogger = TraceLogger.getLogger(AbstractPresenceBindingImpl.class, 
        		"com.ibm.soa.common.messages.Messages_SOAC");		
        
        if (LogHelper.isEntryEnabled(cLogger)) {
        	LogHelper.entry(cLogger, pContext, "getPermissionTable", new Object[] { pContext });
        }

		IBMApplicationSession ibmas = getIBMApplicationSession();
		// Returns null when no PermissionTable has been stored under this attribute. A value of
		// another type there fails the cast with ClassCastException.
		PermissionTable retval = (PermissionTable)ibmas.getAttribute(PermissionTable.SESSION_ATTRIBUTE);
		
		if (LogHelper.isExitEnabled(cLogger)) {
			LogHelper.exit(cLogger, pContext, "getPermissionTable", retval);
		}
		return retval;
	}

}
