package com.umeng.newxp;

import android.content.BroadcastReceiver;

/** Stand-in for the Umeng ad broadcast receiver base. */
public abstract class UBroadcastReceiver extends BroadcastReceiver {
}
