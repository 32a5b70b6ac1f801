/*
 * Wraps each server call into one method that posts a JSON body from ConterDatas to a ConterDatas
 * endpoint through a new BaseHttpUtil, parses the reply with JsonUtil, and treats only code 10000
 * as success. A successful result goes one of three ways: to a dialog or toast, into a cache
 * (UserInfo or a static ConterDatas field), or to the single DistributeEvents listener held by the
 * shared instance. Some calls chain: a successful sign-in refetches the sign-in info, and a
 * successful make-up sign-in refetches both the sign-in info and the assets. Results meant for the
 * listener are dropped unless one is registered when the reply arrives.
 */
package com.galvebex.hdd.utils;

import android.app.Activity;

import com.galvebex.hdd.bean.BindRecommenderBean;
import com.galvebex.hdd.bean.GarBean;
import com.galvebex.hdd.bean.GetResourceBean;
import com.galvebex.hdd.bean.GetUserAssetsBean;
import com.galvebex.hdd.bean.MyBenefitsBean;
import com.galvebex.hdd.bean.RecordBean;
import com.galvebex.hdd.bean.SignInBean;
import com.galvebex.hdd.bean.YszcBean;
import com.galvebex.hdd.utils.http.BaseHttpUtil;
import com.galvebex.hdd.utils.http.HttpStringCallBack;

public class HttpDatasUtils {

    private int REQUEST_SUCCESSFUL = 200;

    public static HttpDatasUtils http;

    /**
     * Creates the instance on the first call and returns that same object afterwards, so every
     * caller shares the one listener slot below.
     */
    public static HttpDatasUtils getInstance() {
        if (http == null) {
            http = new HttpDatasUtils();
        }
        return http;
    }

    /**
     * The type string is put into the request body by getBindRecommenderJsonStr. A code other than
     * 10000, or a reply JsonUtil cannot parse (null bean), shows the failure dialog. A transport
     * failure only writes a log line and shows no dialog.
     */
    public void bindRecommender(String type, Activity activity) {
        new BaseHttpUtil().doPost(ConterDatas.BIND_REFERRER, ConterDatas.getBindRecommenderJsonStr(type), new HttpStringCallBack() {
            @Override
            public void onSuccess(String data) {
                BindRecommenderBean bean = JsonUtil.parseJsonToBean(data, BindRecommenderBean.class);
                if (bean != null && bean.getCode() == 10000) {
                    DialogUtils.getInstance().showBindDialog(activity, true);
                    FlowPathLogUtils.INSTANCE.i("绑定邀请码", "绑定邀请码成功！");
                } else {
                    DialogUtils.getInstance().showBindDialog(activity, false);
                    FlowPathLogUtils.INSTANCE.i("绑定邀请码", "绑定邀请码失败！");
                }
            }

            @Override
            public void onFailure(int code, String error) {
                FlowPathLogUtils.INSTANCE.i("绑定邀请码", "绑定邀请码失败！");
            }
        });
    }

    //获取签到信息
    public void getSignInFo() {
        // The result reaches only the listener, so without one the reply is discarded. A reply
        // with a code other than 10000 is ignored silently, and only a transport failure shows a
        // toast.
        new BaseHttpUtil().doPost(ConterDatas.GET_USER_SIGN, ConterDatas.getUserIdJsonStr(), new HttpStringCallBack() {
            @Override
            public void onSuccess(String data) {
                SignInBean bean = JsonUtil.parseJsonToBean(data, SignInBean.class);
                if (bean != null && bean.getCode() == 10000) {
                    if (events != null) {
                        events.getSignIn(bean.getResult());
                    }
                }
            }

            @Override
            public void onFailure(int code, String error) {
                DialogUtils.getInstance().showToast("获取问题失败，请稍后再试！");
            }
        });
    }

    //用戶簽到
    public void userSignIn() {
        // The reply is parsed as BindRecommenderBean only to read its code. On success the sign-in
        // info is fetched again so the listener receives the updated sign-in state.
        new BaseHttpUtil().doPost(ConterDatas.USER_SIGN_DO, ConterDatas.getUserIdJsonStr(), new HttpStringCallBack() {
            @Override
            public void onSuccess(String data) {
                BindRecommenderBean bean = JsonUtil.parseJsonToBean(data, BindRecommenderBean.class);
                if (bean != null && bean.getCode() == 10000) {
                    DialogUtils.getInstance().showToast("签到成功！");
                    getSignInFo();
                } else {
                    DialogUtils.getInstance().showToast("签到失败，请稍后再试！");
                }
            }

            @Override
            public void onFailure(int code, String error) {
                DialogUtils.getInstance().showToast("签到失败，请稍后再试！");
            }
        });
    }

    //补签
    public void supplementarySignature(String date) {
        // The date string goes into the request body. On success two independent requests start,
        // so the sign-in info and the asset refresh may complete in either order. On rejection the
        // server's own message is shown, and the generic network text is used only when the reply
        // could not be parsed.
        new BaseHttpUtil().doPost(ConterDatas.USER_SUPPLEMENTARY_SIGNATURE, ConterDatas.getSupplementarySignatureJsonStr(date), new HttpStringCallBack() {
            @Override
            public void onSuccess(String data) {
                BindRecommenderBean bean = JsonUtil.parseJsonToBean(data, BindRecommenderBean.class);
                if (bean != null && bean.getCode() == 10000) {
                    DialogUtils.getInstance().showToast("补签成功！");
                    getSignInFo();
                    acquiringAssets();
                } else {
                    if (bean != null)
                        DialogUtils.getInstance().showToast(bean.getMessage());
                    else DialogUtils.getInstance().showToast("网络异常，请稍后再试！");
                }
            }

            @Override
            public void onFailure(int code, String error) {
                DialogUtils.getInstance().showToast("网络异常，请稍后再试！");
            }
        });
    }


    //获取用户积分、余额
    public void acquiringAssets() {
        // Both a rejected reply and a transport error are silent here, so callers get no sign that
        // the refresh failed.
        new BaseHttpUtil().doPost(ConterDatas.GET_ASSET, ConterDatas.getUserIdJsonStr(), new HttpStringCallBack() {
            @Override
            public void onSuccess(String data) {
                GetUserAssetsBean bean = JsonUtil.parseJsonToBean(data, GetUserAssetsBean.class);
                if (bean != null && bean.getCode() == 10000) {
                    // Points and balance are cached rather than sent to the listener, so readers
                    // pick them up through getUserYB and getUserJF. On failure the cached values
                    // stay as they were.
                    UserInfo.setUserYB(bean.getResult().getYb());
                    UserInfo.setUserJF(bean.getResult().getJf());
                }
            }

            @Override
            public void onFailure(int code, String error) {

            }
        });
    }

    //获取余额明细
    public void descYB(int pageIndex, int pageSize, String type) {
        // The page index, page size and type are passed unchanged into the request body. The page
        // result goes to the listener's descYB. A rejected reply and a transport failure both show
        // the same toast.
        new BaseHttpUtil().doPost(ConterDatas.USER_DESC_YB, ConterDatas.getUserDescJsonStr(pageIndex, pageSize, type), new HttpStringCallBack() {
            @Override
            public void onSuccess(String data) {
                RecordBean bean = JsonUtil.parseJsonToBean(data, RecordBean.class);
                if (bean != null && bean.getCode() == 10000) {
                    if (events != null) {
                        events.descYB(bean.getResult());
                    }
                } else {
                    DialogUtils.getInstance().showToast("获取商品失败，请稍后再试！");
                }
            }

            @Override
            public void onFailure(int code, String error) {
                DialogUtils.getInstance().showToast("获取商品失败，请稍后再试！");
            }
        });
    }

    //获取我的收益
    public void myBenefits() {
        // On code 10000 the result part of the reply is passed to the listener's myBenefits. Any
        // other outcome shows the same toast as descYB.
        new BaseHttpUtil().doPost(ConterDatas.USER_MY_INCOME, ConterDatas.getUserIdJsonStr(), new HttpStringCallBack() {
            @Override
            public void onSuccess(String data) {
                MyBenefitsBean bean = JsonUtil.parseJsonToBean(data, MyBenefitsBean.class);
                if (bean != null && bean.getCode() == 10000) {
                    if (events != null) {
                        events.myBenefits(bean.getResult());
                    }
                } else {
                    DialogUtils.getInstance().showToast("获取商品失败，请稍后再试！");
                }
            }

            @Override
            public void onFailure(int code, String error) {
                DialogUtils.getInstance().showToast("获取商品失败，请稍后再试！");
            }
        });
    }

    public void getGAR() {
        // Uses the doPost overload that takes no body. The ua field of a successful result is
        // stored through UserInfo.setGAR, and any error leaves the stored value unchanged.
        new BaseHttpUtil().doPost(ConterDatas.USER_GAR, new HttpStringCallBack() {
            @Override
            public void onSuccess(String data) {
                GarBean bean = JsonUtil.parseJsonToBean(data, GarBean.class);
                if (bean != null && bean.getCode() == 10000) {
                    UserInfo.setGAR(bean.getResult().getUa());
                }
            }

            @Override
            public void onFailure(int code, String error) {

            }
        });
    }

    /**
     * Logs the start, the raw reply and any error text. On success the pa field is stored through
     * UserInfo.setYSZC, where later reads of getYSZC find it.
     */
    public void getYS() {
        FlowPathLogUtils.INSTANCE.i("隐私政策", "开始请求");
        new BaseHttpUtil().doPost(ConterDatas.USER_YSZC, new HttpStringCallBack() {
            @Override
            public void onSuccess(String data) {
                FlowPathLogUtils.INSTANCE.i("隐私政策", "请求成功\n" + data);
                YszcBean bean = JsonUtil.parseJsonToBean(data, YszcBean.class);
                if (bean != null && bean.getCode() == 10000) {
                    UserInfo.setYSZC(bean.getResult().getPa());
                }
            }

            @Override
            public void onFailure(int code, String error) {
                FlowPathLogUtils.INSTANCE.i("隐私政策", "请求失败\n" + error);
            }
        });
    }

    public void getINFO() {
        new BaseHttpUtil().doPost(ConterDatas.USER_INFO, ConterDatas.getUserIdJsonStr(), new HttpStringCallBack() {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onFailure(int code, String error) {

            }
        });
    }

    public void getHF() {
        new BaseHttpUtil().doPost(ConterDatas.USER_HF, ConterDatas.getUserIdJsonStr(), new HttpStringCallBack() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFailure(int code, String error) {

            }
        });
    }

    //获取服务资源id
    public void getResourceId(String adsId) {
        // The resourceSn of a successful reply overwrites the static ConterDatas.GET_RESOURCE_ID.
        // Later readers see only the latest successful value, and nothing notifies them when it
        // changes.
        new BaseHttpUtil().doPost(ConterDatas.GET_RESOURCE_APPLY, ConterDatas.getAdsIdJsonStr(adsId), new HttpStringCallBack() {
            @Override
            public void onSuccess(String data) {
                GetResourceBean bean = JsonUtil.parseJsonToBean(data, GetResourceBean.class);
                if (bean != null && bean.getCode() == 10000) {
                    ConterDatas.GET_RESOURCE_ID = bean.getResult().getResourceSn();
                }
            }

            @Override
            public void onFailure(int code, String error) {
                DialogUtils.getInstance().showToast("获取商品失败，请稍后再试！");
            }
        });
    }

    /**
     * There is a single listener slot, and setting a new one replaces the old. Because the
     * instance is shared, the listener stays referenced until it is replaced or removed.
     */
    public DistributeEvents events;

    /**
     * Passing null also empties the slot.
     */
    public void setDistributeEvents(DistributeEvents events) {
        this.events = events;
    }

    /** Empties the slot if it still holds this listener, so a closing screen is let go. */
    public void removeDistributeEvents(DistributeEvents events) {
        // The comparison is by identity. If screen A registers and screen B then replaces it,
        // removing A leaves B registered.
        if (this.events == events) {
            this.events = null;
        }
    }

    /**
     * Each callback receives the result part of one reply: getSignIn from getSignInFo, descYB from
     * descYB, and myBenefits from myBenefits.
     */
    public interface DistributeEvents {
        void getSignIn(SignInBean.ResultBean bean);

        void descYB(RecordBean.ResultBean bean);

        void myBenefits(MyBenefitsBean.ResultBean bean);
    }
}
