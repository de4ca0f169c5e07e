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
		JSONObject _JSONObject = null;

		try
		{
			net.youmi.android.common.json.JsonParams.getInt(json, "", -999);
		}
		catch (Throwable e)
		{
		}

		try
		{
			RequestStatus requester_status = executor.request(0);
			switch (requester_status)
			{
			case Success:
				_JSONObject = createResponse(0);
				break;
			case Exception:
				_JSONObject = createResponse(3);
				break;
			default:
				_JSONObject = createResponse(4);
				break;
			}
		}
		catch (Throwable e)
		{
		}

		return _JSONObject;
	}
}
