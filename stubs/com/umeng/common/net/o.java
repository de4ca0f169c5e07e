package com.umeng.common.net;

/** Stand-in base of a Umeng report post. */
public abstract class o {
}
