package net.youmi.android.sdk.web;

/** Stand-in for the Youmi SDK's request status. */
public enum RequestStatus {
	Success, Exception, Failure
}
