/*
 * Supplies the RxJava schedulers the app runs work on: the shared I/O pool, the Android main
 * thread, and a new thread for each unit of work.
 */
package app.rx;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class AppSchedulerProvider implements SchedulerProvider {
	@Override
	public Scheduler getIoScheduler() {
		Scheduler io = Schedulers.io();
		return io;
	}

	@Override
	public Scheduler getMainThreadScheduler() {
		Scheduler mainThread = AndroidSchedulers.mainThread();
		return mainThread;
	}

	@Override
	public Scheduler getNewThreadScheduler() {
		Scheduler newThread = Schedulers.newThread();
		return newThread;
	}
}
