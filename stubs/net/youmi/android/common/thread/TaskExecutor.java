package net.youmi.android.common.thread;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Youmi SDK's executor: runs tasks on the main looper. */
public class TaskExecutor {
	private static TaskExecutor instance;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public static synchronized TaskExecutor getInstance() {
		if (instance == null) {
			instance = new TaskExecutor();
		}
		return instance;
	}

	public static boolean isMainThread() {
		return Looper.myLooper() == Looper.getMainLooper();
	}

	public void execute(Runnable task) {
		handler.post(task);
	}
}
