/*
 * Serves the four ThirdPartyCall web service operations: placing a call, reading its information,
 * ending it and cancelling a pending request. Each operation pulls the SOAContext from the current
 * message context to get the transaction identifier, requester and locale, then traces entry. It
 * then builds a CommonThirdPartyImpl, runs processThirdPartyOperation and reads any result from
 * it. Service, policy and remote exceptions pass to the caller unchanged; any other exception is
 * logged and replaced by a ServiceException with id SVC0001, localized to the requester. The
 * container must call init first, since init supplies the endpoint context and SipFactory that
 * every operation uses.
 */
package com.ibm.soa.parlayx21.thirdparty.impl;

import com.ibm.soa.common.messages.util.SOACMessages;
import com.ibm.soa.common.soacontext.SOAContext;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.Messages;
import com.ibm.soa.parlayx21.common.ChargingInformation;
import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.third_party_call.CallInformation;
import com.ibm.soa.parlayx21.third_party_call.ThirdPartyCall;

import java.net.URI;
import java.rmi.RemoteException;
import java.util.Locale;

import javax.servlet.ServletContext;
import javax.servlet.sip.SipFactory;
import javax.xml.rpc.server.ServiceLifecycle;
import javax.xml.rpc.server.ServletEndpointContext;

/**
 * ThirdPartyCallBindingImpl Implementation class
 */
public class ThirdPartyCallBindingImpl implements ServiceLifecycle,
		ThirdPartyCall {
	/**
	 * Shared by all operations; isLoggingEnabled is checked before each message is built, so the
	 * message lookup is skipped when that level is off.
	 */
	private TraceLogger logger = TraceLogger
			.getLogger(com.ibm.soa.parlayx21.thirdparty.impl.ThirdPartyCallBindingImpl.class);

	/**
	 * Captured once when the class loads; log messages always use it, and it stands in for the
	 * requester locale when the SOAContext carries none.
	 */
	static Locale defaultLocale = Locale.getDefault();

	/**
	 * Set by init and read on every call to reach the per-request message context.
	 */
	private ServletEndpointContext endpointContext;

	/**
	 * Service name written into every log message and handed to CommonThirdPartyImpl.
	 */
	private String service = "ThirdPartyCall_IMS";

	/**
	 * Stays null until init reads the container's SipFactory attribute; it is passed unchanged to
	 * each CommonThirdPartyImpl.
	 */
	private SipFactory sipFactory = null;

	/**
	 * Returns the call identifier that CommonThirdPartyImpl reports after processing. This is the
	 * only operation built from the two party URIs and charging information rather than from an
	 * existing call identifier.
	 */
	public String makeCall(URI callingParty, URI calledParty,
			ChargingInformation charging) throws RemoteException,
			PolicyException, ServiceException {
		CommonThirdPartyImpl thirdparty = null;
		String correlator = null;
		Locale receivedLocale = null;

		String operation = "makeCall";

		String requesterName = null;

		// message strings from the properties file
		String msgText = null;
		String identifier = null;
		String[] replacements = null;

		try {
			// The SOAContext is stored under a fixed message-context property. When it is absent,
			// identifier, requesterName and receivedLocale all stay null and are still passed on.
			SOAContext soaContext = (SOAContext) endpointContext
					.getMessageContext().getProperty(
							SOAContext.MESSAGE_CONTEXT_PROPERTY);
			if (soaContext != null) {
				identifier = soaContext.getGlobalTransactionID();
				requesterName = soaContext.getRequesterID();
				receivedLocale = soaContext.getRequesterLocale();
				if (receivedLocale == null)
					receivedLocale = defaultLocale;
			}
			// SOAC0030 is filled with the transaction id, service and operation; the array has
			// nine slots, but only the first three are set.
			if (logger.isLoggingEnabled(3)) {
				replacements = new String[9];
				replacements[0] = identifier;
				replacements[1] = service;
				replacements[2] = operation;
				msgText = SOACMessages.getSubstitutedMessage("SOAC0030",
						defaultLocale, null, replacements);
				logger.trace(3, operation,
						msgText);

			}

			// Passes the operation name along with the caller's arguments, the endpoint context
			// and the SipFactory; getCallIdentifier is read only after processThirdPartyOperation
			// returns.
			thirdparty = new CommonThirdPartyImpl(identifier, service,
					operation, requesterName, soaContext, callingParty, calledParty,
					charging, endpointContext, sipFactory);
			thirdparty.processThirdPartyOperation();
			correlator = thirdparty.getCallIdentifier();
			thirdparty = null;
		} catch (Exception e) {
			thirdparty = null;
			// The exception types this method declares are rethrown unchanged, so their ids and
			// messages reach the client as built.
			if (e instanceof ServiceException)
				throw (ServiceException) e;
			else if (e instanceof PolicyException)
				throw (PolicyException) e;
			else if (e instanceof RemoteException)
				throw (RemoteException) e;
			else {
				// Level 5 logging records the original message under SOAC0028 along with the full
				// exception. This is the only place the underlying cause is kept, because the
				// thrown ServiceException carries none of it.
				if (logger.isLoggingEnabled(5)) {
					replacements = new String[3];
					replacements[0] = identifier;
					replacements[1] = service;
					replacements[2] = e.getMessage();
					msgText = SOACMessages.getSubstitutedMessage("SOAC0028",
							defaultLocale, null, replacements);
					logger.log(5, operation,
							msgText);
					logger.logException(operation, e);
				}

				// The client sees only the generic SVC0001 text in receivedLocale, with the single
				// variable 0001; receivedLocale is null here when no SOAContext was found.
				String message = Messages.getMessageFromBundle("SVC0001",
						receivedLocale);
				String messageId = "SVC0001";
				String[] variables = new String[1];
				variables[0] = "0001";
				ServiceException se = new ServiceException(messageId, message,
						variables);
				throw se;
			}
		}

		// Exit trace under SOAC0015 with the returned call identifier; it runs only on success,
		// since every failure path above throws.
		if (logger.isLoggingEnabled(3)) {
			replacements = new String[3];
			replacements[0] = identifier;
			replacements[1] = service;
			replacements[2] = "callIdentifier = " + correlator;
			msgText = SOACMessages.getSubstitutedMessage("SOAC0015",
					defaultLocale, null, replacements);
			logger.trace(3,
					operation, msgText);
		}

		return correlator;
	}

	/**
	 * Looks up a call by its identifier through the same build, process and read sequence,
	 * returning whatever getCallInformation yields, which may be null.
	 */
	public CallInformation getCallInformation(String callIdentifier)
			throws RemoteException, PolicyException, ServiceException {
		CommonThirdPartyImpl thirdparty = null;
		Locale receivedLocale = null;

		String operation = "getCallInformation";

		String requesterName = null;

		// message strings from the properties file
		String msgText = null;
		String identifier = null;
		String[] replacements = null;
		CallInformation callInfo = null;

		try {
			SOAContext soaContext = (SOAContext) endpointContext
					.getMessageContext().getProperty(
							SOAContext.MESSAGE_CONTEXT_PROPERTY);
			if (soaContext != null) {
				identifier = soaContext.getGlobalTransactionID();
				requesterName = soaContext.getRequesterID();
				receivedLocale = soaContext.getRequesterLocale();
				if (receivedLocale == null)
					receivedLocale = defaultLocale;
			}
			if (logger.isLoggingEnabled(3)) {
				replacements = new String[9];
				replacements[0] = identifier;
				replacements[1] = service;
				replacements[2] = operation;
				msgText = SOACMessages.getSubstitutedMessage("SOAC0030",
						defaultLocale, null, replacements);
				logger.trace(3, operation,
						msgText);

			}

			// This constructor takes an existing call identifier instead of party URIs; endCall
			// and cancelCallRequest use it too.
			thirdparty = new CommonThirdPartyImpl(identifier, service,
					operation, requesterName, soaContext, callIdentifier,
					endpointContext, sipFactory);
			thirdparty.processThirdPartyOperation();
			callInfo = thirdparty.getCallInformation();
			thirdparty = null;

		} catch (Exception e) {
			thirdparty = null;
			if (e instanceof ServiceException)
				throw (ServiceException) e;
			else if (e instanceof PolicyException)
				throw (PolicyException) e;
			else if (e instanceof RemoteException)
				throw (RemoteException) e;
			else {
				if (logger.isLoggingEnabled(5)) {
					replacements = new String[3];
					replacements[0] = identifier;
					replacements[1] = service;
					replacements[2] = e.getMessage();
					msgText = SOACMessages.getSubstitutedMessage("SOAC0028",
							defaultLocale, null, replacements);
					logger.log(5, operation,
							msgText);
					logger.logException(operation, e);
				}

				String message = Messages.getMessageFromBundle("SVC0001",
						receivedLocale);
				String messageId = "SVC0001";
				String[] variables = new String[1];
				variables[0] = "0001";
				ServiceException se = new ServiceException(messageId, message,
						variables);
				throw se;
			}

		}

		if (logger.isLoggingEnabled(3)) {
			replacements = new String[3];
			replacements[0] = identifier;
			replacements[1] = service;
			// A null result is logged as the text callInfo = null; otherwise the status, start
			// time, duration and termination cause are joined into one line for the exit trace.
			if (callInfo == null) {
				replacements[2] = "callInfo = " + "null";
			} else {
				String outString = "callIdentifier = " + callIdentifier
						+ ", callStatus = " + callInfo.getCallStatus()
						+ ", startTime = " + callInfo.getStartTime()
						+ ", duration = " + callInfo.getDuration().toString()
						+ ", termination cause = "
						+ callInfo.getTerminationCause() + " ";
				replacements[2] = outString;
			}
			msgText = SOACMessages.getSubstitutedMessage("SOAC0015",
					defaultLocale, null, replacements);
			logger.trace(3, operation,
					msgText);
		}

		return callInfo;
	}

	/**
	 * Ends the call named by callIdentifier. Nothing is returned and no exit trace is written, so
	 * success shows only as the absence of an exception.
	 */
	public void endCall(String callIdentifier) throws RemoteException,
			PolicyException, ServiceException {
		CommonThirdPartyImpl thirdparty = null;
		Locale receivedLocale = null;

		String operation = "endCall";

		String requesterName = null;

		// message strings from the properties file
		String msgText = null;
		String identifier = null;
		String[] replacements = null;

		try {
			SOAContext soaContext = (SOAContext) endpointContext
					.getMessageContext().getProperty(
							SOAContext.MESSAGE_CONTEXT_PROPERTY);
			if (soaContext != null) {
				identifier = soaContext.getGlobalTransactionID();
				requesterName = soaContext.getRequesterID();
				receivedLocale = soaContext.getRequesterLocale();
				if (receivedLocale == null)
					receivedLocale = defaultLocale;
			}
			if (logger.isLoggingEnabled(3)) {
				replacements = new String[9];
				replacements[0] = identifier;
				replacements[1] = service;
				replacements[2] = operation;
				msgText = SOACMessages.getSubstitutedMessage("SOAC0030",
						defaultLocale, null, replacements);
				logger.trace(3, operation,
						msgText);

			}

			thirdparty = new CommonThirdPartyImpl(identifier, service,
					operation, requesterName, soaContext, callIdentifier,
					endpointContext, sipFactory);
			thirdparty.processThirdPartyOperation();
			thirdparty = null;

		} catch (Exception e) {
			thirdparty = null;
			if (e instanceof ServiceException)
				throw (ServiceException) e;
			else if (e instanceof PolicyException)
				throw (PolicyException) e;
			else if (e instanceof RemoteException)
				throw (RemoteException) e;
			else {
				if (logger.isLoggingEnabled(5)) {
					replacements = new String[3];
					replacements[0] = identifier;
					replacements[1] = service;
					replacements[2] = e.getMessage();
					msgText = SOACMessages.getSubstitutedMessage("SOAC0028",
							defaultLocale, null, replacements);
					logger.log(5, operation,
							msgText);
					logger.logException(operation, e);
				}

				String message = Messages.getMessageFromBundle("SVC0001",
						receivedLocale);
				String messageId = "SVC0001";
				String[] variables = new String[1];
				variables[0] = "0001";
				ServiceException se = new ServiceException(messageId, message,
						variables);
				throw se;
			}

		}
	}

	/**
	 * Cancels a pending call request; the operation string it passes and logs is cancelCall, which
	 * differs from the method name.
	 */
	public void cancelCallRequest(String callIdentifier) throws RemoteException,
			PolicyException, ServiceException {
		CommonThirdPartyImpl thirdparty = null;
		Locale receivedLocale = null;

		String operation = "cancelCall";

		String requesterName = null;

		// message strings from the properties file
		String msgText = null;
		String identifier = null;
		String[] replacements = null;

		try {
			SOAContext soaContext = (SOAContext) endpointContext
					.getMessageContext().getProperty(
							SOAContext.MESSAGE_CONTEXT_PROPERTY);
			if (soaContext != null) {
				identifier = soaContext.getGlobalTransactionID();
				requesterName = soaContext.getRequesterID();
				receivedLocale = soaContext.getRequesterLocale();
				if (receivedLocale == null)
					receivedLocale = defaultLocale;
			}
			if (logger.isLoggingEnabled(3)) {
				replacements = new String[9];
				replacements[0] = identifier;
				replacements[1] = service;
				replacements[2] = operation;
				msgText = SOACMessages.getSubstitutedMessage("SOAC0030",
						defaultLocale, null, replacements);
				logger.trace(3, operation,
						msgText);

			}

			thirdparty = new CommonThirdPartyImpl(identifier, service,
					operation, requesterName, soaContext, callIdentifier,
					endpointContext, sipFactory);

			// No result is read back; any failure inside goes through the same exception mapping
			// as the other operations.
			thirdparty.processThirdPartyOperation();
			thirdparty = null;

		} catch (Exception e) {
			thirdparty = null;
			if (e instanceof ServiceException)
				throw (ServiceException) e;
			else if (e instanceof PolicyException)
				throw (PolicyException) e;
			else if (e instanceof RemoteException)
				throw (RemoteException) e;
			else {
				if (logger.isLoggingEnabled(5)) {
					replacements = new String[3];
					replacements[0] = identifier;
					replacements[1] = service;
					replacements[2] = e.getMessage();
					msgText = SOACMessages.getSubstitutedMessage("SOAC0028",
							defaultLocale, null, replacements);
					logger.log(5, operation,
							msgText);
					logger.logException(operation, e);
				}

				String message = Messages.getMessageFromBundle("SVC0001",
						receivedLocale);
				String messageId = "SVC0001";
				String[] variables = new String[1];
				variables[0] = "0001";
				ServiceException se = new ServiceException(messageId, message,
						variables);
				throw se;
			}

		}
	}

	public ThirdPartyCallBindingImpl() {
		// No explicit functionality required in the constructor
	}

	/**
	 * This method allows container to set the service lifecycle context on this
	 * stub
	 */
	public void init(Object context) {
		// Throws ClassCastException if the container passes anything other than a
		// ServletEndpointContext.
		endpointContext = ((ServletEndpointContext) context);
		ServletContext servCtx = endpointContext.getServletContext();
		// The ServletContext is locked while the SipFactory attribute is read, so the read is
		// ordered with any other code that also synchronizes on that context.
		synchronized (servCtx) {
			sipFactory = (SipFactory) servCtx
					.getAttribute("javax.servlet.sip.SipFactory");
		}
	}

	/** This method allows container to destroy any state on the stub */
	public void destroy() {
		// No explicit requirement to destroy anything
	}

}//ThirdPartyCallBindingImpl
