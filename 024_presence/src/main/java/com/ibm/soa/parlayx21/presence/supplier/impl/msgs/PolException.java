package com.ibm.soa.parlayx21.presence.supplier.impl.msgs;

import com.ibm.soa.parlayx21.presence.supplier.msgs.MsgHelper;
import com.ibm.soa.parlayx21.presence.supplier.utils.LogHelper;
import com.ibm.soa.parlayx21.presence.supplier.utils.TraceLogger;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Policy variant of SvcException. Its factory builds its text from message SOAX7552 in the shared
 * bundle.
 */
public class PolException extends SvcException {

   static final TraceLogger logger = TraceLogger.getLogger(PolException.class, "com.ibm.soa.parlayx21.presence.supplier.msgs.SOAXMessages");

   private static final com.ibm.soa.common.utils.TraceLogger xLogger = com.ibm.soa.common.utils.TraceLogger.getLogger(PolException.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX");
   
    
   /**
    * @param messageId
    * @param variables
    * @param locale
    */
   PolException(String messageId, String[] variables, Locale locale) {
      super(messageId, variables, locale);
   }

   /**
    * @param messageId
    * @param msg
    * @param variables
    * @param locale
    */
   PolException(String messageId, String msg, String[] variables, Locale locale) {
      super(messageId, msg, variables, locale);
   }
   
   /**
    * This method fills in the message string and returns an instance of itself
    * A list of strings can be provided for the message
    * 
    * @param variables
    * @param locale
    * @return PolException
    */
   public static PolException createPOL0001(String[] variables, Locale locale){
      if(LogHelper.isEntryEnabled(logger)){
         LogHelper.entry(logger, "createPOL0001", new Object[]{variables, locale});
      }
      
      PolException polException = null;
      polException = new PolException("SOAX7552", variables, locale);

      String msg = ResourceBundle.getBundle(MSG_BUNDLE_NAME, locale == null ? Locale.getDefault() : locale).getString("SOAX7552");
      msg = MsgHelper.fillInParameters(msg, variables);
      
      return new PolException("SOAX7552", msg, variables, locale);
   }

}
