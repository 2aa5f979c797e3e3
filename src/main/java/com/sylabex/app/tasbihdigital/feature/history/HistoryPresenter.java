/*
 * Carries out delete and continue for the history screen against the TasbihModel store and reports
 * results back through HistoryView.
 */
package com.sylabex.app.tasbihdigital.feature.history;

import android.content.Context;

import com.sylabex.app.tasbihdigital.Base.BasePresenter;
import com.sylabex.app.tasbihdigital.Helper.PreferenceHelper;
import com.sylabex.app.tasbihdigital.Model.TasbihModel;

public class HistoryPresenter implements BasePresenter {
    private HistoryView historyView;
    private Context context;
    private PreferenceHelper preferences;

    public HistoryPresenter(HistoryView historyView) {
        this.historyView = historyView;
    }


    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void onCreate(Context context) {
        // Context and preferences are set only here, so Continue must not run before onCreate;
        // initView is called before initListener.
        this.context = context;
        preferences = new PreferenceHelper(context);
        historyView.initView();
        historyView.initListener();
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    public void deleteData(long id){
        TasbihModel tasbihModel = TasbihModel.findById(TasbihModel.class, id);
        tasbihModel.delete();
        historyView.onSuccessDelete();
    }

    public void Continue(String id){
        // The id arrives as a string and is parsed back to a long, so a non-numeric string throws
        // NumberFormatException.
        TasbihModel tasbihModel = TasbihModel.findById(TasbihModel.class,  Long.parseLong(id));
        // Saved under the same "tasbih_now" key that HistoryActivity reads to pick the active row.
        preferences.putObj("tasbih_now", tasbihModel);
        historyView.onSuccessContinue(tasbihModel);
    }
}
