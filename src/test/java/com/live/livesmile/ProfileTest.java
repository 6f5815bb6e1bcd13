package com.live.livesmile;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.live.livesmile.bean.java_class.me.MyPageBean;
import com.live.livesmile.ui.activity.login.LoginCompleteActivity;
import com.live.livesmile.ui.activity.podcast.BecomePodcastActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import host.Phone;
import server.Db;

import static org.junit.Assert.assertEquals;

public class ProfileTest extends AppTest {

    @Test
    public void theMeHeadersFormSendsTheNicknameSignatureAndLabels() {
        logIn("13800000001", "abc123");
        JsonObject user = server.db.user("10001");
        // the bean the Me page hands on, here from the user's row as User/getInfo gives it
        MyPageBean bean = new Gson().fromJson("{user_info: {nickname: '小明'}}", MyPageBean.class);
        LoginCompleteActivity.startForResult(((FragmentActivity) Phone.top()).getSupportFragmentManager()
                .getFragments().get(0), 1, 1, bean);
        Phone.settle();
        phone("tap 小明", "type etContent 小明同学", "tap tvSave", "tap rlResult 8", "type etContent 爱唱歌",
                "tap tvSave", "tap rlResult 9", "tap 活泼", "tap tvSave");
        assertEquals("活泼", Phone.texts(Phone.view("tvLabel1", 1)));
        phone("tap tvSave");
        assertEquals("小明同学", Db.str(user, "nickname"));
        assertEquals("爱唱歌", Db.str(user, "signature"));
        assertEquals("活泼", user.getAsJsonObject("tag_info").getAsJsonArray("myself").get(0)
                .getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void anApplicationPutsTheUserUnderReviewOnce() {
        logIn("13800000004", "abc123");
        BecomePodcastActivity.start(Phone.top());
        Phone.settle();
        phone("tap button", "tap ivAdd", "tap tvSave");
        JsonObject user = server.db.user("10004");
        assertEquals("1", Db.str(user, "auth_review"));
        assertEquals(1, user.getAsJsonArray("photos").size());
        assertEquals("资料已提交，请等待审核结果", ShadowToast.getTextOfLatestToast());
        BecomePodcastActivity.start(Phone.top());
        Phone.settle();
        phone("tap button", "tap tvSave");
        assertEquals(LoginCompleteActivity.class, Phone.top().getClass());
        assertEquals("资料已提交，请等待审核结果", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.db.table("anchor_applies").size());
    }
}
