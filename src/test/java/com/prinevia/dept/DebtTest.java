/*
 * Fills in the four add screens and the edit screen through their views, then reads from the
 * server what was stored. mainTab logs in and opens the main screen on a chosen bottom tab. pick
 * and date answer the app's list and date dialogs. pickImage answers the gallery by calling the
 * picture selector's result listener directly with a temporary file. Most tests first check that a
 * commit with a required field missing shows REQUIRED and stores nothing. They then check that a
 * full commit finishes the screen, returns to the main screen at index 2, and stores the expected
 * fields.
 */
package com.prinevia.dept;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.prinevia.dept.event.ChangeSuccessEvent;
import com.prinevia.dept.server.StubServer;
import com.prinevia.dept.view.BulkAddActivity;
import com.prinevia.dept.view.BusinessDebtAddActivity;
import com.prinevia.dept.view.CardAndDeptRecordListFragment;
import com.prinevia.dept.view.ContentDetailActivity;
import com.prinevia.dept.view.DeptRecordDetailActivity;
import com.prinevia.dept.view.FolkDebtAddActivity;
import com.prinevia.dept.view.NewDeptAppActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Filing and editing debts (jobs 8, 9, 10, 13) and the edit screen's image paths. */
public class DebtTest extends AppTest {

    /**
     * The text of the message dialog that a refused commit shows; tests compare the latest
     * dialog's message with it.
     */
    private static final String REQUIRED = "请将必填项信息完成，才可进行下一步操作！";
    /**
     * Counted by onChange only while this instance is registered on the default EventBus. JUnit
     * makes a new instance per test, so it starts at 0.
     */
    private int changes;

    /** The main screen as a returning user opens it, with the bottom tab of that id tapped. */
    static MainAppActivity mainTab(String phone, int tab) {
        // Starting the login screen as a returning user starts the main screen, so the
        // application's next started intent is the one the main screen is built from. settle then
        // lets the tab's loads finish.
        loggedIn(phone);
        MainAppActivity main = start(MainAppActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        main.findViewById(tab).performClick();
        settle();
        return main;
    }

    /** The records of the user on the server: applyList or userAdjustList. */
    static JsonArray records(String token, String method) {
        // The answer's data is itself a JSON string, and the records are in its "list" array.
        return JsonParser.parseString(data(api("api/" + method, token, Map.of()))).getAsJsonObject().getAsJsonArray("list");
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * setText stands in for typing; the screens read the field text when commit is tapped.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps the row and answers the list dialog it opens with that position (waits for a loaded list). */
    private static void pick(Activity activity, int row, int position) {
        // A one-element array lets the lambda hand the found list back out.
        ListView[] list = new ListView[1];
        // The tap is repeated until a dialog with enough items shows, because the list comes from
        // a load that may not have finished. Position 14 needs at least 15 items, for example.
        waitFor(() -> {
            activity.findViewById(row).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            list[0] = dialog != null && dialog.isShowing() ? dialog.findViewById(R.id.lv_dialog_list) : null;
            return list[0] != null && list[0].getCount() > position;
        });
        // The position is passed as the item id too.
        list[0].performItemClick(null, position, position);
    }

    /**
     * month is 1-based here while DatePicker's is 0-based, so (2023, 5, 7) becomes
     * updateDate(2023, 4, 7). The confirm tap then hands the date to the screen.
     */
    private static void date(Activity activity, int row, int year, int month, int day) {
        activity.findViewById(row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.dp_dialog_date)).updateDate(year, month - 1, day);
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
    }

    /**
     * This reads the latest dialog, so it must be called right after the dialog in question was
     * shown.
     */
    private static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message)).getText().toString();
    }

    /** Taps the image row and answers the gallery with a new local file; answers its bytes. */
    private static byte[] pickImage(Activity activity, int row) throws Exception {
        // The gallery drops a tap within 600 ms of the last one on a clock Robolectric resets per test.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        // Setting the field to 1000 ms before now puts the last tap past the 600 ms window, so the
        // row tap below is not dropped.
        last.setAccessible(true);
        last.setLong(null, SystemClock.elapsedRealtime() - 1000);
        activity.findViewById(row).performClick();
        // The tap must start the selector's activity. That activity is never run: its result is
        // delivered through the listener instead.
        assertEquals(PictureSelectorSupporterActivity.class.getName(), next(activity).getComponent().getClassName());
        File file = File.createTempFile("overdue", ".png");
        // nanoTime makes each file's bytes distinct, so a later byte match proves the server kept
        // this upload and not an earlier image.
        byte[] bytes = ("image " + System.nanoTime()).getBytes(StandardCharsets.UTF_8);
        Files.write(file.toPath(), bytes);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        // The listener the app set on the selector config receives the one picked file, as if the
        // gallery had returned it.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(media)));
        return bytes;
    }

    /**
     * Downloads a stored image URL so its bytes can be compared with what was picked.
     */
    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /**
     * Midnight of that date in the local time zone, in milliseconds, which is how loanTime is
     * compared.
     */
    private static long day(String ymd) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd").parse(ymd).getTime();
    }

    /**
     * A successful commit starts the main screen with index 2.
     */
    private static void assertMain(Activity from) {
        Intent main = next(from);
        assertEquals(MainAppActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(2, main.getIntExtra("index", 0));
    }

    /**
     * Subscribed only while the edit test holds this instance registered.
     */
    @Subscribe
    public void onChange(ChangeSuccessEvent event) {
        changes++;
    }

    @Test
    public void creditCardDebtIsFiledFromApplyTile() throws Exception {
        // On the apply tab, the rl_one tile opens BulkAddActivity.
        MainAppActivity main = mainTab("13900030008", R.id.ll_two);
        String token = SPUtils.getInstance().getString("token");
        main.findViewById(R.id.rl_one).performClick();
        BulkAddActivity add = start(BulkAddActivity.class, next(main));
        type(add, R.id.et_name, "张三");
        type(add, R.id.et_money, "5000");
        pick(add, R.id.ll_bank, 1);
        date(add, R.id.ll_time, 2023, 5, 7);

        // The overdue and collection picks and the image are still missing, so the commit is
        // refused. settle gives any call time to land before the server is checked to hold no
        // record.
        add.findViewById(R.id.btn_sign).performClick();
        assertEquals(REQUIRED, message());
        settle();
        assertEquals(0, records(token, "applyList").size());

        // As the stored record shows, overdue position 0 is stored as true and collection position
        // 1 as "0".
        pick(add, R.id.ll_overdue, 0);
        pick(add, R.id.ll_cs, 1);
        byte[] image = pickImage(add, R.id.ll_add_image);
        assertEquals(View.VISIBLE, add.findViewById(R.id.image).getVisibility());
        add.findViewById(R.id.btn_sign).performClick();
        waitFor(add::isFinishing);
        assertMain(add);
        // Bank position 1 is stored as the platform. loanTime is midnight of the picked date, no
        // lawyer field is sent, and overdueImg is a server URL holding the picked bytes.
        JsonObject record = records(token, "applyList").get(0).getAsJsonObject();
        assertEquals(0, record.get("type").getAsInt());
        assertEquals("工商银行", record.get("platform").getAsString());
        assertEquals("5000", record.get("amount").getAsString());
        assertTrue(record.get("overdue").getAsBoolean());
        assertEquals("0", record.get("collection").getAsString());
        assertFalse(record.has("lawyer"));
        assertEquals(day("2023-05-07"), record.get("loanTime").getAsLong());
        assertArrayEquals(image, fetch(record.get("overdueImg").getAsString()));
    }

    @Test
    public void businessDebtAsksInadmissibleThenShowsLegalManager() {
        MainAppActivity main = mainTab("13900030009", R.id.ll_two);
        String token = SPUtils.getInstance().getString("token");
        // fourContentId is stored once the main screen's loads answer. The prompt's link must open
        // the content with that id.
        waitFor(() -> !SPUtils.getInstance().getString("fourContentId").isEmpty());
        main.findViewById(R.id.rl_three).performClick();
        BusinessDebtAddActivity add = start(BusinessDebtAddActivity.class, next(main));
        // The business screen opens with a prompt dialog. Its link starts ContentDetailActivity,
        // and its confirm marks the user inadmissible on the server and then in the saved
        // settings.
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.tv_dialog_link).performClick();
        Intent content = next(add);
        assertEquals(ContentDetailActivity.class.getName(), content.getComponent().getClassName());
        assertEquals(SPUtils.getInstance().getString("fourContentId"), content.getStringExtra("id"));
        prompt.findViewById(R.id.tv_dialog_confirm).performClick();
        waitFor(() -> data(api("api/getUserInfo", token, Map.of())).contains("\"inadmissible\":true"));
        waitFor(() -> SPUtils.getInstance().getBoolean("inadmissible"));

        // wetype position 1 is stored as the platform, and back-date position 14 is stored as
        // repaymentDate "15".
        pick(add, R.id.ll_wetype, 1);
        pick(add, R.id.ll_line_back_data, 14);
        type(add, R.id.et_amount, "80000");
        type(add, R.id.et_name, "李四");
        // The phone is still empty, so this commit is refused.
        add.findViewById(R.id.btn_commit).performClick();
        assertEquals(REQUIRED, message());

        type(add, R.id.et_phone, "13800000000");
        add.findViewById(R.id.btn_commit).performClick();
        waitFor(add::isFinishing);
        assertMain(add);
        // After the commit, the app shows a message dialog with the phone returned by api/handler,
        // so the test reads that phone from the server and waits for it.
        String phone = JsonParser.parseString(data(api("api/handler", token, Map.of()))).getAsJsonObject().get("phone").getAsString();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message) != null && phone.equals(message()));
        JsonObject record = records(token, "applyList").get(0).getAsJsonObject();
        assertEquals(2, record.get("type").getAsInt());
        assertEquals("税务贷", record.get("platform").getAsString());
        assertEquals("15", record.get("repaymentDate").getAsString());
        assertEquals("13800000000", record.get("contactPhone").getAsString());
    }

    @Test
    public void privateDebtIsFiledWithItsPicks() {
        MainAppActivity main = mainTab("13900030010", R.id.ll_two);
        String token = SPUtils.getInstance().getString("token");
        main.findViewById(R.id.rl_four).performClick();
        FolkDebtAddActivity add = start(FolkDebtAddActivity.class, next(main));
        // The private-loan screen opens with a dialog, which cancel closes before the form is
        // filled.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_cancel).performClick();
        pick(add, R.id.ll_wetype, 0);
        pick(add, R.id.ll_webelongtype, 1);
        pick(add, R.id.ll_othertype, 1);
        pick(add, R.id.ll_otherbelongtype, 0);
        // The spaces are typed on purpose: the stored weName has them trimmed.
        type(add, R.id.et_wename, " 王五 ");
        type(add, R.id.et_othername, "赵六");
        type(add, R.id.et_amount, "3000");
        add.findViewById(R.id.btn_commit).performClick();
        assertEquals(REQUIRED, message());
        settle();
        assertEquals(0, records(token, "userAdjustList").size());

        // overdue was the only missing field, so this commit goes through.
        pick(add, R.id.ll_overdue, 0);
        add.findViewById(R.id.btn_commit).performClick();
        waitFor(add::isFinishing);
        assertMain(add);
        JsonObject record = records(token, "userAdjustList").get(0).getAsJsonObject();
        // Each picked position is stored as that number in string form.
        assertEquals("0", record.get("weType").getAsString());
        assertEquals("1", record.get("weBelongType").getAsString());
        assertEquals("1", record.get("otherType").getAsString());
        assertEquals("0", record.get("otherBelongType").getAsString());
        assertEquals("王五", record.get("weName").getAsString());
        assertEquals("3000", record.get("amount").getAsString());
        assertTrue(record.get("overdue").getAsBoolean());
    }

    /** The business platforms failed to load while the server was down: the picker asks again. */
    @Test
    public void platformPickerLoadsAgainAfterAFailedLoad() {
        // The inadmissible flag is set as the confirm in the business test sets it. Stopping the
        // server makes the platform load at screen start fail.
        SPUtils.getInstance().put("inadmissible", true);
        server.stop();
        BusinessDebtAddActivity add;
        try {
            add = start(BusinessDebtAddActivity.class, null);
            settle();
        } finally {
            // The server is restarted on the same port in finally, so later tests have a server
            // even if starting the screen throws.
            server = StubServer.start(18080);
        }
        // After a failed load, the first tap only shows the loading toast; pick then taps until
        // the reloaded list is in the dialog.
        add.findViewById(R.id.ll_wetype).performClick();
        assertEquals("正在加载请稍后", ShadowToast.getTextOfLatestToast());
        pick(add, R.id.ll_wetype, 1);
        assertEquals("税务贷", text(add, R.id.tv_wetype));
    }

    /** A credit-card record of the user on the server, as the edit screen receives it. */
    private static JsonObject filed(String token, String image) {
        // A HashMap is used so overdueImg can be added when an image is given. The server list is
        // ordered oldest first, so its last element is the record just filed.
        Map<String, String> form = new HashMap<>(Map.of("type", "0", "platform", "招商银行", "realname", "张三",
                "amount", "5000", "remainingAmount", "4000", "overdue", "0"));
        if (image != null) {
            form.put("overdueImg", image);
        }
        api("api/setUserDept", token, form);
        JsonArray list = records(token, "applyList");
        return list.get(list.size() - 1).getAsJsonObject();
    }

    private static NewDeptAppActivity edit(JsonObject record) {
        // The edit screen gets the record as JSON in the "object" extra.
        return start(NewDeptAppActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewDeptAppActivity.class)
                .putExtra("object", record.toString()));
    }

    /** From the records tab: the row, its detail, 修改, then the edit is saved and the list shows it. */
    @Test
    public void debtRecordIsEditedFromItsDetail() throws Exception {
        // The record is filed before login so the records tab loads it.
        String token = tokenFor("13900030013");
        filed(token, null);
        loggedIn("13900030013");
        // The controller is kept so the screen can be paused and resumed at the end.
        ActivityController<MainAppActivity> screen = Robolectric.buildActivity(MainAppActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        MainAppActivity main = screen.get();
        main.findViewById(R.id.ll_three).performClick();
        View card = RecordTest.page(main, CardAndDeptRecordListFragment.class);
        waitFor(() -> RecordTest.rows(card).getAdapter().getItemCount() == 1);
        Activity detail = RecordTest.details(RecordTest.detail(main, card, 0), DeptRecordDetailActivity.class);
        detail.findViewById(R.id.btn_commit).performClick();
        // The detail's commit tap finishes it and starts the edit screen with the record.
        assertTrue(detail.isFinishing());
        NewDeptAppActivity edit = start(NewDeptAppActivity.class, next(detail));
        assertEquals("张三", text(edit, R.id.et_name));
        // The form is filled from the record, and overdue "0" shows as the no answer.
        assertEquals("否", text(edit, R.id.tv_line_overdue));
        // With the name cleared, the commit must be refused.
        type(edit, R.id.et_name, "");
        edit.findViewById(R.id.btn_commit).performClick();
        assertEquals(REQUIRED, message());

        type(edit, R.id.et_name, "张三丰");
        // As the stored record shows, plat_name 2 becomes the platform, back_data 9 becomes
        // repaymentDate "10", line_overdue 0 becomes overdue true, and month_pay 1 becomes
        // repaidThisMonth "0".
        pick(edit, R.id.ll_plat_name, 2);
        date(edit, R.id.ll_data, 2022, 1, 2);
        pick(edit, R.id.ll_back_data, 9);
        pick(edit, R.id.ll_line_overdue, 0);
        pick(edit, R.id.ll_month_pay, 1);
        byte[] image = pickImage(edit, R.id.frame_add_image);
        // The instance is registered only around the commit, so exactly one ChangeSuccessEvent is
        // counted. finally unregisters it from the shared default bus even if the wait fails.
        EventBus.getDefault().register(this);
        try {
            edit.findViewById(R.id.btn_commit).performClick();
            waitFor(edit::isFinishing);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, changes);
        JsonObject changed = records(token, "applyList").get(0).getAsJsonObject();
        assertEquals(0, changed.get("type").getAsInt());
        assertEquals("张三丰", changed.get("realname").getAsString());
        assertEquals("建设银行", changed.get("platform").getAsString());
        assertEquals(day("2022-01-02"), changed.get("loanTime").getAsLong());
        assertEquals("10", changed.get("repaymentDate").getAsString());
        assertTrue(changed.get("overdue").getAsBoolean());
        assertEquals("0", changed.get("repaidThisMonth").getAsString());
        assertArrayEquals(image, fetch(changed.get("overdueImg").getAsString()));

        // Pausing and resuming makes the records tab load again, so its row shows the new
        // platform.
        screen.pause().resume();
        waitFor(() -> "建设银行信用卡".contentEquals(((TextView) RecordTest.row(card, 0).findViewById(R.id.tv_name)).getText()));
    }

    /** Without an image nothing is uploaded; a new pick replaces the server's image by an upload. */
    @Test
    public void editImagePaths() throws Exception {
        String token = tokenFor("13900030014");
        // The token is saved so the edit screen's calls carry it.
        SPUtils.getInstance().put("token", token);
        // A record with no image shows the add-image row and hides the preview. Its commit uploads
        // nothing and still finishes.
        NewDeptAppActivity bare = edit(filed(token, null));
        assertEquals(View.VISIBLE, bare.findViewById(R.id.ll_add_image).getVisibility());
        assertEquals(View.GONE, bare.findViewById(R.id.image).getVisibility());
        bare.findViewById(R.id.btn_commit).performClick();
        waitFor(bare::isFinishing);

        // An image URL on the test server, stored with the second record so it can be told apart
        // from a new upload.
        String old = "http://127.0.0.1:18080/img/00ff00.png";
        NewDeptAppActivity edit = edit(filed(token, old));
        byte[] image = pickImage(edit, R.id.frame_add_image);
        // the image is uploaded, then a required field is missing: the upload's wait dialog goes
        ShadowDialog.reset();
        type(edit, R.id.et_name, "");
        edit.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message) != null
                && REQUIRED.equals(message()));
        // Exactly one dialog is showing, the message dialog; the upload's wait dialog was closed.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
        type(edit, R.id.et_name, "张三");
        edit.findViewById(R.id.btn_commit).performClick();
        waitFor(edit::isFinishing);
        // Index 1 is the second filed record: its image is the new upload and not old. The first
        // record still has none.
        String url = records(token, "applyList").get(1).getAsJsonObject().get("overdueImg").getAsString();
        assertNotEquals(old, url);
        assertArrayEquals(image, fetch(url));
        assertFalse(records(token, "applyList").get(0).getAsJsonObject().has("overdueImg"));
    }
}
