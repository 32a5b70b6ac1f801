/*
 * Robolectric tests of WbeActivity, the screen that shows a web page from the "url" extra of its
 * intent. The first test follows the whole path. The launcher fetches the agreement address, the
 * login screen's agreement link puts that address into the intent, and WbeActivity hands it to its
 * web view. A separate HTTP call checks that the server really serves the page. The second test
 * covers an empty address.
 */
package com.galvebex.hdd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.daldetix.answer.R;
import com.galvebex.hdd.ServerTestBase;
import com.galvebex.hdd.utils.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Job 4: web pages in WbeActivity. */
@RunWith(RobolectricTestRunner.class)
public class WbeActivityTest extends ServerTestBase {

    /**
     * The start screen fetches the agreement address; the login screen's link opens it in
     * WbeActivity, whose web view loads the server's page.
     */
    @Test
    public void agreementLinkLoadsThePage() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_consent).performClick();
        waitUntil(() -> !UserInfo.getGAR().isEmpty());
        // The login screen is built from the intent the launcher started, so it gets whatever
        // extras the launcher passed.
        ActivityController<LogonActivity> logon =
                Robolectric.buildActivity(LogonActivity.class, shadowOf(start).getNextStartedActivity()).setup();

        logon.get().vb.userAgree.performClick();
        Intent web = shadowOf(logon.get()).getNextStartedActivity();
        logon.destroy();
        // The expected address is the test server's base from the "answer.server" system property
        // plus the agreement path, matching the suffix checked in StartActivityTest.
        String address = System.getProperty("answer.server") + "/page/agreement";
        assertEquals(WbeActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(address, web.getStringExtra("url"));

        WbeActivity activity = Robolectric.buildActivity(WbeActivity.class, web).setup().get();
        // The web view is reached through vb.wb.getView(). Robolectric's web view only records the
        // URL it was asked to load.
        assertEquals(address, shadowOf((android.webkit.WebView) activity.vb.wb.getView()).getLastLoadedUrl());
        // Robolectric renders nothing, so the page content is fetched directly over HTTP.
        // Try-with-resources closes the response.
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(address).build()).execute()) {
            assertEquals(200, page.code());
            assertTrue(page.body().string().contains("<title>用户协议</title>"));
        }
        activity.vb.finish.performClick();
        assertTrue(activity.isFinishing());
    }

    /** Without an address the screen says so and closes. */
    @Test
    public void emptyAddressToastsAndCloses() {
        WbeActivity activity = Robolectric.buildActivity(WbeActivity.class,
                new Intent().putExtra("url", "")).setup().get();
        // Running the main looper lets anything the screen posted during setup run before the
        // toast and the finishing are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("网址错误！！", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
