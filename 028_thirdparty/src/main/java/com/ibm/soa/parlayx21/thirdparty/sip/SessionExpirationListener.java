package com.ibm.soa.parlayx21.thirdparty.sip;

import com.ibm.soa.common.siputils.icid.PChargingVector;
import com.ibm.soa.parlayx21.thirdparty.utils.CommonUtilities;

import java.io.IOException;
import java.util.Iterator;

import javax.servlet.ServletException;
import javax.servlet.sip.SipApplicationSession;
import javax.servlet.sip.SipApplicationSessionEvent;
import javax.servlet.sip.SipApplicationSessionListener;
import javax.servlet.sip.SipServlet;
import javax.servlet.sip.SipServletRequest;
import javax.servlet.sip.SipSession;

/**
 * An app sess listener for b2bua.  Appsess listener get trigger when a AppSession expired.
 * When the appsess expired, all sip sessions related with it will automatically
 * become invalid and cannot be access any more.
 * By definition, we will send BYE, if the dialog is an active dialog, to the parties
 * involved.  And remember to de-ref the associate infoback and
 * other objects.
 */
public class SessionExpirationListener extends SipServlet implements SipApplicationSessionListener{
    
   /**
    * Shared by every instance and filled only in init, so sessionExpired depends on init having
    * run first.
    */
   private static ClassLoader initTimeClassLoader = null;
   private static B2Bserv1 b2bRefid = null;
   private static CommonUtilities commonUtil = null;
  
   /**
    * Default constructor.
    */
   public SessionExpirationListener(){
   }
 
      
   /**
    * SessionCreated method
    *
    * @param       sasEvent    a sip appsession event
    *
    * @return      nothing
    * @exception   NA
    */
   public void sessionCreated(SipApplicationSessionEvent sasEvent) {
      return;
   }
    
   /**
    * Upon SASession expired
    * We will send BYE to all parties if the dialog is active.  Other actions 
    * include property and cleanup.
    * @param       sasEvent    a sip appsession event
    * @return      nothing
    * @exception   NA
    */
   public void sessionExpired(SipApplicationSessionEvent sasEvent) {
         
       // Installs the class loader captured in init for the duration of the handling. The caller's
       // loader is put back in the finally block, even when an exception escapes.
       ClassLoader methodEntryClassLoader = Thread.currentThread()
           .getContextClassLoader();

       try
       {
          Thread.currentThread().setContextClassLoader(
              initTimeClassLoader);

           SipApplicationSession sas = sasEvent.getApplicationSession();
          
           if( sas == null )
           {
               //not expected
               throw (new IllegalStateException("Null SIP application session in timer method"));
           }
           // Trace Log Entry for this method
           String [] variables = new String[2];           
           // commonUtil and b2bRefid are only set in init; the method-exit trace after the finally
           // block is skipped when an exception leaves the try.
           commonUtil.handleMethodEntry("SOAC0031","SessionExpirationListener", variables, null);
           
           //synchronize our code on the app sess so that only one thread
           //may be processing the invite request related associated associated with this app sess 
          synchronized (sas)
          {
              
              // As this occurs due to a timer expiring, we will usually terminate the call.
              
              //CancelCommandType session failed case, the INVITE stays in pending state. Get all sip sessions and send bye to lazy peer
              Iterator iter = (sas.getSessions("sip") );
              while ( iter.hasNext())
              {
                  SipSession ss = (SipSession) iter.next();
                  // After expiry, some sessions may already be invalidated, and creating a BYE on
                  // one of those would throw IllegalStateException. Only sessions that still
                  // answer get a BYE.
                  if(  isValid(ss) ) 
                  { 
                      ss.setAttribute("ua1CallStatus", "CallUa1");                   
                      SipServletRequest byeReq;
                      // An IOException on one leg is dropped, so the remaining legs still get
                      // their BYE and the cleanup below still runs.
                      try {
                          byeReq= ss.createRequest("BYE");
                          PChargingVector.piggybackOnto(byeReq, B2Bserv1.getOrigIOI(byeReq));
                          byeReq.send();
                      } catch (IOException ioe) { }
                  } // if isValid    
              } // while hasnext

              // Runs once, after the loop, whether or not any leg was still live.
              b2bRefid.updateInfo(sas, new Integer(0), "CallHangUp", "CallTerminated");
              b2bRefid.terminateCleanUp(sas.getId());
              
          } //end of synchronization block
       }
       finally
       {
          Thread.currentThread().setContextClassLoader(
              methodEntryClassLoader);
       }
      
      // Trace Log Exit
      commonUtil.handleMethodExit("SOAC0014","SessionExpirationListener", null);
      return;
   }
    
   /**
    * SessionDestroyed method
    *
    * @param       sasEvent    a sip appsession event
    *
    * @return      nothing
    * @exception   NA
    */
   public void sessionDestroyed(SipApplicationSessionEvent sasEvent) {
      return;
   }

   public void sessionReadyToInvalidate(SipApplicationSessionEvent sasEvent) {
   }
    
   /**
    * A stupid hack to see if a SipSession is alive or not
    * @param ss A SIP session
    * @return boolean Is this session a valid session
    */
   private boolean isValid(SipSession ss)
   {
       // Relies on the SIP servlet rule that reading an attribute of an invalidated session throws
       // IllegalStateException. The attribute's value is never used.
       try
       {
           ss.getAttribute("DONTCARE");
           return true;
       }
       catch (IllegalStateException ise)
       {
           return false;
       }
   }

   /**
    * Init method for the servlet.
    *
    * @param       none
    *
    * @return      nothing
    * @exception   ServletException
    */
    public void init() throws javax.servlet.ServletException {
       System.out.println("SessionExpirationListener tpc_init");
       initTimeClassLoader = Thread.currentThread().getContextClassLoader();
       b2bRefid = B2Bserv1.getRefid();
       try 
       {
            commonUtil = new CommonUtilities();
       } 
       catch (Exception e) 
       {
            commonUtil.handleException("B2Bserv1", commonUtil.getStackTrace(e), 5, "");

       }

    }

} // end-class SessionExpirationListener
