package com.ibm.soa.parlayx21.presence.supplier.msgs;

import com.ibm.soa.parlayx21.presence.supplier.utils.LogHelper;
import com.ibm.soa.parlayx21.presence.supplier.utils.TraceLogger;

import java.text.MessageFormat;

/**
 * This class is responsible for message substitution:
 * it fills the parameters of message texts with the given variables.
 *
 */
public class MsgHelper {
   
   static final TraceLogger logger = TraceLogger.getLogger(MsgHelper.class, com.ibm.soa.parlayx21.presence.supplier.msgs.SOAXMessages.MSG_BUNDLE_NAME);

   private static final com.ibm.soa.common.utils.TraceLogger xLogger = com.ibm.soa.common.utils.TraceLogger.getLogger(MsgHelper.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX");
   

   /**
    * Splits the message text on "_" and reports whether any fragments resulted
    * @param msg
    * @return
    */
   public static boolean messageHasParameters(String msg){
      if(LogHelper.isEntryEnabled(logger)){
         LogHelper.entry(logger, "messageHasParameters",new Object[]{msg});
      }
      boolean retval = false;

      String [] fragments = msg.split("_");
      
      if(fragments != null && fragments.length > 0){
         retval = true;
      }
      return retval;
   }

   /**
    * Fills in the "blanks" of a message
    * 
    * If the msg is null the variables are listed in braces.
    * If the variables are null every parameter is filled with an empty string.
    *    
    * @param msg
    * @param variables
    * @return
    */
   public static String fillInParameters(String msg, String[] variables){
      if (LogHelper.isEntryEnabled(logger)) {
         LogHelper.entry(logger, "fillInParameters", new Object[] { msg, variables });
      }
      
      StringBuffer result = new StringBuffer();
      boolean isMsgNull = false;
      MessageFormat msgFormat = null;
      
      // With a null message the variables are listed instead: {"a","b"} gives "{ a }{ b }". If the
      // variables are also null, the result is "".
      if(msg == null){
         isMsgNull = true;
      }
      int numParams = 0;
      if(isMsgNull){
         
         if (variables != null) {
            StringBuilder sb = new StringBuilder();
            for(String x : variables){
               sb.append("{ ").append(x).append(" }"); 
               numParams++;
            }
            result.append(sb.toString());
         }
         return result.toString();
      }
      if(variables == null){
         // if the variables is null then just fill in an empty string for each parameter
         String [] fragments = msg.split("\\{");
         String [] emptyStrings = new String[fragments.length];
         if(fragments != null){
         
            int i = 0;
            for(String x : fragments){
               emptyStrings[i] = "";
               i++;
            }
         }
         msgFormat = new MessageFormat(msg);
         return msgFormat.format(emptyStrings, result, null).toString();
         
      }
      
      // MessageFormat treats single quotes as quoting and throws IllegalArgumentException on a
      // malformed pattern. "Hello {0}" with {"x"} gives "Hello x", and placeholders with no
      // matching variable stay as literal "{n}".
      msgFormat = new MessageFormat(msg);
      
      return msgFormat.format(variables, result, null).toString();
   }

}
