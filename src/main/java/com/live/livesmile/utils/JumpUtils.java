package com.live.livesmile.utils;

import android.content.Context;

import com.live.livesmile.bean.java_class.ReadyOfAvchatBean;
import com.live.livesmile.helper.SmileUtils;
import com.live.livesmile.helper.callback.ResultCallback;
import com.live.livesmile.ui.activity.WebViewActivity;
import com.live.livesmile.ui.activity.chat.avchat.AVChatActivity;
import com.live.livesmile.url_interface.HttpInterFace;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;

public class JumpUtils {

    /**
     * 去到我的金币
     * @param context
     */
    public static void toGold(Context context){
        if (context!=null){
            WebViewActivity.start(context, HttpInterFace.getGold(),"我的金币");

        }
    }

    /**
     * 去到视频页面
     * @param context
     */
    public static void toVideo(String toUserId,Context context){
        SmileUtils.startReadyOfAvChat().startReady(toUserId, new ResultCallback<ReadyOfAvchatBean>() {
            @Override
            public void onResult(int type, ReadyOfAvchatBean data, int statusCode) {
                AVChatType avChatType = AVChatType.VIDEO;
                AVChatActivity.start(context, toUserId
                        , avChatType.getValue(), AVChatActivity.FROM_INTERNAL,data);
            }
        });
    }


}
