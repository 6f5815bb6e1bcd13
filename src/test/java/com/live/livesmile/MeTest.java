/*
 * Signs in as user 10001 and works the Me tab: the header's name and gold, the do-not-disturb
 * switch kept across a relaunch, and the follow and like made elsewhere showing in their lists. It
 * also checks that exit ends the session on the server and on the device.
 */
package com.live.livesmile;

import android.widget.ImageView;
import android.widget.TextView;

import com.live.livesmile.ui.activity.UserHomeActivity;
import com.live.livesmile.ui.activity.login.LoginSelectionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import host.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab: the user's page and modules, do-not-disturb, my follows, my likes, and the settings' exit. */
public class MeTest extends AppTest {

    private static String text(String id) {
        return ((TextView) Phone.view(id, 1)).getText().toString();
    }

    private static int disturbIcon() {
        // Robolectric's shadow tells which resource the drawable was created from.
        return shadowOf(((ImageView) Phone.view("ivNotDisturb", 1)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theMePageShowsTheUserAndKeepsDoNotDisturb() {
        logIn("13800000001", "abc123");
        phone("tap tabMe");
        assertEquals("小明", text("tvName"));
        assertEquals("100", text("tvGold"));
        Phone.view("美颜设置", 1);
        assertEquals(R.mipmap.do_not_disturb1, disturbIcon());
        phone("tap ivNotDisturb");
        assertEquals("已开启免打扰", ShadowToast.getTextOfLatestToast());
        // Turning the switch on stores disturb 0 on the server.
        assertEquals("0", server.db.user("10001").get("disturb").getAsString());
        phone("launch", "tap tabMe");
        // After a relaunch the icon shows the open state, so the setting outlives the restart.
        assertEquals(R.mipmap.do_not_disturb_open, disturbIcon());
    }

    @Test
    public void myFollowsAndMyLikesListWhatTheUserFollowedAndLiked() {
        logIn("13800000001", "abc123");
        phone("tap tvName", "tap ivFollow", "back");
        // A follow from the user's page and a like on a moment are made before the Me tab is
        // opened.
        phone("tap tabDynamic", "tap rootLayout", "tap ivLike", "back");
        phone("tap tabMe");
        assertEquals("1", text("tvAttention"));
        phone("tap llAttention");
        assertEquals("小美", text("tvName"));
        phone("tap tvName");
        assertEquals(UserHomeActivity.class, Phone.top().getClass());
        phone("back", "back", "tap 我的喜欢");
        assertEquals("今天的晚霞", text("Introduction"));
    }

    @Test
    public void exitEndsTheSessionAndReturnsToTheLoginSelection() {
        logIn("13800000001", "abc123");
        phone("tap tabMe", "tap 设置", "tap rlExit");
        assertEquals(LoginSelectionActivity.class, Phone.top().getClass());
        assertFalse(server.db.user("10001").has("session_key"));
        phone("launch");
        // A new launch does not sign back in after exit.
        assertEquals(LoginSelectionActivity.class, Phone.top().getClass());
    }
}
