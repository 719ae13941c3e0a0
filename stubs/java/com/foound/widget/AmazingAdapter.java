/*
 * Every row passes through getAmazingView, then through bindSectionHeader, which gets true only at
 * its section's first position.
 */
package com.foound.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

/**
 * Small working replacement for the AmazingListView library's adapter: a list adapter with
 * sections. Each row comes from getAmazingView, and the first row of each section shows the
 * section's header through bindSectionHeader. Paging is not used, so onNextPageRequested is never
 * called.
 */
public abstract class AmazingAdapter extends BaseAdapter implements SectionIndexer {

    protected abstract void onNextPageRequested(int page);

    protected abstract void bindSectionHeader(View view, int position, boolean displaySectionHeader);

    public abstract View getAmazingView(int position, View convertView, ViewGroup parent);

    public abstract void configurePinnedHeader(View header, int position, int alpha);

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = getAmazingView(position, convertView, parent);
        bindSectionHeader(view, position,
                getPositionForSection(getSectionForPosition(position)) == position);
        return view;
    }
}
