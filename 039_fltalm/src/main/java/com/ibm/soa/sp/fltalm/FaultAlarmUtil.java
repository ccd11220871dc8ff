package com.ibm.soa.sp.fltalm;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.security.auth.WSSubject;

import java.security.PrivilegedAction;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import javax.management.ObjectName;
import javax.security.auth.Subject;

/**
 * Records faults and alarms.
 * 
 *   Each request is fixed up where fields are missing and is then sent as an
 *   Application Server management notification through the WebSphere
 *   notification service, and optionally as a CEI event.
 */
public class FaultAlarmUtil {

	/**
	 * The class object is fetched through loadClass and cached in faultAlarmUtilClass while static
	 * initialization runs. That field must stay without an initializer, because one would run
	 * after this line and overwrite the cached value.
	 */
	private static TraceLogger logger = TraceLogger.getLogger( (FaultAlarmUtil.faultAlarmUtilClass == null ? (FaultAlarmUtil.faultAlarmUtilClass = loadClass("com.ibm.soa.sp.fltalm.FaultAlarmUtil")) : FaultAlarmUtil.faultAlarmUtilClass));
    /**
     * Maps "service:host:code" to the earliest time in milliseconds at which that alarm may be
     * sent again. Entries are only added or replaced, never removed.
     */
    private static Hashtable alarmHash = new Hashtable();

    private static final String notifyExtensionName = "FaultAlarm";
    
    /**
     * Both are looked up lazily on the first send, and looked up again on any later send while
     * either is still null.
     */
    private static ObjectName notifyMBean      = null;
    private static AdminService adminService   = null;
    
    /**
     * This method writes fault record. It fixes up the fault record if required. 
     * The fault is sent as a JMX notification and a CEI event.
     * 
     * @param request Describes a fault condition
     * @param useCEI  Indicates if fault should also be sent through CEI
     * @param ceiApplicationName The name of the CEI application that is
     * the source of the message.  This is only relevant when useCEI is true.  
     * When a server contains multiple CEI applications, the name associates the 
     * CEI records with one of the applications.
     * @param subject Java Subject associated with the user of the application
     */
	public static void recordFault(RecordFaultRequest request, boolean useCEI, String ceiApplicationName, Subject subject)
	{
		// Fix-up runs first so the notification and the CEI record carry "unknown" instead of
		// missing values. A null request, or one of another type, reaches no JMX send.
		fixUpRequest(request);
		sendJMXNotification(request, subject);
		if (useCEI) {
			FaultAlarmCEISender.sendCEIRecord(request, ceiApplicationName, subject);
		}
	}	
	
    /**
     * This method writes an alarm record. The alarm is sent as a JMX notification 
     * and a CEI event.
     * 
     * @param request Describes an alarm condition
     * @param useCEI  Indicates if alarm should also be sent through CEI
     * @param ceiApplicationName The name of the CEI application that is
     * the source of the message.  This is only relevant when useCEI is true.  
     * When a server contains multiple CEI applications, the name associates the 
     * CEI records with one of the applications.
     * @param subject Java Subject associated with the user of the application.
     * @param minAlarmInterval The minimum number of milliseconds between generating 
     * alarms.
     */
	public static void recordAlarm(RecordAlarmRequest request, boolean useCEI, String ceiApplicationName, Subject subject, int minAlarmInterval)
	{
		// Fix-up must precede the interval check, because the throttle key is built from service,
		// host and code. Missing parts become "unknown", so such alarms share one key.
		fixUpRequest(request);
		// A suppressed alarm goes to neither JMX nor CEI.
		if (alarmOkToSend(request, minAlarmInterval))
		{
			sendJMXNotification(request, subject);
			if (useCEI) {
				FaultAlarmCEISender.sendCEIRecord(request, ceiApplicationName, subject);
			}
		}
	}
	
   /*
    * This method fixes up the request if any fields are null.
    */
    protected static void fixUpRequest (Object request) {

    	if (request == null) {
    		logger.trace(3, "fixUpRequest", "Request is not valid: null");
    		return;
    	} 
    	
    	if (request instanceof RecordFaultRequest) {
    		fixUpFaultRequest((RecordFaultRequest)request);
    	} else if (request instanceof RecordAlarmRequest) {
    		fixUpAlarmRequest((RecordAlarmRequest)request);
    	} else {
    		logger.trace(3, "fixUpRequest", "Request is not a supported type: "+request.getClass().getName());
    	}
    }
    
    /*
     * This method fixes up the attributes of the Fault Record if any are null
     */
    private static void fixUpFaultRequest (RecordFaultRequest request) 
    {
   
        if (request == null) 
        {
            logger.trace(3, "fixUpFaultRequest", "Operation not completed, request object is null");
            return;
        }
        
        // Despite the "not completed" trace text, processing continues and the request is still
        // sent with the replacement value.
        if (request.getGlobalTransactionID() == null || request.getGlobalTransactionID().length() == 0)
        {
            logger.trace(3, "fixUpFaultRequest", "Operation not completed, request object's global transaction id is null or empty");
            request.setGlobalTransactionID("unknown");
        }

        if (request.getService() == null || request.getService().length() == 0)
        {
            logger.trace(3, "fixUpFaultRequest", "Operation not completed, request object's service is null or empty");
            request.setService("unknown");
        }
        if (request.getSource() == null || request.getSource().length() == 0)
        {
            logger.trace(3, "fixUpFaultRequest", "Operation not completed, request object's source is null or empty");
            request.setSource("unknown");
        }
        if (request.getCode() == null || request.getCode().length() == 0)
        {
            logger.trace(3, "fixUpFaultRequest", "Operation not completed, request object's code is null or empty");
            request.setCode("unknown");
        }
        if (request.getSeverity() == null)
        {
            logger.trace(3, "alarmRequestIsValid", "Operation not completed, request object's severity is null");
            // A missing severity defaults to Severe. fromString accepts only the exact registered
            // value strings.
            request.setSeverity(SeverityEnumeration.fromString(SeverityEnumeration._Severe));
        }
        if (request.getMessage() == null || request.getMessage().length() == 0)
        {
            logger.trace(3, "fixUpFaultRequest", "Operation not completed, request object's message is null or empty");
            request.setMessage("unknown");
        }

    }
    
    /*
     * This method fixes up the attributes of the Alarm Request if any are null
     */
    private static void fixUpAlarmRequest (RecordAlarmRequest request) 
    {
        if (request == null) 
        {
            logger.trace(3, "fixUpAlarmRequest", "Operation not completed, request object is null");
            return;
        }
        if (request.getGlobalTransactionID() == null || request.getGlobalTransactionID().length() == 0)
        {
            logger.trace(3, "fixUpAlarmRequest", "Operation not completed, request object's global transaction id is null or empty");
            request.setGlobalTransactionID("unknown");
        }
        if (request.getService() == null || request.getService().length() == 0)
        {
            logger.trace(3, "fixUpAlarmRequest", "Operation not completed, request object's service is null or empty");
            request.setService("unknown");
        }
        if (request.getSource() == null || request.getSource().length() == 0)
        {
            logger.trace(3, "fixUpAlarmRequest", "Operation not completed, request object's source is null or empty");
            request.setSource("unknown");
        }
        if (request.getHost() == null || request.getHost().length() == 0)
        {
            logger.trace(3, "fixUpAlarmRequest", "Operation not completed, request object's host is null or empty");
            request.setHost("unknown");
        }
        if (request.getCode() == null || request.getCode().length() == 0)
        {
            logger.trace(3, "fixUpAlarmRequest", "Operation not completed, request object's code is null or empty");
            request.setCode("unknown");
        }
        if (request.getType() == null)
        {
            logger.trace(3, "fixUpAlarmRequest", "Operation not completed, request object's type is null");
            // A missing alarm type defaults to the "Highest" value.
            request.setType(AlarmEnumeration.fromString("Highest"));
        }
        if (request.getMessage() == null || request.getMessage().length() == 0)
        {
            logger.trace(3, "fixUpAlarmRequest", "Operation not completed, request object's message is null or empty");
            request.setMessage("unknown");
        }
    }    
       
    
    /**
     * This method determines if the current alarm can be sent based on the 
     * time conditions set
     */
    private static synchronized boolean alarmOkToSend(RecordAlarmRequest request, int minAlarmInterval)
    {
    	// A zero or negative interval disables throttling and leaves alarmHash untouched.
    	if (minAlarmInterval == 0 || minAlarmInterval < 0) return true;

    	// check to see if ok to send alarm yet - minimum time interval has passed
    	String alarmKey = request.getService()+":"+request.getHost()+":"+request.getCode();
    	Long nextTimeToSend = (Long)alarmHash.get(alarmKey);
    	long currentTime = System.currentTimeMillis();
    	// For example, with an interval of 60000, an alarm sent at 1000 stores 61000. A repeat at
    	// 61000 is still suppressed, while one at 61001 is sent and stores 121001. Suppressed
    	// alarms do not push the time forward.
    	if (nextTimeToSend != null && nextTimeToSend.longValue() >= currentTime) {	
			logger.trace(1,"alarmOkToSend","Alarm not sent: Minimum Alarm Interval has not expired");
    		return false;
    	} else {
    		// set next send time
    		alarmHash.put(alarmKey,new Long(currentTime + minAlarmInterval));
    		return true;
    	}
    }
    
    /**
     * Null and types other than the two request classes are ignored without any trace.
     */
    private static void sendJMXNotification(Object request, Subject subject) {
    	if (request instanceof RecordFaultRequest)
    	{
    		sendJMXNotifyFault((RecordFaultRequest)request, subject);
    	} else if (request instanceof RecordAlarmRequest) {
    		sendJMXNotifyAlarm((RecordAlarmRequest)request, subject);
    	}
    }
    
    /*
     * This method sends the fault as a JMX notification through the
     * WebSphere notification service.
     * Each attribute of the fault request is written as name="value" into
     * the notification text.
     */
	private static void sendJMXNotifyFault(RecordFaultRequest request, Subject subject)
	{
        // set up values to call the MBean server to emit the Notification
        String notificationType = "ibm.ims.fault";
        String[] paramTypes = {"java.lang.String","java.lang.String"};

        if (notifyMBean == null || adminService == null) {
        	getWASObjects();
        }
        
        if (adminService != null) 
        {
        	String severity = null;
        	try {
        		// Falls back to the text "null" if the severity cannot be read, so the
        		// notification is still built.
        		severity = request.getSeverity().toString();
        	} catch (Exception e) {
        		severity = "null";
        	}
        
            // Values are inserted as they are, inside double quotes. detail is appended last, and
            // only when non-null.
            String requestString = "globalTransactionID=\""+request.getGlobalTransactionID()+"\","+
            					   "service=\""+request.getService()+"\","+ 
            					   "source=\""+request.getSource()+"\","+
            					   "code=\""+request.getCode()+"\","+
            					   "severity=\""+severity+"\","+
            					   "message=\""+request.getMessage()+"\"";
            if (request.getDetail() != null) requestString = requestString+",detail=\""+request.getDetail()+"\"";

        	// Entries pair with paramTypes: the notification type first, then the text.
        	Object[] params = {notificationType,requestString};
			sendJMXAction(subject,params,paramTypes);
        } else if (logger.isLoggingEnabled(5)) {
			logger.logSevere("sendJMXNotifyFault", "Unable to send JMX notification fault, AdminService is null");
        } 

	}
	
	/*
	 * This method sends the alarm as a JMX notification through the
	 * WebSphere notification service.
	 */
	private static void sendJMXNotifyAlarm(RecordAlarmRequest request, Subject subject)
	{
        // set up values to call the MBean server to emit the Notification
        String notificationType = "ibm.ims.alarm";
        String[] paramTypes = {"java.lang.String","java.lang.String"};

        if (notifyMBean == null || adminService == null) {
        	getWASObjects();
        }
        
        if (adminService != null) 
        {
        	String type = null;
        	try {
        		type = request.getType().toString();
        	} catch (Exception e) {
        		type = "null";
        	}
        	String requestString = "globalTransactionID=\""+request.getGlobalTransactionID()+"\","+
				"service=\""+request.getService()+"\","+ 
				"source=\""+request.getSource()+"\","+ 
				"host=\""+request.getHost()+"\","+ 
				"code=\""+request.getCode()+"\","+
				"type=\""+type+"\","+
				"message=\""+request.getMessage()+"\"";
			// suggestedAction and detail are optional and follow message in this order.
			if (request.getSuggestedAction() != null) requestString = requestString+",suggestedAction=\""+request.getSuggestedAction()+"\"";
			if (request.getDetail() != null) requestString = requestString+",detail=\""+request.getDetail()+"\"";
            
        	Object[] params = {notificationType,requestString};
			sendJMXAction(subject,params,paramTypes);
        } else if (logger.isLoggingEnabled(5)) {
			logger.logSevere("sendJMXNotifyAlarm", "Unable to send JMX notification alarm, AdminService is null");
        } 

	}

	private static void sendJMXAction(Subject subject, final Object[] params, final String[] paramTypes) {
		// The MBean call runs under the caller's subject. Failures are logged and swallowed, so
		// the caller is never told whether the notification went out, and the result of invoke is
		// discarded.
		WSSubject.doAs(subject, new PrivilegedAction() {
				public Object run() 
				{
					try {
						return adminService.invoke(notifyMBean, "emitNotification", params, paramTypes);
					} catch (Exception e)
					{
						if (logger.isLoggingEnabled(5)) {
							logger.logSevere("sendJMXAction", "Unable to send JMX notification due to: "+e.getMessage());
						}
						logger.logException("sendJMXAction", e);
						return null;
					}
				}
			});
    }
		
	private static void getWASObjects()
    {
        // adminService is kept even if the lookup below fails. Later sends retry only because
        // notifyMBean is still null.
        adminService = AdminServiceFactory.getAdminService();
        ObjectName server = (adminService == null) ? null : adminService.getLocalServer();
        if (server!=null) 
        {
            try
            {
                String serverName = (String) server.getKeyProperty("name");
                // Matches the notification service of this server process. If several match, the
                // first one the iterator yields is used. An empty result throws from next(), is
                // logged below, and leaves notifyMBean null.
                ObjectName queryMBean = new ObjectName("WebSphere:type=NotificationService,"+
                 											"process="+serverName+",*");
                Set t = adminService.queryNames(queryMBean,null);
                Iterator iter = t.iterator();
                notifyMBean = (ObjectName) iter.next();

            } catch (Exception e)
            {
            	if (logger.isLoggingEnabled(5)) {
            		logger.logSevere("getWASObjects", "Unable to access Application Server components due to: "+e.getMessage());
            	}
            	logger.logException("getWASObjects", e);
            }
        } 
	
    }
    static Class faultAlarmUtilClass;


    /** Given the name of a class, attempts to load it.  If it succeeds, it returns the Class object; if it fails
    * it throws a NoClassDefFoundError with the message from the thrown ClassNotFoundException.
    */
   static Class loadClass(String name){
       try {
           return Class.forName(name);
       } catch (ClassNotFoundException e){
           // Converted to an Error so it can be thrown from a static field initializer, where
           // checked exceptions are not allowed.
           throw new NoClassDefFoundError(e.getMessage());
       }
    }

}
