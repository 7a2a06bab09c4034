/*
 * Routes each static analytics call through a single backend held in a static volatile field.
 * track, event, finish and isEnabled all go through getBackend, which installs a
 * DefaultAnalyticsBackend on first use when none is set. setBackend can replace the backend at any
 * time.
 */
package app.analytics;

import androidx.annotation.Nullable;

import q9.n_2;

@n_2(n_2.a_2.STRICT)
public class Analytics {

    public interface Event {
        Event put(String key, Object value);

        Event putLong(String key, long value);

        Event putInt(String key, int value);

        Event putDouble(String key, double value);

        void flush();
    }

    /**
     * Each method ignores its input and returns this, so chained calls such as put followed by
     * flush work on it unchanged.
     */
    public static final class NoOpEvent implements Event {
        @Override
        public Event put(String key, Object value) {
            return this;
        }

        @Override
        public Event putLong(String key, long value) {
            return this;
        }

        @Override
        public Event putInt(String key, int value) {
            return this;
        }

        @Override
        public Event putDouble(String key, double value) {
            return this;
        }

        @Override
        public void flush() {
        }
    }

    public static final Event NO_OP = new NoOpEvent();

    public interface AnalyticsBackend {
        void track(String eventName);

        Event event(String eventName);

        void finish();

        boolean isEnabled();
    }

    @Nullable
    public static volatile AnalyticsBackend backend = null;

    public static void track(String eventName) {
        getBackend().track(eventName);
    }

    public static Event event(String eventName) {
        return getBackend().event(eventName);
    }

    public static void finish() {
        getBackend().finish();
    }

    // Creates the default backend lazily, with double-checked locking.
    public static AnalyticsBackend getBackend() {
        if (backend == null) {
            synchronized (Analytics.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a backend.
                if (backend == null) {
                    backend = new DefaultAnalyticsBackend();
                }
            }
        }
        return backend;
    }

    public static boolean isEnabled() {
        return getBackend().isEnabled();
    }

    /**
     * Writes without locking; passing null makes the next getBackend call create a fresh default
     * backend.
     */
    public static void setBackend(AnalyticsBackend analyticsBackend) {
        backend = analyticsBackend;
    }
}
