/*
 * Closes database connections after a web service call, whether it ends in a response or a fault.
 * Both callbacks run releaseConnections, which walks the map from ThreadLocalConnections, closes
 * each java.sql.Connection in it and removes that entry. Both then return true, so the remaining
 * handlers still run.
 */
package com.ibm.ws.sca.connections.handlers;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.esb.common.utils.ThreadLocalConnections;
import com.ibm.wsspi.webservices.rpc.handler.GenericHandler;

import java.sql.Connection;
import java.util.Iterator;
import java.util.Map;

import javax.xml.rpc.handler.HandlerInfo;
import javax.xml.rpc.handler.MessageContext;

/**
 * This handler is used to close connections after every invoker call
 * 
 */
public class ConnectionsGlobalHandler extends GenericHandler {

	private static final TraceLogger logger = TraceLogger
			.getLogger(ConnectionsGlobalHandler.class);

	@Override
	public void init(HandlerInfo handler) {

		if (logger.isLoggingEnabled(2))
			logger.trace(2,
					"init", "Initializing ConnectionsGlobalHandler..."); //$NON-NLS-1$
	}

	
	
	@Override
	public boolean handleResponse(MessageContext ctxt) {
		final String method = "handleResponse"; //$NON-NLS-1$

		if (logger.isLoggingEnabled(2))
			logger.trace(2, method, "Entering method..."); //$NON-NLS-1$

		// Runs on the normal response path; handleFault covers the fault path, so connections are
		// released however the call ends.
		releaseConnections();

		if (logger.isLoggingEnabled(2))
			logger.trace(2, method, "Exiting method..."); //$NON-NLS-1$

		return true;
	}

	@Override
	public boolean handleFault(MessageContext ctxt) {		
		final String method = "handleFault"; //$NON-NLS-1$

		if (logger.isLoggingEnabled(2))
			logger.trace(2, method, "Entering method..."); //$NON-NLS-1$

		releaseConnections();

		if (logger.isLoggingEnabled(2))
			logger.trace(2, method, "Exiting method..."); //$NON-NLS-1$

		return true;
	}
	
	
	private void releaseConnections() {
		final String method = "releaseConnections"; //$NON-NLS-1$
		
		if (logger.isLoggingEnabled(2)) {
			logger.trace(2, method, "Entering method"); //$NON-NLS-1$
		}
		
		Map map = ThreadLocalConnections.get();
		// A null map only produces a trace; there is nothing to close.
		if (map != null) {
			for (Iterator iter = map.values().iterator(); iter.hasNext();) {
				Object obj =  iter.next();
				// Only Connection values are closed and removed; any other values stay in the map.
				if (obj instanceof Connection) {
					Connection connection = (Connection) obj;
					try {
						connection.close();
					} catch (Exception e) {
						if (logger.isLoggingEnabled(5))
							logger.logSevere(method, "Error closing database connection due to: "+e.getMessage());
						// The exception is logged whatever the level check above decides, and the
						// loop goes on to the next value.
						logger.logException(method, e);
					}	
					// The entry is removed even when close failed, so a later release does not try
					// that connection again.
					iter.remove();
				}
			}	
			
			if (logger.isLoggingEnabled(2))
				logger.trace(2,	method, "ThreadLocalConnections all connections released"); //$NON-NLS-1$					
			
		} else {
			if (logger.isLoggingEnabled(2))
				logger.trace(2,	method, "ThreadLocalConnections map is null"); //$NON-NLS-1$			
		}
		
		if (logger.isLoggingEnabled(2)) {
			logger.trace(2, method, "Exiting method"); //$NON-NLS-1$
		}
	}
}
