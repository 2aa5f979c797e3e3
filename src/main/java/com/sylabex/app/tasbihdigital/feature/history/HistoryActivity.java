/*
 * Shows every saved tasbih record in a list and lets the user delete one or make it the active
 * one. onCreate reads the record stored under "tasbih_now" so the adapter can mark it, then hands
 * control to the presenter, which calls back initView and then initListener. Menu taps on a row
 * open a popup whose two buttons go through the presenter. A delete comes back through
 * onSuccessDelete and reloads the list, while continuing returns the chosen id to the caller and
 * closes the screen.
 */
package com.sylabex.app.tasbihdigital.feature.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.sylabex.app.tasbihdigital.Base.BaseActivity;
import com.sylabex.app.tasbihdigital.Base.BaseListAdapter;
import com.sylabex.app.tasbihdigital.Helper.PreferenceHelper;
import com.sylabex.app.tasbihdigital.Model.TasbihModel;
import com.sylabex.app.tasbihdigital.R;

import java.util.Collections;
import java.util.List;

public class HistoryActivity extends BaseActivity implements HistoryView {
    private HistoryAdapter historyAdapter;
    private HistoryPresenter historyPresenter;
    private List<TasbihModel> tasbihModels;
    private RecyclerView rv_history;

    public static void start(Context context) {
        Intent intent = new Intent(context, HistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        setTitle("Tersimpan");

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        PreferenceHelper preferences = new PreferenceHelper(this);
        TasbihModel tasbihModel = preferences.getObj("tasbih_now", TasbihModel.class);
        // Stays empty when no record is active, and the adapter compares each row's id against it.
        String id = "";
        if (tasbihModel != null) {
            id = tasbihModel.getId().toString();
        }
        // The adapter must exist before the presenter's onCreate, because initView attaches it to
        // the list and initListener sets its click listener.
        historyAdapter = new HistoryAdapter(this, id);
        historyPresenter = new HistoryPresenter(this);
        historyPresenter.onCreate(this);
    }

    @Override
    public void initView() {
        rv_history = (RecyclerView) findViewById(R.id.rv_history);
        rv_history.setLayoutManager(new LinearLayoutManager(this));
        rv_history.setHasFixedSize(true);
        rv_history.setAdapter(historyAdapter);
        initData();
    }

    /**
     * The tasbihModels field is what click positions index into, so it must hold the same list, in
     * the same order, as the adapter.
     */
    public void initData() {
        tasbihModels = TasbihModel.listAll(TasbihModel.class);
        // Reverses the list in place, so rows appear in the opposite order to the one listAll
        // returns, and tasbihModels is the very list handed to the adapter.
        Collections.reverse(tasbihModels);
        // Clearing before addAll matters because initData runs again after each delete.
        historyAdapter.clear();
        historyAdapter.addAll(tasbihModels);
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccessDelete() {
        Toast.makeText(getApplicationContext(), "data berhasil di hapus", Toast.LENGTH_SHORT).show();
        initData();
    }

    @Override
    public void onSuccessContinue(TasbihModel tasbihModel) {
        Intent intent = new Intent();
        // The id travels as a string, so for record id 7 the extra is "7".
        intent.putExtra("id", ""+tasbihModel.getId());
        // Result code 2 with the "id" extra is what the starting activity receives when a record
        // is continued.
        setResult(2, intent);
        finish();
    }

    @Override
    public void initListener() {
        historyAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Only the menu button opens the popup; other clicks reaching this listener are
                // ignored.
                if(view.getId() == R.id.ib_hamburger){
                    LayoutInflater inflater = (LayoutInflater) HistoryActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE);
                    View layout = inflater.inflate(R.layout.dialog_history, null);
                    // The popup is 400 pixels wide, as tall as its content, focusable, and drops
                    // down below the tapped button.
                    final PopupWindow pw = new PopupWindow(layout, 400, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    pw.showAsDropDown(view, 0, 0);
                    TextView bt_hapus = (TextView) layout.findViewById(R.id.bt_hapus);
                    bt_hapus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position was captured when the menu opened, but tasbihModels is
                            // read at click time.
                            historyPresenter.deleteData(tasbihModels.get(position).getId());
                            pw.dismiss();
                        }
                    });
                    TextView bt_lanjut = (TextView) layout.findViewById(R.id.bt_lanjut);
                    bt_lanjut.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dismiss comes first because Continue ends in onSuccessContinue,
                            // which finishes this activity.
                            pw.dismiss();
                            historyPresenter.Continue("" +tasbihModels.get(position).getId());
                        }
                    });
                }
            }
        });
    }
}
