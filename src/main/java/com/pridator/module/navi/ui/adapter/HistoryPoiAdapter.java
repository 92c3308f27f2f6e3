/*
 * Binds saved SearchPoi entries into item_search_poi rows that show name and address, and tags
 * each row with its SearchPoi so that one shared click listener can read the tapped entry from the
 * view.
 */
package com.pridator.module.navi.ui.adapter;

import android.content.Context;
import android.view.View;

import com.pridator.module.navi.R;
import com.pridator.module.navi.bean.SearchPoi;
import com.pridator.module.navi.ui.adapter.base.RecycleBaseAdapter;
import com.pridator.module.navi.ui.adapter.base.RecycleViewHolder;

import java.util.List;

public class HistoryPoiAdapter extends RecycleBaseAdapter<SearchPoi> {

    private View.OnClickListener onClickListener;

    public HistoryPoiAdapter(Context context, List<SearchPoi> list) {
        super(context, list, R.layout.item_search_poi);
    }

    @Override
    public void onBindViewHolder(RecycleViewHolder holder, SearchPoi poi) {
        holder.setText(R.id.tv_position, poi.getName());
        holder.setText(R.id.tv_position_des, poi.getAddress());
        // Click handlers read R.id.tag_position from the clicked view to recover this SearchPoi.
        holder.itemView.setTag(R.id.tag_position, poi);
        // Only rows bound after setOnClickListener get the new listener, so set it before data
        // arrives or refresh afterwards.
        holder.itemView.setOnClickListener(onClickListener);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private boolean mShowDelete = false;

    public void setShowDelete(boolean showDelete) {
        mShowDelete = showDelete;
    }

    public void refresh(List<SearchPoi> datums, boolean showDelete) {
        setShowDelete(showDelete);
        setDatas(datums);
    }
}
