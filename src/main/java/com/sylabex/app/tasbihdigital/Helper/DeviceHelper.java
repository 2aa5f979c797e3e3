/*
 * Returns the device identifier reported by the TelephonyManager obtained from the given Context.
 */
package com.sylabex.app.tasbihdigital.Helper;

import android.content.Context;
import android.telephony.TelephonyManager;

public class DeviceHelper {

    public static String getDeviceID(Context ctx) {

        TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }
}
