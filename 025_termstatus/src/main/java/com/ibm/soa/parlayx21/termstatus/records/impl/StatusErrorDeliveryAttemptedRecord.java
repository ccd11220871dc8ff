package com.ibm.soa.parlayx21.termstatus.records.impl;

import com.ibm.soa.parlayx21.common.ServiceError;
import com.ibm.soa.parlayx21.termstatus.records.AbstractDeliveryAttemptedRecord;
import com.ibm.soa.parlayx21.termstatus.records.Record;

import java.net.URI;
import java.text.MessageFormat;
import java.util.regex.Pattern;

/**
 * Implementation of a DeliveryAttemptedRecord for the TerminalStatus Notification service. 
 * 
 * 
 */
public class StatusErrorDeliveryAttemptedRecord extends AbstractDeliveryAttemptedRecord implements Record {
    /**
     * Captures the digits of each %n placeholder in the error text.
     */
    private static final Pattern PXFORMAT = Pattern.compile("%(\\d+)");
    /**
     * The variables must contain only the variables used in the message format.
     * Placeholders of the form %n in the error text refer to the n-th variable, starting at 1.
     */
    public StatusErrorDeliveryAttemptedRecord(String correlator, URI address, ServiceError serviceError, String appCorrelationID){
        super(correlator, appCorrelationID);
        setTarget(address);
        setMessageID(serviceError.getMessageId());
        // Rewrites %n as {n} for MessageFormat, for example "Bad %1" becomes "Bad {1}". Null text
        // becomes an empty string.
        String message = serviceError.getText()==null ? "" : PXFORMAT.matcher(serviceError.getText()).replaceAll("{$1}");
        String[] variables = serviceError.getVariables();
        String[] offsetVariables = null;
        if (variables!=null&&variables.length>0){
            // Shifts the variables up by one so that {1} maps to the first one. For example,
            // ["a","b"] becomes [null,"a","b"].
            offsetVariables = new String[variables.length+1];
            for(int i=0;i<variables.length;i++){
                offsetVariables[i+1] = variables[i];
            }
        }
        // When there are no variables, or a placeholder number is beyond the last one, the {n}
        // text is left unchanged. Single quotes act as MessageFormat quoting and are not copied
        // literally.
        String formattedText = MessageFormat.format(message,(Object[])offsetVariables);
        setReason(formattedText);
    }

    public String getEventType() {
        return "StatusError_DeliveryAttempted";
    }

}
