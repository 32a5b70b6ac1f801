/*
 * Holds one process-wide logger as an enum constant. Its i method writes the message to Logcat at
 * info level under TAG, between logStart and logStop calls whose bodies are empty.
 */
package com.galvebex.hdd.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.util.Log;

import com.galvebex.hdd.application;

public enum FlowPathLogUtils {
    INSTANCE;

    /**
     * Grows with each addLogInfo call, and nothing in this class clears it, so each clipboard copy
     * holds every line added so far.
     */
    private StringBuilder logInfoBuilder = new StringBuilder();

    public String TAG="FLOW";
    public void logStart(String flow){
    }

    public void i(String flow, String info){
        logStart(flow);
        Log.i(TAG,info);
        logStop(flow);
    }

    public void logStop(String flow){
    }

    private void copyLogsToClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) application.getInstance().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Log Infos", logInfoBuilder.toString().trim());
        clipboardManager.setPrimaryClip(clipData);
    }

    /**
     * Each line gets a newline, then the whole buffer, trimmed, replaces the clipboard's primary
     * clip as plain text.
     */
    private void addLogInfo(String logInfo) {
        logInfoBuilder.append(logInfo).append("\n");
        copyLogsToClipboard();
    }

}
