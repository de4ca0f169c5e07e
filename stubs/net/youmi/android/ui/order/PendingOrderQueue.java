package net.youmi.android.ui.order;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Youmi SDK's pending order queue: keeps the orders in memory. */
public class PendingOrderQueue {
	private static PendingOrderQueue instance;
	private final List<PendingOrder> orders = new ArrayList<>();

	public static synchronized PendingOrderQueue getInstance(Context context) {
		if (instance == null) {
			instance = new PendingOrderQueue();
		}
		return instance;
	}

	public synchronized void add(PendingOrder order) {
		orders.add(order);
	}
}
