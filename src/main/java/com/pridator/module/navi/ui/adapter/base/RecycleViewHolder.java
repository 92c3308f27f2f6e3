/*
 * Wraps an item view for RecyclerView adapters. The constructor is private, so holders are made
 * only through get().
 */
package com.pridator.module.navi.ui.adapter.base;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder基类
 */
public class RecycleViewHolder extends RecyclerView.ViewHolder {

    private RecycleViewHolder(View itemView) {
        super(itemView);
    }

    public static RecycleViewHolder get(View itemView) {
        return new RecycleViewHolder(itemView);
    }

    /**
     * The view is looked up again on every call. An id missing from itemView makes findViewById
     * return null and this line throw, and a view that is not a TextView fails the cast.
     */
    public void setText(int viewId, CharSequence text) {
        ((TextView) itemView.findViewById(viewId)).setText(text);
    }
}
