/*
 * Stand-in for the SlidingMenu library: a menu (behind) under a content view (above) that slides
 * right by (width - behind offset) to show the menu. Left mode only; no touch dragging.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

/**
 * The library's SlidingMenu extends RelativeLayout and lets the user drag the menu open as well as
 * opening it by toggle. This stub extends ViewGroup, keeps the menu and the content as its only
 * direct children, and moves them only through toggle and showContent.
 */
public class SlidingMenu extends ViewGroup {

	public static final int LEFT = 0;
	public static final int TOUCHMODE_MARGIN = 0;

	public interface CanvasTransformer {
		void transformCanvas(Canvas canvas, float percentOpen);
	}

	private View behind, above;
	private int behindOffset, shadowWidth;
	private Drawable shadow;
	private float fadeDegree, percentOpen;
	private boolean open;
	private CanvasTransformer transformer;
	private ValueAnimator animator;
	private final Paint fadePaint = new Paint();

	public SlidingMenu(Context context) {
		super(context);
	}

	public void setMenu(View view) {
		if (behind != null) removeView(behind);
		behind = view;
		addView(view, 0);
		setPercentOpen(percentOpen);
	}

	public void setContent(View view) {
		if (above != null) removeView(above);
		above = view;
		addView(view);
		setPercentOpen(percentOpen);
	}

	/** Only LEFT is supported. */
	public void setMode(int mode) {
	}

	/** The menu is never dragged, so the touch mode has no effect. */
	public void setTouchModeAbove(int mode) {
	}

	public void setShadowWidthRes(int res) {
		shadowWidth = getResources().getDimensionPixelSize(res);
		invalidate();
	}

	public void setShadowDrawable(int res) {
		shadow = ContextCompat.getDrawable(getContext(), res);
		invalidate();
	}

	public void setBehindOffsetRes(int res) {
		behindOffset = getResources().getDimensionPixelSize(res);
		requestLayout();
	}

	public void setFadeDegree(float degree) {
		fadeDegree = degree;
	}

	public void setBehindCanvasTransformer(CanvasTransformer t) {
		transformer = t;
	}

	public boolean isMenuShowing() {
		return open;
	}

	public void toggle() {
		slide(!open);
	}

	public void showContent() {
		slide(false);
	}

	/** Sets the open state at once and scrolls the content there in a quarter second. */
	private void slide(boolean show) {
		open = show;
		if (animator != null) animator.cancel();
		animator = ValueAnimator.ofFloat(percentOpen, show ? 1f : 0f).setDuration(250);
		animator.addUpdateListener(a -> setPercentOpen((Float) a.getAnimatedValue()));
		animator.start();
	}

	private int menuWidth() {
		return Math.max(0, getWidth() - behindOffset);
	}

	private void setPercentOpen(float p) {
		percentOpen = p;
		// A closed menu is neither drawn nor touched.
		if (behind != null) behind.setVisibility(p > 0 ? VISIBLE : INVISIBLE);
		if (above != null) above.setTranslationX(p * menuWidth());
		invalidate();
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		int w = getDefaultSize(0, widthSpec), h = getDefaultSize(0, heightSpec);
		setMeasuredDimension(w, h);
		int hs = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
		if (behind != null)
			behind.measure(MeasureSpec.makeMeasureSpec(Math.max(0, w - behindOffset), MeasureSpec.EXACTLY), hs);
		if (above != null) above.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), hs);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (behind != null) behind.layout(0, 0, menuWidth(), b - t);
		if (above != null) above.layout(0, 0, r - l, b - t);
		setPercentOpen(percentOpen);
	}

	@Override
	protected boolean drawChild(Canvas canvas, View child, long time) {
		if (child == behind) {
			int saved = canvas.save();
			if (transformer != null) transformer.transformCanvas(canvas, percentOpen);
			boolean more = super.drawChild(canvas, child, time);
			canvas.restoreToCount(saved);
			fadePaint.setColor(Color.argb((int) (fadeDegree * (1 - percentOpen) * 255), 0, 0, 0));
			canvas.drawRect(0, 0, child.getWidth(), getHeight(), fadePaint);
			return more;
		}
		if (child == above && shadow != null && percentOpen > 0) {
			int x = (int) child.getX();
			shadow.setBounds(x - shadowWidth, 0, x, getHeight());
			shadow.draw(canvas);
		}
		return super.drawChild(canvas, child, time);
	}
}
