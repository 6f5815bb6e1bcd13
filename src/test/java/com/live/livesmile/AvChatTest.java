/*
 * Drives video calls end to end and checks the billing in the server's database through gold() and
 * lastConversation(). It covers an outgoing call with a gift, free minutes, a minute's charge and
 * the rating; a call whose ready request fails; a payer who runs out of gold; incoming calls
 * answered and refused; and the beauty level. Every test signs in as 13800000001, user 10001,
 * whose gold the Me page shows as 100, and the figures below count down from that.
 */
package com.live.livesmile;

import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.live.livesmile.helper.AppHelper;
import com.live.livesmile.ui.activity.LiveVideoPreviewActivity;
import com.live.livesmile.ui.activity.MainActivity;
import com.live.livesmile.ui.activity.chat.ChatActivity;
import com.live.livesmile.ui.activity.chat.avchat.AVChatActivity;
import com.live.livesmile.utils.NavigationUtils;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.vcloud.video.effect.VideoEffect;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import host.Phone;
import server.ImServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AvChatTest extends AppTest {

    /** Signs in; the main screen loads the user's info and the system config, which the call screen reads. */
    private static void signIn(String phone, String password) {
        logIn(phone, password);
    }

    private static String text(String id) {
        return ((TextView) Phone.view(id, 1)).getText().toString();
    }

    private static int labelColour(int n) {
        // The label's background must be a GradientDrawable, and its colour list's default colour
        // is what tapping the label changes.
        return ((GradientDrawable) Phone.view("label", n).getBackground()).getColor().getDefaultColor();
    }

    private int gold(String uid) {
        return server.db.user(uid).get("gold").getAsInt();
    }

    private JsonObject lastConversation() {
        // The most recently appended conversation row is the call under test.
        return server.db.table("conversations").get(server.db.table("conversations").size() - 1).getAsJsonObject();
    }

    @Test
    public void anOutgoingCallRunsPastItsFreeMinutesIsChargedAndEndsWithTheRating() {
        signIn("13800000001", "abc123");
        NavigationUtils.startVideoChat("10005", Phone.top()); // a moment's or a home page's call button
        Phone.settle();
        assertEquals(AVChatActivity.class, Phone.top().getClass());
        phone("accept", "tap giftButton", "tap ivPrice");
        assertEquals("成功打赏10", ShadowToast.getTextOfLatestToast());
        assertTrue(ImServer.lastCustomNotification().getContent().contains("\"type\":1000"));
        assertEquals(90, gold("10001")); // the gift only: the secretary's first 3 minutes are free
        phone("wait 180");
        assertEquals("10", text("consumptionCount"));
        // 180 s later one minute is charged: 90 − 10 = 80.
        assertEquals(80, gold("10001"));
        assertEquals(20, gold("10005"));
        phone("tap bottomHangupButton");
        assertEquals("10", text("income"));
        phone("tap label 2"); // the second label: 颜值高 (criticism first, then praise)
        assertEquals(0xFFFF6A8D, labelColour(2)); // its selected colour, the others keep their own
        assertEquals(0xFFF2F2F2, labelColour(1));
        phone("tap submit");
        assertEquals(MainActivity.class, Phone.top().getClass());
        // The tapped label is stored as a JSON array of strings.
        assertEquals("[\"1\"]", server.db.table("appraisals").get(0).getAsJsonObject().get("labels").toString());
        assertEquals("2", lastConversation().get("answer_status").getAsString());
    }

    @Test
    public void aCallWhoseReadyRequestFailsIsNotStarted() {
        signIn("13800000001", "abc123");
        phone("tap tabMessage", "im 10002 你好", "tap rootLayout 3");
        // This is registered after the chat is open, so only the call's ready request fails.
        server.on("Chat/ready", req -> {
            throw new IllegalStateException("the server fails");
        });
        phone("tap fm_send_cookie");
        // No call screen opens, and the chat stays on top.
        assertEquals(ChatActivity.class, Phone.top().getClass());
    }

    @Test
    public void aCallWhosePayerRunsOutOfGoldIsHungUp() {
        signIn("13800000001", "abc123");
        NavigationUtils.startVideoChat("10003", Phone.top());
        Phone.settle();
        phone("accept", "wait 5");
        // The payer is charged on connecting: 100 − 60 = 40, before a minute has passed.
        assertEquals(40, gold("10001"));
        assertTrue(Phone.view("rechargeRootView", 1).isShown()); // 40 gold left: not enough for another minute
        phone("wait 70");
        // 70 s later the call has ended with no second charge, so the payer is still at 40 and the
        // income shown is the single 60.
        assertEquals("60", text("income"));
        assertTrue(lastConversation().has("finished"));
        assertEquals(40, gold("10001"));
        assertEquals(80, gold("10003"));
    }

    @Test
    public void anIncomingCallAcceptedIsConnectedAndBilled() {
        signIn("13800000001", "abc123");
        phone("call 10003");
        assertEquals(AVChatActivity.class, Phone.top().getClass());
        phone("tap AnswerButton");
        Phone.view("time", 1);
        // Answering charges the same 60 as the outgoing call to 10003.
        assertEquals(40, gold("10001"));
        phone("hangup");
        assertEquals("60", text("income"));
    }

    @Test
    public void anIncomingCallRefusedEndsTheCallScreen() {
        signIn("13800000001", "abc123");
        phone("call 10003", "tap hangupButton");
        assertEquals(MainActivity.class, Phone.top().getClass());
        // The refused call leaves the manager with chat id 0.
        assertEquals(0, AVChatManager.getInstance().getCurrentChatId());
    }

    @Test
    public void theBeautyLevelSetOnTheSheetReachesTheEffect() throws Exception {
        signIn("13800000001", "abc123");
        phone("tap tabMe", "tap 美颜设置", "tap config", "tap beauty_dip_strength_control");
        // Reads the top activity's private videoEffect, and then the effect's beautyLevel, by
        // reflection to see the level applied before confirming.
        Field field = LiveVideoPreviewActivity.class.getDeclaredField("videoEffect");
        field.setAccessible(true);
        VideoEffect effect = (VideoEffect) field.get(Phone.top());
        Field level = VideoEffect.class.getDeclaredField("beautyLevel");
        level.setAccessible(true);
        assertEquals(2, level.getInt(effect));
        phone("tap video_beauty_button_confirm");
        // Confirming saves the same level to the stored beauty model.
        assertEquals(2, AppHelper.getBeautyModel().getBeautyLevel());
    }
}
