/*
 * Declares an empty class with no fields or methods.
 */
package com.live.livesmile.ui.activity.chat.session.extension.session_model;

public class MessageCardModelFactory {
}
