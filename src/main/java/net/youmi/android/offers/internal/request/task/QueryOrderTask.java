/*
 * Runs the order query request and turns its status into a JSON response code.
 */
package net.youmi.android.offers.internal.request.task;

import net.youmi.android.sdk.web.task.JsonTask;
import net.youmi.android.sdk.web.TaskContext;
import net.youmi.android.sdk.web.RequestStatus;
import net.youmi.android.sdk.web.RequestExecutor;

import org.json.JSONObject;

public final class QueryOrderTask extends JsonTask
{
	@Override
	protected JSONObject execute(RequestExecutor executor, TaskContext task, JSONObject json)
	{
		JSONObject response = null;

		try
		{
			net.youmi.android.common.json.JsonParams.getInt(json, "", -999);
		}
		catch (Throwable e)
		{
		}

		try
		{
			RequestStatus status = executor.request(0);
			// Success maps to code 0, Exception to 3 and every other status to 4. If the request
			// or createResponse throws, the method returns null.
			switch (status)
			{
			case Success:
				response = createResponse(0);
				break;
			case Exception:
				response = createResponse(3);
				break;
			default:
				response = createResponse(4);
				break;
			}
		}
		catch (Throwable e)
		{
		}

		return response;
	}
}
