package net.youmi.android.offers.internal.request.task;

import org.json.JSONObject;

import net.youmi.android.sdk.web.RequestExecutor;
import net.youmi.android.sdk.web.TaskContext;
import net.youmi.android.sdk.web.task.JsonTask;

/** Stand-in for the offers SDK's ReportErrorTask: answers code 0 and does nothing else. */
public final class ReportErrorTask extends JsonTask {
	@Override
	protected JSONObject execute(RequestExecutor executor, TaskContext context, JSONObject json) {
		return createResponse(0);
	}
}
