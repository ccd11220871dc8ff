package com.ibm.soa.parlayx21.presence.supplier.impl.msgs;

import com.ibm.soa.parlayx21.presence.supplier.msgs.MsgHelper;
import com.ibm.soa.parlayx21.presence.supplier.utils.LogHelper;
import com.ibm.soa.parlayx21.presence.supplier.utils.TraceLogger;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Extends Throwable directly, so it is a checked type and must be declared wherever it is thrown.
 */
public class SvcException extends Throwable {

   static final TraceLogger logger = TraceLogger.getLogger(SvcException.class, "com.ibm.soa.parlayx21.presence.supplier.msgs.SOAXMessages");

   private static final com.ibm.soa.common.utils.TraceLogger xLogger = com.ibm.soa.common.utils.TraceLogger.getLogger(SvcException.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX");
   

   private String messageId;
   private String[]variables;
   private String message;
   /**
    * Static and shared with PolException. Every constructor overwrites it with the bundle for its
    * own locale, so getMsgBundle returns whatever the most recent construction loaded.
    */
   static ResourceBundle msgBundle;
   
   static final String MSG_BUNDLE_NAME = "com.ibm.soa.parlayx21.presence.supplier.msgs.SOAXMessages";

   /**
    * Package-private constructor. This helps ensure that only messages 
    * that have been externalized within this class can be created.
    * @param messageId - Message Id as defined in the Message Bundle
    * @param variables - List of String variables that are to be put into the message Text
    * @param locale
    */
   SvcException (String messageId, String[] variables, Locale locale){
      if(LogHelper.isEntryEnabled(logger)){
         LogHelper.entry(logger, "<init>", new Object[]{messageId,variables,locale});
      }
      // MessageID goes w/ the msg
      this.messageId = messageId;
      // Variable text for substitution in the msg
      this.variables = variables; 
      // Init local variables
      init(locale);
   }
   
   /**
    * @param messageId
    * @param text
    * @param variables
    * @param locale
    */
   SvcException(String messageId, String text, String[] variables, Locale locale){
      // Delegates so that init still loads the bundle, then stores the text. The three-argument
      // constructor leaves message null.
      this(messageId,variables,locale);
      this.message = text;
   }
   
   /**
    * Initialize procedure which does the locale specific work
    */
   void init(Locale locale){
      if(LogHelper.isEntryEnabled(logger)){
         LogHelper.entry(logger, "init", null);
      }
      // A null locale means the JVM default locale. If the bundle cannot be found, getBundle
      // throws MissingResourceException.
      if (locale == null) {
         msgBundle = ResourceBundle.getBundle(MSG_BUNDLE_NAME, Locale.getDefault());
      } else {
         msgBundle = ResourceBundle.getBundle(MSG_BUNDLE_NAME, locale);
      }
   }
   
      public static SvcException createSOAX7551(String[] variables, Locale locale){
         if(LogHelper.isEntryEnabled(logger)){
            LogHelper.entry(logger, "createSOAX7551", new Object[]{variables, locale});
         }
         
         // Constructing an instance first loads msgBundle for the locale; the lookup below reads
         // the bundle for the same locale directly.
         SvcException svcException = null;
         svcException = new SvcException("SOAX7551", variables, locale);

         String msg = ResourceBundle.getBundle(MSG_BUNDLE_NAME, locale == null ? Locale.getDefault() : locale).getString("SOAX7551");// get the msgtext from the bundle
         // the following fills in the parms in the above message text
         // {0} then substituted by the first variable from the variables String array,etc
         msg = MsgHelper.fillInParameters(msg, variables);
         
         return new SvcException("SOAX7551", msg, variables, locale);
      }
   
   public static SvcException createSOAX7553(String[] variables, Locale locale){
      if(LogHelper.isEntryEnabled(logger)){
         LogHelper.entry(logger, "createSOAX7553", new Object[]{variables, locale});
      }
      
      // Same as above: construct first, then the lookup reads the bundle for the locale
      // directly.
      SvcException svcException = null;
      svcException = new SvcException("SOAX7553", variables, locale);

      String msg = ResourceBundle.getBundle(MSG_BUNDLE_NAME, locale == null ? Locale.getDefault() : locale).getString("SOAX7553");// get the msgtext from the bundle
      // the following fills in the parms in the above message text
      // {0} then substituted by the first variable from the variables String array,etc
      msg = MsgHelper.fillInParameters(msg, variables);
      
      return new SvcException("SOAX7553", msg, variables, locale);
   }
   
   
   /**
    * Returns only the stored text. No superclass detail message is ever set, so this is null for
    * instances made without text.
    */
   @Override
   public String getMessage() {
      return message;
   }
   public String getMessageId() {
      return messageId;
   }
   public String[] getVariables() {
      return variables;
   }

   public static ResourceBundle getMsgBundle() {
      return msgBundle;
   }

}
