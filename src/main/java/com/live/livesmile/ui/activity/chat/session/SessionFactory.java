/*
 * Declares an empty SessionFactory class with no fields or methods.
 */
package com.live.livesmile.ui.activity.chat.session;

public class SessionFactory {
}
