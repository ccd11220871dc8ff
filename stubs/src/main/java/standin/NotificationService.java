// Stand-in for the application server's notification service MBean
// (WebSphere:type=NotificationService,process=<server>), which the fault/alarm code invokes
// through the admin service: emitNotification(type, message) sends a JMX notification of that type
// with that message to the MBean's listeners, and the MBean keeps what it emitted.
package standin;

import com.ibm.websphere.management.AdminServiceFactory;

import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.List;

import javax.management.MBeanServer;
import javax.management.Notification;
import javax.management.NotificationBroadcasterSupport;
import javax.management.ObjectName;

public class NotificationService {

    /** Registers the MBean in the platform MBeanServer unless it is there; returns its name. */
    public static synchronized ObjectName register() throws Exception {
        ObjectName name = new ObjectName(AdminServiceFactory.DOMAIN + ":type=NotificationService,name=NotificationService"
                + ",cell=" + AdminServiceFactory.CELL + ",node=" + AdminServiceFactory.NODE
                + ",process=" + AdminServiceFactory.SERVER);
        MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
        if (!mbs.isRegistered(name)) {
            mbs.registerMBean(new Service(), name);
        }
        return name;
    }

    /** Management interface of the notification service. */
    public interface ServiceMBean {
        void emitNotification(String type, String message);

        /** The notifications emitted so far, oldest first. */
        List getEmitted();
    }

    public static class Service extends NotificationBroadcasterSupport implements ServiceMBean {

        private final List emitted = new ArrayList();
        private long sequence = 0;

        public void emitNotification(String type, String message) {
            Notification n;
            synchronized (this) {
                n = new Notification(type, this, ++sequence, System.currentTimeMillis(), message);
                emitted.add(n);
            }
            sendNotification(n);
        }

        public synchronized List getEmitted() {
            return new ArrayList(emitted);
        }
    }
}
