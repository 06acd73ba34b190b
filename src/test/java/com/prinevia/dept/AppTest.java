package com.prinevia.dept;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonParser;
import com.prinevia.dept.server.StubServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Runs the app under Robolectric against the backend stand-in, started once in-process on the
 * port of the server_host setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;
    private static final OkHttpClient client = new OkHttpClient();

    @Before
    public void startServer() {
        if (server == null) {
            server = StubServer.start(18080);
        }
        // SPUtils keeps one preferences object for the whole run: each test starts without saved values.
        SPUtils.getInstance().clear();
    }

    /** Idles the main looper until the condition holds; the app's calls run on the IO thread. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Gives the IO thread time for calls whose answer changes nothing visible, then idles. */
    protected static void settle() {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** POSTs a form straight to the backend (what another device or the back office does). */
    protected static String api(String method, String token, Map<String, String> fields) {
        FormBody.Builder form = new FormBody.Builder();
        fields.forEach(form::add);
        Request.Builder request = new Request.Builder().url("http://127.0.0.1:18080/" + method).post(form.build());
        if (token != null) {
            request.header("token", token);
        }
        try (okhttp3.Response response = client.newCall(request.build()).execute()) {
            return response.body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The data of a {"code":200,"data":…} answer. */
    protected static String data(String answer) {
        return JsonParser.parseString(answer).getAsJsonObject().get("data").getAsString();
    }

    /** A user of the backend, logged in by SMS code; answers the token. */
    protected static String tokenFor(String phone) {
        api("api/sendCode", null, Map.of("phone", phone, "type", "0"));
        String login = data(api("api/login", null, Map.of("phone", phone, "code", server.codeFor(phone),
                "platform", BuildConfig.APP_PLATFORM, "oaid", "")));
        return JsonParser.parseString(login).getAsJsonObject().get("token").getAsString();
    }

    /**
     * Starts the app as a returning, logged-in user: the agreement was accepted, the token saved,
     * so the login screen sets up HTTP and opens the main screen.
     */
    protected static String loggedIn(String phone) {
        String token = tokenFor(phone);
        SPUtils.getInstance().put("first_enter", true);
        SPUtils.getInstance().put("token", token);
        SPUtils.getInstance().put("phone", phone);
        Robolectric.buildActivity(LoginAppActivity.class).setup();
        return token;
    }

    /**
     * The app logs what its answer handlers throw under "baseResponse": none may fail on a screen that is gone.
     * The stand-in answers one call at a time, so a test that holds it holds back every answer until then.
     */
    protected static void assertNoAnswerFailed() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("baseResponse")) {
            assertFalse(item.msg, item.msg.contains("NullPointerException"));
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** The activity that the given one started last. */
    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
