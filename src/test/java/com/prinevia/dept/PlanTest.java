/*
 * Drives the plan screens against the local server through AppTest's helpers, then binds three
 * plan adapters directly to rows built from JSON. fromPersonTab, group and child reach the plans
 * list the way a user would: through the main screen's person tab, then group 0's row and its
 * first child row. planIsSignedPaidAndDetailed builds one record up step by step, and the steps
 * depend on their order: the child's pay button is invisible until the sign call, and each later
 * step reuses the same token, deptId and kept planIntent. The adapter tests compare shown text and
 * visibility, with no list or server involved.
 */
package com.prinevia.dept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.prinevia.dept.adapter.CardDeptListAdapter;
import com.prinevia.dept.adapter.DeptExpandAdapter;
import com.prinevia.dept.adapter.PlanGroupDetailAdapter;
import com.prinevia.dept.bean.DeptBean;
import com.prinevia.dept.bean.ProgramBean;
import com.prinevia.dept.view.ContentDetailActivity;
import com.prinevia.dept.view.PlanActivity;
import com.prinevia.dept.view.PlanDetailActivity;
import com.prinevia.dept.view.PlanGroupDetailActivity;
import com.prinevia.dept.view.WebviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Plans made by the back office: list, sign, pay, fee lines, group detail; and the adapters' rules. */
public class PlanTest extends AppTest {

    /** The main screen the login screen opened, its person tab, then the row's screen. */
    static Intent fromPersonTab(int rowId) {
        // getNextStartedActivity removes the intent it returns, so this takes the intent the login
        // left queued; a second call with no new login gets a different intent or null.
        Intent main = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        Activity activity = start(MainAppActivity.class, main);
        // The tab click is settled before findViewById(rowId), because the row belongs to the
        // tab's content.
        activity.findViewById(R.id.ll_four).performClick();
        settle();
        activity.findViewById(rowId).performClick();
        // Returns the intent and starts nothing; planIsSignedPaidAndDetailed keeps this intent and
        // starts the plans screen from it three times.
        return next(activity);
    }

    /**
     * With group 0 collapsed, the first visible row is group 0's header. The wait lets this run
     * straight after start, before the list has laid out any row.
     */
    static View group(Activity plan, int id) {
        ExpandableListView list = plan.findViewById(R.id.list);
        waitFor(() -> list.getChildCount() > 0);
        return list.getChildAt(0).findViewById(id);
    }

    /**
     * Reads a view from the first child row of group 0, which is the list's second visible row
     * once that group is open.
     */
    static View child(Activity plan, int id) {
        ExpandableListView list = plan.findViewById(R.id.list);
        // ll_expand is tapped only when the group is closed, so a repeated call does not tap the
        // group again.
        if (!list.isGroupExpanded(0)) {
            group(plan, R.id.ll_expand).performClick();
        }
        waitFor(() -> list.getChildCount() > 1);
        return list.getChildAt(1).findViewById(id);
    }

    @Test
    public void planIsSignedPaidAndDetailed() {
        String token = loggedIn("13900040014");
        api("api/userAdjust", token, Map.of("otherName", "王五", "weName", "张三", "amount", "20000"));
        // get(0) is the record filed just above only while this user has no other record.
        String deptId = JsonParser.parseString(data(api("api/userAdjustList", token, Map.of()))).getAsJsonObject()
                .getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        // solution 6 and monthlySupply 1500 come back in the group detail step as six rows, with
        // 1500 in the fifth. The single pay order, given as a JSON string, becomes the fee line
        // checked as 100.00.
        server.makePlan(deptId, Map.of("solution", "6", "installable", "12", "monthlySupply", "1500",
                "fulfillmentAmount", "300", "payOrders", "[{\"title\":\"服务费\",\"amount\":\"100\",\"type\":0,"
                        + "\"platform\":\"王五\",\"feeType\":1,\"service\":5,\"totalAmount\":2000}]"));

        Intent planIntent = fromPersonTab(R.id.ll_program);
        PlanActivity plan = start(PlanActivity.class, planIntent);
        // The group title is otherName followed by 民间借贷.
        assertEquals("王五民间借贷", ((TextView) group(plan, R.id.tv_name)).getText().toString());
        // Before signing, the order's pay button keeps its space but is hidden, as for the
        // unsigned order in row 0 of planRowsFollowGroupAndOrderStatus.
        assertEquals(View.INVISIBLE, child(plan, R.id.btn_pay).getVisibility());

        // sign: a missing name is refused by the server, then the real name opens the sign page
        group(plan, R.id.btn_detail).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        // The answer arrives asynchronously, so the toast is polled for rather than read once.
        waitFor(() -> "请输入真实姓名".equals(ShadowToast.getTextOfLatestToast()));
        // A new dialog is opened and filled, and getLatestDialog now returns it.
        group(plan, R.id.btn_detail).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_input_name)).setText("张三");
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_input_id_card)).setText("11010119900307123X");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        // A good answer finishes the plans screen and starts the sign page. Waiting for
        // isFinishing makes sure next() reads the intent only after that start.
        waitFor(plan::isFinishing);
        ContentDetailActivity sign = start(ContentDetailActivity.class, next(plan));
        String page = shadowOf((android.webkit.WebView) sign.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals("http://127.0.0.1:18080/sign?deptId=" + deptId + "&token=" + token, page);
        // Robolectric's WebView runs no page, so the sign endpoint is called directly to finish
        // signing.
        assertTrue(api("sign", null, Map.of("deptId", deptId, "token", token)).contains("签约成功"));

        // pay: WeChat is not installed; Alipay opens the server's pay page
        plan = start(PlanActivity.class, planIntent);
        child(plan, R.id.btn_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_wx).performClick();
        waitFor(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        child(plan, R.id.btn_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_alipay).performClick();
        // This is a final copy for the lambda, since plan is reassigned and could not be captured.
        PlanActivity paying = plan;
        // The pay page starts only after the order answer, so the queue is peeked without taking
        // anything, and next() then takes the intent.
        waitFor(() -> shadowOf(paying).peekNextStartedActivity() != null);
        Intent pay = next(plan);
        assertEquals(WebviewActivity.class.getName(), pay.getComponent().getClassName());
        // Only the prefix is compared, because the order number after NO comes from the server.
        assertTrue(pay.getStringExtra("url").startsWith("http://127.0.0.1:18080/pay?orderNo=NO"));

        // a pay order's row: its fee lines
        ExpandableListView list = plan.findViewById(R.id.list);
        // Flat position 0 is group 0 and 1 is its first child, the pay order, so this opens that
        // order's fee lines.
        list.performItemClick(list.getChildAt(1), 1, 0);
        PlanDetailActivity detail = start(PlanDetailActivity.class, next(plan));
        RecyclerView fees = detail.findViewById(R.id.recycle);
        waitFor(() -> fees.getChildCount() == 1);
        // The single pay order gives one fee line, and its amount of 100 is shown with two
        // decimals.
        assertEquals("100.00", ((TextView) fees.getChildAt(0).findViewById(R.id.tv_money)).getText().toString());
        assertEquals("待支付", ((TextView) fees.getChildAt(0).findViewById(R.id.tv_type)).getText().toString());

        // the group's detail: the record's solution rows
        group(plan, R.id.ll_details).performClick();
        PlanGroupDetailActivity groupDetail = start(PlanGroupDetailActivity.class, next(plan));
        RecyclerView rows = groupDetail.findViewById(R.id.recycle);
        waitFor(() -> rows.getChildCount() == 1);
        LinearLayout content = rows.getChildAt(0).findViewById(R.id.ll_content);
        // Solution 6 gives six rows, and child 4 is monthlySupply. solutionsDecideTheDetailRows
        // checks the same counts for every solution.
        assertEquals(6, content.getChildCount());
        assertEquals("1500", ((TextView) content.getChildAt(4).findViewById(R.id.tv_content)).getText().toString());

        // a record the back office has not planned yet: its platform and amount rows
        api("api/userAdjust", token, Map.of("otherName", "赵六", "weName", "张三", "amount", "5000"));
        plan = start(PlanActivity.class, planIntent);
        ExpandableListView groups = plan.findViewById(R.id.list);
        // Exactly two rows means the fresh screen shows both groups collapsed, with the new record
        // second.
        waitFor(() -> groups.getChildCount() == 2);
        groups.getChildAt(1).findViewById(R.id.ll_details).performClick();
        PlanGroupDetailActivity unplanned = start(PlanGroupDetailActivity.class, next(plan));
        RecyclerView unplannedRows = unplanned.findViewById(R.id.recycle);
        waitFor(() -> unplannedRows.getChildCount() == 1);
        content = unplannedRows.getChildAt(0).findViewById(R.id.ll_content);
        // An unplanned record gets two rows, with child 1 showing the amount 5000, as an unknown
        // solution such as '9' does in solutionsDecideTheDetailRows.
        assertEquals(2, content.getChildCount());
        assertEquals("5000", ((TextView) content.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
    }

    /** The real-name answer that arrives after the plans screen was left opens nothing. */
    @Test
    public void realNameAnswerAfterLeavingIsDropped() {
        String token = loggedIn("13900040032");
        api("api/userAdjust", token, Map.of("otherName", "王五", "weName", "张三", "amount", "20000"));
        server.makePlan(JsonParser.parseString(data(api("api/userAdjustList", token, Map.of()))).getAsJsonObject()
                .getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString(), Map.of("solution", "6"));
        // A controller is used instead of start so the test can pause, stop and destroy the screen
        // itself.
        ActivityController<PlanActivity> screen = Robolectric.buildActivity(PlanActivity.class,
                fromPersonTab(R.id.ll_program)).setup();
        group(screen.get(), R.id.btn_detail).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_input_name)).setText("张三");
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_input_id_card)).setText("11010119900307123X");
        // The click and the destroy happen while the server's monitor is held. The answer is
        // expected only once this block releases it, which is after destroy.
        synchronized (server) {
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
            screen.pause().stop().destroy();
        }
        // settle lets the late answer be handled, and assertNoAnswerFailed then checks it against
        // the destroyed screen.
        settle();
        assertNoAnswerFailed();
    }

    /**
     * Binds with no RecyclerView, so callers that rebind one holder get back the same view,
     * holding only the last position bound.
     */
    private static View bind(com.hjq.base.BaseAdapter<com.hjq.base.BaseAdapter<?>.ViewHolder> adapter,
                             com.hjq.base.BaseAdapter<?>.ViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void feeLinesShowRateMoneyAndStatus() {
        CardDeptListAdapter adapter = new CardDeptListAdapter(ApplicationProvider.getApplicationContext());
        adapter.setData(java.util.Arrays.asList(new Gson().fromJson("["
                + "{type:0,platform:'招商',feeType:0,deposit:10,totalAmount:2000,status:0},"
                + "{type:1,platform:'借呗',feeType:1,service:5,totalAmount:1234,status:1},"
                + "{type:1,platform:'花呗',feeType:2,fulfillment:3,totalAmount:1500,status:2,payInstalmentsTimes:6,paidInstalmentsTimes:2},"
                + "{type:0,platform:'中信',feeType:9,totalAmount:1500,status:7},"
                + "{type:0,platform:'工行',feeType:0,deposit:2.5,totalAmount:1000.8,status:0}]", ProgramBean.ListDTO[].class)));
        // One holder, created with an unattached FrameLayout as parent, is rebound for every row
        // the way a list recycles it; each bind must reset what the previous row set.
        com.hjq.base.BaseAdapter<?>.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(adapter.getContext()), 0);
        // Each title is platform, then 信用卡 for type 0 or 网贷 for type 1, then 债务方案 and the fee name
        // with its rate. Money is totalAmount times the rate: 2000 × 10% = 200.00, 1234 × 5% =
        // 61.70, 1500 × 3% = 45.00 and 1000.8 × 2.5% = 25.02.
        String[][] expected = {
                {"招商信用卡债务方案定金10.0%", "200.00", "待支付"},
                {"借呗网贷债务方案服务费5.0%", "61.70", "已支付"},
                {"花呗网贷债务方案履约费3.0%", "45.00", "分期中\n6/2"},
                {"中信信用卡债务方案定金", "0.00", "分期中\n0/0"},
                {"工行信用卡债务方案定金2.5%", "25.02", "待支付"}};
        for (int i = 0; i < expected.length; i++) {
            View row = bind(adapter, holder, i);
            assertEquals(expected[i][0], text(row, R.id.tv_title));
            assertEquals(expected[i][1], text(row, R.id.tv_money));
            assertEquals(expected[i][2], text(row, R.id.tv_type));
            // Only the paid row (status 1) hides btn and shows btn_detail.
            assertEquals(i == 1 ? View.GONE : View.VISIBLE, row.findViewById(R.id.btn).getVisibility());
            assertEquals(i == 1 ? View.VISIBLE : View.GONE, row.findViewById(R.id.btn_detail).getVisibility());
        }
    }

    @Test
    public void planRowsFollowGroupAndOrderStatus() {
        DeptExpandAdapter adapter = new DeptExpandAdapter(ApplicationProvider.getApplicationContext());
        adapter.setData(java.util.Arrays.asList(new Gson().fromJson("["
                + "{id:'1',status:1,payOrders:[{status:0,signStatus:'0'},{status:0,signStatus:'1'},{status:1,signStatus:'1'}]},"
                + "{id:'2',status:0,payOrders:[{status:0,signStatus:'1'}]},"
                + "{id:'3',status:2,payOrders:[{status:0}]}]", DeptBean.ListDTO[].class)));
        FrameLayout parent = new FrameLayout(ApplicationProvider.getApplicationContext());
        // one recycled view per kind, as the list hands them back
        View group = null;
        View child = null;
        // Five child rows in order: group 1 has an unsigned order (pay hidden, keeping its space),
        // a signed unpaid order (pay shown) and a paid order (detail shown). The status 0 group's
        // signed order shows detail, and the status 2 group's order keeps pay hidden.
        int[][] expected = {{View.INVISIBLE, View.GONE}, {View.VISIBLE, View.GONE}, {View.GONE, View.VISIBLE},
                {View.GONE, View.VISIBLE}, {View.INVISIBLE, View.GONE}};
        int row = 0;
        for (int g = 0; g < 3; g++) {
            // Passing the previous view back as convertView reuses it, so every path through
            // getGroupView and getChildView must set both visibilities.
            group = adapter.getGroupView(g, false, group, parent);
            // Only the status 1 group shows its sign button.
            assertEquals(g == 0 ? View.VISIBLE : View.GONE, group.findViewById(R.id.btn_detail).getVisibility());
            for (int c = 0; c < adapter.getChildrenCount(g); c++, row++) {
                child = adapter.getChildView(g, c, false, child, parent);
                assertEquals("row " + row, expected[row][0], child.findViewById(R.id.btn_pay).getVisibility());
                assertEquals("row " + row, expected[row][1], child.findViewById(R.id.btn_detail).getVisibility());
            }
        }
        // group last held group 2, whose button is hidden. Rebinding group 0 onto it must bring
        // back the 去签约 label.
        assertEquals("去签约", text(adapter.getGroupView(0, false, group, parent), R.id.btn_detail));
    }

    @Test
    public void solutionsDecideTheDetailRows() {
        PlanGroupDetailAdapter adapter = new PlanGroupDetailAdapter(ApplicationProvider.getApplicationContext());
        adapter.setData(java.util.Arrays.asList(new Gson().fromJson("[{solution:'1',month:'3'},{solution:'2'},"
                + "{solution:'3',month:'6'},{solution:'4',reductionAmount:'800'},{solution:'5'},"
                + "{solution:'6',installable:'12',monthlySupply:'900'},{solution:'9'}]", DeptBean.ListDTO[].class)));
        com.hjq.base.BaseAdapter<?>.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(adapter.getContext()), 0);
        String[] kinds = {"缓催", "停催", "延期", "减免", "自由还款", "分期"};
        // Known solutions 1 to 6 give 5, 4, 5, 5, 4 and 6 rows, with their own fields between the
        // kind row and a closing 履约费 row. Unknown solution '9' gets only the first two rows.
        int[] rows = {5, 4, 5, 5, 4, 6, 2};
        for (int i = 0; i < rows.length; i++) {
            LinearLayout content = bind(adapter, holder, i).findViewById(R.id.ll_content);
            assertEquals(rows[i], content.getChildCount());
            // Child 1 is the amount row (5000 in planIsSignedPaidAndDetailed). None of these
            // records has an amount, so each shows 未填写.
            assertEquals("未填写", text(content.getChildAt(1), R.id.tv_content));
            if (i < kinds.length) {
                assertEquals(kinds[i], text(content.getChildAt(2), R.id.tv_content));
                assertEquals("履约费", text(content.getChildAt(rows[i] - 1), R.id.tv_title));
            }
        }
        // For solution 4, child 3 carries reductionAmount.
        assertEquals("800", text(((LinearLayout) bind(adapter, holder, 3).findViewById(R.id.ll_content)).getChildAt(3),
                R.id.tv_content));
    }
}
