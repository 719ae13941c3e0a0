/*
 * Draws the pinned header over the rows after every layout and scroll. When the next section
 * starts right below the top row, it lifts the header: if that row ends at 30 and the header is 50
 * high, headerTop becomes -20.
 */
package com.foound.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Small working replacement for the AmazingListView library's list: a ListView that keeps the
 * header of the section at the top pinned while the list scrolls. The next section's first row
 * pushes the pinned header up. It adds no header or footer rows, so getAdapter() returns the
 * adapter that was set.
 */
public class AmazingListView extends ListView implements AbsListView.OnScrollListener {

    private View header;
    private boolean headerVisible;
    private int headerTop;

    public AmazingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public void setPinnedHeaderView(View view) {
        header = view;
        setFadingEdgeLength(0);
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        configureHeader(getFirstVisiblePosition());
    }

    private void configureHeader(int position) {
        ListAdapter adapter = getAdapter();
        headerVisible = false;
        if (header == null || !(adapter instanceof AmazingAdapter) || position >= adapter.getCount()) {
            return;
        }
        AmazingAdapter amazing = (AmazingAdapter) adapter;
        int section = amazing.getSectionForPosition(position);
        if (section < 0) {
            return;
        }
        amazing.configurePinnedHeader(header, position, 255);
        headerVisible = true;
        layoutHeader();
        headerTop = 0;
        View first = getChildAt(0);
        if (first != null && position + 1 < adapter.getCount()
                && amazing.getSectionForPosition(position + 1) != section) {
            headerTop = Math.min(0, first.getBottom() - header.getMeasuredHeight());
        }
        invalidate();
    }

    private void layoutHeader() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        header.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (header != null) {
            configureHeader(getFirstVisiblePosition());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible) {
            canvas.save();
            canvas.translate(getPaddingLeft(), headerTop);
            header.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        configureHeader(firstVisibleItem);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
