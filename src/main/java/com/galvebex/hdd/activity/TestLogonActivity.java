/*
 * Signs a user in through WeChat and appends each server response to the name text view for
 * inspection. initViews registers the activity with EventBus and the WeChat API. The login button
 * sends an authorization request, and the outcome arrives as a WeiXin event in onEventMainThread.
 * getAccessToken exchanges a successful code with the backend for a user id and usn, which are
 * saved in UserInfo and static ConterDatas fields before getUserInfo fetches the profile and two
 * HttpDatasUtils requests run. onDestroy unregisters from EventBus, pairing the register call in
 * initViews.
 */
package com.galvebex.hdd.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.daldetix.answer.databinding.ActivityLogonTestBinding;
import com.galvebex.hdd.BaseActivity;
import com.galvebex.hdd.bean.GetUserInfoBean;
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

public class TestLogonActivity extends BaseActivity<ActivityLogonTestBinding> {

    private  IWXAPI wxapi;

    public String getData = "";

    @Override
    public ActivityLogonTestBinding getLayout() {
        return ActivityLogonTestBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        // Registration has to happen before login is pressed, otherwise this activity is not
        // subscribed when the WeiXin result event is posted.
        EventBus.getDefault().register(this);

        // The API is created with a null app id and then bound to ConterDatas.WECHAT_APP_ID by
        // registerApp; login's sendReq goes through this registered instance.
        wxapi = WXAPIFactory.createWXAPI(this, null);
        wxapi.registerApp(ConterDatas.WECHAT_APP_ID);


    }

    @Override
    public void initDatas() {

        vb.login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });

        // Tapping the log text copies all of the accumulated text to the clipboard, so the
        // responses can be pasted elsewhere.
        vb.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setPrimaryClip(ClipData.newPlainText("text", vb.name.getText()));

                DialogUtils.getInstance().showToast("复制成功 ");
            }
        });
    }

    /**
     * Fetches the profile for the id and usn that getAccessToken returned. ConterDatas builds the
     * request body from both values and the name view.
     */
    private void getUserInfo(int user_id, String sun) {

        BaseHttpUtil myHttpUtil = new BaseHttpUtil();
        myHttpUtil.doPost(ConterDatas.GET_USER_INFO, ConterDatas.testGetUserLoadIdJsonStr(user_id, sun,
                vb.name), new HttpStringCallBack() {
            @Override
            public void onSuccess(String result) {
                // The text update is posted through a Handler created on the callback's thread, so
                // it runs after this callback returns. The parsing below does not wait for it.
                new Handler().post(new Runnable() {
                    public void run() {
                        vb.name.setText(vb.name.getText().toString() + "获取用户信息 :" + result + "\n\n");
                    }
                });

                GetUserInfoBean getUserInfoBean = JsonUtil.parseJsonToBean(result, GetUserInfoBean.class);
                // Success means a non-null bean with code 10000, and then the profile fields are
                // copied into UserInfo, with the promotion code turned into text by concatenation.
                // Any other code leaves UserInfo unchanged and writes no log line.
                if (getUserInfoBean != null && getUserInfoBean.getCode() == 10000) {

                    FlowPathLogUtils.INSTANCE.i("登录流程","获取用户信息成功！");

                    UserInfo.setUserPromotionCode(getUserInfoBean.getResult().getPromotionCode() + "");
                    UserInfo.setUserHead(getUserInfoBean.getResult().getHeadImage());
                    UserInfo.setUserNewUser(getUserInfoBean.getResult().isNewUser());
                    UserInfo.setUserInvited(getUserInfoBean.getResult().isInvited());
                    UserInfo.setUserName(getUserInfoBean.getResult().getNickName());
                    UserInfo.setUserQr(getUserInfoBean.getResult().getQrCodeBase64());
                }

            }

            @Override
            public void onFailure(int status, String errorMsg) {
                // A failed request only writes a flow log. Nothing is shown to the user, and
                // UserInfo keeps its earlier values.
                FlowPathLogUtils.INSTANCE.i("登录流程","获取用户信息失败！");

            }
        });
    }




    /*
     * 登录
     */
    private void login() {
        // Requests the snsapi_userinfo scope, with state set to the current time in milliseconds.
        // The answer arrives later as a WeiXin event, not as a return value.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = String.valueOf(System.currentTimeMillis());
        wxapi.sendReq(req);
    }


    @Subscribe
    public void onEventMainThread(WeiXin weiXin) {
        FlowPathLogUtils.INSTANCE.i("登录流程","微信登录！收到eventbus请求 type:"+weiXin.getType());

        // Only events of type 1 are handled; all others produce just the log line above. Denied
        // and cancelled logins show a toast, ERR_OK goes on to the backend exchange, and any other
        // error code leaves the switch without effect.
        if (weiXin.getType() == 1) {
            switch (weiXin.getErrCode()) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    FlowPathLogUtils.INSTANCE.i("登录流程","登录失败.....");

                    DialogUtils.getInstance().showToast("微信登录失败！");
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    FlowPathLogUtils.INSTANCE.i("登录流程","微信code" + weiXin.getCode());

                    new Handler().post(new Runnable() {
                        public void run() {
                            vb.name.setText(vb.name.getText().toString() + "获取微信code :" + weiXin.getCode() + "\n\n\n");
                        }
                    });

                    getAccessToken(weiXin.getCode());
                    break;
            }
        }
    }

    /*
     * 用微信code登录，获取用户ID和usn
     * @param code 微信授权码
     */
    public void getAccessToken(String code) {

        // Exchanges the one-time WeChat code for the backend user id and usn.
        // ConterDatas.getWeiXinCode builds the request body.
        BaseHttpUtil myHttpUtil = new BaseHttpUtil();
        myHttpUtil.doPost(ConterDatas.WECHAT_LOGON, ConterDatas.getWeiXinCode(code), new HttpStringCallBack() {
            @Override
            public void onSuccess(String result) {

                new Handler().post(new Runnable() {
                    public void run() {
                        vb.name.setText(vb.name.getText().toString() + "获取用户id ： " + result + "\n\n\n");
                    }
                });
                WeiXinCode bean = JsonUtil.parseJsonToBean(result, WeiXinCode.class);


                // On code 10000 the id and usn are stored in two places, UserInfo and the static
                // ConterDatas.USER_ID and USN fields. Then the profile request is started and
                // getYS and getGAR are called. A null bean, any other code, or a transport failure
                // in onFailure all end with the same retry toast.
                if (bean != null && bean.getCode() == 10000) {

                    FlowPathLogUtils.INSTANCE.i("登录流程","获取用户ID信息成功！");

                    UserInfo.setUserID(bean.getResult().getUserId() + "");
                    UserInfo.setUserUsn(bean.getResult().getUsn());


                    ConterDatas.USER_ID = bean.getResult().getUserId();
                    ConterDatas.USN = bean.getResult().getUsn();

                    new Handler().post(new Runnable() {
                        public void run() {
                            vb.name.setText(vb.name.getText().toString() + "USER_ID ： " + bean.getResult().getUserId() + "\n\n\n");
                            vb.name.setText(vb.name.getText().toString() + "SUN ： " + bean.getResult().getUsn() + "\n\n\n");

                        }
                    });
                    getUserInfo(bean.getResult().getUserId(), bean.getResult().getUsn());
                    HttpDatasUtils.getInstance().getYS();
                    HttpDatasUtils.getInstance().getGAR();
                } else {
                    DialogUtils.getInstance().showToast("登录失败，请稍后再试！");

                    FlowPathLogUtils.INSTANCE.i("登录流程","获取用户ID信息失败！");
                }
            }

            @Override
            public void onFailure(int status, String errorMsg) {
                DialogUtils.getInstance().showToast("登录失败，请稍后再试！");
            }
        });
    }




    /**
     * Mirrors the login response: a status code, a message, the server time, and a result holding
     * the user id and usn. It is a non-static inner class, so each instance keeps a reference to
     * the activity.
     */
    class WeiXinCode implements Serializable {

        private int code;
        private String message;
        private long serverTime;
        private ResultBean result;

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

    /**
     * 页面销毁时注销订阅者
     */
    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the register call in initViews. Without it, EventBus would
        // keep the destroyed activity subscribed to WeiXin events.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void startWb(String url) {
        try {
            Intent intent = new Intent(getContext(), WbeActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        } catch (Exception e) {

        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
