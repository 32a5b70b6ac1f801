/*
 * Robolectric tests of the user dialog that opens when the avatar (suerIcon) on MainActivity's
 * answer tab is tapped. Each test first calls logIn, which logs a tourist in at the server and
 * writes the results into ConterDatas and UserInfo. It also waits until the agreement and privacy
 * addresses are stored. openDialog then builds MainActivity, waits for the answer fragment to show
 * a question, taps the avatar and returns the newest dialog. openDialog also sets the activity
 * field, and the tests read that field afterwards for the clipboard and for started intents, so it
 * must run before either is used. The tests cover the music and sound switches, copying the invite
 * code, the QR picture, the agreement, privacy and share buttons, and exit versus cancellation.
 */
package com.galvebex.hdd.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldetix.answer.R;
import com.galvebex.hdd.MainActivity;
import com.galvebex.hdd.ServerTestBase;
import com.galvebex.hdd.activity.LogonActivity;
import com.galvebex.hdd.activity.WbeActivity;
import com.galvebex.hdd.utils.ConterDatas;
import com.galvebex.hdd.utils.HttpDatasUtils;
import com.galvebex.hdd.utils.UserInfo;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitmapUtils;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

/** Job 11: the user dialog opened from the answer tab's avatar. */
@RunWith(RobolectricTestRunner.class)
public class UserDialogTest extends ServerTestBase {

    @Before
    public void settle() {
        // The barrage never stops animating: frames run only when a test moves the clock.
        ShadowChoreographer.setPaused(true);
        // Every media source reports a duration of 60000 ms and no preparation delay, so the app's
        // MediaPlayer can prepare under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @Test
    public void switchesAndCopyOfTheInviteCode() throws Exception {
        // A device id built from nanoTime gives each test a new tourist account.
        logIn("device-" + System.nanoTime());
        Dialog dialog = openDialog();
        assertEquals(UserInfo.getUserName(), ((TextView) dialog.findViewById(R.id.name)).getText().toString());
        assertEquals("邀请码 ：" + UserInfo.getUserPromotionCode(), ((TextView) dialog.findViewById(R.id.num)).getText().toString());

        ((CompoundButton) dialog.findViewById(R.id.music)).performClick();
        ((CompoundButton) dialog.findViewById(R.id.sound)).performClick();
        // After one tap on each switch, music and sound are off both in memory and in UserInfo. A
        // second tap on music turns ConterDatas.isPlayMusic back on.
        assertFalse(ConterDatas.isPlayMusic);
        assertFalse(UserInfo.getMusic());
        assertFalse(UserInfo.getSound());
        ((CompoundButton) dialog.findViewById(R.id.music)).performClick();
        assertTrue(ConterDatas.isPlayMusic);

        // The copy button puts the bare code on the clipboard (without the label's prefix) and
        // shows a toast.
        dialog.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(UserInfo.getUserPromotionCode(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        await(() -> "复制成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * At 427 dpi the 150 dp picture is the 400 px the app draws, so it is shown unscaled and can be
     * read back; empty data decodes to no picture, as on a device.
     */
    @Test
    @Config(qualifiers = "427dpi")
    public void qrCodeIsTheStoredOneElseMadeFromTheInviteCode() throws Exception {
        // With invalid data disallowed, BitmapFactory returns null for bytes that are not an image
        // instead of a placeholder bitmap. The dialog then has no stored picture to show and makes
        // one from the invite code, which is what the first read checks.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        logIn("device-" + System.nanoTime());
        assertEquals(UserInfo.getUserPromotionCode(), read(qrOf(openDialog())));

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A QR picture of "stored" is compressed as PNG and stored as a base64 data URL. A new
        // dialog, opened by tapping the avatar again on the same activity, must show this picture
        // rather than one made from the invite code.
        BitmapUtils.create2DCode("stored").compress(Bitmap.CompressFormat.PNG, 100, png);
        UserInfo.setUserQr("data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.DEFAULT));
        activity.findViewById(R.id.suerIcon).performClick();
        assertEquals("stored", read(qrOf(ShadowDialog.getLatestDialog())));
    }

    @Test
    public void agreementPrivacyAndShare() throws Exception {
        logIn("device-" + System.nanoTime());
        Dialog dialog = openDialog();
        // Both pages open WbeActivity with addresses that UserInfo already holds, because logIn
        // waited for them.
        dialog.findViewById(R.id.user).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WbeActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("/page/agreement"));
        dialog.findViewById(R.id.price).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("url").endsWith("/page/privacy"));

        // No WeChat is installed here, so the SDK refuses the request it is handed.
        dialog.findViewById(R.id.getUserShare).performClick();
        // The share button's result is read from the FLOW log line, since no share screen opens
        // here.
        assertTrue(ShadowLog.getLogsForTag("FLOW").stream().anyMatch(log -> log.msg.equals("分享到微信 : false")));
    }

    @Test
    public void exitAndCancellationGoBackToLogin() throws Exception {
        // The same device id is reused for every login in this test, so the user ids can be
        // compared.
        String device = "device-" + System.nanoTime();
        logIn(device);
        int id = ConterDatas.USER_ID;
        // After exit, the app opens the login screen, finishes the main screen and clears the
        // stored usn. The wait ends once the server rejects the old session with code 20001.
        openDialog().findViewById(R.id.exit).performClick();
        assertEquals(LogonActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals("", UserInfo.getUserUsn());
        waitUntil(() -> envelope("/asset/get", "{}", ConterDatas.USN).get("code").getAsInt() == 20001);

        logIn(device);
        // Logging in again from the same device returns the same user id, so exit kept the
        // account.
        assertEquals(id, ConterDatas.USER_ID);
        openDialog().findViewById(R.id.dismss).performClick();
        assertEquals(LogonActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        waitUntil(() -> envelope("/asset/get", "{}", ConterDatas.USN).get("code").getAsInt() == 20001);
        logIn(device);
        // After cancellation, the same device gets a different user id, so the device no longer
        // maps to the old account.
        assertNotEquals(id, ConterDatas.USER_ID);
    }

    private static Bitmap qrOf(Dialog dialog) {
        ImageView qr = dialog.findViewById(R.id.erweima);
        // The picture may be set after the dialog appears, so the wait lasts until the image holds
        // a BitmapDrawable.
        await(() -> qr.getDrawable() instanceof BitmapDrawable);
        return ((BitmapDrawable) qr.getDrawable()).getBitmap();
    }

    private static String read(Bitmap bitmap) {
        try {
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        } catch (Exception e) {
            // A decoding failure comes back as text, so the assertEquals message shows the cause
            // instead of throwing out of the helper.
            return "unreadable " + e;
        }
    }

    /**
     * Set by openDialog and read by the tests after it returns.
     */
    private MainActivity activity;

    private Dialog openDialog() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A question with non-empty text shows that the answer tab has loaded, so the avatar tap
        // below reaches a ready screen.
        await(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof AnswerFragment && ((AnswerFragment) f).vb.problem.length() > 0));
        activity.findViewById(R.id.suerIcon).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Logs a tourist in at the server and stores it, the agreement and privacy addresses as the login screen does. */
    private static void logIn(String deviceId) {
        // USN is cleared first because the two-argument post sends ConterDatas.USN, so the tourist
        // login goes out with no session.
        ConterDatas.USN = "";
        JsonObject login = post("/user/tourist-login", "{\"deviceId\":\"" + deviceId + "\"}");
        ConterDatas.USER_ID = login.get("userId").getAsInt();
        ConterDatas.USN = login.get("usn").getAsString();
        UserInfo.setUserID(ConterDatas.USER_ID + "");
        UserInfo.setUserUsn(ConterDatas.USN);
        JsonObject info = post("/user/get-info", "{}");
        // The server sends the promotion code as a number, and UserInfo stores it as text.
        UserInfo.setUserPromotionCode(info.get("promotionCode").getAsInt() + "");
        UserInfo.setUserName(info.get("nickName").getAsString());
        UserInfo.setUserQr(info.get("qrCodeBase64").getAsString());
        UserInfo.setUserTourist(info.get("tourist").getAsBoolean());
        HttpDatasUtils.getInstance().getGAR();
        HttpDatasUtils.getInstance().getYS();
        await(() -> !UserInfo.getGAR().isEmpty() && !UserInfo.getYSZC().isEmpty());
    }

    private static JsonObject post(String path, String body) {
        // Every call made through this overload uses the session currently in ConterDatas.USN.
        return post(path, body, ConterDatas.USN);
    }
}
