package com.live.livesmile;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalnonix.utils.view_util.Md5;
import com.live.livesmile.ui.activity.MainActivity;
import com.live.livesmile.ui.activity.login.LoginActivity;
import com.live.livesmile.ui.activity.login.LoginCompleteActivity;
import com.live.livesmile.ui.activity.login.RegisterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import host.Phone;
import server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RegisterTest extends AppTest {

    /** On the login screen, opens the register (buttonRegister) or reset (imageView4) screen and asks for a code. */
    private void askCode(String opener, String phone, String password) {
        // Phone.launch finishes any open screens first, so the flow always starts from the
        // launcher's screen.
        Phone.launch();
        // The password is typed after rlGet sends the code request. The code itself is left for
        // the caller to type.
        phone("tap tvPhone", "tap " + opener, "type et_phone_input " + phone, "tap rlGet",
                "type et_account_input " + password);
    }

    /** The code the SMS service sent to the phone. */
    private String sms(String phone) {
        // Reads the stored row rather than anything on screen, so the check depends on the
        // server's own code.
        return Db.str(server.db.first("captchas", "phone", phone), "code");
    }

    private static String text(String id) {
        return ((TextView) Phone.view(id, 1)).getText().toString();
    }

    @Test
    public void aNewPhoneRegistersCompletesItsProfileAndIsLoggedIn() {
        askCode("buttonRegister", "13900000009", "abc123");
        phone("type etVerification " + sms("13900000009"), "tap login_button");
        assertEquals(LoginCompleteActivity.class, Phone.top().getClass());
        phone("type editText 小新", "tap actionButton");
        // Submitting without an avatar is blocked with a warning. Tapping rlHeader sets one before
        // the retry.
        assertEquals("请上传头像", text("tvWarn"));
        phone("tap rlHeader", "tap actionButton");
        assertEquals(MainActivity.class, Phone.top().getClass());
        JsonObject user = server.db.first("users", "phone", "13900000009");
        // The stored password is the SHA-1 of the typed one, made with the app's Md5 helper, not
        // the plain text.
        assertEquals(Md5.getSha1("abc123"), Db.str(user, "password"));
        assertEquals("小新", Db.str(user, "nickname"));
        assertEquals(Db.str(user, "uid"), saved("user_uid"));
    }

    @Test
    public void aResetPasswordLogsInWithTheNewOne() {
        askCode("imageView4", "13800000004", "new456");
        phone("type etVerification " + sms("13800000004"), "tap login_button");
        // A reset ends on the login screen rather than logging in. Logging in with the new
        // password proves it was changed.
        assertEquals(LoginActivity.class, Phone.top().getClass());
        phone("type etPhoneNumber 13800000004", "type etPassword new456", "tap btComplete");
        assertEquals(MainActivity.class, Phone.top().getClass());
    }

    @Test
    public void aWrongCodeIsRefused() {
        askCode("buttonRegister", "13900000009", "abc123");
        // A code other than the stored one keeps RegisterActivity open, and no user row is
        // created.
        phone("type etVerification 12345", "tap login_button");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(RegisterActivity.class, Phone.top().getClass());
        assertNull(server.db.first("users", "phone", "13900000009"));
    }

    @Test
    public void theCodeGoesOnlyToAFreePhoneForRegisterAndOnlyToAKnownOneForReset() {
        askCode("buttonRegister", "13800000001", "abc123");
        // For register, an already registered phone is refused in tv_header. For reset, an unknown
        // phone is refused, and no captcha row is written for it.
        assertEquals("该手机号已注册", text("tv_header"));
        phone("back", "tap imageView4", "type et_phone_input 13900000009", "tap rlGet");
        assertEquals("该手机号未注册", text("tv_header"));
        assertNull(server.db.first("captchas", "phone", "13900000009"));
    }

    @Test
    public void theCodeButtonCountsDownBeforeItCanSendAgain() {
        askCode("buttonRegister", "13900000009", "abc123");
        // Right after the request the button is disabled while tvTime counts down.
        assertFalse(Phone.view("rlGet", 1).isEnabled());
        // Sixty seconds of main-looper time let the countdown finish, after which the button works
        // again.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("重新获取", text("tvTime"));
        assertTrue(Phone.view("rlGet", 1).isEnabled());
    }
}
