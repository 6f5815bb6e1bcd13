package com.live.livesmile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.live.livesmile.view.morerecycleview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import host.Phone;

import static org.junit.Assert.assertEquals;

public class OnlineTest extends AppTest {

    /**
     * Accepts an id naming either a RecyclerView or a PullLoadMoreRecyclerView that wraps one. The
     * adapter's count includes items scrolled out of view, not only the drawn rows.
     */
    private static int listed(String id) {
        View v = Phone.view(id, 1);
        RecyclerView list = v instanceof RecyclerView ? (RecyclerView) v : ((PullLoadMoreRecyclerView) v).getRecyclerView();
        return list.getAdapter().getItemCount();
    }

    private static String text(String id) {
        return ((TextView) Phone.view(id, 1)).getText().toString();
    }

    @Test
    public void theRecommendedPageListsTheAnchorsAPageAtATime() {
        logIn("13800000001", "abc123");
        // The first page shows 4 anchors, with 小美 first.
        assertEquals(4, listed("plmrRecycleView"));
        assertEquals("小美", text("tvName"));
        phone("scroll plmrRecycleView");
        // After one scroll the list holds every authorised user except one. A second scroll finds
        // no more and says so in a toast.
        assertEquals(server.db.where("users", "is_auth", "1").size() - 1, listed("plmrRecycleView")); // but the secretary
        phone("scroll plmrRecycleView");
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSearchFindsAnAnchorByNameAndShowsTheEmptyStateForNoMatch() {
        logIn("13800000001", "abc123");
        phone("tap ivLeft", "type edSearch 阿芳", "tap ivSearch1");
        assertEquals(1, listed("recycle"));
        assertEquals("阿芳", text("tvName"));
        phone("type edSearch 没有这人", "tap ivSearch1");
        assertEquals(0, listed("recycle"));
        assertEquals(View.VISIBLE, Phone.view("ivNoResult", 1).getVisibility());
    }

    @Test
    public void aFilterNarrowsTheListToThePlacePicked() {
        logIn("13800000001", "abc123");
        // Before any choice the filter list shows 6. After picking the city and confirming, the
        // count equals the number of users whose province is 广东.
        phone("tap ivRight", "scroll recycleFilter");
        assertEquals(6, listed("recycleFilter"));
        phone("tap tvCity", "tap confirmSelect", "tap viewOther", "scroll recycleFilter");
        assertEquals(server.db.where("users", "province", "广东").size(), listed("recycleFilter"));
    }
}
