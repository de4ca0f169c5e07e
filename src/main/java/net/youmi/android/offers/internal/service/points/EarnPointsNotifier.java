/*
 * Tells the user that points were earned, through up to two channels that PointsManager settings
 * turn on. When toasts are enabled, showEarnFeedback shows the order message if this app's package
 * owns the top running task, and otherwise queues the order in PendingOrderQueue. When
 * notifications are enabled, it posts a status-bar notification whose tap broadcasts the
 * view-points action. The AppInfo with the icon and label is built at most once and shared by both
 * channels. Exceptions are swallowed, and one thrown in the toast branch, such as an empty task
 * list, also skips the notification.
 */
package net.youmi.android.offers.internal.service.points;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Random;

import net.youmi.android.common.app.AppInfo;
import net.youmi.android.common.app.NotificationIconFactory;
import net.youmi.android.common.app.ScreenInfo;
import net.youmi.android.common.thread.TaskExecutor;
import net.youmi.android.offers.EarnPointsOrderInfo;
import net.youmi.android.offers.PointsManager;
import net.youmi.android.offers.PointsReceiver;
import net.youmi.android.ui.order.PendingOrder;
import net.youmi.android.ui.order.PendingOrderQueue;

public class EarnPointsNotifier
{
	public static void showEarnFeedback(Context context, EarnPointsOrderInfo epoi)
	{
		if (epoi != null)
		{
			try
			{
				AppInfo ai = null;

				if (PointsManager.getInstance(context).isEnableEarnPointsToastTips())
				{
					// ai is still null on this path. The same check is needed in the notification
					// branch, where ai may already be set.
					if (ai == null)
					{
						ai = NotificationIconFactory.create(context, context.getPackageName());
					}
					// toast only while this app is in the foreground, otherwise queue the order
					if (((ActivityManager) context.getSystemService("activity"))
							.getRunningTasks(Integer.MAX_VALUE).get(0).topActivity.getPackageName().equals(context
							.getPackageName()))
					{
						showToast(context, epoi, ai);
					}
					else
					{
						// Only the order id and message are queued.
						PendingOrderQueue queue = PendingOrderQueue.getInstance(context);
						PendingOrder order = new PendingOrder();
						order.setOrderId(epoi.getOrderID());
						order.setMessage(epoi.getMessage());
						queue.add(order);
					}
				}

				if (PointsManager.getInstance(context).isEnableEarnPointsNotification())
				{
					if (ai == null)
					{
						ai = NotificationIconFactory.create(context, context.getPackageName());
					}
					postStatusBarNotification(context, epoi, ai);
				}
			}
			catch (Throwable t)
			{
			}
		}
	}

	/**
	 * 发出一个推送通知
	 */
	private static void postStatusBarNotification(Context context,
			EarnPointsOrderInfo epoi, AppInfo appInfo)
	{
		try
		{
			String strText = epoi.getMessage();
			// The id also serves as the PendingIntent request code, so a repeat of the same order
			// id replaces the earlier notification and FLAG_UPDATE_CURRENT refreshes its intent.
			// Without an order id, a time-seeded random id is used, so each such notification
			// normally gets its own slot.
			int notificationId = 0;
			String orderID = epoi.getOrderID();
			if (orderID != null)
			{
				notificationId = orderID.hashCode();
			}
			else
			{
				Random random = new Random(System.currentTimeMillis());
				notificationId = random.nextInt();
			}
			NotificationManager notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			Notification notification = new Notification();
			// FLAG_AUTO_CANCEL removes the notification once the user taps it.
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			notification.icon = appInfo.getIconResId();
			Intent intent = new Intent(PointsReceiver.getActionName_ViewPoints(context));
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			// Concatenating with an empty string turns a null label into the text "null" instead
			// of passing null.
			notification.setLatestEventInfo(context, appInfo.getLabel() + "", strText, pendingIntent);
			notificationManager.notify(notificationId, notification);
		}
		catch (Throwable t)
		{
		}
	}

	private static void showToast(Context context, EarnPointsOrderInfo epoi, AppInfo ai)
	{
		try
		{
			String toastMsg = epoi.getMessage();

			if (toastMsg != null)
			{
				// y is 80% of the screen height, so a height of 1920 px gives 1536. It stays 0 if
				// ScreenInfo fails.
				int y = 0;
				try
				{
					ScreenInfo screenInfo = ScreenInfo.getInstance(context);
					int totalHeight = screenInfo.getScreenHeight();
					y = (int) (totalHeight * 0.8);
				}
				catch (Throwable t)
				{
				}
				// The toast runs through TaskExecutor with a duration of 3500, not on the calling
				// thread.
				ToastRunnable runnable = new ToastRunnable(context, toastMsg, 3500, y);
				TaskExecutor.getInstance().execute(runnable);
			}
		}
		catch (Throwable t)
		{
		}
	}
}
