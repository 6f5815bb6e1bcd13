// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served: its in-process core behind the services (not SDK API).
package com.netease.nimlib;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Messages, kept per account: each side's history and recent contacts. Events go to the signed-in account only.
 * Failure codes: 408 when nobody is signed in.
 */
public final class MsgImpl implements MsgService, MsgServiceObserve {
    private static final String CHATTING_ALL = "all";

    private final Map<String, List<MessageImpl>> histories = new HashMap<>();
    private final Map<String, Map<String, RecentContactImpl>> contacts = new HashMap<>();
    private final Observers<Observer<List<IMMessage>>> received = new Observers<>();
    private final Observers<Observer<List<RecentContact>>> recentChanged = new Observers<>();
    /**
     * No event ever reaches these observers in this stub, since nothing here deletes a recent
     * contact, unlike the SDK, which tells them of each deleted recent contact.
     */
    private final Observers<Observer<RecentContact>> recentDeleted = new Observers<>();
    /**
     * No event ever reaches these observers in this stub, unlike the SDK, which hands them the
     * read receipts the peer sends.
     */
    private final Observers<Observer<List<MessageReceipt>>> receipts = new Observers<>();
    private final Observers<Observer<CustomNotification>> notifications = new Observers<>();
    private MsgAttachmentParser parser;
    private String chattingAccount = MSG_CHATTING_ACCOUNT_NONE;
    private CustomNotification lastSentNotification;

    /**
     * The resend flag is ignored: sending again adds another copy with the same uuid to both
     * histories, whereas the SDK resends the stored message in place.
     */
    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        MessageImpl sent = (MessageImpl) message;
        String me = Core.account();
        if (me == null) {
            sent.status = MsgStatusEnum.fail;
            return Future.failure(408);
        }
        sent.from = me;
        sent.time = Core.now();
        sent.status = MsgStatusEnum.success;
        store(sent);
        return Future.success(null);
    }

    /** Puts a message (sessionId: its receiver) into both sides' history and recent contacts. */
    void store(MessageImpl message) {
        String me = Core.account();
        List<IMMessage> arrived = new ArrayList<>();
        List<RecentContact> changed = new ArrayList<>();
        for (String owner : new LinkedHashSet<>(Arrays.asList(message.from, message.sessionId))) {
            MessageImpl stored = message.storedFor(owner);
            history(owner).add(stored);
            RecentContactImpl contact = contacts(owner).get(stored.sessionId);
            if (contact == null) {
                contact = new RecentContactImpl(stored.sessionId, stored.sessionType);
                contacts(owner).put(stored.sessionId, contact);
            }
            contact.update(stored);
            boolean incoming = !owner.equals(message.from);
            if (incoming && !(owner.equals(me) && isChattingWith(stored.sessionId))) {
                contact.unreadCount++;
            }
            if (owner.equals(me)) {
                changed.add(contact.copy());
                if (incoming) {
                    arrived.add(read(stored));
                }
            }
        }
        Core.post(() -> {
            if (!arrived.isEmpty()) {
                received.each(observer -> observer.onEvent(arrived));
            }
            if (!changed.isEmpty()) {
                recentChanged.each(observer -> observer.onEvent(changed));
            }
        });
    }

    /** A fresh copy of a stored message, its custom attachment made again by the registered parser. */
    private MessageImpl read(MessageImpl stored) {
        MessageImpl copy = stored.copy();
        if (stored.attachJson != null) {
            copy.attachment = parser == null ? null : parser.parse(stored.attachJson);
        }
        return copy;
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        String me = Core.account();
        if (me == null) {
            return Future.failure(408);
        }
        List<MessageImpl> session = new ArrayList<>();
        int at = -1;
        for (MessageImpl message : history(me)) {
            if (message.sessionId.equals(anchor.getSessionId()) && message.sessionType == anchor.getSessionType()) {
                if (!anchor.getUuid().isEmpty() && message.uuid.equals(anchor.getUuid())) {
                    at = session.size();
                }
                session.add(message);
            }
        }
        boolean older = direction == QueryDirectionEnum.QUERY_OLD;
        List<MessageImpl> side = new ArrayList<>();
        for (int i = 0; i < session.size(); i++) {
            long time = session.get(i).time;
            boolean before = at >= 0 ? i < at : anchor.getTime() == 0 || time < anchor.getTime();
            boolean after = at >= 0 ? i > at : time > anchor.getTime();
            if (older ? before : after) {
                side.add(session.get(i));
            }
        }
        List<MessageImpl> page = older ? side.subList(Math.max(0, side.size() - limit), side.size())
                : side.subList(0, Math.min(limit, side.size()));
        List<IMMessage> result = new ArrayList<>();
        for (MessageImpl message : page) {
            result.add(read(message));
        }
        if (!asc) {
            Collections.reverse(result);
        }
        return Future.success(result);
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        String me = Core.account();
        if (me == null) {
            return Future.failure(408);
        }
        List<RecentContact> result = new ArrayList<>();
        for (RecentContactImpl contact : contacts(me).values()) {
            result.add(contact.copy());
        }
        result.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
        return Future.success(result);
    }

    @Override
    public void deleteChattingHistory(IMMessage message) {
        String me = Core.account();
        if (me != null) {
            history(me).removeIf(stored -> stored.uuid.equals(message.getUuid()));
        }
    }

    @Override
    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        String me = Core.account();
        RecentContactImpl contact = me == null ? null : contacts(me).get(account);
        if (contact != null && contact.unreadCount > 0) {
            contact.unreadCount = 0;
            List<RecentContact> changed = Collections.singletonList(contact.copy());
            Core.post(() -> recentChanged.each(observer -> observer.onEvent(changed)));
        }
    }

    /** Messages from the chatting account ("all": from anyone) raise no unread count; its own count is cleared. */
    @Override
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        chattingAccount = account;
        if (!MSG_CHATTING_ACCOUNT_NONE.equals(account) && !CHATTING_ALL.equals(account)) {
            clearUnreadCount(account, sessionType);
        }
    }

    private boolean isChattingWith(String account) {
        return CHATTING_ALL.equals(chattingAccount) || account.equals(chattingAccount);
    }

    @Override
    public int getTotalUnreadCount() {
        String me = Core.account();
        int total = 0;
        if (me != null) {
            for (RecentContactImpl contact : contacts(me).values()) {
                total += contact.unreadCount;
            }
        }
        return total;
    }

    /** Accepted; the read marks on the peer's side are not kept (nothing here reads them). */
    @Override
    public InvocationFuture<Void> sendMessageReceipt(String sessionId, IMMessage message) {
        return Core.account() == null ? Future.failure(408) : Future.success(null);
    }

    @Override
    public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
        String me = Core.account();
        if (me == null) {
            return Future.failure(408);
        }
        // A notification to another account is only recorded for lastSentNotification and reaches
        // nobody, unlike the SDK, which carries it to that account's devices; only one addressed
        // to the signed-in account itself comes back to its observers.
        lastSentNotification = notification;
        if (me.equals(notification.getSessionId())) {
            Core.post(() -> notifications.each(observer -> observer.onEvent(notification)));
        }
        return Future.success(null);
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        received.observe(observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        recentChanged.observe(observer, register);
    }

    @Override
    public void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register) {
        recentDeleted.observe(observer, register);
    }

    @Override
    public void observeMessageReceipt(Observer<List<MessageReceipt>> observer, boolean register) {
        receipts.observe(observer, register);
    }

    @Override
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        notifications.observe(observer, register);
    }

    // The IM server's side (server.ImServer)

    public void deliverText(String from, String text) {
        String me = Core.account();
        if (me == null) {
            throw new IllegalStateException("nobody is signed in");
        }
        MessageImpl message = new MessageImpl(UUID.randomUUID().toString(), me, SessionTypeEnum.P2P, MsgTypeEnum.text,
                text, null, Core.now());
        message.from = from;
        message.status = MsgStatusEnum.success;
        store(message);
    }

    public void deliverNotification(String from, String content) {
        if (Core.account() == null) {
            throw new IllegalStateException("nobody is signed in");
        }
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(from);
        notification.setSessionType(SessionTypeEnum.P2P);
        notification.setContent(content);
        Core.post(() -> notifications.each(observer -> observer.onEvent(notification)));
    }

    public CustomNotification lastSentNotification() {
        return lastSentNotification;
    }

    private List<MessageImpl> history(String account) {
        List<MessageImpl> history = histories.get(account);
        if (history == null) {
            history = new ArrayList<>();
            histories.put(account, history);
        }
        return history;
    }

    private Map<String, RecentContactImpl> contacts(String account) {
        Map<String, RecentContactImpl> map = contacts.get(account);
        if (map == null) {
            map = new HashMap<>();
            contacts.put(account, map);
        }
        return map;
    }
}
