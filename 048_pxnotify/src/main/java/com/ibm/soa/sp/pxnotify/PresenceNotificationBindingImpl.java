/*
 * Routes presence notifications (status changes, status end, subscription decisions and
 * subscription end) to a consumer, choosing the path from the delivery method carried in each
 * call's SPNotificationExtension. With Inline delivery, each method reads the endpoint,
 * credentials and timeout from the PXNotificationMBean singleton. It configures a
 * PresenceNotificationProxy stub, records the delivery context on it and invokes the matching
 * remote operation directly. With Asynchronous delivery it packs the operation name and arguments
 * into a MessageObject and queues it through MessageSend. Any other delivery method, or a
 * NullPointerException met along the way, is reported as an InvocationException carrying a message
 * code and substitution variables.
 */
package com.ibm.soa.sp.pxnotify;

import com.ibm.soa.common.utils.Converter;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.presence.PresenceNotificationProxy;
import com.ibm.soa.sp.pxnotify.deliverycontext.DeliveryContext;
import com.ibm.soa.sp.pxnotify.mbean.PXNotificationMBean;
import com.ibm.ws.webservices.engine.client.Stub;

import java.rmi.RemoteException;

/**
 * Holds no per-call state, so one instance can serve concurrent calls; every value used for
 * delivery is read fresh from the MBean or the extension on each call.
 */
public class PresenceNotificationBindingImpl implements PresenceNotification
{
	/**
	 * Shared by every method; tracing at level 3 is always guarded by isLoggingEnabled so message
	 * strings are only built when tracing is on.
	 */
	private TraceLogger logger = TraceLogger.getLogger(this.getClass());
	/**
	 * Combined with the method name as "className:method" in the variables of every
	 * InvocationException raised here, so the error text identifies where it was raised.
	 */
	final String className = this.getClass().getName();
	/**
	 * The PresenceNotification's statusChanged method.
	 * @param correlator A correlation tuple which identifies the subscription
	 * @param presentity The presentity for which the status has changed
	 * @param changedAttributes An array of PresenceAttributes which have changed.
	 * @exception InvocationException Thrown if the request is invalid or the inline delivery fails
	 * @exception RemoteException Thrown if the message cannot be queued to the JMS provider.
	 */

	public void statusChanged(
			String correlator,
			java.net.URI presentity,
			com.ibm.soa.parlayx21.presence.PresenceAttribute[] changedAttributes,
			SPNotificationExtension notificationExtension)
			throws RemoteException, InvocationException {

		// The method name does three jobs: it labels traces, becomes the MessageObject operation
		// on the asynchronous path, and is the first argument to MessageSend.queueMessage.
		String method = "statusChanged";
		if (logger.isLoggingEnabled(3)) logger.trace(3, method, "Entered");

		// Everything below runs inside this try so that a null extension, a null delivery method
		// or a null MBean value surfaces as code SOAS2010 instead of an unchecked exception.
		try {

			// The delivery method is compared with equals on the extension's value, so a null
			// extension or null delivery method throws here and is handled by the
			// NullPointerException catch at the end.
			if (notificationExtension.getDeliveryMethod().equals(DeliveryMethod.Inline)){
				if (logger.isLoggingEnabled(3)) logger.trace(3, method, "Inline invocation");

				// Configuration comes from a singleton MBean and is read on every call, so a
				// changed endpoint, user, password or timeout takes effect on the next
				// notification.
				PXNotificationMBean bean = PXNotificationMBean.getInstance();

				String endPoint 	= bean.getPresenceNotificationEndpt();
				String userName 	= bean.getUserName();
				String password 	= bean.getPassword();
				String timeout 		= bean.getTimeout();

				// Inline calls use the endpoint attribute from the MBean;
				// if it is not set then just use notificationDestination from SPNotificationExtension
				boolean bypassingESB = false;
				// The password is never written to the trace; only a masked placeholder is logged,
				// while endpoint, user name and timeout appear as read.
				if (logger.isLoggingEnabled(3)){
					logger.trace(3, method, "endpoint= "+endPoint);
					logger.trace(3, method, "userName= "+userName);
					logger.trace(3, method, "password= ****");
					logger.trace(3, method, " timeout= "+timeout);
				}
				Stub stub = null;
				// An empty or null configured endpoint switches to direct delivery: for example an
				// MBean endpoint of "" makes endPoint the extension's notification destination and
				// sets bypassingESB to true, which is later passed to DeliveryContext.
				if (endPoint==null || endPoint.length()==0){
					endPoint = notificationExtension.getNotificationDestination();
					bypassingESB = true;
					if (logger.isLoggingEnabled(3)){

						logger.trace(3, method, "ESB endPoint not set, using notificationDestination");
						logger.trace(3, method, "endPoint set to "+endPoint);
					}
				}
				PresenceNotificationProxy pxpnp = new PresenceNotificationProxy();
				try{
					// A fresh proxy is created per call; if setEndpoint throws for any reason, the
					// failure becomes SOAS2009 with the transaction ID, location and the rejected
					// endpoint as variables.
					pxpnp.setEndpoint(endPoint);
				}catch(Exception e){
					String [] variables = {notificationExtension.getGlobalTransactionID(), className+":"+method, endPoint};
					InvocationException ie = new InvocationException("SOAS2009", null, variables);
					logger.logException(method, ie);
					throw(ie);
				}
				com.ibm.soa.parlayx21.presence.PresenceNotification pxpn = pxpnp.getPresenceNotification();
				// The port is cast to the engine Stub so user name, password and timeout can be
				// set on it; the same object is later cast to javax.xml.rpc.Stub for
				// DeliveryContext.
				stub = (Stub) pxpn;
				stub.setUsername(userName);
				try{
					// The stored password is passed through Converter.convertFrom before use; if
					// conversion throws, the stack trace is printed and the unconverted value is
					// what gets set on the stub.
					password = Converter.convertFrom(password);
				}catch(Exception e){
					e.printStackTrace();
				}
				stub.setPassword(password);
				try{
					// The timeout is treated as seconds, capped at 300 and multiplied by 1000:
					// "450" becomes 300 and then 300000, "20" becomes 20000. A null or non-numeric
					// value makes parseInt throw, which is reported as SOAS2007.
					int tm = Integer.parseInt(timeout);
					if (tm>300) tm=300;
					stub.setTimeout(tm * 1000);
				}catch(Exception e){
					String [] variables = {notificationExtension.getGlobalTransactionID(), className+":"+method};
					InvocationException ie = new InvocationException("SOAS2007", null, variables);
					logger.logException(method, ie);
					throw(ie);				}

				// This must run after the stub is fully configured and before the remote call,
				// handing the original notification destination, requester ID and the bypass flag
				// to DeliveryContext together with the stub.
				DeliveryContext.storeDeliveryContext((javax.xml.rpc.Stub)pxpn, notificationExtension.getNotificationDestination(), notificationExtension.getRequesterID(), bypassingESB);
				try {
					// Only RemoteException from the remote call is mapped here, to SOAS2011 with
					// the exception's message and text; other exceptions fall through to the outer
					// handling.
					pxpn.statusChanged(
							correlator,
							presentity,
							changedAttributes);
				}catch (java.rmi.RemoteException re) {
					logger.log(5, method, "Invocation Exception " + re.toString());

					String [] variables = {notificationExtension.getGlobalTransactionID(), className+":"+method, re.toString()};
					InvocationException ie = new InvocationException("SOAS2011", re.getMessage(), variables);
					logger.logException(method, ie);
					throw(ie);
				}
			}
			else if (notificationExtension.getDeliveryMethod().equals(DeliveryMethod.Asynchronous)) {
				if (logger.isLoggingEnabled(3))
					logger.trace(3, method, "Asynchronous invocation");
				// The asynchronous path does no remote call itself; it captures the category
				// "Presence", the operation name and the full extension so the queued message can
				// be replayed later.
				MessageObject messageObject = new MessageObject();
				messageObject.setOperationCategory("Presence");
				messageObject.setOperationToPerform(method);
				messageObject.setSPNotificationExtension(notificationExtension);
				// Three parameters are stored in the same order as the inline call's arguments:
				// correlator, presentity, changedAttributes.
				Object [] parms = new Object[3];
				parms[0] = correlator;
				parms[1] = presentity;
				parms[2] = changedAttributes;

				messageObject.setParms(parms);
				try{
					// Any exception while queueing is logged and rethrown as a plain
					// RemoteException, not an InvocationException, with the original exception
					// text appended to the message.
					MessageSend.queueMessage(method, messageObject);
				}catch (Exception e){
					logger.log(5, method, "Unable to connect to JMS Provider: " + e.toString());
					logger.logException(method, e);
					throw new RemoteException("Unable to connect to JMS Provider" + e.toString());
				}
			}
			else {
				// Delivery methods other than Inline and Asynchronous are rejected with SOAS2000;
				// the method's getValue() text is the third variable so the unexpected value
				// appears in the error.
				String [] variables = {notificationExtension.getGlobalTransactionID(), className+":"+method, notificationExtension.getDeliveryMethod().getValue()};
				InvocationException ie = new InvocationException("SOAS2000", null, variables);
				logger.logException(method, ie);
				throw(ie);
			}
		} catch (NullPointerException npe) {
			// The ternary avoids a second NullPointerException when the extension itself was null;
			// in that case the transaction ID variable is null.
			String [] variables = {notificationExtension == null ? null : notificationExtension.getGlobalTransactionID(), className+":"+method};
			InvocationException ie = new InvocationException("SOAS2010", null, variables);
			logger.logException(method, ie);
			throw(ie);
		}
		// Reached only when no exception was thrown, so an "Exiting" trace marks a successful
		// inline call or a successful queueing.
		if (logger.isLoggingEnabled(3)) logger.trace(3, method, "Exiting");
	}

	/**
	 * The PresenceNotification's statusEnd method.
	 * @param correlator A correlation tuple which identifies the subscription
	 * @exception InvocationException Thrown if the request is invalid or the inline delivery fails
	 * @exception RemoteException Thrown if the message cannot be queued to the JMS provider.
	 */

	public void statusEnd(
			String correlator, SPNotificationExtension notificationExtension)
			throws RemoteException, InvocationException {

		// Follows the same Inline/Asynchronous/other split as statusChanged, differing only in the
		// remote operation and in carrying just the correlator.
		String method = "statusEnd";
		if (logger.isLoggingEnabled(3)) logger.trace(3, method, "Entered");

		try {

			// A null extension or null delivery method fails here and is reported as SOAS2010 by
			// the catch below.
			if (notificationExtension.getDeliveryMethod().equals(DeliveryMethod.Inline)){
				if (logger.isLoggingEnabled(3)) logger.trace(3, method, "Inline invocation");
				PXNotificationMBean bean = PXNotificationMBean.getInstance();

				String endPoint 	= bean.getPresenceNotificationEndpt();
				String userName 	= bean.getUserName();
				String password 	= bean.getPassword();
				String timeout 		= bean.getTimeout();

				// Inline calls use the endpoint attribute from the MBean;
				// if it is not set then just use notificationDestination from SPNotificationExtension
				boolean bypassingESB = false;
				if (logger.isLoggingEnabled(3)){
					logger.trace(3, method, "endpoint= "+endPoint);
					logger.trace(3, method, "userName= "+userName);
					logger.trace(3, method, "password= ****");
					logger.trace(3, method, " timeout= "+timeout);
				}
				Stub stub = null;
				// Same fallback as the other operations: an unset MBean endpoint routes the call
				// straight to the extension's notification destination and marks the context as
				// bypassing.
				if (endPoint==null || endPoint.length()==0){
					endPoint = notificationExtension.getNotificationDestination();
					bypassingESB = true;
					if (logger.isLoggingEnabled(3)){

						logger.trace(3, method, "ESB endPoint not set, using notificationDestination");
						logger.trace(3, method, "endPoint set to "+endPoint);
					}
				}
				PresenceNotificationProxy pxpnp = new PresenceNotificationProxy();
				try{
					pxpnp.setEndpoint(endPoint);
				}catch(Exception e){
					String [] variables = {notificationExtension.getGlobalTransactionID(), className+":"+method, endPoint};
					InvocationException ie = new InvocationException("SOAS2009", null, variables);
					logger.logException(method, ie);
					throw(ie);
				}
				com.ibm.soa.parlayx21.presence.PresenceNotification pxpn = pxpnp.getPresenceNotification();
				stub = (Stub) pxpn;
				stub.setUsername(userName);
				try{
					password = Converter.convertFrom(password);
				}catch(Exception e){
					e.printStackTrace();
				}
				stub.setPassword(password);
				try{
					int tm = Integer.parseInt(timeout);
					// Values of 300 or less pass through unchanged, including zero or negative
					// numbers; for example "0" gives a stub timeout of 0.
					if (tm>300) tm=300;
					stub.setTimeout(tm * 1000);

				}catch(Exception e){
					String [] variables = {notificationExtension.getGlobalTransactionID(), className+":"+method};
					InvocationException ie = new InvocationException("SOAS2007", null, variables);
					logger.logException(method, ie);
					throw(ie);				}

				// Stored before statusEnd is invoked, using the extension's destination even when
				// endPoint came from the MBean.
				DeliveryContext.storeDeliveryContext((javax.xml.rpc.Stub)pxpn, notificationExtension.getNotificationDestination(), notificationExtension.getRequesterID(), bypassingESB);
				try {
					// A RemoteException from the consumer becomes SOAS2011, so callers of the
					// inline path see only InvocationException for delivery failures.
					pxpn.statusEnd(
							correlator);
				}catch (java.rmi.RemoteException re) {
					logger.log(5, method, "Invocation Exception " + re.toString());

					String [] variables = {notificationExtension.getGlobalTransactionID(), className+":"+method, re.toString()};
					InvocationException ie = new InvocationException("SOAS2011", re.getMessage(), variables);
					logger.logException(method, ie);
					throw(ie);
				}
			}
			else if (notificationExtension.getDeliveryMethod().equals(DeliveryMethod.Asynchronous)) {
				if (logger.isLoggingEnabled(3))
					logger.trace(3, method, "Asynchronous invocation");
				MessageObject messageObject = new MessageObject();
				messageObject.setOperationCategory("Presence");
				messageObject.setOperationToPerform(method);
				messageObject.setSPNotificationExtension(notificationExtension);
				// Only the correlator is queued, so the message parameter array has a single
				// entry.
				Object [] parms = new Object[1];
				parms[0] = correlator;

				messageObject.setParms(parms);
				try{
					// Queued under the operation name "statusEnd"; a failure to queue surfaces as
					// RemoteException rather than an InvocationException code.
					MessageSend.queueMessage(method, messageObject);
				}catch (Exception e){
					logger.log(5, method, "Unable to connect to JMS Provider: " + e.toString());
					logger.logException(method, e);
					throw new RemoteException("Unable to connect to JMS Provider" + e.toString());
				}
			}
			else {
				// An unrecognised delivery method produces SOAS2000 and nothing is sent or queued.
				String [] variables = {notificationExtension.getGlobalTransactionID(), className+":"+method, notificationExtension.getDeliveryMethod().getValue()};
				InvocationException ie = new InvocationException("SOAS2000", null, variables);
				logger.logException(method, ie);
				throw(ie);
			}
		} catch (NullPointerException npe) {
			// Any NullPointerException in the try, including one from MBean values or the
			// extension's getters, is converted to SOAS2010.
			String [] variables = {notificationExtension == null ? null : notificationExtension.getGlobalTransactionID(), className+":"+method};
			InvocationException ie = new InvocationException("SOAS2010", null, variables);
			logger.logException(method, ie);
			throw(ie);
		}
		if (logger.isLoggingEnabled(3)) logger.trace(3, method, "Exiting");
	}

	/**
	 * The PresenceNotification's notifySubscription method.
	 * @param presentity The presentity identifying the subscription for which the call is being made
	 * @param decisions An array of decisions which have been made by the presentity.
	 * @exception InvocationException Thrown if the request is invalid or the inline delivery fails
	 * @exception RemoteException Thrown if the message cannot be queued to the JMS provider.
	 */

	public void notifySubscription(
			java.net.URI presentity,
			com.ibm.soa.parlayx21.presence.PresencePermission[] decisions, SPNotificationExtension notificationExtension)
			throws RemoteException, InvocationException {
		// Delivers the presentity's permission decisions using the same two delivery paths and
		// error codes as the status operations.
		String method = "notifySubscription";
		if (logger.isLoggingEnabled(3)) logger.trace(3, method, "Entered");

		try {

			if (notificationExtension.getDeliveryMethod().equals(DeliveryMethod.Inline)){
				if (logger.isLoggingEnabled(3)) logger.trace(3, method, "Inline invocation");
				PXNotificationMBean bean = PXNotificationMBean.getInstance();

				String endPoint 	= bean.getPresenceNotificationEndpt();
				String userName 	= bean.getUserName();
				String password 	= bean.getPassword();
				String timeout 		= bean.getTimeout();

				// Inline calls use the endpoint attribute from the MBean;
				// if it is not set then just use notificationDestination from SPNotificationExtension
				boolean bypassingESB = false;
				if (logger.isLoggingEnabled(3)){
					logger.trace(3, method, "endpoint= "+endPoint);
					logger.trace(3, method, "userName= "+userName);
					logger.trace(3, method, "password= ****");
					logger.trace(3, method, " timeout= "+timeout);
				}
				Stub stub = null;
				// When the configured endpoint is missing, the destination from the extension
				// becomes the call target and bypassingESB is recorded as true.
				if (endPoint==null || endPoint.length()==0){
					endPoint = notificationExtension.getNotificationDestination();
					bypassingESB = true;
					if (logger.isLoggingEnabled(3)){

						logger.trace(3, method, "ESB endPoint not set, using notificationDestination");
						logger.trace(3, method, "endPoint set to "+endPoint);
					}
				}
				PresenceNotificationProxy pxpnp = new PresenceNotificationProxy();
				try{
					pxpnp.setEndpoint(endPoint);
				}catch(Exception e){
					String [] variables = {notificationExtension.getGlobalTransactionID(), className+":"+method, endPoint};
					InvocationException ie = new InvocationException("SOAS2009", null, variables);
					logger.logException(method, ie);
					throw(ie);
				}
				com.ibm.soa.parlayx21.presence.PresenceNotification pxpn = pxpnp.getPresenceNotification();
				stub = (Stub) pxpn;
				stub.setUsername(userName);
				try{
					// A failed password conversion does not stop delivery; the raw configured
					// value is set on the stub instead.
					password = Converter.convertFrom(password);
				}catch(Exception e){
					e.printStackTrace();
				}
				stub.setPassword(password);
				try{
					int tm = Integer.parseInt(timeout);
					// The 300-second cap limits how long an inline delivery can block this call,
					// for example "600" yields 300000.
					if (tm>300) tm=300;
					stub.setTimeout(tm * 1000);

				}catch(Exception e){
					String [] variables = {notificationExtension.getGlobalTransactionID(), className+":"+method};
					InvocationException ie = new InvocationException("SOAS2007", null, variables);
					logger.logException(method, ie);
					throw(ie);				}

				// The delivery context is attached to this call's stub only, so each notification
				// carries its own destination and requester.
				DeliveryContext.storeDeliveryContext((javax.xml.rpc.Stub)pxpn, notificationExtension.getNotificationDestination(), notificationExtension.getRequesterID(), bypassingESB);
				try {
					pxpn.notifySubscription(
							presentity,
							decisions);
				}catch (java.rmi.RemoteException re) {
					logger.log(5, method, "Invocation Exception " + re.toString());

					String [] variables = {notificationExtension.getGlobalTransactionID(), className+":"+method, re.toString()};
					InvocationException ie = new InvocationException("SOAS2011", re.getMessage(), variables);
					logger.logException(method, ie);
					throw(ie);
				}
			}
			else if (notificationExtension.getDeliveryMethod().equals(DeliveryMethod.Asynchronous)) {
				if (logger.isLoggingEnabled(3))
					logger.trace(3, method, "Asynchronous invocation");
				MessageObject messageObject = new MessageObject();
				messageObject.setOperationCategory("Presence");
				messageObject.setOperationToPerform(method);
				messageObject.setSPNotificationExtension(notificationExtension);
				// Two parameters, presentity then decisions, matching the argument order of the
				// inline notifySubscription call.
				Object [] parms = new Object[2];
				parms[0] = presentity;
				parms[1] = decisions;

				messageObject.setParms(parms);
				try{
					MessageSend.queueMessage(method, messageObject);
				}catch (Exception e){
					logger.log(5, method, "Unable to connect to JMS Provider: " + e.toString());
					logger.logException(method, e);
					throw new RemoteException("Unable to connect to JMS Provider" + e.toString());
				}
			}
			else {
				// Error variables are transaction ID, "className:method" and the delivery method
				// value, in that order, as in the other operations.
				String [] variables = {notificationExtension.getGlobalTransactionID(), className+":"+method, notificationExtension.getDeliveryMethod().getValue()};
				InvocationException ie = new InvocationException("SOAS2000", null, variables);
				logger.logException(method, ie);
				throw(ie);
			}
		} catch (NullPointerException npe) {
			// The transaction ID is taken from the extension when present so the error can be
			// correlated with the original request.
			String [] variables = {notificationExtension == null ? null : notificationExtension.getGlobalTransactionID(), className+":"+method};
			InvocationException ie = new InvocationException("SOAS2010", null, variables);
			logger.logException(method, ie);
			throw(ie);
		}
		if (logger.isLoggingEnabled(3)) logger.trace(3, method, "Exiting");
	}

	/**
	 * The PresenceNotification's subscriptionEnded method.
	 * @param presentity The presentity which identifies the subscription
	 * @param reason A string describing the reason why the subscription has ended
	 * @exception InvocationException Thrown if the request is invalid or the inline delivery fails
	 * @exception RemoteException Thrown if the message cannot be queued to the JMS provider.
	 */

	public void subscriptionEnded(
			java.net.URI presentity,
			String reason, SPNotificationExtension notificationExtension)
			throws RemoteException, InvocationException {
		// Delivers the end of a subscription with its reason text, sharing the endpoint,
		// credential, timeout and error handling steps of the other operations.
		String method = "subscriptionEnded";
		if (logger.isLoggingEnabled(3)) logger.trace(3, method, "Entered");

		try {

			if (notificationExtension.getDeliveryMethod().equals(DeliveryMethod.Inline)){
				if (logger.isLoggingEnabled(3)) logger.trace(3, method, "Inline invocation");
				PXNotificationMBean bean = PXNotificationMBean.getInstance();

				String endPoint 	= bean.getPresenceNotificationEndpt();
				String userName 	= bean.getUserName();
				String password 	= bean.getPassword();
				String timeout 		= bean.getTimeout();

				// Inline calls use the endpoint attribute from the MBean;
				// if it is not set then just use notificationDestination from SPNotificationExtension
				boolean bypassingESB = false;
				if (logger.isLoggingEnabled(3)){
					logger.trace(3, method, "endpoint= "+endPoint);
					logger.trace(3, method, "userName= "+userName);
					logger.trace(3, method, "password= ****");
					logger.trace(3, method, " timeout= "+timeout);
				}
				Stub stub = null;
				// A non-empty MBean endpoint always wins; the extension's destination is used only
				// when that endpoint is null or of length zero.
				if (endPoint==null || endPoint.length()==0){
					endPoint = notificationExtension.getNotificationDestination();
					bypassingESB = true;
					if (logger.isLoggingEnabled(3)){

						logger.trace(3, method, "ESB endPoint not set, using notificationDestination");
						logger.trace(3, method, "endPoint set to "+endPoint);
					}
				}
				PresenceNotificationProxy pxpnp = new PresenceNotificationProxy();
				try{
					pxpnp.setEndpoint(endPoint);
				}catch(Exception e){
					String [] variables = {notificationExtension.getGlobalTransactionID(), className+":"+method, endPoint};
					InvocationException ie = new InvocationException("SOAS2009", null, variables);
					logger.logException(method, ie);
					throw(ie);
				}
				com.ibm.soa.parlayx21.presence.PresenceNotification pxpn = pxpnp.getPresenceNotification();
				stub = (Stub) pxpn;
				stub.setUsername(userName);
				try{
					password = Converter.convertFrom(password);
				}catch(Exception e){
					e.printStackTrace();
				}
				stub.setPassword(password);
				try{
					int tm = Integer.parseInt(timeout);
					// A timeout that fails to parse stops the call with SOAS2007 before any
					// context is stored or remote call made.
					if (tm>300) tm=300;
					stub.setTimeout(tm * 1000);
				}catch(Exception e){
					String [] variables = {notificationExtension.getGlobalTransactionID(), className+":"+method};
					InvocationException ie = new InvocationException("SOAS2007", null, variables);
					logger.logException(method, ie);
					throw(ie);				}

				// Called with the extension's destination, requester ID and bypass flag,
				// immediately before the remote subscriptionEnded call.
				DeliveryContext.storeDeliveryContext((javax.xml.rpc.Stub)pxpn, notificationExtension.getNotificationDestination(), notificationExtension.getRequesterID(), bypassingESB);
				try {
					// The reason string is passed as given; a RemoteException here is logged at
					// level 5 and rethrown as SOAS2011.
					pxpn.subscriptionEnded(
							presentity,
							reason);
				}catch (java.rmi.RemoteException re) {
					logger.log(5, method, "Invocation Exception " + re.toString());
					String [] variables = {notificationExtension.getGlobalTransactionID(), className+":"+method, re.toString()};
					InvocationException ie = new InvocationException("SOAS2011", re.getMessage(), variables);
					logger.logException(method, ie);
					throw(ie);
				}
			}
			else if (notificationExtension.getDeliveryMethod().equals(DeliveryMethod.Asynchronous)) {
				if (logger.isLoggingEnabled(3))
					logger.trace(3, method, "Asynchronous invocation");
				MessageObject messageObject = new MessageObject();
				messageObject.setOperationCategory("Presence");
				messageObject.setOperationToPerform(method);
				messageObject.setSPNotificationExtension(notificationExtension);
				// Presentity and reason are queued as two parameters in that order.
				Object [] parms = new Object[2];
				parms[0] = presentity;
				parms[1] = reason;

				messageObject.setParms(parms);
				try{
					// As with the other operations, the JMS queueing failure text is appended to a
					// RemoteException message.
					MessageSend.queueMessage(method, messageObject);
				}catch (Exception e){
					logger.log(5, method, "Unable to connect to JMS Provider: " + e.toString());
					logger.logException(method, e);
					throw new RemoteException("Unable to connect to JMS Provider" + e.toString());
				}
			}
			else {
				// Raised for any delivery method other than the two handled above; the extension's
				// getValue() text is included.
				String [] variables = {notificationExtension.getGlobalTransactionID(), className+":"+method, notificationExtension.getDeliveryMethod().getValue()};
				InvocationException ie = new InvocationException("SOAS2000", null, variables);
				logger.logException(method, ie);
				throw(ie);
			}
		} catch (NullPointerException npe) {
			// Converts any NullPointerException from the steps above into SOAS2010, with a null
			// transaction ID if the extension was null.
			String [] variables = {notificationExtension == null ? null : notificationExtension.getGlobalTransactionID(), className+":"+method};
			InvocationException ie = new InvocationException("SOAS2010", null, variables);
			logger.logException(method, ie);
			throw(ie);
		}
		// Logged only after the notification was delivered inline or queued without an exception.
		if (logger.isLoggingEnabled(3)) logger.trace(3, method, "Exiting");
	}
}
