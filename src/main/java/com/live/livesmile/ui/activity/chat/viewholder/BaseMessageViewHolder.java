/*
 * Supplies the shared chat-row frame for every message type. The constructor finds the common row
 * views by id and inflates each subclass's content layout into the content frame, so subclass
 * constructors can look up their own views right after super. Subclasses describe themselves
 * through three resource-id methods and call setIncoming to align the bubble and choose its
 * background. Deleting a row goes through the public deleteListener, which whoever owns the holder
 * must set.
 */
package com.live.livesmile.ui.activity.chat.viewholder;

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

public abstract class BaseMessageViewHolder extends RecyclerView.ViewHolder {
    public interface DeleteListener {
        void onDelete();
    }

    public DeleteListener deleteListener;

    public ImageView alertIcon;
    public HeadImageView leftHead;
    public HeadImageView rightHead;

    public ProgressBar progress;

    public FrameLayout rowContainer;

    public TextView tipText;

    public RelativeLayout itemLayout;

    public TextView secondTipText;

    public TextView timeText;

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public FrameLayout contentFrame;
    private LinearLayout bodyLayout;


    private View rootView;

    /**
     * All three resource methods are called from the base constructor before subclass fields are
     * assigned, so implementations must not rely on instance state.
     */
    public abstract int getLayoutId();                   // 内容区域layoutId

    public abstract int getIncomingBgRes();              // 收消息方气泡背景

    public abstract int getOutgoingBgRes();              // 发消息方气泡背景

    private void initViews() {
        timeText = findView(R.id.tv_chat_time);

        rowContainer = findView(R.id.fm_message);

        bodyLayout = findView(R.id.message_item_body);

        progress = findView(R.id.message_item_progress);

        alertIcon = findView(R.id.message_item_alert);

        contentFrame = findView(R.id.message_item_content);

        tipText = findView(R.id.tv_tip_text);

        leftHead = findView(R.id.iv_left_head);
        rightHead = findView(R.id.iv_right_head);

        itemLayout = findView(R.id.rl_chat_item);

        secondTipText = findView(R.id.tv_tip_text2);
    }

    /**
     * Searches the whole row, including the content layout once the constructor has inflated it;
     * returns null when the id is absent.
     */
    protected <T extends View> T findView(int resId) {
        return rootView.findViewById(resId);
    }

    public BaseMessageViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        // Must run before the inflation below, which needs contentFrame.
        initViews();
        // inflate content
        if (contentFrame.getChildCount() == 0 && getLayoutId() != 0) {
            View.inflate(rootView.getContext(), getLayoutId(), contentFrame);
        }
    }

    /**
     * The cast requires the view's parent to be a FrameLayout; the gravity is written straight
     * into the view's existing params object.
     */
    protected final void setLayoutGravity(View view, int gravity) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.gravity = gravity;
    }

    public void setIncoming(boolean isIncoming) {
        // Looks the body up again by the same id instead of using the cached bodyLayout field.
        LinearLayout bodyLayout = rootView.findViewById(R.id.message_item_body);
        if (isIncoming) {
            setLayoutGravity(bodyLayout, Gravity.LEFT);
            // A background id of 0 means no bubble background is set, so the frame keeps its
            // current one.
            if (getIncomingBgRes() != 0) {
                contentFrame.setBackgroundResource(getIncomingBgRes());
            }
        } else {
            setLayoutGravity(bodyLayout, Gravity.RIGHT);
            if (getOutgoingBgRes() != 0) {
                contentFrame.setBackgroundResource(getOutgoingBgRes());
            }
        }
    }
}
