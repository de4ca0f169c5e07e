package net.youmi.android.ui.order;

/** Stand-in for the Youmi SDK's pending order: an order id and its message. */
public class PendingOrder {
	private String orderId;
	private String message;

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
