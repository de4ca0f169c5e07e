package com.umeng.common.net;

/** Stand-in for the Umeng network helper: only the report callback type is used. */
public class n {
	/** Callback of a report post (the stand-in sends none, so it is never called). */
	public interface a {
	}
}
