package com.umeng.newxp.b;

/** Stand-in for the Umeng ad SDK's static configuration. */
public class a {
	/** SDK version sent with a request. */
	public static String a = "0";
	/** Protocol version sent with a request. */
	public static String A = "0";
	/** Test mode: use the config's fixed value. */
	public static boolean b = false;
	public static boolean j = true;
	/** Log tag. */
	public static String x = "AdStandIn";
	/** Ads only on a Chinese OS. */
	public static boolean z = true;
	/** Refresh interval in ms. */
	public static int C = 0;
	/** C was set by the app. */
	public static boolean D = false;
	public static boolean G = false;
}
