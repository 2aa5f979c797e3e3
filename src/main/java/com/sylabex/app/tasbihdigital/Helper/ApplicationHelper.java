package com.sylabex.app.tasbihdigital.Helper;

import android.content.Context;

import com.orm.SugarApp;

/**
 * The app's Application: starts Sugar and gives the helpers the application context.
 */
public class ApplicationHelper extends SugarApp {
    private static ApplicationHelper instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context context() {
        return instance.getApplicationContext();
    }
}
