package net.youmi.android.sdk.web;

import java.io.Serializable;

import net.youmi.android.sdk.web.task.Task;

/** Stand-in for the Youmi SDK's web request handler factory: makes the task for a task id. */
public abstract class RequestHandlerFactory implements Serializable {
	public abstract Task createTask(int taskFlag, int taskId);

	public abstract boolean isSupported(int taskFlag);
}
