package net.youmi.android.common.listener;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Youmi SDK's listener holder: a list of listeners, handed out as a copy. */
public class ListenerRegistry {
	private final List<Object> listeners = new ArrayList<>();

	public synchronized void addListener(Object listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public synchronized List<Object> getListeners() {
		return new ArrayList<>(listeners);
	}
}
