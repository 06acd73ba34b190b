/*
 * Robolectric tests drive the main screen's person tab. They cover its rows opening their screens,
 * logout with either dialog choice, logout after the session has ended on the server, and calling
 * customer service from home and from the tab. mainOf gives a logged-in main screen whose startup
 * answers have been handled and whose earlier started intents are cleared. After logout, the
 * restart intent is fed back through newIntent to check the token gate on tab 1.
 */
package com.prinevia.dept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.prinevia.dept.view.AboutMeActivity;
import com.prinevia.dept.view.AddressActivity;
import com.prinevia.dept.view.DeptRecordActivity;
import com.prinevia.dept.view.OnlinePaymentActivity;
import com.prinevia.dept.view.PlanActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Job 16 (person tab, logout, 8001) with the token gate of onNewIntent; job 22 (call customer service). */
public class PersonTest extends AppTest {

    /** The main screen of a returning user, its first answers in. */
    private static ActivityController<MainAppActivity> mainOf(String phone) {
        loggedIn(phone);
        MainTest.drain();
        // The record is drained before setup, so next later returns only intents started by the
        // test's own clicks.
        ActivityController<MainAppActivity> controller = Robolectric.buildActivity(MainAppActivity.class).setup();
        settle();
        return controller;
    }

    private static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void personRowsAndLogout() {
        MainAppActivity main = mainOf("13900010008").get();
        main.findViewById(R.id.ll_four).performClick();
        assertEquals("13900010008", ((TextView) main.findViewById(R.id.tv_phone)).getText().toString());
        // Each row is clicked and must start its mapped screen. Map.of fixes no order, so each
        // intent is read straight after its own click.
        Map.of(R.id.ll_address, AddressActivity.class, R.id.ll_program, PlanActivity.class,
                R.id.ll_record, DeptRecordActivity.class, R.id.ll_about_us, AboutMeActivity.class,
                R.id.ll_online_payment, OnlinePaymentActivity.class).forEach((row, screen) -> {
                    main.findViewById(row).performClick();
                    assertEquals(screen.getName(), className(next(main)));
                });

        // Both choices end the session. Each round waits for an empty token, a restart of
        // MainAppActivity with index 1, and an answer containing 8001 for the old token. Only
        // choice 1 shows the text that logout and deregistration completed.
        int[] choices = {R.id.tv_login_out, R.id.tv_login_out_cancel};
        for (int i = 0; i < 2; i++) {
            // Each round logs in a different number, made by appending i to the prefix.
            ActivityController<MainAppActivity> controller = mainOf("1390001001" + i);
            MainAppActivity user = controller.get();
            // The token is read before logout so the server can be asked about it after it has
            // been cleared locally.
            String token = SPUtils.getInstance().getString("token");
            user.findViewById(R.id.ll_four).performClick();
            assertEquals(View.VISIBLE, user.findViewById(R.id.ll_out).getVisibility());
            user.findViewById(R.id.ll_out).performClick();
            ShadowDialog.getLatestDialog().findViewById(choices[i]).performClick();
            waitFor(() -> SPUtils.getInstance().getString("token").isEmpty());
            Intent restart = next(user);
            assertEquals(MainAppActivity.class.getName(), className(restart));
            assertEquals(1, restart.getIntExtra("index", 0));
            assertTrue(api("api/getUserInfo", token, Map.of()).contains("8001"));
            assertEquals(i == 1, "退出登录成功并已完成注销".equals(ShadowToast.getTextOfLatestToast()));

            // the main screen takes the intent: tab 1 without a token opens login
            controller.newIntent(restart);
            assertEquals(LoginAppActivity.class.getName(), className(next(user)));
            assertTrue(user.isFinishing());
        }
    }

    @Test
    public void logoutWithEndedTokenOpensLogin() {
        MainAppActivity main = mainOf("13900010012").get();
        main.findViewById(R.id.ll_four).performClick();
        // The session ends on the server while the screen stays open. The logout request that
        // follows still clears the token, finishes the screen and opens login.
        api("api/setLogout", SPUtils.getInstance().getString("token"), Map.of());
        assertFalse(main.isFinishing());
        main.findViewById(R.id.ll_out).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_login_out).performClick();
        waitFor(main::isFinishing);
        assertEquals(LoginAppActivity.class.getName(), className(next(main)));
        assertEquals("", SPUtils.getInstance().getString("token"));
    }

    @Test
    public void callCustomerService() {
        // The expected number is taken from the app's string resource, so the checks follow any
        // change to it.
        String number = RuntimeEnvironment.getApplication().getString(R.string.customer_service_phone);
        // without a token the home icon opens login instead
        SPUtils.getInstance().put("first_enter", true);
        start(LoginAppActivity.class, null);
        MainAppActivity guest = start(MainAppActivity.class, null);
        View icon = guest.findViewById(R.id.iv_customer);
        // The test waits for the icon to show and drains what the guest screen has already
        // started, so next returns only the intent from this click.
        waitFor(() -> icon.getVisibility() == View.VISIBLE);
        MainTest.drain();
        icon.performClick();
        assertEquals(LoginAppActivity.class.getName(), className(next(guest)));

        MainAppActivity main = mainOf("13900010013").get();
        // With a token, the icon opens a dialog showing the number; confirming starts ACTION_DIAL
        // on a tel: URI built from it.
        main.findViewById(R.id.iv_customer).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(number, ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        Intent dial = next(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getDataString());

        // The call row on the person tab opens a new dialog with the same number; cancelling
        // closes it and dials nothing.
        main.findViewById(R.id.ll_four).performClick();
        main.findViewById(R.id.ll_call_us).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotEquals(dialog, again);
        assertEquals(number, ((TextView) again.findViewById(R.id.tv_dialog_message)).getText().toString());
        again.findViewById(R.id.tv_dialog_cancel).performClick();
        assertFalse(again.isShowing());
        assertNull(next(main));
    }
}
