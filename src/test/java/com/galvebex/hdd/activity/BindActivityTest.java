/*
 * Drives the referral-code binding screen against the local server. Each test first logs in a
 * fresh tourist over HTTP, copies its id and usn into both the app's stored user and ConterDatas,
 * and then opens the screen. Codes arrive in three ways: typed, from a PNG photo handed to the
 * scanner through a registered content Uri, or from a synthetic NV21 camera frame. dialogText and
 * nextScreen read the outcome while waitUntil runs the main looper.
 */
package com.galvebex.hdd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.SurfaceView;
import android.widget.TextView;

import com.daldetix.answer.R;
import com.galvebex.hdd.MainActivity;
import com.galvebex.hdd.ServerTestBase;
import com.galvebex.hdd.utils.ConterDatas;
import com.galvebex.hdd.utils.UserInfo;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.activity.CaptureActivity;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.UUID;

import javax.imageio.ImageIO;

import server.AnswerServer;

/** Jobs 5 and 6: binding a referral code, typed or scanned from a QR code. */
@RunWith(RobolectricTestRunner.class)
public class BindActivityTest extends ServerTestBase {

    /**
     * Kept so that the after-step can destroy the same activity that setup created.
     */
    private ActivityController<BindActivity> controller;
    private BindActivity activity;

    /** A new tourist, stored the way the login screen stores it, on the binding screen. */
    @Before
    public void newUserOnBindScreen() throws Exception {
        // The usn is empty because no one is logged in yet; a random device id makes the server
        // create a new tourist for every test.
        JsonObject result = post("/user/tourist-login", "{\"deviceId\":\"" + UUID.randomUUID() + "\"}", "");
        UserInfo.setUserID(result.get("userId").getAsString());
        UserInfo.setUserUsn(result.get("usn").getAsString());
        // The same userId is read as an int here, so the server's value must parse as one.
        ConterDatas.USER_ID = result.get("userId").getAsInt();
        ConterDatas.USN = result.get("usn").getAsString();
        // setup() takes the screen through create, start and resume before the test touches its
        // views.
        controller = Robolectric.buildActivity(BindActivity.class).setup();
        activity = controller.get();
    }

    /** Stops the countdown's timer. */
    @After
    public void destroy() {
        controller.destroy();
    }

    /**
     * Returns null both when no dialog was ever shown and when the latest one has been dismissed,
     * so tests can tell "no dialog" from a dialog's text.
     */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null
                : ((TextView) dialog.findViewById(R.id.context)).getText().toString();
    }

    private static String nextScreen(Activity from) {
        // A one-element array, because the lambda cannot assign to a local variable; it carries
        // the intent out of the wait.
        Intent[] next = new Intent[1];
        // Polls Robolectric's queue of started activities while the main looper runs, so delayed
        // starts (after a countdown or a server answer) are caught. The call removes the intent it
        // returns.
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    /** A typed code is bound: the success dialog, the countdown to 0, then the main screen. */
    @Test
    public void bindsTypedCode() {
        activity.vb.input.setText(AnswerServer.SEED_PROMOTION_CODE);
        activity.vb.bind.performClick();
        // The success dialog appears only after the server's answer reaches the main looper, so
        // the test waits for it rather than checking right away.
        waitUntil(() -> "绑定成功！".equals(dialogText()));
        assertTrue(UserInfo.getStartBindOver());

        // nextScreen keeps running the main looper, so the countdown's updates posted there are
        // handled until it starts the main screen; only then is the label expected to read 0.
        assertEquals(MainActivity.class.getName(), nextScreen(activity));
        assertEquals("0", activity.vb.mStart.getText().toString());
        assertTrue(activity.isFinishing());
    }

    /** An empty code is refused on the screen, an unknown one by the server; skipping still works. */
    @Test
    public void refusesEmptyAndUnknownCode() {
        // The input is still empty here, so the screen must refuse before any request goes out.
        activity.vb.bind.performClick();
        // Runs the posted work so that the toast is recorded before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("请输入推荐码！", ShadowToast.getTextOfLatestToast());
        assertNull(dialogText());

        activity.vb.input.setText("no-such-code");
        activity.vb.bind.performClick();
        waitUntil(() -> "绑定失败，请检查邀请码".equals(dialogText()));
        // A server refusal must leave the bound flag unset.
        assertFalse(UserInfo.getStartBindOver());

        // Dismisses the failure dialog first, so the click that follows reaches the screen's skip
        // label.
        ShadowDialog.getLatestDialog().findViewById(R.id.iKnow).performClick();
        activity.vb.mStart.performClick();
        assertEquals(MainActivity.class.getName(), nextScreen(activity));
    }

    /**
     * With the permissions granted, scan opens the scanner; a photo picked there holding the QR
     * code of a referral code ends it with qrcode_result, which the binding screen binds.
     */
    @Test
    public void scannedCodeIsBound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The scan button opens the scanner only when these permissions are held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.vb.scan.performClick();
        // Keeps the exact intent: receiveResult later uses it to match the request the binding
        // screen made, so onActivityResult sees the right request code.
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());

        // Starts the scanner with the same intent, as the system would.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        capture.findViewById(R.id.capture_scan_photo).performClick();
        Intent pick = shadowOf(capture).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // Draws the QR matrix into a 300x300 image: set modules become black pixels and all others
        // white.
        BitMatrix matrix = qrCode(300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The PNG is encoded in memory; it is served below as the picked photo's content.
        ImageIO.write(image, "png", png);
        Uri photo = Uri.parse("content://media/external/images/media/1");
        // The supplier returns a fresh stream on every open, so the scanner can read the Uri more
        // than once.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(png.toByteArray()));
        // Answers the scanner's picker request with the photo's Uri, as a gallery app would.
        shadowOf(capture).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));

        waitUntil(capture::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        Intent result = shadowOf(capture).getResultIntent();
        assertEquals(AnswerServer.SEED_PROMOTION_CODE, result.getStringExtra("qrcode_result"));

        // Passes the scanner's result back to the binding screen through its original request,
        // which then binds the decoded code.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, result);
        waitUntil(() -> "绑定成功！".equals(dialogText()));
    }

    /**
     * The host plays the surface and the camera: a 640x480 preview frame (NV21, the camera's
     * default size) holding the code's QR code ends the scanner with it.
     */
    @Test
    public void previewFrameIsDecoded() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        // With no real surface, the test calls the holder callback itself so that the scanner
        // starts its camera path.
        capture.surfaceCreated(((SurfaceView) capture.findViewById(R.id.capture_preview_view)).getHolder());

        // NV21 uses one luma byte per pixel plus interleaved chroma at a quarter of the pixels per
        // channel: 640*480 + 640*480/2 = 460800 bytes.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        // 128 makes the chroma bytes neutral; the luma bytes are overwritten below.
        Arrays.fill(frame, (byte) 128);
        BitMatrix code = qrCode(300);
        for (int y = 0; y < 480; y++) {
            for (int x = 0; x < 640; x++) {
                // Centres the 300-pixel code: (640-300)/2 = 170 across and (480-300)/2 = 90 down,
                // so pixel (170, 90) maps to module (0, 0).
                boolean dark = x >= 170 && x < 470 && y >= 90 && y < 390 && code.get(x - 170, y - 90);
                // Only the luma plane is written: 0 for dark and 255 for light.
                frame[y * 640 + x] = (byte) (dark ? 0 : 255);
            }
        }
        // Passes null for the camera, since the host plays it.
        capture.onPreviewFrame(frame, null);

        waitUntil(capture::isFinishing);
        assertEquals(AnswerServer.SEED_PROMOTION_CODE, shadowOf(capture).getResultIntent().getStringExtra("qrcode_result"));
    }

    /**
     * Encodes the shared seed code as a side-by-side bit matrix, where get(x, y) is true for dark
     * pixels.
     */
    private static BitMatrix qrCode(int side) throws Exception {
        return new QRCodeWriter().encode(AnswerServer.SEED_PROMOTION_CODE, BarcodeFormat.QR_CODE, side, side);
    }
}
