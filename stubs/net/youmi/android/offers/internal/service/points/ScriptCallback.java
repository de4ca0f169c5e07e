package net.youmi.android.offers.internal.service.points;

/** Stand-in for the offers SDK's script callback: told the consumed points and the new balance. */
public interface ScriptCallback {
	void notifyScripts(int consumeCount, int newBalance);
}
