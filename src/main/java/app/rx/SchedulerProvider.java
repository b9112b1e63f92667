/*
 * Hides which RxJava schedulers run work, so implementations can swap them.
 */
package app.rx;

import io.reactivex.Scheduler;

public interface SchedulerProvider {
	Scheduler getIoScheduler();

	Scheduler getMainThreadScheduler();

	Scheduler getNewThreadScheduler();
}
