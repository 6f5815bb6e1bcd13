/*
 * Covers social login from the launch screen: a new QQ account completing its profile, a failed
 * avatar upload, a known account entering directly, and WeChat not being installed. The first test
 * looks for the stored avatar file under target/cos/livesmile.
 */
package com.live.livesmile;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.live.livesmile.ui.activity.MainActivity;
import com.live.livesmile.ui.activity.login.LoginCompleteActivity;
import com.tencent.cos.COSClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import host.Phone;
import server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class QqLoginTest extends AppTest {
    /** The QQ stand-in's account when livesmile.qq.openid is not set. */
    private static final String OPENID = "qq-local-openid";

    @Test
    public void aNewQqAccountCompletesItsProfileAndReachesTheMainScreen() {
        Phone.launch();
        phone("tap ivQQ");
        assertEquals(LoginCompleteActivity.class, Phone.top().getClass());
        // The profile form arrives prefilled with the QQ account's nickname.
        assertEquals("QQ用户", ((TextView) Phone.view("editText", 1)).getText().toString());
        phone("type editText 企鹅", "tap actionButton");
        assertEquals(MainActivity.class, Phone.top().getClass());
        JsonObject user = server.db.first("users", "qq_openid", OPENID);
        assertEquals("企鹅", Db.str(user, "nickname"));
        // The new row records reg_type 3 and the file name of its uploaded avatar.
        assertEquals("3", Db.str(user, "reg_type"));
        assertTrue(new File("target/cos/livesmile/" + Db.str(user, "avatar")).isFile());
        // The uid saved in preferences matches the new row, so the app is logged in as that
        // account.
        assertEquals(Db.str(user, "uid"), saved("user_uid"));
    }

    @Test
    public void aFailedAvatarUploadSaysSoAndClosesTheLoading() throws Exception {
        // Giving a plain temporary file as the storage directory makes the avatar upload fail.
        System.setProperty(COSClient.DIR_SETTING, File.createTempFile("cos", ".file").getPath()); // no folder: no upload
        try {
            Phone.launch();
            phone("tap ivQQ");
        } finally {
            System.clearProperty(COSClient.DIR_SETTING);
        }
        assertEquals("文件上传失败，请重试", ShadowToast.getTextOfLatestToast());
        // The loading dialog opened for the upload must be dismissed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aKnownQqAccountLogsStraightIn() {
        // A row carrying only uid, openid and wy_password is enough for the QQ login to skip the
        // profile form.
        JsonObject known = new JsonObject();
        known.addProperty("uid", "20001");
        known.addProperty("qq_openid", OPENID);
        known.addProperty("wy_password", "im20001");
        server.db.table("users").add(known);
        Phone.launch();
        phone("tap ivQQ");
        assertEquals(MainActivity.class, Phone.top().getClass());
        assertEquals("20001", saved("user_uid"));
    }

    @Test
    public void weChatIsNotInstalled() {
        Phone.launch();
        phone("tap ivWechat");
        assertEquals("微信未安装", ShadowToast.getTextOfLatestToast());
    }
}
