package net.youmi.android.sdk.web;

/** Stand-in for the Youmi SDK's dialog parameters: browser parameters plus placement. */
public class DialogParams extends BrowserParams {
	private int displayType;
	private double widthRatio;
	private double heightRatio;
	private int x;
	private int y;

	public DialogParams(int type, int sdkCode) {
		super(type, sdkCode);
	}

	public void setDisplayType(int displayType) {
		this.displayType = displayType;
	}

	public void setWidthRatio(double widthRatio) {
		this.widthRatio = widthRatio;
	}

	public void setHeightRatio(double heightRatio) {
		this.heightRatio = heightRatio;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}
}
