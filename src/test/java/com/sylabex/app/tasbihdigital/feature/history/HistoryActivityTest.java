/*
 * Opens HistoryActivity over three records saved before each test. It checks the list order, which
 * row buttons show for the current record, deletion through a row's popup menu, and returning a
 * record to MainActivity through the activity-result route. The object stored under "tasbih_now"
 * marks which record is current.
 */
package com.sylabex.app.tasbihdigital.feature.history;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sylabex.app.tasbihdigital.Helper.PreferenceHelper;
import com.sylabex.app.tasbihdigital.Model.TasbihModel;
import com.sylabex.app.tasbihdigital.R;
import com.sylabex.app.tasbihdigital.feature.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.sylabex.app.tasbihdigital.feature.MainActivityTest.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
    private final PreferenceHelper preferences = new PreferenceHelper(RuntimeEnvironment.getApplication());

    @Before
    public void saveRecords() {
        record(1, "Subhanallah", "33");
        record(2, "Alhamdulillah", "34");
        record(3, "Allahuakbar", "99");
    }

    private static View row(HistoryActivity activity, int position) {
        // getChildAt returns attached row views. These match adapter positions only while every
        // row fits and the list is not scrolled.
        return ((RecyclerView) activity.findViewById(R.id.rv_history)).getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Opens the row's menu popup and clicks one of its entries. */
    private static void choose(HistoryActivity activity, int position, int entry) {
        row(activity, position).findViewById(R.id.ib_hamburger).performClick();
        // The application shadow returns the latest PopupWindow, the one the row's ib_hamburger
        // just opened, so an entry in its content view can be clicked.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(entry).performClick();
    }

    private static HistoryActivity open() {
        return Robolectric.buildActivity(HistoryActivity.class).setup().get();
    }

    @Test
    public void listsSavedRecordsNewestFirstAndMarksCurrent() {
        // Worked order: records saved as 1, 2, 3 appear as 3, 2, 1, newest first. Record 2 is
        // current, so its row at position 1 hides ib_hamburger and shows ib_play, and the other
        // rows do the reverse.
        preferences.putObj("tasbih_now", TasbihModel.findById(TasbihModel.class, 2L));
        HistoryActivity activity = open();
        assertEquals("Tersimpan", activity.getTitle().toString());
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.rv_history)).getChildCount());
        View first = row(activity, 0);
        assertEquals("Allahuakbar", text(first, R.id.tv_name));
        assertEquals("99", text(first, R.id.tv_count));
        assertEquals("01/01/2026 10:00:00", text(first, R.id.tv_date));
        assertEquals(View.VISIBLE, first.findViewById(R.id.ib_hamburger).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.ib_play).getVisibility());
        View current = row(activity, 1);
        assertEquals(View.GONE, current.findViewById(R.id.ib_hamburger).getVisibility());
        assertEquals(View.VISIBLE, current.findViewById(R.id.ib_play).getVisibility());
        assertEquals("Subhanallah", text(row(activity, 2), R.id.tv_name));
    }

    @Test
    public void deleteRemovesOnlyThatRowAndReloads() {
        HistoryActivity activity = open();
        // Deleting position 1 removes record 2 only, leaving records 1 and 3 in ID order. After
        // the main looper is idled, the reloaded list shows record 1 at position 1.
        choose(activity, 1, R.id.bt_hapus);
        assertEquals("data berhasil di hapus", ShadowToast.getTextOfLatestToast());
        List<TasbihModel> left = TasbihModel.listAll(TasbihModel.class);
        assertEquals(2, left.size());
        assertEquals("Subhanallah", left.get(0).getName());
        assertEquals("Allahuakbar", left.get(1).getName());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Subhanallah", text(row(activity, 1), R.id.tv_name));
    }

    @Test
    public void continueReturnsRecordToCounter() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opening history from MainActivity's bt_history yields the intent and request code the
        // result is later delivered under.
        main.findViewById(R.id.bt_history).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class, started.intent).setup().get();
        // Position 2 holds record 1 (Subhanallah, 33). Continuing it finishes history with result
        // code 2 and "1" as the id extra, and stores the record as current.
        choose(activity, 2, R.id.bt_lanjut);

        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(2, shadowOf(activity).getResultCode());
        assertEquals("1", result.getStringExtra("id"));
        assertEquals("Subhanallah", preferences.getObj("tasbih_now", TasbihModel.class).getName());

        // Delivering that result to MainActivity loads the current record: the counter shows 33
        // and a toast names it.
        shadowOf(main).receiveResult(started.intent, 2, result);
        assertEquals("33", ((TextView) main.findViewById(R.id.hum)).getText().toString());
        View toast = ShadowToast.getLatestToast().getView();
        assertEquals("Subhanallah", ((TextView) toast.findViewById(R.id.tv_title)).getText().toString());
    }
}
