/*
 * Moves a JSESSIONID between the SOAP callIdentifier text and the cookie lists kept in the
 * HandlerData stored under "__TWSS__" in the user work area, which is the only state the callbacks
 * share. processRequest splits "id;session" in the first callIdentifier element, restores the bare
 * id and puts a JSESSIONID cookie at the front of the session cookies. processResponse does the
 * reverse for makeCallResponse bodies: it appends the JSESSIONID value from the Set-Cookie list to
 * the first result element's text and drops that cookie from the list. handleRequest and
 * handleResponse only set the JSession strip flag on the same HandlerData.
 */
package com.ibm.soa.esb.session.handlers;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.esb.global.handlers.HandlerData;
import com.ibm.soa.esb.global.handlers.AbstractESBGlobalHandler;
import com.ibm.websphere.workarea.UserWorkArea;

import java.util.ArrayList;

import javax.xml.rpc.handler.HandlerInfo;
import javax.xml.rpc.handler.MessageContext;
import javax.xml.rpc.handler.soap.SOAPMessageContext;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPMessage;
import javax.xml.soap.SOAPPart;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ESBSipSessionHandler extends AbstractESBGlobalHandler {
	/* Logger */
	private static final TraceLogger logger = TraceLogger
			.getLogger(ESBSipSessionHandler.class);

	public static final String UNAUTHENTICATED_USER_PRINCIPAL = "unauthenticated"; //$NON-NLS-1$

	@Override
	public void init(HandlerInfo handler) {

		if (logger.isLoggingEnabled(2))
			logger.trace(2,
					"init", //$NON-NLS-1$
					"Initializing ESBSipSessionHandler..."); //$NON-NLS-1$

		// Tracing happens first; the base class still does its own setup with the same
		// HandlerInfo.
		super.init(handler);
	}

	public boolean handleRequest(MessageContext msCtx) {

		if (logger.isLoggingEnabled(3))
			logger.trace(3, "handleRequest", "Entered"); //$NON-NLS-1$ //$NON-NLS-2$

		UserWorkArea workArea = getUserWorkArea();
		// With no work area there is no HandlerData to flag; under JAX-RPC, returning false from
		// handleRequest stops the rest of the handler chain for this message.
		if (workArea == null) {
			if (logger.isLoggingEnabled(3))
				logger.trace(3, "processResponse", //$NON-NLS-1$
						"workArea=null"); //$NON-NLS-1$
			return false;
		}
		HandlerData data = (HandlerData) workArea.get("__TWSS__"); //$NON-NLS-1$

		if (data != null) {
			if (logger.isLoggingEnabled(3))
				logger.trace(3, "processResponse", //$NON-NLS-1$
						"Enabling flag: remove JSessionID in makeCall response"); //$NON-NLS-1$
			// Only the flag on the shared HandlerData changes here. If no HandlerData is stored,
			// nothing is set and the method still returns true.
			data.setJSessionStrip(true);
		}

		if (logger.isLoggingEnabled(3))
			logger.trace(3, "handleRequest", "Exited"); //$NON-NLS-1$ //$NON-NLS-2$
		return true;
	}

	public boolean processRequest(MessageContext msCtx) {

		String cookieName = "JSESSIONID"; //$NON-NLS-1$

		SOAPMessageContext ctx = (SOAPMessageContext) msCtx;
		String searchForCallId = "callIdentifier"; //$NON-NLS-1$

		if (logger.isLoggingEnabled(2))
			logger.trace(2, "processRequest", //$NON-NLS-1$
					"Processing JSessionID cookie Processing"); //$NON-NLS-1$

		/* Frame the session */
		String reconstructedCookie = null;
		try {

			SOAPMessage soapMessage = ctx.getMessage();

			SOAPPart soapPart = soapMessage.getSOAPPart();
			SOAPEnvelope soapEnvelope = soapPart.getEnvelope();
			SOAPBody msgBody = soapEnvelope.getBody();
			// Matches callIdentifier in any namespace; only the first match and its first child,
			// taken as its text node, are used.
			NodeList list = msgBody.getElementsByTagNameNS("*", //$NON-NLS-1$
					searchForCallId);

			if (list != null) {
				Node result = list.item(0);
				if (result != null) {
					Node callIdentifier = result.getFirstChild();
					if (callIdentifier != null) {
						String callId = callIdentifier.getNodeValue();

						/* Strip off the JSESSIONID */
						int sepIndex = callId.indexOf(';');
						// Splits at the first ';' only. For "abc;xyz" the node becomes "abc" and
						// the cookie "JSESSIONID=xyz"; for "abc;x;y" the cookie value keeps "x;y".
						// With no ';', neither the message nor the cookies change.
						if (sepIndex != -1) {
							String realCallId = callId.substring(0, sepIndex);
							String jSessionIdValue = callId
									.substring(sepIndex + 1);
							// The message is edited in place, so later processing sees the
							// identifier without the session suffix.
							callIdentifier.setNodeValue(realCallId);

							reconstructedCookie = cookieName + "=" //$NON-NLS-1$
									+ jSessionIdValue;
							if (logger
									.isLoggingEnabled(2))
								logger.trace(2,
										"processRequest", //$NON-NLS-1$
										"Adding the jsession id"); //$NON-NLS-1$

							if (logger
									.isLoggingEnabled(3))
								logger.trace(3,
										"processResponse", //$NON-NLS-1$
										"CallIdentifier value is " //$NON-NLS-1$
												+ callIdentifier
														.getNodeValue());
						}
					}
				}
			}
		} catch (Exception excep) {
			// Any failure while reading the SOAP body returns false before the work area is read,
			// so no cookie is added.
			excep.printStackTrace();
			return false;
		}

		UserWorkArea workArea = getUserWorkArea();

		if (workArea == null) {
			if (logger.isLoggingEnabled(3))
				logger.trace(3, "processResponse", //$NON-NLS-1$
						"workArea=null"); //$NON-NLS-1$
			return false;
		}
		HandlerData data = (HandlerData) workArea.get("__TWSS__"); //$NON-NLS-1$

		if (logger.isLoggingEnabled(3))
			logger.trace(3, "processResponse", //$NON-NLS-1$
					"Processing JSessionID Cookie"); //$NON-NLS-1$

		if (data != null) {

			// All three branches give the same order: the new cookie first, then the existing ones
			// as they were. ["A=1","B=2"] becomes ["JSESSIONID=xyz","A=1","B=2"]; an empty array
			// falls to the last branch and yields just the new cookie.
			if (reconstructedCookie != null) {
				String[] cookieArray = data.getSessionCookies();

				if (cookieArray == null) {
					if (logger
							.isLoggingEnabled(3))
						logger.trace(3,
								"processResponse", //$NON-NLS-1$
								"only the reconstructed cookie restoring back"); //$NON-NLS-1$
					
					data.setSessionCookies(new String[] { reconstructedCookie });

				} else if (cookieArray.length == 1) {
					if (logger
							.isLoggingEnabled(3))
						logger.trace(3,
								"processResponse", //$NON-NLS-1$
								"There is already a cookie inside, restore Jsession Id as well"); //$NON-NLS-1$
					
					data.setSessionCookies(new String[] {
							reconstructedCookie, cookieArray[0] });

				} else {
					if (logger
							.isLoggingEnabled(3))
						logger.trace(3,
								"processResponse", //$NON-NLS-1$
								"Multiple cookies exist with this new constructed cookie processing that as well"); //$NON-NLS-1$

					String[] newCookieArray = new String[cookieArray.length + 1];
					newCookieArray[0] = reconstructedCookie;
					for (int i = 1; i <= cookieArray.length; i++)
						newCookieArray[i] = cookieArray[i - 1];

					data.setSessionCookies(newCookieArray);
				}
			}
		}

		if (logger.isLoggingEnabled(3))
			logger.trace(3, "processResponse", //$NON-NLS-1$
					"JSession Id Cookie processing done"); //$NON-NLS-1$

		// Also returns true when no ';' was found or HandlerData is absent; in the latter case the
		// body was already trimmed but the cookie is not kept anywhere.
		return true;
	}

	public boolean handleResponse(MessageContext msCtx) {

		if (logger.isLoggingEnabled(3))
			logger.trace(3, "handleResponse", "Entered"); //$NON-NLS-1$ //$NON-NLS-2$

		if (logger.isLoggingEnabled(3))
			logger.trace(3, "processResponse", "Entered"); //$NON-NLS-1$ //$NON-NLS-2$

		UserWorkArea workArea = getUserWorkArea();
		if (workArea == null) {
			if (logger.isLoggingEnabled(3))
				logger.trace(3, "processResponse", //$NON-NLS-1$
						"workArea=null"); //$NON-NLS-1$
			return false;
		}
		HandlerData data = (HandlerData) workArea.get("__TWSS__"); //$NON-NLS-1$

		if (data != null) {
			if (logger.isLoggingEnabled(3))
				logger.trace(3, "processResponse", //$NON-NLS-1$
						"Enabling flag: remove JSessionID in makeCall response"); //$NON-NLS-1$
			// Mirrors handleRequest on the response path and sets the same flag.
			data.setJSessionStrip(true);
		}

		if (logger.isLoggingEnabled(3))
			logger.trace(3, "handleResponse", "Exited"); //$NON-NLS-1$ //$NON-NLS-2$
		return true;
	}

	public void processResponse(MessageContext msCtx) {

		if (logger.isLoggingEnabled(3))
			logger.trace(3, "processResponse", "Entered"); //$NON-NLS-1$ //$NON-NLS-2$

		/* Strip off the JSessionID */
		SOAPMessageContext ctx = (SOAPMessageContext) msCtx;

		if (logger.isLoggingEnabled(3))
			logger.trace(3, "processResponse", //$NON-NLS-1$
					"remove the JSessionID"); //$NON-NLS-1$

		UserWorkArea workArea = getUserWorkArea();
		if (workArea == null) {
			if (logger.isLoggingEnabled(3))
				logger.trace(3, "processResponse", //$NON-NLS-1$
						"workArea=null"); //$NON-NLS-1$
			return;
		}
		// Gathers every non-null set-cookie that does not contain "JSESSIONID="; this becomes the
		// new set-cookie list once the session value has moved into the body.
		ArrayList arrayList = new ArrayList();
		// The outer catch ignores any exception from this block, for example from a null
		// set-cookie array at cookies.length, so the method returns normally.
		try {

			String jSessionIDHoldingCookieString = null;
			HandlerData data = (HandlerData) workArea.get("__TWSS__"); //$NON-NLS-1$

			String cookieName = "JSESSIONID="; //$NON-NLS-1$

			if (data != null) {

				String[] cookies = data.getSessionSetCookies();

				// check for JSessionID
				for (int i = 0; i < cookies.length; i++) {

					// Null entries are skipped on both paths. If several entries contain
					// "JSESSIONID=", the last one seen is kept.
					if ((cookies[i] != null)
							&& (cookies[i].indexOf(cookieName) == -1)) {
						arrayList.add(cookies[i]);

					} else if (cookies[i] != null) {
						jSessionIDHoldingCookieString = cookies[i]; /* needed for later processing */
						if (logger
								.isLoggingEnabled(3))
							logger.trace(3,
									"processResponse", "Found the jsession cookie"); //$NON-NLS-1$ //$NON-NLS-2$
						
					}
				}
			}

			if (jSessionIDHoldingCookieString != null) {
				if (logger.isLoggingEnabled(3))
					logger.trace(3, "processResponse", //$NON-NLS-1$
							"Start removing the cookies from the response"); //$NON-NLS-1$

				int indexOfJsession = -1;

				if (jSessionIDHoldingCookieString != null) {
					indexOfJsession = jSessionIDHoldingCookieString
							.indexOf(cookieName);
				}
				// now remove it
				if (logger.isLoggingEnabled(3))
					logger.trace(3, "processResponse", //$NON-NLS-1$
							"value of indexOfJsession::" + indexOfJsession); //$NON-NLS-1$

				if ((jSessionIDHoldingCookieString != null)
						&& (indexOfJsession != -1)) {
					String responseForOperation = "makeCallResponse"; //$NON-NLS-1$

					// lookup for the result node to add the jsessionid
					String responseLookupString = "result"; //$NON-NLS-1$

					// endIndex is the first ';' in the whole cookie string. For "JSESSIONID=xyz;
					// Path=/", indexOfJsession is 0, the value starts at 11 and ends at 14, giving
					// "xyz"; with no ';' the rest of the string is taken.
					int endIndex = jSessionIDHoldingCookieString.indexOf(';');
					String jsessionIdValue = null;
					if (endIndex == -1) {
						jsessionIdValue = jSessionIDHoldingCookieString
								.substring(indexOfJsession
										+ cookieName.length());
					} else {
						jsessionIdValue = jSessionIDHoldingCookieString
								.substring(indexOfJsession
										+ cookieName.length(), endIndex);
					}

					try {
						SOAPMessage soapMessage = ctx.getMessage();

						SOAPPart soapPart = soapMessage.getSOAPPart();
						SOAPEnvelope soapEnvelope = soapPart.getEnvelope();

						SOAPBody msgBody = soapEnvelope.getBody();

						// Only bodies that contain a makeCallResponse element in any namespace are
						// changed; for other responses the set-cookie list stays as it was,
						// JSESSIONID included.
						NodeList isMakeCallResponse = msgBody
								.getElementsByTagNameNS("*", //$NON-NLS-1$
										responseForOperation);

						// if this is /makecall response then process
						if (isMakeCallResponse.getLength() > 0) {

							NodeList list = msgBody.getElementsByTagNameNS(
									"*", //$NON-NLS-1$
									responseLookupString);

							if (list != null) {
								Node result = list.item(0);
								if (result != null) {
									Node callIdentifier = result
											.getFirstChild();
									if (callIdentifier != null) {
										String callId = callIdentifier
												.getNodeValue();
										// Appending with ';' gives the "id;session" form that
										// processRequest splits.
										callIdentifier.setNodeValue(callId
												+ ';' + jsessionIdValue);

										if (logger
												.isLoggingEnabled(3))
											logger
													.trace(
															3,
															"processResponse", //$NON-NLS-1$
															"Completed deleting the JSESSIONID Cookie; value of the cookie appended to callidentifier "); //$NON-NLS-1$

										// The list is replaced only here, after the body was
										// updated; an empty remainder is stored as null, not as an
										// empty array.
										if (arrayList.size() > 0) {
											data.setSessionSetCookies((String[]) arrayList
													.toArray(new String[0]));
										} else {
											data.setSessionSetCookies(null);
										}
									}

								}
							}
						}

					} catch (Exception excep) {
						// A failure while editing the body is printed and leaves the set-cookies
						// unchanged; the method continues to its exit trace.
						excep.printStackTrace();
					}

				}

			}

		} catch (Exception excep) {
		}

		if (logger.isLoggingEnabled(3))
			logger.trace(3, "handleResponse", "Exiting"); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
