package org.taptwo.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * Small working replacement for the ViewFlow library's pager. It shows its adapter's views as
 * pages, one at a time, and a horizontal swipe moves to the next or the previous page. Each page
 * is built once, with no recycled view, and kept.
 */
public class ViewFlow extends FrameLayout {

    private final int touchSlop;
    private int current;
    private float downX;
    private CircleFlowIndicator indicator;

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter, int initialPosition) {
        removeAllViews();
        // The library watches the adapter for data changes; this stub reads it once, so a later
        // change needs another setAdapter call.
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this),
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        setSelection(initialPosition);
    }

    public void setFlowIndicator(CircleFlowIndicator flowIndicator) {
        indicator = flowIndicator;
        indicator.setViewFlow(this);
    }

    public int getViewsCount() {
        return getChildCount();
    }

    public int getSelectedItemPosition() {
        return current;
    }

    public void setSelection(int page) {
        current = Math.max(0, Math.min(page, getChildCount() - 1));
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == current ? View.VISIBLE : View.GONE);
        }
        if (indicator != null) {
            indicator.invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        }
        return ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop;
    }

    /**
     * The library scrolls pages with the finger and snaps by fling speed; here the page changes
     * only on release, by one, with no animation.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - downX;
            if (dx < -touchSlop) {
                setSelection(current + 1);
            } else if (dx > touchSlop) {
                setSelection(current - 1);
            }
        }
        return true;
    }
}
