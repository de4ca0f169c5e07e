package net.youmi.android.common.crypto;

/** Stand-in for the Youmi SDK's string decoder: it decodes nothing and answers an empty string. */
public class CryptoUtil {
	public static String decrypt(String data, String key) {
		return "";
	}
}
