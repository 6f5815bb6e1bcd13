package com.live.livesmile.ui.activity.chat.session;

import com.live.livesmile.ui.activity.chat.session.extension.CustomAttachment;

/**
 * HiCookie 附件
 */
public class HiCookieAttachment extends CustomAttachment {
}
