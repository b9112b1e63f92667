/*
 * Starts a watchdog thread inside its own constructor. The thread waits on a one-count latch for
 * timeoutMillis. If no one counts the latch down in time, or the wait is interrupted, it calls
 * finish() on the AdClient. The client is held only through a WeakReference, so the watchdog does
 * not keep it alive.
 */
package app.ads.ping;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

// Finishes the owner unless the latch is released within the timeout.
final class AdTimeoutThread extends Thread {
    private final WeakReference<AdClient> ownerRef;
    private final long timeoutMillis;

    /**
     * Set only after finish() has run; stays false if the owner was already collected.
     */
    boolean timedOut;
    final CountDownLatch latch;

    public AdTimeoutThread(AdClient client, long timeoutMillis) {
        this.ownerRef = new WeakReference<AdClient>(client);
        this.timeoutMillis = timeoutMillis;
        this.latch = new CountDownLatch(1);
        this.timedOut = false;
        this.start();
    }

    private final void notifyTimeout() {
        AdClient client = this.ownerRef.get();
        if (client != null) {
            client.finish();
            this.timedOut = true;
        }
    }

    public final void run() {
        try {
            if (!this.latch.await(this.timeoutMillis, TimeUnit.MILLISECONDS)) {
                this.notifyTimeout();
            }
        } catch (InterruptedException e) {
            this.notifyTimeout();
        }

    }
}
