/*
 * Binds a moment detail screen's views to a DynamicModel and handles the actions on it: following
 * the author, liking, rewarding with a gift, sharing, video calling, and deleting or reporting.
 * The constructor injects the annotated views, lays them out by type and fills them from the
 * model. Only then does it register itself as the shared click listener, and onClick dispatches by
 * view id. Like, share and delete outcomes go back to the hosting activity as its result intent;
 * each setResult call replaces the previous one, so the caller receives only the last action's
 * result. Network calls run asynchronously, and their callbacks update the views directly.
 */
package com.live.livesmile.bean.java_class.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.google.common.base.Strings;
import com.jalnonix.utils.view_util.EDLog;
import com.jalnonix.utils.view_util.view_helper.Inject;
import com.jalnonix.utils.view_util.view_helper.ViewHelper;
import com.live.livesmile.R;
import com.live.livesmile.api.ApiConfig;
import com.live.livesmile.bean.java_class.CheckFocusBean;
import com.live.livesmile.bean.java_class.FocusBean;
import com.live.livesmile.bean.java_class.ResultBean;
import com.live.livesmile.bean.java_class.ShareBean;
import com.live.livesmile.bean.java_class.SmileUserInfo;
import com.live.livesmile.helper.AppHelper;
import com.live.livesmile.helper.ShareHelper;
import com.live.livesmile.helper.callback.ResultCallback;
import com.live.livesmile.local_model.BackLikeModel;
import com.live.livesmile.local_model.BeautyConfig;
import com.live.livesmile.local_model.DynamicModel;
import com.live.livesmile.local_model.FocusRequest;
import com.live.livesmile.local_model.GiftItem;
import com.live.livesmile.ui.activity.UserHomeActivity;
import com.live.livesmile.utils.CountFormatter;
import com.live.livesmile.utils.DialogUtils2;
import com.live.livesmile.utils.NavigationUtils;
import com.live.livesmile.utils.ShareUtils;
import com.live.livesmile.utils.ToastUtils;
import com.live.livesmile.widget.imageview.CircleImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.model.BaseModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Acts as the click listener for eight of its views, so every interactive view routes through one
 * onClick switch.
 */
public class DynamicHolder implements View.OnClickListener {


    @Inject(id = R.id.ivBack)
    private ImageView ivBack;
    @Inject(id = R.id.ivMore)
    private ImageView ivMore;
    @Inject(id = R.id.ivHead)
    private CircleImageView ivHead;
    @Inject(id = R.id.ivState)
    private ImageView ivState;
    @Inject(id = R.id.ivType)
    private ImageView ivType;
    @Inject(id = R.id.tvName)
    private TextView tvName;
    @Inject(id = R.id.ivAdd)
    private ImageView ivAdd;
    @Inject(id = R.id.llbg)
    private LinearLayout llbg;
    @Inject(id = R.id.tvTitle)
    private TextView tvTitle;
    @Inject(id = R.id.tvImgCount)
    private TextView tvImgCount;
    @Inject(id = R.id.ivVideo)
    private ImageView ivVideo;
    @Inject(id = R.id.ivPlay)
    private ImageView ivPlay;
    @Inject(id = R.id.imageView)
    private ImageView imageView;
    @Inject(id = R.id.ivGift)
    private ImageView ivGift;
    @Inject(id = R.id.tvGift)
    private TextView tvGift;
    @Inject(id = R.id.ivLike)
    private ImageView ivLike;
    @Inject(id = R.id.tvLike)
    private TextView tvLike;
    @Inject(id = R.id.ivWatch)
    private ImageView ivWatch;
    @Inject(id = R.id.tvWatch)
    private TextView tvWatch;
    @Inject(id = R.id.ivShare)
    private ImageView ivShare;
    @Inject(id = R.id.tvShare)
    private TextView tvShare;

    /**
     * Moment, author and extra data shown on screen; setShareBack also writes an updated share
     * count back into it.
     */
    private DynamicModel model;
    /**
     * Layout variant: 1 selects the picture layout in changeType, and any other value selects the
     * video layout.
     */
    private int type;
    private Activity activity;

    /**
     * Whether the current user has liked this moment. Set from the model's like list in initData
     * and flipped only after a like or unlike request succeeds.
     */
    private boolean isLike;


    /**
     * Any null argument makes the constructor return before injection, so no view is bound and no
     * listener is attached.
     */
    public DynamicHolder(int type, Activity activity, View root, DynamicModel model) {
        if (activity == null || root == null || model == null) {
            return;
        }
        // Injection must come first because every later step dereferences the injected views.
        ViewHelper.inject((ViewGroup) root, this);
        this.type = type;
        this.activity = activity;
        this.model = model;
        // Runs before initData, so isLike still holds its default false here when setScanBack
        // reads it.
        changeType();
        setScanBack();
        initData();
        initListener();
    }

    /**
     * Presets the activity result with action kind 0, zero counts and this moment's id, so the
     * caller gets a result even if the user takes no action.
     */
    private void setScanBack() {
        BackLikeModel backLikeModel = new BackLikeModel(0,
                !isLike, 0, model.getMoment().getMoment_id(), 0);

        Intent intent = new Intent();
        intent.putExtra("bank_intent_detail", backLikeModel);
        activity.setResult(Activity.RESULT_OK, intent);
    }

    /**
     * Type 1 hides the back button and video view and shows the picture background, image count
     * and picture icon. Every other type clears the background and shows the video view instead;
     * the play icon is hidden in both cases.
     */
    private void changeType() {
        ivPlay.setVisibility(View.GONE);
        if (type == 1) {
            ivBack.setVisibility(View.GONE);
            llbg.setBackgroundResource(R.mipmap.picture_background);
            tvImgCount.setVisibility(View.VISIBLE);
            ivType.setVisibility(View.VISIBLE);
            ivVideo.setVisibility(View.GONE);
            ivType.setImageResource(R.mipmap.picture_icon);
        } else {
            llbg.setBackground(null);
            tvImgCount.setVisibility(View.GONE);
            ivType.setVisibility(View.GONE);
            ivVideo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the views from the model. It resets both like flags, so isLikeClick starts false even
     * though it is a public field.
     */
    private void initData() {
        ivHead.setImageUrl(model.getUser().getAvatar());
        // The follow button is hidden for the viewer's own moment; for anyone else's moment,
        // checkFocus decides its visibility asynchronously.
        if (model.getMoment().getUser_id().equals(AppHelper.getUserInfo().getUser_id())) {
            ivAdd.setVisibility(View.GONE);
        } else {
            checkFocus();
        }
        tvGift.setText(CountFormatter.formatCount(model.getMoment().getPay_count()));
        isLikeClick = false;
        isLike = false;
        // The extra like list holds moment ids; the moment counts as liked if any entry equals
        // this moment's id, e.g. ["12","40"] with moment id "40" sets isLike and the selected
        // icon.
        List<String> likes = model.getExtra().getLike();
        if (likes != null && likes.size() > 0) {
            for (String moment_id : likes) {
                if (moment_id.equals(model.getMoment().getMoment_id())) {
                    isLike = true;
                    ivLike.setImageResource(R.mipmap.fabulous_selected);
                }
            }
        }
        tvLike.setText(CountFormatter.formatCount(model.getMoment().getLike_count()));
        tvWatch.setText(CountFormatter.formatCount(model.getMoment().getPlay_count()));
        tvShare.setText(CountFormatter.formatCount(model.getMoment().getShare_count()));
        tvName.setText(model.getUser().getNickname());

        // The state badge is loaded only when image_lib and its status are both present; otherwise
        // ivState keeps whatever it already shows.
        if (model.getExtra().getImage_lib() != null && model.getExtra().getImage_lib().getStatus() != null) {
            AppHelper.loadImage(new BeautyConfig(model.getUser().getOnline(), model.getUser().getDisturb(), model.getUser().getActive_status(), model.getExtra().getImage_lib(), ivState), activity);
        }
        tvTitle.setText(model.getMoment().getContent());
    }

    /**
     * Asks the server whether the viewer follows the author and shows the follow button only when
     * the answer is false. A non-200 code, a null payload or a network error leaves the button
     * unchanged.
     */
    private void checkFocus() {
        Map<String, String> map = new HashMap<>();
        map.put("target_uid", model.getMoment().getUser_id());
        OkHttpUtils.post().url(ApiConfig.getFocusUrl()).params(map).
                build().execute(new Callback<BaseModel<CheckFocusBean>>() {
            @Override
            public void onResponse(BaseModel<CheckFocusBean> model) {
                if (model.c == 200) {
                    if (model.p != null) {
                        if (model.getP().isIs_focus()) {
                            ivAdd.setVisibility(View.GONE);
                        } else {
                            ivAdd.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        ivMore.setOnClickListener(this);
        ivHead.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
        ivLike.setOnClickListener(this);
        ivGift.setOnClickListener(this);
        imageView.setOnClickListener(this);
        ivShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only ids registered in initListener reach this switch; any other id falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.ivBack:
                activity.onBackPressed();
                break;
            case R.id.imageView:
                showVideoCall();
                break;
            case R.id.ivGift:
                showRewardDialog();
                break;
            case R.id.ivLike:
                showLike();
                break;
            case R.id.ivShare:
                showShare();
                break;
            case R.id.ivHead:
                UserHomeActivity.start(activity, model.getMoment().getUser_id());
                break;
            case R.id.ivAdd:
                requestAddFocus();
                break;
            case R.id.ivMore:
                showMore();
                break;
        }
    }

    /**
     * The author of the moment gets a delete option and anyone else gets a report option.
     */
    private void showMore() {
        if (model.getMoment().getUser_id().equals(AppHelper.getUserInfo().getUser_id())) {
            showPhotoPop(true);
        } else {
            showPhotoPop(false);
        }
    }

    /**
     * The lambda runs when the dialog's action is confirmed. Reporting only shows a toast and
     * sends no request.
     */
    private void showPhotoPop(boolean isdel) {
        String title = isdel ? "删除" : "举报";
        DialogUtils2.showReportDialog(activity, title, () -> {
            if (isdel) {
                showDeletePop();
            } else {
                ToastUtils.showToast("举报成功");
            }
        });
    }

    /**
     * Deletes the moment. On a 200 code with a true result, it replaces the activity result with a
     * refresh flag and finishes the activity. A failed result stays silent; only a network error
     * shows a toast.
     */
    private void showDeletePop() {
        Map<String, String> map = new HashMap<>();
        map.put("moment_id", model.getMoment().getMoment_id());
        OkHttpUtils.post().url(ApiConfig.delMomentUrl()).params(map).
                build().execute(new Callback<BaseModel<ResultBean>>() {
            @Override
            public void onResponse(BaseModel<ResultBean> model) {
                if (model.getC() == 200) {
                    if (model.getP().isResult()) {
                        Intent intent = new Intent();
                        intent.putExtra("dynamic_need_refresh", true);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                ToastUtils.showToast("删除失败，请检查网络");
            }
        });
    }

    /**
     * Sends a follow request for the author through ShareHelper. On success the follow button is
     * hidden for the rest of this screen's life.
     */
    private void requestAddFocus() {
        ShareHelper.toggleFocus(new FocusRequest(1, model.getMoment().getUser_id()), new Callback<BaseModel<FocusBean>>() {
            @Override
            public void onResponse(BaseModel<FocusBean> model) {
                if (model.c == 200) {
                    if (model.getP().isResult()) {
                        ivAdd.setVisibility(View.GONE);
                        ToastUtils.showToast("已关注");
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * Set while a like or unlike request is in flight; both callbacks clear it, so a failed
     * request never blocks later taps.
     */
    public boolean isLikeClick;

    /**
     * A second tap while a request is pending only shows a toast, so at most one like request is
     * outstanding at a time.
     */
    private void showLike() {
        if (isLikeClick) {
            ToastUtils.showToast("您点击的太快了");
        } else {
            isLikeClick = true;
            requestLike();
        }
    }

    /**
     * The current isLike chooses the endpoint. Unlike sends only the moment id, while like also
     * sends the author's id as target_uid.
     */
    private void requestLike() {
        Map<String, String> map = new HashMap<>();
        String url;
        if (isLike) {
            url = ApiConfig.delLikeUrl();
            //unlike
            map.put("moment_id", model.getMoment().getMoment_id());
        } else {
            url = ApiConfig.addLikeUrl();
            //like
            map.put("target_uid", model.getMoment().getUser_id());
            map.put("moment_id", model.getMoment().getMoment_id());
        }
        OkHttpUtils.post().url(url).params(map).
                build().execute(new Callback<BaseModel<ResultBean>>() {
            @Override
            public void onResponse(BaseModel<ResultBean> model) {
                // Cleared before the result is checked, so any server answer re-enables the
                // button.
                isLikeClick = false;
                if (model.getC() == 200) {
                    if (model.getP().isResult()) {
                        // The new count is derived from the number currently shown. For example,
                        // text "5" with isLike false becomes "6" and is passed to setLikeBack(6),
                        // and then isLike becomes true.
                        String count = tvLike.getText().toString();
                        if (isLike) {
                            tvLike.setText(Integer.parseInt(count) - 1 + "");
                            ivLike.setImageResource(R.mipmap.fabulous);
                            // setLikeBack runs before isLike is flipped, so its !isLike already
                            // equals the new liked state.
                            setLikeBack(Integer.parseInt(count) - 1);
                        } else {
                            tvLike.setText(Integer.parseInt(count) + 1 + "");
                            ivLike.setImageResource(R.mipmap.fabulous_selected);
                            setLikeBack(Integer.parseInt(count) + 1);
                        }
                        isLike = !isLike;
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                isLikeClick = false;
            }
        });
    }

    /**
     * Replaces the activity result with action kind 1, the new liked state and the new like count
     * for this moment.
     */
    private void setLikeBack(int count) {
        BackLikeModel backLikeModel = new BackLikeModel(1,
                !isLike, count, model.getMoment().getMoment_id(), 0);
        Intent intent = new Intent();
        intent.putExtra("bank_intent_detail", backLikeModel);
        activity.setResult(Activity.RESULT_OK, intent);
    }

    /**
     * Loads the viewer's info first because the reward dialog needs their gold balance. A
     * resultCode of 0 means success in both this callback and the gift callback.
     */
    private void showRewardDialog() {
        AppHelper.getUserInfoLoader().load(new ResultCallback<SmileUserInfo>() {
            @Override
            public void onResult(int requestId, SmileUserInfo info, int resultCode) {
                if (resultCode == 0) {
                    // The chosen gift is sent only when the dialog reports resultCode 0; any other
                    // code sends nothing.
                    DialogUtils2.showRewardDialog(activity, info.getGold(), new ResultCallback<GiftItem>() {
                        @Override
                        public void onResult(int requestId, GiftItem data, int resultCode) {
                            if (resultCode == 0) {
                                sendGift(data, info);
                            }
                        }
                    });
                } else {
                    ToastUtils.showToast("获取信息失败");
                }
            }
        });
    }

    /**
     * Posts the reward with the moment id, the gift id and the author as target_uid.
     */
    private void sendGift(GiftItem data, SmileUserInfo info) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("moment_id", model.getMoment().getMoment_id());
        map.put("gift_id", data.getGift().getGift_id() + "");
        map.put("target_uid", model.getMoment().getUser_id());
        OkHttpUtils.post().url(ApiConfig.rewardUrl()).params(map).
                build().execute(new Callback<BaseModel<ResultBean>>() {
            @Override
            public void onResponse(BaseModel<ResultBean> model) {
                if (model.getC() == 200) {
                    // Any non-empty server message is shown on every 200 reply, whether or not the
                    // reward succeeded.
                    if (!TextUtils.isEmpty(model.getM())) {
                        ToastUtils.showToast(model.getM());
                    }
                    if (model.getP().isResult()) {
                        // The gold shown in the gift item's view drops by the gift's price. For
                        // example, "100" with a 30-gold gift becomes "70". The view is skipped
                        // when the gift item carries no view.
                        if (data.getGoldView() != null) {
                            int gold = Integer.parseInt(data.getGoldView().getText().toString());
                            gold -= data.getGift().getGold();
                            int goldsum = Integer.parseInt(info.getGold());
                            goldsum -= data.getGift().getGold();
                            data.getGoldView().setText(gold + "");
                        }
                        ToastUtils.showToast("成功打赏" + data.getGift().getGold() + "金币");
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * Starts a video chat with the moment's author.
     */
    private void showVideoCall() {
        NavigationUtils.startVideoChat(model.getMoment().getUser_id(), activity);
    }

    /**
     * Requests the share config for this moment with share type 1 and no image, so the link-style
     * share is used.
     */
    private void showShare() {
        requestShareConfigAll(1, activity,model.getMoment().getMoment_id(),null);
    }

    /**
     * Increments the model's share count, e.g. "7" becomes "8". It then replaces the activity
     * result with action kind 2 and that count, and the listener below displays the stored string.
     */
    private void setShareBack() {
        int sharecount = Integer.parseInt(model.getMoment().getShare_count());
        sharecount++;
        model.getMoment().setShare_count(sharecount + "");
        BackLikeModel backLikeModel = new BackLikeModel(2,
                !isLike, 0, model.getMoment().getMoment_id(), sharecount);
        Intent intent = new Intent();
        intent.putExtra("bank_intent_detail", backLikeModel);
        activity.setResult(Activity.RESULT_OK, intent);
    }

    /**
     * Shared by all four share buttons. Only a completed share increments the count; on error or
     * cancel the label is reset to the model's current count.
     */
    private PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            setShareBack();
            ToastUtils.showToast("分享成功");
            tvShare.setText(model.getMoment().getShare_count());
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            EDLog.e("share code " + i + "share exception:" + throwable.toString());
            tvShare.setText(model.getMoment().getShare_count());
        }

        @Override
        public void onCancel(Platform platform, int i) {
            EDLog.e("share code " + i);
            tvShare.setText(model.getMoment().getShare_count());

        }
    };

    /**
     * Public entry that fetches the share config and then runs shareInterface. A null context, or
     * type 1 with an empty moment id, returns without any request or feedback. The type parameter
     * here hides the field of the same name.
     */
    public void requestShareConfigAll(int type, Context context,String momentId,String image) {

        if (context == null){
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("type", type + "");

        if (type == 1){
            if (!TextUtils.isEmpty(momentId)){
                map.put("moment_id", momentId);
            }else {
                //普通分享需要moment
                return;
            }
        }

        OkHttpUtils.post().url(ApiConfig.shareConfigUrl()).params(map).
                build().execute(new Callback<BaseModel<ShareBean>>() {

            @Override
            public void onResponse(BaseModel<ShareBean> model) {
                if (model.getC() == 200) {
                    // Non-200 replies are dropped without feedback; only a network error shows a
                    // toast.
                    shareInterface(model.getP(), context,image);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                ToastUtils.showToast("分享失败，请检查网络");
            }
        });
    }

    /**
     * If the config's success block names no HTTP interface, the share dialog opens at once.
     * Otherwise that path is posted, relative to the API host and with the server-supplied params,
     * and the dialog opens only on a 200 code with a true result.
     */
    private void shareInterface(ShareBean shareBean, Context context,String image) {
        if (shareBean.getSuccess().getHttpInterface() == null || Strings.nullToEmpty(shareBean.getSuccess().getHttpInterface()).length()==0){
            // no extra interface to call, show the share dialog right away
            showSharePop(shareBean, context,image);
            return;
        }
        OkHttpUtils.post()
                .url(ApiConfig.getApiHost() + shareBean.getSuccess().getHttpInterface())
                .params(shareBean.getSuccess().getParams())
                .build().execute(new Callback<BaseModel<ResultBean>>() {
            @Override
            public BaseModel<ResultBean> parseNetworkResponse(Response response) throws Exception {
                return super.parseNetworkResponse(response);
            }

            @Override
            public void onError(Call call, Exception e) {
                ToastUtils.showToast("分享失败，请检查网络");
            }

            @Override
            public void onResponse(BaseModel<ResultBean> response) {
                if (response.getC() == 200 && response.getP() != null && response.getP().isResult()) {
                    showSharePop(shareBean, context,image);
                }
            }
        });
    }

    /**
     * Each platform button shares only the given image, resolved to a full URL, when an image path
     * is set. Otherwise it shares the config's title, link, image URL and text. A null config
     * shows no dialog.
     */
    private void showSharePop(ShareBean shareBean, Context context,String image) {
        if (shareBean != null) {
            ShareUtils.showShareDialog(context, shareBean.getShare_limit(),image, new ShareUtils.ShareCallback() {
                @Override
                public void qqShare() {
                    if (!TextUtils.isEmpty(image)){
                        // Platform names are passed as strings to ShareUtils; all four paths
                        // report back through platformActionListener.
                        ShareUtils.shareImageWithCallback(context, "QQ", ApiConfig.resolveUrl(image), platformActionListener);
                    }else {
                        ShareUtils.shareToPlatformWithCallback(context, "QQ", shareBean.getTitle(), shareBean.getUrl(), shareBean.getImage_url(), shareBean.getText(), platformActionListener);
                    }
                }

                @Override
                public void sinaShare() {
                    if (!TextUtils.isEmpty(image)){
                        ShareUtils.shareImageWithCallback(context, "SinaWeibo",ApiConfig.resolveUrl(image), platformActionListener);
                    }else {
                        ShareUtils.shareToPlatformWithCallback(context, "SinaWeibo", shareBean.getTitle(), shareBean.getUrl(), shareBean.getImage_url(), shareBean.getText(), platformActionListener);
                    }
                }

                @Override
                public void weChatShare() {
                    if (!TextUtils.isEmpty(image)){
                        ShareUtils.shareImageWithCallback(context, "Wechat", ApiConfig.resolveUrl(image), platformActionListener);
                    }else {
                        ShareUtils.shareToPlatformWithCallback(context, "Wechat", shareBean.getTitle(), shareBean.getUrl(), shareBean.getImage_url(), shareBean.getText(), platformActionListener);
                    }
                }

                @Override
                public void weChatMomentShare() {
                    if (!TextUtils.isEmpty(image)){
                        ShareUtils.shareImageWithCallback(context, "WechatMoments", ApiConfig.resolveUrl(image), platformActionListener);
                    }else {
                        ShareUtils.shareToPlatformWithCallback(context, "WechatMoments", shareBean.getTitle(), shareBean.getUrl(), shareBean.getImage_url(), shareBean.getText(), platformActionListener);
                    }
                }
            });
        }
    }


}
