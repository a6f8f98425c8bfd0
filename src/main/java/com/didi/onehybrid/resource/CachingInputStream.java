package com.didi.onehybrid.resource;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

/**
 * An input stream wrapper that write the content to an buffer. When closed,
 * notify the callback.
 */
@Deprecated
public class CachingInputStream extends InputStream {

    /**
     * Receives the stream's outcome and the bytes read so far when the stream is closed.
     */
    public interface Callback {
        /**
         * Notify that this stream is complete.
         */
        void onComplete(boolean isCompleted, ByteArrayOutputStream buffer);
    }

    private boolean completed = false;
    private BufferedInputStream source = null;
    private ByteArrayOutputStream buffer = null;
    /**
     * Held weakly so this stream does not keep the callback's owner alive; a collected callback is
     * simply not notified.
     */
    private WeakReference<Callback> callbackRef = null;

    public void setCallback(Callback callback) {
        this.callbackRef = new WeakReference<>(callback);
    }

    public CachingInputStream(BufferedInputStream source) {
        this.source = source;
        this.buffer = new ByteArrayOutputStream();
    }

    @Override
    public int read() throws IOException {
        // Every byte returned to the caller is also copied into the buffer, so the buffer holds
        // exactly what was read.
        int ret = this.source.read();
        if (ret != -1) {
            this.buffer.write(ret);
        } else {
            // Completion means the source reached its end; closing earlier reports false with a
            // partial buffer.
            this.completed = true;
        }
        return ret;
    }

    @Override
    public void close() throws IOException {
        // The source is closed before notifying, so the callback cannot read more from it.
        this.source.close();

        /* Notify the callback only if it is still reachable. */
        if (this.callbackRef != null) {
            Callback callback = this.callbackRef.get();
            if (callback != null) {
                // The buffer passed here is dropped by this stream right after, so the callback
                // must take what it needs now.
                callback.onComplete(this.completed, this.buffer);
            }
        }

        /* Release the buffer. */
        this.buffer = null;
    }
}
