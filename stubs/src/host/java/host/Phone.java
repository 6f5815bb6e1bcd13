// Stand-in for the phone's screen and touch (the start command, stubs/phone.sh): runs the app in its host here,
// Robolectric, against the stand-in of the app's REST server; prints the screen as text (a slider: its level/max)
// and reads one command a line (the system's permission dialog is answered "allow"):
//   tap ID [N]      clicks the (N-th, from 1) visible view with that id (or, if none has it, showing that text)
//   scroll ID       flings the list (the view with that id, or the list inside it) down to its end
//   pull ID         drags the view with that id (or the pull-to-refresh inside it) down from its top, to refresh
//   type ID TEXT    puts TEXT into the edit field with that id
//   swipe ID DIR [N] a finger drawn across the (N-th) view with that id: up (to see what is below), down, left, right
//   back            the back key
//   launch          the launcher opened again, as the home screen's icon would
//   js NAME [DATA]  the web page on screen calls its bridge's handler NAME with DATA (JSON), as the page's script
//                   would (Robolectric runs no page script); the page's answer shows after the WebView's url
//   call FROM       the user FROM video-calls this phone (FROM's app asks the server's Chat/ready, then calls)
//   accept          the peer answers this phone's ringing call
//   hangup          the peer ends the call (a ringing call of this phone's: refuses it)
//   wait SECONDS    the phone left alone for that long (a call's timer and billing; the IM server's clock too)
//   im FROM TEXT    the IM server delivers a text message from the account FROM to the signed-in account
// Each command is followed by a few seconds of the phone's time, then the screen is printed again.
package host;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.live.livesmile.api.ApiConfig;
import com.live.livesmile.helper.AppHelper;
import com.live.livesmile.url_interface.HttpInterFace;
import com.live.livesmile.view.jsbridge.WebViewBridge;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.ApiServer;
import server.AvChatApi;
import server.ImServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Phone {

    /** One screen on the emulated task: the activity, and who started it for a result (-1: none). */
    static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Activity parent;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, Activity parent, int requestCode) {
            this.controller = controller;
            this.parent = parent;
            this.requestCode = requestCode;
        }
    }

    public static final List<Screen> stack = new ArrayList<>();
    private static int toasts;
    private static ApiServer server;

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Phone.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        PrintStream out = new PrintStream(System.out, true, "UTF-8");
        ApiServer server = ApiServer.start();
        pointAt(server);
        launch();
        out.print(screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            out.println("> " + line);
            try {
                command(line);
            } catch (RuntimeException e) {
                out.println("! " + e);
            }
            out.print(screen());
        }
        server.stop();
    }

    /** The app's own settings, pointed at the server stand-in. */
    public static void pointAt(ApiServer server) {
        Phone.server = server;
        ApiConfig.setApiHost(server.url());
        ApiConfig.setFileHost(server.url() + "/files/");
        ApiConfig.setImageHost(server.url() + "/files/");
        HttpInterFace.BASE_URL = server.url();
        HttpInterFace.TEST_BASE_URL = server.url();
        HttpInterFace.BASE_IMAGE_URL = server.url() + "/files/";
    }

    public static void command(String line) {
        String[] words = line.split("\\s+", 3);
        switch (words[0]) {
            case "tap":
                tap(view(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 1));
                break;
            case "type":
                ((EditText) view(words[1], 1)).setText(words.length > 2 ? words[2] : "");
                break;
            case "swipe":
                String[] more = words[2].split("\\s+");
                swipe(view(words[1], more.length > 1 ? Integer.parseInt(more[1]) : 1), more[0]);
                break;
            case "scroll":
                scroll(view(words[1], 1));
                break;
            case "pull":
                pull(view(words[1], 1));
                break;
            case "back":
                top().onBackPressed();
                break;
            case "js":
                WebView page = (WebView) view("webView", 1);
                ((WebViewBridge) shadowOf(page).getJavascriptInterface("WebViewBridge")).callHandler("{\"handlerName\":\""
                        + words[1] + "\",\"callbackId\":\"phone\",\"data\":" + (words.length > 2 ? words[2] : "{}") + "}");
                break;
            case "launch":
                launch();
                return;
            case "call":
                ImServer.incomingCall(words[1], AVChatType.VIDEO,
                        AvChatApi.peerCall(server, words[1], AppHelper.getSpHelper().get("user_uid", "")));
                break;
            case "accept":
                ImServer.peerAccept();
                break;
            case "hangup":
                ImServer.peerHangUp();
                break;
            case "wait":
                ImServer.timePasses(Integer.parseInt(words[1]) * 1000L);
                settle(Integer.parseInt(words[1]));
                return;
            case "im":
                ImServer.deliverText(words[1], words.length > 2 ? words[2] : "");
                break;
            default:
                throw new IllegalArgumentException("unknown command: " + words[0]);
        }
        settle();
    }

    /** A finger down and up on the middle of the view; a view taking no clicks lets it through to those below. */
    static void tap(View v) {
        long now = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        float y = v.getHeight() / 2f;
        while (!v.isClickable() && v.getParent() instanceof View) {
            View parent = (View) v.getParent();
            x += v.getX() - parent.getScrollX();
            y += v.getY() - parent.getScrollY();
            v = parent;
        }
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger down, moved across 3/5 of the view in the direction, and lifted, in a quarter of a second. */
    static void swipe(View v, String direction) {
        float dx = direction.equals("left") ? -1 : direction.equals("right") ? 1 : 0;
        float dy = direction.equals("up") ? -1 : direction.equals("down") ? 1 : 0;
        if (dx == 0 && dy == 0) {
            throw new IllegalArgumentException("swipe up, down, left or right");
        }
        float x = v.getWidth() / 2f - dx * v.getWidth() * 0.3f;
        float y = v.getHeight() / 2f - dy * v.getHeight() * 0.3f;
        long start = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            x += dx * v.getWidth() * 0.06f;
            y += dy * v.getHeight() * 0.06f;
            v.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 25, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(start, start + 250, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A fling up on the list: it scrolls down to its end, as far as it goes. */
    static void scroll(View v) {
        inside(v, RecyclerView.class).scrollBy(0, 1 << 20);
    }

    /** A finger dragged down the pull-to-refresh from its top, then lifted. */
    static void pull(View v) {
        v = inside(v, SwipeRefreshLayout.class);
        long now = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1, 0));
        for (int step = 1; step <= 10; step++) {
            v.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 20, MotionEvent.ACTION_MOVE, x, step * v.getHeight() / 10f, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(now, now + 250, MotionEvent.ACTION_UP, x, v.getHeight(), 0));
    }

    /** The view if it is of that class, else the first such view inside it. */
    private static View inside(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = inside(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The launcher activity of the manifest, on a new task. */
    public static void launch() {
        for (Screen s : new ArrayList<>(stack)) {
            s.controller.get().finish();
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        RuntimeEnvironment.getApplication().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        settle();
    }

    public static Activity top() {
        return stack.get(stack.size() - 1).controller.get();
    }

    /**
     * Lets the phone run: the main thread's work, the network, the activities started and finished, and a few
     * seconds of the phone's clock.
     */
    public static void settle() {
        settle(3);
    }

    /** Lets the phone run for that many seconds of its clock. */
    public static void settle(int seconds) {
        ShadowView.setUseRealViewAnimations(true); // view animations run as frames are drawn (draw below)
        for (int tick = 0; tick < seconds * 10; tick++) {
            for (long deadline = System.currentTimeMillis() + 10000; System.currentTimeMillis() < deadline; ) {
                shadowOf(Looper.getMainLooper()).idle();
                boolean moved = tasks();
                okhttp3.Dispatcher net = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
                if (!moved && net.runningCallsCount() == 0 && net.queuedCallsCount() == 0
                        && shadowOf(Looper.getMainLooper()).isIdle()) {
                    break;
                }
                pause();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (View w : windows()) {
                draw(w);
            }
        }
    }

    /** A frame of the window drawn, as the phone's screen does: smooth scrolls and view animations move on. */
    private static void draw(View w) {
        if (w.getWidth() == 0 || w.getHeight() == 0) {
            return;
        }
        try {
            Field info = View.class.getDeclaredField("mAttachInfo");
            info.setAccessible(true);
            Object attachInfo = info.get(w);
            Field time = attachInfo.getClass().getDeclaredField("mDrawingTime");
            time.setAccessible(true);
            time.setLong(attachInfo, SystemClock.uptimeMillis());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        w.draw(new Canvas(Bitmap.createBitmap(w.getWidth(), w.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private static void pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Starts the activities the app asked for and ends the finished ones; true if anything changed. */
    private static boolean tasks() {
        boolean moved = false;
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult()) != null) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            moved = true;
            Intent intent = started.intent;
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                allow(started.requestCode, intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
                continue;
            }
            if (intent.getComponent() == null) {
                continue; // the home screen or another app: not this app's task
            }
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (Screen s : stack) {
                    s.controller.get().finish();
                }
            }
            Activity parent = stack.isEmpty() ? null : top();
            if (parent != null && !parent.isFinishing()) {
                stack.get(stack.size() - 1).controller.pause().stop();
            }
            try {
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class);
                stack.add(new Screen(Robolectric.buildActivity(cls, intent).setup(), parent, started.requestCode));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen s = stack.get(i);
            if (!s.controller.get().isFinishing()) {
                continue;
            }
            moved = true;
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            if (wasTop) {
                s.controller.pause().stop();
            }
            s.controller.destroy();
            if (s.requestCode >= 0 && s.parent != null && !s.parent.isDestroyed()) {
                ShadowActivity child = shadowOf(s.controller.get());
                shadowOf(s.parent).receiveResult(s.controller.getIntent(), child.getResultCode(),
                        child.getResultIntent());
            }
            if (wasTop && !stack.isEmpty()) {
                stack.get(stack.size() - 1).controller.start().resume();
            }
        }
        return moved;
    }

    /** The system's permission dialog, answered as a user who allows: the asking activity gets them granted. */
    private static void allow(int requestCode, String[] permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        int[] results = new int[permissions.length]; // all PackageManager.PERMISSION_GRANTED (0)
        top().onRequestPermissionsResult(requestCode, permissions, results);
    }

    /** The windows of the top activity and what shows above it (dialogs, pop-ups). */
    public static List<View> windows() {
        List<View> windows = new ArrayList<>();
        if (stack.isEmpty()) {
            return windows;
        }
        View decor = top().getWindow().getDecorView();
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<?> all = (List<?>) views.get(global.getMethod("getInstance").invoke(null));
            boolean above = false;
            for (Object v : all) {
                above |= v == decor;
                if (above && ((View) v).isShown()) {
                    windows.add((View) v);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (windows.isEmpty()) {
            windows.add(decor);
        }
        return windows;
    }

    /** The n-th (from 1) shown view with that id name, the topmost window first. */
    public static View view(String idName, int n) {
        List<View> found = new ArrayList<>();
        List<View> windows = windows();
        for (int w = windows.size() - 1; w >= 0; w--) {
            collect(windows.get(w), idName, found);
        }
        for (int w = windows.size() - 1; w >= 0 && found.isEmpty(); w--) {
            collectText(windows.get(w), idName, found);
        }
        if (found.size() < n) {
            throw new IllegalArgumentException("no view " + idName + (n > 1 ? " #" + n : "") + " on this screen");
        }
        return found.get(n - 1);
    }

    private static void collectText(View v, String text, List<View> found) {
        if (!v.isShown() || offPage(v)) {
            return;
        }
        CharSequence shown = v instanceof TextView ? ((TextView) v).getText() : v.getContentDescription();
        if (shown != null && text.equals(shown.toString())) {
            found.add(v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectText(((ViewGroup) v).getChildAt(i), text, found);
            }
        }
    }

    /** A pager's page other than the one it shows. */
    private static boolean offPage(View v) {
        return v.getParent() instanceof ViewPager && v.getLeft() != ((View) v.getParent()).getScrollX();
    }

    private static void collect(View v, String idName, List<View> found) {
        if (!v.isShown() || offPage(v)) {
            return;
        }
        if (idName.equals(idName(v))) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), idName, found);
            }
        }
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID || (v.getId() >>> 24) != 0x7f) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The screen as text: the top activity, its shown views with ids or texts, and the new toasts. */
    public static String screen() {
        StringBuilder sb = new StringBuilder();
        if (stack.isEmpty()) {
            return "(no activity)\n";
        }
        sb.append("== ").append(top().getClass().getSimpleName()).append('\n');
        for (View w : windows()) {
            print(w, 1, sb);
        }
        if (ShadowToast.shownToastCount() > toasts) {
            View custom = ShadowToast.getLatestToast().getView();
            sb.append("  toast: ").append(custom == null ? ShadowToast.getTextOfLatestToast() : texts(custom))
                    .append('\n');
        }
        toasts = ShadowToast.shownToastCount();
        return sb.toString();
    }

    /** The texts shown in a view tree, e.g. a toast's own view. */
    public static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    private static void print(View v, int depth, StringBuilder sb) {
        if (!v.isShown() || offPage(v)) {
            return;
        }
        String id = idName(v);
        CharSequence text = v instanceof TextView ? ((TextView) v).getText()
                : v instanceof SeekBar ? ((SeekBar) v).getProgress() + "/" + ((SeekBar) v).getMax()
                : v.getContentDescription();
        if (v instanceof WebView) {
            String answer = shadowOf((WebView) v).getLastEvaluatedJavascript();
            text = ((WebView) v).getUrl() + (answer == null ? "" : "  (page got: " + answer + ")");
        }
        if (text != null && text.length() == 0 && v instanceof EditText) {
            CharSequence hint = ((EditText) v).getHint();
            text = hint == null ? "" : "(" + hint + ")";
        }
        boolean shown = id != null || (text != null && text.length() > 0);
        if (shown) {
            sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
            if (id != null) {
                sb.append(" #").append(id);
            }
            if (text != null && text.length() > 0) {
                sb.append(" \"").append(text.toString().replace("\n", "\\n")).append('"');
            }
            sb.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                print(g.getChildAt(i), shown ? depth + 1 : depth, sb);
            }
        }
    }
}
