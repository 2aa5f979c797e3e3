/*
 * Static lookup of an activity's root content view, the container Android gives the id
 * android.R.id.content.
 */
package com.sylabex.app.tasbihdigital.Helper;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;

public class ActivityHelper {
    // This class is not publicly instantiable
    protected ActivityHelper() {
    }

    public static View contentView(@NonNull Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

}
