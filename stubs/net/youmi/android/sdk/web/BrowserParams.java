package net.youmi.android.sdk.web;

import java.io.Serializable;

/** Stand-in for the Youmi SDK's browser parameters, carried in an Intent extra. */
public class BrowserParams implements Serializable {
	private final int type;
	private final int sdkCode;
	private String url;
	private int requestMethod;
	private RequestHandlerFactory requestFactory;

	public BrowserParams(int type, int sdkCode) {
		this.type = type;
		this.sdkCode = sdkCode;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setRequestMethod(int requestMethod) {
		this.requestMethod = requestMethod;
	}

	public void setRequestFactory(RequestHandlerFactory requestFactory) {
		this.requestFactory = requestFactory;
	}
}
