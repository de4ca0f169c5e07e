package net.youmi.android.sdk.web;

/** Stand-in for the Youmi SDK's request executor: runs a request and answers its status. */
public interface RequestExecutor {
	RequestStatus request(int requestId);
}
