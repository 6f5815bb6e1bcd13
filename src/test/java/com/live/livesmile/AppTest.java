package com.live.livesmile;

import com.alipay.sdk.app.PayTask;
import com.jalnonix.utils.view_util.utils.FastClickUtils;
import com.live.livesmile.helper.AppHelper;
import com.live.livesmile.helper.imp.SessionManager;
import com.live.livesmile.helper.login.LoginHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import host.Phone;
import server.ApiServer;

/**
 * The app on its host with the REST server stand-in, driven as its user drives it (host.Phone). Each test is a
 * fresh start of the app: the singletons that live as long as the process are cleared after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        // Each test gets its own server, and the phone is pointed at it before anything launches.
        server = ApiServer.start();
        Phone.pointAt(server);
        Phone.stack.clear();
    }

    @After
    public void endProcess() throws Exception {
        server.stop();
        // Only boolean among the primitive types is handled here. A static non-final int or long
        // in these classes would make set(null, null) throw IllegalArgumentException.
        for (Class<?> c : new Class<?>[]{SessionManager.class, OkHttpUtils.class, PayTask.class,
                LoginHelper.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                    f.setAccessible(true);
                    // Resetting these fields to null or false mimics a new process, so the next
                    // test starts logged out with fresh clients.
                    f.set(null, f.getType() == boolean.class ? (Object) false : null);
                }
            }
        }
    }

    /** The phone's commands, one a line, as the user gives them. */
    protected static void phone(String... commands) {
        for (String command : commands) {
            Phone.command(command);
        }
    }

    /** Signs in through the login screen. */
    protected static void logIn(String phone, String password) {
        Phone.launch();
        // Tapping tvPhone is needed first to open the phone-and-password form.
        phone("tap tvPhone", "type etPhoneNumber " + phone, "type etPassword " + password, "tap btComplete");
    }

    /**
     * Reads the app's saved preferences. A missing key gives "".
     */
    protected static String saved(String key) {
        return AppHelper.getSpHelper().get(key, "");
    }

    /** FastClickUtils (jalnonix stand-in) keeps its last click's time, which a test's fresh clock would fall behind. */
    @After
    public void forgetLastClick() throws Exception {
        Field last = FastClickUtils.class.getDeclaredField("lastClick");
        last.setAccessible(true);
        // -1 puts the last click before any time the new clock can show, so a test's first tap is
        // never taken as a double click.
        last.setLong(null, -1);
    }
}
