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
        AppHelper.getSpHelper().put("user_uid", "10001");
        AppHelper.getSpHelper().put("wy_token_password", "im10001");
        Phone.launch();
        assertEquals(MainActivity.class, Phone.top().getClass());
    }
}
