package com.ibm.soa.parlayx21.termstatus.mbean;

import com.ibm.soa.common.mbean.ServiceComponent;
import com.ibm.soa.common.messages.util.SOACMessages;
import com.ibm.soa.common.utils.TraceLogger;

import java.rmi.RemoteException;
import java.util.Locale;

/**
 * Implementation of {@link ServiceComponent} for service TerminalStatusIms
 */
public class TerminalStatusServiceComponent implements ServiceComponent {

	/** Trace logger */
	private static TraceLogger cLogger = TraceLogger.getLogger(TerminalStatusServiceComponent.class, "com.ibm.soa.common.messages.Messages_SOAC");

	/** The constant component name */
	private static final String COMPONENT_NAME = "TerminalStatusIms";

	/**
	 * Default constructor
	 */
	public TerminalStatusServiceComponent() {
		// Two trace messages are emitted on construction; SOAC0014 is the same key every other
		// method uses on exit.
		super();

		// Each trace block is guarded by the level-2 check, so message lookup and argument arrays
		// cost nothing when tracing is off.
		if (cLogger.isLoggingEnabled(2)) {
			// The first two argument slots are always null; caller-supplied values start at index
			// 2.
			String[] args = new String[] { null, null };
			String msg = SOACMessages.getSubstitutedMessage("SOAC0004", null, null, args);
			cLogger.log(2, "<init>", msg);
		}

		if (cLogger.isLoggingEnabled(2)) {
			String[] args = new String[] { null, null };
			String msg = SOACMessages.getSubstitutedMessage("SOAC0014", null, null, args);
			cLogger.log(2, "<init>", msg);
		}
	}

	/**
	 * Return the JMX ObjectName string of the component
	 * 
	 * @param componentName the name of the component requesting its object name
	 * @return the JMX ObjectName string or null
	 */
	@Override
	public String getObjectName(String componentName) throws RemoteException {
		if (cLogger.isLoggingEnabled(2)) {
			String[] args = new String[] { null, null, componentName };
			String msg = SOACMessages.getSubstitutedMessage("SOAC0005", null, null, args);
			cLogger.log(2, "getObjectName", msg);
		}

		String retval = null;

		// componentName is dereferenced directly, so a null name throws NullPointerException. Any
		// name other than COMPONENT_NAME returns null without touching the MBean.
		if (componentName.equals(COMPONENT_NAME)) {
			retval = TerminalStatusMBean.getInstance().getObjectName();
		}

		if (cLogger.isLoggingEnabled(2)) {
			// String.valueOf records a null result as the text "null" in the trace.
			String[] args = new String[] { null, null, String.valueOf(retval) };
			String msg = SOACMessages.getSubstitutedMessage("SOAC0015", null, null, args);
			cLogger.log(2, "getObjectName", msg);
		}

		return retval;
	}

	/**
	 * Return the name of the target bean instance of the component
	 * 
	 * @param componentName the name of the component requesting its object name
	 * @return the name of the target bean instance or null
	 */
	@Override
	public String getBeanName(String componentName) throws RemoteException {
		if (cLogger.isLoggingEnabled(2)) {
			String[] args = new String[] { null, null, componentName };
			String msg = SOACMessages.getSubstitutedMessage("SOAC0005", null, null, args);
			cLogger.log(2, "getBeanName", msg);
		}

		String retval = null;

		// The same name rule as getObjectName applies: a null name throws, and any other name
		// returns null.
		if (componentName.equals(COMPONENT_NAME)) {
			retval = TerminalStatusMBean.getInstance().getBeanName();
		}

		if (cLogger.isLoggingEnabled(2)) {
			String[] args = new String[] { null, null, String.valueOf(retval) };
			String msg = SOACMessages.getSubstitutedMessage("SOAC0015", null, null, args);
			cLogger.log(2, "getBeanName", msg);
		}

		return retval;
	}

	/**
	 * Register the MBean for the component
	 * 
	 * @param componentName the name of the component being registered
	 */
	@Override
	public void registerMBean(String componentName) throws RemoteException {
		if (cLogger.isLoggingEnabled(2)) {
			String[] args = new String[] { null, null, componentName };
			String msg = SOACMessages.getSubstitutedMessage("SOAC0005", null, null, args);
			cLogger.log(2, "registerMBean", msg);
		}

		// Only the component's own name triggers registration. Other names are a silent no-op, yet
		// entry and exit are still traced.
		if (componentName.equals(COMPONENT_NAME)) {
			if (cLogger.isLoggingEnabled(2)) {
				// SOAC0001 and SOAC0002 bracket the delegated call; the third argument names the
				// call being made.
				String[] args = new String[] { null, null, "...getInstance().registerMBean()" };
				String msg = SOACMessages.getSubstitutedMessage("SOAC0001", null, null, args);
				cLogger.log(2, "registerMBean", msg);
			}

			TerminalStatusMBean.getInstance().registerMBean();

			if (cLogger.isLoggingEnabled(2)) {
				String[] args = new String[] { null, null, "...getInstance().registerMBean()" };
				String msg = SOACMessages.getSubstitutedMessage("SOAC0002", null, null, args);
				cLogger.log(2, "registerMBean", msg);
			}
		}

		if (cLogger.isLoggingEnabled(2)) {
			String[] args = new String[] { null, null };
			String msg = SOACMessages.getSubstitutedMessage("SOAC0014", null, null, args);
			cLogger.log(2, "registerMBean", msg);
		}
	}

	/**
	 * Unregister the MBean for the component
	 * 
	 * @param componentName the name of the component being unregistered
	 */
	@Override
	public void unregisterMBean(String componentName) throws RemoteException {
		if (cLogger.isLoggingEnabled(2)) {
			String[] args = new String[] { null, null, componentName };
			String msg = SOACMessages.getSubstitutedMessage("SOAC0005", null, null, args);
			cLogger.log(2, "unregisterMBean", msg);
		}

		// Only the component's own name unregisters; any other name does nothing beyond tracing.
		if (componentName.equals(COMPONENT_NAME)) {
			if (cLogger.isLoggingEnabled(2)) {
				String[] args = new String[] { null, null, "...getInstance().unregisterMBean()" };
				String msg = SOACMessages.getSubstitutedMessage("SOAC0001", null, null, args);
				cLogger.log(2, "unregisterMBean", msg);
			}

			TerminalStatusMBean.getInstance().unregisterMBean();

			if (cLogger.isLoggingEnabled(2)) {
				String[] args = new String[] { null, null, "...getInstance().unregisterMBean()" };
				String msg = SOACMessages.getSubstitutedMessage("SOAC0002", null, null, args);
				cLogger.log(2, "unregisterMBean", msg);
			}
		}

		if (cLogger.isLoggingEnabled(2)) {
			String[] args = new String[] { null, null };
			String msg = SOACMessages.getSubstitutedMessage("SOAC0014", null, null, args);
			cLogger.log(2, "unregisterMBean", msg);
		}
	}

	/**
	 * Request that the component complete its initialisation.
	 * 
	 * @param componentName the name of the component being initialised
	 * @param displayName a user-defined name for the component
	 */
	@Override
	public void initialize(String componentName, String displayName) throws RemoteException {
		if (cLogger.isLoggingEnabled(2)) {
			String[] args = new String[] { null, null, componentName, displayName };
			String msg = SOACMessages.getSubstitutedMessage("SOAC0006", null, null, args);
			cLogger.log(2, "initialize", msg);
		}

		// displayName is handed to the MBean unchanged, including null. Other component names are
		// ignored.
		if (componentName.equals(COMPONENT_NAME)) {
			if (cLogger.isLoggingEnabled(2)) {
				String[] args = new String[] { null, null, "...getInstance().setDisplayName(...)" };
				String msg = SOACMessages.getSubstitutedMessage("SOAC0001", null, null, args);
				cLogger.log(2, "initialize", msg);
			}

			TerminalStatusMBean.getInstance().setDisplayName(displayName);

			if (cLogger.isLoggingEnabled(2)) {
				String[] args = new String[] { null, null, "...getInstance().setDisplayName(...)" };
				String msg = SOACMessages.getSubstitutedMessage("SOAC0002", null, null, args);
				cLogger.log(2, "initialize", msg);
			}
		}

		if (cLogger.isLoggingEnabled(2)) {
			String[] args = new String[] { null, null };
			String msg = SOACMessages.getSubstitutedMessage("SOAC0014", null, null, args);
			cLogger.log(2, "initialize", msg);
		}
	}

	/**
	 * Retrieve a string from the MBean of the component.
	 * 
	 * @param componentName the name of the component
	 * @param key the resource key
	 * @param locale the locale
	 * @return the string value or null
	 */
	@Override
	public String getString(String componentName, String key, Locale locale) throws RemoteException {
		if (cLogger.isLoggingEnabled(2)) {
			String[] args = new String[] { null, null, componentName, key, String.valueOf(locale) };
			String msg = SOACMessages.getSubstitutedMessage("SOAC0007", null, null, args);
			cLogger.log(2, "getString", msg);
		}

		String retval = null;

		// The key and locale are passed through unchecked; a foreign component name yields null.
		if (componentName.equals(COMPONENT_NAME)) {
			retval = TerminalStatusMBean.getInstance().getString(key, locale);
		}

		if (cLogger.isLoggingEnabled(2)) {
			// Unlike getObjectName, retval goes into the arguments as is, so a null result is
			// passed as a null argument.
			String[] args = new String[] { null, null, retval };
			String msg = SOACMessages.getSubstitutedMessage("SOAC0015", null, null, args);
			cLogger.log(2, "getString", msg);
		}

		return retval;
	}

}
