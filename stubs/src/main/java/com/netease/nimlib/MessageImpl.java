// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served: its in-process core behind the services (not SDK API).
package com.netease.nimlib;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

/** A message as one account sees it: sessionId is the other side. A stored custom attachment is kept as its JSON. */
public final class MessageImpl implements IMMessage {
    final String uuid;
    String sessionId;
    final SessionTypeEnum sessionType;
    final MsgTypeEnum type;
    final String content;
    MsgAttachment attachment;
    Map<String, Object> pushPayload;
    String attachJson;
    String from;
    MsgDirectionEnum direct = MsgDirectionEnum.Out;
    MsgStatusEnum status = MsgStatusEnum.sending;
    long time;

    public MessageImpl(String uuid, String sessionId, SessionTypeEnum sessionType, MsgTypeEnum type, String content,
                       MsgAttachment attachment, long time) {
        this.uuid = uuid;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.type = type;
        this.content = content;
        this.attachment = attachment;
        this.time = time;
    }

    MessageImpl copy() {
        MessageImpl copy = new MessageImpl(uuid, sessionId, sessionType, type, content, attachment, time);
        copy.attachJson = attachJson;
        copy.pushPayload = pushPayload;
        copy.from = from;
        copy.direct = direct;
        copy.status = status;
        return copy;
    }

    /** This message (sessionId: its receiver) as `owner` keeps it in the history. */
    MessageImpl storedFor(String owner) {
        MessageImpl stored = copy();
        if (!owner.equals(from)) {
            stored.sessionId = from;
            stored.direct = MsgDirectionEnum.In;
        }
        if (type == MsgTypeEnum.custom && attachment != null) {
            stored.attachJson = attachment.toJson(false);
            stored.attachment = null;
        }
        return stored;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return type;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return direct;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public long getTime() {
        return time;
    }

    /**
     * The payload is kept on the message and its copies but never used for a push here, unlike the
     * SDK, which sends it with the offline push notification of the message.
     */
    @Override
    public void setPushPayload(Map<String, Object> pushPayload) {
        this.pushPayload = pushPayload;
    }
}
