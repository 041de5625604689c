/*
 * Drives the activity under Robolectric the way a user does. start builds a fully set-up activity
 * before each test, and show moves the pager. type fills a field, and press clicks a button, runs
 * pending main-thread work and returns the message of the latest dialog. Each test then compares
 * that text, and sometimes the latest toast, with hand-worked results.
 */
package com.example.jogi.clashgemscalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.example.jogi.clashgemscalculator.Fragment.Tab4;
import com.example.jogi.clashgemscalculator.Fragment.TabFragment1;
import com.example.jogi.clashgemscalculator.Fragment.TabFragment2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Each calculation, run as a user runs it: tab, fields, button, dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private ViewPager pager;

    @Before
    public void start() {
        // setup() runs the activity through create, start and resume, so the layout and the
        // pager's first pages exist before any lookup.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        pager = activity.findViewById(R.id.pager);
    }

    private void show(int tab) {
        pager.setCurrentItem(tab);
        // Runs work queued on the main looper so that the newly selected page has been built
        // before the test looks up its views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    /**
     * Reads whichever dialog was shown last, so every call expects the click to open a new dialog;
     * otherwise it would return an earlier message.
     */
    private String press(int button) {
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    @Test
    public void opensOnThreeTabsWithActionBar() {
        assertTrue(activity.getSupportActionBar().isShowing());
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        assertEquals(3, adapter.getCount());
        assertTrue(adapter.getItem(0) instanceof TabFragment1);
        assertTrue(adapter.getItem(1) instanceof TabFragment2);
        assertTrue(adapter.getItem(2) instanceof Tab4);
        assertEquals("Resources", adapter.getPageTitle(0));
        assertEquals(0, pager.getCurrentItem());
        assertNotNull(activity.findViewById(R.id.et1));
        // The ViewPager keeps only neighbouring pages by default, so the third page's fields exist
        // only after moving to it.
        show(2);
        assertNotNull(activity.findViewById(R.id.edt_xp));
    }

    @Test
    public void goldAndElixirToGems() {
        type(R.id.et1, "500");
        assertEquals("3  Gems Required", press(R.id.btt));
        type(R.id.et2, "1000");
        assertEquals("5  Gems Required", press(R.id.bt3));
        type(R.id.et2, "");
        assertEquals("0  Gems Required", press(R.id.bt3));
        // No toast yet: an empty second field quietly gives 0 gems, unlike the empty first field
        // just below.
        assertEquals(0, ShadowToast.shownToastCount());
        type(R.id.et1, "");
        assertEquals("0  Gems Required", press(R.id.btt));
        assertEquals("please enter value", ShadowToast.getTextOfLatestToast());
        type(R.id.et1, ".");
        type(R.id.et2, ".");
        assertEquals("0  Gems Required", press(R.id.btt));
        assertEquals("0  Gems Required", press(R.id.bt3));
        // Three toasts in all: one for the empty first field and one each for the two presses on
        // ".".
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void darkToGems() {
        type(R.id.et3, "50");
        assertEquals("14  Gems Required", press(R.id.bt4));
        type(R.id.et3, "");
        assertEquals("0  Gems Required", press(R.id.bt4));
        type(R.id.et3, ".");
        assertEquals("0  Gems Required", press(R.id.bt4));
        assertEquals("please enter value", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void waitToGems() {
        show(1);
        type(R.id.ett9, "30");
        type(R.id.ett1, "2");
        type(R.id.ett2, "1");
        assertEquals("273  Gems Required", press(R.id.btt1));
        type(R.id.ett9, "");
        type(R.id.ett2, "");
        // With ett9 and ett2 emptied and ett1 still holding 2, the expected total drops from 273
        // to 30.
        assertEquals("30  Gems Required", press(R.id.btt1));
        type(R.id.ett9, ".");
        // Clicks without press because only the toast is checked here, not any dialog text.
        activity.findViewById(R.id.btt1).performClick();
        assertEquals("please enter value", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void xpForNextLevel() {
        show(2);
        type(R.id.edt_xp, "10");
        assertEquals("450  Xp Required For Next Level", press(R.id.btn_xp));
        type(R.id.edt_xp, "");
        assertEquals("0  Xp Required For Next Level", press(R.id.btn_xp));
        assertEquals("please enter value", ShadowToast.getTextOfLatestToast());
        // Eleven digits is more than an int can hold (2147483647), and the expected result for it
        // is 0.
        type(R.id.edt_xp, "99999999999");
        assertEquals("0  Xp Required For Next Level", press(R.id.btn_xp));
    }

    @Test
    public void xpToReachLevel() {
        show(2);
        type(R.id.edt_xptwo, "3");
        assertEquals(" Xp Required For Reach Level = 150", press(R.id.btn_xptwo));
        type(R.id.edt_xptwo, "");
        assertEquals(" Xp Required For Reach Level = 0", press(R.id.btn_xptwo));
        assertEquals("please enter value", ShadowToast.getTextOfLatestToast());
        type(R.id.edt_xptwo, "99999999999");
        assertEquals(" Xp Required For Reach Level = 0", press(R.id.btn_xptwo));
    }

    @Test
    public void interstitialIsReloadedAfterEachShow() {
        // Cleared so that only entries logged during the two presses below are counted.
        ShadowLog.clear();
        press(R.id.bt4);
        // InterstitialAd.show empties the ad and calls the listener's onAdClosed. The test expects
        // that the second press logs nothing under "TAG".
        press(R.id.bt4);
        assertTrue(ShadowLog.getLogsForTag("TAG").isEmpty());
    }
}
