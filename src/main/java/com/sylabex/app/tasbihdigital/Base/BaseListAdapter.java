/*
 * Holds the items for a RecyclerView: subclasses pick the row layout per view type, getView
 * inflates it, and onBindViewHolder passes the item at each position to the holder's bind. Neither
 * clear nor addAll calls a notify method, so the list on screen changes only when the caller
 * notifies the adapter.
 */
package com.sylabex.app.tasbihdigital.Base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items shown one row each, with a click listener handed to the holders.
 */
public abstract class BaseListAdapter<T, VH extends BaseViewHolder<T>> extends RecyclerView.Adapter<VH> {
    protected Context context;
    /**
     * Starts empty, so getItemCount is 0 until addAll is called.
     */
    protected List<T> items = new ArrayList<>();
    protected OnItemClickListener onItemClickListener;

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    protected abstract int getItemResourceLayout(int viewType);

    protected View getView(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // without adding it there; the RecyclerView attaches the row itself.
        return LayoutInflater.from(context).inflate(getItemResourceLayout(viewType), parent, false);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void clear() {
        items.clear();
    }

    public void addAll(List<T> list) {
        items.addAll(list);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
