/*
 * A ViewPager that takes every touch inside it for itself and keeps its parent from taking the
 * gesture. A release at exactly the press point is reported as a click on the current page through
 * OnItemClickListener; any other event goes to ViewPager's normal paging.
 */
package com.raltara.app.dota2.widget;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ChildViewPager extends ViewPager {

    PointF downPoint = new PointF();
    PointF currentPoint = new PointF();

    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning true sends every event to this pager's own onTouchEvent, so child views of the
     * pages never get touches.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean flag = true;
        currentPoint.x = event.getX();
        currentPoint.y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downPoint.x = event.getX();
            downPoint.y = event.getY();
            // Asked again on every press and move, so the parent cannot start intercepting partway
            // through a drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // A release without any movement counts as a click on the current page
        if (event.getAction() == MotionEvent.ACTION_UP
                && downPoint.x==currentPoint.x&&
                    downPoint.y==currentPoint.y){
            notifyItemClicked();
        } else {
            // The click branch skips this call, and flag stays true, so the event still counts as
            // handled.
            flag = super.onTouchEvent(event);
        }
        return flag;
    }

    /**
     * Reports getCurrentItem(), the page shown now, and does nothing when no listener is set.
     */
    public void notifyItemClicked() {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(getCurrentItem());
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

}
