// Stand-in for the service platform's notification administration service
// (NotifyAdministrationInterface): creates and removes notifications in the registrations of a
// NotifyRegistration, by correlator; removing an unknown correlator fails with
// NotificationAdministrationFault.
package standin.sp;

import com.ibm.soa.sp.notifymgmt.CreateNotificationRequest;
import com.ibm.soa.sp.notifymgmt.CreateNotificationResponse;
import com.ibm.soa.sp.notifymgmt.NotificationAdministrationFault;
import com.ibm.soa.sp.notifymgmt.NotifyAdministrationInterface;
import com.ibm.soa.sp.notifymgmt.RemoveNotificationRequest;
import com.ibm.soa.sp.notifymgmt.RemoveNotificationResponse;

public class NotifyAdministration implements NotifyAdministrationInterface {

    private final NotifyRegistration registration;

    public NotifyAdministration(NotifyRegistration registration) {
        this.registration = registration;
    }

    public CreateNotificationResponse createNotification(CreateNotificationRequest createNotificationReq) {
        synchronized (registration.registrations) {
            registration.registrations.put(createNotificationReq.getCorrelator(), createNotificationReq);
        }
        return new CreateNotificationResponse();
    }

    public RemoveNotificationResponse removeNotification(RemoveNotificationRequest removeNotificationReq)
            throws NotificationAdministrationFault {
        if (registration.remove(removeNotificationReq.getCorrelator()) == null) {
            throw new NotificationAdministrationFault(null, "No notification is registered with correlator {0}",
                    new String[] { removeNotificationReq.getCorrelator() });
        }
        return new RemoveNotificationResponse();
    }
}
