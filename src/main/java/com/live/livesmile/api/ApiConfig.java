/*
 * Keeps the server hosts as mutable static strings and turns them into full URLs. A long run of
 * getters each appends a fixed path to the API host, and resolveUrl prefixes a stored media path
 * with the file host or the image host depending on its extension. The setters overwrite
 * process-wide state that every later call reads, so hosts must be set before URLs are built for
 * the change to take effect; nothing synchronizes these writes and reads. Strings already handed
 * out keep the host that was current when they were built.
 */
package com.live.livesmile.api;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiConfig {

    private static String apiHost = "https://api.sample-host.example";
    private static String webHost = "http://web.sample-host.example";
    private static String fileHost = "http://files.sample-host.example/";
    /**
     * Copies the initial file-host value once, at class initialization; a later setFileHost call
     * does not change it, so images keep using the old host until setImageHost is also called.
     */
    private static String imageHost = fileHost;
    /**
     * Pipe-separated alternatives spliced into a regex group in resolveUrl; adding an extension
     * means adding another alternative, and any regex metacharacter in it would be interpreted as
     * such.
     */
    private static String videoExtensions = "mp4|amr|gif";
    private static String imageExtensions = "jpeg|jpg|png";

    /**
     * Every endpoint getter below goes through this accessor, so the host is read on each call
     * rather than captured.
     */
    public static String getApiHost() {
        return apiHost;
    }

    public static void setApiHost(String apiHost) {
        ApiConfig.apiHost = apiHost;
    }

    /**
     * Private; read only by resolveUrl, for null paths, video paths and paths of unknown type.
     */
    private static String getFileHost() {
        return fileHost;
    }

    public static void setFileHost(String fileHost) {
        ApiConfig.fileHost = fileHost;
    }

    public static void setImageHost(String imageHost) {
        ApiConfig.imageHost = imageHost;
    }

    /**
     * Null input yields the file host alone. Otherwise each pattern looks for word characters, a
     * dot and one of its extensions, case-insensitively and anywhere in the path, since find is
     * not anchored to the end; so 'clip.MP4' and even 'clip.mp4.bak' count as video. Video is
     * tested first, so 'a.png.gif' goes to the file host, while 'img/photo.jpg' becomes the image
     * host followed by 'img/photo.jpg'.
     */
    public static String resolveUrl(String realPath) {
        String fullUrl;
        if (realPath == null) {
            fullUrl = getFileHost();
        } else {
            // Both patterns are rebuilt on every call from the current extension strings.
            Pattern p = Pattern.compile("[\\w]+[\\.](" + videoExtensions + ")", Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(realPath);
            Pattern p2 = Pattern.compile("[\\w]+[\\.](" + imageExtensions + ")", Pattern.CASE_INSENSITIVE);
            Matcher m2 = p2.matcher(realPath);

            if (m.find()) {
                // 检测媒体后缀（mp4|amr|gif）
                fullUrl = getFileHost() + realPath;
            } else if (m2.find()) {
                // 检测图片后缀（jpeg|jpg|png）
                fullUrl = getImageHost() + realPath;
            } else {
                // Unmatched paths take the same file host as video, so the two regexes only decide
                // whether the image host is used.
                fullUrl = getFileHost() + realPath;
            }
        }
        return fullUrl;
    }

    private static String getImageHost() {
        return imageHost;
    }

    /**
     * The default API host has no trailing slash and every path here starts with one, so a host
     * passed to setApiHost must also omit it to avoid a doubled slash.
     */
    public static String getDomainInfoUrl() {
        return getApiHost() + "/Qj/System/getDomainInfo";
    }

    public static String getConfigUrl() {
        return getApiHost() + "/Qj/System/config";
    }

    public static String getAdvertiseUrl() {
        return getApiHost() + "/Qj/System/advertise";
    }

    public static String getUpdateUrl() {
        return getApiHost() + "/Qj/System/update";
    }

    public static String checkAccountUrl() {
        return getApiHost() + "/Qj/User/checkAccount";
    }

    public static String sendCaptchaUrl() {
        return getApiHost() + "/Qj/User/sendCaptcha";
    }

    public static String registerUrl() {
        return getApiHost() + "/Qj/User/register";
    }

    public static String loginUrl() {
        return getApiHost() + "/Qj/User/login";
    }

    public static String getUserInfoUrl() {
        return getApiHost() + "/Qj/User/getInfo";
    }

    public static String addCircleUrl() {
        return getApiHost() + "/Qj/Circle/add";
    }

    public static String getCosSignUrl() {
        return getApiHost() + "/Qj/User/getcossign";
    }

    public static String myPageUrl() {
        return getApiHost() + "/Qj/User/myPage";
    }

    public static String myModuleUrl() {
        return getApiHost() + "/Qj/User/myModule";
    }

    public static String circleTimelineUrl() {
        return getApiHost() + "/Qj/Circle/timeline";
    }

    public static String circleRecommendUrl() {
        return getApiHost() + "/Qj/Circle/recommend";
    }

    public static String circleListUrl() {
        return getApiHost() + "/Qj/Circle/list";
    }

    public static String myMomentUrl() {
        return getApiHost() + "/Qj/Circle/myMoment";
    }

    public static String setDisturbUrl() {
        return getApiHost() + "/Qj/User/setDisturb";
    }

    public static String updateProfileUrl() {
        return getApiHost() + "/Qj/User/updateProfile";
    }

    public static String mySpaceUrl() {
        return getApiHost() + "/Qj/Circle/mySpace";
    }

    public static String anchorListUrl() {
        return getApiHost() + "/Qj/User/AnchorList";
    }

    public static String myFocusOnlineUrl() {
        return getApiHost() + "/Qj/User/myFocusOnline";
    }

    public static String onlineUrl() {
        return getApiHost() + "/Qj/System/online";
    }

    public static String chatReadyUrl() {
        return getApiHost() + "/Qj/Chat/ready";
    }

    public static String getFocusUrl() {
        return getApiHost() + "/Qj/Focus/getFocus";
    }

    public static String addFocusUrl() {
        return getApiHost() + "/Qj/Focus/addFocus";
    }

    public static String addLikeUrl() {
        return getApiHost() + "/Qj/Circle/addlike";
    }

    public static String delLikeUrl() {
        return getApiHost() + "/Qj/Circle/delLike";
    }

    public static String delMomentUrl() {
        return getApiHost() + "/Qj/Circle/delMoment";
    }

    public static String rewardUrl() {
        return getApiHost() + "/Qj/Circle/reward";
    }

    public static String delFocusUrl() {
        return getApiHost() + "/Qj/Focus/delFocus";
    }

    public static String labelListUrl() {
        return getApiHost() + "/Qj/User/labelList";
    }

    public static String applyAnchorUrl() {
        return getApiHost() + "/Qj/User/applyAnchor";
    }

    public static String getUserConfigUrl() {
        return getApiHost() + "/Qj/User/getConfig";
    }

    public static String setUserConfigUrl() {
        return getApiHost() + "/Qj/User/setConfig";
    }

    public static String logoutUrl() {
        return getApiHost() + "/Qj/User/logout";
    }

    public static String shareConfigUrl() {
        return getApiHost() + "/Qj/System/shareConfig";
    }

    public static String goldListUrl() {
        return getApiHost() + "/Qj/pay/goldList";
    }

    public static String chatContinueUrl() {
        return getApiHost() + "/Qj/Chat/continue";
    }

    public static String chatAppraiseUrl() {
        return getApiHost() + "/Qj/Chat/appraise";
    }

    public static String sendGiftUrl() {
        return getApiHost() + "/Qj/Chat/sendGift";
    }

    public static String anchorCallListUrl() {
        return getApiHost() + "/Qj/User/AnchorCallList";
    }

    public static String myLikeUrl() {
        return getApiHost() + "/Qj/Circle/myLike";
    }

    public static String forgetPasswordUrl() {
        return getApiHost() + "/Qj/User/forget";
    }

    /**
     * Unlike the /Qj endpoints, this and buyGoldUrl build a path under /h5 with a hash-fragment
     * route, still on the API host.
     */
    public static String userAgreementUrl() {
        return getApiHost() + "/h5/#/userAgreement";
    }

    public static String getFocusListUrl() {
        return getApiHost() + "/Qj/focus/getFocusList";
    }

    public static String buyGoldUrl() {
        return getApiHost() + "/h5/#/buygold";
    }

    public static String getConversationInfoUrl() {
        return getApiHost() + "/Qj/Chat/getConversationInfo";
    }

    public static String chatFinishUrl() {
        return getApiHost() + "/Qj/chat/finish";
    }

    public static String getTargetInfoUrl() {
        return getApiHost() + "/Qj/User/getTargetInfo";
    }

    public static String checkThirdUrl() {
        return getApiHost() + "/Qj/user/checkThird";
    }

    public static String answerStatusUrl() {
        return getApiHost() + "/Qj/Chat/answerStatus";
    }

    public static String playCountUrl() {
        return getApiHost() + "/Qj/Circle/playCount";
    }

    public static String bindPhoneUrl() {
        return getApiHost() + "/Qj/User/bindPhone";
    }

    public static String getBannerListUrl() {
        return getApiHost() + "/Qj/System/getBannerList";
    }

    public static String getFocusPathUrl(){
        return getApiHost()+"/Qj/focus//getFocus";
    }

    public static String checkAccountGoldUrl(){
        return getApiHost()+"/Qj/User/checkAccountGold";
    }

    public static String searchUrl(){
        return getApiHost()+"/Qj/User/search";
    }

    public static String filterUrl(){
        return getApiHost()+"/Qj/User/filter";
    }

    public static String setWechatUrl(){
        return getApiHost()+"/Qj/User/setWechat";
    }
    /**
     * Like every getter here, it only concatenates strings; no request is made and the host is not
     * checked.
     */
    public static String buyWechatUrl(){
        return getApiHost()+"/Qj/Circle/buyWechat";
    }
}
