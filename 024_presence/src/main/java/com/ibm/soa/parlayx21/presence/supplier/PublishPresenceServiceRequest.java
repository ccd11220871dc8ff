/*
 * Gathers everything needed to publish one presentity's presence. The constructor copies the
 * caller's attributes into a set, reads the presence server URI and the publish timeout from the
 * ServiceImplContext service attributes, and parses the presentity into a URI and a one-entry
 * target list. The getters then hand these values to whatever runs the operation, and getContent
 * turns the presentity URI and attribute set into a PIDF document on each call. The privacy and
 * policy hooks of OperationRequest do nothing here: they return null or ignore their input. Only
 * the constructor can fail the request, by throwing SvcException for a malformed presentity.
 */
package com.ibm.soa.parlayx21.presence.supplier;

import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.presence.PresenceAttribute;
import com.ibm.soa.parlayx21.presence.mbean.PresenceAttributes;
import com.ibm.soa.parlayx21.presence.supplier.impl.msgs.SvcException;
import com.ibm.soa.parlayx21.presence.supplier.utils.LogHelper;
import com.ibm.soa.parlayx21.presence.supplier.utils.TraceLogger;
import com.ibm.soa.parlayx21.termstatus.OperationRequest;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;
import com.ibm.twss.sp.nm.NotificationRequestInvalidFault;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;

public class PublishPresenceServiceRequest extends AbstractRequestBase implements OperationRequest {

   static final TraceLogger logger = TraceLogger.getLogger(PublishPresenceServiceRequest.class, "com.ibm.soa.parlayx21.presence.supplier.msgs.SOAXMessages");

   private static final com.ibm.soa.common.utils.TraceLogger xLogger = com.ibm.soa.common.utils.TraceLogger.getLogger(PublishPresenceServiceRequest.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX");
   
   /**
    * publish presence operation string
    */
   static final String PUBLISH_OP = "publish";

   private String operationName;
   
   public static String PRESENCE_SUPPLIER_PRESENTITY_URI = "service.config.presence.supplier.PresentityURI";   

   public static final long DEFAULT_PUBLISH_TIMEOUT = 1000L;
   
   private String[] targets;
   private String applicationName;
   private String requesterId;
   private String globalTransactionId;

   private URI presentityURI;
   private URI presenceServerURI;
   private int publishTimeout;
   /**
    * Raw Set of PresenceAttribute; it is an empty set, never null, when no attributes were given.
    */
   private Set requestPresenceAttributes;
   private HashMap<String,String> policyNameValueMap;
   /**
    * Holds the same value as publishTimeout, because the constructor sets both from one parsed
    * number.
    */
   private long publishDuration; 
   private String content;
   
   /**
    * rootCause and resultException start null and change only through their setters; this class
    * itself never reads them.
    */
   private String rootCause = null;
   public String getRootCause() {
      return rootCause;
   }
   public void setRootCause(String rootCause) {
      this.rootCause = rootCause;
   }
   
   private String resultException = null;
   public String getResultException() {
      return resultException;
   }
   public void setResultException(String resultException) {
      this.resultException = resultException;
   }
   
   /**
    * PublishPresenceRequest - constructor
    * 
    * @param implContext
    * @param attributes
    * @param policyNameValueMap
    * @param requesterId
    * @param presentity
    * @param globalTransactionId
    * @param applicationName
    */
   public PublishPresenceServiceRequest(ServiceImplContext implContext,PresenceAttribute[] attributes,HashMap<String,String> policyNameValueMap,String requesterId, String presentity, String globalTransactionId, String applicationName) throws SvcException
   {
      super(implContext, PUBLISH_OP);
      this.operationName = PUBLISH_OP;
      if (LogHelper.isEntryEnabled(logger)) {
         Object[] params = { attributes };
         LogHelper.entry(logger, "<init>", params);
      }
      
      // A null array gives the shared immutable empty set, so getContent and the getters see no
      // attributes rather than null; callers must not add to this set.
      if (attributes == null){
         this.requestPresenceAttributes = Collections.EMPTY_SET;
      }
      else {
         // Copying into a HashSet drops attributes that are equal to each other, so the logged
         // count can be smaller than attributes.length; for example, three entries with two equal
         // give 2.
         requestPresenceAttributes = new HashSet();
         int attributeCount = attributes.length;
         for (int i=0; i<attributeCount;i++){
            requestPresenceAttributes.add(attributes[i]);
         }
         
         LogHelper.log(Level.FINE, logger, "<init>", "SOAX7505",
               "Number of Presence Attributes: " + requestPresenceAttributes.size());
      }
      
      this.policyNameValueMap = policyNameValueMap;
      
      
      // Any failure here is only traced, including a missing attribute that makes new URI(null)
      // throw NullPointerException. presenceServerURI then stays null and the request is still
      // built.
      try {
          presenceServerURI = new URI((String)implContext.getServiceAttribute("PresenceServerSIPURI"));
      } catch (URISyntaxException use) {
         if (LogHelper.isExceptionEnabled(logger)) {
            LogHelper.caughtTrace(logger, "<init>", use);
         }
      } catch (Exception e) {
         if (LogHelper.isExceptionEnabled(logger)) {
            LogHelper.caughtTrace(logger, "<init>", e);
         }
      }
      
      LogHelper.log(Level.FINE, logger, "<init>", "SOAX7505",
            "Presence Server URI: " + presenceServerURI);
      
      String publishTimeoutStr = (String) implContext.getServiceAttribute(PresenceAttributes.PUBLISH_PRESENCE_TIMEOUT.getName());
      
      // A null or blank timeout setting falls back to "60". A non-numeric value makes
      // Integer.parseInt throw NumberFormatException out of the constructor.
      if (publishTimeoutStr == null) {
         publishTimeoutStr = "60";
      }
      else if ("".equals(publishTimeoutStr.trim())) {
         publishTimeoutStr = "60";
      }
      
      int publishDuration = Integer.parseInt(publishTimeoutStr);
      this.publishDuration = publishDuration;
      // Both fields get the same parsed value; for example, a setting of " " becomes "60", and
      // getPublishDuration and getPublishTimeout both return 60.
      this.publishTimeout = publishDuration;
      
      this.requesterId = requesterId;
      this.globalTransactionId = globalTransactionId;
      this.applicationName = applicationName;
      
      Object [] messageParams = {"PresentityURI = " + this.requesterId};
      // A malformed presentity is traced and fails the request with SOAX7553.
      // A null presentity throws NullPointerException, which this catch does not handle.
      try {
         presentityURI = new URI(presentity);
         // The target list always has exactly one entry: the presentity string as given, not the
         // parsed URI.
         targets = new String[1];
         targets[0] = presentity;
      } catch (URISyntaxException e) {
         LogHelper.caughtTrace(logger, "PublishPresenceRequest - constructor",e);
         throw SvcException.createSOAX7553(new String[]{this.applicationName, this.globalTransactionId, presentity}, null);
      }
      

      if (LogHelper.isExitEnabled(logger)) {
         LogHelper.exit(logger, "PublishPresenceRequest - constructor" );
      }
      
   }
   
   public Set getRequestPresenceAttributes(){
	   return this.requestPresenceAttributes;
   }
  
   public URI getPresentityURI(){
      return this.presentityURI;
   }
   
   public long getPublishDuration(){
      return this.publishDuration;
   }
   
   
   public String[] getTargets() {
      return this.targets;
   }

   public String getOperationName() {
      return operationName;
   }

   @Override
   public boolean[] getTargetsAllowedByPrivacy() {
      return null;
   }

   @Override
   public void setTargetsAllowedByPrivacy(boolean[] flag) {
      
   }

   public String getGlobalTransactionId() {
      return globalTransactionId;
   }

   public String getRequesterId() {
      return this.requesterId;
   }
   

   /**
    * No policy map is offered here; the policy values passed to the constructor stay reachable
    * only through getPolicyNameValueMap.
    */
   public HashMap getApplicablePolicies() {
      return null;
   }

   public void validateRequest(ServiceImplContext implContext) throws PolicyException, ServiceException, NotificationRequestInvalidFault {
      //nothing to validate
      
   }
   
   public int getPublishTimeout(){
      return this.publishTimeout;
   }
   
   public URI getPresenceServerURI(){
      return this.presenceServerURI;
   }
   
   
   public String getContent(){
      // A new generator runs on every call, so the content is rebuilt each time and the field
      // keeps only the latest result. presentityURI is never null here, because the constructor
      // throws before finishing when it cannot be parsed.
      PresenceDataGenerator pidfGenerator = new PresenceDataGenerator();
      this.content = pidfGenerator.generatePIDF(this.presentityURI.toString(), this.requestPresenceAttributes);
      
      // declare the encoding as UTF-8 instead of UTF-16
      if(this.content!=null){
         // replaceFirst changes only the first match, and only when the declaration reads exactly
         // encoding="UTF-16" with double quotes. A declaration naming any other encoding passes
         // through unchanged.
         this.content = this.content.replaceFirst("encoding=\"UTF-16\"","encoding=\"UTF-8\"");
      }
      return this.content;
      
   }
   
   /**
    * @param globalTransactionId
    */
   public void setGlobalTransactionId(String globalTransactionId) {
      this.globalTransactionId = globalTransactionId;
   }
   
   /**
    * @param requesterId
    */
   public void setRequesterId(String requesterId) {
      this.requesterId = requesterId;
   }
   public HashMap<String,String> getPolicyNameValueMap(){
      return this.policyNameValueMap;
   }
   public String getApplicationName(){
      return applicationName;
   }
   private String x3GPPvalue = "";
   /**
    * @return the x3GPPvalue
    */
   public String getX3GPPvalue() {
      return x3GPPvalue;
   }
   /**
    * @param value the x3GPPvalue to set
    */
   public void setX3GPPvalue(String value) {
      x3GPPvalue = value;
   }
  
}
