/*
 * Generic RecyclerView adapter that inflates one layout per row and forwards each position to the
 * subclass as the item itself. It also owns the backing list, swaps or appends data with a full
 * refresh, and shows messages through one reused Toast.
 */
package com.pridator.module.navi.ui.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * adapter基类
 */
public abstract class RecycleBaseAdapter<T> extends RecyclerView.Adapter<RecycleViewHolder> {

    protected Context context;
    protected List<T> list;
    private int resourceID;


    public RecycleBaseAdapter(Context context, List<T> list, int resourceID) {
        this.context = context;
        this.list = list;
        this.resourceID = resourceID;
    }

    @Override
    public RecycleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(context).inflate(resourceID, viewGroup, false);
        RecycleViewHolder holder = RecycleViewHolder.get(v);
        initHolder(holder);
        return holder;
    }

    /**
     * Hook called once for each newly created holder, before any binding; the default does
     * nothing.
     */
    public void initHolder(RecycleViewHolder holder){
    }

    @Override
    public void onBindViewHolder(RecycleViewHolder viewHolder, int position) {
        // The modulo wraps the position onto the list size; with a list of 3 items, position 4
        // binds item 1.
        onBindViewHolder(viewHolder, list.get(position % list.size()));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public abstract void onBindViewHolder(RecycleViewHolder holder, T t);

    public void setDatas(List<T> list) {
        setDatas(list, false);
    }

    /**
     * With add true, the items are appended to the current list, which must be non-null and
     * modifiable; otherwise the adapter keeps the passed list itself. Either way the whole view is
     * redrawn.
     */
    public void setDatas(List<T> list, boolean add) {
        if (add) {
            this.list.addAll(list);
        } else {
            this.list = list;
        }
        notifyDataSetChanged();
    }

    private Toast toast;
    public void messageShow(String mes) {
        // One Toast is kept and reused, so a new message replaces the text on screen instead of
        // queuing another toast.
        if (toast == null) {
            toast = Toast.makeText(context, mes, Toast.LENGTH_LONG);
        } else {
            toast.setText(mes);
        }
        toast.show();
    }

    /**
     * 获取数据
     *
     * @param position 下标
     */
    public T getItem(int position) {
        // Returns null for a null or empty list; any other position goes straight to List.get.
        if (list == null || list.size() == 0) return null;
        return list.get(position);
    }
}
