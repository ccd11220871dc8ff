// Stand-in for the service platform the services call through their 005 clients: deploy() puts
// privacy, admission control, traffic shaping, network resource and notification management
// stand-ins, and the project's own fault/alarm and usage record endpoints, at the addresses the
// generated locators (and so the client settings MBeans) name by default, and binds what the
// fault/alarm and usage record back ends look up: the server's notification service MBean, the
// event emitter factory and event factory, the fault/alarm settings and the Usage Repository data
// source with its tables.
package standin.sp;

import com.ibm.events.emitter.EmitterFactory;
import com.ibm.soa.sp.admctl.AdmissionControlInterfaceServiceLocator;
import com.ibm.soa.sp.fltalm.FaultAlarmInterfaceBindingImpl;
import com.ibm.soa.sp.fltalm.FaultAlarmInterfaceServiceLocator;
import com.ibm.soa.sp.netres.NetworkResourceInterfaceServiceLocator;
import com.ibm.soa.sp.notifymgmt.CreateNotificationRequest;
import com.ibm.soa.sp.notifymgmt.CreateNotificationResponse;
import com.ibm.soa.sp.notifymgmt.NotifyAdministrationInterfaceServiceLocator;
import com.ibm.soa.sp.notifymgmt.NotifyRegistrationInterfaceServiceLocator;
import com.ibm.soa.sp.notifymgmt.RegisterNotificationRequest;
import com.ibm.soa.sp.notifymgmt.RegisterNotificationResponse;
import com.ibm.soa.sp.notifymgmt.RemoveNotificationRequest;
import com.ibm.soa.sp.notifymgmt.RemoveNotificationResponse;
import com.ibm.soa.sp.privacy.PrivacyInterfaceServiceLocator;
import com.ibm.soa.sp.trafficsh.TrafficShapingInterfaceServiceLocator;
import com.ibm.soa.sp.userec.UsageRecordInterfaceBindingImpl;
import com.ibm.soa.sp.userec.UsageRecordInterfaceServiceLocator;
import com.ibm.websphere.naming.WsnInitialContextFactory;
import com.ibm.ws.webservices.engine.MessageContext;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;
import javax.xml.namespace.QName;

import org.eclipse.hyades.logging.events.cbe.EventFactory;

import standin.ConfigPropertiesStore;
import standin.Endpoints;
import standin.NotificationService;

public class ServicePlatform {

    private static final String USAGE_SCHEMA = "com/ibm/soa/sp/userec/UsageRecord.sql";

    private static Privacy privacy;
    private static AdmissionControl admissionControl;
    private static TrafficShaping trafficShaping;
    private static NetworkResource networkResource;
    private static NotifyRegistration notifyRegistration;
    private static NotifyAdministration notifyAdministration;

    /**
     * Deploys the service platform's endpoints at their default addresses (new stand-ins each
     * time, with no rules set: everything permitted and admitted, no traffic resource, no
     * registration, no network resource) and binds what the back ends need where it is not bound
     * yet. The usage record repository is the data source bound at java:comp/env/UsageRepository,
     * else the one at jdbc/SOADB (then bound there too); its tables are created when missing.
     */
    public static synchronized void deploy() throws Exception {
        privacy = new Privacy();
        admissionControl = new AdmissionControl();
        trafficShaping = new TrafficShaping();
        networkResource = new NetworkResource();
        notifyRegistration = new NotifyRegistration();
        notifyAdministration = new NotifyAdministration(notifyRegistration);

        Endpoints.register(new PrivacyInterfaceServiceLocator().getPrivacyInterfaceAddress(), privacy, null);
        Endpoints.register(new AdmissionControlInterfaceServiceLocator().getAdmissionControlInterfaceAddress(),
                admissionControl, null);
        Endpoints.register(new TrafficShapingInterfaceServiceLocator().getTrafficShapingInterfaceAddress(),
                trafficShaping, null);
        Endpoints.register(new NetworkResourceInterfaceServiceLocator().getNetworkResourceInterfaceAddress(),
                networkResource, null);
        Endpoints.register(new NotifyRegistrationInterfaceServiceLocator().getNotifyRegistrationInterfaceAddress(),
                notifyRegistration, null);
        // Both notification clients read one setting (NotifyManagementClientMBean), whose default
        // is the administration address: both ports are served there.
        Endpoints.register(new NotifyAdministrationInterfaceServiceLocator().getNotifyAdministrationInterfaceAddress(),
                new NotifyManagement(notifyRegistration, notifyAdministration), null);
        Endpoints.register(new FaultAlarmInterfaceServiceLocator().getFaultAlarmInterfaceAddress(),
                new FaultAlarmInterfaceBindingImpl(), null);
        Endpoints.register(new UsageRecordInterfaceServiceLocator().getUsageRecordInterfaceAddress(),
                new UsageRecordInterfaceBindingImpl(), null);

        NotificationService.register();
        Context ctx = context();
        bindIfAbsent(ctx, "com/ibm/events/configuration/emitter/Default", new EmitterFactory());
        bindIfAbsent(ctx, "com/ibm/events/EventFactory", new EventFactory());
        bindIfAbsent(ctx, "java:comp/env/UseCEI", Boolean.TRUE);
        bindIfAbsent(ctx, "java:comp/env/CEIApplicationName", "ServicePlatform");
        DataSource repository = (DataSource) lookup(ctx, UsageRecordInterfaceBindingImpl.REPOSITORY);
        if (repository == null) {
            repository = (DataSource) lookup(ctx, ConfigPropertiesStore.DATA_SOURCE_NAME);
            if (repository != null) {
                ctx.bind(UsageRecordInterfaceBindingImpl.REPOSITORY, repository);
            }
        }
        if (repository != null) {
            ConfigPropertiesStore.createTables(repository, "USAGERECORDS", USAGE_SCHEMA);
        }
    }

    public static Privacy getPrivacy() {
        return privacy;
    }

    public static AdmissionControl getAdmissionControl() {
        return admissionControl;
    }

    public static TrafficShaping getTrafficShaping() {
        return trafficShaping;
    }

    public static NetworkResource getNetworkResource() {
        return networkResource;
    }

    public static NotifyRegistration getNotifyRegistration() {
        return notifyRegistration;
    }

    public static NotifyAdministration getNotifyAdministration() {
        return notifyAdministration;
    }

    /**
     * The notification registration and administration ports at one address: a call goes to the
     * service of the port type its stub was made for.
     */
    public static class NotifyManagement {
        private final NotifyRegistration registration;
        private final NotifyAdministration administration;

        NotifyManagement(NotifyRegistration registration, NotifyAdministration administration) {
            this.registration = registration;
            this.administration = administration;
        }

        public RegisterNotificationResponse registerNotification(RegisterNotificationRequest request) {
            return registration.registerNotification(request);
        }

        public CreateNotificationResponse createNotification(CreateNotificationRequest request) {
            return administration.createNotification(request);
        }

        public RemoveNotificationResponse removeNotification(RemoveNotificationRequest request) throws Exception {
            MessageContext context = (MessageContext) Endpoints.currentMessageContext();
            QName portType = context == null ? null : (QName) context.getOperation().getOption("portTypeQName");
            if (portType != null && "NotifyRegistrationInterface".equals(portType.getLocalPart())) {
                return registration.removeNotification(request);
            }
            return administration.removeNotification(request);
        }
    }

    private static Context context() throws NamingException {
        Hashtable env = new Hashtable();
        env.put(Context.INITIAL_CONTEXT_FACTORY, WsnInitialContextFactory.class.getName());
        return new InitialContext(env);
    }

    private static Object lookup(Context ctx, String name) {
        try {
            return ctx.lookup(name);
        } catch (NamingException e) {
            return null;
        }
    }

    private static void bindIfAbsent(Context ctx, String name, Object value) throws NamingException {
        if (lookup(ctx, name) == null) {
            ctx.bind(name, value);
        }
    }

}
