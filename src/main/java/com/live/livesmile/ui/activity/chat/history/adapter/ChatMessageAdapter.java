/*
 * Turns a list of NIM chat messages into RecyclerView rows, picking a text, image or audio/video
 * holder for each row from the class of the message's attachment. Every row inflates the same
 * chat_item layout. After the type-specific bind, bindMessageExtras sets the avatar side, the time
 * header, avatar click handling and a long-click handler on the content frame. The message list is
 * set from outside and may be shared with its owner, so deleteMessage and addMessage change the
 * caller's list too. Tapping the other person's avatar looks up their profile over HTTP and opens
 * their home page only when it reports is_auth "1".
 */
package com.live.livesmile.ui.activity.chat.history.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.jalnonix.utils.view_util.kontlin_class.PrintLogToolsKt;
import com.live.livesmile.R;
import com.live.livesmile.api.ApiConfig;
import com.live.livesmile.bean.java_class.TargetUserInfoBean;
import com.live.livesmile.helper.AppHelper;
import com.live.livesmile.helper.custom_attach_parser.ImageParser;
import com.live.livesmile.helper.custom_attach_parser.TextParser;
import com.live.livesmile.ui.activity.UserHomeActivity;
import com.live.livesmile.ui.activity.chat.session.extension.CustomAttachmentType;
import com.live.livesmile.ui.activity.chat.viewholder.AvChatViewHolder;
import com.live.livesmile.ui.activity.chat.viewholder.BaseMessageViewHolder;
import com.live.livesmile.ui.activity.chat.viewholder.ImageViewHolder;
import com.live.livesmile.ui.activity.chat.viewholder.TextViewHolder;
import com.live.livesmile.utils.DateUtils;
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
 * 消息列表适配器
 */
public class ChatMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Held by reference, not copied; it may be null until setMessages is called.
     */
    private List<IMMessage> messages;
    private IMMessage previousMessage;
    private Context context;


    public ChatMessageAdapter(Context context) {
        this.context = context;
    }


    public void setMessages(List<IMMessage> messages) {
        this.messages = messages;
    }

    public void setTimeAnchor(IMMessage timeAnchor) {
        this.previousMessage = timeAnchor;
    }


    public void addMessage(IMMessage message) {
        if (messages != null) {
            messages.add(message);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PrintLogToolsKt.printLogI("TAG", "viewtype == " + viewType);
        // Every view type uses the same layout. Only the holder class differs, and it decides how
        // the content area is filled.
        View view = View.inflate(context, R.layout.chat_item, null);
        RecyclerView.ViewHolder viewHolder;
        // 100 文本，101 图片，111 音视频
        if (viewType == CustomAttachmentType.TEXT_TYPE)
            viewHolder = new TextViewHolder(view, context);
        else if (viewType == CustomAttachmentType.IMAGE_TYPE)
            viewHolder = new ImageViewHolder(view, context);
        else if (viewType == CustomAttachmentType.AV_CHAT_TYPE)
            viewHolder = new AvChatViewHolder(view, context);
        else {
            // Includes the 0 returned by the base getItemViewType for messages with no attachment
            // or an unknown one, so those rows show as text.
            viewHolder = new TextViewHolder(view, context);
        }
        return viewHolder;
    }

    /**
     * The delete listeners capture the position at bind time. deleteMessage notifies the whole
     * data set, so every row is rebound with current positions after a removal.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TextViewHolder) {
            ((TextViewHolder) holder).bind(position, (TextViewHolder) holder, messages.get(position));
            ((TextViewHolder) holder).setDeleteListener(new BaseMessageViewHolder.DeleteListener() {
                @Override
                public void onDelete() {
                    deleteMessage(position);
                }
            });
        } else if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder) holder).bind(position, (ImageViewHolder) holder, messages.get(position));
            ((ImageViewHolder) holder).setDeleteListener(new BaseMessageViewHolder.DeleteListener() {
                @Override
                public void onDelete() {
                    deleteMessage(position);
                }
            });
        } else if (holder instanceof AvChatViewHolder) {
            ((AvChatViewHolder) holder).bind(position, (AvChatViewHolder) holder, messages.get(position));
            ((AvChatViewHolder) holder).setDeleteListener(new BaseMessageViewHolder.DeleteListener() {
                @Override
                public void onDelete() {
                    deleteMessage(position);
                }
            });
        }

        // This cast works because onCreateViewHolder only ever creates the three holder types that
        // are BaseMessageViewHolder subclasses.
        bindMessageExtras((BaseMessageViewHolder) holder, position);

    }

    private void bindMessageExtras(final BaseMessageViewHolder holder, final int position) {
        String avatarId;
        IMMessage message = messages.get(position);
        // An incoming P2P message's session id is the other person's account, so it is used as
        // their avatar id. Outgoing rows use the logged-in user's id.
        if (message.getDirect() == MsgDirectionEnum.In) {
            avatarId = message.getSessionId();
        } else {
            avatarId = AppHelper.getUserInfo().getUser_id();
        }

        if (message.getDirect() == MsgDirectionEnum.In) {
            holder.leftHead.loadUserAvatar(avatarId);
        } else {
            holder.rightHead.loadUserAvatar(avatarId);
        }

        // These checks run after the avatar code above has already read messages.get(position), so
        // they do not protect that part.
        if (messages == null || messages.size() == 0) return;
        if (messages.get(position) == null) return;

        // A time header shows on the first row, or when a message is more than 5 minutes after the
        // one before it. For example, 10:00:00 then 10:05:01 is 301000 ms apart, more than 300000,
        // so the header shows; exactly 5 minutes hides it. Checking position 0 first avoids
        // reading index -1.
        if ((position == 0 || messages.get(position).getTime() - java.util.concurrent.TimeUnit.MINUTES.toMillis(5) > messages.get(position - 1).getTime())) {
            String time = DateUtils.formatChatTime(messages.get(position).getTime(), true);
            holder.timeText.setText(time);
            holder.timeText.setVisibility(View.VISIBLE);
        } else {
            holder.timeText.setVisibility(View.GONE);
        }

        // 设置点击监听器
        holder.leftHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The message is read again at click time, using the position captured when the
                // row was bound.
                openUserHomeIfAuthed(messages.get(position).getSessionId());
            }
        });
        holder.rightHead.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The own-avatar tap opens the user's own home page only when their stored is_auth
                // is "1".
                if (AppHelper.getUserInfo().getIs_auth().equals("1")) {
                    openUserHome(AppHelper.getUserInfo().getUser_id());
                }
            }
        });

        holder.contentFrame.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true consumes the long press, so no further long-click handling runs
                // on the row.
                return true;
            }
        });
    }

    // 查询对方信息，已认证时打开其主页
    private void openUserHomeIfAuthed(final String targetUid) {
        // An empty or null id sends no request.
        if (TextUtils.isEmpty(targetUid)) return;
        Map<String, String> params = new HashMap<>();
        params.put("target_uid", targetUid);

        OkHttpUtils.post()
                .url(ApiConfig.getTargetInfoUrl())
                .params(params)
                .build()
                .execute(new Callback<BaseModel<TargetUserInfoBean>>() {
                    @Override
                    public void onResponse(BaseModel<TargetUserInfoBean> response) {
                        handleUserInfo(response);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                    }

                    public void handleUserInfo(BaseModel<TargetUserInfoBean> response) {
                        // Any response code other than 200 ends here without opening anything; a
                        // failed request reaches onError, which does nothing either.
                        if (response.getC() != 200) {
                            return;
                        }
                        if (response.getP().getIs_auth().equals("1")) {
                            openUserHome(targetUid);
                        }
                    }
                });
    }

    private void openUserHome(String userId) {
        UserHomeActivity.start(context, userId);
    }

    /**
     * Deletes the stored message through the SDK first, while the position still points at it,
     * then removes it from the shared list.
     */
    private void deleteMessage(int position) {
        NIMClient.getService(MsgService.class).deleteChattingHistory(messages.get(position));
        messages.remove(position);
        notifyDataSetChanged();
    }


    /**
     * 根据附件类型返回条目类型：文本 100，图片 101，音视频 111
     */
    @Override
    public int getItemViewType(int position) {
        // The type comes only from the attachment's class, checked in the order text, image,
        // audio/video call.
        if (messages.get(position).getAttachment() != null) {
            if (messages.get(position).getAttachment() instanceof TextParser) {
                return CustomAttachmentType.TEXT_TYPE;
            } else if (messages.get(position).getAttachment() instanceof ImageParser) {
                return CustomAttachmentType.IMAGE_TYPE;
            } else if (messages.get(position).getAttachment() instanceof AVChatAttachment) {
                return CustomAttachmentType.AV_CHAT_TYPE;
            } else {
                return super.getItemViewType(position);
            }
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setMessages is
        // called.
        if (messages == null || messages.size() == 0) {
            return 0;
        } else {
            return messages.size();
        }
    }


    /**
     * itemCount is the number of rows just put in front. The previously first message now sits at
     * index itemCount.
     */
    public void scrollAfterInsert(RecyclerView recyclerView, int itemCount) {
        // Rebinds row 0, so its time header is worked out again at the top of the list.
        notifyItemChanged(0);
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                int firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                // Moves the view only when it is still at the top after the insert. For example,
                // after 20 rows are added in front, it scrolls to position 21, near the message
                // that was first before the insert.
                if (firstVisiblePosition == 0) {
                    recyclerView.scrollToPosition(itemCount + 1);
                }
            } else {
                // Layout managers that are not linear cannot report a first visible row, so they
                // always scroll to the old first message.
                recyclerView.scrollToPosition(itemCount);
            }
        }
    }

}
