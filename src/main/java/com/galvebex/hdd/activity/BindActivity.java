/*
 * Binds a recommender code, either typed into the input or read from a QR scan, by POSTing it to
 * BIND_REFERRER. Both paths end in bindRecommender, which shows a result dialog. On a code of
 * 10000 it marks the bind as done in UserInfo and starts a Timer that counts vb.mStart down once
 * per second, opening MainActivity when it reaches zero. The start button skips binding and opens
 * MainActivity at once. The timer field is shared with onDestroy, which cancels it.
 */
package com.galvebex.hdd.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.zxing.activity.CaptureActivity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.daldetix.answer.databinding.ActivityInitBindBinding;
import com.galvebex.hdd.BaseActivity;
import com.galvebex.hdd.MainActivity;
import com.galvebex.hdd.bean.BindRecommenderBean;
import com.galvebex.hdd.utils.ConterDatas;
import com.galvebex.hdd.utils.DialogUtils;
import com.galvebex.hdd.utils.FlowPathLogUtils;
import com.galvebex.hdd.utils.HttpDatasUtils;
import com.galvebex.hdd.utils.JsonUtil;
import com.galvebex.hdd.utils.UserInfo;
import com.galvebex.hdd.utils.http.BaseHttpUtil;
import com.galvebex.hdd.utils.http.HttpStringCallBack;

import java.io.Serializable;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BindActivity extends BaseActivity<ActivityInitBindBinding> {
    /**
     * One Timer for the whole activity; its background thread drives the countdown.
     */
    private Timer timer = new Timer();
    /**
     * Seconds left on the countdown; changed only inside the UI-thread runnable.
     */
    private int times = 5;
    /**
     * Request code that onActivityResult checks to recognise the scanner's result.
     */
    private static final int REQ_CODE = 0x404;

    @Override
    public ActivityInitBindBinding getLayout() {
        return ActivityInitBindBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        // Two HttpDatasUtils requests start as soon as the screen opens, whether or not a bind
        // ever happens.
        HttpDatasUtils.getInstance().getHF();
        HttpDatasUtils.getInstance().getINFO();
        FlowPathLogUtils.INSTANCE.i("绑定邀请码","绑定邀请码界面进入ture");
    }

    @Override
    public void initDatas() {
        vb.mStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), MainActivity.class));
                finish();
            }
        });

        vb.scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storage and camera permissions are requested together, and the scanner opens
                // only when all of them are granted; a partial grant does nothing.
                XXPermissions.with(getContext()).permission(Permission.WRITE_EXTERNAL_STORAGE).permission(Permission.READ_EXTERNAL_STORAGE).permission(Permission.CAMERA).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            FlowPathLogUtils.INSTANCE.i("绑定邀请码","启动扫码界面");
                            Intent intent = new Intent(getContext(),CaptureActivity.class);
                            startActivityForResult(intent, REQ_CODE);
                        }
                    }
                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        // On a permanent denial, the toast is followed by the XXPermissions
                        // settings page so the user can grant the permissions there; otherwise
                        // only the toast is shown.
                        if (doNotAskAgain) {
                            Toast.makeText(getContext(),"权限被拒绝！！！",Toast.LENGTH_LONG).show();
                            XXPermissions.startPermissionActivity(getContext(), permissions);
                        } else {
                            Toast.makeText(getContext(),"权限被拒绝！！！",Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        });

        vb.bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is sent as typed, with no trimming, so a code made only of spaces still
                // counts as entered.
                String code = vb.input.getText().toString();
                if(!stringIsNull(code)){
                    bindRecommender(code,BindActivity.this);
                }else {
                    DialogUtils.getInstance().showToast("请输入推荐码！");
                }
            }
        });
    }
    /**
     * Treats null, the empty string and the literal text "null" as missing.
     */
    private boolean stringIsNull(String str){
        return str == null || str.equals("") || str.equals("null");
    }

    /**
     * mContext is the activity the result dialog is shown on; both callers in this class pass this
     * activity.
     */
    public void bindRecommender(String code,Activity mContext) {
        new BaseHttpUtil().doPost(ConterDatas.BIND_REFERRER,ConterDatas.getBindRecommenderJsonStr(code) , new HttpStringCallBack() {
            @Override
            public void onSuccess(String response) {
                BindRecommenderBean mBean = JsonUtil.parseJsonToBean(response,BindRecommenderBean.class);
                // Anything other than a parsed body with code 10000 shows the failure dialog, the
                // same outcome as onFailure.
                if(mBean != null && mBean.getCode() == 10000){
                    DialogUtils.getInstance().showBindDialog(mContext,true);
                    FlowPathLogUtils.INSTANCE.i("绑定邀请码","绑定邀请码成功！");
                    UserInfo.setStartBindOver(true);
                    // With delay 0 and period 1000 the first tick runs at once, so the button
                    // reads 4, 3, 2, 1, 0 at roughly 0 to 4 seconds, and MainActivity opens about
                    // four seconds after success, not five.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Views may only be touched on the UI thread
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    times--;
                                    vb.mStart.setText(times+"");
                                    // Navigation happens only on the tick where times is exactly
                                    // zero.
                                    if(times == 0){
                                        startActivity(new Intent(getContext(), MainActivity.class));
                                        finish();
                                    }
                                }
                            });
                        }
                    },0,1000);
                }else{
                    DialogUtils.getInstance().showBindDialog(mContext,false);
                    FlowPathLogUtils.INSTANCE.i("绑定邀请码","绑定邀请码失败！");
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                DialogUtils.getInstance().showBindDialog(mContext,false);
                FlowPathLogUtils.INSTANCE.i("绑定邀请码","绑定邀请码失败！");
            }
        });
    }

    /**
     * Serializable holder for a single int promotion code, with a getter and setter.
     */
    class Bean implements Serializable {

        private int promotionCode;

        public int getPromotionCode() {
            return promotionCode;
        }

        public void setPromotionCode(int promotionCode) {
            this.promotionCode = promotionCode;
        }


    }

    @Override
    public Context getContext() {
        return this;
    }
    @Override
    protected void onDestroy() {
        // Cancelling stops pending countdown ticks once the screen is gone, so the runnable no
        // longer touches its views or starts MainActivity afterwards.
        if(timer != null){
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //数据返回
        if (requestCode == REQ_CODE) {
            if (data != null) {
                // The scanned text goes into the same bindRecommender path as a typed code, but
                // without the stringIsNull check, so an empty string from the scanner is still
                // posted; a null result shows a toast instead.
                String result = data.getStringExtra("qrcode_result");
                FlowPathLogUtils.INSTANCE.i("绑定邀请码  ",result+"");
                Bitmap bmp = data.getParcelableExtra("qrcode_bitmap");
                if(result != null){
                    bindRecommender(result,BindActivity.this);
                }else{
                    DialogUtils.getInstance().showToast("二维码解析异常！！！");
                }
                FlowPathLogUtils.INSTANCE.i("绑定邀请码","扫码结果 : " + result);
            }
        }
    }
}
