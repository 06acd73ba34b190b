/*
 * Checks the home and apply tabs of a main screen opened as a returning user. The server's lists
 * must reach the recycler views and the banner, and each tap must start the expected screen. A tap
 * is checked without running the next screen: opens takes the intent the activity asked for and
 * asserts its class. main, page, count, row and opens are static so other test classes use them
 * too. startContentDetail is also called directly with beans parsed from JSON, covering each link
 * kind both logged out and logged in.
 */
package com.prinevia.dept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.prinevia.dept.bean.HomeDataBean;
import com.prinevia.dept.view.BulkAddActivity;
import com.prinevia.dept.view.BusinessDebtAddActivity;
import com.prinevia.dept.view.CaseShowActivity;
import com.prinevia.dept.view.ContentDetailActivity;
import com.prinevia.dept.view.CooperationUnitActivity;
import com.prinevia.dept.view.FolkDebtAddActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** The home and apply tabs of the main screen, their lists from the server and where taps lead. */
public class HomeTest extends AppTest {

    /** The main screen as the login screen opens it for a returning user. */
    static MainAppActivity main(String phone) {
        // Starting the login screen as a returning user starts the main screen, and its intent is
        // the application's next started one.
        loggedIn(phone);
        return start(MainAppActivity.class, shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity());
    }

    /** The shown fragment of that type in the activity. */
    static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        // The array lets the lambda hand the fragment out. Only a fragment with a view counts, and
        // if several match, the last one found is used.
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    static int count(View list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
        // A list with no adapter counts as 0, so a waitFor on a count keeps polling instead of
        // throwing.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    static View row(View list, int position) {
        RecyclerView recycler = (RecyclerView) list;
        // A view holder exists only once the row is laid out, so this waits for it.
        waitFor(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The activity started next, of that type; answers its intent. */
    static Intent opens(Activity activity, Class<?> type) {
        // getNextStartedActivity takes the intent off the queue, so each call sees the next start
        // and null means nothing else was started.
        Intent intent = next(activity);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void homeShowsTheServersSectionsAndStoresTheUser() {
        String token = tokenFor("13900020001");
        // The real name is set on the server first, so the home load must save it, the status and
        // the id card in the settings.
        api("api/setRealName", token, Map.of("realname", "王五", "idCard", "11010119900307001X"));
        MainAppActivity main = main("13900020001");
        View home = page(main, HomeFragment.class).getView();
        View products = home.findViewById(R.id.recycle_product);
        View cases = home.findViewById(R.id.recycle_example);
        View partners = home.findViewById(R.id.recycle_partner);
        ViewPager slides = (ViewPager) ((ViewGroup) home.findViewById(R.id.xbanner)).getChildAt(0);
        // The server's data gives 4 products, 4 cases, 6 partners and 4 slides.
        waitFor(() -> count(products) == 4 && count(cases) == 4 && count(partners) == 6
                && slides.getAdapter().getCount() == 4 && home.findViewById(R.id.iv_customer).isShown()
                && "王五".equals(SPUtils.getInstance().getString("realname")));
        assertTrue(SPUtils.getInstance().getBoolean("realNameStatus"));
        assertEquals("11010119900307001X", SPUtils.getInstance().getString("idcard"));
        waitFor(() -> "2".equals(SPUtils.getInstance().getString("fourContentId")));

        // A limit of 3 keeps pages for all four slides created, so getChildAt reaches each one.
        slides.setOffscreenPageLimit(3);
        // Slide 0 opens BulkAddActivity with type 0. Slide 2 starts nothing and shows the menu
        // dialog. Slide 3 opens the article link.
        slides.getChildAt(0).performClick();
        assertEquals(0, opens(main, BulkAddActivity.class).getIntExtra("type", -1));
        slides.getChildAt(2).performClick();
        assertNull(next(main));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_menu_card));
        slides.getChildAt(3).performClick();
        assertEquals(main.getString(R.string.server_host) + "article?id=2",
                opens(main, ContentDetailActivity.class).getStringExtra("linkUrl"));
        row(products, 1).performClick();
        assertEquals(1, opens(main, BulkAddActivity.class).getIntExtra("type", -1));
        row(cases, 0).performClick();
        assertEquals("3", opens(main, ContentDetailActivity.class).getStringExtra("id"));
        row(partners, 0).performClick();
        assertEquals("8", opens(main, ContentDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void moreLinksListEveryCaseAndPartner() {
        // The "more" screens list more entries than home shows: 5 cases against 4, and 7 partners
        // against 6.
        MainAppActivity main = main("13900020004");
        View home = page(main, HomeFragment.class).getView();
        waitFor(() -> home.findViewById(R.id.ll_partner).isShown());
        home.findViewById(R.id.tv_case_more).performClick();
        CaseShowActivity cases = start(CaseShowActivity.class, opens(main, CaseShowActivity.class));
        View list = cases.findViewById(R.id.recycle);
        waitFor(() -> count(list) == 5);
        row(list, 1).performClick();
        assertEquals("4", opens(cases, ContentDetailActivity.class).getStringExtra("id"));

        home.findViewById(R.id.tv_unit_more).performClick();
        CooperationUnitActivity units = start(CooperationUnitActivity.class, opens(main, CooperationUnitActivity.class));
        View partners = units.findViewById(R.id.recycle);
        waitFor(() -> count(partners) == 7);
        row(partners, 1).performClick();
        assertEquals("9", opens(units, ContentDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void applyTilesOpenTheFourAddScreens() {
        MainAppActivity main = main("13900020002");
        main.findViewById(R.id.ll_two).performClick();
        View apply = page(main, ApplyFragment.class).getView();
        apply.findViewById(R.id.rl_one).performClick();
        assertEquals(0, opens(main, BulkAddActivity.class).getIntExtra("type", -1));
        apply.findViewById(R.id.rl_two).performClick();
        assertEquals(1, opens(main, BulkAddActivity.class).getIntExtra("type", -1));
        apply.findViewById(R.id.rl_three).performClick();
        opens(main, BusinessDebtAddActivity.class);
        apply.findViewById(R.id.rl_four).performClick();
        opens(main, FolkDebtAddActivity.class);
    }

    private static HomeDataBean bean(String json) {
        return new Gson().fromJson(json, HomeDataBean.class);
    }

    @Test
    public void startContentDetailRoutesEachKindOfLink() {
        MainAppActivity main = main("13900020003");
        HomeFragment home = page(main, HomeFragment.class);
        String token = SPUtils.getInstance().getString("token");
        // An empty token counts as logged out: each debt link, the menu link and a product row
        // open the login screen instead.
        SPUtils.getInstance().put("token", "");
        String menu = "/pagesSub/other-about/index=1";
        for (String link : new String[]{"/userDebt/type=1", "/userDebt/type=2", "/userDebt/type=3", "/userDebt/type=4", menu}) {
            home.startContentDetail(bean("{\"linkUrl\":\"" + link + "\"}"));
            opens(main, LoginAppActivity.class);
        }
        View products = home.getView().findViewById(R.id.recycle_product);
        row(products, 0).performClick();
        opens(main, LoginAppActivity.class);

        SPUtils.getInstance().put("token", token);
        // Links type=1 to type=4 map to these screens in order, and the first two carry type 0 and
        // 1.
        Class<?>[] screens = {BulkAddActivity.class, BulkAddActivity.class, BusinessDebtAddActivity.class, FolkDebtAddActivity.class};
        for (int i = 0; i < 4; i++) {
            home.startContentDetail(bean("{\"linkUrl\":\"/userDebt/type=" + (i + 1) + "\"}"));
            Intent intent = opens(main, screens[i]);
            if (i < 2) {
                assertEquals(i, intent.getIntExtra("type", -1));
            }
        }
        // The menu link starts nothing and shows a dialog. Each choice starts the matching screen
        // and closes the dialog.
        int[] choices = {R.id.tv_menu_card, R.id.tv_menu_dept, R.id.tv_menu_business, R.id.tv_menu_folk};
        for (int i = 0; i < 4; i++) {
            home.startContentDetail(bean("{\"linkUrl\":\"" + menu + "\"}"));
            assertNull(next(main));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(choices[i]).performClick();
            Intent intent = opens(main, screens[i]);
            if (i < 2) {
                assertEquals(i, intent.getIntExtra("type", -1));
            }
            assertFalse(dialog.isShowing());
        }

        // A non-empty linkUrl wins over articleId, and an empty one falls back to articleId as the
        // "id" extra. A bean with neither starts nothing.
        home.startContentDetail(bean("{\"linkUrl\":\"https://example.org/a\",\"articleId\":7}"));
        assertEquals("https://example.org/a", opens(main, ContentDetailActivity.class).getStringExtra("linkUrl"));
        home.startContentDetail(bean("{\"linkUrl\":\"\",\"articleId\":7}"));
        assertEquals("7", opens(main, ContentDetailActivity.class).getStringExtra("id"));
        home.startContentDetail(bean("{\"title\":\"无\"}"));
        assertNull(next(main));
    }
}
