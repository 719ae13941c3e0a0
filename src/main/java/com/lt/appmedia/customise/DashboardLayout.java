/*
 * Arranges its children row by row into three equal columns. onMeasure limits each child to one
 * column's width. Only when the parent leaves the height unspecified does it size the page to the
 * tallest child times the row count. onLayout then splits the final bounds into equal cells and
 * centres each child in the cell picked by its index.
 */
package com.lt.appmedia.customise;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * One page of dashboard tiles: the children are laid out in an even grid, three to a row, with
 * equal cells that fill the page, each child centred in its cell.
 */
public class DashboardLayout extends ViewGroup {

	private static final int COLUMNS = 3;

	public DashboardLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Rounds the child count up to whole rows, with a floor of one, so onLayout never divides by
	 * zero; seven children give (7 + 2) / 3 = 3 rows.
	 */
	private int rows() {
		return Math.max(1, (getChildCount() + COLUMNS - 1) / COLUMNS);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		int cellWidth = width / COLUMNS;
		int tallest = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.AT_MOST),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			tallest = Math.max(tallest, child.getMeasuredHeight());
		}
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			height = tallest * rows();
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int cellWidth = (r - l) / COLUMNS;
		int cellHeight = (b - t) / rows();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Child positions are relative to this view, so l..r is used only for its size. Child
			// 4 with 240-pixel cells and a 200-pixel width is in column 1, at left = 240 + 20 =
			// 260.
			int left = (i % COLUMNS) * cellWidth + (cellWidth - child.getMeasuredWidth()) / 2;
			int top = (i / COLUMNS) * cellHeight + (cellHeight - child.getMeasuredHeight()) / 2;
			child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
		}
	}
}
