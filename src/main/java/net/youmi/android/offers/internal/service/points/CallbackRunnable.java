/*
 * Carries a consumed-points count and the new balance to a ScriptCallback so that notifyScripts
 * can run later on another thread. A null callback or any exception is ignored.
 */
package net.youmi.android.offers.internal.service.points;

public class CallbackRunnable implements Runnable
{
	private ScriptCallback callback;
	private int consumeCount;
	private int newBalance;

	public CallbackRunnable(ScriptCallback callback, int consumeCount, int newBalance)
	{
		this.callback = callback;
		this.consumeCount = consumeCount;
		this.newBalance = newBalance;
	}

	@Override
	public void run()
	{
		try
		{
			if (callback != null)
			{
				callback.notifyScripts(consumeCount, newBalance);
			}
		}
		catch (Throwable e)
		{
		}
	}
}
