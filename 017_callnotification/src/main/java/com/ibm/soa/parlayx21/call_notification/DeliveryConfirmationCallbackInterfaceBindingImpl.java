package com.ibm.soa.parlayx21.call_notification;

import com.ibm.soa.common.soacontext.SOAContext;
import com.ibm.soa.parlayx21.callnotify.utils.CommonUtilities;
import com.ibm.soa.sp.pxnotify.DeliverConfirmationRequest;
import com.ibm.soa.sp.pxnotify.DeliverConfirmationResponse;
import com.ibm.soa.sp.pxnotify.DeliveryConfirmationCallbackInterface;
import com.ibm.soa.sp.pxnotify.DeliveryStatus;
import com.ibm.soa.sp.userec.WriteUsageRecordRequest;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Session bean for the call notification's delivery confirmation callback: the notification
 * delivery service reports here whether a call notification reached the application, and the
 * result is written as a usage record.
 */
public class DeliveryConfirmationCallbackInterfaceBindingImpl
    implements SessionBean, DeliveryConfirmationCallbackInterface {

    private String service = "PX21_CN_IMS";
    private String operation = "deliverConfirmation";
    private String source = "DeliveryConfirmationCallbackInterfaceBindingImpl.java";
    private String eventType = "DeliverConfirmation";

    private SessionContext sessionContext = null;

    public void ejbActivate() {
    }

    public void ejbCreate() {
    }

    public void ejbPassivate() {
    }

    public void ejbRemove() {
    }

    public void setSessionContext(SessionContext sc) {
        this.sessionContext = sc;
    }

    /**
     * A success is recorded with code 0, the requester, the operation and the app correlation ID
     * (the call notification's correlator); a failure with code 11, its failure type and text.
     * The empty response is returned on every path.
     */
    public DeliverConfirmationResponse deliverConfirmation(DeliverConfirmationRequest request) {
        final String method = "deliverConfirmation";
        String[] sAttributes;
        String[] sValues;
        int code;

        SOAContext soaContext = (SOAContext)sessionContext.getMessageContext()
        .getProperty(SOAContext.MESSAGE_CONTEXT_PROPERTY);
        CommonUtilities utils = new CommonUtilities(request.getGlobalTransactionID(), service, operation, source);
        utils.maintLog("entry", method);

        if (DeliveryStatus.Success.equals(request.getStatus())) {
            code = 0;
            sAttributes = new String[] {"REQUESTER", "METHOD", "CORRELATOR"};
            sValues = new String[] {soaContext.getRequesterID(), operation, request.getAppCorrelationID()};
        } else {
            // usagerecordmlet pattern code=11 (SVC FAILURE)
            code = 11;
            sAttributes = new String[] {"RESULT_EXCEPTION", "ROOT_CAUSE"};
            sValues = new String[] {String.valueOf(request.getFailureType()), request.getFailureText()};
        }
        WriteUsageRecordRequest usageRecord = utils.setUsageRecord(code, eventType, sAttributes, sValues);
        utils.writeToUsageRecord(usageRecord);

        utils.maintLog("exit", method);
        return new DeliverConfirmationResponse();
    }
}
