// Stand-in for the EJB container's timer service (javax.ejb.TimerService) of one stateless session
// bean type (see StatelessHome): timers run on a java.util.Timer thread and call ejbTimeout of a
// bean instance; getTimers gives the live timers of the bean type, whichever instance made them.
// A single-action timer ends after its timeout; an interval timer runs until cancelled. Calls on a
// timer that has ended or been cancelled throw NoSuchObjectLocalException (EJB rule).
package standin.ejb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.NoSuchObjectLocalException;
import javax.ejb.Timer;
import javax.ejb.TimerHandle;
import javax.ejb.TimerService;

class EjbTimerService implements TimerService {

    private static final java.util.Timer THREAD = new java.util.Timer("standin-ejb-timers", true);

    private final StatelessHome home;
    private final List timers = new ArrayList();

    EjbTimerService(StatelessHome home) {
        this.home = home;
    }

    public Timer createTimer(long duration, Serializable info) {
        return start(duration, 0, info);
    }

    public Timer createTimer(long initialDuration, long intervalDuration, Serializable info) {
        return start(initialDuration, intervalDuration, info);
    }

    public Timer createTimer(Date expiration, Serializable info) {
        // A date in the past makes a negative delay and so an IllegalArgumentException in this
        // stub, whereas an EJB container lets the timer expire at once.
        return start(expiration.getTime() - System.currentTimeMillis(), 0, info);
    }

    public Timer createTimer(Date initialExpiration, long intervalDuration, Serializable info) {
        return start(initialExpiration.getTime() - System.currentTimeMillis(), intervalDuration, info);
    }

    public Collection getTimers() {
        synchronized (timers) {
            return new ArrayList(timers);
        }
    }

    private Timer start(long delay, long interval, Serializable info) {
        if (delay < 0 || interval < 0) {
            throw new IllegalArgumentException("Negative timer duration");
        }
        EjbTimer timer = new EjbTimer(info, interval);
        synchronized (timers) {
            timers.add(timer);
        }
        timer.next = System.currentTimeMillis() + delay;
        if (interval > 0) {
            THREAD.schedule(timer.task, delay, interval);
        } else {
            THREAD.schedule(timer.task, delay);
        }
        return timer;
    }

    private class EjbTimer implements Timer {

        private final Serializable info;
        private final long interval;
        private volatile boolean ended;
        volatile long next;

        final TimerTask task = new TimerTask() {
            public void run() {
                if (ended) {
                    return;
                }
                next = interval > 0 ? System.currentTimeMillis() + interval : 0;
                try {
                    home.timeout(EjbTimer.this);
                } catch (Throwable t) {
                    Logger.getLogger("standin.ejb").log(Level.WARNING, "ejbTimeout failed", t);
                }
                if (interval == 0) {
                    end();
                }
            }
        };

        EjbTimer(Serializable info, long interval) {
            this.info = info;
            this.interval = interval;
        }

        private void end() {
            ended = true;
            task.cancel();
            synchronized (timers) {
                timers.remove(this);
            }
        }

        private void check() {
            if (ended) {
                throw new NoSuchObjectLocalException("The timer has ended or was cancelled");
            }
        }

        public void cancel() {
            check();
            end();
        }

        public Serializable getInfo() {
            check();
            return info;
        }

        public Date getNextTimeout() {
            check();
            return new Date(next);
        }

        public long getTimeRemaining() {
            check();
            return Math.max(0, next - System.currentTimeMillis());
        }

        /**
         * This stub always throws, whereas an EJB 2.1 container gives every timer a serializable
         * handle.
         */
        public TimerHandle getHandle() {
            throw new IllegalStateException("Timers of this container have no handle");
        }
    }
}
