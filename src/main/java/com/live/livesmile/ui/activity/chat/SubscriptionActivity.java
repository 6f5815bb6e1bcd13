/*
 * An activity that adds no members of its own to BasicActivity.
 */
package com.live.livesmile.ui.activity.chat;

import com.live.livesmile.basic_class.kotlin_class.BasicActivity;

public class SubscriptionActivity extends BasicActivity {
}
