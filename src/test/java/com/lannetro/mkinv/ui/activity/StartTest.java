/*
 * Robolectric tests of where SplashScreen leads once its delay ends. With no currency stored it
 * opens SelectCurrencyActivity, with a currency but no business it opens BusinessEditor, and with
 * both it opens MainActivity. If the splash is left during the delay, it finishes without starting
 * anything.
 */
package com.lannetro.mkinv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lannetro.mkinv.repository.data.Business;
import com.lannetro.mkinv.util.Constant;
import com.lannetro.mkinv.util.StorageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** SplashScreen's routing after its 3 s delay. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the splash, checks nothing opens before 3 s, and returns what opens at 3 s. */
    private static String route() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // At 2.9 s nothing has been started; the 100 ms that follow reach exactly 3 s, which pins
        // the delay between the two points.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void newUserPicksCurrency() {
        assertEquals(SelectCurrencyActivity.class.getName(), route());
    }

    @Test
    public void currencyWithoutBusinessEditsBusiness() {
        StorageUtil.getInstance().setCurrencySybmol("€");
        assertEquals(BusinessEditor.class.getName(), route());
    }

    @Test
    public void savedBusinessOpensDashboard() {
        StorageUtil.getInstance().setCurrencySybmol("€");
        // A stored business under BUSINESS_DETAIL, together with a currency, sends the user to the
        // dashboard.
        StorageUtil.getInstance().storeObject(Constant.BUSINESS_DETAIL, new Business("Acme", "1", "", "", "", "", null, null));
        assertEquals(MainActivity.class.getName(), route());
    }

    @Test
    public void leftDuringDelayOnlyCloses() {
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
        // Pausing before the delay has run out means that, once 3 s pass, the splash closes and
        // nothing else opens.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(controller.get().isFinishing());
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertNull(next);
    }
}
