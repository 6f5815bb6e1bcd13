/*
 * Holds int codes for custom message types. Codes 0 to 5 cover chat-room events and codes from 100
 * upward cover chat-panel messages. CustomAttachParser matches the JSON "type" field against these
 * codes but only parses TEXT_TYPE and IMAGE_TYPE. Code 112 is unassigned, and CHAT_CARD_TYPE sits
 * apart at 1111.
 */
package com.live.livesmile.ui.activity.chat.session.extension;

/**
 * 自定义消息类型
 */
public interface CustomAttachmentType {


    /****************** 聊天室消息 ****************************/
    int MESSAGE_GIFT = 0;
    int MESSAGE_UP_MICRO = 1;
    int MESSAGE_DOWN_MICRO = 2;
    int MESSAGE_CHAT = 3;
    int MESSAGE_REPLACE_BACKGROUND = 4;
    int MESSAGE_SYSTEMT = 5;

    /*************************** 聊天面板消息 ***************************************/
    //文本消息
    int TEXT_TYPE = 100;
    //发送图片
    int IMAGE_TYPE = 101;
    //发送视频
    int VIDEO_TYPE = 102;
    //发送语音
    int VOICE_TYPE = 103;
    //返回图片
    int RED_IMAGE_TYPE = 104;
    //返回视频
    int RED_VIDEO_TYPE = 105;
    //检测红色
    int CHECK_RED_TYPE = 106;
    //回应红色
    int RETURN_RED_TYPE = 107;
    //cookie
    int COOKIE_TYPE = 108;
    //发送方hiCookie
    int HI_COOKIE_TYPE = 109;
    //接受方hiCookie
    int HI_COOKIE_RECEIVER_TYPE = 110;

    //音视频消息
    int AV_CHAT_TYPE = 111;
    //订阅消息
    int SUBSCRIPTION_TYPE = 113;
    //卡片消息
    int CHAT_CARD_TYPE = 1111;

}
