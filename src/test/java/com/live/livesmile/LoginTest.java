/*
 * Logs in through the login form and checks the outcome. A good login reaches the main screen and
 * saves the uid, IM token, registration type and session key. A wrong password keeps the form and
 * shows the server's toast, and bad input is refused on the form itself.
 */
package com.live.livesmile;

import android.widget.TextView;

import com.live.livesmile.helper.AppHelper;
import com.live.livesmile.ui.activity.MainActivity;
import com.live.livesmile.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import host.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class LoginTest extends AppTest {

    @Test
    public void phoneAndPasswordLogInToTheMainScreenAndAreSaved() {
        logIn("13800000001", "abc123");
        assertEquals(MainActivity.class, Phone.top().getClass());
        assertEquals("10001", saved("user_uid"));
        assertEquals("im10001", saved("wy_token_password"));
        assertEquals("1", saved("reg_type"));
        // The session key is whatever the server issued, so only its presence is checked.
        assertNotEquals("", saved("session_key"));
        assertEquals("10001", AppHelper.getLoginInfo().getAccount());
        assertEquals("小明", AppHelper.getUserInfo().getNickname());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        logIn("13800000001", "abc999");
        assertEquals(LoginActivity.class, Phone.top().getClass());
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFormIsCheckedBeforeAnyRequest() {
        logIn("", "abc123");
        assertEquals("请输入手机号", ((TextView) Phone.view("tvPhoneWrong", 1)).getText().toString());
        // With seven digits, the phone number is checked for its format, not only for being
        // filled.
        phone("type etPhoneNumber 1380000", "tap btComplete");
        assertEquals("请输入正确的手机号", ((TextView) Phone.view("tvPhoneWrong", 1)).getText().toString());
        // A three-letter password fails the password format check.
        phone("type etPhoneNumber 13800000001", "type etPassword abc", "tap btComplete");
        assertEquals("密码格式错误", ((TextView) Phone.view("tvPasswordWrong", 1)).getText().toString());
        assertEquals(LoginActivity.class, Phone.top().getClass());
    }
}
