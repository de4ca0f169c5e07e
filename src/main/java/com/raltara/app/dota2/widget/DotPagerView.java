/*
 * A row of dot images that marks which page of a pager is shown. setDotCount(n) rebuilds the row
 * with n dots and the first one selected. setSelectedDot(i) then moves the selected image to dot
 * i. The array and the child views are made together, so setSelectedDot only changes the dots of
 * the last setDotCount call.
 */
package com.raltara.app.dota2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raltara.app.dota2.R;

public class DotPagerView extends LinearLayout {
    ImageView[] dots = null;
    Context context;
    LinearLayout.LayoutParams dotLayoutParams;

    public DotPagerView(Context context) {
        super(context);
        this.context = context;
    }

    public DotPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * A negative count throws NegativeArraySizeException; a count of 0 leaves the row empty.
     */
    public void setDotCount(int count) {
        dots = new ImageView[count];
        createDots();
    }

    private void createDots() {
        // Clears the dots of an earlier call, so calling setDotCount again replaces the row rather
        // than adding to it.
        if (getChildCount() > 0) {
            removeAllViews();
        }
        // One LayoutParams object is made once and shared by every dot. The margins are in pixels:
        // 8 left and right, 6 top and bottom.
        if (dotLayoutParams == null) {
            dotLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            dotLayoutParams.setMargins(8, 6, 8, 6);
            dotLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        }

        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(context);
            dots[i].setScaleType(ImageView.ScaleType.CENTER);
            dots[i].setLayoutParams(dotLayoutParams);
            // Dot 0 starts with the selected image. For count 3 the row is selected, unselected,
            // unselected.
            dots[i].setBackgroundResource(i == 0 ? R.drawable.ku_recommend_dot_1
                    : R.drawable.ku_recommend_dot_2);
            addView(dots[i], dotLayoutParams);
        }
    }

    /**
     * An index outside 0..length-1 matches no dot, so every dot shows the unselected image.
     */
    public void setSelectedDot(int index) {
        if (dots != null) {
            for (int i = 0; i < dots.length; i++) {
                if (dots[i] != null) {
                    dots[i].setBackgroundResource(i == index ? R.drawable.ku_recommend_dot_1
                            : R.drawable.ku_recommend_dot_2);
                } else {
                    break;
                }
            }
        }
    }
}
