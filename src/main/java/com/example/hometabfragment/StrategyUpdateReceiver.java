/*
 * Broadcast receiver that forwards the "updateStrategy" action to the StrategyFragment it was
 * built with by calling its refreshStrategies. It ignores every other action.
 */
package com.example.hometabfragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class StrategyUpdateReceiver extends BroadcastReceiver {

	final StrategyFragment fragment;

	StrategyUpdateReceiver(StrategyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.e("D2Debug", " " + intent.getAction());
		if (intent.getAction().equals("updateStrategy")) {
			fragment.refreshStrategies();
		}
	}
}
