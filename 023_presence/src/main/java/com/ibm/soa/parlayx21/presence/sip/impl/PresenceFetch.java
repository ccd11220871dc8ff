package com.ibm.soa.parlayx21.presence.sip.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.presence.PresenceAttribute;
import com.ibm.soa.parlayx21.presence.impl.PresenceContext;
import com.ibm.soa.parlayx21.presence.pidf.impl.PidfPresence;
import com.ibm.soa.parlayx21.termstatus.DetailedServiceException;
import com.ibm.soa.parlayx21.termstatus.Exceptions;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.mbean.SimpleAttributes;
import com.ibm.soa.parlayx21.termstatus.sip.AbstractSipFetch;
import com.ibm.soa.parlayx21.termstatus.sip.EventPackage;
import com.ibm.soa.parlayx21.termstatus.sip.SubscriptionStateHeader;

import java.io.Serializable;
import java.util.Set;

import javax.servlet.sip.SipServletResponse;
import javax.servlet.sip.URI;

/**
 * PresenceFetch for Presence Service.
 */
public class PresenceFetch extends AbstractSipFetch implements Serializable {

    private static final TraceLogger xLogger = TraceLogger.getLogger(PresenceFetch.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX") ;

    /**
     * Always non-null and non-empty, as checked in the constructor. It is passed on every content
     * delivery to choose which attributes are extracted.
     */
    private final Set attributesOfInterest;
    
    /**
     * Holds the most recent distinct attributes. It stays null until content arrives, and
     * getContent treats null as no result.
     */
    private PresenceAttribute[] lastAttributes = null;

    /**
     * Constructs a presence fetch for a user with given set of attributes,
     * which are to be notified to the given object.
     * 
     * @param implContext the presence context of the fetch.
     * @param presentityUri URI of the user for whom the presence fetch will be done.
     * @param attributes set of PresenceAttributeType objects as attributes of interest.
     * @param toNotifyAll will receive notification of completion or errors.
     * @throws NullPointerException if attributes is null
     * @throws IllegalArgumentException if attributes is empty
     */
    public PresenceFetch(
        PresenceContext          implContext,
        URI presentityUri,
        Set                      attributes,
        Object                   toNotifyAll) throws NullPointerException, IllegalArgumentException {

        // Java requires the super call to come first, so the checks on attributes run only after
        // the base fetch has been built.
        super(implContext, presentityUri, EventPackage.Presence, toNotifyAll);
        if (LogHelper.isEntryEnabled(xLogger))
            LogHelper.entry(xLogger, implContext, "<init>", new Object[]{implContext, presentityUri, toNotifyAll});
        
        if (attributes == null) {
            throw new NullPointerException("attributes == null");
        }
        
        if (attributes.size() == 0) {
            throw new IllegalArgumentException("attributes.size() == 0");
        }
        
        // The caller's set is kept by reference, so later changes the caller makes to it affect
        // this fetch.
        attributesOfInterest = attributes;
        
        if (LogHelper.isEntryEnabled(xLogger))
            LogHelper.exit(xLogger, implContext, "<init>");
    }
    
    /** {@inheritDoc} */
    protected void deliverError(SipServletResponse sipResponse) {
        
        if (LogHelper.isEntryEnabled(xLogger))
            LogHelper.entry(xLogger, implContext, "deliverError", new Object[] {sipResponse});
        
        // Only records the error, and getContent reports it. A later error response replaces an
        // earlier one.
        sipErrorResponse = sipResponse;
        
        if (LogHelper.isExitEnabled(xLogger))
            LogHelper.exit(xLogger, implContext, "deliverError");
    }
    
    /** {@inheritDoc} */
    protected void deliverError(SubscriptionStateHeader subState) {
        
        if (LogHelper.isEntryEnabled(xLogger))
            LogHelper.entry(xLogger, implContext, "deliverError", new Object[] {subState});
        
        // Only records the state, and getContent reports it. A later header replaces an earlier
        // one.
        subStateError = subState;
        
        if (LogHelper.isExitEnabled(xLogger))
            LogHelper.exit(xLogger, implContext, "deliverError");
    }

    /** {@inheritDoc} */
    protected boolean deliverContent(String contentType, Object content) {
        
        if (LogHelper.isEntryEnabled(xLogger)) {
            LogHelper.entry(xLogger, implContext, "deliverContent", 
                            new Object[]{contentType, content});
        }
        
        PresenceAttribute[] newPresenceAttributes =
            PidfPresence.determinePresenceAttributes(
                    implContext, 
                    attributesOfInterest, 
                    contentType, 
                    content);
        
        boolean attributesHaveChanged;
        
        // If the comparison throws, for example on an unknown attribute type, the content is
        // treated as changed so that the new attributes are still kept.
        try {
            attributesHaveChanged = 
                ! AttributeTypeAndValueUtils.arePresenceAttributesEqual(
                    lastAttributes, 
                    newPresenceAttributes);
        } catch (RuntimeException re) {
            // even if there is a runtime exception, continue
            // by regarding the attributes as having changed.
            attributesHaveChanged = true;
            
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtWarning(xLogger, implContext, "deliverContent", re);
            }
        }
        
        boolean retval;
        
        // Returns true only for content that differs from the last kept attributes, and a repeat
        // leaves lastAttributes untouched. If the first delivery yields null, it equals the
        // initial null and returns false.
        if (attributesHaveChanged) {
            lastAttributes = newPresenceAttributes;
            retval = true;
        } else {
            retval = false;
        }
        
        if (LogHelper.isEntryEnabled(xLogger)) {
            LogHelper.exit(xLogger, implContext, "deliverContent", String.valueOf(retval));
        }
        
        return retval;
    }
    
    /**
     * Name of service attribute for PRESENCE_FETCH_TIMEOUT_IN_MILLIS
     */
    private static final String NAME_OF_PRESENCE_FETCH_TIMEOUT_IN_MILLIS = 
        SimpleAttributes.PRESENCE_FETCH_TIMEOUT_IN_MILLIS.getName();
    
    /**
     * The error response received for the SIP SUBSCRIBE or NOTIFY request
     * of this fetch.
     */
    private SipServletResponse sipErrorResponse = null; // null if no SipServletResponse has been delivered to this instance.
    
    /**
     * The subscription state header received when the subscription ended with an error;
     * null if none has been delivered to this instance.
     */
    private SubscriptionStateHeader subStateError = null; 
    
    /**
     * {@inheritDoc}
     * 
     * @throws DetailedServiceException if the fetch has failed. Detail codes for this exception may be:
     * <ul>
     * <li>SOAX3510 - no presence attributes have been received.
     * <li>SOAX3519 - received a SIP error response for a SIP NOTIFY request.
     * <li>SOAX3520 - the subscription has ended with an error indicated by a SubState header.
     * <li>SOAX3509 - received a SIP error response for a SIP SUBSCRIBE request.
     * </ul>
     */
    public Object getContent() throws ServiceException {
        
        if (LogHelper.isEntryEnabled(xLogger)) {
            LogHelper.entry(xLogger, implContext, "getContent", null);
        }
        
        PresenceAttribute[] retval;
        
        // A SIP error response takes precedence over a subscription-state error, and either one
        // takes precedence over attributes that were already received.
        if (sipErrorResponse != null) {
            // request delivered a SIP error response to this instance.
            throw GetContent.determineServiceExceptionFor(
                    implContext, sipErrorResponse, getPresentityURI());            
        
        } else if (subStateError != null) {
            // subscription ended with an error state.            
            throw GetContent.determineServiceExceptionFor(
                    implContext, subStateError, getPresentityURI());                        
            
        } else if (lastAttributes == null) {              
            // no error was delivered, but no attributes have been obtained either,
            // e.g. when the fetch has timed out.
            
            Long sipFetchTimeoutInMillis =
                (Long)implContext.getServiceAttribute(NAME_OF_PRESENCE_FETCH_TIMEOUT_IN_MILLIS);
            
            // The timeout value is used only in this log entry, and the cast above requires the
            // service attribute to be a Long.
            if (xLogger.isLoggingEnabled(4)) {
                String[] params = {
                        implContext.getSOAContext().getGlobalTransactionID(),
                        implContext.getServiceName(),
                        String.valueOf(getPresentityURI()),
                        String.valueOf(sipFetchTimeoutInMillis)};
                xLogger.log(	
                          4, "processFetchResultForGetStatus",
                          "SOAX3510",                          
                          params);
            }
            
            ServiceException se = Exceptions.newSVC0001(implContext.getSOAContext().getRequesterLocale(), "SOAX3510");

            // This is thrown whenever no content was kept and no error was delivered, for example
            // when the fetch timed out.
            throw new DetailedServiceException(se, "SOAX3510");
                        
        } else {
            // success.
            retval = lastAttributes;
        }
        
        if (LogHelper.isEntryEnabled(xLogger)) {
            LogHelper.exit(xLogger, implContext, "getContent", retval);
        }      
        
        return retval;
    }

}
