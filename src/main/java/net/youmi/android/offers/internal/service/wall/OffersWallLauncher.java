/*
 * Opens the offers wall either as a full AdBrowser activity or as an OffersWallDialog. Both paths
 * build their parameters the same way: a target URL from buildOffersUrl, request method 1 and a
 * new OffersRequestFactory that creates the tasks for the page's requests. The three dialog
 * methods differ only in sizing: given width and height ratios, a fixed x and y position, or
 * ratios of 0.95 and 0.9. Every method returns null or false instead of throwing when anything
 * fails.
 */
package net.youmi.android.offers.internal.service.wall;

import android.content.Context;
import android.content.Intent;

import net.youmi.android.AdBrowser;
import net.youmi.android.sdk.web.BrowserParams;
import net.youmi.android.sdk.web.DialogParams;
import net.youmi.android.common.crypto.UrlEncoder;
import net.youmi.android.common.device.DeviceInfo;
import net.youmi.android.ui.OffersWallDialog;
import net.youmi.android.offers.OffersWallDialogListener;
import net.youmi.android.offers.config.OffersUrls;
import net.youmi.android.offers.internal.request.OffersRequestFactory;

public class OffersWallLauncher {

	/**
	 * Any failure returns null, so callers must check the intent before starting the activity.
	 * addFlag is added to whatever flags the intent already has.
	 */
	public static Intent createIntent(Context context, int addFlag) {
		Intent intent = null;
		try {
			intent = new Intent(context, AdBrowser.class);
			BrowserParams params = new BrowserParams(
					3,
					408);
			// The browser passes type 1 and the dialog passes 32, and the type only appears in the
			// status-URL fallback.
			params.setUrl(buildOffersUrl(context, 1));
			params.setRequestMethod(1);
			params.setRequestFactory(new OffersRequestFactory());
			intent.putExtra("", params);
			intent.addFlags(addFlag);
		} catch (Throwable e) {
			intent = null;
		}
		return intent;
	}

	private static DialogParams createDialogParams(Context context) {
		DialogParams params = null;
		try {
			params = new DialogParams(
					3,
					408);
			params.setDisplayType(1);
			params.setUrl(buildOffersUrl(context, 32));
			params.setRequestMethod(1);
			params.setRequestFactory(new OffersRequestFactory());
		} catch (Throwable e) {
			params = null;
		}
		return params;
	}

	public static boolean showDialog(Context context, double width,
			double height, OffersWallDialogListener dialogListener) {
		boolean result = false;
		try {
			DialogParams params = createDialogParams(context);
			if (params != null) {
				params.setWidthRatio(width);
				params.setHeightRatio(height);
				OffersWallDialog dialog = OffersWallDialog.create(context,
						params);
				dialog.setListener(dialogListener);
				// True only means that show was called. Later events reach the dialog's listener.
				dialog.show();
				result = true;
			}
		} catch (Throwable e) {
		}
		return result;
	}

	public static boolean showDialogAt(Context context, int x, int y,
			OffersWallDialogListener dialogListener) {
		boolean result = false;
		try {
			DialogParams params = createDialogParams(context);
			if (params != null) {
				params.setX(x);
				params.setY(y);
				OffersWallDialog dialog = OffersWallDialog.create(context,
						params);
				dialog.setListener(dialogListener);
				dialog.show();
				result = true;
			}
		} catch (Throwable e) {
		}
		return result;
	}

	public static boolean showDefaultDialog(Context context,
			OffersWallDialogListener dialogListener) {
		boolean result = false;
		try {
			DialogParams params = createDialogParams(context);
			if (params != null) {
				params.setWidthRatio(0.95);
				params.setHeightRatio(0.9);
				OffersWallDialog dialog = OffersWallDialog.create(context,
						params);
				dialog.setListener(dialogListener);
				dialog.show();
				result = true;
			}
		} catch (Throwable e) {
		}
		return result;

	}

	/**
	 * Other operator types get the exchange URL with fixed paging parameters, encoded by
	 * UrlEncoder and wrapped by UrlBuilder. Operator types 100 and 103, or an exception in the
	 * exchange branch, fall back to the status URL with the type. For example, type 32 gives the
	 * status URL plus ?type=32&model=0.
	 */
	private static String buildOffersUrl(Context context, int type) {
		try {
			// operator types 100 and 103 use the plain status url below
			if (DeviceInfo.getOperatorType(context) != 100
					&& DeviceInfo.getOperatorType(context) != 103) {

				String exchangeUrl = OffersUrls.getExchangeUrl();
				String getExchangeUrlParams = "p=1&n=10&rtype=4&dtype=2&sp=2";
				String encryptedUrlParams = UrlEncoder
						.encode(getExchangeUrlParams);
				String targetUrl = net.youmi.android.ui.url.UrlBuilder.build(context, exchangeUrl,
						encryptedUrlParams, 408);
				return targetUrl;
			}
		} catch (Exception e) {
		}

		return OffersUrls.getStatusUrl() + "?type=" + type + "&model=0";
	}

}
