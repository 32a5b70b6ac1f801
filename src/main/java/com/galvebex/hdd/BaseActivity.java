/*
 * Gives each subclass activity a fixed creation sequence: the subclass-supplied view binding is
 * inflated and installed, initViews then initDatas run, and only afterwards are portrait
 * orientation and the status and navigation bar styling applied.
 */
package com.galvebex.hdd;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.galvebex.hdd.utils.ConterDatas;

public  abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {
    public T vb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayout must return a non-null binding, because its root is installed immediately and
        // subclasses read vb from initViews onward.
        vb = getLayout();
        setContentView(vb.getRoot());

        ConterDatas.needLoadVideo = true;
        initViews();

        initDatas();

        getContext();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //设置状态栏透明带字体颜色
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    public boolean playMusic(){
        return false;
    }
    public abstract Context getContext();
    public abstract T getLayout();
    public  abstract  void initViews();
    public abstract   void initDatas();

}
