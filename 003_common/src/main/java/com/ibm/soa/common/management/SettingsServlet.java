package com.ibm.soa.common.management;

import com.ibm.soa.common.RuntimeFactory;
import com.ibm.soa.common.mbean.CurrentApplication;
import com.ibm.soa.common.mbean.SettingsMBean;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;

import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

/**
 * Servlet that initializes the runtime for the application and registers
 * the settings MBean, unregistering it when the server or application stops.
 */
public class SettingsServlet extends HttpServlet {
	// Keeping track of information related to the application
	// in which it resides.
	static ObjectName appObjectName = null;
	
	static String appName = null;

	// We'll pick up server level events
	static NotificationListener serverListener = null;
	
	// We'll pick up events related to the app that we're running in
	static NotificationListener appListener = null; 
	
	// And we'll have a management bean for this app.
	static SettingsMBean console = null;
	
	public void init() throws ServletException {
		String webModule = getInitParameter("webModule");
		// A missing init parameter is passed to CurrentApplication.init as "".
		if (webModule == null) {
			webModule = "";
		}
		
		RuntimeFactory.init();
		
		try {
			CurrentApplication.init(webModule);
		} catch (Exception e) {
			// If the application context cannot be set up, servlet init fails before the MBean or
			// any listener is registered.
			throw new ServletException(e.getMessage(), e);
		}
		
		appName = CurrentApplication.getName();
		appObjectName = CurrentApplication.getObjectName();
		
		CurrentApplication.getAdministratorSubject();

		// Create MBeans that expose console command functionality
		console = new SOAConsoleSettingsMBean();

		// Register the MBeans
		console.registerMBean();

		// Add listeners so that we'll be notified when the app is stopping
		try {
			AdminService adminService = AdminServiceFactory.getAdminService();
			ObjectName localServer = adminService.getLocalServer();
			serverListener = new ServerConsoleListener("Server");
			appListener = new ServerConsoleListener("Application");

			// The servlet is passed as the handback, but handleNotification does not read it.
			adminService.addNotificationListener(localServer, serverListener, null, this);
						
			// The application listener is added only when an application object name is known.
			// Otherwise only the server listener is registered.
			if (appObjectName != null) {
				adminService.addNotificationListener(appObjectName, appListener, null, this);
			}
		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Class to listen for notification events and then to take appropriate
	 * action (in this case we only deal with "stopping").
	 * 
	 * @see javax.management.NotificationListener
	 */
	class ServerConsoleListener implements NotificationListener {
        String type = null;

        /**
         * Constructor
         */
        public ServerConsoleListener(String type) {
            this.type = type;  
        }
        
		/**
		 * Handle notifications for when an application or server stops.
		 * 
		 * @param notification The notification generated.
		 */
		public void handleNotification(Notification notification, Object handback) {
		
			// We're interested only in the stopping events.
			if (notification.getType().equals("j2ee.state.stopping")) {
				// A stopping notification from either listener removes both listeners. Nulling the
				// static fields prevents a second removal when the other listener also fires.
				try {
					AdminService adminService = AdminServiceFactory.getAdminService();
				
					if (appListener != null && appObjectName != null) {
						adminService.removeNotificationListener(appObjectName, appListener);
						appListener = null;
					}
					
					if (serverListener != null) {
						adminService.removeNotificationListener(adminService.getLocalServer(), serverListener);
						serverListener = null;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// Unregistering runs in its own try, so the MBean is still unregistered if
				// removing a listener fails.
				try {
					if (console != null) {
						console.unregisterMBean();
						console = null;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
