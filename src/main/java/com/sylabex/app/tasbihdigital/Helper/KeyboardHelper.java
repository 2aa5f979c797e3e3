/*
 * Hides or shows the soft keyboard through the InputMethodManager taken from the ApplicationHelper
 * context; any exception is swallowed, so both calls fail silently.
 */
package com.sylabex.app.tasbihdigital.Helper;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardHelper {
    public static void hideKeyboard(Activity activity){
        try {
            InputMethodManager imm = (InputMethodManager) ApplicationHelper.context().getSystemService(Activity.INPUT_METHOD_SERVICE);
            // The window token of the activity's content view picks which window's input is
            // hidden.
            imm.hideSoftInputFromWindow(ActivityHelper.contentView(activity).getWindowToken(), 0);
        } catch (Exception e){

        }
    }

    public static void showKeyboard(View edittext){
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) ApplicationHelper.context().getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(edittext, 0);
        } catch (Exception e){

        }
    }
}
