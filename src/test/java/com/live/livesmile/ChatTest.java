/*
 * Signs in, has another user message the account with the "im" command, then opens the first
 * conversation as rootLayout 3, the third row after the banner and the secretary. The tests check
 * the row's name, last message and time, the chat's history and time headers, and the unread
 * count. They also check the refusals: between anchors, without gold, when user info fails, and
 * media without VIP.
 */
package com.live.livesmile;

import android.view.View;
import android.widget.TextView;

import com.live.livesmile.ui.activity.MainActivity;
import com.live.livesmile.ui.activity.WebViewActivity;
import com.live.livesmile.ui.activity.chat.ChatActivity;
import com.netease.nimlib.Core;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import host.Phone;
import server.ApiServer;
import server.ImServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The messages tab (rows: banner, secretary, then the conversations) and the chat opened from it. */
public class ChatTest extends AppTest {

    private static String text(String id, int n) {
        return ((TextView) Phone.view(id, n)).getText().toString();
    }

    /** Whether the chat's row with that text shows its time. */
    private static boolean timeShownAbove(String text) {
        // Walks up from the text's view to its rl_chat_item row, which must exist above it, and
        // checks that row's own time view.
        View row = Phone.view(text, 1);
        while (row.getId() != R.id.rl_chat_item) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.tv_chat_time).isShown();
    }

    @Test
    public void aSentTextShowsInTheHistoryAndInTheListWithItsTime() {
        logIn("13800000001", "abc123");
        phone("tap tabMessage");
        // the IM clock at the start of a minute, so the message and the reply fall in the same minute
        ImServer.timePasses(60_000 - (System.currentTimeMillis() + Core.ahead) % 60_000);
        // For example, if the IM clock is 42 s into its minute, the jump above is 18 s, which
        // leaves the whole new minute for these steps.
        phone("im 10002 你好", "tap rootLayout 3", "type editTextMessage 在吗", "tap buttonSendMessage", "back");
        assertEquals("小美", text("contentText", 3));
        // The row shows the account's own last text, not the received one.
        assertEquals("在吗", text("subtitleText", 3));
        String time = text("time", 3);
        assertTrue(time.matches("\\d\\d:\\d\\d"));
        phone("tap rootLayout 3");
        assertEquals("你好", text("tv_chat_text", 1));
        assertEquals("在吗", text("tv_chat_text", 2));
        // The list time and the first message's time header agree, because both fall in one minute
        // and today's time prints as HH:mm.
        assertEquals(time, text("tv_chat_time", 1));
    }

    @Test
    public void aMessageShowsItsTimeWhenItComesFiveMinutesAfterTheOneBefore() {
        logIn("13800000001", "abc123");
        // Each wait is 600 s, ten minutes, so both later messages pass the five-minute gap.
        phone("tap tabMessage", "im 10002 早", "wait 600", "im 10002 午", "wait 600", "im 10002 晚", "tap rootLayout 3");
        assertTrue(timeShownAbove("午")); // in whatever order the rows were bound
        assertTrue(timeShownAbove("晚"));
    }

    @Test
    public void aCallHungUpBeforeItIsAnsweredShowsInTheChatAsNotAnswered() {
        logIn("13800000001", "abc123");
        phone("call 10003", "hangup", "tap tabMessage", "tap rootLayout 3");
        assertEquals("视频通话未接听", text("tv_avchat_text", 1));
    }

    @Test
    public void aTextFromTheImShowsInTheOpenChatAndRaisesTheUnreadCountOnTheList() {
        logIn("13800000001", "abc123");
        phone("tap tabMessage");
        phone("im 10002 你好");
        // This shows one unread. After the chat is opened and left, two more texts give 2, so the
        // text read in the open chat is not counted.
        assertEquals("1", text("unreadMessage", 1));
        phone("tap rootLayout 3", "im 10002 在忙吗");
        assertEquals("在忙吗", text("tv_chat_text", 2));
        phone("back", "im 10002 人呢", "im 10002 在吗");
        assertEquals("在吗", text("subtitleText", 3));
        assertEquals("2", text("unreadMessage", 1));
    }

    @Test
    public void twoAnchorsAreRefusedAChat() {
        logIn("13800000002", "abc123");
        phone("tap tabMessage");
        phone("im 10003 你好", "tap rootLayout 3");
        assertEquals("播客之间不能聊天！", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the main screen on top without opening the chat.
        assertEquals(MainActivity.class, Phone.top().getClass());
    }

    @Test
    public void aUserWithoutGoldIsRefusedASendAndOfferedTheRecharge() {
        logIn("13800000004", "abc123");
        phone("tap tabMessage");
        phone("im 10002 你好", "tap rootLayout 3", "type editTextMessage 在吗", "tap buttonSendMessage");
        assertEquals("账户余额不足，无法发送", text("tv_hint_text", 1));
        phone("tap tv_hint_sure");
        assertEquals(WebViewActivity.class, Phone.top().getClass());
        phone("back", "back");
        // Going back twice returns to the list, whose last message is still the received one: the
        // refused text was not sent.
        assertEquals("你好", text("subtitleText", 3));
    }

    @Test
    public void aSendWhileTheUsersInfoCannotBeHadSaysSo() {
        // This is registered before login, so every user info request fails, and the send shows a
        // failure toast.
        server.on("User/getInfo", req -> {
            throw new ApiServer.ApiError("服务器繁忙");
        });
        logIn("13800000001", "abc123");
        phone("tap tabMessage", "im 10002 你好", "tap rootLayout 3", "type editTextMessage 在吗", "tap buttonSendMessage");
        assertEquals("发送失败稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAnchorSendsWithoutTheGoldCheckAndMediaNeedVip() {
        logIn("13800000002", "abc123");
        phone("tap tabMessage");
        phone("im 10001 你好", "tap rootLayout 3", "type editTextMessage 在的", "tap buttonSendMessage");
        assertEquals("在的", text("tv_chat_text", 2));
        phone("tap buttonMoreFuntionInText", "tap ll_chat_image");
        assertEquals("互相关注之后，可发送媒体内容，开通VIP无限畅聊", text("tv_hint_text", 1));
        // The hint shows over the chat, which stays on top.
        assertEquals(ChatActivity.class, Phone.top().getClass());
    }
}
