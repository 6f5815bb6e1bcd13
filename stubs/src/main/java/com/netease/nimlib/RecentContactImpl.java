// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served: its in-process core behind the services (not SDK API).
package com.netease.nimlib;

import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/** One session in an account's recent contacts: its last message (id, content, status), time and unread count. */
final class RecentContactImpl implements RecentContact {
    private final String contactId;
    private final SessionTypeEnum sessionType;
    private String recentMessageId;
    private MsgStatusEnum msgStatus;
    private long time;
    private String content;
    int unreadCount;

    RecentContactImpl(String contactId, SessionTypeEnum sessionType) {
        this.contactId = contactId;
        this.sessionType = sessionType;
    }

    void update(MessageImpl last) {
        recentMessageId = last.uuid;
        msgStatus = last.status;
        time = last.time;
        content = last.content;
    }

    RecentContactImpl copy() {
        RecentContactImpl copy = new RecentContactImpl(contactId, sessionType);
        copy.recentMessageId = recentMessageId;
        copy.msgStatus = msgStatus;
        copy.time = time;
        copy.content = content;
        copy.unreadCount = unreadCount;
        return copy;
    }

    @Override
    public String getContactId() {
        return contactId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public String getRecentMessageId() {
        return recentMessageId;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public int getUnreadCount() {
        return unreadCount;
    }

    @Override
    public MsgStatusEnum getMsgStatus() {
        return msgStatus;
    }

    @Override
    public void setMsgStatus(MsgStatusEnum status) {
        msgStatus = status;
    }
}
