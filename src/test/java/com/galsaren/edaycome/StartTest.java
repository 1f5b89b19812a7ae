/*
 * Drives the app's start-up with Robolectric. On a first run, the splash screen shows a three-page
 * guide. The start button on its last page finishes the splash and launches the main screen on its
 * home tab. A later splash finishes at once and goes straight to main. A second test checks that a
 * CHANGE_FRAGMENT event on LiveEventBus switches the main screen's tab.
 */
package com.galsaren.edaycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.galsaren.edaycome.modules.MainActivity;
import com.galsaren.edaycome.modules.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.jeremyliao.liveeventbus.LiveEventBus;

import app.account.ui.AccountFragment;
import app.home.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    /**
     * Checks that the intent targets MainActivity before opening it, then waits until the main
     * screen has picked its current fragment, so callers can assert on that fragment right away.
     */
    private MainActivity openMain(Intent intent) {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity main = open(MainActivity.class, intent);
        waitFor(() -> main.current != null);
        return main;
    }

    /**
     * ViewPager builds its pages lazily, so a guide page is found only once its fragment, matched
     * by its page argument, has a view; until then this gives null.
     */
    private static Fragment guidePage(SplashActivity splash, int page) {
        return splash.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments() != null && f.getArguments().getInt("page") == page && f.getView() != null)
                .findFirst().orElse(null);
    }

    @Test
    public void firstRunShowsTheGuideThenMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewPager pager = splash.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        waitFor(() -> guidePage(splash, 2) != null);
        Fragment last = guidePage(splash, 2);
        last.getView().findViewById(R.id.tv_start).performClick();
        assertTrue(splash.isFinishing());
        MainActivity main = openMain(shadowOf(splash).getNextStartedActivity());
        assertTrue(main.current instanceof HomeFragment);
        assertTrue(main.current.isVisible());

        // Once the guide has been completed, a second launch skips it: the splash finishes
        // straight away and starts the main screen.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(again.isFinishing());
        openMain(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void changeFragmentEventSwitchesTab() {
        MainActivity main = openMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        LiveEventBus.get("CHANGE_FRAGMENT").post("Account");
        waitFor(() -> main.current instanceof AccountFragment);
        assertTrue(main.current.isVisible());
        assertFalse(main.fragments.get("home").isVisible());
    }
}
