/*
 * Shows a chat conversation's IMMessage list in a RecyclerView, choosing a text, image or
 * audio/video-call row from each message's attachment class. Every row type inflates the same
 * chat_item layout, and the chosen holder fills in the message body. The adapter then adds the
 * shared parts of a row: the avatar on the side that matches the message direction, a time header,
 * and avatar click handlers. A left avatar click posts a user-info request and opens that user's
 * home page only when the reply reports is_auth "1". The list must be given through setList before
 * any row is bound.
 */
package com.live.livesmile.ui.activity.chat.list.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.jalnonix.utils.view_util.kontlin_class.PrintLogToolsKt;
import com.live.livesmile.R;
import com.live.livesmile.bean.java_class.TargetUserInfoBean;
import com.live.livesmile.helper.SmileUtils;
import com.live.livesmile.helper.custom_attach_parser.ImageParser;
import com.live.livesmile.helper.custom_attach_parser.TextParser;
import com.live.livesmile.ui.activity.UserHomeActivity;
import com.live.livesmile.ui.activity.chat.list.viewholder.AVChatViewHolder;
import com.live.livesmile.ui.activity.chat.list.viewholder.BaseViewHolder;
import com.live.livesmile.ui.activity.chat.list.viewholder.ImageViewHolder;
import com.live.livesmile.ui.activity.chat.list.viewholder.TextViewHolder;
import com.live.livesmile.ui.activity.chat.session.extension.CustomAttachmentType;
import com.live.livesmile.url_interface.HttpInterFace;
import com.live.livesmile.utils.TimeUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.model.BaseModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Rows come from the list passed to setList, so callers must notify the adapter after changing
 * that list themselves.
 */
public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private List<IMMessage> list;
    private IMMessage imMessage;
    public MessageListAdapter(Context context) {
        this.context = context;
    }
    public void setList(List<IMMessage> list) {
        this.list = list;
    }
    public void setImMessage(IMMessage imMessage) {
        this.imMessage = imMessage;
    }
    /**
     * Appends to the shared list without a notify call, and does nothing if setList has not run
     * yet.
     */
    public void setItem(IMMessage imMessage) {
        if (list != null) {
            list.add(imMessage);
        }
    }
    /**
     * Each branch returns a different holder over the same inflated chat_item view; a view type
     * with no matching constant gets a TextViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PrintLogToolsKt.printLogI("TAG", "viewtype == " + viewType);
        BaseViewHolder   holder = null;
        View view = View.inflate(context, R.layout.chat_item, null);
        if (viewType == CustomAttachmentType.TEXT_TYPE) {
            holder = new TextViewHolder(view,context);
        } else if (viewType == CustomAttachmentType.IMAGE_TYPE) {
            holder = new ImageViewHolder(view,context);
        }else if (viewType == CustomAttachmentType.AV_CHAT_TYPE){
            holder = new AVChatViewHolder(view,context);
        }else {
            holder = new TextViewHolder(view,context);
        }
        return holder;
    }
    /**
     * After the holder binds the body, showHeadPortrait fills in the avatar, time header and
     * listeners, so every holder type must extend BaseViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TextViewHolder) {
            ((TextViewHolder) holder).onBinderView(position, (TextViewHolder) holder, list.get(position));
        } else if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder) holder).onBinderView(position, (ImageViewHolder) holder, list.get(position));
        }else if (holder instanceof AVChatViewHolder){
            ((AVChatViewHolder) holder).onBinderView(position, (AVChatViewHolder) holder, list.get(position));
        }
        showHeadPortrait((BaseViewHolder) holder,position);
    }
    /**
     * 显示头像
     */
    private void showHeadPortrait(final BaseViewHolder holder, final int position){
        // An incoming message's session id is the other party, so that id goes on the left avatar;
        // an outgoing message shows the logged-in user's id on the right avatar.
        IMMessage message = list.get(position);
        String uid;
        if (message.getDirect() == MsgDirectionEnum.In) {
            uid = message.getSessionId();
        }else {
            uid = SmileUtils.getSmileUserInfo().getUser_id();
        }
        if (message.getDirect() == MsgDirectionEnum.In) {
            holder.iv_left_head.loadBuddyAvatar(uid);
        }else {
            holder.iv_right_head.loadBuddyAvatar(uid);
        }
        if (list == null || list.size() == 0 || list.get(position) == null) {
            return;
        }
        // A time header appears on the first row, or when a message is more than 300000 newer than
        // the one above it. For example, with the previous message at 1000000 and this one at
        // 1300001, 1000001 > 1000000, so the header is shown.
        if (position == 0 || list.get(position).getTime()-300000>list.get(position - 1).getTime()) {
            String timeStr =TimeUtil.getTimeShowString(list.get(position).getTime(), true);
            holder.tvChatTime.setText(timeStr);
            holder.tvChatTime.setVisibility(View.VISIBLE);
        } else {
            holder.tvChatTime.setVisibility(View.GONE);
        }
        // The listener reads the message at click time from the bound position, and it is replaced
        // on every bind so a recycled view never keeps an old row's target.
        holder.iv_left_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestUserIsAnchor(list.get(position).getSessionId());
            }
        });
        // Opens the current user's own home page only when their stored is_auth is "1".
        holder.iv_right_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SmileUtils.getSmileUserInfo().getIs_auth().equals("1")) {
                    startPersonActivity(SmileUtils.getSmileUserInfo().getUser_id());
                }
            }
        });
        // Returning true consumes the long press, so no further long-click handling runs for the
        // message body.
        holder.messageItemContent.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        return true;
                    }
                });
    }
    /**
     * 请求用户是否是主播
     */
    private void requestUserIsAnchor(final String sessionId){
        // An empty or null session id skips the request entirely.
        if(TextUtils.isEmpty(sessionId)){
            return;
        }
        Map<String, String> parmMap = new HashMap<>();
        parmMap.put("target_uid", sessionId);
        // Posts target_uid to the target-user-info endpoint; the page opens only from the response
        // callback.
        OkHttpUtils.post().url(HttpInterFace.getTargetUserInfo()).params(parmMap).build()
                .execute(new Callback<BaseModel<TargetUserInfoBean>>() {
                    @Override
                    public void onResponse(BaseModel<TargetUserInfoBean> response) {
                        // Only reply code 200 is read, and only is_auth "1" opens the home page;
                        // any other reply leaves the screen as it is.
                        if (response.getC() == 200) {
                            TargetUserInfoBean targetUserInfoBean = response.getP();
                            String isAuth = targetUserInfoBean.getIs_auth();
                            if (isAuth.equals("1")) {
                                startPersonActivity(sessionId);
                            }
                        }
                    }
                    // Network errors are ignored, so a failed request simply opens nothing.
                    @Override
                    public void onError(Call call, Exception e) {
                    }
                });
    }
    /**
     * 进入用户主页
     */
    private void startPersonActivity(String userid) {
        UserHomeActivity.start(context,userid);
    }
    /**
     * 删除当前这条消息
     */
    private void deleteIMMessage(int pos) {
        IMMessage message = list.get(pos);
        NIMClient.getService(MsgService.class).deleteChattingHistory(message);
        list.remove(pos);
        notifyDataSetChanged();
    }
    /**
     * Picks the row type from the attachment class; a message with no attachment, or one of
     * another class, falls to the default type, which onCreateViewHolder turns into a text row
     * unless it equals one of the constants.
     */
    @Override
    public int getItemViewType(int position) {
        if ( list.get(position).getAttachment() != null ){
            if (list.get(position).getAttachment() instanceof TextParser){
                return CustomAttachmentType.TEXT_TYPE;
            }else if (list.get(position).getAttachment() instanceof ImageParser){
                return CustomAttachmentType.IMAGE_TYPE;
            }else if (list.get(position).getAttachment() instanceof AVChatAttachment){
                return CustomAttachmentType.AV_CHAT_TYPE;
            } else{
                return super.getItemViewType(position);
            }
        }else{
            return super.getItemViewType(position);
        }
    }
    public List<IMMessage> getList() {
       return list;
    }
    /**
     * A list that is null or empty both count as zero rows, so nothing is bound before setList.
     */
    @Override
    public int getItemCount() {
        if (list != null && list.size() != 0) {
            return list.size();
        }
        return 0;
    }
    /**
     * Called after older messages have been loaded; newDataSize is the number of messages added.
     */
    public void fetchMoreComplete(RecyclerView recyclerView, int newDataSize) {
        // Rebinds the first row so its time header and listeners are recomputed for its new
        // neighbours.
        notifyItemChanged(0);

        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                int firstItemPosition = linearManager.findFirstVisibleItemPosition();
                // The view is moved only when the user was at the top. For example, with 20 new
                // messages the linear layout scrolls to position 21; any other layout manager
                // scrolls to newDataSize without checking the visible position.
                if (firstItemPosition == 0) {
                    recyclerView.scrollToPosition(newDataSize + 1);
                }
            } else {
                recyclerView.scrollToPosition(newDataSize);
            }
        }
    }
}
