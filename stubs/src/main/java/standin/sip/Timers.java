// Part of the stand-in SIP container (see SipContainer): javax.servlet.sip.TimerService of one
// application, on java.util.Timer. A timer that fires calls the application's TimerListener on a
// container thread, unless it was cancelled or its application session was invalidated.
package standin.sip;

import java.io.Serializable;
import java.util.TimerTask;

import javax.servlet.sip.ServletTimer;
import javax.servlet.sip.SipApplicationSession;
import javax.servlet.sip.TimerListener;
import javax.servlet.sip.TimerService;

class Timers implements TimerService {

    private final Application app;

    Timers(Application app) {
        this.app = app;
    }

    /**
     * The isPersistent flag is ignored here and the timer exists only in java.util.Timer, whereas
     * a SIP Servlet container keeps a persistent timer across a server restart.
     */
    public ServletTimer createTimer(SipApplicationSession sas, long delay, boolean isPersistent, Serializable info) {
        AppSession as = (AppSession) sas;
        as.checkValid();
        if (app.getTimerListener() == null) {
            throw new IllegalStateException("Application " + app.name + " has no TimerListener");
        }
        Timer t = new Timer(as, info, delay);
        as.addTimer(t);
        app.container.timer.schedule(t.task, delay < 0 ? 0 : delay);
        return t;
    }

    public ServletTimer createTimer(SipApplicationSession sas, long delay, long period, boolean fixedDelay,
            boolean isPersistent, Serializable info) {
        // Periodic timers are refused with UnsupportedOperationException in this stub, whereas the
        // SIP Servlet TimerService creates a timer that repeats at the given period, at fixed
        // delay or fixed rate.
        throw new UnsupportedOperationException("periodic createTimer");
    }

    private class Timer implements ServletTimer {

        private final String id = app.container.newId();
        private final AppSession appSession;
        private final Serializable info;
        private final long when;
        private volatile boolean cancelled;
        final TimerTask task = new TimerTask() {
            public void run() {
                app.container.execute(appSession.id, new Runnable() {
                    public void run() {
                        fire();
                    }
                });
            }
        };

        Timer(AppSession appSession, Serializable info, long delay) {
            this.appSession = appSession;
            this.info = info;
            this.when = System.currentTimeMillis() + delay;
        }

        void fire() {
            if (cancelled || !appSession.isValid()) {
                return;
            }
            appSession.removeTimer(this);
            TimerListener listener = app.getTimerListener();
            try {
                listener.timeout(this);
            } catch (Throwable t) {
                SipContainer.warn("TimerListener.timeout threw", t);
            }
        }

        public void cancel() {
            cancelled = true;
            task.cancel();
            appSession.removeTimer(this);
        }

        public SipApplicationSession getApplicationSession() {
            return appSession;
        }

        public Serializable getInfo() {
            return info;
        }

        public String getId() {
            return id;
        }

        public long scheduledExecutionTime() {
            return when;
        }

        public long getTimeRemaining() {
            return when - System.currentTimeMillis();
        }

        public String toString() {
            return "ServletTimer[" + id + ", info " + info + "]";
        }
    }
}
