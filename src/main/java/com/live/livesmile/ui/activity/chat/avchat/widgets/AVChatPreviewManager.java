/*
 * Manages a two-pane video call preview inside the given root view: one renderer fills a large
 * layout and another sits in a small, draggable layout. setLargeUser and setSmallUser bind each
 * account's stream to its renderer and move that renderer into its layout; the stream is local
 * when the account matches the signed-in user's id, and remote otherwise. A tap on the small pane
 * calls swapUsers, which unbinds both streams and rebinds them crosswise, then swaps the stored
 * ids and flips isLargeLocal. The visibility methods read isLargeLocal to pick which renderer or
 * layout to hide or show, and the remoteHidden and largeHidden flags let those hides be reapplied
 * after each swap.
 */
package com.live.livesmile.ui.activity.chat.avchat.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalnonix.utils.view_util.kontlin_class.PrintLogToolsKt;
import com.live.livesmile.R;
import com.live.livesmile.helper.AppHelper;
import com.live.livesmile.ui.activity.chat.emoji.ScreenMetrics;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;

import java.util.concurrent.atomic.AtomicBoolean;

public class AVChatPreviewManager {


    /**
     * Flipped on every tap swap; hideRemoteView, showSmallHidden, refreshPreview and restoreViews
     * branch on it to choose between the large and small panes.
     */
    public boolean isLargeLocal = true;
    private AVChatSurfaceViewRenderer smallRenderer, largeRenderer;
    private ImageView largeHiddenImage, hiddenImage;
    private AtomicBoolean switchLock;
    private View rootView;
    private FrameLayout smallSizeLayout;

    /**
     * Screen coordinates of the last ACTION_DOWN; a move counts as a drag only once it is at least
     * 10 px away from this point.
     */
    private int downRawX;
    private int downRawY;
    /**
     * Finger position inside the small pane at ACTION_DOWN, subtracted during the drag so the pane
     * keeps the same spot under the finger instead of jumping its corner to the touch.
     */
    private int touchOffsetX;
    private int touchOffsetY;
    private int clickRawX;
    private int clickRawY;
    private LinearLayout largeSizeLayout;
    /**
     * Created lazily on the first drag as 10 dp left, 20 dp top, 10 dp right and 70 dp bottom,
     * converted to pixels.
     */
    private Rect dragMargins;
    private String smallUserId, largeUserId;
    private Context context;

    // Drags the small preview within the screen margins; a tap swaps the large and small previews.
    private OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returns true for every event, so this listener consumes the whole gesture and a tap
            // is detected here rather than through the click listener.
            final int action = event.getAction();
            final int rawX = (int) event.getRawX();
            final int rawY = (int) event.getRawY();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    downRawX = rawX;
                    downRawY = rawY;
                    clickRawX = downRawX;
                    clickRawY = downRawY;
                    final int[] location = new int[2];
                    smallSizeLayout.getLocationOnScreen(location);
                    touchOffsetX = rawX - location[0];
                    touchOffsetY = rawY - location[1];
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The larger of the horizontal and vertical travel, so a small jitter below 10
                    // px leaves the pane in place.
                    int max = Math.max(Math.abs(downRawX - rawX), Math.abs(downRawY - rawY));

                    if (max >= 10) {

                        if (dragMargins == null) {
                            dragMargins = new Rect(ScreenMetrics.dpToPx(10.0F), ScreenMetrics.dpToPx(20.0F), ScreenMetrics.dpToPx(10.0F), ScreenMetrics.dpToPx(70.0F));
                        }


                        final int leftMargin;
                        final int topMargin;
                        // Clamps the new left edge between the left margin and the right margin.
                        // With screenWidth 1080, a 300 px wide pane and a 30 px right margin, rawX
                        // 1000 with offset 100 gives 900, and 900 + 300 >= 1050, so leftMargin
                        // becomes 1080 - 300 - 30 = 750.
                        if (rawX - touchOffsetX <= dragMargins.left) {
                            leftMargin = dragMargins.left;
                        } else if ((rawX - touchOffsetX + v.getWidth()) >= ScreenMetrics.screenWidth - dragMargins.right) {
                            leftMargin = ScreenMetrics.screenWidth - v.getWidth() - dragMargins.right;
                        } else {
                            leftMargin = rawX - touchOffsetX;
                        }

                        // Same clamp on the vertical axis, with the larger bottom margin keeping
                        // the pane clear of the screen's lower area.
                        if (rawY - touchOffsetY <= dragMargins.top) {
                            topMargin = dragMargins.top;
                        } else if (rawY - touchOffsetY + v.getHeight() >= ScreenMetrics.screenHeight - dragMargins.bottom) {
                            topMargin = ScreenMetrics.screenHeight - v.getHeight() - dragMargins.bottom;
                        } else {
                            topMargin = rawY - touchOffsetY;
                        }

                        // The cast requires the small pane's parent to be a FrameLayout. Gravity
                        // is cleared so the margins are measured from the parent's top-left
                        // corner.
                        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();
                        layoutParams.gravity = Gravity.NO_GRAVITY;
                        layoutParams.leftMargin = leftMargin;
                        layoutParams.topMargin = topMargin;
                        v.setLayoutParams(layoutParams);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Travel of at most 10 px between down and up counts as a tap and triggers the
                    // swap; anything larger was a drag and leaves the users as they are.
                    if (Math.max(Math.abs(clickRawX - rawX), Math.abs(clickRawY - rawY)) <= 10) {

                        PrintLogToolsKt.printLogI("TAG", "move");

                        // A tap does nothing until both setLargeUser and setSmallUser have run.
                        // swapUsers must come before the id swap because it compares its first
                        // argument with smallUserId.
                        if (largeUserId != null && smallUserId != null) {
                            swapUsers(smallUserId, largeUserId);
                            String temp = largeUserId;
                            largeUserId = smallUserId;
                            smallUserId = temp;
                            toggleSwap();
                        }

                    } else {
                        PrintLogToolsKt.printLogI("TAG", "down");
                    }
                    break;
            }

            return true;
        }
    };

    private boolean isSwapped = true;


    /**
     * Creates both renderers before initViews; the root view must contain the large and small
     * preview layouts and the hidden image views.
     */
    public AVChatPreviewManager(final Context context, final View rootView) {
        this.context = context;
        this.rootView = rootView;

        smallRenderer = new AVChatSurfaceViewRenderer(context);
        largeRenderer = new AVChatSurfaceViewRenderer(context);

        initViews();
    }

    public void setSwitchLock(AtomicBoolean switchLock) {
        this.switchLock = switchLock;
    }

    private void initViews() {
        largeSizeLayout = rootView.findViewById(R.id.ll_large_size_preview);

        smallSizeLayout = rootView.findViewById(R.id.ll_smail_size_preview);

        hiddenImage = rootView.findViewById(R.id.iv_hidden);
        largeHiddenImage = rootView.findViewById(R.id.iv_large_hidden);


        smallSizeLayout.setOnTouchListener(touchListener);
        smallSizeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }


    public void hideSmallView() {
        smallSizeLayout.setVisibility(View.GONE);
    }


    /**
     * Passing the signed-in user's id binds the local camera; any other account binds that remote
     * user's stream. The renderer is then reparented into the large layout and the layout is made
     * visible.
     */
    public void setLargeUser(String account) {
        this.largeUserId = account;

        if (AppHelper.getUserInfo().getUser_id().equals(account)) {
            AVChatManager.getInstance().setupLocalVideoRender(largeRenderer, false, 2);
        } else {
            AVChatManager.getInstance().setupRemoteVideoRender(account, largeRenderer, false, 2);
        }
        addToLargeLayout(largeRenderer);
    }

    public void setSmallUser(String account) {
        this.smallUserId = account;


        if (AppHelper.getUserInfo().getUser_id().equals(account)) {
            AVChatManager.getInstance().setupLocalVideoRender(smallRenderer, false, 2);
        } else {
            AVChatManager.getInstance().setupRemoteVideoRender(account, smallRenderer, false, 2);
        }
        addToSmallLayout(smallRenderer);

    }

    /**
     * A view can have only one parent, so the renderer is detached from its current layout first;
     * otherwise addView would throw.
     */
    private void addToLargeLayout(SurfaceView surfaceView) {

        final ViewParent parent = surfaceView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(surfaceView);
        }
        largeSizeLayout.addView(surfaceView);
        // The large surface stays in normal Z order, while the small one is set as a media overlay
        // so it draws on top of the large SurfaceView.
        surfaceView.setZOrderMediaOverlay(false);
        largeSizeLayout.setVisibility(View.VISIBLE);
    }

    private void addToSmallLayout(SurfaceView surfaceView) {
        final ViewParent parent = surfaceView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(surfaceView);
        }
        smallSizeLayout.addView(surfaceView);
        surfaceView.setZOrderMediaOverlay(true);

        smallSizeLayout.setVisibility(View.VISIBLE);
    }


    private boolean remoteHidden;
    private boolean largeHidden;

    /**
     * After the panes trade roles, reapplies any hide that was in effect, so a hidden remote
     * stream or small pane stays hidden on its new side.
     */
    private void toggleSwap() {
        isLargeLocal = !isLargeLocal;
        if (remoteHidden) hideRemoteView();
        if (largeHidden) showSmallHidden();
    }

    public void showSmallHidden() {
        largeHidden = true;
        if (isLargeLocal) {
            smallSizeLayout.setVisibility(View.GONE);
        } else {
            hiddenImage.setVisibility(View.GONE);
        }
    }

    /**
     * When the local video is closed, it hides the renderer that isLargeLocal selects; when it is
     * open, it shows that renderer again, restoring the small pane's overlay order and layout
     * visibility as well.
     */
    public void refreshPreview(boolean currentLocalClosed) {
        largeSizeLayout.setVisibility(View.VISIBLE);
        if (currentLocalClosed) {
            if (isLargeLocal) {
                smallRenderer.setVisibility(View.GONE);
            } else {
                largeRenderer.setVisibility(View.GONE);
            }
        } else {
            if (isLargeLocal) {
                smallRenderer.setVisibility(View.VISIBLE);
                smallRenderer.setZOrderMediaOverlay(true);
                smallSizeLayout.setVisibility(View.VISIBLE);
            } else {
                largeRenderer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Records the hide in remoteHidden so toggleSwap can reapply it to whichever renderer holds
     * that role after a swap.
     */
    public void hideRemoteView() {
        this.remoteHidden = true;
        if (isLargeLocal) {
            largeRenderer.setVisibility(View.GONE);
        } else {
            smallRenderer.setVisibility(View.GONE);
        }
    }

    /**
     * Clears remoteHidden and shows again the pane that hideRemoteView would have hidden for the
     * current isLargeLocal value.
     */
    public void restoreViews() {
        this.remoteHidden = false;
        if (isLargeLocal) {
            largeSizeLayout.setVisibility(View.VISIBLE);
            largeRenderer.setVisibility(View.VISIBLE);
        } else {
            hiddenImage.setVisibility(View.GONE);
            smallSizeLayout.setVisibility(View.VISIBLE);
            smallRenderer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both streams are unbound first so neither account is attached to two renderers while they
     * are rebound.
     */
    private void swapUsers(String smallUser, String largeUser) {

        if (AppHelper.getUserInfo().getUser_id().equals(smallUser)) {
            AVChatManager.getInstance().setupLocalVideoRender(null, false, 0);
        } else {
            AVChatManager.getInstance().setupRemoteVideoRender(smallUser, null, false, 0);
        }


        if (AppHelper.getUserInfo().getUser_id().equals(largeUser)) {
            AVChatManager.getInstance().setupLocalVideoRender(null, false, 0);
        } else {
            AVChatManager.getInstance().setupRemoteVideoRender(largeUser, null, false, 0);
        }

        // 恢复显示

        AVChatSurfaceViewRenderer newLargeSurface, newSmallSurface;

        // The touch listener passes smallUserId here, so on that path this branch is taken: each
        // renderer stays in its layout and only the streams trade places.
        if (smallUser.equals(smallUserId)) {
            newLargeSurface = largeRenderer;
            newSmallSurface = smallRenderer;
            isSwapped = false;
        } else {
            newLargeSurface = smallRenderer;
            newSmallSurface = largeRenderer;
            isSwapped = true;
        }
        // Swaps the two layouts' visibility so a pane that was hidden stays hidden for the user it
        // now shows.
        int visibility = largeSizeLayout.getVisibility();
        largeSizeLayout.setVisibility(smallSizeLayout.getVisibility());
        smallSizeLayout.setVisibility(visibility);


        // The former small user is bound to the large surface. The local renderer is also made
        // visible, since refreshPreview or hideRemoteView may have set it to GONE.
        if (smallUser.equals(AppHelper.getUserInfo().getUser_id())) {
            newLargeSurface.setVisibility(View.VISIBLE);
            AVChatManager.getInstance().setupLocalVideoRender(newLargeSurface, false, 2);
        } else {
            AVChatManager.getInstance().setupRemoteVideoRender(smallUser, newLargeSurface, false, 2);
        }

        if (largeUser.equals(AppHelper.getUserInfo().getUser_id())) {
            newSmallSurface.setVisibility(View.VISIBLE);
            AVChatManager.getInstance().setupLocalVideoRender(newSmallSurface, false, 2);
        } else {
            AVChatManager.getInstance().setupRemoteVideoRender(largeUser, newSmallSurface, false, 2);
        }
    }


    /**
     * Detaches the local camera from its renderer before releasing both renderers; the manager
     * should not be used to render afterwards.
     */
    public void releaseRenderers() {
        AVChatManager.getInstance().setupLocalVideoRender(null, false, 0);
        smallRenderer.release();
        largeRenderer.release();
    }




}
