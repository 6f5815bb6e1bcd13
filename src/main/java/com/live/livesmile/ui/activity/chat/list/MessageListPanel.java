/*
 * Shows one peer-to-peer conversation in a RecyclerView and pages its history in from the NIM
 * message service. Older pages are prepended to a list that is shared with the adapter, while live
 * messages are appended at the end. Both the first load and each swipe-to-refresh go through the
 * same callback. That callback reads the current query direction and the first or last element of
 * the list to choose the anchor for the next query. The panel also sends a read receipt for the
 * newest incoming message.
 */
package com.live.livesmile.ui.activity.chat.list;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.live.livesmile.R;
import com.live.livesmile.ui.activity.chat.list.adapter.MessageListAdapter;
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
import java.util.Map;

public class MessageListPanel {
    private View rootView;
    private Context context;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayoutManager linearLayoutManager;
    private List<IMMessage> imMessageList;
    private MessageListAdapter messageListAdapter;
    private String toUserId;
    private Map<String, String> avatars;
    private boolean isSAYHI = true;
    private QueryDirectionEnum directionEnum;
    private static final int LOAD_MESSAGE_COUNT = 20;

    /**
     * The auchor argument may be null; in that case the first query is anchored on an empty
     * message instead.
     */
    public MessageListPanel(View rootView, Context context, IMMessage auchor, String toUserId) {
        this.rootView = rootView;
        this.context = context;
        this.auchor = auchor;
        this.toUserId = toUserId;
        init();
    }

    private void init() {
        recyclerView = rootView.findViewById(R.id.chat_root_recycler);
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);

        linearLayoutManager = new LinearLayoutManager(context);
        // Stacking from the end keeps a short conversation pinned to the bottom, next to the
        // input.
        linearLayoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        messageListAdapter = new MessageListAdapter(context);
        imMessageList = new ArrayList<>();
        // The adapter gets the same list instance, so later addAll or add calls on imMessageList
        // change what the adapter shows.
        messageListAdapter.setList(imMessageList);
        recyclerView.setAdapter(messageListAdapter);

        // Set before the first load, because auchor() and the callback both read directionEnum.
        directionEnum = QueryDirectionEnum.QUERY_OLD;
        loadMoreMessageList();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFrameRemote(QueryDirectionEnum.QUERY_OLD);
            }
        });
    }

    private IMMessage auchor;

    /**
     * 加载聊天历史
     */
    private void loadMoreMessageList() {
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(auchor(), directionEnum, LOAD_MESSAGE_COUNT, true)
                .setCallback(callback);
    }

    /**
     * Shared by the initial load and every refresh. An empty or null result with a direction other
     * than QUERY_NEW shows a toast. The greeting prompt appears only while no page has ever
     * returned messages; after that, the toast says there is no more data.
     */
    private RequestCallback<List<IMMessage>> callback = new RequestCallbackWrapper<List<IMMessage>>() {
        @Override
        public void onResult(int code, List<IMMessage> list, Throwable throwable) {
            // Stops the pull-to-refresh spinner whether or not the query returned anything.
            if(swipeRefreshLayout.isRefreshing()){
                swipeRefreshLayout.setRefreshing(false);
            }

            if(list != null && list.size() != 0){
                isSAYHI = false;
                addMoreItem(list);
            }else {
                if(directionEnum != QueryDirectionEnum.QUERY_NEW){
                    if(isSAYHI){
                        ToastUtils.show("邂逅从打招呼开始~");
                    }else{
                        ToastUtils.show("没有数据了");
                    }
                }
            }
        }
    };

    /**
     * 拉取页面数据方法
     *
     */
    private void loadFrameRemote(QueryDirectionEnum direction) {
        directionEnum = direction;
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(auchor(), direction, LOAD_MESSAGE_COUNT, true)
                .setCallback(callback);
    }

    /**
     * 查询的基准消息
     * 即查询也是从这里开始
     */
    private IMMessage auchor() {
        // While the list is empty, the query starts from auchor, or from an empty P2P message with
        // time 0 if auchor is null. Otherwise QUERY_OLD anchors on index 0, the oldest message,
        // because pages are prepended. QUERY_NEW anchors on the last, newest message.
        IMMessage message= null;

        if(imMessageList.size() == 0){
            if(auchor == null){
                message = MessageBuilder.createEmptyMessage(toUserId,SessionTypeEnum.P2P,0);
            }else {
                message = auchor;
            }
        }else{
            int i = 0;
            if (directionEnum == QueryDirectionEnum.QUERY_NEW) {
                i = imMessageList.size() - 1;
            }
            message = imMessageList.get(i);
        }
        return message;
    }


    /**
     * Only called with a non-empty page, so list.get(0) is safe here.
     */
    public void addMoreItem(List<IMMessage> list) {
        imMessageList.addAll(0, list);
        messageListAdapter.setList(imMessageList);
        messageListAdapter.notifyDataSetChanged();
        messageListAdapter.setImMessage(list.get(0));

        // A first page of 20 gives size 20, so the list scrolls to position 19, the newest
        // message. A second page of 20 gives size 40, so fetchMoreComplete receives 20, the number
        // of rows inserted above.
        if(imMessageList.size() <= 20){
            recyclerView.scrollToPosition(messageListAdapter.getItemCount() - 1);
        }else {
            messageListAdapter.fetchMoreComplete(recyclerView, list.size());
        }
    }

    public void addItem(List<IMMessage> list){

        // Messages for other sessions or session types are dropped, but the list is still
        // refreshed and scrolled to the bottom.
        for (IMMessage imMessage : list){
            if(isMyMessage(imMessage)){
                imMessageList.add(imMessage);
            }
        }
        messageListAdapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(messageListAdapter.getItemCount() - 1);
    }

    public boolean isMyMessage(IMMessage message) {
        return message.getSessionType() == SessionTypeEnum.P2P
                && message.getSessionId() != null
                && message.getSessionId().equals(toUserId);
    }

    public void loadTimeHistory() {

    }

    /**
     * 刚进入页面加载最后一条消息的位置
     */
    public int lastPosition(){

        // Returns -1 while the list is empty.
        return messageListAdapter.getList().size() -1;
    }

    public void addItem(IMMessage imMessage) {
        // Goes through the adapter's setItem rather than appending to imMessageList directly.
        messageListAdapter.setItem(imMessage);
        messageListAdapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(messageListAdapter.getItemCount() - 1);
    }

    public void sendReceipt() {
        if (toUserId != null) {

            // send receipt for last received message
            IMMessage message = getLastReceivedMessage();
            // When no incoming message exists, getLastReceivedMessage returns null, this check
            // fails, and no receipt is sent.
            if (sendReceiptCheck(message)) {
                NIMClient.getService(MsgService.class)
                        .sendMessageReceipt(toUserId, message);
            }
        }
    }

    private IMMessage getLastReceivedMessage() {
        IMMessage lastMessage = null;
        // Scans from the end, so the first incoming message found is the newest one.
        for (int i = imMessageList.size() - 1; i >= 0; i--) {
            if (sendReceiptCheck(imMessageList.get(i))) {
                lastMessage = imMessageList.get(i);
                break;
            }
        }

        return lastMessage;
    }

    private boolean sendReceiptCheck(IMMessage msg) {
        // The null check lets this also serve as the "found" test for getLastReceivedMessage's
        // result.
        return msg != null
                && msg.getDirect() == MsgDirectionEnum.In;
    }

    /**
     * Lets callers redraw after changing messages outside this panel, without adding or removing
     * rows.
     */
    public void notifyDatesetChanged() {
        messageListAdapter.notifyDataSetChanged();
    }

}
