/*
 * Source wrapper that passes everything read from an upstream source to the caller and also copies
 * it into a sink. A normal end of stream closes the sink. A read failure, or a close that cannot
 * drain the stream, instead calls a() on the timeout field. The closed flag records that one of
 * these outcomes has happened, so later reads or closes don't repeat it.
 */
package app.source;

import androidx.emoji2.text.u_2;

import app.threads.SourceUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import streams.Buffer;
import streams.BufferedSink;
import streams.BufferedSource;
import streams.RealBufferedSink;
import streams.Source;
import streams.Timeout;

public final class ClosingSource implements Source {
    public final BufferedSource source;
    public final u_2 timeout;
    public final BufferedSink io;
    public boolean closed;

    public ClosingSource(BufferedSource bufferedSource, u_2 request, RealBufferedSink sink) {
        this.source = bufferedSource;
        this.timeout = request;
        this.io = sink;
    }

    @Override
    public void close() throws IOException {
        if (!this.closed) {
            boolean discarded = false;
            try {
                // Tries to drain what remains within 100 ms; an IOException here counts as a
                // failed drain.
                discarded = SourceUtil.discard(this, 100, TimeUnit.MILLISECONDS);
            } catch (Exception e) {
                // discard() may throw an IOException without declaring it
                if (!(e instanceof IOException)) {
                    throw e;
                }
            }
            // If draining did not finish, a() is called on the held object once.
            if (!discarded) {
                this.closed = true;
                this.timeout.a();
            }
        }
        // The upstream source is closed in every case, even when closed was already set.
        this.source.close();
    }

    @Override
    public long read(Buffer buffer, long j) {
        long i;
        try {
            i = this.source.read(buffer, j);
        } catch (Exception e) {
            // read() may throw an IOException without declaring it
            if (e instanceof IOException && !this.closed) {
                // The failure is reported once and the exception is still rethrown to the caller.
                this.closed = true;
                this.timeout.a();
            }
            throw e;
        }
        BufferedSink sink = this.io;
        if (i == -1) {
            if (!this.closed) {
                this.closed = true;
                sink.close();
            }
            return -1L;
        }
        // The bytes just read are the last i bytes of buffer, so copying from offset size - i
        // mirrors exactly this read; e.g. size 120 after reading 20 copies bytes 100 to 119.
        buffer.copyTo(sink.buffer(), buffer.size - i, i);
        // Pushes completed segments downstream without waiting for the sink to close.
        sink.emitCompleteSegments();
        return i;
    }

    @Override
    public Timeout timeout() {
        return this.source.timeout();
    }
}
