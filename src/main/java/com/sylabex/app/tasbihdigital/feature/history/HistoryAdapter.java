/*
 * Binds saved tasbih records to list rows showing name, count and date. It marks the row whose id
 * equals the active id given to the constructor: that row shows a play icon instead of the menu
 * button. Only the menu button is wired to forward taps to the click listener the activity sets.
 */
package com.sylabex.app.tasbihdigital.feature.history;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sylabex.app.tasbihdigital.Base.BaseListAdapter;
import com.sylabex.app.tasbihdigital.Base.BaseViewHolder;
import com.sylabex.app.tasbihdigital.Model.TasbihModel;
import com.sylabex.app.tasbihdigital.R;

public class HistoryAdapter extends BaseListAdapter<TasbihModel, HistoryAdapter.DetailViewHolder> {
    /**
     * Id of the active record as a string, compared against each row's id in bind.
     */
    private String id;
    public HistoryAdapter(Context context, String id) {
        super(context);
        this.id = id;
    }

    @Override
    protected int getItemResourceLayout(int viewType) {
        return R.layout.view_list_history;
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets the adapter's click listener, which is how menu-button taps reach the
        // activity.
        return new DetailViewHolder(getView(parent, viewType), onItemClickListener);
    }

    public class DetailViewHolder extends BaseViewHolder<TasbihModel> {
        private TextView tv_name;
        private TextView tv_count;
        private TextView tv_date;
        private ImageButton ib_hamburger;
        private ImageButton ib_play;
        public DetailViewHolder(View itemView, OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            tv_name         = (TextView) itemView.findViewById(R.id.tv_name);
            tv_count        = (TextView) itemView.findViewById(R.id.tv_count);
            tv_date         = (TextView) itemView.findViewById(R.id.tv_date);
            ib_hamburger    = (ImageButton) itemView.findViewById(R.id.ib_hamburger);
            // The holder itself handles taps on this button; the play button gets no listener
            // here.
            ib_hamburger.setOnClickListener(this);
            ib_play         = (ImageButton) itemView.findViewById(R.id.ib_play);
        }

        @Override
        public void bind(TasbihModel item) {
            tv_name.setText(item.getName());
            tv_date.setText(item.getDate());
            tv_count.setText(item.getCount());


            // Both buttons are reset on every bind because holders are reused; otherwise a
            // recycled row could keep the play icon from an earlier item.
            ib_hamburger.setVisibility(View.VISIBLE);
            ib_play.setVisibility(View.GONE);
            // The currently active tasbih shows a play icon instead of the menu button
            if(item.getId() != null && item.getId().toString().equalsIgnoreCase(id))
            {
                ib_hamburger.setVisibility(View.GONE);
                ib_play.setVisibility(View.VISIBLE);
            }
        }
    }
}
