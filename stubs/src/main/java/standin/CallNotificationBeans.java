// Stand-in for the deployment of the call notification EJB module by the EJB container: the CMP
// entity CallNotificationAddress (one row per called address of a call notification; compound key
// correlator, norm_addr, requesterId, which its create sets; finders findByNorm_addr = NORM_ADDR
// equal to the argument, findByMinorKey = CORRELATOR and REQUESTERID equal to the arguments), its
// fields kept in memory by standin.ejb.EntityHome. bind() binds its local home at the two names
// the code looks up: java:comp/env/address-ref (the session bean endpoint) and
// java:comp/env/CallNotificationAddress-ref (the SIP servlet). The session bean endpoint itself is
// made by the host with standin.ejb.StatelessHome.newEndpointBean.
package standin;

import com.ibm.soa.parlayx21.call_notification.CallNotificationAddressLocal;
import com.ibm.soa.parlayx21.call_notification.CallNotificationAddressLocalHome;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import standin.ejb.EntityHome;

public class CallNotificationBeans {

    public static final String ENDPOINT_REF = "java:comp/env/address-ref";
    public static final String SIP_SERVLET_REF = "java:comp/env/CallNotificationAddress-ref";

    public static void bind() throws NamingException {
        EntityHome addresses = new EntityHome(CallNotificationAddressLocalHome.class,
                CallNotificationAddressLocal.class, null, null,
                new String[] { "correlator", "norm_addr", "requesterId" });
        addresses.addFinder("findByMinorKey", new String[] { "correlator", "requesterId" });
        Context ctx = new InitialContext();
        ctx.rebind(ENDPOINT_REF, addresses.getLocalHome());
        ctx.rebind(SIP_SERVLET_REF, addresses.getLocalHome());
    }
}
