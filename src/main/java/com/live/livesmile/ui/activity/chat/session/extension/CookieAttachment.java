/*
 * Declares an empty CookieAttachment class with no fields or methods.
 */
package com.live.livesmile.ui.activity.chat.session.extension;

public class CookieAttachment {
}
