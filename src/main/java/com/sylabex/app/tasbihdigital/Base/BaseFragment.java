/*
 * Fragment base that caches its host as a BaseActivity and forwards title, subtitle and finish
 * requests to it only while the fragment is attached. The cached host is filled lazily on first
 * use and cleared on detach, so a later attach looks the host up again.
 */
package com.sylabex.app.tasbihdigital.Base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
    protected BaseActivity dActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    protected void setTitle(String title) {
        if (isAdded()) {
            getdActivity().setTitle(title);
        }
    }

    protected void setSubtitle(String subtitle) {
        if (isAdded()) {
            getdActivity().setSubtitle(subtitle);
        }
    }

    /**
     * Casts the host on the first call; while detached getActivity() returns null, so the cache
     * stays null until attached.
     */
    public BaseActivity getdActivity() {
        if (dActivity == null) {
            dActivity = (BaseActivity) getActivity();
        }
        return dActivity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        dActivity = null;
    }

    public void finish() {
        if (isAdded()) getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }
}
