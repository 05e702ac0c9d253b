/*
 * Shared thread pool plus a single-thread scheduler, both created once at class load. execute
 * returns the pool's Future, or null when submission threw.
 */
package app.util3;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class TaskExecutor {

    public static final java.util.concurrent.ThreadPoolExecutor executor;
	public static final ScheduledExecutorService scheduler;

	public static Future execute(Runnable call) {
		Future future = null;
		try {
			try {
				future = executor.submit(call);
			} catch (Throwable t) {
			}
			// run on the calling thread if submission failed
			if (future == null) call.run();
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return future;
	}

	static {
		int coreNum = Runtime.getRuntime().availableProcessors();
		// With an unbounded queue the pool never grows past its core size of processors + 1; e.g.
		// 4 cores give 5 threads and the maximum of 9 is never reached. Idle core threads also end
		// after 1 second.
		executor = new java.util.concurrent.ThreadPoolExecutor(coreNum + 1,
		                                                       coreNum * 2 + 1,
		                                                       1L,
		                                                       TimeUnit.SECONDS,
		                                                       new java.util.concurrent.LinkedBlockingQueue());
		executor.allowCoreThreadTimeOut(true);
		scheduler = Executors.newSingleThreadScheduledExecutor();
	}
}
