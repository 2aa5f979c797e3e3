/*
 * Runs the helper classes under Robolectric. Each ValidateHelper rule gets a passing and a failing
 * input, and the error text left on the field is checked. The keyboard helpers are checked against
 * the shadow input method manager, and the device ID and content view lookups against a started
 * MainActivity.
 */
package com.sylabex.app.tasbihdigital.Helper;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.sylabex.app.tasbihdigital.R;
import com.sylabex.app.tasbihdigital.feature.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A null good value skips the passing half. A passing value must leave the field with no
     * error, and a failing one must leave exactly the given message.
     */
    private void check(ValidateHelper.Type type, String good, String bad, String error) {
        EditText field = new EditText(context);
        if (good != null) {
            field.setText(good);
            assertTrue(type + " " + good, ValidateHelper.validate(context, field, type));
            assertNull(field.getError());
        }
        field.setText(bad);
        assertFalse(type + " " + bad, ValidateHelper.validate(context, field, type));
        assertEquals(error, field.getError().toString());
    }

    @Test
    public void validateRules() {
        check(ValidateHelper.Type.EMPTY, "a", "", "Please fill the data");
        check(ValidateHelper.Type.KODEPOS, "12345", "123456", "Maximum codepost length 5 characters");
        check(ValidateHelper.Type.PASSWORD, "abcde", "abcd", "Minimum password length 5 characters");
        check(ValidateHelper.Type.EMAIL, "A.b@mail-2.example.co.id", "a.b@mail", "Please input valid email");
        // PHONE is checked three ways: empty input gets the EMPTY message, 13 digits not starting
        // with 13 get the prefix message, and 12 digits starting with 13 get the invalid-number
        // message. That leaves 13 digits starting with 13 as the accepted form.
        check(ValidateHelper.Type.PHONE, "1312345678901", "", "Please fill the data");
        check(ValidateHelper.Type.PHONE, null, "0812345678901", "Phone number must start with 13");
        check(ValidateHelper.Type.PHONE, null, "131234567890", "Please input valid number");
    }

    @Test
    public void keyboardShowsAndHidesThroughAppContext() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The helpers must use the same application object Robolectric created, so they and the
        // test share one input method service.
        assertSame(context, ApplicationHelper.context());
        KeyboardHelper.showKeyboard(activity.findViewById(R.id.hum));
        assertTrue(shadowOf(imm).isSoftInputVisible());
        KeyboardHelper.hideKeyboard(activity);
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void deviceIdAndContentView() {
        // The shadow telephony service returns whatever ID is set here, so getDeviceID must pass
        // it through unchanged.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("358240051111110");
        assertEquals("358240051111110", DeviceHelper.getDeviceID(context));
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(activity.findViewById(R.id.rl_root), ((android.view.ViewGroup) ActivityHelper.contentView(activity)).getChildAt(0));
    }
}
