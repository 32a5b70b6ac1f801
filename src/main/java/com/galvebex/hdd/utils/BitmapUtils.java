package com.galvebex.hdd.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.google.zxing.WriterException;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Single-constant enum used as a singleton.
 */
public enum BitmapUtils {
    INSTANCE;

    private static final int THUMB_SIZE = 150;

    /**
     * Sends the user's invite QR code to a WeChat chat as an image. The QR is the one stored with
     * the user info; when that does not decode, one is generated from the promotion code, as the
     * user dialog shows it. WeChat's answer comes back through WXEntryActivity.
     */
    public void shareToWeChat(Activity activity) {
        Bitmap bmp = base64ToBitmap(UserInfo.getUserQr());
        if (bmp == null) {
            try {
                bmp = com.google.zxing.common.BitmapUtils.create2DCode(UserInfo.getUserPromotionCode());
            } catch (WriterException e) {
                e.printStackTrace();
                return;
            }
        }

        IWXAPI api = WXAPIFactory.createWXAPI(activity, ConterDatas.WECHAT_APP_ID, true);
        api.registerApp(ConterDatas.WECHAT_APP_ID);

        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        msg.thumbData = bitmapToBytes(thumbBmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction only has to be unique per request.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        FlowPathLogUtils.INSTANCE.i("分享", "分享到微信 : " + api.sendReq(req));
    }

    /**
     * Drops a "data:image/...;base64," prefix before decoding. Returns null for an empty or
     * undecodable string.
     */
    private Bitmap base64ToBitmap(String imageString) {
        if (imageString == null || imageString.equals("")) {
            return null;
        }
        if (imageString.indexOf(",") != -1) {
            imageString = imageString.substring(imageString.indexOf(",") + 1);
        }
        try {
            byte[] bytes = Base64.decode(imageString, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private byte[] bitmapToBytes(Bitmap bmp) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        return output.toByteArray();
    }
}
