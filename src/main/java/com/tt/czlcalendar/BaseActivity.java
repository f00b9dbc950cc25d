/*
 * Base for full-screen activities whose subclasses fill in four hooks that onCreate calls in a
 * fixed order: initBeforeLayout, then setContentView, then initViews, initData and initListeners.
 * The window is then set to draw under the status and navigation bars.
 */
package com.tt.czlcalendar;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.czh.mycalendar.R;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        //这里初始化一些数据
        initBeforeLayout();
        //设置界面布局
        setContentView(R.layout.activity_web_view);

        //初始化view
        initViews();
        //获取intent中的数据
        getIntent().getExtras();
        //初始化数据
        initData();
        //初始化监听事件
        initListeners();

        // 沉浸式显示：内容延伸到状态栏和导航栏下方
        getWindow().getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
        
        // 状态栏透明，导航栏白色
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
        getWindow().setNavigationBarColor(android.graphics.Color.WHITE);
    }

    /**
     * 初始加载布局之前的数据
     */
    public abstract void initBeforeLayout();
    /**
     * 初始化界面
     */
    public abstract void initViews();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 初始化监听
     */
    public abstract void initListeners();

}
