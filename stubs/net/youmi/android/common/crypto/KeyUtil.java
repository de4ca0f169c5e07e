package net.youmi.android.common.crypto;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

/**
 * Stand-in for the Youmi SDK's stored-value obfuscation (not security): XOR with the key and the
 * package name, then Base64. encrypt and decrypt round-trip.
 */
public class KeyUtil {
	public static byte[] generateKey() {
		byte[] key = new byte[16];
		new SecureRandom().nextBytes(key);
		return key;
	}

	public static String encrypt(String plain, String packageName, byte[] key) {
		return Base64.getEncoder().encodeToString(mix(plain.getBytes(StandardCharsets.UTF_8), packageName, key));
	}

	public static String decrypt(String cipher, String packageName, byte[] key) {
		return new String(mix(Base64.getDecoder().decode(cipher), packageName, key), StandardCharsets.UTF_8);
	}

	private static byte[] mix(byte[] data, String packageName, byte[] key) {
		byte[] pkg = packageName.getBytes(StandardCharsets.UTF_8);
		byte[] out = new byte[data.length];
		for (int i = 0; i < data.length; i++) {
			out[i] = (byte) (data[i] ^ key[i % key.length] ^ (pkg.length > 0 ? pkg[i % pkg.length] : 0));
		}
		return out;
	}
}
