/*
 * Sends crash reports through a transport at highest priority and keeps a fill percentage for the
 * bounded queue of its one-thread executor. sendReport logs the report name at debug level and
 * checks whether the sender is less than two seconds old, which decides whether the completion
 * listener waits for a flush. It then hands the payload and that listener to the transport.
 * getFillPercent moves the stored percentage up while the queue is full and down otherwise, one
 * point per elapsed interval.
 */
package app.crashreport;

import android.os.SystemClock;
import android.util.Log;

import app.config.ReportSettings;

import app.crash.CrashReport;

import app.delivery.Transport;

import app.location.LocationRequestTask;

import app.tasks.TaskCompletionSource;

import app.transport.Priority;
import app.transport.TransportRequest;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ReportSender {
    public final double queueSize;
    public final double rateLimit;
    public final Transport transport;
    public final LocationRequestTask settings;
    public final int queueCapacity;
    public final ArrayBlockingQueue queue;
    public final ThreadPoolExecutor executor;
    public final long intervalMillis;
    public final long createdAtMillis;
    public int fillPercent;
    public long lastUpdateMillis;

    public ReportSender(final Transport transport, final ReportSettings reportSettings, final LocationRequestTask settings) {
        final double queueSize = reportSettings.queueSize;
        // The cast comes before the multiply, so the millisecond value is computed in long
        // arithmetic; getFillPercent divides by it, so it must be positive.
        final long n = (long) reportSettings.intervalSeconds * 1000;
        this.queueSize = queueSize;
        this.rateLimit = reportSettings.rateLimit;
        this.intervalMillis = n;
        this.transport = transport;
        this.settings = settings;
        this.createdAtMillis = SystemClock.elapsedRealtime();
        this.queueCapacity = (int) queueSize;
        this.queue = new ArrayBlockingQueue<>(this.queueCapacity);
        // There is one worker thread, and waiting tasks sit in the bounded queue; with the default
        // policy, a submission to a full queue is rejected with RejectedExecutionException.
        this.executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, this.queue);
        this.fillPercent = 0;
        this.lastUpdateMillis = 0L;
    }

    public final int getFillPercent() {
        if (lastUpdateMillis == 0L) {
            lastUpdateMillis = System.currentTimeMillis();
        }
        // Counts whole intervals since the last change: with a 60000 ms interval and 150000 ms
        // elapsed, n is 2. The timestamp moves only when the percentage changes, so partial
        // intervals keep adding up across calls.
        int n = (int) ((System.currentTimeMillis() - lastUpdateMillis) / intervalMillis);
        if (queue.size() == queueCapacity) {
            // With a full queue, 10 percent plus 2 intervals gives 12, capped at 100; otherwise 10
            // minus 2 gives 8, floored at 0.
            n = Math.min(100, fillPercent + n);
        } else {
            n = Math.max(0, fillPercent - n);
        }
        if (fillPercent != n) {
            fillPercent = n;
            lastUpdateMillis = System.currentTimeMillis();
        }
        return n;
    }

    public final void sendReport(final CrashReport crashReport, final TaskCompletionSource taskCompletionSource) {
        final StringBuilder sb = new StringBuilder();
        sb.append("Sending report through Google DataTransport: ");
        sb.append(crashReport.name);
        final String message = sb.toString();
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
        // Reports sent within two seconds of creation wait for the queue flush.
        final boolean awaitFlush = (SystemClock.elapsedRealtime() - this.createdAtMillis) < 2000;
        this.transport.send(new TransportRequest(crashReport.payload, Priority.HIGHEST), new ReportCompletionListener(this, taskCompletionSource, awaitFlush, crashReport));
    }
}
