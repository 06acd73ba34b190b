/*
 * Robolectric tests drive the main screen: its four tabs, the selected colour of their labels, the
 * RefreshEvent posted on switching, and the gate that sends users without a token to login. They
 * also cover the release check that may show an update dialog, and the 8001 answer for an ended
 * login, which clears the token and opens login. Each test logs in, then empties the record of
 * started intents with drain before starting the screen, so later checks see only what the step
 * under test started. The release test restores the server's release info to status 0 when it
 * finishes, even after a failure.
 */
package com.prinevia.dept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.prinevia.dept.event.RefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Job 5: the main screen's tabs, token gate, refresh and release check; the 8001 path to login. */
public class MainTest extends AppTest {

    /**
     * The two arrays share an index: after TABS[i] is clicked, LABELS[i] must be the only label in
     * the selected colour.
     */
    private static final int[] TABS = {R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_four};
    private static final int[] LABELS = {R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four};

    /** Empties the record of started activities (shared by all activities). */
    static void drain() {
        // Started intents are read and thrown away until none is left, so later reads see only
        // intents started after this call.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /**
     * Counts the RefreshEvent posts it receives while registered on the default EventBus; the test
     * registers and unregisters it.
     */
    public static class Refreshes {
        public int count;

        @Subscribe
        public void on(RefreshEvent event) {
            count++;
        }
    }

    @Test
    public void fourTabsTokenGateAndRefresh() {
        loggedIn("13900010005");
        drain();
        MainAppActivity main = start(MainAppActivity.class, null);
        ViewPager pager = main.findViewById(R.id.main_pager);
        assertEquals(4, pager.getAdapter().getCount());
        // The colour a selected tab label must show, read from the app's resources.
        int selected = main.getColor(R.color.comm_home_select_color);
        Refreshes refreshes = new Refreshes();
        // The subscriber is registered only around the clicks and unregistered in finally, so a
        // failed assertion cannot leave it on the shared default bus.
        EventBus.getDefault().register(refreshes);
        try {
            for (int i = 0; i < 4; i++) {
                main.findViewById(TABS[i]).performClick();
                assertEquals(i, pager.getCurrentItem());
                // Tabs 0 and 1 post nothing, tab 2 posts one event and tab 3 adds none: the counts
                // after each click are 0, 0, 1, 1.
                assertEquals(i < 2 ? 0 : 1, refreshes.count);
                for (int j = 0; j < 4; j++) {
                    // Exactly the clicked tab's label has the selected colour.
                    assertEquals(i == j, ((TextView) main.findViewById(LABELS[j])).getCurrentTextColor() == selected);
                }
            }
        } finally {
            EventBus.getDefault().unregister(refreshes);
        }
        // the seed's release info (updateStatus 0) asks for no update
        settle();
        // After settling, no dialog has been shown, nothing has been started and the screen is
        // still open.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertNull(next(main));
        assertFalse(main.isFinishing());

        // without a token home stays, any other tab opens login
        SPUtils.getInstance().put("token", "");
        // The token is emptied before the start, which makes this a guest screen.
        MainAppActivity guest = start(MainAppActivity.class, null);
        drain(); // what the lists' 8001 answers may have opened already
        // Home stays open to guests: nothing is started and the pager remains on page 0.
        guest.findViewById(R.id.ll_one).performClick();
        assertNull(next(guest));
        assertEquals(0, ((ViewPager) guest.findViewById(R.id.main_pager)).getCurrentItem());
        // Each of tabs 1 to 3 starts LoginAppActivity, and by the end the guest screen is
        // finishing.
        for (int i = 1; i < 4; i++) {
            guest.findViewById(TABS[i]).performClick();
            assertEquals(LoginAppActivity.class.getName(), next(guest).getComponent().getClassName());
        }
        assertTrue(guest.isFinishing());
    }

    @Test
    public void releaseCheckShowsUpdateDialog() {
        loggedIn("13900010006");
        String apk = "http://127.0.0.1:18080/files/app.apk";
        try {
            // Status 1 and status 2 each get a round. Status 2 is the forced case: its dialog
            // hides cancel, cannot be cancelled and stays open after confirm. The version names
            // 2.0.1 and 2.0.2 tell the two rounds' dialogs apart.
            for (int status = 1; status <= 2; status++) {
                String name = "2.0." + status;
                // Publishes through the admin call the release that the main screen fetches when
                // it starts.
                api("admin/release", null, Map.of("updateStatus", String.valueOf(status), "version", name,
                        "reason", "修复问题", "path", apk));
                drain();
                MainAppActivity main = start(MainAppActivity.class, null);
                // Waits for a dialog whose name view shows this round's version, so the previous
                // round's dialog is not taken for it.
                waitFor(() -> {
                    Dialog latest = ShadowDialog.getLatestDialog();
                    return latest != null && latest.findViewById(R.id.tv_update_name) != null
                            && name.contentEquals(((TextView) latest.findViewById(R.id.tv_update_name)).getText());
                });
                Dialog dialog = ShadowDialog.getLatestDialog();
                boolean forced = status == 2;
                assertEquals("修复问题", ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
                assertEquals(forced ? View.GONE : View.VISIBLE, dialog.findViewById(R.id.tv_dialog_cancel).getVisibility());
                assertEquals(!forced, shadowOf(dialog).isCancelable());
                // Confirming starts an ACTION_VIEW intent whose data is the release path.
                dialog.findViewById(R.id.tv_dialog_confirm).performClick();
                Intent download = next(main);
                assertEquals(Intent.ACTION_VIEW, download.getAction());
                assertEquals(apk, download.getDataString());
                assertEquals(forced, dialog.isShowing());
            }
            // a main screen closed before the answer arrives shows no dialog
            ShadowDialog.reset();
            // The screen is created and destroyed inside a block synchronized on the server
            // object. After settle, its pending answer has been handled and must have shown no
            // dialog.
            synchronized (server) {
                Robolectric.buildActivity(MainAppActivity.class).setup().destroy();
            }
            settle();
            assertNull(ShadowDialog.getLatestDialog());
        } finally {
            // The release goes back to status 0 even when an assertion fails.
            api("admin/release", null, Map.of("updateStatus", "0", "version", "1.0.0"));
        }
    }

    @Test
    public void staleTokenAnswered8001OpensLogin() {
        String token = loggedIn("13900010007");
        // Ends the session on the server. The new main screen must then finish, open login and
        // leave an empty string as the saved token.
        api("api/setLogout", token, Map.of());
        drain();
        MainAppActivity main = start(MainAppActivity.class, null);
        waitFor(main::isFinishing);
        assertEquals(LoginAppActivity.class.getName(), next(main).getComponent().getClassName());
        assertEquals("", SPUtils.getInstance().getString("token"));
    }
}
