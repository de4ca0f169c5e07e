package net.youmi.android.sdk.web.task;

import org.json.JSONException;
import org.json.JSONObject;

import net.youmi.android.sdk.web.RequestExecutor;
import net.youmi.android.sdk.web.TaskContext;

/** Stand-in for the Youmi SDK's JSON task: a request's JSON in, a JSON answer with a code out. */
public abstract class JsonTask implements Task {
	protected abstract JSONObject execute(RequestExecutor executor, TaskContext context, JSONObject json);

	protected JSONObject createResponse(int code) {
		JSONObject response = new JSONObject();
		try {
			response.put("code", code);
		} catch (JSONException e) {
		}
		return response;
	}
}
