package com.ibm.soa.parlayx21.presence.supplier.msgs;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Looks up texts in the SOAXMessages bundle. Constructing an instance is what loads the static
 * bundle.
 */
public class SOAXMessages {
   
   static final String MSG_BUNDLE_NAME = "com.ibm.soa.parlayx21.presence.supplier.msgs.SOAXMessages";

   private String messageId;
   private String message;
   private String[] variables;
   
   /**
    * Static and overwritten on every construction, so the latest locale wins.
    */
   private static ResourceBundle msgBundle;
 
   /**
    * Private constructors. These help ensure that only messages 
    * that have been externalized within this class can be created.
    * @param messageId - Message Id as defined in the Message Bundle
    * @param msg - Message text
    * @param locale
    */
   private SOAXMessages (String messageId, String msg, Locale locale) {
      
       // MessageID goes w/ the msg
      this.messageId = messageId;
      this.message = msg;
      
      // Init local variables
      init(locale);
   }
   
   private SOAXMessages (String messageId, String[] variables, Locale locale) {
      
       // MessageID goes w/ the msg
      this.messageId = messageId;
      
      // Variable text for substitution in the msg
      this.variables = variables; 
      
      // Init local variables
      init(locale);
   }
   
   private SOAXMessages(String messageId, String msg, String[] variables, Locale locale){
      this(messageId,variables,locale);
      this.message = msg;
   }
   
   /**
    * Initialize procedure which does the locale specific work
    */
   private void init(Locale locale){
      
      if (locale == null) {
         msgBundle = ResourceBundle.getBundle(MSG_BUNDLE_NAME, Locale.getDefault());
      } else {
         msgBundle = ResourceBundle.getBundle(MSG_BUNDLE_NAME, locale);
      }
   }
   
   public static synchronized String getSubstitutedMessage(String messageId, Locale locale, String msg, String[] variables){
      
      // The instance is created so that init loads msgBundle for the locale before the lookup. The
      // returned text always comes from the bundle by messageId, never from msg.
      SOAXMessages svcException = new SOAXMessages(messageId, msg, variables, locale);

      String text = msgBundle.getString(messageId);
      text = MsgHelper.fillInParameters(text, variables);
      
      return text;

   }
   
   /**
    * Returns the bundle text unsubstituted, so placeholders such as {0} remain in it.
    */
   public static synchronized String getSubstitutedMessage(String messageId, Locale locale, String msg){
      
      SOAXMessages svcException = new SOAXMessages(messageId, msg, locale);

      String text = msgBundle.getString(messageId);
      
      return text;

   }
   
   public String getMessage() {
      return message;
   }
   public String getMessageId() {
      return messageId;
   }
   public ResourceBundle getMsgBundle() {
      return msgBundle;
   }

   public String[] getVariables() {
      return variables;
   }

}
