/*
 * Runs the sign-in screen, offering a WeChat authorization login and a guest login keyed on the
 * device's Android ID, and both are gated on the agreement checkbox being selected. WeChat login
 * sends a SendAuth request and gets the outcome back as a WeiXin event over EventBus. It then
 * trades the returned code for a user id and usn, and, like the guest path, hands them to
 * getUserInfo. getUserInfo stores the profile in UserInfo, opens MainActivity for invited users or
 * BindActivity otherwise, and finishes this screen. The logonIng flag spans getAccessToken and
 * getUserInfo, so only one WeChat code exchange runs at a time.
 */
package com.galvebex.hdd.activity;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.daldetix.answer.databinding.ActivityLogonBinding;
import com.galvebex.hdd.BaseActivity;
import com.galvebex.hdd.MainActivity;
import com.galvebex.hdd.bean.GetUserInfoBean;
import com.galvebex.hdd.bean.TouristLoginBean;
import com.galvebex.hdd.bean.TouristShowBean;
import com.galvebex.hdd.bean.WeiXin;
import com.galvebex.hdd.utils.ConterDatas;
import com.galvebex.hdd.utils.DialogUtils;
import com.galvebex.hdd.utils.FlowPathLogUtils;
import com.galvebex.hdd.utils.HttpDatasUtils;
import com.galvebex.hdd.utils.JsonUtil;
import com.galvebex.hdd.utils.UserInfo;
import com.galvebex.hdd.utils.http.BaseHttpUtil;
import com.galvebex.hdd.utils.http.HttpStringCallBack;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LogonActivity extends BaseActivity<ActivityLogonBinding> {

    /**
     * Created and registered in initViews, so login() must not run before initViews.
     */
    private IWXAPI wxapi;
    /**
     * Set in getAccessToken and cleared on every exit of that chain: a bad response, a network
     * failure, or any response to getUserInfo. While it is set, duplicate WeChat events are
     * dropped. The guest path never sets it.
     */
    private boolean logonIng = false;

    @Override
    public ActivityLogonBinding getLayout() {
        return ActivityLogonBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        // The callback changes the guest button's visibility, so it relies on the layout already
        // being inflated.
        getShowTouristLogin();
        // Paired with the unregister in onDestroy; without this registration, onEventMainThread
        // never receives the WeChat result.
        EventBus.getDefault().register(this);
        wxapi = WXAPIFactory.createWXAPI(this, null);
        // The app must be registered with the app id before login() calls sendReq.
        wxapi.registerApp(ConterDatas.WECHAT_APP_ID);
    }

    @Override
    public void initDatas() {
        vb.login.setOnClickListener(v -> {
            FlowPathLogUtils.INSTANCE.i("登录流程","开始登录！");
            // Consent is tracked through the view's selected state, which the checkbox listener
            // below toggles by hand.
            if (vb.loginCheckBox.isSelected()) {
                login();
            } else {
                // The confirm listener only ticks the checkbox and cancel passes null, so the user
                // still has to tap login again afterwards.
                DialogUtils.getInstance().showDialog(LogonActivity.this, "请阅读并勾选用户协议和隐私声明!", "取消", "确定", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vb.loginCheckBox.setSelected(true);
                    }
                });
            }
        });

        vb.tourist.setOnClickListener(v -> {
            FlowPathLogUtils.INSTANCE.i("登录流程","游客登录！");
            if (vb.loginCheckBox.isSelected()) {
                // The raw Settings.Secure.ANDROID_ID string is sent as the guest identity.
                touristLogin(getAndroidId(LogonActivity.this));
            } else {
                DialogUtils.getInstance().showDialog(LogonActivity.this, "请阅读并勾选用户协议和隐私声明!", "取消", "确定", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vb.loginCheckBox.setSelected(true);
                    }
                });
            }
        });

        vb.loginCheckBox.setOnClickListener(v -> {
            // Flips the selected flag on each tap; apart from the two dialogs, this is the only
            // place consent changes.
            vb.loginCheckBox.setSelected(!vb.loginCheckBox.isSelected());
        });

        vb.userAgree.setOnClickListener(v -> {
            startWb(UserInfo.getGAR());
        });

        vb.ProtocolText.setOnClickListener(v -> {
            startWb(UserInfo.getYSZC());
        });
    }

    private void getShowTouristLogin() {
        new BaseHttpUtil().doPost(ConterDatas.GET_SHOW_INFO, ConterDatas.getShowTouristJsonStr(), new HttpStringCallBack() {
            @Override
            public void onSuccess(String response) {
                TouristShowBean bean = JsonUtil.parseJsonToBean(response, TouristShowBean.class);
                // The guest button shows only when the response parses, its code equals 10000 and
                // the result reports opened; any other parsed or unparsed response hides it.
                if (bean != null && bean.getCode() == 10000) {
                    if (bean.getResult().isOpened()) {
                        vb.tourist.setVisibility(View.VISIBLE);
                    } else {
                        vb.tourist.setVisibility(View.GONE);
                    }
                } else {
                    vb.tourist.setVisibility(View.GONE);
                }
            }

            // On a network failure the button's visibility is left as it was and a login-failure
            // toast is shown.
            @Override
            public void onFailure(int code, String info) {
                DialogUtils.getInstance().showToast("登录失败 ");
                FlowPathLogUtils.INSTANCE.i("登录流程","获取用户信息失败！");
            }
        });
    }

    private void touristLogin(String android_id) {
        new BaseHttpUtil().doPost(ConterDatas.GET_TOURIST_INFO, ConterDatas.getTouristLoginJsonStr(android_id), new HttpStringCallBack() {
            @Override
            public void onSuccess(String response) {
                TouristLoginBean bean = JsonUtil.parseJsonToBean(response, TouristLoginBean.class);
                // The id and usn are written both to UserInfo (the id as a string) and to the
                // static ConterDatas fields before getUserInfo uses them. getYS and getGAR are
                // started alongside it without waiting for the result.
                if (bean != null && bean.getCode() == 10000) {
                    FlowPathLogUtils.INSTANCE.i("登录流程","游客登陆获取sun和userid成功！");
                    UserInfo.setUserID(bean.getResult().getUserId() + "");
                    UserInfo.setUserUsn(bean.getResult().getUsn());
                    ConterDatas.USER_ID = bean.getResult().getUserId();
                    ConterDatas.USN = bean.getResult().getUsn();
                    getUserInfo(bean.getResult().getUserId(), bean.getResult().getUsn());
                    HttpDatasUtils.getInstance().getYS();
                    HttpDatasUtils.getInstance().getGAR();
                } else if (bean != null) {
                    DialogUtils.getInstance().showToast("登录失败 ：" + bean.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String info) {
                DialogUtils.getInstance().showToast("登录失败 ");
                FlowPathLogUtils.INSTANCE.i("登录流程","获取用户信息失败！");
            }
        });
    }

    public String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private void getUserInfo(int userId, String usn) {

        new BaseHttpUtil().doPost(ConterDatas.GET_USER_INFO, ConterDatas.getUserLoadIdJsonStr(userId, usn), new HttpStringCallBack() {
            @Override
            public void onSuccess(String response) {
                // Cleared before parsing, so any reply, even an error, makes WeChat login possible
                // again.
                logonIng = false;
                GetUserInfoBean bean = JsonUtil.parseJsonToBean(response, GetUserInfoBean.class);
                if (bean != null && bean.getCode() == 10000) {
                    FlowPathLogUtils.INSTANCE.i("登录流程","获取用户信息成功！");
                    UserInfo.setUserPromotionCode(bean.getResult().getPromotionCode() + "");
                    UserInfo.setUserHead(bean.getResult().getHeadImage());
                    UserInfo.setUserNewUser(bean.getResult().isNewUser());
                    UserInfo.setUserInvited(bean.getResult().isInvited());
                    UserInfo.setUserName(bean.getResult().getNickName());
                    UserInfo.setUserQr(bean.getResult().getQrCodeBase64());
                    UserInfo.setUserTourist(bean.getResult().isTourist());
                    // Invited users go to MainActivity and everyone else goes to BindActivity.
                    if (bean.getResult().isInvited()) {
                        startActivity(new Intent(getContext(), MainActivity.class));
                    } else {
                        startActivity(new Intent(getContext(), BindActivity.class));
                    }
                    // Finishing after startActivity removes this screen, so Back does not return
                    // to it.
                    finish();
                } else if (bean != null) {
                    DialogUtils.getInstance().showToast("登录失败 ：" + bean.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String info) {
                logonIng = false;
                DialogUtils.getInstance().showToast("登录失败 ");
                FlowPathLogUtils.INSTANCE.i("登录流程","获取用户信息失败！");
            }
        });
    }

    private void login() {
        // The result does not come back from sendReq; it arrives later as a WeiXin event in
        // onEventMainThread.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state is the current time in milliseconds; this class does not compare it when the
        // response comes back.
        req.state = String.valueOf(System.currentTimeMillis());
        wxapi.sendReq(req);
    }

    @Subscribe
    public void onEventMainThread(WeiXin bean) {
        FlowPathLogUtils.INSTANCE.i("登录流程","微信登录！收到eventbus请求 type:" + bean.getType());
        // Only type 1 events are handled. Within them, error codes other than the three listed
        // fall through the switch with no message.
        if (bean.getType() == 1) {
            switch (bean.getErrCode()) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    FlowPathLogUtils.INSTANCE.i("登录流程","登录失败.....");
                    DialogUtils.getInstance().showToast("微信登录失败！");
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    FlowPathLogUtils.INSTANCE.i("登录流程","微信code");
                    getAccessToken(bean.getCode());
                    break;
            }
        }
    }

    public void getAccessToken(String code) {
        // The guard makes repeat events a no-op while a code exchange or the getUserInfo call that
        // follows it is still pending.
        if (logonIng) return;
        logonIng = true;

        new BaseHttpUtil().doPost(ConterDatas.WECHAT_LOGON, ConterDatas.getWeiXinCode(code), new HttpStringCallBack() {
            @Override
            public void onSuccess(String response) {
                WeiXinCode weiXinCode = JsonUtil.parseJsonToBean(response, WeiXinCode.class);
                // Success is checked the same way as on the guest path, and the id and usn are
                // stored in both places before getUserInfo runs.
                if (weiXinCode != null && weiXinCode.getCode() == 10000) {
                    FlowPathLogUtils.INSTANCE.i("登录流程","获取用户ID信息成功！");
                    UserInfo.setUserID(weiXinCode.getResult().getUserId() + "");
                    UserInfo.setUserUsn(weiXinCode.getResult().getUsn());
                    ConterDatas.USER_ID = weiXinCode.getResult().getUserId();
                    ConterDatas.USN = weiXinCode.getResult().getUsn();
                    getUserInfo(weiXinCode.getResult().getUserId(),weiXinCode.getResult().getUsn());
                    HttpDatasUtils.getInstance().getYS();
                    HttpDatasUtils.getInstance().getGAR();
                } else  {
                    logonIng = false;
                    DialogUtils.getInstance().showToast("登录失败，请稍后再试！");
                    FlowPathLogUtils.INSTANCE.i("登录流程","获取用户ID信息失败！");
                }
            }

            @Override
            public void onFailure(int code, String info) {
                logonIng = false;
                DialogUtils.getInstance().showToast("登录失败，请稍后再试！");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void startWb(String url) {
        // Any exception while starting WbeActivity is swallowed, so the tap then simply does
        // nothing.
        try {
            Intent intent = new Intent(getContext(), WbeActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        } catch (Exception e) {

        }
    }

    @Override
    public Context getContext() {
        return LogonActivity.this;
    }

    /**
     * Mirrors the JSON body of the WECHAT_LOGON response; only code and the result's userId and
     * usn are read.
     */
    class WeiXinCode implements Serializable {
        private int code;
        private String message;
        private ResultBean result;
        private long serverTime;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public long getServerTime() {
            return serverTime;
        }

        public void setServerTime(long serverTime) {
            this.serverTime = serverTime;
        }

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        /**
         * Holds the user id and usn that are passed on to getUserInfo.
         */
        class ResultBean implements Serializable {
            private int userId;
            private String usn;

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getUsn() {
                return usn;
            }

            public void setUsn(String usn) {
                this.usn = usn;
            }
        }
    }
}
