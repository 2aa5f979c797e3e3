package com.sylabex.app.tasbihdigital.Base;

import android.support.v4.app.FragmentActivity;

/**
 * Base for the app's activities that host BaseFragments.
 */
public class BaseActivity extends FragmentActivity {

    public void setSubtitle(String subtitle) {
        getActionBar().setSubtitle(subtitle);
    }
}
