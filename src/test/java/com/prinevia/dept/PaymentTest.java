/*
 * Robolectric tests cover payment: a fee paid from the plan list, the amount checks of the online
 * payment screen, and the order check that screen runs each time it comes back to the foreground.
 * Orders are settled through the test server's markPaid. The screens are paused and resumed
 * through their ActivityController to act out a return from the pay page. The helpers type an
 * amount and submit it, read the order number from the WebviewActivity intent, and wait past the
 * check that runs on resume.
 */
package com.prinevia.dept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonParser;
import com.prinevia.dept.bean.MyMessage;
import com.prinevia.dept.view.OnlinePaymentActivity;
import com.prinevia.dept.view.PayResultActivity;
import com.prinevia.dept.view.PlanActivity;
import com.prinevia.dept.view.PaySuccessActivity;
import com.prinevia.dept.view.PlanDetailActivity;
import com.prinevia.dept.view.WebviewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Pay success, and online payment with the order checked on every return to the screen. */
public class PaymentTest extends AppTest {

    /**
     * Keeps the last MyMessage posted on the EventBus while registered; null means none arrived.
     */
    public static class Inbox {
        MyMessage message;

        @Subscribe
        public void on(MyMessage message) {
            this.message = message;
        }
    }

    /** A fee paid from the plans list: once it comes back paid, the success screen opens, once. */
    @Test
    public void feePaidFromThePlansOpensPaySuccess() {
        String token = loggedIn("13900040015");
        api("api/userAdjust", token, Map.of("otherName", "王五", "weName", "张三", "amount", "20000"));
        // Reads the id of the first record in the list answer. The server then makes a plan for it
        // with one fee order, and programId is that plan's first pay order's id.
        String deptId = JsonParser.parseString(data(api("api/userAdjustList", token, Map.of()))).getAsJsonObject()
                .getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        String programId = JsonParser.parseString(server.makePlan(deptId, Map.of("solution", "2", "payOrders",
                        "[{\"title\":\"服务费\",\"amount\":\"100\",\"type\":0,\"platform\":\"王五\",\"feeType\":1}]")))
                .getAsJsonObject().getAsJsonArray("payOrders").get(0).getAsJsonObject().get("id").getAsString();
        api("sign", null, Map.of("deptId", deptId, "token", token));
        // PlanActivity opens with the intent that PlanTest builds for the person tab's plan row.
        // Paying by Alipay leads to the pay page, whose order number is kept.
        ActivityController<PlanActivity> screen = Robolectric.buildActivity(PlanActivity.class,
                PlanTest.fromPersonTab(R.id.ll_program)).setup();
        PlanActivity plan = screen.get();
        PlanTest.child(plan, R.id.btn_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_alipay).performClick();
        String orderNo = payPage(plan);
        // A resume while the order is still unpaid starts nothing.
        screen.pause().resume();
        settle();
        assertNull(next(plan));

        // After the server marks the order paid, the next resume opens PaySuccessActivity with the
        // programId extra. A further resume starts nothing, so the success screen opens once.
        server.markPaid(orderNo);
        screen.pause().resume();
        waitFor(() -> shadowOf(plan).peekNextStartedActivity() != null);
        Intent paid = next(plan);
        assertEquals(PaySuccessActivity.class.getName(), paid.getComponent().getClassName());
        assertEquals(programId, paid.getStringExtra("programId"));
        screen.pause().resume();
        settle();
        assertNull(next(plan));

        // The inbox is registered only while the success screen starts, so a non-null message
        // shows that starting it posts a MyMessage.
        Inbox inbox = new Inbox();
        EventBus.getDefault().register(inbox);
        PaySuccessActivity success;
        try {
            success = start(PaySuccessActivity.class, paid);
        } finally {
            EventBus.getDefault().unregister(inbox);
        }
        assertNotNull(inbox.message);
        // Commit opens PlanDetailActivity with the same programId and finishes the success screen.
        success.findViewById(R.id.btn_commit).performClick();
        Intent detail = next(success);
        assertEquals(PlanDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(programId, detail.getStringExtra("programId"));
        assertTrue(success.isFinishing());
    }

    /** The latest toast's text, also for ToastUtils' toasts, which carry it in their own view. */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // With no toast, or no message view in it, the shadow's plain text is returned; it is null
        // when no toast exists.
        TextView message = toast == null || toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /**
     * Types the amount into et_amount and taps commit; for example "" and "0.00" give the two
     * validation toasts below.
     */
    private static void pay(OnlinePaymentActivity pay, String amount) {
        ((TextView) pay.findViewById(R.id.et_amount)).setText(amount);
        pay.findViewById(R.id.btn_commit).performClick();
    }

    /** The order number of the pay page the screen opened. */
    private static String payPage(Activity activity) {
        // Waits for a started intent, asserts that it is the WebviewActivity pay page, and strips
        // the url extra up to and including "/pay?orderNo=". For example "a/pay?orderNo=42" gives
        // "42".
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent page = next(activity);
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        return page.getStringExtra("url").replaceFirst(".*/pay\\?orderNo=", "");
    }

    /** Past the screen's one-second check on resume and its answer. */
    private static void returnTo(ActivityController<OnlinePaymentActivity> screen) {
        // Pausing and resuming starts the screen's order check; settle runs four times to get past
        // its one-second delay and the server's answer.
        screen.pause().resume();
        for (int i = 0; i < 4; i++) {
            settle();
        }
    }

    @Test
    public void onlinePaymentIsCheckedOnReturn() {
        loggedIn("13900040028");
        ActivityController<OnlinePaymentActivity> screen = Robolectric.buildActivity(OnlinePaymentActivity.class,
                PlanTest.fromPersonTab(R.id.ll_online_payment)).setup();
        OnlinePaymentActivity activity = screen.get();
        // An empty amount and a zero amount are turned away with different toasts.
        pay(activity, "");
        waitFor(() -> "请输入金额".equals(toast()));
        pay(activity, "0.00");
        waitFor(() -> "请输入有效金额".equals(toast()));

        // A valid amount opens the pay page. Coming back while the order is unpaid starts nothing
        // and keeps the typed amount.
        pay(activity, "12.50");
        payPage(activity);
        returnTo(screen);
        assertNull(next(activity));
        assertEquals("12.50", ((TextView) activity.findViewById(R.id.et_amount)).getText().toString());

        // A second order is marked paid before the return, so the check opens PayResultActivity
        // and empties the amount field.
        pay(activity, "12.50");
        server.markPaid(payPage(activity));
        returnTo(screen);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(PayResultActivity.class.getName(), next(activity).getComponent().getClassName());
        assertEquals("", ((TextView) activity.findViewById(R.id.et_amount)).getText().toString());
    }

    @Test
    public void orderCheckAnswersForeignOrderAndEndedLogin() {
        loggedIn("13900040030");
        ActivityController<OnlinePaymentActivity> screen = Robolectric.buildActivity(OnlinePaymentActivity.class).setup();
        OnlinePaymentActivity activity = screen.get();
        // Tapping the WeChat row ticks its box; paying then only toasts that WeChat must be
        // installed first.
        activity.findViewById(R.id.ll_wechat).performClick();
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_wechat)).isChecked());
        pay(activity, "8");
        waitFor(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));

        // another user's token: the order is not theirs
        SPUtils.getInstance().put("token", tokenFor("13900040031"));
        // The order was made under the first user. With another user's token saved, the check on
        // return toasts that the order does not exist.
        returnTo(screen);
        waitFor(() -> "订单不存在".equals(toast()));

        // an order, then the login ends elsewhere: the check sends to login
        ShadowToast.reset();
        // Toasts were reset just before, so the wait below can match only this order's toast, not
        // the earlier one.
        pay(activity, "8");
        waitFor(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // Ending the session of the saved token makes the next return check open login and empty
        // the token.
        api("api/setLogout", SPUtils.getInstance().getString("token"), Map.of());
        returnTo(screen);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginAppActivity.class.getName(), next(activity).getComponent().getClassName());
        assertEquals("", SPUtils.getInstance().getString("token"));
    }
}
