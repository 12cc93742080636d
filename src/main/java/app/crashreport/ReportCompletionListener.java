/*
 * Turns a transport completion into the outcome of a task. A failure becomes the task's exception.
 * A success resolves the task with the crash report. When awaitFlush is set, it first starts a
 * FlushTask on a new thread and blocks the calling thread on a one-count latch given to that task.
 * It resolves the task either once the latch is released or after two seconds.
 */
package app.crashreport;

import app.crash.CrashReport;
import app.crash.ExecutorProvider;

import app.schema.FlushTask;

import app.tasks.TaskCompletionSource;

import app.transport.OnCompleteListener;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class ReportCompletionListener implements OnCompleteListener {
    public final CrashReport report;
    public final ReportSender sender;
    public final TaskCompletionSource callback;
    /**
     * Set by the sender; when true, a successful completion blocks on the flush before resolving
     * the task.
     */
    public final boolean awaitFlush;

    public ReportCompletionListener(final ReportSender reportSender, final TaskCompletionSource task, final boolean awaitFlush, final CrashReport crashReport) {
        this.sender = reportSender;
        this.callback = task;
        this.awaitFlush = awaitFlush;
        this.report = crashReport;
    }

    @Override
    public final void onComplete(final Exception exception) {
        // A failed send skips the flush and never calls setResult.
        if (exception != null) {
            this.callback.setException(exception);
            return;
        }
        if (this.awaitFlush) {
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            new Thread(new FlushTask(sender, 14, countDownLatch)).start();
            final TimeUnit seconds = TimeUnit.SECONDS;
            final ExecutorService executor = ExecutorProvider.executor;
            // Wait up to two seconds for the flush, restoring the interrupt flag afterwards.
            boolean interrupted = false;
            try {
                long n = seconds.toNanos(2L);
                final long deadline = System.nanoTime() + n;
                while (true) {
                    try {
                        countDownLatch.await(n, TimeUnit.NANOSECONDS);
                        break;
                    } catch (InterruptedException ex) {
                        interrupted = true;
                        // After an interrupt, the wait resumes with only the time left before the
                        // fixed deadline, so interrupts cannot stretch the total past two seconds.
                        // Once the deadline has passed, n is zero or negative and await returns at
                        // once.
                        n = deadline - System.nanoTime();
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        this.callback.setResult(this.report);
    }
}
