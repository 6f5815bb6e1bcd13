package com.live.livesmile;

import com.live.livesmile.helper.AppHelper;
import com.live.livesmile.ui.activity.MainActivity;
import com.live.livesmile.ui.activity.login.LoginSelectionActivity;

import org.junit.Test;

import host.Phone;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTest {

    @Test
    public void withoutSavedLoginTheLauncherShowsTheLoginSelection() {
        Phone.launch();
        assertEquals(LoginSelectionActivity.class, Phone.top().getClass());
    }

    @Test
    public void withSavedLoginTheLauncherShowsTheMainScreen() {
        // The server row and the preferences carry the same session key, so the saved session is
        // valid.
        server.db.user("10001").addProperty("session_key", "key1");
        AppHelper.getSpHelper().put("user_uid", "10001");
        AppHelper.getSpHelper().put("session_key", "key1");
        AppHelper.getSpHelper().put("wy_token_password", "im10001");
        AppHelper.initHttpParams();
        Phone.launch();
        assertEquals(MainActivity.class, Phone.top().getClass());
    }

    @Test
    public void anExpiredSessionLogsOutToTheLoginSelection() {
        AppHelper.getSpHelper().put("user_uid", "10001");
        // No server row holds this key, so the session counts as expired. The launcher then clears
        // the saved uid to empty and shows the login selection.
        AppHelper.getSpHelper().put("session_key", "expired");
        AppHelper.getSpHelper().put("wy_token_password", "im10001");
        AppHelper.initHttpParams();
        Phone.launch();
        assertEquals(LoginSelectionActivity.class, Phone.top().getClass());
        assertEquals("", AppHelper.getSpHelper().get("user_uid", ""));
    }
}
