/*
 * Drives MainActivity under Robolectric through counting, the vibrate and day/night toggles, the
 * theme cycle, saving, resetting, the options menu and the back confirmation. It checks views,
 * shared preferences and saved TasbihModel rows. Tests that need a current record save it with
 * record and store it under "tasbih_now" before start. Settings written by one started instance
 * are read by the next one in the same test.
 */
package com.sylabex.app.tasbihdigital.feature;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.sylabex.app.tasbihdigital.Helper.PreferenceHelper;
import com.sylabex.app.tasbihdigital.Model.TasbihModel;
import com.sylabex.app.tasbihdigital.R;
import com.sylabex.app.tasbihdigital.feature.history.HistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Uses the default shared preferences of the test application, which the assertions expect
     * MainActivity to read and write.
     */
    private final PreferenceHelper preferences = new PreferenceHelper(RuntimeEnvironment.getApplication());

    static MainActivity start() {
        // setup runs create, start, post-create, resume and visible, so listeners and stored
        // settings are in place before any tap.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void tap(Activity activity, int id, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(id).performClick();
        }
    }

    static String shown(Activity activity) {
        return ((TextView) activity.findViewById(R.id.hum)).getText().toString();
    }

    static int image(Activity activity, int id) {
        // The drawable's shadow records the resource it was built from, so tests compare resource
        // IDs rather than pixels.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static int background(Activity activity) {
        return ((ColorDrawable) activity.findViewById(R.id.rl_root).getBackground()).getColor();
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void press(int button) {
        dialog().getButton(button).performClick();
        // The dialog's click listener and its dismissal arrive as messages on the main looper, so
        // idling runs them before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static TasbihModel record(long id, String name, String count) {
        TasbihModel t = new TasbihModel();
        // Setting the ID before save gives the row a known ID, which later tests use with findById
        // and in the "id" extra.
        t.setId(id);
        t.setName(name);
        t.setCount(count);
        t.setDate("01/01/2026 10:00:00");
        t.save();
        return t;
    }

    private int color(int id) {
        return RuntimeEnvironment.getApplication().getColor(id);
    }

    @Test
    public void startShowsCounterInDayModeThemeZeroWithVibration() {
        MainActivity activity = start();
        TextView hum = activity.findViewById(R.id.hum);
        assertEquals("0", hum.getText().toString());
        assertTrue(hum.getTypeface() != null && hum.getTypeface() != Typeface.DEFAULT);
        assertEquals(R.drawable.bagana, image(activity, R.id.bagan));
        assertEquals(R.drawable.layar_afternoon, image(activity, R.id.layar));
        assertEquals(color(R.color.colorPrimary), background(activity));
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        // Both switches are stored as the text "true", not as booleans.
        assertEquals("true", preferences.getString("vibrate_status"));
        assertEquals("true", preferences.getString("mode_status"));
    }

    @Test
    public void countAddsOneAndVibratesOnlyWhileOn() {
        MainActivity activity = start();
        ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
        // Vibration is off for the first count, so the vibrator must stay idle. After it is turned
        // back on, two more counts take the counter to 3 and vibrate for 100 ms.
        tap(activity, R.id.ib_vibrate, 1);
        tap(activity, R.id.c, 1);
        assertEquals("1", shown(activity));
        assertFalse(vibrator.isVibrating());
        tap(activity, R.id.ib_vibrate, 1);
        tap(activity, R.id.c, 2);
        assertEquals("3", shown(activity));
        assertTrue(vibrator.isVibrating());
        assertEquals(100, vibrator.getMilliseconds());
    }

    @Test
    public void resetAsksThenZeroesAndDropsCurrentRecord() {
        // The current record with count 4 is loaded at start. The negative button must leave 4 on
        // the counter, and the positive one zeroes it and drops the stored record.
        preferences.putObj("tasbih_now", record(5, "Subhanallah", "4"));
        MainActivity activity = start();
        tap(activity, R.id.r, 1);
        assertEquals("Anda ingin reset jumlah?", shadowOf(dialog()).getMessage());
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("4", shown(activity));
        tap(activity, R.id.r, 1);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("0", shown(activity));
        // A removed key and a stored JSON null both read back as null through getObj, so this
        // check accepts either.
        assertNull(preferences.getObj("tasbih_now", TasbihModel.class));
    }

    @Test
    public void vibrateToggleSwapsIconAndIsStored() {
        MainActivity activity = start();
        tap(activity, R.id.ib_vibrate, 1);
        assertEquals(R.drawable.ic_vibrate_off, image(activity, R.id.ib_vibrate));
        assertEquals("false", preferences.getString("vibrate_status"));
        tap(activity, R.id.ib_vibrate, 1);
        assertEquals(R.drawable.ic_vibrate_on, image(activity, R.id.ib_vibrate));
        assertEquals("true", preferences.getString("vibrate_status"));
    }

    @Test
    public void dayNightToggleAndThemeBlockedAtNight() {
        MainActivity activity = start();
        // The theme is advanced once while it is still day, so the later night check can show that
        // the theme button leaves baganb in place.
        tap(activity, R.id.ib_theme, 1);
        tap(activity, R.id.ib_sun, 1);
        assertEquals(Color.BLACK, background(activity));
        assertEquals(R.drawable.layar_night, image(activity, R.id.layar));
        assertEquals(R.drawable.ic_sun_off, image(activity, R.id.ib_sun));
        assertEquals("false", preferences.getString("mode_status"));

        // At night the theme button only shows a toast and does not advance the theme.
        tap(activity, R.id.ib_theme, 1);
        assertEquals("Theme tidak aktif saat mode malam", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.baganb, image(activity, R.id.bagan));

        // Back in day mode the background returns to the current theme's colour (colorAccent for
        // theme 1), not to colorPrimary.
        tap(activity, R.id.ib_sun, 1);
        assertEquals(color(R.color.colorAccent), background(activity));
        assertEquals(R.drawable.ic_sun_on, image(activity, R.id.ib_sun));
    }

    @Test
    public void themeCyclesAndWrapsAfterSixteenth() {
        MainActivity activity = start();
        // Worked cycle: the first tap stores theme 1 with baganb on colorAccent. After fifteen
        // taps in all, bagan shows baganq on dc_green. The sixteenth tap wraps to bagana and
        // stores 0.
        tap(activity, R.id.ib_theme, 1);
        assertEquals(R.drawable.baganb, image(activity, R.id.bagan));
        assertEquals(color(R.color.colorAccent), background(activity));
        assertEquals(1, preferences.getInt("theme"));
        tap(activity, R.id.ib_theme, 14);
        assertEquals(R.drawable.baganq, image(activity, R.id.bagan));
        assertEquals(color(R.color.dc_green), background(activity));
        tap(activity, R.id.ib_theme, 1);
        assertEquals(R.drawable.bagana, image(activity, R.id.bagan));
        assertEquals(0, preferences.getInt("theme"));
    }

    @Test
    public void restartAppliesStoredVibrateModeAndTheme() {
        MainActivity first = start();
        tap(first, R.id.ib_vibrate, 1);
        // After three theme taps and vibration off, a fresh start restores bagand on dc_blue and
        // the off icon.
        tap(first, R.id.ib_theme, 3);
        MainActivity day = start();
        assertEquals(R.drawable.ic_vibrate_off, image(day, R.id.ib_vibrate));
        assertEquals(R.drawable.bagand, image(day, R.id.bagan));
        assertEquals(color(R.color.dc_blue), background(day));
        // Night mode set in the second instance is applied by the third, which keeps the stored
        // theme image bagand.
        tap(day, R.id.ib_sun, 1);
        MainActivity night = start();
        assertEquals(Color.BLACK, background(night));
        assertEquals(R.drawable.layar_night, image(night, R.id.layar));
        assertEquals(R.drawable.bagand, image(night, R.id.bagan));
    }

    @Test
    public void likeOpensStorePage() {
        MainActivity activity = start();
        tap(activity, R.id.ib_like, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().contains("id=com.sylabex.app.tasbihdigital"));
    }

    @Test
    public void saveNewAsksNameStoresRecordAndOpensHistory() {
        MainActivity activity = start();
        tap(activity, R.id.c, 3);
        tap(activity, R.id.bt_simpan, 1);
        ((EditText) dialog().findViewById(R.id.userInputDialog)).setText("Alhamdulillah");
        press(AlertDialog.BUTTON_POSITIVE);

        List<TasbihModel> saved = TasbihModel.listAll(TasbihModel.class);
        assertEquals(1, saved.size());
        assertEquals("Alhamdulillah", saved.get(0).getName());
        assertEquals("3", saved.get(0).getCount());
        assertTrue(saved.get(0).getDate().matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("0", shown(activity));
        assertEquals(HistoryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void saveRefusesZeroCountAndBlankName() {
        MainActivity activity = start();
        tap(activity, R.id.bt_simpan, 1);
        assertEquals("Jumlah harus lebih besar dari 0", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        tap(activity, R.id.c, 1);
        tap(activity, R.id.bt_simpan, 1);
        ((EditText) dialog().findViewById(R.id.userInputDialog)).setText("   ");
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Kotak isian tidak boleh kosong", ShadowToast.getTextOfLatestToast());
        assertEquals(0, TasbihModel.count(TasbihModel.class));
        assertEquals("1", shown(activity));
    }

    @Test
    public void saveContinuedWritesCountIntoCurrentRecord() {
        // Worked case: the counter resumes at record 7's count of 10, and two taps make 12. Saving
        // writes "12" into row 7 instead of adding a row, drops the current record and zeroes the
        // counter.
        preferences.putObj("tasbih_now", record(7, "Allahuakbar", "10"));
        MainActivity activity = start();
        tap(activity, R.id.c, 2);
        tap(activity, R.id.bt_simpan, 1);
        assertEquals("12", TasbihModel.findById(TasbihModel.class, 7L).getCount());
        assertEquals(1, TasbihModel.count(TasbihModel.class));
        assertNull(preferences.getObj("tasbih_now", TasbihModel.class));
        assertEquals("0", shown(activity));
    }

    @Test
    public void startResumesCurrentRecordWithToast() {
        // Start loads the stored record into the counter and shows a toast with a custom view
        // whose tv_title holds the record's name.
        preferences.putObj("tasbih_now", record(9, "Istighfar", "21"));
        MainActivity activity = start();
        assertEquals("21", shown(activity));
        View toast = ShadowToast.getLatestToast().getView();
        assertEquals("Istighfar", ((TextView) toast.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void optionsMenuSetsMaxOpensOthersShowsInfoAndExits() {
        MainActivity activity = start();
        tap(activity, R.id.c, 2);
        // clickMenuItem takes menu item IDs. After items 2 and 4, the huum field offers 33.
        shadowOf(activity).clickMenuItem(2);
        shadowOf(activity).clickMenuItem(4);
        EditText field = activity.findViewById(R.id.huum);
        assertEquals("33", field.getText().toString());
        field.setText("40");
        ((ViewGroup) field.getParent()).getChildAt(1).performClick();
        assertEquals("2", shown(activity));
        tap(activity, R.id.c, 1);
        assertEquals("3", shown(activity));
        shadowOf(activity).clickMenuItem(4);
        assertEquals("40", ((EditText) activity.findViewById(R.id.huum)).getText().toString());

        // Item 5 opens an info dialog titled with the app name, and item 6 finishes the activity.
        shadowOf(activity).clickMenuItem(5);
        assertEquals("Tasbih Digital", shadowOf(dialog()).getTitle());
        assertTrue(shadowOf(dialog()).getMessage().toString().contains("1.0"));
        shadowOf(activity).clickMenuItem(6);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksBeforeFinishing() {
        MainActivity activity = start();
        // Back opens a confirmation dialog first. The negative button keeps the activity, and the
        // positive one finishes it.
        activity.onBackPressed();
        assertEquals("konfirmasi", shadowOf(dialog()).getTitle());
        assertEquals("apakah anda benar ingin keluar?", shadowOf(dialog()).getMessage());
        press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}
