package app.rx;

import gd.h_2;

/**
 * Each getter fetches its scheduler at call time and caches nothing.
 */
public final class AppSchedulerProvider implements SchedulerProvider {
	@Override
	public h_2 getIoScheduler() {
		h_2 io = xd.a_2.a();
		return io;
	}

	@Override
	public h_2 getMainThreadScheduler() {
		h_2 mainThread = id.a_2.a();
		return mainThread;
	}

	@Override
	public h_2 getNewThreadScheduler() {
		h_2 newThread = xd.a_2.b();
		return newThread;
	}
}
