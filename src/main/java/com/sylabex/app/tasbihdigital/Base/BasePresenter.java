/*
 * Presenter contract following create, resume, pause and destroy steps, with a Context accessor.
 */
package com.sylabex.app.tasbihdigital.Base;

import android.content.Context;

public interface BasePresenter {
    void onCreate(Context ctx);

    void onResume();

    void onPause();

    void onDestroy();

    Context getContext();

}
