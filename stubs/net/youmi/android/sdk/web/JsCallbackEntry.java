package net.youmi.android.sdk.web;

import java.util.Objects;

/** Stand-in for the Youmi SDK's JS callback entry: a web view's js id and a method name. */
public class JsCallbackEntry {
	private final String jsId;
	private final String methodName;

	public JsCallbackEntry(String jsId, String methodName) {
		this.jsId = jsId;
		this.methodName = methodName;
	}

	public boolean isValid() {
		return jsId != null && methodName != null && !methodName.isEmpty();
	}

	public String getJsId() {
		return jsId;
	}

	public String getMethodName() {
		return methodName;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof JsCallbackEntry e && Objects.equals(jsId, e.jsId) && Objects.equals(methodName, e.methodName);
	}

	@Override
	public int hashCode() {
		return Objects.hash(jsId, methodName);
	}
}
