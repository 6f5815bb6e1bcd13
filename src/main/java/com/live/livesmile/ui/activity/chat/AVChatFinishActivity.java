/*
 * An activity built on BasicActivity that also listens for view clicks.
 */
package com.live.livesmile.ui.activity.chat;

import android.view.View;

import com.live.livesmile.basic_class.kotlin_class.BasicActivity;

/**
 * @decs: 聊天结束
 */
public class AVChatFinishActivity extends BasicActivity implements View.OnClickListener {

    /**
     * Any click reaching this listener is ignored.
     */
    @Override
    public void onClick(View v) {
    }

}
