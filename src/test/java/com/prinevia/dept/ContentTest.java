/*
 * Drives the person tab of a logged-in main screen and the screens it opens, then checks what each
 * screen's web view was given. The tests tap a row, read the intent the activity asked to start,
 * and start that screen themselves. The URL or HTML that Robolectric's WebView shadow recorded is
 * then compared with the expected page. Pages served by the test server are posted to again
 * through api to check their text, using the part of the URL after the host.
 */
package com.prinevia.dept;

import static com.prinevia.dept.HomeTest.count;
import static com.prinevia.dept.HomeTest.opens;
import static com.prinevia.dept.HomeTest.page;
import static com.prinevia.dept.HomeTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.prinevia.dept.view.AboutMeActivity;
import com.prinevia.dept.view.CardAndDeptRecordListFragment;
import com.prinevia.dept.view.ContentDetailActivity;
import com.prinevia.dept.view.DeptRecordActivity;
import com.prinevia.dept.view.FolkDeptRecordListFragment;
import com.prinevia.dept.view.ProtocolActivity;
import com.prinevia.dept.view.WebviewActivity;

import org.junit.Test;

import java.util.Map;

/** The person tab's about-us and records rows, and the web pages the app opens. */
public class ContentTest extends AppTest {

    /**
     * The activity helpers below need a context, and this one belongs to the application.
     */
    private final Context app = ApplicationProvider.getApplicationContext();
    /**
     * Expected URLs are built as this host plus a path, and url.substring(host.length()) turns a
     * loaded URL back into the path that api posts to.
     */
    private final String host = app.getString(R.string.server_host);

    /** The main screen of a logged-in user, on the person tab. */
    private static MainAppActivity person(String phone) {
        // HomeTest.main logs in and starts the main screen. The ll_four tap selects the person
        // tab, and page waits until PersonFragment has a view, so later lookups of its rows find
        // them.
        MainAppActivity main = HomeTest.main(phone);
        main.findViewById(R.id.ll_four).performClick();
        page(main, PersonFragment.class);
        return main;
    }

    /** The URL the screen's web view loaded. */
    private static String loaded(Activity screen) {
        // This is null when the screen loaded no URL, which the test relies on for an intent that
        // carries no extra.
        return shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /**
     * A null key leaves the intent without extras, which checks how the screen behaves with
     * nothing to load.
     */
    private String loaded(Class<? extends Activity> type, String key, String value) {
        Intent intent = new Intent(app, type);
        if (key != null) {
            intent.putExtra(key, value);
        }
        return loaded(start(type, intent));
    }

    @Test
    public void aboutUsShowsTheServersTextAndOpensTheAgreements() {
        MainAppActivity main = person("13900020011");
        page(main, PersonFragment.class).getView().findViewById(R.id.ll_about_us).performClick();
        AboutMeActivity about = start(AboutMeActivity.class, opens(main, AboutMeActivity.class));
        WebView web = about.findViewById(R.id.webView);
        // The about text reaches the web view through loadData only after the server answers on
        // the IO thread, so the test polls for it before reading.
        waitFor(() -> shadowOf(web).getLastLoadData() != null);
        assertTrue(shadowOf(web).getLastLoadData().data.contains("我们为负债用户提供债务咨询与协商服务"));

        about.findViewById(R.id.ll_user).performClick();
        // ll_user starts ProtocolActivity with type 7. ll_info starts one whose web view loads the
        // agreement page with type 8.
        assertEquals(7, opens(about, ProtocolActivity.class).getIntExtra("type", 0));
        about.findViewById(R.id.ll_info).performClick();
        String url = loaded(start(ProtocolActivity.class, opens(about, ProtocolActivity.class)));
        assertEquals(host + "agreement?type=8", url);
        assertTrue(api(url.substring(host.length()), null, Map.of()).contains("隐私政策"));
    }

    @Test
    public void contentPagesLoadTheirUrls() {
        // The token is saved first because the deptId page carries it in its URL: deptId 5 gives
        // host plus "sign?deptId=5&token=t1".
        SPUtils.getInstance().put("token", "t1");
        // A linkUrl is loaded as given, an id becomes the article page, and no extra at all loads
        // nothing (null). WebviewActivity loads its url extra unchanged.
        assertEquals("https://example.org/a", loaded(ContentDetailActivity.class, "linkUrl", "https://example.org/a"));
        String article = loaded(ContentDetailActivity.class, "id", "3");
        assertEquals(host + "article?id=3", article);
        assertTrue(api(article.substring(host.length()), null, Map.of()).contains("信用卡逾期协商分期"));
        assertEquals(host + "sign?deptId=5&token=t1", loaded(ContentDetailActivity.class, "deptId", "5"));
        assertNull(loaded(ContentDetailActivity.class, null, null));
        assertEquals(host + "pay?orderNo=N1", loaded(WebviewActivity.class, "url", host + "pay?orderNo=N1"));
    }

    @Test
    public void myRecordsShowsTheUsersTwoListsInTabs() {
        // One credit-card record and one private-loan record are filed on the server before the
        // app starts, so each list should show exactly one row.
        String token = tokenFor("13900020013");
        api("api/setUserDept", token, Map.of("type", "0", "platform", "招商银行"));
        api("api/userAdjust", token, Map.of("otherName", "张三", "weName", "李四"));
        MainAppActivity main = person("13900020013");
        page(main, PersonFragment.class).getView().findViewById(R.id.ll_record).performClick();
        DeptRecordActivity records = start(DeptRecordActivity.class, opens(main, DeptRecordActivity.class));
        View card = page(records, CardAndDeptRecordListFragment.class).getView().findViewById(R.id.recycle);
        View folk = page(records, FolkDeptRecordListFragment.class).getView().findViewById(R.id.recycle);
        waitFor(() -> count(card) == 1 && count(folk) == 1);
        // A card row shows the platform followed by a fixed suffix, and a private-loan row shows
        // otherName followed by one.
        assertEquals("招商银行信用卡", ((TextView) row(card, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("张三民间借贷", ((TextView) row(folk, 0).findViewById(R.id.tv_name)).getText().toString());

        // Tapping the second tab moves the pager to page 1.
        row(records.findViewById(R.id.rv_tab), 1).performClick();
        assertEquals(1, ((ViewPager) records.findViewById(R.id.vp_pager)).getCurrentItem());
    }
}
