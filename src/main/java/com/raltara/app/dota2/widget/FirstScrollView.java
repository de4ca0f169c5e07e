/*
 * A ScrollView that takes a touch gesture away from its children only when the gesture moves
 * mostly up or down. A GestureDetector compares each scroll step and records the result in
 * scrollingVertical. A press or a release resets that flag, so each gesture is judged on its own.
 */
package com.raltara.app.dota2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class FirstScrollView extends ScrollView {
    private GestureDetector gestureDetector = new GestureDetector(new ScrollGestureListener());
    private boolean scrollingVertical = true;

    public FirstScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_UP) {
            scrollingVertical = true;
        }
        // Only intercept when the gesture is mainly vertical
        return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
    }

    class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {
            // The flag latches. Once one step is mostly horizontal it stays false until the next
            // press or release. For example, distanceX 10 and distanceY 4 give false, and later
            // vertical steps keep it false.
            if (scrollingVertical) {
                // A tie, such as 5 and 5, counts as vertical.
                if (Math.abs(distanceY) >= Math.abs(distanceX)) {
                    scrollingVertical = true;
                } else {
                    scrollingVertical = false;
                }
            }
            return scrollingVertical;
        }
    }

    View.OnTouchListener touchListener;
}
