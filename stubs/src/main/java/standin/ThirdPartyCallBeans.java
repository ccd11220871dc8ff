// Stand-in for the deployment of the third party call EJB module by the EJB container: the CMP
// entity ThirdPartyCall (key ThirdPartyCallKey; finders findAllThirdPartyCalls = every record,
// findAllCallsByStatus = INFOCALLSTATUS equal to the argument), its fields kept in memory by
// standin.ejb.EntityHome, and the stateless timer bean ThirdPartyTimer (standin.ejb.StatelessHome,
// EJB timers on standin.ejb.EjbTimerService). bind() binds their local homes at the names the code
// looks up: java:comp/env/ThirdPartyCall and java:comp/env/ThirdPartyTimer.
package standin;

import com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallKey;
import com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallLocal;
import com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallLocalHome;
import com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyTimerBean;
import com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyTimerLocal;
import com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyTimerLocalHome;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import standin.ejb.EntityHome;
import standin.ejb.StatelessHome;

public class ThirdPartyCallBeans {

    public static final String CALL_HOME = "java:comp/env/ThirdPartyCall";
    public static final String TIMER_HOME = "java:comp/env/ThirdPartyTimer";

    public static void bind() throws NamingException {
        // ThirdPartyCallBean.ejbCreate(correlator, requester) sets the two key fields.
        EntityHome calls = new EntityHome(ThirdPartyCallLocalHome.class, ThirdPartyCallLocal.class,
                ThirdPartyCallKey.class, null, new String[] { "correlator", "requester" });
        calls.addFinder("findAllCallsByStatus", new String[] { "infoCallStatus" });
        Context ctx = new InitialContext();
        ctx.rebind(CALL_HOME, calls.getLocalHome());
        ctx.rebind(TIMER_HOME, new StatelessHome(ThirdPartyTimerLocalHome.class, ThirdPartyTimerLocal.class,
                ThirdPartyTimerBean.class).getLocalHome());
    }
}
