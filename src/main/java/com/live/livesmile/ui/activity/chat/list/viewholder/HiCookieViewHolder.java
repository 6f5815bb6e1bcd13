/*
 * Declares an empty class with no fields, methods or supertype.
 */
package com.live.livesmile.ui.activity.chat.list.viewholder;

public class HiCookieViewHolder {
}
