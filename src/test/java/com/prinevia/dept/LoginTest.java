/*
 * Robolectric tests drive the login screen through the first-launch agreement dialog, the SMS code
 * button and login by code. Each step is checked against the shared preferences, the intents the
 * screen starts and the codes and tokens the test server holds. Each test sets up the preferences
 * before it starts the screen, because the "first_enter" flag decides whether the dialog appears
 * and a saved token decides whether the screen forwards straight to the main screen. The last test
 * checks PhoneUtil's number rules and how startLoginActivity behaves for a finishing caller.
 */
package com.prinevia.dept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.hjq.http.EasyConfig;
import com.hjq.widget.view.CountdownView;
import com.prinevia.dept.util.PhoneUtil;
import com.prinevia.dept.view.ProtocolActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Jobs 2-4: the agreement dialog, the SMS code and logging in; PhoneUtil's rules. */
public class LoginTest extends AppTest {

    /** Text of the latest toast, also of ToastUtils' own toast view. */
    static String toast() {
        // Expects a toast to have been shown already, because getLatestToast returns null when
        // there is none.
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // When the toast has a custom view, the text is read from that view's message child;
        // otherwise the shadow's recorded text is used.
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** The login screen after the agreement was accepted on an earlier launch. */
    private static LoginAppActivity loginScreen() {
        // The flag is set before the start, so no dialog blocks the fields and a test can type at
        // once.
        SPUtils.getInstance().put("first_enter", true);
        return start(LoginAppActivity.class, null);
    }

    @Test
    public void agreementDialogLinksAgreeAndDecline() {
        // The instance is kept to show that starting the screen alone leaves EasyConfig unchanged;
        // it is replaced only after the agreement is accepted.
        EasyConfig before = EasyConfig.getInstance();
        LoginAppActivity login = start(LoginAppActivity.class, null);
        // No first_enter flag has been stored in this test yet, so this launch must show the
        // dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertSame(before, EasyConfig.getInstance());

        TextView content = dialog.findViewById(R.id.tv_dialog_content);
        Spanned text = (Spanned) content.getText();
        Map<String, Integer> types = new HashMap<>();
        // Each clickable span is clicked in turn and must start ProtocolActivity. The span's
        // visible text is then mapped to the int extra "type" it sent, which reads as 0 when the
        // extra is absent.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            span.onClick(content);
            android.content.Intent intent = next(login);
            assertEquals(ProtocolActivity.class.getName(), intent.getComponent().getClassName());
            types.put(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString(),
                    intent.getIntExtra("type", 0));
        }
        // Exactly two links are expected, each with its own type value; a missing, extra or
        // swapped link makes the two maps differ.
        assertEquals(Map.of("《用户协议》", 7, "《个人信息保护协议》", 8), types);

        // Confirming closes the dialog, keeps the screen open, stores first_enter as true and puts
        // a new non-null EasyConfig instance in place.
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(login.isFinishing());
        assertTrue(SPUtils.getInstance().getBoolean("first_enter", false));
        assertNotNull(EasyConfig.getInstance());
        assertNotSame(before, EasyConfig.getInstance());

        // the agreement is remembered: no dialog on the next launch
        start(LoginAppActivity.class, null);
        // The earlier dialog is still the latest one, so the second launch opened none.
        assertSame(dialog, ShadowDialog.getLatestDialog());

        // Clearing the preferences removes first_enter, so the next launch shows the dialog again
        // for the decline path.
        SPUtils.getInstance().clear();
        LoginAppActivity declined = start(LoginAppActivity.class, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_cancel).performClick();
        // Declining finishes the screen and leaves first_enter unset.
        assertTrue(declined.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("first_enter", false));
    }

    @Test
    public void smsCodeNeedsPhoneAndAgreement() {
        String phone = "13900010003";
        LoginAppActivity login = loginScreen();
        EditText edPhone = login.findViewById(R.id.ed_phone);
        CountdownView send = login.findViewById(R.id.tv_send_code);

        // Seven digits are not a phone number, so the send button stays disabled; the full eleven
        // digits enable it.
        edPhone.setText("1390001");
        assertFalse(send.isEnabled());
        edPhone.setText(phone);
        assertTrue(send.isEnabled());

        // With the box unchecked, the click only toasts the request to accept the agreement first.
        // settle lets any request finish before the server is checked for a code.
        send.performClick();
        assertEquals("请先阅读并同意协议", toast());
        settle();
        assertNull(server.codeFor(phone));

        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        send.performClick();
        // A running countdown shows that the send succeeded; after it the latest toast is the
        // success text and the button stays disabled while counting.
        waitFor(send::isRun);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertFalse(send.isEnabled());
        assertNotNull(server.codeFor(phone));
    }

    @Test
    public void loginWithCode() {
        String phone = "13900010004";
        LoginAppActivity login = loginScreen();
        ((EditText) login.findViewById(R.id.ed_phone)).setText(phone);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.tv_send_code).performClick();
        // The test waits until the server has issued a code, then reads it so it can type both a
        // wrong value and the real one.
        waitFor(() -> server.codeFor(phone) != null);
        String code = server.codeFor(phone);

        View button = login.findViewById(R.id.btn_login);
        // performClick calls the listener even on a disabled view, so the missing-code toast can
        // still be checked.
        assertFalse(button.isEnabled());
        button.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        EditText edCode = login.findViewById(R.id.ed_num);
        TextView error = login.findViewById(R.id.tv_error);
        // The typed value always differs from the issued code: if the code is 000000 it types
        // 111111, otherwise 000000.
        edCode.setText(code.equals("000000") ? "111111" : "000000");
        assertTrue(button.isEnabled());
        button.performClick();
        // A wrong code shows the inline error and saves no token.
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("验证码错误", error.getText().toString());
        assertTrue(SPUtils.getInstance().getString("token").isEmpty());

        edCode.setText(code);
        // Editing the code hides the error before the next try.
        assertEquals(View.GONE, error.getVisibility());
        button.performClick();
        // A correct code finishes the screen, opens MainAppActivity and saves the token and the
        // phone. The server's user-info call then accepts that token and its answer contains the
        // number.
        waitFor(login::isFinishing);
        assertEquals(MainAppActivity.class.getName(), next(login).getComponent().getClassName());
        String token = SPUtils.getInstance().getString("token");
        assertEquals(phone, SPUtils.getInstance().getString("phone"));
        assertTrue(api("api/getUserInfo", token, Map.of()).contains(phone));

        // a saved token skips the login screen
        LoginAppActivity again = start(LoginAppActivity.class, null);
        // With a token saved, the new login screen finishes itself and forwards to
        // MainAppActivity.
        assertTrue(again.isFinishing());
        assertEquals(MainAppActivity.class.getName(), next(again).getComponent().getClassName());
    }

    @Test
    public void phoneUtilRules() {
        // Null, empty, ten digits, and eleven digits starting with 2 are rejected; eleven digits
        // starting with 1 pass.
        assertFalse(PhoneUtil.isPhoneNumber(null));
        assertFalse(PhoneUtil.isPhoneNumber(""));
        assertFalse(PhoneUtil.isPhoneNumber("1390001000"));
        assertFalse(PhoneUtil.isPhoneNumber("23900010000"));
        assertTrue(PhoneUtil.isPhoneNumber("13900010000"));

        // a closing screen keeps the token and opens nothing
        SPUtils.getInstance().put("token", "t");
        // A plain activity is set up and then finished, so startLoginActivity is given a finishing
        // caller.
        Activity closing = Robolectric.buildActivity(Activity.class).setup().get();
        closing.finish();
        PhoneUtil.startLoginActivity(closing);
        // The token is kept and nothing is started, so the call has no effect for a finishing
        // activity.
        assertEquals("t", SPUtils.getInstance().getString("token"));
        assertNull(next(closing));
    }
}
