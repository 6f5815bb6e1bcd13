/*
 * Shows one person-to-person chat's message history in a RecyclerView and keeps it up to date. On
 * construction it wires the list to a ChatMessageAdapter that holds the same List instance, then
 * loads pages of 20 stored messages through the NIM MsgService. A pull-to-refresh loads an older
 * page each time, anchored on the oldest message held. Each page goes through queryCallback into
 * addHistory, which puts it in front of the list. Other code can append live messages, refresh the
 * list, or send a read receipt for the newest incoming message.
 */
package com.live.livesmile.ui.activity.chat.history;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.live.livesmile.R;
import com.live.livesmile.ui.activity.chat.history.adapter.ChatMessageAdapter;
import com.live.livesmile.utils.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息收发处理器
 */
public class ChatMessageController {


    // 聊天控制器
    private View rootView; // 根布局
    private Context context;
    private LinearLayoutManager layoutManager;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ChatMessageAdapter adapter;
    /**
     * Set before each query and read by both getQueryAnchor and queryCallback, so it must always
     * match the query in flight.
     */
    private QueryDirectionEnum queryDirection;
    /**
     * Oldest message first. The adapter gets this same instance, so adding or removing through
     * either class changes both.
     */
    private List<IMMessage> messages;


    // 会话参数
    private IMMessage anchorMessage;
    private String sessionId;


    public ChatMessageController(View rootView, Context context, IMMessage anchorMessage, String sessionId) {
        this.rootView = rootView;
        this.context = context;
        this.anchorMessage = anchorMessage;
        this.sessionId = sessionId;
        initViews();
    }

    /**
     * Stays true until a page comes back non-empty, which picks the empty-result toast.
     */
    private boolean firstQuery = true;

    /**
     * Field initializers run before the constructor body, so this callback already exists when
     * initViews calls queryHistory.
     */
    private RequestCallback<List<IMMessage>> queryCallback = new RequestCallbackWrapper<List<IMMessage>>() {

        @Override
        public void onResult(int code, List<IMMessage> messages, Throwable e) {
            // Stops the spinner after a pull-to-refresh; nothing changes when the load was not
            // started by a pull.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            handleResult(code, messages, e);
        }

        // An empty or null page shows a toast only for older-message queries: the greeting on the
        // first load, "no more data" after that. A QUERY_NEW page that comes back empty is silent.
        public void handleResult(int code, List<IMMessage> messages, Throwable e) {
            if (messages == null || messages.size() == 0) {
                if (queryDirection != QueryDirectionEnum.QUERY_NEW) {
                    if (firstQuery) {
                        ToastUtils.showToast("邂逅从打招呼开始~");
                    } else {
                        ToastUtils.showToast("没有数据了");
                    }
                }
            } else {
                firstQuery = false;
                addHistory(messages);
            }
        }
    };


    private void initViews() {
        recyclerView = rootView.findViewById(R.id.chat_root_recycler);
        refreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        layoutManager = new LinearLayoutManager(context);
        // Stacking from the end keeps a short conversation pinned to the bottom, next to the input
        // area.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ChatMessageAdapter(context);
        messages = new ArrayList<>();
        // The adapter now reads this list directly, so it needs no copy when the list changes.
        adapter.setMessages(messages);
        recyclerView.setAdapter(adapter);
        // Must be set before queryHistory, because getQueryAnchor reads it to choose the anchor.
        queryDirection = QueryDirectionEnum.QUERY_OLD;
        queryHistory();
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                queryMessages(QueryDirectionEnum.QUERY_OLD);
            }
        });
    }

    private void queryHistory() {
        // Page size 20 is the same number addHistory checks to tell the first page from later
        // ones.
        NIMClient.getService(MsgService.class).queryMessageListEx(getQueryAnchor(), queryDirection, 20, true).setCallback(queryCallback);
    }

    private void queryMessages(QueryDirectionEnum direction) {
        queryDirection = direction;
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(getQueryAnchor(), queryDirection, 20, true).setCallback(queryCallback);
    }


    /**
     * With no messages, it starts from anchorMessage, or else from an empty P2P message for
     * sessionId with time 0. Otherwise QUERY_NEW starts from the last (newest) entry and any other
     * direction from index 0 (oldest).
     */
    private IMMessage getQueryAnchor() {
        if (messages.size() == 0) {
            if (anchorMessage != null) {
                return anchorMessage;
            } else {
                return MessageBuilder.createEmptyMessage(sessionId, SessionTypeEnum.P2P, 0);
            }
        }
        int index = 0;
        if (queryDirection == QueryDirectionEnum.QUERY_NEW) {
            index = messages.size() - 1;
        }
        return messages.get(index);
    }

    public void addHistory(List<IMMessage> messages) {
        // Inserting at index 0 keeps the list oldest first, because each history page is older
        // than everything already held.
        this.messages.addAll(0, messages);
        adapter.setMessages(this.messages);
        adapter.notifyDataSetChanged();
        // The first message of the new page is handed to the adapter as its time anchor.
        adapter.setTimeAnchor(messages.get(0));
        // The first 20-message page makes size 20, so the view jumps to the bottom. A second page
        // makes size 40, so scrollAfterInsert(20) is used instead, to keep the reader's place.
        if (this.messages.size() <= 20) {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        } else {
            adapter.scrollAfterInsert(recyclerView, messages.size());
        }
    }

    /**
     * Live messages are appended at the end. Those from other sessions or non-P2P chats are
     * dropped, and the view scrolls to the newest one.
     */
    public void addNewMessages(List<IMMessage> newMessages) {
        for (IMMessage message : newMessages) {
            if (isSameSession(message)) {
                messages.add(message);
            }
        }
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * A message with a null session id never matches.
     */
    public boolean isSameSession(IMMessage message) {
        return (message.getSessionType() == SessionTypeEnum.P2P && message.getSessionId() != null
                && message.getSessionId().equals(sessionId));
    }


    public void addMessage(IMMessage message) {
        // The adapter appends to the shared list, so this message also becomes an anchor candidate
        // for later queries.
        adapter.addMessage(message);
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * Sends nothing when sessionId is null or no incoming message is held.
     */
    public void sendReceipt() {
        if (sessionId != null) {
            IMMessage msg = findLastInMessage();
            if (isIncoming(msg)) {
                NIMClient.getService(MsgService.class).sendMessageReceipt(sessionId, msg);
            }
        }
    }

    /**
     * Scans from the end, so the most recent incoming message wins; returns null when none is
     * incoming.
     */
    private IMMessage findLastInMessage() {
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (isIncoming(messages.get(i))) {
                return messages.get(i);
            }
        }

        return null;
    }


    /**
     * Null is treated as not incoming, which lets sendReceipt pass findLastInMessage's result
     * straight in.
     */
    private boolean isIncoming(IMMessage msg) {
        if (msg == null) {
            return false;
        }
        return msg.getDirect() == MsgDirectionEnum.In;
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }
}
