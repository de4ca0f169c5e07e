/*
 * Zooms the behind-menu canvas about its centre as the sliding menu opens.
 */
package com.raltara.app.dota2;

import android.graphics.Canvas;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

final class ScaleCanvasTransformer implements SlidingMenu.CanvasTransformer {

	final MainActivity activity;

	ScaleCanvasTransformer(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void transformCanvas(Canvas canvas, float percentOpen) {
		// Maps an openness of 0 to 1 onto a scale of 0.75 to 1.0; half open gives 0.5 × 0.25 +
		// 0.75 = 0.875.
		float scale = (float) (percentOpen * 0.25 + 0.75);
		canvas.scale(scale, scale, canvas.getWidth() / 2, canvas.getHeight()
				/ 2);

	}

}
