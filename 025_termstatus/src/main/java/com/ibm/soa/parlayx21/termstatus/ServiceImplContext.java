/*
 * Describes the per-service context: the SOAContext, the server, host, application and service
 * names, the endpoints and namespace, and named service attributes. It also gives access to the
 * admission control, fault alarm, notification registration, privacy, traffic shaping and usage
 * record interfaces, each of which may throw javax.xml.rpc.ServiceException. LogHelper reads only
 * getSOAContext and getServiceName.
 */
package com.ibm.soa.parlayx21.termstatus;

import com.ibm.soa.common.soacontext.SOAContext;
import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.sp.admctl.AdmissionControlInterface;
import com.ibm.soa.sp.fltalm.FaultAlarmInterface;
import com.ibm.soa.sp.privacy.PrivacyInterface;
import com.ibm.soa.sp.trafficsh.TrafficShapingInterface;
import com.ibm.twss.sp.nm.registration.NotificationRegistration;
import com.ibm.soa.sp.userec.UsageRecordInterface;

import javax.xml.rpc.ServiceException;

public interface ServiceImplContext {
    /**
     * The interface's fully qualified class name, fixed when the interface is initialised and
     * usable as a session attribute key.
     */
    public static final String SESSION_ATTRIBUTE = ServiceImplContext.class
            .getName();

    SOAContext getSOAContext();

    String getServerName();

    String getHostName();

    String getEarName();

    AdmissionControlInterface getAdmissionControlInterface()
            throws ServiceException;

    FaultAlarmInterface getFaultAlarmInterface() throws ServiceException;

    NotificationRegistration getNotifyRegistrationInterface()
            throws ServiceException;

    PrivacyInterface getPrivacyInterface() throws ServiceException;

    TrafficShapingInterface getTrafficShapingInterface()
            throws ServiceException;

    UsageRecordInterface getUsageRecordInterface() throws ServiceException;

    String getDeliveryConfirmationEndpoint();

    String getAdminSupportEndpoint();

    String getPortTypeNamespace();

    String getPresenceResourceName();

    String getServiceName();

    /**
     * Rejecting an unknown tag is declared through IllegalArgumentException, which is unchecked.
     */
    Object getServiceAttribute(String tag) throws IllegalArgumentException;

    void validateIncomingPolicies() throws PolicyException;
}
