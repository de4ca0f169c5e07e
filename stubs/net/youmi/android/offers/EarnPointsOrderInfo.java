package net.youmi.android.offers;

/** Stand-in for the Youmi SDK's earned-points order: its id and message. */
public class EarnPointsOrderInfo {
	private final String orderId;
	private final String message;

	public EarnPointsOrderInfo(String orderId, String message) {
		this.orderId = orderId;
		this.message = message;
	}

	public String getOrderID() {
		return orderId;
	}

	public String getMessage() {
		return message;
	}
}
