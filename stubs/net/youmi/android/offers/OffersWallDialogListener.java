package net.youmi.android.offers;

/** Stand-in for the Youmi SDK's offers wall dialog listener: told when the dialog closes. */
public interface OffersWallDialogListener {
	void onDialogClose();
}
