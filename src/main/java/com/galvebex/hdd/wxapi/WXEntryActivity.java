/*
 * Receives results returned by the WeChat SDK. On creation and on each new intent, the activity
 * hands the intent to the SDK, which calls back onReq or onResp. An auth response is wrapped in a
 * WeiXin object with its error code and authorization code and posted on the default EventBus for
 * whatever subscriber awaits login; then the activity closes.
 */
package com.galvebex.hdd.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.galvebex.hdd.bean.WeiXin;
import com.galvebex.hdd.utils.ConterDatas;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调
 */
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    /**
     * Kept in a field because onNewIntent reuses it for later deliveries to the same instance.
     */
    private IWXAPI wxAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxAPI = WXAPIFactory.createWXAPI(this, ConterDatas.WECHAT_APP_ID, true);
        wxAPI.registerApp(ConterDatas.WECHAT_APP_ID);
        wxAPI.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        wxAPI.handleIntent(intent, this);
        Log.i("wxlogin", "WXEntryActivity onNewIntent");
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.i("wxlogin", "WXEntryActivity onReq:" + baseReq);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only login responses are forwarded. finish still runs for every response type, so the
        // activity closes either way.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            Log.i("wxlogin", "微信登录操作.....");
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            // errCode is passed along so that subscribers can tell success from cancellation or
            // denial before using the authorization code.
            WeiXin weiXin = new WeiXin(1, baseResp.errCode, resp.code);
            EventBus.getDefault().post(weiXin);
        }
        finish();
    }
}
