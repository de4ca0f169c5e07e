package net.youmi.android.sdk.web.view.script;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Youmi SDK's script dispatcher: logs each script and keeps the last one per js id. */
public class ScriptDispatcher {
	private static ScriptDispatcher instance;
	private final Map<String, String> lastScripts = new HashMap<>();

	public static synchronized ScriptDispatcher getInstance() {
		if (instance == null) {
			instance = new ScriptDispatcher();
		}
		return instance;
	}

	public synchronized void dispatch(String jsId, String script) {
		Log.d("ScriptDispatcher", jsId + ": " + script);
		lastScripts.put(jsId, script);
	}

	public synchronized String getLastScript(String jsId) {
		return lastScripts.get(jsId);
	}
}
