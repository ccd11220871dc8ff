package com.ibm.soa.parlayx21.thirdparty.sip;

import com.ibm.soa.common.messages.util.SOACMessages;
import com.ibm.soa.common.siputils.icid.PChargingVector;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.third_party_call.CallStatus;
import com.ibm.soa.parlayx21.thirdparty.beans.ThirdPartyCallDataBean;
import com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallLocalHome;
import com.ibm.soa.parlayx21.thirdparty.utils.CommonUtilities;
import com.ibm.soa.parlayx21.thirdparty.utils.PrackUtil;
import com.ibm.wsspi.sip.converge.ConvergedServlet;

import java.io.IOException;
import java.util.Iterator;
import java.util.Locale;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.sip.Address;
import javax.servlet.sip.SipApplicationSession;
import javax.servlet.sip.SipFactory;
import javax.servlet.sip.SipServletMessage;
import javax.servlet.sip.SipServletRequest;
import javax.servlet.sip.SipSession;

/**
 * Converged SIP/HTTP servlet that sets up and tears down third party calls. Each call's state
 * lives in a SipApplicationSession that is looked up in the ServletContext under "SAS" + callId.
 */
public class B2Bserv1 extends ConvergedServlet
{

	private static final long serialVersionUID = 1L;

	public SipFactory _sipFactory;

	public final String HEADER_SUPPORTED = "Supported";
	public final String HEADER_ALLOW = "Allow";
	public final String HEADER_REQUIRE = "Require";
	public final String HEADER_RSEQ = "RSeq";

	public final String PRACK_OPTION_TAG = "100rel";
	public final String SDP_CONTENT_TYPE = "application/sdp";
	public final String P_ASSERTED = "P-Asserted-Identity";
    public final String Media_HangUp = "Send Bye to Mediasrv";
	public final String callAnswered = "CallAnswered";
	public final String callReinvite = "CallReinvite";
	public final String callUpdate = "CallUpdate";
	public final String callMediaConnected = "CallMediaConnected";
	public final String callUa1Connected = "CallUa1Connected";
	public final String callUa2Connected = "CallUa2Connected";
	public final String callUa2empty = "CallUa2empty";
	public final String callMediaEmpty = "CallMediaEmpty";
	public final String callMediaHangUp = "CallMediaHangUp";
	public final String callUa1Reserve = "CallUa1Reserve";
	public final String callUa1HangUp = "CallUa1";
	public String origIOI = null;

	public byte[] sdpContent = null;
	
	// status retention time (seconds) above which the DataBase is written.
	static final int defaultSecDbWrite = 59;

	private boolean isRel100 = true;

	// common logging and error handling
	private TraceLogger logger = TraceLogger.getLogger(b2Bserv1Class == null ? (b2Bserv1Class = classForName("com.ibm.soa.parlayx21.thirdparty.sip.B2Bserv1")) : b2Bserv1Class);

	static Locale defaultLocale = Locale.getDefault();
	private Locale requesterLocale = null;
	private String text = null;
	private Locale clientLocale = null;

	// The most recently initialised servlet instance
	private static B2Bserv1 refid = null;

	private String service = "ThirdPartyCall_IMS";

	// Servlet context captured at init
	private static ServletContext endpointContext;

	// Instance of CommonUtilities class
	private static CommonUtilities commonUtil = null;
	private Context envCtx = null;
	private InitialContext ctx = null;
	private String[] variables = null;
	private ThirdPartyCallLocalHome home = null;
	static Class b2Bserv1Class;

	public void init() throws ServletException
	{
		System.out.println("B2bserv1 tpc_init");

		// Get SipFactory from context attributes
		_sipFactory = (SipFactory) getServletContext().getAttribute("javax.servlet.sip.SipFactory");

		if (_sipFactory == null)
			throw new ServletException("No SipFactory in context");

		// refid is static, so a later init replaces the instance that getRefid returns.
		setRefid(this);

		endpointContext = getServletContext();

		// Instantiate the common utilities
		try
		{
			commonUtil = new CommonUtilities();
		}
		catch (Exception e)
		{
			commonUtil.handleException("B2Bserv1", commonUtil.getStackTrace(e), 5, "");

		}

		// Get the home interface for Database transactions
		try
		{

			ctx = new InitialContext();
			envCtx = (Context) ctx.lookup("java:comp/env");
			// A failed lookup is only logged, so home stays null and getHome returns null.
			setHome((ThirdPartyCallLocalHome) envCtx.lookup("ThirdPartyCall"));

		}
		catch (Exception e)
		{
			commonUtil.handleException("B2Bserv1 getHome", commonUtil.getStackTrace(e), 5, "");
		}

	}

	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException
	{
		final String[] variables = new String[2];

		commonUtil.handleMethodEntry("SOAC0031", "doGet converged", variables, null);
		super.doGet(req, resp);

		commonUtil.handleMethodExit("SOAC0014", "doget", null);

	}

	public void inviteUA1(SipApplicationSession appSession) throws IOException, ServletException

	{
		final String[] variables = new String[2];
		commonUtil.handleMethodEntry("SOAC0031", "inviteUA1 converged: ", variables, null);

		Address toAddress = (Address) appSession.getAttribute("calleeURI");
		Address fromAddress = (Address) appSession.getAttribute("callerURI");
		Address mediaAddress = (Address) appSession.getAttribute("mediaServer");

		SipServletRequest inviteReq = null;

		// Both branches build the same INVITE. mediaCallStatus is set only when a non-empty media
		// server address is given, and hangUpMedia reads that attribute.
		if(mediaAddress !=null && mediaAddress.toString().length() > 0){

			// SipFactory.createRequest takes From before To, so this INVITE goes to the caller and
			// shows the callee as From.
			inviteReq = _sipFactory.createRequest(appSession, "INVITE", toAddress, fromAddress);
			appSession.setAttribute("ua1callStatus", "CallInitial");
			appSession.setAttribute( "mediaCallStatus", "CallInitial");
		}
		else {
			
			inviteReq = _sipFactory.createRequest(appSession, "INVITE", toAddress, fromAddress);
			appSession.setAttribute("ua1callStatus", "CallInitial");
		}

		inviteReq.setRequestURI(fromAddress.getURI());

		// origIOI is a servlet field shared by all calls and holds the value set by the most recent
		// inviteUA1; each request reads the identifier from its own application session instead.
		origIOI = (String)appSession.getAttribute("interOperatorIdentifier");

		PrackUtil.pushRouteHeader(inviteReq, _sipFactory, commonUtil);

		PrackUtil.setPheader(inviteReq);

		// 100rel and precondition advertise reliable provisional responses and preconditions; the
		// Allow list adds the PRACK and UPDATE methods these rely on.
		inviteReq.addHeader(HEADER_SUPPORTED, PRACK_OPTION_TAG + ", precondition");

		inviteReq.addHeader(HEADER_ALLOW, "INVITE, UPDATE, BYE, ACK, CANCEL, PRACK");

		inviteReq.getSession().setHandler("B2bServ1SipHandler");

		// Update the database record
		updateInfo(appSession, new Integer(0), "", "CallInitial");

		SipSession dialog = inviteReq.getSession();

		// The stored INVITE lets sendCancel and sendBye build a CANCEL later from this dialog.
		dialog.setAttribute("invite",inviteReq);

		// If appropriate add the orig-icoi header to the request
		PChargingVector.piggybackOnto(inviteReq,(String)appSession.getAttribute("interOperatorIdentifier"));

		// This is the same lock that sendCancel and sendBye take on the session.
		synchronized(appSession)
		{
			// set the status of the call to CallInitial before the INVITE goes out, so that the
			// handlers find it set however soon a response comes back.
			
			appSession.setAttribute("parlayxCallStatus", "CallInitial");
		}

		inviteReq.send();
	
		commonUtil.handleMethodExit("SOAC0014", "inviteUA1 converged", null);
	}

	private void handleMethodEntry(String textId, String method, String[] variables)
	{
		String text = null;
	
		// LoggingEnabled?
		if (logger.isLoggingEnabled(3))
		{
			// variables needs at least two slots. It is filled only when level 3 tracing is on.
			variables[0] = null;
			variables[1] = service;
	
			// Get the message
			text = SOACMessages.getSubstitutedMessage(textId, defaultLocale, null, variables);
	
			// write it to the Trace Stream
			logger.trace(3, method, text);
		}
	
		return;
	}

	@SuppressWarnings("unchecked")
	public void sendCancel(String callId) throws IOException, IllegalArgumentException
	{
		final String[] variables = new String[2];
		handleMethodEntry("SOAC0031", "sendCancel: " + callId, variables);

		ServletContext context = getServletContext();

		SipApplicationSession appSession = null;

		// Lookups and the removal in terminateCleanUp all lock the context, so the "SAS" + callId
		// entry is read and removed under one monitor.
		synchronized (context)
		{
			appSession = (SipApplicationSession) context.getAttribute("SAS" + callId);
		}

		if (appSession == null)
		{				
				throw new IllegalArgumentException("Session is not valid");
		}
		else
		{			
			/**
			 * Synchronized to make sure the sendCancel is done before the
			 * session invalidation by sendbye. If not then this leads to the Session invalid exception
			 * which is caught by the World and will  not raise the proper exception.
			 * 
			 * We might face some delay while invoking the sendCancel but things has to work.
			 */
			synchronized(appSession)
			{
				// The state is checked again inside the lock, because sendBye may have invalidated
				// the session while this thread waited.
				if(!isValid(appSession))  // Session already invalidated
				{
						throw new IllegalArgumentException("Session is not valid");
				}
				else
				{
					// The presence of CancelNotAllowed alone blocks the cancel, whatever its
					// value.
					if(appSession.getAttribute("CancelNotAllowed")!=null)
					{
						throw new IllegalArgumentException("CancelNotAllowed");
					}
					else if(isValid(appSession))				   // Else Cancel the session
					{
						// Every SIP session that holds a stored INVITE gets a CANCEL. A failure on
						// one is logged at level 6 and the loop goes on with the rest.
						Iterator iter = appSession.getSessions("SIP");
						String origIOI = (String) appSession.getAttribute("interOperatorIdentifier");
						while (iter.hasNext())
						{
							SipSession session = (SipSession) iter.next();
	
							// get our temporary copy of the invite request
							SipServletRequest cancel = (SipServletRequest) session.getAttribute("invite");
	
							if (cancel != null)
							{
								try
								{
									// will throw an Exception (as it should) if we already received the
									// response for the Invite
									SipServletRequest cancelReq = cancel.createCancel();
	
									PChargingVector.piggybackOnto(cancelReq, origIOI);
	
									cancelReq.send();
	
								}
								catch (IllegalStateException e)
								{
									commonUtil.handleException("Warning - sendCancel ", commonUtil.getStackTrace(e), 6, "");
									
								}
	
							}
						}
					}
				}
			}
		}
		// exit
		commonUtil.handleMethodExit("SOAC0014", "sendCancel Serv1", null);

	}

	public void sendBye(String callId) throws IOException

	{
		final String[] variables = new String[2];
		commonUtil.handleMethodEntry("SOAC0031", "sendBye: " + callId, variables, null);

		ServletContext context = getServletContext();

		SipApplicationSession appSession = null;

		synchronized (context)
		{
			appSession = (SipApplicationSession) context.getAttribute("SAS" + callId);
		}

		if (appSession != null)
		{
			/**
			 * Synchronized in order to ensure there is no delay before invalidating the session
			 * this is introduced to avoid session invalid exception generated by the World, as there might be
			 * some threads that need to get processed completely before we release the session.
			 */
			synchronized(appSession)
			{
				if(isValid(appSession))
				{
					Iterator iter = appSession.getSessions("SIP");
					String origIOI = (String) appSession.getAttribute("interOperatorIdentifier");
					while (iter.hasNext())
					{
						SipSession session = (SipSession) iter.next();
						
						if (session != null)
						{
							try
							{
								// createRequest throws IllegalStateException when the dialog
								// cannot take a BYE. In that case the stored INVITE is cancelled
								// instead, unless CancelNotAllowed is set.
								SipServletRequest byeReq = session.createRequest("BYE");
	
								PChargingVector.piggybackOnto(byeReq, origIOI);
	
								byeReq.send();
	
							}
							catch (IllegalStateException e)
							{
								commonUtil.handleException("Warning - sendBye ",commonUtil.getStackTrace(e), 6, "");
								
	
								// get our temporary copy of the invite request
								SipServletRequest cancel = (SipServletRequest) session.getAttribute("invite");
	
								// will throw an Exception (as it should) if we already received the response for the Invite
								if ( cancel!=null )
								{
									if(appSession.getAttribute("CancelNotAllowed")==null)
									{	
										try
										{
											SipServletRequest cancelReq = cancel.createCancel();
	
											PChargingVector.piggybackOnto(cancelReq, origIOI);
								
											cancelReq.send();
	
										}
										
										// log an exception
										catch (IllegalStateException ce)
										{
											commonUtil.handleException("Warning - Cancel ", commonUtil.getStackTrace(ce), 6, "");
										}
								   }
								}
	
							}
						}
					}
	
					// The record is marked terminated before terminateCleanUp writes it and
					// invalidates the session. After invalidation, updateInfo would skip the
					// update.
					updateInfo(appSession, new Integer(0), "CallHangUp", "CallTerminated");
	
					// This re-enters the appSession monitor on the same thread and then takes the
					// context lock, so the lock order is appSession, then context.
					terminateCleanUp(callId);
	
				}
				
			}
			
		}

		commonUtil.handleMethodExit("SOAC0014", "sendBye", null);

	}
	public void hangUpMedia(SipApplicationSession appSession) throws IOException
	{
		final String[] variables = new String[2];
		commonUtil.handleMethodEntry("SOAC0031", "hangUpMedia" , variables, null);
		String mediaStatus = (String)appSession.getAttribute("mediaCallStatus");
		
		// The status is set to terminated even when no session carries Media_HangUp, so a second
		// call sends nothing.
		if(!mediaStatus.equals(CallStatus._CallTerminated) && isValid(appSession))
		{
			Iterator iter = appSession.getSessions("SIP");
			String origIOI = (String) appSession.getAttribute("interOperatorIdentifier");

			SipSession session;
			while (iter.hasNext())
			{
				session = (SipSession) iter.next();
				

				// Only the first session marked with Media_HangUp gets a BYE.
				if (session != null && session.getAttribute(Media_HangUp)!=null)
				{
					
					SipServletRequest byeReq = session.createRequest("BYE");

					PChargingVector.piggybackOnto(byeReq, origIOI);

					byeReq.send();
					
					break;
				}
			}
			
			appSession.setAttribute("mediaCallStatus",CallStatus._CallTerminated);
		}
		commonUtil.handleMethodExit("SOAC0014","sendBye" , null);

	}
	public void terminateCleanUp(String callId)
	{
		final String[] variables = new String[2];
		commonUtil.handleMethodEntry("SOAC0031", "terminateCleanUp", variables, null);

		// Duration is whole seconds from truncated times. A start of 10,400 ms and a current time
		// of 75,900 ms give 75 - 10 = 65 s. A start time of 0 or less leaves the duration
		// unchanged.
		long testVar; // current time in milliseconds

		ServletContext context = getServletContext();
		// Hook up the session again
		SipApplicationSession appSession = null;

		synchronized (context)
		{
			// A null result makes isValid return false, so an unknown callId does nothing.
			appSession = (SipApplicationSession) context.getAttribute("SAS" + callId);
		}
		// Check if session is valid before carry out the operation
		if(isValid(appSession))
		{
			// The record is read under callId, while updateInfo stores it under the session id.
			// Both refer to the same record only when the two are equal.
			ThirdPartyCallDataBean callRecord = (ThirdPartyCallDataBean) appSession.getAttribute(callId);

			// Update info duration
			if (callRecord.getInfoStartTime().getTime() > 0)
			{
				// current time in milliSeconds
				testVar = System.currentTimeMillis();

				// now work out the length of time in seconds
				Long currentTime = new Long(testVar / 1000);

				// now convert the start time of the call into seconds
				Long startCallTime = new Long(callRecord.getInfoStartTime().getTime() / 1000);

				// now work out the duration of the call in seconds
				Integer duration = new Integer(currentTime.intValue() - startCallTime.intValue());

				// set the duration (in seconds) of the call. Note that this will be zero
				// until the duration of the call becomes non-zero
				callRecord.setInfoDuration(duration);
			}

			// Get the status retention time from the application session
			String statusRetentionTime = (String) appSession.getAttribute("statusRetentionTime");

			if (statusRetentionTime != null)
			{
				try
				{
					// "30" skips the database write, "60" writes, and a null value skips it too. A
					// non-numeric value is logged, and the usage record is still created.
					Long retentionTime = new Long(statusRetentionTime);
					// check status retention time.
					// The DB write operation should be avoided for
					//"statusRetentionTime" seconds or less to avoid unwanted DB writes
					// So write to database, only if the retentiontime is more than the defaultSecDbWrite
					
					if (retentionTime.longValue() > defaultSecDbWrite)
					commonUtil.copyDataBeanToEJB(callRecord, (String)appSession.getAttribute("txId"), getHome());
				}
				catch (NumberFormatException e)

				{
					commonUtil.handleException("Warning - statusRetentionTime, from value: "+ String.valueOf(statusRetentionTime), commonUtil.getStackTrace(e), 6, "");
				}
			}
			// Send the usage record
			commonUtil.createUsageRecord("EndCall", appSession.getId(), endpointContext, (String) appSession.getAttribute("txId"));

			// The entry is removed before invalidation, so later sendBye or sendCancel calls for
			// this callId find no session.
			synchronized(context)
			{

				// Remove the appSession Attribute
				context.removeAttribute("SAS" + callId);

			}

			// Invalidate the session
			appSession.invalidate();

		}
		// exit
		commonUtil.handleMethodExit("SOAC0014", "terminateCleanUp Serv1", null);

	}

	/**
	 * Updates the callInfo if a error occurs or a status change occurs during a method call.
	 * 
	 * @param appSession
	 *            the application session holding the call record
	 * @param sipStatus
	 *            the sip response code, 0 means the value has not changed
	 * @param parlayxError
	 *            the info termination code, empty means the value has not changed
	 * @param parlayxStatus
	 *            the call status, empty means the value has not changed
	 */
	public void updateInfo(SipApplicationSession appSession, Integer sipStatus, String parlayxError, String parlayxStatus)

	{
		final String[] variables = new String[2];
		commonUtil.handleMethodEntry("SOAC0031", "updateInfo", variables, null);

		// Retrieve call record beans from session for thread synchronization
		// session existence check
		String sessionId = appSession.getId();

		if(isValid(appSession))
		{
			ThirdPartyCallDataBean callRecord = (ThirdPartyCallDataBean) appSession.getAttribute(sessionId);

			// check that a SIP status code has been given
			if (sipStatus.intValue() != 0)
				callRecord.setSipTerminationCode(sipStatus);

			// check that a parlayx error status has been given
			if (!parlayxError.equals(""))
				callRecord.setInfoTermination(parlayxError);

			// check that an status is given for the call
			if (!parlayxStatus.equals(""))
				callRecord.setInfoCallStatus(parlayxStatus);

			// Put the datarecord beans in to appSession in order to share
			// for mutiple threads
			appSession.setAttribute(sessionId, callRecord);
		}
		// exit
		commonUtil.handleMethodExit("SOAC0014", "updateInfo Serv1", null);
	}

	public static B2Bserv1 getRefid()
	{
		return refid;
	}

	static void setRefid(B2Bserv1 refid)
	{
		B2Bserv1.refid = refid;
	}

	public SipApplicationSession getSipAppSession()
	{

		SipApplicationSession sipAppSession = null;
		// Each call creates a new session that is not put in the context.
		sipAppSession = _sipFactory.createApplicationSession();

		return sipAppSession;
	}

	public void destroy()

	{
		commonUtil.stopTimer("B2Bserv1");

	}

	public ThirdPartyCallLocalHome getHome()
	{
		return home;
	}

	public void setHome(ThirdPartyCallLocalHome home)
	{
		this.home = home;
	}

	/**
	 * The originating IOI of the call the message belongs to, read from its own application
	 * session; null when none was set or the session is no longer valid.
	 */
	public static String getOrigIOI(SipServletMessage msg)
	{
		try
		{
			return (String) msg.getApplicationSession().getAttribute("interOperatorIdentifier");
		}
		catch (IllegalStateException e)
		{
			return null;
		}
	}

	/* Session validity checking method*/
	private boolean isValid(SipApplicationSession ss)
	{
		// Any exception counts as invalid. An invalidated session throws IllegalStateException and
		// a null session throws NullPointerException, so both return false.
		try
		{
			ss.getAttribute("DONTCARE");
		}
		catch (Exception ise)
		{
			return false;
		}
		return true;
	}
	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError. It is used once to resolve the
	 * logger's class, which is then cached in b2Bserv1Class.
	 */
	static Class classForName(String className)
	{
	
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException notFound)
		{
			throw new NoClassDefFoundError(notFound.getMessage());
		}
	}

}
