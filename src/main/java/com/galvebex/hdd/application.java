package com.galvebex.hdd;

import android.app.Application;

import com.galvebex.hdd.utils.ConterDatas;
import com.galvebex.hdd.utils.UserInfo;

/**
 * Holds the process-wide instance that UserInfo, DialogUtils and the ad code use as their Context.
 * The field is set first in onCreate, so every later caller finds it.
 */
public class application extends Application {

    public static application application;

    public static application getInstance() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // The stored music switch decides whether MainActivity plays, so it survives a restart.
        ConterDatas.isPlayMusic = UserInfo.getMusic();
    }
}
