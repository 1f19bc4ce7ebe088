/*
 * Drains the owner's list c front to back on the current thread, running each non-null task, then
 * always hands the owner to a static method of b.
 */
package com.alipay.apmobilesecuritysdk.f;

/**
 * 线程运行Queue
 *
 */
final class c implements Runnable {
	final b a;

	c(b owner) {
		this.a = owner;
	}

	@Override
	public final void run() {
		try {
			android.os.Process.setThreadPriority(0);

			// Each task is removed before it runs, so a task that throws is not retried; an
			// exception ends the loop and leaves the remaining entries in the list.
			while (!this.a.c.isEmpty()) {
				Runnable runnable = (Runnable) this.a.c.get(0);
				this.a.c.remove(0);
				if (runnable != null) {
					runnable.run();
				}
			}
		} catch (Exception e) {

		} finally {
			b.access$15900(this.a);
		}
	}
}
