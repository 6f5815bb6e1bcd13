/*
 * Base holder for one chat message row. The constructor caches the shared row views (time, tip
 * texts, avatars, progress, alert, content frame) and inflates the subclass's body layout into the
 * content frame. Subclasses supply that layout and the two bubble backgrounds through abstract
 * methods. On bind they call setIncoming to align the body left or right and apply the matching
 * background. Delete requests reach the list owner through the OnDeleteMessage callback that the
 * owner assigns.
 */
package com.live.livesmile.ui.activity.chat.list.viewholder;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.livesmile.R;
import com.live.livesmile.widget.imageview.HeadImageView;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class BaseViewHolder<TC extends BaseViewHolder> extends RecyclerView.ViewHolder {
    public FrameLayout messageItemContent;

    public TextView tvTipText;
    public HeadImageView iv_left_head;
    public HeadImageView iv_right_head;

    public ImageView messageItemAlert;

    public ProgressBar messageItemProgress;

    private View view;

    /**
     * Casts to FrameLayout.LayoutParams, so the view must sit directly inside a FrameLayout; the
     * existing params object is changed in place.
     */
    protected final void setGravity(View view, int gravity) {
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.gravity = gravity;
    }

    private LinearLayout messageItemBody;

    private void findViews() {
        tvChatTime = findViewById(R.id.tv_chat_time);
        fmMessage = findViewById(R.id.fm_message);
        messageItemBody = findViewById(R.id.message_item_body);
        messageItemProgress = findViewById(R.id.message_item_progress);
        messageItemAlert = findViewById(R.id.message_item_alert);
        messageItemContent = findViewById(R.id.message_item_content);
        tvTipText = findViewById(R.id.tv_tip_text);

        iv_left_head = findViewById(R.id.iv_left_head);
        iv_right_head = findViewById(R.id.iv_right_head);
        rl_chat_item = view.findViewById(R.id.rl_chat_item);

        tvTipText2=findViewById(R.id.tv_tip_text2);
    }

    public TextView tvChatTime,tvTipText2;

    public void showTime(IMMessage imMessage) {

    }

    public RelativeLayout rl_chat_item;


    public FrameLayout fmMessage;

    /**
     * Unchecked generic cast: the result type is inferred from the assignment, and a mismatched
     * view type fails with ClassCastException at that assignment.
     */
    protected <T extends View> T findViewById(int id) {
        return (T) view.findViewById(id);
    }

    public BaseViewHolder(View itemView) {
        super(itemView);
        this.view = itemView;
        findViews();

        // inflate the message body layout into the content frame only once
        if (messageItemContent.getChildCount() == 0 && getContentid() != 0) {
            // getContentid runs here, before any subclass constructor body, so it must return a
            // constant rather than read subclass fields. A return of 0 skips inflation entirely.
            View.inflate(view.getContext(), getContentid(), messageItemContent);
        }
    }

    /**
     * Received messages get left gravity and leftBackground; all others get right gravity and
     * rightBackGround. A zero background id leaves the content frame's current background
     * untouched.
     */
    public void setIncoming(boolean isReceivedMessage) {
        LinearLayout messageItemBody = view.findViewById(R.id.message_item_body);
        if (isReceivedMessage) {
            setGravity(messageItemBody, Gravity.LEFT);
            if (leftBackground() != 0) {
                messageItemContent.setBackgroundResource(leftBackground());
            }
        } else {
            setGravity(messageItemBody, Gravity.RIGHT);
            if (rightBackGround() != 0) {
                messageItemContent.setBackgroundResource(rightBackGround());
            }
        }
    }

    /**
     * Subclasses declared with the raw type receive the holder parameter as plain BaseViewHolder.
     */
    public abstract void onBinderView(int position, TC holder, IMMessage imMessage);

    @LayoutRes
    public abstract int getContentid();

    public abstract int leftBackground();

    public abstract int rightBackGround();

    public OnDeleteMessage onDeleteMessage;


    /**
     * Subclasses call deleteMessage from their long-press pop-ups; the field holding it is public
     * and is set from outside.
     */
    public interface OnDeleteMessage {
        void deleteMessage();
    }
}
