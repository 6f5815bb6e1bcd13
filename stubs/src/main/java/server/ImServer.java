// Stand-in's server side, not SDK API: the NetEase IM server as the app's peers reach it through it, for the phone
// stand-in and tests. Everything goes to the account signed in through the NIM stand-in (com.netease.nimlib).
package server;

import com.netease.nimlib.Core;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

public final class ImServer {
    private ImServer() {
    }

    /** A text message from `from` to the signed-in account. */
    public static void deliverText(String from, String text) {
        Core.msg().deliverText(from, text);
    }

    /** A custom notification from `from` (its content: the JSON the app reads, e.g. a gift or red points). */
    public static void deliverNotification(String from, String content) {
        Core.msg().deliverNotification(from, content);
    }

    /** `from` calls the signed-in account; extra is the caller's extend message (the app reads a ReadyOfAvchatBean JSON). */
    public static void incomingCall(String from, AVChatType type, String extra) {
        Core.avChat().incomingCall(from, type, extra);
    }

    /** The callee of the ringing outgoing call answers. */
    public static void peerAccept() {
        Core.avChat().peerAccept();
    }

    /** The peer ends the current call (a ringing outgoing call: rejects it). */
    public static void peerHangUp() {
        Core.avChat().peerHangUp();
    }

    /** The app's server sets a user's profile (name, avatar) on the IM server. */
    public static void updateUser(String account, String name, String avatar) {
        Core.user().update(account, name, avatar);
    }

    /** Time passes (the phone left alone): the server stamps what comes after that much later. */
    public static void timePasses(long millis) {
        Core.ahead += millis;
    }

    /** The last custom notification the app sent, or null. */
    public static CustomNotification lastCustomNotification() {
        return Core.msg().lastSentNotification();
    }
}
