package net.youmi.android.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import net.youmi.android.offers.OffersWallDialogListener;
import net.youmi.android.sdk.web.DialogParams;

/** Stand-in for the Youmi offers wall dialog: a plain dialog showing the wall's url. */
public class OffersWallDialog extends Dialog {
	private OffersWallDialogListener listener;

	private OffersWallDialog(Context context, DialogParams params) {
		super(context);
		TextView text = new TextView(context);
		text.setText(params.getUrl());
		setContentView(text);
		setOnDismissListener(d -> {
			if (listener != null) {
				listener.onDialogClose();
			}
		});
	}

	public static OffersWallDialog create(Context context, DialogParams params) {
		return new OffersWallDialog(context, params);
	}

	public void setListener(OffersWallDialogListener listener) {
		this.listener = listener;
	}
}
