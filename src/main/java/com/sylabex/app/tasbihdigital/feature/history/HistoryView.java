/*
 * Callbacks the history presenter uses to set up the screen and report delete and continue
 * results.
 */
package com.sylabex.app.tasbihdigital.feature.history;

import com.sylabex.app.tasbihdigital.Base.BaseView;
import com.sylabex.app.tasbihdigital.Model.TasbihModel;

public interface HistoryView extends BaseView {
    public void onSuccessDelete();
    public void onSuccessContinue(TasbihModel tasbihModel);
    public void initListener();
}
