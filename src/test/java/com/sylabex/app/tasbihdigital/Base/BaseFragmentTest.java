/*
 * Checks that a BaseFragment added to a running HistoryActivity sets the host's title and action
 * bar subtitle, and that its finish call leaves the host finishing.
 */
package com.sylabex.app.tasbihdigital.Base;

import com.sylabex.app.tasbihdigital.feature.history.HistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    @Test
    public void fragmentSetsTitlesAndFinishesItsHost() {
        HistoryActivity host = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        BaseFragment fragment = new BaseFragment();
        // commitNow attaches the headless fragment synchronously, so it already has a host when
        // the next calls run.
        host.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        fragment.setTitle("Judul");
        fragment.setSubtitle("Sub");
        assertEquals("Judul", host.getTitle().toString());
        assertEquals("Sub", host.getActionBar().getSubtitle().toString());
        fragment.finish();
        assertTrue(host.isFinishing());
    }
}
