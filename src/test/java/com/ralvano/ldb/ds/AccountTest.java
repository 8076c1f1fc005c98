/*
 * Drives login and account cancellation as a user would, checking each outcome by the latest toast
 * and reading the SMS code from the log entry tagged SMS plus the phone. Login runs in its own
 * screen, started from the main page's intent; cancellation runs in dialogs on the main page, so
 * its fields are looked up in the latest dialog.
 */
package com.ralvano.ldb.ds;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.ralvano.ldb.ds.activity.CodeLoginActivity;
import com.ralvano.ldb.ds.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class AccountTest extends MainPage {

    private static final String PHONE = "13800138000";

    /**
     * Pausing and resuming before reading lets preference changes made in the test reach the
     * label.
     */
    private static String label(ActivityController<MainActivity> main) {
        main.pause().resume();
        return ((TextView) main.get().findViewById(R.id.ma_dl_type_tv)).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static String smsCode() {
        return ShadowLog.getLogsForTag("SMS " + PHONE).get(0).msg;
    }

    private static EditText field(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** Logs in, opens the cancellation's phone check and answers its phone field. */
    private EditText openPhoneCheck(ActivityController<MainActivity> main) {
        // Marks the user logged in with PHONE, so the cancel item opens its confirm dialog instead
        // of toasting 用户未登录.
        SpUtils.getInstance().putBoolean("user_name", true);
        SpUtils.getInstance().putString("phone_number", PHONE);
        main.get().findViewById(R.id.setting_zhuxiao).performClick();
        clickInDialog(R.id.queding);
        return field(R.id.sjh);
    }

    @Test
    public void logInByPhoneAndCodeAndShowTheLabel() {
        ActivityController<MainActivity> main = start();
        assertEquals("登录/注册", label(main));
        main.get().findViewById(R.id.ma_dl_type).performClick();
        // Built from the intent the main page started, as the system would.
        Activity login = Robolectric.buildActivity(CodeLoginActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.sjh)).setText(PHONE);
        login.findViewById(R.id.yanzhengma).performClick();
        assertEquals("验证码发送成功", toast());
        EditText code = login.findViewById(R.id.yzm);
        // A wrong code is refused with 验证码错误 and the screen stays open.
        code.setText("wrong");
        login.findViewById(R.id.queding).performClick();
        assertEquals("验证码错误", toast());

        code.setText(smsCode());
        login.findViewById(R.id.queding).performClick();
        assertTrue(login.isFinishing());
        // 13800138000 shows as its first six digits and two dots, 1380013 shows whole, and an
        // empty number while still logged in shows 已登录.
        assertEquals("138001..", label(main));
        SpUtils.getInstance().putString("phone_number", "1380013");
        assertEquals("1380013", label(main));
        SpUtils.getInstance().putString("phone_number", "");
        assertEquals("已登录", label(main));
    }

    @Test
    public void cancelAccount() {
        ActivityController<MainActivity> main = start();
        openPhoneCheck(main).setText(PHONE);
        // Asking for a code disables the button; it is still counting down after 10 seconds, and
        // back to 获取验证码 and enabled after 60.
        TextView getCode = clickInDialog(R.id.yanzhengma).findViewById(R.id.yanzhengma);
        assertEquals("验证码发送成功", toast());
        assertFalse(getCode.isEnabled());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(getCode.getText().toString().endsWith("s"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(50));
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());

        field(R.id.yzm).setText(smsCode());
        // Confirm is clicked twice, the second time in whatever dialog is then latest; the logout
        // result shows only after the second click.
        clickInDialog(R.id.queding);
        clickInDialog(R.id.queding);
        assertEquals("注销成功", toast());
        // Read without pause and resume, so the page must update the label itself when logout
        // succeeds.
        assertEquals("登录/注册", ((TextView) main.get().findViewById(R.id.ma_dl_type_tv)).getText().toString());
        assertFalse(SpUtils.getInstance().getBoolean("user_name"));
    }

    @Test
    public void cancelAccountRefusesWhatIsWrong() {
        ActivityController<MainActivity> main = start();
        main.get().findViewById(R.id.setting_zhuxiao).performClick();
        assertEquals("用户未登录", toast());

        EditText phone = openPhoneCheck(main);
        // Each row is a phone and the toast the code button must give: empty, too short, and a
        // valid number other than the logged-in one.
        String[][] refusals = {{"", "请输入手机号"}, {"12345", "请输入正确的手机号"}, {"13900000000", "输入手机号码有误"}};
        for (String[] refusal : refusals) {
            phone.setText(refusal[0]);
            clickInDialog(R.id.yanzhengma);
            assertEquals(refusal[1], toast());
        }
        // Confirm checks, in this order, that a phone is given, that a code was requested and that
        // a code is typed.
        phone.setText("");
        clickInDialog(R.id.queding);
        assertEquals("请输入手机号", toast());
        phone.setText(PHONE);
        clickInDialog(R.id.queding);
        assertEquals("先获取验证码", toast());
        clickInDialog(R.id.yanzhengma);
        clickInDialog(R.id.queding);
        assertEquals("请输入验证码", toast());

        // The preference code does not hold the sent SMS code, so the server refuses it and
        // user_name stays true.
        field(R.id.yzm).setText(SpUtils.getInstance().getString("code"));
        clickInDialog(R.id.queding);
        clickInDialog(R.id.queding);
        assertEquals("验证码错误", toast());
        assertTrue(SpUtils.getInstance().getBoolean("user_name"));
    }
}
