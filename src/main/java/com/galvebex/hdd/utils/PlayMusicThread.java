/*
 * Keeps one shared thread object, created on first request, plus a Context field. getInstance
 * ignores its context argument, startWork only stores the context, and run adds nothing to
 * Thread's default behaviour.
 */
package com.galvebex.hdd.utils;

import android.content.Context;

public class PlayMusicThread extends Thread {

    public Context mContext;

    private boolean isPlaying = false;

    public static PlayMusicThread instance;

    public static PlayMusicThread getInstance(Context context) {
        if (instance == null) {
            instance = new PlayMusicThread();
        }
        return instance;
    }

    public void startWork(Context context) {
        this.mContext = context;
    }

    @Override
    public void run() {
        super.run();
    }
}
