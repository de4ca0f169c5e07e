package net.youmi.android.sdk.web;

/** Stand-in for the Youmi SDK's task context, handed to each task; the callers read nothing from it. */
public class TaskContext {
}
