package net.youmi.android.offers.internal.service.points;

public class CallbackRunnable implements Runnable
{
	private ScriptCallback callback;
	private int first;
	private int second;

	public CallbackRunnable(ScriptCallback callback, int first, int second)
	{
		this.callback = callback;
		this.first = first;
		this.second = second;
	}

	@Override
	public void run()
	{
		try
		{
			if (callback != null)
			{
				callback.notifyScripts(first, second);
			}
		}
		catch (Throwable e)
		{
		}
	}
}
