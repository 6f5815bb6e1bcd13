/*
 * Holds the left image button, the title text and the right image button of a toolbar layout, each
 * looked up once from the given view. confiToolBar hands all three to a caller-supplied
 * ConfigToolBar, so a screen can set icons, text and listeners in one callback; a null callback is
 * ignored.
 */
package com.live.livesmile.view;

import android.support.v4.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class LeftRightImageButtonToolBarHolder {

    private ImageView leftButton;
    private TextView title;
    private ImageView rightButton;

    public LeftRightImageButtonToolBarHolder(View view) {
        leftButton = (ImageView) view.findViewById(com.live.livesmile.R.id.leftButton);
        title = (TextView) view.findViewById(R.id.title);
        rightButton = (ImageView) view.findViewById(com.live.livesmile.R.id.rightButton);
    }

    public ImageView getLeftButton() {
        return leftButton;
    }

    public TextView getTitle() {
        return title;
    }

    public ImageView getRightButton() {
        return rightButton;
    }

    public void confiToolBar(ConfigToolBar configToolBar){
        if (configToolBar != null){
            configToolBar.configToolBar(leftButton,title,rightButton);
        }
    }

    public interface ConfigToolBar{
        void configToolBar(ImageView leftButton,TextView title,ImageView rightButton);
    }

}
