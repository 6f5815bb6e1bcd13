/*
 * Opens user home pages, either from the anchor list or directly by uid. It checks the profile
 * fields, following and unfollowing, the user's moments page, and the message shown for a uid the
 * server does not know.
 */
package com.live.livesmile;

import android.widget.TextView;

import com.live.livesmile.ui.activity.UserHomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import host.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

public class UserHomeTest extends AppTest {

    private static String text(String id) {
        return ((TextView) Phone.view(id, 1)).getText().toString();
    }

    @Test
    public void anAnchorsHomeShowsItsNameAndDataFromTheServer() {
        logIn("13800000001", "abc123");
        // tvName #1 is the first anchor on the recommended list, user 10002.
        phone("tap tvName");
        assertEquals(UserHomeActivity.class, Phone.top().getClass());
        assertEquals("小美", text("tvName"));
        assertEquals("ID:10002", text("tvCode"));
        assertEquals("喜欢唱歌", text("tvSignature"));
        assertEquals("身高 165", text("tvHeight"));
        assertEquals("温柔", text("tvLabel"));
        // tvLabel #3 is the third label view on the home page, counted from the topmost window.
        assertEquals("声音好听", ((TextView) Phone.view("tvLabel", 3)).getText().toString());
    }

    @Test
    public void aFollowFromTheHomeShowsOnTheFollowPage() {
        logIn("13800000001", "abc123");
        // Follows the second listed anchor; its fans count becomes 1 and the button's content
        // description changes.
        phone("tap tvName 2", "tap ivFollow");
        assertEquals("粉丝 1", text("tvFans"));
        assertEquals("已关注", Phone.view("ivFollow", 1).getContentDescription());
        phone("back", "tap 关注");
        assertEquals("阿芳", text("tvName"));
        // Unfollows from the same home page, then pulls the follow list to refresh. The follows
        // table is then empty, and ivEmpty must be shown, since Phone.view throws when it is
        // absent.
        phone("tap tvName", "tap ivFollow", "back", "pull plmrRecycleView");
        assertEquals(0, server.db.table("follows").size());
        Phone.view("ivEmpty", 1);
    }

    @Test
    public void theMomentsPageListsOnlyThatUsersMoments() {
        logIn("13800000001", "abc123");
        UserHomeActivity.start(Phone.top(), "10002");
        // settle lets Phone take the directly started activity onto its stack.
        Phone.settle();
        phone("tap 动态");
        assertEquals("唱首歌", text("Introduction"));
        assertEquals("今天的晚霞", ((TextView) Phone.view("Introduction", 2)).getText().toString());
        // Phone.view throws IllegalArgumentException when fewer views exist than asked for, so
        // this proves exactly two moments are listed.
        assertThrows(IllegalArgumentException.class, () -> Phone.view("Introduction", 3));
    }

    @Test
    public void anUnknownUserShowsTheServersMessage() {
        logIn("13800000001", "abc123");
        UserHomeActivity.start(Phone.top(), "99999");
        Phone.settle();
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
    }
}
