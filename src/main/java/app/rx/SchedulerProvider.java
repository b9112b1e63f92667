package app.rx;

import gd.h_2;

/**
 * Gives callers the three schedulers through one interface. AppSchedulerProvider supplies the
 * runtime ones.
 */
public interface SchedulerProvider {
	h_2 getIoScheduler();

	h_2 getMainThreadScheduler();

	h_2 getNewThreadScheduler();
}
