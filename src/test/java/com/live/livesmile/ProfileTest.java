package com.live.livesmile;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.live.livesmile.ui.activity.MainActivity;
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
        // This row is fetched before the edits and read after them. The assertions pass only if
        // the server updates this same object in place.
        JsonObject user = server.db.user("10001");
        // The nickname row is opened by its shown text, the signature as rlResult #8 and the
        // labels as #9. Reaching #9 needs the list scrolled to its end first, and each sub-form
        // saves with tvSave.
        phone("tap tabMe", "tap imageView3", "tap 小明", "type etContent 小明同学", "tap tvSave", "tap rlResult 8", "type etContent 爱唱歌",
                "tap tvSave", "scroll recycleEdit", "tap rlResult 9", "tap 活泼", "tap tvSave");
        assertEquals("活泼", Phone.texts(Phone.view("tvLabel1", 1)));
        // Swiping down brings the header back into view. A decoration count of exactly 1 shows
        // that rebinding the form did not add a second decoration.
        phone("swipe recycleEdit down");
        assertEquals(1, ((RecyclerView) Phone.view("recyclerHeader", 1)).getItemDecorationCount()); // the form rebound
        // This tvSave submits the whole form and returns to the Me page.
        phone("tap tvSave");
        assertEquals("小明同学", ((TextView) Phone.view("tvName", 1)).getText().toString()); // the Me page again
        assertEquals("小明同学", Db.str(user, "nickname"));
        assertEquals("爱唱歌", Db.str(user, "signature"));
        assertEquals("活泼", user.getAsJsonObject("tag_info").getAsJsonArray("myself").get(0)
                .getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void anApplicationPutsTheUserUnderReviewOnce() {
        logIn("13800000004", "abc123");
        phone("tap tabMe", "tap 成为主播", "tap button", "tap ivAdd", "tap tvSave");
        JsonObject user = server.db.user("10004");
        assertEquals("1", Db.str(user, "auth_review"));
        assertEquals(1, user.getAsJsonArray("photos").size());
        assertEquals("资料已提交，请等待审核结果", ShadowToast.getTextOfLatestToast());
        // Clears the toast record so the next check must see a new toast, not the one left from
        // the submit.
        ShadowToast.reset();
        phone("tap 成为主播"); // the Me module now says so
        assertEquals(MainActivity.class, Phone.top().getClass());
        assertEquals("资料已提交，请等待审核结果", ShadowToast.getTextOfLatestToast());
        // settle is needed after a direct start because Phone's stack only takes in new activities
        // while settle runs.
        BecomePodcastActivity.start(Phone.top()); // the form, opened again, is refused by the server
        Phone.settle();
        phone("tap button", "tap tvSave");
        assertEquals(LoginCompleteActivity.class, Phone.top().getClass());
        assertEquals("资料已提交，请等待审核结果", ShadowToast.getTextOfLatestToast());
        // However often the form is sent, only one application row exists.
        assertEquals(1, server.db.table("anchor_applies").size());
    }
}
