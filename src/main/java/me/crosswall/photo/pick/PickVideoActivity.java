/*
 * Lists videos in a three-column grid and closes when either title button is tapped. onCreate
 * styles the status bar, then initView builds the views and the VideoListAdapter, then loadData
 * fills that adapter. loadData depends on the adapter, so initView must run first. Neither button
 * sets a result, so the caller gets no selection back.
 */
package me.crosswall.photo.pick;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import me.crosswall.photo.pick.adapter.VideoListAdapter;
import me.crosswall.photo.pick.data.normal.PhotoData;
import me.crosswall.photo.pick.data.normal.PhotoObserver;
import me.crosswall.photo.pick.model.VideoBean;
import me.crosswall.photo.pick.util.StatusBarTextUtils;
import me.crosswall.photo.pick.util.StatusBarUtil;

/**
 * 视频Activity
 */

public class PickVideoActivity extends AppCompatActivity implements View.OnClickListener{

    private int RESULT_CODE = 123;


    private RecyclerView video_recycler;
    private ImageView ivLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private VideoListAdapter videoListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker_video);
        setStautusBar();
        initView();
        loadData();
    }

    private void initView() {
        video_recycler = (RecyclerView) findViewById(R.id.video_recycler);
        ivLeft = (ImageView) findViewById(R.id.iv_title_left);
        tvTitle = (TextView) findViewById(R.id.tv_title_left);
        tvRight = (TextView) findViewById(R.id.tv_title_right);
        video_recycler.setLayoutManager(new GridLayoutManager(this,3));
        tvTitle.setText("选择视频");
        tvRight.setOnClickListener(this);
        ivLeft.setOnClickListener(this);
        videoListAdapter = new VideoListAdapter(this);
        video_recycler.setAdapter(videoListAdapter);
    }

    private void loadData() {
        // runOnUiThread runs the task at once when it is called from the main thread, as it is
        // from onCreate, so PhotoData.getVideo runs synchronously before onCreate returns.
        PhotoObserver.getVideo(this);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<VideoBean> video = PhotoData.getVideo(PickVideoActivity.this);
                videoListAdapter.setList(video);
                // notifyDataSetChanged is needed so the grid redraws with the list just passed to
                // the adapter.
                videoListAdapter.notifyDataSetChanged();
            }
        });
    }

    protected void setStautusBar() {
        // This is the same status bar setup as in the photo viewer: white with dark icons on API
        // 23 and above, a different color call below that, and then the StatusBarTextUtils helpers
        // on every version.
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtil.setColor(this, 0xffffffff, 0);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtil.setColor(this, 0, 100);
        }
        StatusBarTextUtils.StatusBarDarkMode(this, StatusBarTextUtils.StatusBarLightMode(this));
        StatusBarTextUtils.MIUISetStatusBarLightMode(getWindow(), true);
        StatusBarTextUtils.FlymeSetStatusBarLightMode(getWindow(), true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.iv_title_left){
            finish();
        }else if(id == R.id.tv_title_right){
            finish();

        }
    }
}
