/*
 * Turns a Base64 string into a Bitmap, and returns null when the input is null, the data cannot be
 * decoded, or decoding throws.
 */
package net.youmi.android.image.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapDecoder
{
	public static Bitmap decodeBitmap(String base64Str)
	{
		Bitmap bitmap = null;
		try
		{
			if (base64Str != null)
			{
				byte[] data = net.youmi.android.common.crypto.Base64Codec.decode(base64Str);
				if (data != null)
				{
					bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
				}
			}
		}
		catch (Throwable t)
		{
		}
		return bitmap;
	}
}
