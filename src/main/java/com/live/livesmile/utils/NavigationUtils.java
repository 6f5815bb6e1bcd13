/*
 * Opens destination screens: a web page for the coin balance, an outgoing video call, and a user's
 * home page. The video path is asynchronous: it first loads call setup data for the target user
 * and only launches the call screen from the result callback.
 */
package com.live.livesmile.utils;

import android.content.Context;

import com.live.livesmile.bean.java_class.ReadyOfAvchatBean;
import com.live.livesmile.helper.AppHelper;
import com.live.livesmile.helper.callback.ResultCallback;
import com.live.livesmile.ui.activity.UserHomeActivity;
import com.live.livesmile.ui.activity.WebViewActivity;
import com.live.livesmile.ui.activity.chat.avchat.AVChatActivity;
import com.live.livesmile.url_interface.HttpInterFace;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;

public class NavigationUtils {

    /**
     * 去到我的金币
     * @param context
     */
    public static void openCoinPage(Context context){
        // A null context skips navigation instead of failing.
        if (context!=null){
            WebViewActivity.start(context, HttpInterFace.getGold(),"我的金币");

        }
    }

    /**
     * 去到视频页面
     * @param context
     */
    public static void startVideoChat(String toUserId,Context context){
        AppHelper.getAvchatInfoLoader().loadAvchatInfo(toUserId, new ResultCallback<ReadyOfAvchatBean>() {
            @Override
            public void onResult(int type, ReadyOfAvchatBean data, int statusCode) {
                // A null result ends the flow silently, so no call screen opens when loading
                // fails.
                if (data == null) return;
                AVChatType avChatType = AVChatType.VIDEO;
                AVChatActivity.launchOutgoing(context, toUserId
                        , avChatType.getValue(), AVChatActivity.SOURCE_OUTGOING,data);
            }
        });
    }

    public static void openUserHome(String userId, Context context) {
        UserHomeActivity.start(context, userId);
    }
}
