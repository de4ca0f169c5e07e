/*
 * Maps task requests from the web layer onto offers-wall JSON tasks. createTask first checks the
 * flag with isSupported and only then chooses a task by id. Ids 0, 1, 3 and 4 create the query,
 * order, error-report and callback-registration tasks. An unsupported flag, id 2 or any other id
 * yields null.
 */
package net.youmi.android.offers.internal.request;

import net.youmi.android.sdk.web.task.JsonTask;
import net.youmi.android.sdk.web.task.Task;
import net.youmi.android.sdk.web.RequestHandlerFactory;
import net.youmi.android.offers.internal.request.task.QueryOrderTask;
import net.youmi.android.offers.internal.request.task.RegisterCallbackTask;
import net.youmi.android.offers.internal.request.task.ReportErrorTask;
import net.youmi.android.offers.internal.request.task.ShowOffersTask;

public class OffersRequestFactory extends RequestHandlerFactory
{
	@Override
	public Task createTask(int task_flag, int task_id)
	{
		JsonTask task = null;
		if (isSupported(task_flag))
		{
			switch (task_id)
			{
			case 0:
				task = new ShowOffersTask();
				break;
			case 1:
				task = new QueryOrderTask();
				break;
			case 3:
				task = new ReportErrorTask();
				break;
			case 4:
				task = new RegisterCallbackTask();
				break;
			default:
				break;
			}
		}
		return task;
	}

	/**
	 * Only flag 102 is accepted, and every other flag makes createTask return null without looking
	 * at the id.
	 */
	@Override
	public boolean isSupported(int task_flag)
	{
		// 102 is the offers wall task flag
		if (task_flag == 102)
		{
			return true;
		}
		return false;
	}
}
