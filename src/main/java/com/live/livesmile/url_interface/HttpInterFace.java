/*
 * Builds the server request URLs: each getter appends one fixed path to getBaseUrl(), which asks
 * ApiConfig for the host on every call, so a host change there shows up in the next URL built.
 * Nothing is cached, and the getters share no state besides that host lookup. Most paths are API
 * calls under /Qj; two are fragment-routed web pages. HTTP_RESULT_OK holds the standard HTTP
 * success status.
 */
package com.live.livesmile.url_interface;

 //网络接口地址类

public class HttpInterFace {


    public static final int HTTP_RESULT_OK = 200;  //Http 访问成功时返回Code

    /**
     * This field is public and not final, so other code can reassign it, but getBaseUrl does not
     * read it and takes the host from ApiConfig instead.
     */
    public static String BASE_URL = "https://api.host.example";       //基本请求地址
    public static String BASE_IMAGE_URL = "https://media.host.example/";    //图片网络地址

    /**
     * This field is also public and mutable, and neither getBaseUrl nor getTestUrl reads it.
     */
    public static String TEST_BASE_URL = "https://api.host.example";  //测试用请求地址


    /**
     * Every endpoint getter below goes through this method, so the host is resolved on each call
     * rather than once at class load.
     */
    public static String getBaseUrl() {
        return com.live.livesmile.api.ApiConfig.getApiHost();
    }
    /**
     * Unlike getBaseUrl, this does not consult ApiConfig.
     */
    public static String getTestUrl() { return ""; }
    public static String getBaseImageUrl() {
        // Delegates to ApiConfig.resolveUrl with a null argument rather than returning
        // BASE_IMAGE_URL.
        return com.live.livesmile.api.ApiConfig.resolveUrl(null);
    }

    //  获取域名信息
    public static String getDomainInfo(){
        // This is plain concatenation with no separator handling: a host H becomes
        // H/Qj/System/getDomainInfo.
        return getBaseUrl()+ "/Qj/System/getDomainInfo";
    }
    //  系统配置获取
    public static String getSystemConfig(){
        return getBaseUrl()+"/Qj/System/config";
    }
    //  获取系统广告图片
    public static String getAdvertiseImage(){
        return getBaseUrl()+"/Qj/System/advertise";
    }
    //  版本检测
    public static String getUpdateApp(){
        return getBaseUrl()+"/Qj/System/update";
    }
    //  账号检测（登录）
    public static String getCheckAccount(){
        return getBaseUrl()+"/Qj/User/checkAccount";
    }
    //  验证码获取
    public static String getSendCaptcha(){
        return getBaseUrl()+"/Qj/User/sendCaptcha";
    }
    //  用户注册（登录）
    public static String getRegister(){
        return getBaseUrl()+"/Qj/User/register";
    }
    //  用户登录
    public static String getUserLogin(){
        return getBaseUrl()+"/Qj/User/login";
    }
    //  获取用户信息
    public static String getUserInfo(){
        return getBaseUrl()+"/Qj/User/getInfo";
    }
    //  发布动态
    public static String getMomentAdd(){
        return getBaseUrl()+"/Qj/Circle/add";
    }
    // 获取COS签名
    public static String getCosResign(){
        return getBaseUrl()+"/Qj/User/getcossign";
    }
    // 主页获取相关信息
    public static String getMyPage(){
        return getBaseUrl()+"/Qj/User/myPage";
    }
    // 获取用户模块信息
    public static String getMyModule(){
        return getBaseUrl()+"/Qj/User/myModule";
    }
    // 获取动态列表
    public static String getAllDynamic(){
        return getBaseUrl()+"/Qj/Circle/timeline";
    }
    // 推荐列表获取
    public static String getRecommend(){
        return getBaseUrl()+"/Qj/Circle/recommend";
    }
    // 广场获取
    public static String getCircleList(){
        return getBaseUrl()+"/Qj/Circle/list";
    }
    // 获取我的动态
    public static String getMyMoment(){
        return getBaseUrl()+"/Qj/Circle/myMoment";
    }
    // 设置消息免打扰
    public static String getSetDisturb(){
        return getBaseUrl()+"/Qj/User/setDisturb";
    }
    // 设置个人信息
    public static String getUpdateProfile(){
        return getBaseUrl()+"/Qj/User/updateProfile";
    }
    // 获取个人空间
    public static String getMySpace(){
        return getBaseUrl()+"/Qj/Circle/mySpace";
    }
    // 获取主播列表
    public static String getAnchorList(){
        return getBaseUrl()+"/Qj/User/AnchorList";
    }
    // 获取用户关注的主播在线情况
    public static String getMyFocusOnline(){
        return getBaseUrl()+"/Qj/User/myFocusOnline";
    }
    // 获取系统在线情况
    public static String getSystemOnline(){
        return getBaseUrl()+"/Qj/System/online";
    }
    // 视频聊天准备
    public static String getAvChatReady(){
        // The video chat lifecycle spans this path and the continue, appraise, sendGift and finish
        // paths below, all built on the same host.
        return getBaseUrl()+"/Qj/Chat/ready";
    }
    // 查看关注状态
    public static String getCheckFocus(){
        return getBaseUrl()+"/Qj/Focus/getFocus";
    }
    // 添加关注
    public static String getAddFocus(){
        return getBaseUrl()+"/Qj/Focus/addFocus";
    }
    // 动态点赞
    public static String getAddLike(){
        return getBaseUrl()+"/Qj/Circle/addlike";
    }
    // 取消点赞
    public static String getDeleteLike(){
        return getBaseUrl()+"/Qj/Circle/delLike";
    }
    // 删除动态
    public static String getDeleteMoment(){
        return getBaseUrl()+"/Qj/Circle/delMoment";
    }
    // 打赏动态
    public static String getRewardMoment(){
        return getBaseUrl()+"/Qj/Circle/reward";
    }
    // 取消关注
    public static String getDelFocus(){
        return getBaseUrl()+"/Qj/Focus/delFocus";
    }
    // 检查手机号绑定
    public static String getCheckBindPhone(){
        return getBaseUrl()+"/Qj/User/checkBindPhone";
    }
    // 获取标签列表
    public static String getLabelList(){
        return getBaseUrl()+"/Qj/User/labelList";
    }
    // 提交主播申请
    public static String getApplyAnchor(){
        return getBaseUrl()+"/Qj/User/applyAnchor";
    }
    // 获取设置
    public static String getConfig(){
        return getBaseUrl()+"/Qj/User/getConfig";
    }
    // 设置通知，隐私
    public static String getSetConfig(){
        return getBaseUrl()+"/Qj/User/setConfig";
    }
    // 退出
    public static String getLogout(){
        return getBaseUrl()+"/Qj/User/logout";
    }
    // 分享
    public static String getShareConfig(){
        return getBaseUrl()+"/Qj/System/shareConfig";
    }
    // 充值列表
    public static String getPayList(){
        // The path is appended exactly as written, including its lowercase pay segment; editing
        // the case changes the request URL.
        return getBaseUrl()+"/Qj/pay/goldList";
    }
    // 继续聊天
    public static String getAvContinue(){
        return getBaseUrl()+"/Qj/Chat/continue";
    }
    // 评价
    public static String getAvappraise(){
        return getBaseUrl()+"/Qj/Chat/appraise";
    }
    // 送礼
    public static String getSendGift(){
        return getBaseUrl()+"/Qj/Chat/sendGift";
    }
    // 获取通话列表
    public static String getAnchorCallList(){
        return getBaseUrl()+"/Qj/User/AnchorCallList";
    }
    // 获取我的点赞
    public static String getMyLike(){
        return getBaseUrl()+"/Qj/Circle/myLike";
    }
    // 忘记密码
    public static String getForgetPwd(){
        return getBaseUrl()+"/Qj/User/forget";
    }
    // 用户协议
    public static String getUserAgreement(){
        // This points at a web page rather than an API call. Everything after # is a URL fragment,
        // which browsers keep on the client and do not send to the server, so the page route is
        // picked client-side.
        return getBaseUrl()+"/h5/#/userAgreement";
    }
    // 获取关注列表
    public static String getAttentionList(){
        // This uses a lowercase focus segment, unlike the Focus paths above; strings are sent
        // verbatim, so the case must match what the server routes.
        return getBaseUrl()+"/Qj/focus/getFocusList";
    }
    // 获取充值页面
    public static String getGold(){
        // This is the same fragment-routed web page form as getUserAgreement, on the same host.
        return getBaseUrl()+"/h5/#/buygold";
    }
    // 获取会话信息
    public static String getConversationInfo(){
        return getBaseUrl()+"/Qj/Chat/getConversationInfo";
    }
    // 结束视频聊天
    public static String getAvChatFinish(){
        // This uses a lowercase chat segment, unlike the other Chat paths; it is kept verbatim.
        return getBaseUrl()+"/Qj/chat/finish";
    }
    // 获取目标用户的信息
    public static String getTargetUserInfo(){
        return getBaseUrl()+"/Qj/User/getTargetInfo";
    }
}
