/*
 * Holds a token and runtime extras from construction, and when run passes both to
 * workManager.p().q(...).
 */
package work.runnable;

import androidx.work.WorkerParameters;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkManagerImpl;

/**
 * A Runnable that starts a unit of work.
 */
public class StartWorkRunnable implements Runnable {

    private WorkManagerImpl workManager;
    private StartStopToken token;
    private WorkerParameters.RuntimeExtras extras;

    public StartWorkRunnable(
            WorkManagerImpl workManager,
            StartStopToken token,
            WorkerParameters.RuntimeExtras extras) {
        this.workManager = workManager;
        this.token = token;
        this.extras = extras;
    }

    @Override
    public void run() {
        // Nothing is returned or logged here, unlike StopWorkRunnable.
        workManager.p().q(token, extras);
    }
}
