/*
 * Keeps a subscription table attached to each SIP application session and uses that table to
 * decide how long the session should live. When a session is created, the subclass factory
 * newSubscriptionTable supplies a table, which is stored under
 * SubscriptionTable.SESSION_ATTRIBUTE. When the session expires, each subscription's remaining
 * notification count, minimum gap and time to expiry yield a window, and the session timer is
 * moved to a point near the start of that window. When the session is destroyed, the table's
 * entries are removed. Each callback locks on the application session object while it touches the
 * table, and runs with this servlet's own class loader as the thread context loader.
 */
package com.ibm.soa.parlayx21.termstatus.sip;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.termstatus.LogHelper;

/**
 * Abstract SIP Servlet that listens for the "sessionExpired" SIP
 * application session event, and sets a new timeout if any of the
 * table entries set for the application session has subscriptions times that
 * reveal the session is about to expire.
 */

public abstract class AbstractSubscriptionTableListener extends javax.servlet.sip.SipServlet 
                                                 implements javax.servlet.sip.SipApplicationSessionListener {

    private static final TraceLogger xLogger = TraceLogger.getLogger(
                    AbstractSubscriptionTableListener.class,
                    "com.ibm.soa.sp.impl.messages.Messages_SOAX");
    
    /**
     * Constructor.
     */
    public AbstractSubscriptionTableListener() {
        super();
        if (LogHelper.isEntryEnabled(xLogger)) {
            LogHelper.entry(xLogger, null, "<init>", null);
        }
        
        // Logs the instance hash code and both class loaders at level 3, so a maintainer can
        // compare the loader that defined this servlet with the loader on the constructing thread.
        if (xLogger.isLoggingEnabled(3)) {
            xLogger.log(3, "<init>", "this.hashCode() = " + this.hashCode());
            xLogger.log(3, "<init>", "Thread.currentThread().getContextClassLoader() = " 
                            + java.lang.Thread.currentThread().getContextClassLoader());
            xLogger.log(3, "<init>", "this.getClass().getClassLoader() = " 
                                   + this.getClass().getClassLoader());
        }
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, null, "<init>");
        }
    }

    /**
     * Servlet init method.
     */
    public void init(javax.servlet.ServletConfig servletConfig) throws javax.servlet.ServletException {
        // super.init(servletConfig) runs before anything else, so the container's config is stored
        // in the servlet before the diagnostic logging that follows, which repeats the
        // constructor's output.
        super.init(servletConfig);
        if (LogHelper.isEntryEnabled(xLogger)) {
            LogHelper.entry(xLogger, null, "init", null);
        }
        
        if (xLogger.isLoggingEnabled(3)) {
            xLogger.log(3, "<init>", "this.hashCode() = " + this.hashCode());
            xLogger.log(3, "<init>", "Thread.currentThread().getContextClassLoader() = " 
                            + java.lang.Thread.currentThread().getContextClassLoader());
            xLogger.log(3, "<init>", "this.getClass().getClassLoader() = " 
                                   + this.getClass().getClassLoader());
        }
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, null, "init");
        }
    }

    /**
     * @see javax.servlet.sip.SipApplicationSessionListener#sessionExpired
     */
    public void sessionExpired(javax.servlet.sip.SipApplicationSessionEvent sasEvent) {
        
        // Saves the caller's context loader so the finally block can put it back. Between the two,
        // the servlet's own loader is the context loader for all work done in this callback.
        java.lang.Thread currentThread = java.lang.Thread.currentThread();
        java.lang.ClassLoader methodEntryClassLoader = currentThread.getContextClassLoader();
        try {
            currentThread.setContextClassLoader(this.getClass().getClassLoader());
            if (LogHelper.isEntryEnabled(xLogger)) {
                LogHelper.entry(xLogger, null, "sessionExpired", new Object[] {sasEvent});
            }

            // Synchronize to the application session before processing the subscription table.
            javax.servlet.sip.SipApplicationSession sas = sasEvent.getApplicationSession();
            // sessionCreated and sessionDestroyed lock the same session object, so inside this
            // class the table is never scanned while it is being installed or emptied.
            synchronized (sas) {
                SubscriptionTable table = (SubscriptionTable) sas.getAttribute(SubscriptionTable.SESSION_ATTRIBUTE);
                // A session that carries no table gets no extension and is left to expire.
                if (table != null) {
                    processPotentiallyExpiringTable(sas, table);
                }
            }
            
            if (LogHelper.isExitEnabled(xLogger)) {
                LogHelper.exit(xLogger, null, "sessionExpired");
            }
        }
        catch (RuntimeException re) {
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtWarning(xLogger, null, "sessionExpired", re);
            }
        }
		finally {
            // Restores the saved loader on every path, including the caught-exception path, so the
            // container thread is not left with this application's loader.
            currentThread.setContextClassLoader(methodEntryClassLoader);
		}
    }
    
    /**
     * Scans every entry to build a window of milliseconds for the next session timeout. For each
     * subscription, the remaining count times the minimum gap gives the earliest time all its
     * notifications could be sent. If the subscription expires sooner, its expiry time is used. If
     * notifications are pending and could finish sooner, the finish time is used. Example: A has 5
     * left, a 60,000 ms gap and expires in 120,000 ms, so it gives 120,000. B has 2 left, a
     * 600,000 ms gap and expires in 3,600,000 ms, so it gives 1,200,000. The window is then
     * 120,000 to 1,200,000.
     */
    private void processPotentiallyExpiringTable(
                             javax.servlet.sip.SipApplicationSession sas,
                             SubscriptionTable table) {

        if (LogHelper.isEntryEnabled(xLogger)) {
            LogHelper.entry(xLogger, null, "processPotentiallyExpiringTable", new Object[] {sas, table});
        }

        // The bounds start inverted, so if min is still greater than max after the loop, no entry
        // contributed. An empty table ends the same way.
        long maxSessionExpiresInMillis = Long.MIN_VALUE;
        long minSessionExpiresInMillis = Long.MAX_VALUE;
        java.util.Set entriesCopy = table.getEntries();
        java.util.Iterator iter = entriesCopy.iterator();
        while (iter.hasNext()) {
            // Get the subscription.
            SubscriptionTable.Entry entry = (SubscriptionTable.Entry) iter.next();
            SipSubscription subscription = entry.getSubscription();
        
            // Determine how many notifications are left and how long until subscription expires.
            int countUntilCompletion = subscription.getCountUntilCompletion();
            long millisUntilExpiration = subscription.getMillisUntilExpiration();
            
            // Determine the min number of millis until the last notification could be sent,
            // assuming each notification waits only the minimum time between notifications.
            long minMillisBetweenNotifies = subscription.getMininumMillisBetweenNotifications();
            // The int count is widened to long before the multiplication, so the product is
            // computed in long arithmetic.
            long minMillisToCompleteNotifies = countUntilCompletion * minMillisBetweenNotifies;
            
            // The subscription expires before its remaining notifications could complete. Note the min and max.
            if (millisUntilExpiration >= 0 && millisUntilExpiration < minMillisToCompleteNotifies) {
                maxSessionExpiresInMillis = java.lang.Math.max(maxSessionExpiresInMillis, millisUntilExpiration);
                minSessionExpiresInMillis = java.lang.Math.min(minSessionExpiresInMillis, millisUntilExpiration);
            }

            // Notifications are still pending and could complete before the subscription expires.
            // Note the min and max.
            if (countUntilCompletion > 0 && minMillisToCompleteNotifies < millisUntilExpiration) {
                maxSessionExpiresInMillis = java.lang.Math.max(maxSessionExpiresInMillis, minMillisToCompleteNotifies);
                minSessionExpiresInMillis = java.lang.Math.min(minSessionExpiresInMillis, minMillisToCompleteNotifies);
            }
        }
        
        // If entries in the table set the bounds, extend the application session lifetime.
        if (entriesCopy.size() > 0 && minSessionExpiresInMillis <= maxSessionExpiresInMillis) {
            extendAppSessionLifetime(sas, minSessionExpiresInMillis, maxSessionExpiresInMillis);  
        }
        
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, null, "processPotentiallyExpiringTable");
        }
    }
    
    // Extends the app session expiration timer to a point within the (clamped) range, close to its start.
    private int extendAppSessionLifetime(javax.servlet.sip.SipApplicationSession sas,
                                         long minSessionExpiresInMillis,
                                         long maxSessionExpiresInMillis) {
        if (LogHelper.isEntryEnabled(xLogger)) {
            LogHelper.entry(xLogger, null, "extendAppSessionLifetime", new Object[] {sas, 
                                                                                    java.lang.Long.toString(minSessionExpiresInMillis), 
                                                                                    java.lang.Long.toString(maxSessionExpiresInMillis)});
        }
        
        // The window is clamped before a point is picked from it, so the request never goes above
        // one day. It only drops below three minutes in the inverted case described below.
        final long ABSOLUTE_MINIMUM = 3 * 60 * 1000;  // 3 minutes
        if (minSessionExpiresInMillis < ABSOLUTE_MINIMUM) {
            minSessionExpiresInMillis = ABSOLUTE_MINIMUM;
        }

        final long ABSOLUTE_MAXIMUM = 24 * 60 * 60 * 1000;  // 1 day
        if (maxSessionExpiresInMillis > ABSOLUTE_MAXIMUM) {
            maxSessionExpiresInMillis = ABSOLUTE_MAXIMUM;
        }

        // Continuing the example: min 120,000 is raised to 180,000 and max stays at 1,200,000, so
        // the range is 1,020,000. If clamping lifts min above max (a window of 60,000 to 120,000
        // becomes 180,000 to 120,000), the range is negative. The point then lands just below the
        // minimum: 180,000 minus 6,000 gives 174,000 ms.
        long range = maxSessionExpiresInMillis - minSessionExpiresInMillis;
        final float MULTIPLIER = 0.1f;
        
        // A tenth of the range is added to the minimum, so the chosen point stays close to the
        // start of the window. In the example, 180,000 + 102,000 = 282,000 ms.
        long requestedExpirationInMillis = minSessionExpiresInMillis + (long) (MULTIPLIER * range);
        
        // Integer division truncates toward zero: 282,000 ms becomes 4 minutes and 174,000 ms
        // becomes 2 minutes. The request can therefore fall short of the computed point by up to a
        // minute.
        int requestedExpirationInMinutes = (int) (requestedExpirationInMillis / (60 * 1000));
        // setExpires returns the number of minutes the container actually granted, which can
        // differ from the number requested.
        int actualExpirationInMinutes = sas.setExpires(requestedExpirationInMinutes);
        if (actualExpirationInMinutes == 0) {
            // A result of 0 means the expiration was not extended.
            throw new java.lang.IllegalStateException("requestedExpirationInMinutes == " + requestedExpirationInMinutes 
                                                      + ", actualExpirationInMinutes == " + actualExpirationInMinutes);
        }
        
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, null, "extendAppSessionLifetime", java.lang.Integer.toString(actualExpirationInMinutes));
        }
        // The granted minutes are logged here, but processPotentiallyExpiringTable does not read
        // the returned value.
        return actualExpirationInMinutes;
    }
    
    /**
     * Factory for the table stored in a new application session. sessionCreated calls it under the
     * session lock, and only when no table is present yet.
     */
    protected abstract SubscriptionTable newSubscriptionTable();
    
    /**
     * @see javax.servlet.sip.SipApplicationSessionListener#sessionCreated
     */
    public void sessionCreated(javax.servlet.sip.SipApplicationSessionEvent sasEvent) {
        java.lang.Thread currentThread = java.lang.Thread.currentThread();
        java.lang.ClassLoader methodEntryClassLoader = currentThread.getContextClassLoader();
        try {
            currentThread.setContextClassLoader(this.getClass().getClassLoader());

            if (LogHelper.isEntryEnabled(xLogger)) {
                LogHelper.entry(xLogger, null, "sessionCreated", new Object[] {sasEvent});
            }
        
            // Synchronize to the application session before adding the subscription table.
            javax.servlet.sip.SipApplicationSession sas = sasEvent.getApplicationSession();
            synchronized (sas) {
                // The null check keeps an existing table, so a repeated creation event does not
                // replace the table and lose its entries.
                if (sas.getAttribute(SubscriptionTable.SESSION_ATTRIBUTE) == null) {
                    sas.setAttribute(SubscriptionTable.SESSION_ATTRIBUTE, newSubscriptionTable());
                }
            }
    
            if (LogHelper.isExitEnabled(xLogger)) {
                LogHelper.exit(xLogger, null, "sessionCreated");
            }
        }
        catch (RuntimeException re) {
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtWarning(xLogger, null, "sessionCreated", re);
            }
        }
        finally {
            currentThread.setContextClassLoader(methodEntryClassLoader);
        }
    }

    /**
     * @see javax.servlet.sip.SipApplicationSessionListener#sessionDestroyed
     */
    public void sessionDestroyed(javax.servlet.sip.SipApplicationSessionEvent sasEvent) {
        java.lang.Thread currentThread = java.lang.Thread.currentThread();
        java.lang.ClassLoader methodEntryClassLoader = currentThread.getContextClassLoader();
        // Unlike the other two callbacks, this one has no catch. A runtime exception therefore
        // reaches the container, after the finally block has restored the class loader.
        try {
            currentThread.setContextClassLoader(this.getClass().getClassLoader());

            if (LogHelper.isEntryEnabled(xLogger)) {
                LogHelper.entry(xLogger, null, "sessionDestroyed", new Object[] {sasEvent});
            }

            // Synchronize to the application session before processing the subscription table.
            javax.servlet.sip.SipApplicationSession sas = sasEvent.getApplicationSession();
            synchronized (sas) {
                SubscriptionTable table = (SubscriptionTable) sas.getAttribute(SubscriptionTable.SESSION_ATTRIBUTE);
                if (table != null) {
                    processTableOnDestroy(sas, table);
                }
            }
            
            if (LogHelper.isExitEnabled(xLogger)) {
                LogHelper.exit(xLogger, null, "sessionDestroyed");
            }
        }
        finally {
            currentThread.setContextClassLoader(methodEntryClassLoader);
        }
    }

    /**
     * Nothing is done when the container reports that the session is ready to invalidate.
     */
    public void sessionReadyToInvalidate(javax.servlet.sip.SipApplicationSessionEvent sasEvent) {
    }

    /**
     * Removes each entry from the table by the id of its subscription, while the caller holds the
     * session lock.
     */
    private void processTableOnDestroy(
                             javax.servlet.sip.SipApplicationSession sas,
                             SubscriptionTable table) {
        if (LogHelper.isEntryEnabled(xLogger)) {
            LogHelper.entry(xLogger, null, "processTableOnDestroy", new Object[] {sas, table});
        }

        java.util.Set entriesCopy = table.getEntries();
        java.util.Iterator iter = entriesCopy.iterator();
        while (iter.hasNext()) {
            SubscriptionTable.Entry entry = (SubscriptionTable.Entry) iter.next();
            table.remove(entry.getSubscription().getId());
        }
        
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, null, "processTableOnDestroy");
        }
    }
}
