/*
 * Supplies the offers service endpoint addresses by decrypting stored constants through CryptoUtil
 * on every call. Each getter starts from an empty string and keeps it if decryption throws, so
 * callers get an empty string instead of an exception and must check for it before building
 * requests.
 */
package net.youmi.android.offers.config;

import net.youmi.android.common.crypto.CryptoUtil;

public class OffersUrls
{
	public static String getStatusUrl()
	{
		String result = "";
		try
		{
			result = CryptoUtil.decrypt("", "");
		}
		catch (Throwable t)
		{
		}
		return result;
	}

	public static String getExchangeUrl()
	{
		String result = "";
		try
		{
			result = CryptoUtil.decrypt("",
					"");
		}
		catch (Throwable t)
		{
		}
		return result;
	}

	public static String getOrderUrl()
	{
		String result = "";
		try
		{
			result = CryptoUtil.decrypt("",
					"");
		}
		catch (Throwable e)
		{
		}
		return result;
	}

	public static String getBalanceUrl()
	{
		String result = "";
		try
		{
			result = CryptoUtil.decrypt("",
					"");
		}
		catch (Throwable t)
		{
		}
		return result;
	}

	public static String getConfigUrl()
	{
		String result = "";
		try
		{
			result = CryptoUtil.decrypt("", "");
		}
		catch (Throwable t)
		{
		}
		return result;
	}
}
