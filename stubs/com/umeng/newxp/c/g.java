package com.umeng.newxp.c;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;

/** Stand-in for the ad config's result handler: hands the loaded promoters to the thread's listener on the main thread. */
public class g extends Handler {
	private final a.a_2 thread;

	public g(a.a_2 thread) {
		super(Looper.getMainLooper());
		this.thread = thread;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
		List<com.umeng.newxp.a_2> promoters = (List<com.umeng.newxp.a_2>) msg.obj;
		if (thread.b != null) {
			thread.b.a(promoters != null && !promoters.isEmpty() ? 1 : 0, promoters);
		}
	}
}
