package com.sylabex.app.tasbihdigital.Base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A row that reports clicks on the views it listens to, with the row's position.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {
    private BaseListAdapter.OnItemClickListener onItemClickListener;

    public BaseViewHolder(View itemView, BaseListAdapter.OnItemClickListener onItemClickListener) {
        super(itemView);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View view) {
        onItemClickListener.onItemClick(view, getAdapterPosition());
    }

    public abstract void bind(T item);
}
