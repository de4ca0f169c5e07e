package net.youmi.android.sdk.web.task;

/** Stand-in for the Youmi SDK's web task type, made by a RequestHandlerFactory. */
public interface Task {
}
