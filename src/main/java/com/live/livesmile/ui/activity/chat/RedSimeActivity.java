/*
 * An activity on BasicActivity that doubles as a view click listener.
 */
package com.live.livesmile.ui.activity.chat;

import android.view.View;

import com.live.livesmile.basic_class.kotlin_class.BasicActivity;

public class RedSimeActivity extends BasicActivity implements View.OnClickListener {
    /**
     * Clicks are ignored here.
     */
    @Override
    public void onClick(View v) {
    }
}
