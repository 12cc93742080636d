package app.analytics;

import android.os.Bundle;
import android.util.Log;

import app.checks.NullChecks;

import app.coroutines.UuidProvider;

import app.functions.ContextProvider;

import app.logging.CrashLog;

import app.tasks.CompositeCallback;

import app.text.StringUtils;

import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Crash Analytics logger, allows waiting for a callback from the Analytics SDK.
 *
 * <p>Waits for the "_ae" event type.
 *
 * <p>The second constructor uses the same fields for an id holder: {@code lock} then holds the generated id,
 * {@code analytics} the logger and {@code timeUnit} the UUID provider.
 */
public final class AnalyticsEventLogger implements AnalyticsListener, CrashLogger {

    /**
     * Holds a CountDownLatch only while logCrashEvent runs under lock. It is null at all other
     * times.
     */
    public Object latch;
    public final Object analytics;
    public final Object timeUnit;
    public final Object lock;
    public int timeoutMs;

    /**
     * Whether the callback from Analytics arrived before the timeout.
     */
    public boolean hasCallback = false;

    /**
     * The wait is timeoutMs (500) counted in the given TimeUnit, not always in milliseconds.
     */
    public AnalyticsEventLogger(CompositeCallback analytics, TimeUnit omsTime) {
        lock = new Object();
        this.analytics = analytics;
        timeoutMs = 500;
        timeUnit = omsTime;
    }

    /**
     * May run on the Analytics thread. Events other than "_ae" are ignored, and so is any event
     * that arrives when no crash event is being logged.
     */
    @Override
    public final void onAnalyticsEvent(String name, Bundle bundle) {
        // the latch only exists while an event is being logged
        CountDownLatch latch = (CountDownLatch) this.latch;
        if (latch == null) {
            return;
        }

        if ("_ae".equals(name)) {
            latch.countDown(); // wake up the waiting logCrashEvent
        }
    }

    /**
     * Example: "123e4567-e89b-12d3-a456-426614174000" becomes the 32 characters
     * "123e4567e89b12d3a456426614174000".
     */
    public final String generateId() {
        final String id = ((UUID) ((ContextProvider) timeUnit).get()).toString();
        NullChecks.checkExpression("uuidGenerator().toString()", id);
        String lowerId = StringUtils.replace(id, "-", "").toLowerCase(Locale.ROOT);
        NullChecks.checkExpression("this as java.lang.String).toLowerCase(Locale.ROOT)", lowerId);
        return lowerId;
    }

    @Override
    public final void logCrashEvent(Bundle crashParams) {
        // The lock serializes calls, so at most one latch exists at a time.
        synchronized (lock) {
            final CrashLog l = CrashLog.instance;
            l.debug("Logging event _ae to Firebase Analytics with params " + crashParams);

            // The latch is created before logEvent so that a callback fired during logEvent is not
            // missed.
            latch = new CountDownLatch(1);
            hasCallback = false;

            ((CompositeCallback) analytics).logEvent(crashParams);
            l.debug("Awaiting app exception callback from Analytics...");
            try {
                // await returns false on timeout, and hasCallback then stays false.
                if (((CountDownLatch) latch).await(timeoutMs, (TimeUnit) timeUnit)) {
                    hasCallback = true;
                    l.debug("App exception callback received from Analytics listener.");
                } else {
                    l.warn(
                        "Timeout exceeded while awaiting app exception callback from Analytics listener.",
                        null
                    );
                }
            } catch (InterruptedException e) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Interrupted while awaiting app exception callback from Analytics listener.",
                    null
                );
            }

            // Cleared so that a late "_ae" callback after the timeout is ignored.
            latch = null;
        }
    }

    /**
     * timeUnit must be assigned before generateId, because generateId reads the UUID provider from
     * it.
     */
    public AnalyticsEventLogger(boolean hasCallback, CrashLog logger) {
        UuidProvider provider = UuidProvider.INSTANCE;
        this.hasCallback = hasCallback;
        analytics = logger;
        timeUnit = provider;
        lock = generateId();
        timeoutMs = -1;
    }
}
