package net.youmi.android.common.crypto;

import java.util.Base64;

/** Stand-in for the Youmi SDK's Base64: hands on to java.util.Base64. */
public class Base64Codec {
	public static byte[] encode(byte[] data) {
		return Base64.getEncoder().encode(data);
	}

	public static byte[] decode(byte[] data) {
		return Base64.getMimeDecoder().decode(data);
	}

	public static byte[] decode(String data) {
		return Base64.getMimeDecoder().decode(data);
	}
}
