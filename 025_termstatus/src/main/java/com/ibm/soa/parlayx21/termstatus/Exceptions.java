package com.ibm.soa.parlayx21.termstatus;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.Messages;
import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceError;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.presence.PresenceAttributeType;
import com.ibm.soa.sp.impl.messages.util.SOAXMessages;
import com.ibm.twss.sp.nm.NotificationNotFoundFault;
import com.ibm.twss.sp.nm.NotificationRequestInvalidFault;
import com.ibm.twss.sp.nm.NotificationServiceFault;
import com.ibm.twss.sp.nm.NotificationServiceFaultWithServiceExceptionRootCause;
import com.ibm.twss.sp.nm.NotificationServiceFaultWithoutRootCause;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/** 
 * This class is used to create an exception/fault or an error. 
 * Supported exceptions/errors are : <BR/>
 * 
 * a. PolicyException POL0001<BR/>
 * b. PolicyException POL0002<BR/>
 * c. PolicyException POL0003<BR/>
 * d. PolicyException POL0004<BR/>
 * e. PolicyException POL0005<BR/>
 * f. PolicyException POL0006<BR/>
 * g. PolicyException POL0007<BR/>
 * h. PolicyException POL0008<BR/>
 * i. PolicyException POL0009<BR/>
 * j. PolicyException POL0200<BR/>
 * k. ServiceException SVC0001<BR/>
 * l. ServiceException SVC0002<BR/>
 * m. ServiceException SVC0003<BR/>
 * n. ServiceException SVC0004<BR/>
 * o. ServiceException SVC0005<BR/>
 * p. ServiceException SVC0006<BR/>
 * q. ServiceException SVC0007<BR/>
 * r. ServiceException SVC0008<BR/>
 * s. ServiceException SVC0220<BR/>
 * t. ServiceException SVC0221<BR/>
 * u. ServiceError
 * v. NotificationNotFoundFault
 * w. NotificationRequestInvalidFault
 * x. NotificationServiceFault
 * 
 * Each new&lt;ExceptionId&gt; method creates a new exception/fault instance for a given 
 * exception/fault id. The <I>requesterLocale</I> parameter will be used by this class to get 
 * the exception message for a given exception id. The remaining parameters contain 
 * the variable data (contained within the messages) that is required to construct the 
 * exception message. <BR/>
 * 
 * Generic utility methods are provided apart from the exception/error specific methods and 
 * they construct ServiceException and PolicyException instances. <BR/>
 *  
 **/
public class Exceptions {
	/**
	 * The logger is bound to the Messages_SOAC bundle, so every SOAC id used in trace calls
	 * resolves there. Exception and fault texts come from Messages and SOAXMessages instead. In
	 * this class the entry trace id follows the number of values after the two leading nulls:
	 * SOAC0005 for one, SOAC0006 for two, SOAC0007 for three and SOAC0008 for four. SOAC0015
	 * always carries the returned object. Adding or removing a traced value means changing the id
	 * as well.
	 */
	private static final TraceLogger cLogger = TraceLogger.getLogger(Exceptions.class,
			"com.ibm.soa.common.messages.Messages_SOAC");
	
    /**
     * There are no instances. Every member is static.
     */
    private Exceptions() {
    	
    }
  
  /** 
   * Create ServiceException.
   *
   * @param messageId      message ID.
   * @param requesterLocale    requester locale.
   * @param variables            variables related to the exception message.
   *
   * @return the exception instance.
   **/
  private static ServiceException newServiceException(final String messageId,
                                               final Locale requesterLocale,
                                               final String[] variables) {
    // The level check skips building the argument array and the String.valueOf calls when this
    // level is off. String.valueOf lets a null locale or array be traced without failing.
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newServiceException",
    			"SOAC0007",new String[]{null, null, messageId, 
    			String.valueOf(requesterLocale), String.valueOf(variables)});
    }

	// Like every check in this class, this one only writes a trace entry and never stops the
	// build. A null or blank messageId still goes to the bundle lookup and into the exception. The
	// null test must stay first, or trim() would throw on null.
	if(messageId==null || messageId.trim().length()==0){
		if(cLogger.isLoggingEnabled(5)){
			cLogger.log(5,"newServiceException",
					"SOAC0029",new String[]{null, null, 
				"messageId == null || messageId.trim().length() == 0"});
		}
	}
	
    String text = Messages.getMessageFromBundle(messageId, requesterLocale);
    // A missing or blank bundle entry is not treated as an error. The exception is built with
    // whatever text came back, null included, so the id must match a key in the Messages bundle
    // for callers to see any text.
    if(text==null || text.trim().length()==0){
    	if(cLogger.isLoggingEnabled(5)){
    		cLogger.log(5,"newServiceException",
    				"SOAC0029",new String[]{null, null, 
    				"text == null || text.trim().length() == 0"});
    	}
    }
    	
    // Text and variables are handed over separately. This class does no placeholder substitution
    // itself.
    ServiceException retval = new ServiceException(messageId, text, variables);
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newServiceException",
    			"SOAC0015",new String[]{null, null, String.valueOf(retval)});
    }
    return retval;
  }

  /** 
   * Create ServiceError from ServiceException.
   *
   * @param se ServiceException
   *
   * @return the error instance.
   **/
  public static ServiceError newServiceError(final ServiceException se) {
	  
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newServiceError",
    			"SOAC0005",new String[]{null, null, String.valueOf(se)});
    }
    
	// se must not be null. With tracing off, this is the first dereference and it throws
	// NullPointerException. With tracing on, String.valueOf above only prints "null", so the
	// failure still happens here.
	if(se.getMessageId()==null){
		if(cLogger.isLoggingEnabled(5)){
			cLogger.log(5,"newServiceError",
					"SOAC0029",new String[]{null, null, 
				"se.getMessageId() == null"});
		}
	}
	
	if(se.getText()==null){
		if(cLogger.isLoggingEnabled(5)){
			cLogger.log(5,"newServiceError",
					"SOAC0029",new String[]{null, null, 
				"se.getText() == null"});
		}
	}
	
	// A null variables array is traced but still copied into the error. The factory methods in
	// this class always pass a non-null array to the exception constructor, empty when the message
	// has no placeholders.
	if(se.getVariables()==null){
		if(cLogger.isLoggingEnabled(5)){
			cLogger.log(5,"newServiceError",
					"SOAC0029",new String[]{null, null, 
				"se.getVariables() == null"});
		}
	}

    // The error takes the three fields exactly as the getters return them, null included. Nothing
    // is looked up again, so the text stays in the locale used when the exception was made.
    ServiceError retval = new ServiceError();
    retval.setMessageId(se.getMessageId());
    retval.setText(se.getText());
    retval.setVariables(se.getVariables());

    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newServiceError",
    			"SOAC0015",new String[]{null, null, String.valueOf(retval)});
    }
    return retval;
  }

  /** 
   * Create ServiceError from PolicyException.
   *
   * @param pe PolicyException
   *
   * @return the error instance.
   **/
  public static ServiceError newServiceError(final PolicyException pe) {
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newServiceError",
    			"SOAC0005",new String[]{null, null, String.valueOf(pe)});
    }
    
	// pe must not be null. This is the first dereference when tracing is off. The checks below
	// only trace and never stop the copy.
	if(pe.getMessageId()==null){
		if(cLogger.isLoggingEnabled(5)){
			cLogger.log(5,"newServiceError",
					"SOAC0029",new String[]{null, null, 
				"pe.getMessageId() == null"});
		}
	}
	
	if(pe.getText()==null){
		if(cLogger.isLoggingEnabled(5)){
			cLogger.log(5,"newServiceError",
					"SOAC0029",new String[]{null, null, 
				"pe.getText() == null"});
		}
	}
	
	if(pe.getVariables()==null){
		if(cLogger.isLoggingEnabled(5)){
			cLogger.log(5,"newServiceError",
					"SOAC0029",new String[]{null, null, 
				"pe.getVariables() == null"});
		}
	}

    // Same copy as the ServiceException overload, so a PolicyException and a ServiceException with
    // equal fields give equal-looking errors.
    ServiceError retval = new ServiceError();
    retval.setMessageId(pe.getMessageId());
    retval.setText(pe.getText());
    retval.setVariables(pe.getVariables());

    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newServiceError",
    			"SOAC0015",new String[]{null, null, String.valueOf(retval)});
    }
    return retval;
  }

  /** 
   * Create the SVC0001 exception.
   * 
   * <table border=1>
   *   <th>Placeholder</th>
   *   <th>Description</th>
   *   <tr>
   *      <td>&lt;1&gt; </td>
   *      <td>Service error message coming from the service 
   *<BR/> implementation.</td>
   *   </tr>
   * </table>
   *
   * @param requesterLocale    requester locale.
   * @param errorFromService        error message coming from the service 
   *          implementation.
   *
   * @return the exception instance.
   **/
  public static ServiceException newSVC0001(final Locale requesterLocale,
                                            final String errorFromService) {
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newSVC0001",
    			"SOAC0006",new String[]{null, null, String.valueOf(requesterLocale), 
			errorFromService});
    }
    // retval starts as null, and the inner block keeps messageId local to the construction.
    // newServiceException always returns a new instance, so this method never returns null.
    ServiceException retval = null;
    {
      // The id selects both the bundle text and the messageId stored in the exception. The two
      // cannot differ.
      final String messageId = "SVC0001";
      retval = newServiceException(messageId, 
                            requesterLocale, 
                            new String[] {errorFromService});
    }
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newSVC0001",
    			"SOAC0015",new String[]{null, null, String.valueOf(retval)});
    }
    return retval;
  }


  /** 
   * Create the SVC0002 exception.
   * 
   * <table border=1>
   *   <th>Placeholder</th>
   *   <th>Description</th>
   *   <tr>
   *      <td>&lt;1&gt; </td>
   *      <td>Message part.</td>
   *   </tr>
   * </table>
   *
   * @param requesterLocale    requester locale.
   * @param messagePart             message part.
   *
   * @return the exception instance.
   **/
  public static ServiceException newSVC0002(final Locale requesterLocale,
                                            final String messagePart) {
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newSVC0002",
    			"SOAC0006",new String[]{null, null, String.valueOf(requesterLocale), 
			messagePart});
    }
    ServiceException retval = null;
    {
      final String messageId = "SVC0002";
      retval = newServiceException(messageId, 
                            requesterLocale, 
                            new String[] {messagePart});
    }
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newSVC0002",
    			"SOAC0015",new String[]{null, null, String.valueOf(retval)});
    }
    return retval;
  }

  /** 
   * Create the SVC0003 exception.
   * 
   * <table border=1>
   *   <th>Placeholder</th>
   *   <th>Description</th>
   *   <tr>
   *      <td>&lt;1&gt; </td>
   *      <td>Message part.</td>
   *   </tr>
   *   <tr>
   *      <td>&lt;2&gt; </td>
   *      <td>Valid values, separated by commas.</td>
   *   </tr>
   * </table>
   *
   * @param requesterLocale    requester locale.
   * @param messagePart             message part.
   * @param validValuesList       list of valid values.
   *
   * @return the exception instance.
   **/
  public static ServiceException newSVC0003(final Locale requesterLocale,
                                            final String messagePart,
                                            final List validValuesList) {
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newSVC0003",
    			"SOAC0007",new String[]{null, null, String.valueOf(requesterLocale), 
			messagePart, String.valueOf(validValuesList)});
    }
    // Joins the elements with ", " and leaves no trailing separator. For example, [a, b, c] gives
    // "a, b, c", a single element gives "a" and an empty list gives "". Elements are appended
    // through their string form, so a null element shows as "null". The list itself must not be
    // null: iterator() throws here, although the trace above accepts null.
    final StringBuffer validValues = new StringBuffer();
    Iterator iter = validValuesList.iterator();
    while(iter.hasNext()) {
      validValues.append(iter.next());
      if(iter.hasNext())
        validValues.append(", ");
    }
    ServiceException retval = null;
    {
      final String messageId = "SVC0003";
      // The whole joined list fills the single placeholder <2>. It is not spread over several
      // variables.
      retval = newServiceException(messageId, 
                            requesterLocale, 
                            new String[] {messagePart, validValues.toString()});
    }
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newSVC0003",
    			"SOAC0015",new String[]{null, null, String.valueOf(retval)});
    }
    return retval;
  }

  /** 
   * Create the SVC0004 exception.
   * 
   * <table border=1>
   *   <th>Placeholder</th>
   *   <th>Description</th>
   *   <tr>
   *      <td>&lt;1&gt; </td>
   *      <td>Message part.</td>
   *   </tr>
   * </table>
   *
   * @param requesterLocale    requester locale.
   * @param messagePart             message part.
   *
   * @return the exception instance.
   **/
  public static ServiceException newSVC0004(final Locale requesterLocale,
                                            final String messagePart) {
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newSVC0004",
    			"SOAC0006",new String[]{null, null, String.valueOf(requesterLocale), 
			messagePart});
    }
    ServiceException retval = null;
    {
      final String messageId = "SVC0004";
      retval = newServiceException(messageId, 
                            requesterLocale, 
                            new String[] {messagePart});
    }
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newSVC0004",
    			"SOAC0015",new String[]{null, null, String.valueOf(retval)});
    }
    return retval;
  }

  /** 
   * Create the SVC0005 exception.
   * 
   * <table border=1>
   *   <th>Placeholder</th>
   *   <th>Description</th>
   *   <tr>
   *      <td>&lt;1&gt; </td>
   *      <td>Correlator.</td>
   *   </tr>
   *   <tr>
   *      <td>&lt;2&gt; </td>
   *      <td>Message part.</td>
   *   </tr>
   * </table>
   *
   * @param requesterLocale    requester locale.
   * @param correlator                 correlator.
   * @param messagePart             message part.
   *
   * @return the exception instance.
   **/
  public static ServiceException newSVC0005(final Locale requesterLocale,
                                            final String correlator,
                                            final String messagePart) {
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newSVC0005",
    			"SOAC0007",new String[]{null, null, String.valueOf(requesterLocale), 
			correlator, messagePart});
    }
    ServiceException retval = null;
    {
      final String messageId = "SVC0005";
      retval = newServiceException(messageId, 
                            requesterLocale, 
                            new String[] {correlator, messagePart});
    }
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newSVC0005",
    			"SOAC0015",new String[]{null, null, String.valueOf(retval)});
    }
    return retval;
  }

  /** 
   * Create the SVC0006 exception.
   * 
   * <table border=1>
   *   <th>Placeholder</th>
   *   <th>Description</th>
   *   <tr>
   *      <td>&lt;1&gt; </td>
   *      <td>Group.</td>
   *   </tr>
   *   <tr>
   *      <td>&lt;2&gt; </td>
   *      <td>Message part.</td>
   *   </tr>
   * </table>
   *
   * @param requesterLocale    requester locale.
   * @param group                           group.
   * @param messagePart             message part.
   *
   * @return the exception instance.
   **/
  public static ServiceException newSVC0006(final Locale requesterLocale,
                                            final String group,
                                            final String messagePart) {
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newSVC0006",
    			"SOAC0007",new String[]{null, null, String.valueOf(requesterLocale), 
			group, messagePart});
    }
    ServiceException retval = null;
    {
      final String messageId = "SVC0006";
      retval = newServiceException(messageId, 
                            requesterLocale, 
                            new String[] {group, messagePart});
    }
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newSVC0006",
    			"SOAC0015",new String[]{null, null, String.valueOf(retval)});
    }
    return retval;
  }

  /** 
   * Create the SVC0007 exception.
   *
   * @param requesterLocale    requester locale.
   *
   * @return the exception instance.
   **/
  public static ServiceException newSVC0007(final Locale requesterLocale) {
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newSVC0007",
    			"SOAC0005",new String[]{null, null, String.valueOf(requesterLocale)});
    }
    ServiceException retval = null;
    {
      // SVC0007 has no placeholders, so an empty array is passed rather than null. POL0004,
      // POL0005, POL0008, POL0009 and POL0200 below follow the same rule.
      final String messageId = "SVC0007";
      retval = newServiceException(messageId, 
                            requesterLocale, 
                            new String[0]);
    }
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newSVC0007",
    			"SOAC0015",new String[]{null, null, String.valueOf(retval)});
    }
    return retval;
  }

  /** 
   * Create the SVC0008 exception.
   * 
   * <table border=1>
   *   <th>Placeholder</th>
   *   <th>Description</th>
   *   <tr>
   *      <td>&lt;1&gt; </td>
   *      <td>Message part.</td>
   *   </tr>
   * </table>
   *
   * @param requesterLocale    requester locale.
   * @param messagePart             message part.
   *
   * @return the exception instance.
   **/
  public static ServiceException newSVC0008(final Locale requesterLocale,
                                            final String messagePart) {
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newSVC0008",
    			"SOAC0006",new String[]{null, null, String.valueOf(requesterLocale), 
			messagePart});
    }
    ServiceException retval = null;
    {
      final String messageId = "SVC0008";
      retval = newServiceException(messageId, 
                            requesterLocale, 
                            new String[] {messagePart});
    }
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newSVC0008",
    			"SOAC0015",new String[]{null, null, String.valueOf(retval)});
    }
    return retval;
  }

  /** 
   * Create the <I>SVC0220 </I>exception.
   * 
   * <table border=1>
   *   <th>Placeholder</th>
   *   <th>Description</th>
   *   <tr>
   *      <td><I>&lt;1&gt;</I> </td>
   *      <td><I>watcherUri</I></td>
   *   </tr>
   *   <tr>
   *      <td><I>&lt;2&gt;</I> </td>
   *      <td><I>type</I></td>
   *   </tr>
   * </table>
   *
   * @param requesterLocale    requester locale.
   * @param watcherUri                    watcher URI.
   * @param type                    presence attribute type.
   *
   * @return the exception instance.
   **/
  public static ServiceException newSVC0220(final Locale requesterLocale,
                                            final String watcherUri,
                                            PresenceAttributeType type) {
	  
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newSVC0220",
    			"SOAC0007",new String[]{null, null, String.valueOf(requesterLocale), 
			watcherUri, String.valueOf(type)});
    }
    ServiceException retval = null;
    {
      final String messageId = "SVC0220";
      retval = newServiceException(messageId, 
                            requesterLocale, 
                            new String[] {watcherUri, String.valueOf(type)});
    }
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newSVC0220",
    			"SOAC0015",new String[]{null, null, String.valueOf(retval)});
    }
    return retval;
  }

  /** 
   * Create the <I>SVC0221 </I>exception.
   * 
   * <table border=1>
   *   <th>Placeholder</th>
   *   <th>Description</th>
   *   <tr>
   *      <td><I>&lt;1&gt;</I> </td>
   *      <td>watcherUri</td>
   *   </tr>
   * </table>
   *
   * @param requesterLocale    requester locale.
   * @param watcherUri                    watcher URI.
   *
   * @return the exception instance.
   **/
  public static ServiceException newSVC0221(final Locale requesterLocale,
                                            final String watcherUri) {
	  
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newSVC0221",
    			"SOAC0006",new String[]{null, null, String.valueOf(requesterLocale), 
			watcherUri});
    }
    ServiceException retval = null;
    {
      final String messageId = "SVC0221";
      retval = newServiceException(messageId, 
                            requesterLocale, 
                            new String[] {watcherUri});
    }
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newSVC0221",
    			"SOAC0015",new String[]{null, null, String.valueOf(retval)});
    }
    return retval;
  }


  /** 
   * Create PolicyException.
   *
   * @param messageId      message ID.
   * @param requesterLocale    requester locale.
   * @param variables            variables related to the exception message.
   *
   * @return the exception instance.
   **/
  private static PolicyException newPolicyException(final String messageId,
                                                    final Locale requesterLocale,
                                                    final String[] variables) {
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newPolicyException",
    			"SOAC0007",new String[]{null, null, messageId, 
    			String.valueOf(requesterLocale), String.valueOf(variables)});
    }
    
	// This mirrors newServiceException step for step: blank ids and missing texts are only traced,
	// and a PolicyException is always returned.
	if(messageId==null || messageId.trim().length()==0){
		if(cLogger.isLoggingEnabled(5)){
			cLogger.log(5,"newPolicyException",
					"SOAC0029",new String[]{null, null, "messageId == null || messageId.trim().length() == 0"});
		}
	}
	
    String text = Messages.getMessageFromBundle(messageId, requesterLocale);
    if(text==null || text.trim().length()==0) {
    	if(cLogger.isLoggingEnabled(5)){
    		cLogger.log(5,"newPolicyException",
    				"SOAC0029",new String[]{null, null, 
    				"text == null || text.trim().length() == 0"});
    	}
    }
    
    // Always a new instance, so the POL factories never return null.
    PolicyException retval = new PolicyException(messageId, text, variables);
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newPolicyException",
    			"SOAC0015",new String[]{null, null, String.valueOf(retval)});
    }
    return retval;
  }

  /** 
   * Create the POL0001 exception.
   * 
   * <table border=1>
   *   <th>Placeholder</th>
   *   <th>Description</th>
   *   <tr>
   *      <td>&lt;1&gt; </td>
   *      <td>Policy error message coming from the service 
   *<BR/> implementation.</td>
   *   </tr>
   * </table>
   *
   * @param requesterLocale    requester locale.
   * @param errorFromService        policy error message coming from the service 
   *          implementation.
   *
   * @return the exception instance.
   **/
  public static PolicyException newPOL0001(final Locale requesterLocale,
                                           final String errorFromService) {
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newPOL0001",
    			"SOAC0006",new String[]{null, null, String.valueOf(requesterLocale), 
			errorFromService});
    }
    PolicyException retval = null;
    {
      final String messageId = "POL0001";
      retval = newPolicyException(messageId,
                                  requesterLocale, 
                                  new String[] {errorFromService});
    }
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newPOL0001",
    			"SOAC0015",new String[]{null, null, String.valueOf(retval)});
    }
    return retval;
  }

  /** 
   * Create the POL0002 exception.
   * 
   * <table border=1>
   *   <th>Placeholder</th>
   *   <th>Description</th>
   *   <tr>
   *      <td>&lt;1&gt; </td>
   *      <td>Refused address.</td>
   *   </tr>
   * </table>
   *
   * @param requesterLocale    requester locale.
   * @param refusedAddress             refused address.
   *
   * @return the exception instance.
   **/
  public static PolicyException newPOL0002(final Locale requesterLocale,
                                           final String refusedAddress) {
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newPOL0002",
    			"SOAC0006",new String[]{null, null, String.valueOf(requesterLocale), 
			refusedAddress});
    }
    PolicyException retval = null;
    {
      final String messageId = "POL0002";
      retval = newPolicyException(messageId,
                                  requesterLocale, 
                                  new String[] {refusedAddress});
    }
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newPOL0002",
    			"SOAC0015",new String[]{null, null, String.valueOf(retval)});
    }
    return retval;
  }

  /** 
   * Create the POL0003 exception.
   * 
   * <table border=1>
   *   <th>Placeholder</th>
   *   <th>Description</th>
   *   <tr>
   *      <td>&lt;1&gt; </td>
   *      <td>Message part.</td>
   *   </tr>
   * </table>
   *
   * @param requesterLocale    requester locale.
   * @param messagePart             message part.
   *
   * @return the exception instance.
   **/
  public static PolicyException newPOL0003(final Locale requesterLocale,
                                           final String messagePart) {
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newPOL0003",
    			"SOAC0006",new String[]{null, null, String.valueOf(requesterLocale), 
			messagePart});
    }
    PolicyException retval = null;
    {
      final String messageId = "POL0003";
      retval = newPolicyException(messageId,
                                  requesterLocale, 
                                  new String[] {messagePart});
    }
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newPOL0003",
    			"SOAC0015",new String[]{null, null, String.valueOf(retval)});
    }
    return retval;
  }

  /** 
   * Create the POL0004 exception.
   *
   * @param requesterLocale    requester locale.
   *
   * @return the exception instance.
   **/
  public static PolicyException newPOL0004(final Locale requesterLocale) {
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newPOL0004",
    			"SOAC0005",new String[]{null, null, String.valueOf(requesterLocale)});
    }
    PolicyException retval = null;
    {
      final String messageId = "POL0004";
      retval = newPolicyException(messageId, 
                                  requesterLocale, 
                                  new String[0]);
    }
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newPOL0004",
    			"SOAC0015",new String[]{null, null, String.valueOf(retval)});
    }
    return retval;
  }

  /** 
   * Create the POL0005 exception.
   *
   * @param requesterLocale    requester locale.
   *
   * @return the exception instance.
   **/
  public static PolicyException newPOL0005(final Locale requesterLocale) {
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newPOL0005",
    			"SOAC0005",new String[]{null, null, String.valueOf(requesterLocale)});
    }
    PolicyException retval = null;
    {
      final String messageId = "POL0005";
      retval = newPolicyException(messageId, 
                                  requesterLocale, 
                                  new String[0]);
    }
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newPOL0005",
    			"SOAC0015",new String[]{null, null, String.valueOf(retval)});
    }
    return retval;
  }

  /** 
   * Create the POL0006 exception.
   * 
   * <table border=1>
   *   <th>Placeholder</th>
   *   <th>Description</th>
   *   <tr>
   *      <td>&lt;1&gt; </td>
   *      <td>Message part.</td>
   *   </tr>
   * </table>
   *
   * @param requesterLocale    requester locale.
   * @param messagePart             message part.
   *
   * @return the exception instance.
   **/
  public static PolicyException newPOL0006(final Locale requesterLocale,
                                           final String messagePart) {
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newPOL0006",
    			"SOAC0006",new String[]{null, null, String.valueOf(requesterLocale), 
			messagePart});
    }
    PolicyException retval = null;
    {
      final String messageId = "POL0006";
      retval = newPolicyException(messageId,
                                  requesterLocale, 
                                  new String[] {messagePart});
    }
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newPOL0006",
    			"SOAC0015",new String[]{null, null, String.valueOf(retval)});
    }
    return retval;
  }

  /** 
   * Create the POL0007 exception.
   * 
   * <table border=1>
   *   <th>Placeholder</th>
   *   <th>Description</th>
   *   <tr>
   *      <td>&lt;1&gt; </td>
   *      <td>Message part.</td>
   *   </tr>
   * </table>
   *
   * @param requesterLocale    requester locale.
   * @param messagePart             message part.
   *
   * @return the exception instance.
   **/
  public static PolicyException newPOL0007(final Locale requesterLocale,
                                           final String messagePart) {
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newPOL0007",
    			"SOAC0006",new String[]{null, null, String.valueOf(requesterLocale), 
			messagePart});
    }
    PolicyException retval = null;
    {
      final String messageId = "POL0007";
      retval = newPolicyException(messageId,
                                  requesterLocale, 
                                  new String[] {messagePart});
    }
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newPOL0007",
    			"SOAC0015",new String[]{null, null, String.valueOf(retval)});
    }
    return retval;
  }
  
  /** 
   * Create the POL0008 exception.
   *
   * @param requesterLocale    requester locale.
   *
   * @return the exception instance.
   **/
  public static PolicyException newPOL0008(final Locale requesterLocale) {
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newPOL0008",
    			"SOAC0005",new String[]{null, null, String.valueOf(requesterLocale)});
    }
    PolicyException retval = null;
    {
      final String messageId = "POL0008";
      retval = newPolicyException(messageId, 
                                  requesterLocale, 
                                  new String[0]);
    }
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newPOL0008",
    			"SOAC0015",new String[]{null, null, String.valueOf(retval)});
    }
    return retval;
  }


  /** 
   * Create the POL0009 exception.
   *
   * @param requesterLocale    requester locale.
   *
   * @return the exception instance.
   **/
  public static PolicyException newPOL0009(final Locale requesterLocale) {
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newPOL0009",
    			"SOAC0005",new String[]{null, null, String.valueOf(requesterLocale)});
    }
    PolicyException retval = null;
    {
      final String messageId = "POL0009";
      retval = newPolicyException(messageId, 
                                  requesterLocale, 
                                  new String[0]);
    }
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newPOL0009",
    			"SOAC0015",new String[]{null, null, String.valueOf(retval)});
    }
    return retval;
  }


  /** 
   * Create the POL0200 exception.
   *
   * @param requesterLocale    requester locale.
   *
   * @return the exception instance.
   **/
  public static PolicyException newPOL0200(final Locale requesterLocale) {
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newPOL0200",
    			"SOAC0005",new String[]{null, null, String.valueOf(requesterLocale)});
    }

    PolicyException retval = null;
    {
      final String messageId = "POL0200";
      retval = newPolicyException(messageId, 
                                  requesterLocale, 
                                  new String[0]);
    }
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newPOL0200",
    			"SOAC0015",new String[]{null, null, String.valueOf(retval)});
    }
    return retval;
  }



  /** 
   * Create the NotificationNotFoundFault (SOAX0278), without message variables.
   *
   * @param requesterLocale    requester locale.
   * @param requester                    requester.
   * @param service                    service.
   * @param correlator                    correlator.
   *
   * @return the fault instance.
   **/
  public static NotificationNotFoundFault newNotificationNotFoundFault(final Locale requesterLocale,
                                                                       final String  requester,
                                                                       final String  service,
                                                                       final String  correlator
                                                                       ) {
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newNotificationNotFoundFault",
    			"SOAC0008",new String[]{null, null, String.valueOf(requesterLocale), 
    			requester, service, correlator});
    }
    // A blank requester, service or correlator is only traced. The fault is still built with the
    // value as given.
    if(requester==null || requester.trim().length()==0){
    	if(cLogger.isLoggingEnabled(5)){
    		cLogger.log(5,"newNotificationNotFoundFault",
    				"SOAC0029",new String[]{null, null, 
    				"requester == null || requester.trim().length() == 0"});
    	}
    }
    
    if(service==null || service.trim().length()==0){
    	if(cLogger.isLoggingEnabled(5)){
    		cLogger.log(5,"newNotificationNotFoundFault",
    				"SOAC0029",new String[]{null, null, 
    				"service == null || service.trim().length() == 0"});
    	}
    }
    
    if(correlator==null || correlator.trim().length()==0){
    	if(cLogger.isLoggingEnabled(5)){
    		cLogger.log(5,"newNotificationNotFoundFault",
    				"SOAC0029",new String[]{null, null, 
    				"correlator == null || correlator.trim().length() == 0"});
    	}
    }
      final String messageId = "SOAX0278";
      // SOAX ids are looked up through SOAXMessages, while SVC and POL ids go through Messages.
      // Moving an id between the two families means changing the lookup too.
      final String message = SOAXMessages.getMessageFromBundle(messageId, 
                                                              requesterLocale);
      if(message==null || message.trim().length()==0) {
    	  if(cLogger.isLoggingEnabled(5)){
    		  cLogger.log(5,"newNotificationNotFoundFault",
    				  "SOAC0029",new String[]{null, null, 
    				  "text == null || text.trim().length() == 0"});
    	  }
      }
        
      // SOAX0278 has no placeholders, so an empty array is passed rather than null. Requester,
      // service and correlator go into the fault's own fields, not into the message.
      final String[] messageVariables = new String[0];
      final NotificationNotFoundFault fault = new NotificationNotFoundFault(
                                                                            messageId,
                                                                            requester, 
                                                                            service, 
                                                                            correlator, 
                                                                            message,
                                                                            messageVariables
                                                                            );
      if(cLogger.isLoggingEnabled(1)){
    	  cLogger.log(1,"newNotificationNotFoundFault",
    			  "SOAC0015",new String[]{null, null, String.valueOf(fault)});
      }
      return fault;
  }

  /** 
   * Create the NotificationRequestInvalidFault (SOAX0272).
   * 
   * <table border=1>
   *   <th>Placeholder</th>
   *   <th>Description</th>
   *   <tr>
   *      <td><I>{0}</I> </td>
   *      <td><I>Part value</I></td>
   *   </tr>
   *   <tr>
   *      <td><I>{1}</I> </td>
   *      <td><I>Part name</I></td>
   *   </tr>
   * </table>
   *
   * @param requesterLocale    requester locale.
   * @param messagePart             message part.
   * @param partValue                  Part Value.
   *
   * @return the fault instance.
   **/
  public static NotificationRequestInvalidFault newNotificationRequestInvalidFault(final Locale requesterLocale,
                                                                                   final String  messagePart,
                                                                                   final String  partValue
                                                                                   ) {
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newNotificationRequestInvalidFault",
    			"SOAC0007",new String[]{null, null, String.valueOf(requesterLocale), 
    			messagePart, partValue});
    }

    // As elsewhere, a blank part name or value is only traced. Both still reach the fault's fields
    // and its message variables.
    if(messagePart==null || messagePart.trim().length()==0){
    	if(cLogger.isLoggingEnabled(5)){
    		cLogger.log(5,"newNotificationRequestInvalidFault",
    				"SOAC0029",new String[]{null, null, 
    				"messagePart == null || messagePart.trim().length() == 0"});
    	}
    }
    
    if(partValue==null || partValue.trim().length()==0){
    	if(cLogger.isLoggingEnabled(5)){
    		cLogger.log(5,"newNotificationRequestInvalidFault",
    				"SOAC0029",new String[]{null, null, 
    				"partValue == null || partValue.trim().length() == 0"});
    	}
    }
    
      final String messageId = "SOAX0272";
      final String message = SOAXMessages.getMessageFromBundle(messageId, 
                                                              requesterLocale);
      if(message==null || message.trim().length()==0) {
    	  if(cLogger.isLoggingEnabled(5)){
    		  cLogger.log(5,"newNotificationRequestInvalidFault",
    				  "SOAC0029",new String[]{null, null, 
    				  "text == null || text.trim().length() == 0"});
    	  }
      }
        
      // Order matters here. The SOAX0272 message puts the part value in {0} and the part name in
      // {1}, so this array runs opposite to the constructor's messagePart, partValue order just
      // below. Swapping it would print the part name where the value belongs.
      final String[] messageVariables = new String[] {partValue, messagePart};
      final NotificationRequestInvalidFault fault = new NotificationRequestInvalidFault(
                                                                                        messageId,
                                                                                        messagePart, 
                                                                                        partValue, 
                                                                                        message,
                                                                                        messageVariables
                                                                                        );
      if(cLogger.isLoggingEnabled(1)){
    	  cLogger.log(1,"newNotificationRequestInvalidFault",
    			  "SOAC0015",new String[]{null, null, String.valueOf(fault)});
      }
      return fault;
  }

  /** 
   * Create the NotificationServiceFault (SOAX0275).
   * 
   * <table border=1>
   *   <th>Placeholder</th>
   *   <th>Description</th>
   *   <tr>
   *      <td><I>{0}</I> </td>
   *      <td><I>errorFromService</I></td>
   *   </tr>
   * </table>
   *
   * @param requesterLocale    requester locale.
   * @param errorFromService           error message coming from the service implementation.
   *
   * @return the fault instance.
   **/
  public static NotificationServiceFault newNotificationServiceFault(final Locale requesterLocale,
                                                                     final String  errorFromService
                                                                     ) {
    if(cLogger.isLoggingEnabled(1)){
    	cLogger.log(1,"newNotificationServiceFault",
    			"SOAC0006",new String[]{null, null, String.valueOf(requesterLocale), 
    			errorFromService});
    }
    // Only traced. A null or blank errorFromService still becomes the fault's single variable {0}.
    if(errorFromService==null || errorFromService.trim().length()==0){
    	if(cLogger.isLoggingEnabled(5)){
    		cLogger.log(5,"newNotificationServiceFault",
    				"SOAC0029",new String[]{null, null, 
    				"errorFromService == null || errorFromService.trim().length() == 0"});
    	}
    }
    
      final String messageId = "SOAX0275";
      final String message = SOAXMessages.getMessageFromBundle(messageId, 
                                                              requesterLocale);
      if(message==null || message.trim().length()==0) {
    	  if(cLogger.isLoggingEnabled(5)){
    		  cLogger.log(5,"newNotificationServiceFault",
    				  "SOAC0029",new String[]{null, null, 
    				  "text == null || text.trim().length() == 0"});
    	  }
      }
        
      // Returned as the base type NotificationServiceFault. The root-cause variant below returns
      // the same type, so callers that need the cause must check the concrete class.
      final NotificationServiceFault fault = new NotificationServiceFaultWithoutRootCause(
    		  																			messageId,
                                                                                        message, 
                                                                                        new String[] {errorFromService}
                                                                                        );
      if(cLogger.isLoggingEnabled(1)){
    	  cLogger.log(1,"newNotificationServiceFault",
    			  "SOAC0015",new String[]{null, null, String.valueOf(fault)});
      }
      return fault;
  }

  /** 
   * Create the NotificationServiceFault (SOAX0275) with the given ServiceException as root cause.
   * 
   * <table border=1>
   *   <th>Placeholder</th>
   *   <th>Description</th>
   *   <tr>
   *      <td><I>{0}</I> </td>
   *      <td><I>Class name of the ServiceException</I></td>
   *   </tr>
   * </table>
   *
   * @param requesterLocale    requester locale.
   * @param se          ServiceException prevailed during processing.
   *
   * @return the fault instance.
   **/
  public static NotificationServiceFault newNotificationServiceFaultWithServiceExceptionRootCause(final Locale requesterLocale,
                                                                      final ServiceException se
                                                                      ) {
	  
    if(cLogger.isLoggingEnabled(1)){
    	// These entries use the name "newNotificationServiceFault", the same as the method without
    	// a root cause. In the log the two are told apart only by the second value: a class name
    	// here, the service's error text there. With tracing on, a null se throws here.
    	cLogger.log(1,"newNotificationServiceFault",
    			"SOAC0006",new String[]{null, null, String.valueOf(requesterLocale), 
    			se.getClass().getName()});
    }
    
      // Same id and message text as newNotificationServiceFault. Only the variable and the
      // attached root cause differ.
      final String messageId = "SOAX0275";
      final String message = SOAXMessages.getMessageFromBundle(messageId, 
                                                              requesterLocale);
      if(message==null || message.trim().length()==0) {
    	  if(cLogger.isLoggingEnabled(5)){
    		  cLogger.log(5,"newNotificationServiceFault",
    				  "SOAC0029",new String[]{null, null, 
    				  "text == null || text.trim().length() == 0"});
    	  }
      }
      // Placeholder {0} gets only the class name of se, for example
      // "com.ibm.soa.parlayx21.common.ServiceException". The id, text and variables of se go into
      // the root-cause object built next, not into the fault's message.
      final String errorFromService = se.getClass().getName();
      // The fault takes the notification-side ServiceException rather than se itself. That type
      // shares its simple name with the imported one, hence the full name. The three fields are
      // carried over one by one through the getters, null values included.
      final com.ibm.twss.sp.nm.pxcommon.ServiceException serviceException = new com.ibm.twss.sp.nm.pxcommon.ServiceException();
      serviceException.setMessageId(se.getMessageId());
      serviceException.setText(se.getText());
      serviceException.setVariables(se.getVariables());
      
      final NotificationServiceFault fault = new NotificationServiceFaultWithServiceExceptionRootCause(messageId, 
                                                                                        message, 
                                                                                        new String[] {errorFromService},
                                                                                        serviceException
                                                                                        );
      if(cLogger.isLoggingEnabled(1)){
    	  cLogger.log(1,"newNotificationServiceFault",
    			  "SOAC0015",new String[]{null, null, String.valueOf(fault)});
      }
      return fault;
  }
}
