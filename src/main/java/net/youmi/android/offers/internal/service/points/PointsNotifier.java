/*
 * A singleton listener registry that pushes the stored balance to interested parties after it
 * changes. notifyBalanceChange first informs PointsChangeCenter. It then reads the balance from
 * PointsStorage and delivers it to each registered PointsChangeNotify, calling directly on the
 * main thread and through TaskExecutor otherwise.
 */
package net.youmi.android.offers.internal.service.points;

import android.content.Context;

import java.util.List;

import net.youmi.android.common.listener.ListenerRegistry;
import net.youmi.android.common.thread.TaskExecutor;
import net.youmi.android.offers.PointsChangeNotify;

public class PointsNotifier extends ListenerRegistry {
	private static PointsNotifier instance;
	private Context appContext;

	public PointsNotifier(Context c) {
		// 为了防止context是activity对象之类，因此要保存其全局ApplicationContext
		appContext = c.getApplicationContext();
		if (appContext == null)
			throw new NullPointerException("Context is null");
	}

	/**
	 * Only the first context passed is used, and later calls return the same instance whatever
	 * their argument.
	 */
	public static synchronized PointsNotifier getInstance(Context context) {
		if (instance == null) {
			instance = new PointsNotifier(context);
		}
		if (instance == null) {
			throw new NullPointerException("Context is null");
		}
		return instance;
	}

	/**
	 * 用来通知监听点旋变化接口的监听者们的，需要异常安全，性能高
	 */
	void notifyBalanceChange() {
		try {
			PointsChangeCenter.getInstance().onPointBalanceChange(PointsStorage.getInstance(appContext).getBalance());
		} catch (Throwable e) {

		}
		try {

			List<Object> listeners = getListeners();
			if (listeners == null || listeners.size() <= 0) {
				return;
			}
			// The balance is read once, and every listener receives that same value.
			int balance = PointsStorage.getInstance(appContext).getBalance();
			for (int i = 0; i < listeners.size(); i++) {
				// Each listener has its own catch, so an entry that fails or is not a
				// PointsChangeNotify does not stop delivery to the rest.
				try {
					PointsChangeNotify listener = (PointsChangeNotify) listeners.get(i);
					if (listener != null) {
						if (TaskExecutor.isMainThread()) {
							listener.onPointBalanceChange(balance);
						} else {
							TaskExecutor.getInstance().execute(
									new NotifyPointsTask(listener, balance));
						}
					}
				} catch (Throwable t) {

				}
			}
		} catch (Throwable e) {

		}
	}
}
