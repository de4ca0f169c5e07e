/*
 * When run, shows the message in a ToastWindow for the given duration. A null context or message
 * is skipped, and any error is swallowed.
 */
package net.youmi.android.offers.internal.service.points;

import android.content.Context;

public class ToastRunnable implements Runnable
{
	private Context context;
	private String message;
	private int duration;
	private int yOffset;

	public ToastRunnable(Context context, String message, int duration, int yOffset)
	{
		this.context = context;
		this.message = message;
		this.duration = duration;
		this.yOffset = yOffset;
	}

	@Override
	public void run()
	{
		try
		{
			if (context != null && message != null)
			{
				new net.youmi.android.ui.toast.ToastWindow(context).show(message, duration);
			}
		}
		catch (Throwable t)
		{
		}
	}
}
