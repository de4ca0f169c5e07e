/*
 * Persists the points balance in SharedPreferences in encrypted form and offers synchronized add
 * and consume operations. Each save generates a fresh key with KeyUtil and encrypts the decimal
 * balance with that key and the trimmed package name. It stores the ciphertext beside the Base64
 * form of the key, and loading reverses these steps. A missing field or any failure while loading
 * reads as a balance of 0. A successful add or consume then asks PointsNotifier to announce the
 * new balance.
 */
package net.youmi.android.offers.internal.service.points;

import android.content.Context;
import android.content.SharedPreferences;

import net.youmi.android.common.crypto.Base64Codec;
import net.youmi.android.common.crypto.KeyUtil;

public class PointsStorage {
	private static PointsStorage instance;
	private static String prefsName = "";
	private static String balanceField = "";
	private static String keyField = "";
	private Context appContext;

	/**
	 * Only the application context is kept, so the singleton does not hold on to an activity.
	 */
	PointsStorage(Context context) {
		if (context == null) {
			throw new NullPointerException("Context must not be null");
		}
		appContext = context.getApplicationContext();
	}

	/**
	 * The first caller's context fixes the instance, and later contexts are ignored.
	 */
	public static synchronized PointsStorage getInstance(Context context) {
		if (instance == null) {
			instance = new PointsStorage(context);
		}
		return instance;
	}

	private synchronized boolean saveBalance(Context context, int balance) {
		boolean result = false;
		try {
			// Because every save uses a new key, the ciphertext and the key must be written
			// together. One editor commits both, and the commit result is returned.
			byte[] keyBytes = KeyUtil.generateKey();
			String base64Key = new String(Base64Codec.encode(keyBytes));
			String packageName = context.getPackageName().trim();
			String balanceStr = Integer.toString(balance);
			String balanceResult = KeyUtil.encrypt(balanceStr, packageName,
					keyBytes);

			SharedPreferences sp = context
					.getSharedPreferences(prefsName, 0);
			SharedPreferences.Editor spe = sp.edit();
			spe.putString(balanceField, balanceResult);
			spe.putString(keyField, base64Key);
			result = spe.commit();
		} catch (Throwable e) {
		}
		return result;
	}

	private int loadBalance(Context context) {
		int balance = 0;
		try {
			SharedPreferences sp = context
					.getSharedPreferences(prefsName, 0);
			if (sp != null) {
				String balanceVa = sp.getString(balanceField, null);
				if (balanceVa != null) {
					String base64Key = sp.getString(keyField, null);
					if (base64Key != null) {
						String packageName = context.getPackageName().trim();
						byte[] keyBytes = Base64Codec
								.decode(base64Key.getBytes());
						String decryptBalance = KeyUtil.decrypt(balanceVa,
								packageName, keyBytes);
						// A decrypted value that is not numeric throws here, so the balance reads
						// as 0.
						balance = Integer.parseInt(decryptBalance);
					}
				}
			}
		} catch (Throwable e) {
		}
		return balance;
	}

	public int getBalance() {
		synchronized (this) {
			int balance = 0;
			try {
				balance = loadBalance(appContext);
			} catch (Throwable e) {
			}
			return balance;
		}
	}

	/**
	 * Rejects zero or negative amounts and amounts larger than the balance. For example, a balance
	 * of 30 with points 50 returns false and leaves storage unchanged, while points 20 stores 10.
	 */
	public synchronized boolean consumePoints(int points) {
		boolean result = false;
		if (points > 0) {
			try {
				int balance = loadBalance(appContext);
				if (balance - points >= 0) {
					result = saveBalance(appContext, balance - points);
					if (!result) {
						return false;
					}
				} else {
					return false;
				}
			} catch (Throwable e) {
				result = false;
				return false;
			}
			// Listeners are told only after a successful save, and a failure while notifying does
			// not change the true result.
			try {
				PointsNotifier.getInstance(appContext)
						.notifyBalanceChange();
			} catch (Throwable e) {
			}
		}
		return result;
	}

	public synchronized boolean addPoints(int points) {
		boolean result = false;
		if (points > 0) {
			try {
				int balance = loadBalance(appContext);
				// A negative stored balance counts as 0 before the addition, so a stored -5 plus
				// 25 saves 25.
				if (balance < 0) {
					balance = 0;
				}
				balance = balance + points;
				result = saveBalance(appContext, balance);
				if (!result) {
					return false;
				}
			} catch (Throwable e) {
				result = false;
				return false;
			}
			try {
				PointsNotifier.getInstance(appContext)
						.notifyBalanceChange();
			} catch (Throwable e) {
			}
		}
		return result;
	}

}
