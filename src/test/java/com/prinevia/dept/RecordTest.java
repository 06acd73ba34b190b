/*
 * Exercises the main screen's records tab against the local server: its card list page and its
 * Folk list page, their refresh, pages whose views are detached and made again, the detail screens
 * each row opens, and DeptRecordAdapter's icon choice. pages and page find the list fragments in
 * the tab's child fragment manager, while rows and row reach bound RecyclerView rows. file posts a
 * form to an api method so a test can add records before or after opening the tab. A card row's
 * detail goes through DebtDetailsActivity before reaching its screen, while a Folk row opens its
 * screen directly.
 */
package com.prinevia.dept;

import static com.prinevia.dept.DebtTest.mainTab;
import static com.prinevia.dept.DebtTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.hjq.base.BaseAdapter;
import com.hjq.widget.layout.SettingBar;
import com.prinevia.dept.adapter.DeptRecordAdapter;
import com.prinevia.dept.bean.DeptBean;
import com.prinevia.dept.event.RefreshEvent;
import com.prinevia.dept.view.BusinessDetailActivity;
import com.prinevia.dept.view.CardAndDeptRecordListFragment;
import com.prinevia.dept.view.DebtDetailsActivity;
import com.prinevia.dept.view.DeptRecordDetailActivity;
import com.prinevia.dept.view.FolkDebtDetailActivity;
import com.prinevia.dept.view.FolkDeptRecordListFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The records tab (job 11), record details (job 12) and DeptRecordAdapter's status icons. */
public class RecordTest extends AppTest {

    /** The fragment manager that holds the records tab's list pages. */
    static FragmentManager pages(MainAppActivity main) {
        // The list pages are children of the records tab, not of the activity, so the tab's child
        // manager is returned.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof RecordFragment) {
                return tab.getChildFragmentManager();
            }
        }
        throw new AssertionError("no records tab");
    }

    /** The view of that list page inside the records tab. */
    static View page(MainAppActivity main, Class<? extends Fragment> type) {
        // getView is null once a fragment's view is destroyed, so this is called only while the
        // pages are attached.
        for (Fragment list : pages(main).getFragments()) {
            if (type.isInstance(list)) {
                return list.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    static RecyclerView rows(View page) {
        return page.findViewById(R.id.recycle);
    }

    static View row(View page, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, which
        // makes this line throw, so callers wait for the rows first.
        return rows(page).findViewHolderForAdapterPosition(position).itemView;
    }

    private static int icon(View row) {
        // Reads the resource id that Robolectric recorded when the background drawable was made,
        // so a test can name the mipmap it expects.
        return shadowOf(row.findViewById(R.id.img_type).getBackground()).getCreatedFromResId();
    }

    /**
     * pairs alternates keys and values, and an odd count throws on the last key. For example,
     * file(token, "setUserDept", "type", "0") posts type=0 to api/setUserDept.
     */
    private static void file(String token, String method, String... pairs) {
        Map<String, String> form = new java.util.HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            form.put(pairs[i], pairs[i + 1]);
        }
        api("api/" + method, token, form);
    }

    private static String lastId(String token, String method) {
        var list = DebtTest.records(token, method);
        // The list's last element is taken as the newest record; an empty list throws.
        return list.get(list.size() - 1).getAsJsonObject().get("id").getAsString();
    }

    @Test
    public void recordsTabShowsBothListsAndRefreshes() {
        MainAppActivity main = mainTab("13900030011", R.id.ll_three);
        String token = SPUtils.getInstance().getString("token");
        View card = page(main, CardAndDeptRecordListFragment.class);
        View folk = page(main, FolkDeptRecordListFragment.class);
        // Both pages of this new number must first show their empty view.
        waitFor(() -> card.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE
                && folk.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);

        file(token, "setUserDept", "type", "0", "platform", "招商银行");
        file(token, "setUserDept", "type", "1", "platform", "花呗");
        // lastId picks the 花呗 record, so only card row 1 gets a plan and shows custom_made_icon,
        // while row 0 does not.
        server.makePlan(lastId(token, "applyList"), Map.of("solution", "分期"));
        file(token, "userAdjust", "weName", "王五", "otherName", "赵六");
        // Tapping the tab again triggers the reload. The counts are polled because the answers
        // come later.
        main.findViewById(R.id.ll_three).performClick();
        waitFor(() -> rows(card).getAdapter().getItemCount() == 2 && rows(folk).getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, card.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.GONE, folk.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(R.mipmap.not_custom_made, icon(row(card, 0)));
        assertEquals(R.mipmap.custom_made_icon, icon(row(card, 1)));
        assertEquals(R.mipmap.not_custom_made, icon(row(folk, 0)));
        // A Folk row's title is otherName followed by 民间借贷.
        assertEquals("赵六民间借贷", ((android.widget.TextView) row(folk, 0).findViewById(R.id.tv_name)).getText().toString());
    }

    /** The list pages' views taken down (as a pager or the back stack does) and made again. */
    @Test
    public void listPagesOutliveTheirViews() {
        MainAppActivity main = mainTab("13900030015", R.id.ll_three);
        String token = SPUtils.getInstance().getString("token");
        file(token, "setUserDept", "type", "0", "platform", "招商银行");
        file(token, "userAdjust", "weName", "王五", "otherName", "赵六");
        FragmentManager pages = pages(main);
        List<Fragment> lists = new ArrayList<>();
        for (Fragment list : pages.getFragments()) {
            if (list instanceof CardAndDeptRecordListFragment || list instanceof FolkDeptRecordListFragment) {
                lists.add(list);
            }
        }
        // answers to a refresh arrive after the views are gone; a refresh comes while they are gone
        synchronized (server) {
            // The first refresh starts while the views exist, and its answers are held by the
            // server's monitor. The second comes after both detaches, when no view exists.
            EventBus.getDefault().post(new RefreshEvent());
            for (Fragment list : lists) {
                pages.beginTransaction().detach(list).commitNow();
            }
            EventBus.getDefault().post(new RefreshEvent());
        }
        // Once the monitor is released, settle delivers every held answer to pages without views.
        settle();
        assertNoAnswerFailed();
        // Attaching makes new views, and each must load its one filed record again rather than
        // stay empty.
        for (Fragment list : lists) {
            pages.beginTransaction().attach(list).commitNow();
        }
        View card = page(main, CardAndDeptRecordListFragment.class);
        View folk = page(main, FolkDeptRecordListFragment.class);
        waitFor(() -> rows(card).getAdapter().getItemCount() == 1 && rows(folk).getAdapter().getItemCount() == 1);
    }

    /** Taps the row's detail button; answers the activity it starts. */
    static Intent detail(MainAppActivity main, View page, int position) {
        // row() needs the row laid out. The started intent is taken from main's queue and is not
        // started here.
        row(page, position).findViewById(R.id.btn_detail).performClick();
        return next(main);
    }

    /** DebtDetailsActivity by id: answers the detail screen it opens with the record in "data". */
    static Activity details(Intent byId, Class<? extends Activity> expected) {
        assertEquals(DebtDetailsActivity.class.getName(), byId.getComponent().getClassName());
        Activity finder = start(DebtDetailsActivity.class, byId);
        waitFor(finder::isFinishing);
        Intent shown = next(finder);
        assertEquals(expected.getName(), shown.getComponent().getClassName());
        return start(expected, shown);
    }

    @Test
    public void recordRowsOpenTheirDetails() {
        // The token is taken before the screen opens, so all three records exist at the tab's
        // first load and no refresh is needed.
        String token = tokenFor("13900030012");
        file(token, "setUserDept", "type", "0", "platform", "招商银行", "realname", "张三");
        // Type 0 opens DeptRecordDetailActivity and type 2 opens BusinessDetailActivity, as the
        // details calls below assert.
        file(token, "setUserDept", "type", "2", "platform", "税务贷", "contactPhone", "13800000000");
        file(token, "userAdjust", "weType", "0", "weBelongType", "1", "weName", "王五", "otherType", "1",
                "otherBelongType", "0", "otherName", "赵六", "amount", "3000", "overdue", "1");
        MainAppActivity main = mainTab("13900030012", R.id.ll_three);
        View card = page(main, CardAndDeptRecordListFragment.class);
        View folk = page(main, FolkDeptRecordListFragment.class);
        waitFor(() -> rows(card).getAdapter().getItemCount() == 2 && rows(folk).getAdapter().getItemCount() == 1);

        Activity cardDetail = details(detail(main, card, 0), DeptRecordDetailActivity.class);
        assertEquals("招商银行", text(cardDetail, R.id.tv_plat_name));
        assertEquals("张三", text(cardDetail, R.id.et_name));
        Activity business = details(detail(main, card, 1), BusinessDetailActivity.class);
        assertEquals("税务贷", text(business, R.id.tv_wetype));
        assertEquals("13800000000", text(business, R.id.et_phone));

        Intent folkDetail = detail(main, folk, 0);
        assertEquals(FolkDebtDetailActivity.class.getName(), folkDetail.getComponent().getClassName());
        Activity shown = start(FolkDebtDetailActivity.class, folkDetail);
        // The codes map as follows: weType 0 to 债权方, weBelongType 1 to 企业, otherType 1 to 债务方,
        // otherBelongType 0 to 个人 and overdue 1 to 是. The names and the amount show as filed.
        String[] expected = {"债权方", "企业", "王五", "债务方", "个人", "赵六", "3000", "是"};
        int[] bars = {R.id.sb_wetype, R.id.sb_webelongtype, R.id.sb_we_name, R.id.sb_other_type,
                R.id.sb_otherbelongtype, R.id.sb_other_name, R.id.sb_amount, R.id.sb_overdue};
        for (int i = 0; i < bars.length; i++) {
            assertEquals(expected[i], ((SettingBar) shown.findViewById(bars[i])).getRightText().toString());
        }
    }

    /** Status 0 is never made; a private record's status 1 is made and 2 signed; institutional ones are made. */
    @Test
    public void recordAdapterStatusIcons() {
        int[][] cases = {{0, 0, R.mipmap.not_custom_made}, {1, 0, R.mipmap.not_custom_made},
                {0, 1, R.mipmap.custom_made_icon}, {1, 1, R.mipmap.custom_made_icon},
                {0, 2, R.mipmap.custom_made_icon}, {1, 2, R.mipmap.has_been_sign}};
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        for (int[] c : cases) {
            // A new adapter per case, because the Folk flag is a constructor argument, taken here
            // from c[0] == 1.
            DeptRecordAdapter adapter = new DeptRecordAdapter(RuntimeEnvironment.getApplication(), c[0] == 1);
            // Only title and status are set, so the icon depends on status and the flag alone.
            adapter.setData(List.of(new Gson().fromJson("{\"title\":\"t\",\"status\":" + c[1] + "}", DeptBean.ListDTO.class)));
            BaseAdapter<?>.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, 0);
            assertEquals("folk " + c[0] + " status " + c[1], c[2], icon(holder.itemView));
        }
    }
}
