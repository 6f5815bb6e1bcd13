/*
 * Declares an empty class with no fields or methods.
 */
package com.live.livesmile.ui.activity.chat.bean;

public class AvatarsBean {
}
