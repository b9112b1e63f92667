/*
 * When run, calls workManager.p().t(token) if stopInForeground is true and
 * workManager.p().u(token) otherwise. It then logs the boolean result at debug level under TAG.
 */
package work.runnable;

import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkManagerImpl;

import logging.Logger;

/**
 * A Runnable that stops a unit of work and logs the result.
 */
public class StopWorkRunnable implements Runnable {

    private static final String TAG = Logger.tag("StopWorkRunnable");

    private final WorkManagerImpl workManager;
    private final StartStopToken token;
    private final boolean stopInForeground;

    public StopWorkRunnable(
            WorkManagerImpl workManager,
            StartStopToken token,
            boolean stopInForeground) {
        this.workManager = workManager;
        this.token = token;
        this.stopInForeground = stopInForeground;
    }

    @Override
    public void run() {
        boolean isStopped = stopInForeground
                ? workManager.p().t(token)
                : workManager.p().u(token);
        // The message identifies the work by token.a().b() and reports the boolean returned by
        // whichever call was made.
        Logger.get().debug(TAG,"StopWorkRunnable for " + token.a().b()
                + "; Processor.stopWork = " + isStopped);
    }
}
