/*
 * Shows the photos passed in through the intent extra "extra_string_array_list" in a ViewPager and
 * lets the user deselect or reselect each one before leaving. showSelectList is a fixed copy that
 * feeds the adapter and the page counter, while selectList is edited in place by the title-right
 * toggle and is the list handed back to the caller. The page listener and onClick share the
 * isCheck flag: false means the current page's photo is in selectList, true means it is not.
 * Leaving through the back icon or the send icon both return selectList, told apart by
 * RESULT_CHECKCODE and RESULT_SENDCODE.
 */
package me.crosswall.photo.pick;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.crosswall.photo.pick.util.StatusBarTextUtils;
import me.crosswall.photo.pick.util.StatusBarUtil;

/**
 * 图片浏览
 */

public class CheckPhotoActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Result codes passed to setResult so the caller can tell a back press, which still carries
     * the edited list, from a send request.
     */
    public static int RESULT_CHECKCODE = 1234;
    public static int RESULT_SENDCODE = 1235;

    private ViewPager viewPager;
    private ImageView ivLeft;
    private TextView tvTitle;
    private ImageView ivRight;
    private ImageView ivSendPhoto;
    private List<String> selectList;//总选择的图片


    /**
     * Starts false because every page's photo begins in selectList, which matches the checked icon
     * set in onCreate.
     */
    private boolean isCheck = false;
    private TextView tvPagerNum;
    private String path;
    private List<String> showSelectList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_photo);

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        ivLeft = (ImageView) findViewById(R.id.iv_title_left);
        tvTitle = (TextView) findViewById(R.id.tv_title_left);
        ivRight = (ImageView) findViewById(R.id.iv_title_right);
        ivSendPhoto = (ImageView) findViewById(R.id.iv_send_photo);

        // The extra must be present, since selectList.size() is called below with no null check;
        // this same list object is the one edited and returned.
        selectList = getIntent().getStringArrayListExtra("extra_string_array_list");

        ivLeft.setOnClickListener(this);
        ivSendPhoto.setOnClickListener(this);
        ivRight.setOnClickListener(this);

        // Copied element by element so that later removals from selectList do not remove pages
        // from the adapter.
        for (int i = 0; i < selectList.size(); i++) {
            showSelectList.add(selectList.get(i));
        }
        tvTitle.setText("已选择" + showSelectList.size() + "张照片");

        adapter = new CheckPhotoAdapter(this);
        adapter.setSelectList(showSelectList);
        viewPager.setAdapter(adapter);


        ivRight.setImageResource(R.mipmap.right_check_photo);
        tvPagerNum = (TextView) findViewById(R.id.tv_pager_num);
        tvPagerNum.setText((viewPager.getCurrentItem() + 1) + "/" + selectList.size());
        setStautusBar();
        setListener();
    }

    private CheckPhotoAdapter adapter;

    private void setListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tvPagerNum.setText((viewPager.getCurrentItem() + 1) + "/" + showSelectList.size());
                String s = showSelectList.get(viewPager.getCurrentItem());
                // Searches selectList for the current page's path; the first match sets the
                // checked state and stops, so the unchecked state only survives when no element
                // matches. With an empty selectList the loop never runs, and the previous icon and
                // flag stay.
                for (int i = 0; i < selectList.size(); i++) {
                    if (s.equals(selectList.get(i))) {
                        ivRight.setImageResource(R.mipmap.right_check_photo);
                        isCheck = false;
                        break;
                    } else {
                        ivRight.setImageResource(R.mipmap.right_check_no);
                        isCheck = true;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Asks the parent not to intercept the gesture once a touch starts;
                        // returning false still lets the pager handle the event itself.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                }
                return false;
            }
        });
    }

    protected void setStautusBar() {
        // On API 23 and above the status bar is made white and given the light-status-bar flag so
        // its icons draw dark; older versions get a different color call instead.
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
        if (id == R.id.iv_title_left) {//返回
            Intent intent = new Intent();
            intent.putStringArrayListExtra("extra_string_array_list", (ArrayList<String>) selectList);
            setResult(RESULT_CHECKCODE, intent);
            finish();
        } else if (id == R.id.iv_title_right) {//选择
            // isCheck being true means the current photo is out of selectList, so this branch puts
            // it back.
            if (isCheck) {
                path = showSelectList.get(viewPager.getCurrentItem());
                // Example: with pages A, B, C, deselecting A and then C leaves [B]; reselecting C
                // on page 2 inserts at min(2, 1) = 1, giving [B, C].
                if (!TextUtils.isEmpty(path)) {
                    // the page index may lie past the end once earlier photos were deselected
                    selectList.add(Math.min(viewPager.getCurrentItem(), selectList.size()), path);
                }
                ivRight.setImageResource(R.mipmap.right_check_photo);
                isCheck = false;
            } else {
                path = showSelectList.get(viewPager.getCurrentItem());
                // Removes only the first element equal to the path, so duplicate paths are taken
                // out one at a time.
                selectList.remove(path);
                ivRight.setImageResource(R.mipmap.right_check_no);
                isCheck = true;
            }
            // The title counts selectList rather than the pages, so it changes as photos are
            // toggled while the page counter's total stays fixed.
            tvTitle.setText("已选择" + selectList.size() + "张照片");

        } else if (id == R.id.iv_send_photo) {//发送
            Intent intent = new Intent();
            intent.putStringArrayListExtra("extra_string_array_list", (ArrayList<String>) selectList);
            setResult(RESULT_SENDCODE, intent);
            finish();
        }
    }

}
