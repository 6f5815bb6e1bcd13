package com.live.livesmile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.live.livesmile.ui.activity.MainActivity;
import com.live.livesmile.view.morerecycleview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import host.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The moments tab (热门 / 最新 / 关注) and one moment opened from it. */
public class MomentsTest extends AppTest {

    @Test
    public void theLatestPageLoadsMoreAtItsEnd() {
        // Adds twenty-five copies of moment 4 with ids "100" to "1024" and distinct release times.
        // The 29 expected later is these 25 plus four more that the feed lists.
        for (int i = 0; i < 25; i++) {
            // deepCopy leaves the stored moment 4 unchanged while each copy gets its own id and
            // time.
            JsonObject m = server.db.first("moments", "moment_id", "4").deepCopy();
            m.addProperty("moment_id", "10" + i);
            m.addProperty("release_time", 1700001000 + i);
            server.db.table("moments").add(m);
        }
        logIn("13800000001", "abc123");
        phone("tap tabDynamic", "tap 最新");
        // The first page holds 20 moments, so the list ends before all 29 are shown.
        assertEquals(20, feed().getRecyclerView().getAdapter().getItemCount());
        // Swipes up at most 12 times and stops as soon as the count moves off 20, so one load-more
        // page is enough. If no page ever loads, the next assertion fails with 20.
        for (int i = 0; i < 12 && feed().getRecyclerView().getAdapter().getItemCount() == 20; i++) {
            phone("swipe rootPullRecyclerView up");
        }
        assertEquals(29, feed().getRecyclerView().getAdapter().getItemCount());
    }

    @Test
    public void aVideoMomentWithoutItsMediaYetIsListedWithItsText() {
        // A copy of moment 2 with an empty media array stands for a video whose upload has not
        // finished. The feed must still list its content text.
        JsonObject m = server.db.first("moments", "moment_id", "2").deepCopy();
        m.addProperty("moment_id", "20");
        m.add("media", new JsonArray());
        m.addProperty("content", "还在上传");
        server.db.table("moments").add(m);
        logIn("13800000001", "abc123");
        phone("tap tabDynamic", "tap 最新");
        assertTrue(texts(feed(), "Introduction").contains("还在上传"));
    }

    @Test
    public void aLikeRaisesTheCountInTheFeedAfterReturn() {
        logIn("13800000001", "abc123");
        phone("tap tabDynamic");
        // The first moment of the default page is the one that "tap rootLayout" (#1) opens below.
        assertEquals("今天的晚霞", texts(feed(), "Introduction").get(0));
        // Opens the moment, likes it and returns. The count is read on the feed after back, so the
        // feed itself must show the new count.
        phone("tap rootLayout", "tap ivLike", "back");
        assertEquals(MainActivity.class, Phone.top().getClass());
        assertEquals("2", texts(feed(), "tvLikeCount").get(0));
        // The like row is stored under moment 1, the first moment shown.
        assertEquals("1", server.db.first("likes", "uid", "10001").get("moment_id").getAsString());
    }

    @Test
    public void aShareIsCountedOnlyWhenMade() {
        logIn("13800000001", "abc123");
        // Opens the share panel and closes it by tapping ivUserImage, then reopens the moment.
        // None of this may raise the share count above 0.
        phone("tap tabDynamic", "tap rootLayout", "tap ivShare", "tap ivUserImage", "back", "tap rootLayout"); // closed at once
        assertEquals("0", ((TextView) Phone.view("tvShare", 1)).getText().toString());
        // Only a share actually sent through ll_qq_share raises tvShare to 1.
        phone("tap ivShare", "tap ll_qq_share");
        assertEquals("1", ((TextView) Phone.view("tvShare", 1)).getText().toString());
    }

    @Test
    public void aFollowFromAMomentReachesTheServerAndTheFollowedPage() {
        logIn("13800000001", "abc123");
        phone("tap tabDynamic");
        phone("tap rootLayout", "tap ivAdd");
        assertEquals("已关注", ShadowToast.getTextOfLatestToast());
        assertEquals("10002", server.db.first("follows", "uid", "10001").get("target_uid").getAsString());
        // Back on the feed, the 关注 page lists exactly these two moments, in this order.
        phone("back", "tap 关注");
        assertEquals(List.of("唱首歌", "今天的晚霞"), texts(feed(), "Introduction"));
    }

    @Test
    public void aGiftBeyondTheUsersGoldIsRefusedAndOneWithinItMovesTheGold() {
        logIn("13800000001", "abc123");
        phone("tap tabDynamic");
        // ivPrice #3 costs more than user 10001's 100 gold. It is refused with a toast and the
        // stored balance stays at 100.
        phone("tap rootLayout", "tap ivGift", "tap ivPrice 3");
        assertEquals("金币不足，请先充值", ShadowToast.getTextOfLatestToast());
        assertEquals(100, server.db.user("10001").get("gold").getAsInt());
        // ivPrice #1 costs 10. The sender drops from 100 to 90, both on screen (tCount) and in the
        // database, and user 10002 ends at 10.
        phone("tap ivPrice 1");
        assertEquals("成功打赏10金币", ShadowToast.getTextOfLatestToast());
        assertEquals("90", ((TextView) Phone.view("tCount", 1)).getText().toString());
        assertEquals(90, server.db.user("10001").get("gold").getAsInt());
        assertEquals(10, server.db.user("10002").get("gold").getAsInt());
    }

    @Test
    public void deletingOnesOwnMomentRemovesItFromTheFeed() {
        // Logs in with the second seeded phone, whose own moment is first in the feed, so the menu
        // offers delete.
        logIn("13800000002", "abc123");
        phone("tap tabDynamic");
        phone("tap rootLayout", "tap ivMore");
        assertEquals("删除", ((TextView) Phone.view("tvReport", 1)).getText().toString());
        phone("tap tvReport");
        // Deleting closes the moment screen and returns to MainActivity.
        assertEquals(MainActivity.class, Phone.top().getClass());
        assertNull(server.db.first("moments", "moment_id", "1"));
        // The feed shows the remaining three moments in order, without the deleted one.
        assertEquals(List.of("新衣服", "唱首歌", "新学的舞"), texts(feed(), "Introduction"));
    }

    @Test
    public void othersMomentsCannotBeDeleted() {
        logIn("13800000001", "abc123");
        phone("tap tabDynamic");
        phone("tap rootLayout", "tap ivMore");
        // On someone else's moment the same tvReport view is labelled as a report instead.
        assertEquals("举报", ((TextView) Phone.view("tvReport", 1)).getText().toString());
        phone("tap tvReport");
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        // Reporting leaves the moment in the table and keeps the moment screen on top.
        assertFalse(server.db.where("moments", "moment_id", "1").isEmpty());
        assertTrue(Phone.top().getClass().getSimpleName().startsWith("Preview"));
    }

    /** The feed of the page shown. */
    private static PullLoadMoreRecyclerView feed() {
        // Returns the first visible rootPullRecyclerView, searching from the topmost window down.
        // The cast throws ClassCastException if that id is on a view of another type.
        return (PullLoadMoreRecyclerView) Phone.view("rootPullRecyclerView", 1);
    }

    /** The texts of the views with that id in a feed, in its order. */
    private static List<String> texts(View v, String id) {
        // Walks the tree in pre-order: a view's own text comes before its children's, so results
        // follow layout and adapter order. Unlike Phone.view, it skips no hidden views or pager
        // pages, but a list only has its attached item views as children.
        List<String> texts = new ArrayList<>();
        // NO_ID is checked first because getResourceEntryName needs a real resource id.
        if (v instanceof TextView && v.getId() != View.NO_ID && id.equals(v.getResources().getResourceEntryName(v.getId()))) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) v).getChildAt(i), id));
            }
        }
        return texts;
    }
}
