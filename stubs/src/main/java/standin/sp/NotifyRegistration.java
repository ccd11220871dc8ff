// Stand-in for the service platform's notification registration service
// (NotifyRegistrationInterface): keeps each registration under its correlator until it is removed;
// removing an unknown correlator fails with NotificationRegistrationFault.
package standin.sp;

import com.ibm.soa.sp.notifymgmt.NotificationRegistrationFault;
import com.ibm.soa.sp.notifymgmt.NotifyRegistrationInterface;
import com.ibm.soa.sp.notifymgmt.RegisterNotificationRequest;
import com.ibm.soa.sp.notifymgmt.RegisterNotificationResponse;
import com.ibm.soa.sp.notifymgmt.RemoveNotificationRequest;
import com.ibm.soa.sp.notifymgmt.RemoveNotificationResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NotifyRegistration implements NotifyRegistrationInterface {

    /** Correlator to the request that registered it (a RegisterNotificationRequest or CreateNotificationRequest). */
    final Map registrations = new LinkedHashMap();

    public RegisterNotificationResponse registerNotification(RegisterNotificationRequest registerRequest) {
        synchronized (registrations) {
            registrations.put(registerRequest.getCorrelator(), registerRequest);
        }
        return new RegisterNotificationResponse();
    }

    public RemoveNotificationResponse removeNotification(RemoveNotificationRequest removeRequest)
            throws NotificationRegistrationFault {
        if (remove(removeRequest.getCorrelator()) == null) {
            throw new NotificationRegistrationFault(null, "No notification is registered with correlator {0}",
                    new String[] { removeRequest.getCorrelator() });
        }
        return new RemoveNotificationResponse();
    }

    Object remove(String correlator) {
        synchronized (registrations) {
            return registrations.remove(correlator);
        }
    }

    /** The request that registered the correlator, or null. */
    public Object getRegistration(String correlator) {
        synchronized (registrations) {
            return registrations.get(correlator);
        }
    }

    /** The correlators registered now, oldest first. */
    public List getCorrelators() {
        synchronized (registrations) {
            return new ArrayList(registrations.keySet());
        }
    }
}
