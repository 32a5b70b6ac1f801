package com.galvebex.hdd.utils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogUtil {

    public static String TAG = "HTTP";

    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * Logs the url, then the JSON indented by four spaces, one log line per text line. Text that
     * is not a JSON object or array is logged as it is.
     */
    public static void printJson(String msg, String url) {
        String message;
        try {
            if (msg.startsWith("{")) {
                message = new JSONObject(msg).toString(4);
            } else if (msg.startsWith("[")) {
                message = new JSONArray(msg).toString(4);
            } else {
                message = msg;
            }
        } catch (JSONException e) {
            message = msg;
        }

        Log.d(TAG, "╔═══════════════════════════════════════════════════════════════════════════════════════");
        Log.d(TAG, "║ " + url);
        Log.d(TAG, "╟───────────────────────────────────────────────────────────────────────────────────────");
        for (String line : message.split(LINE_SEPARATOR)) {
            Log.d(TAG, "║ " + line);
        }
        Log.d(TAG, "╚═══════════════════════════════════════════════════════════════════════════════════════");
    }
}
