/*
 * Registers a page-script callback named in the request JSON, then answers with response code 0
 * whether or not the registration was accepted.
 */
package net.youmi.android.offers.internal.request.task;

import net.youmi.android.sdk.web.task.JsonTask;
import net.youmi.android.sdk.web.TaskContext;
import net.youmi.android.sdk.web.RequestExecutor;
import net.youmi.android.offers.internal.service.points.ScriptCallbackRegistry;

import org.json.JSONObject;

public final class RegisterCallbackTask extends JsonTask
{
	@Override
	protected JSONObject execute(RequestExecutor executor, TaskContext task, JSONObject json)
	{
		JSONObject response = null;
		try
		{
			String method_name = net.youmi.android.common.json.JsonParams.getString(json, "", (String) null);
			String js_id = net.youmi.android.common.json.JsonParams.getString(json, "", (String) null);
			// A null or malformed method name or id is rejected inside addCallback, so this call
			// can do nothing without reporting it.
			ScriptCallbackRegistry.getInstance().addCallback(js_id, method_name);
		}
		catch (Throwable e)
		{
		}
		try
		{
			response = createResponse(0);
		}
		catch (Throwable e)
		{
		}
		return response;
	}
}
