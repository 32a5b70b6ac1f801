package com.galvebex.hdd.activity;

import android.content.Context;
import android.content.Intent;

import com.daldetix.answer.databinding.ActivityStartBinding;
import com.galvebex.hdd.BaseActivity;
import com.galvebex.hdd.MainActivity;
import com.galvebex.hdd.bean.PrivacyBean;
import com.galvebex.hdd.utils.CacheUtils;
import com.galvebex.hdd.utils.ConterDatas;
import com.galvebex.hdd.utils.FlowPathLogUtils;
import com.galvebex.hdd.utils.HttpDatasUtils;
import com.galvebex.hdd.utils.JsonUtil;
import com.galvebex.hdd.utils.UserInfo;
import com.galvebex.hdd.views.ProtocolDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Launcher screen. Until the user has agreed to the privacy notice it shows ProtocolDialog; once
 * agreed it opens MainActivity for a stored user and LogonActivity otherwise.
 */
public class StartActivity extends BaseActivity<ActivityStartBinding> {

    /**
     * Stored once the user agrees, so the notice is shown only until then.
     */
    private static final String AGREE_KEY = "isAgreeProtocol";

    private PrivacyBean privacyBean;

    @Override
    public ActivityStartBinding getLayout() {
        return ActivityStartBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        // The links inside the notice and on the login screen read these two addresses.
        HttpDatasUtils.getInstance().getGAR();
        HttpDatasUtils.getInstance().getYS();
    }

    @Override
    public void initDatas() {
        if (CacheUtils.getBoolean(getContext(), AGREE_KEY, false)) {
            goNext();
        } else {
            privacyBean = JsonUtil.parseJsonToBean(readAssets("privacy.json"), PrivacyBean.class);
            showProtocol(false);
        }
    }

    /**
     * The first notice is the normal one. Refusing it shows the second notice (setContentNo), and
     * refusing that one closes the app. A new dialog is made each time, because the old one
     * dismisses itself after its listener returns.
     */
    private void showProtocol(boolean refused) {
        ProtocolDialog dialog = new ProtocolDialog(StartActivity.this);
        dialog.show();
        if (refused) {
            dialog.setContentNo(StartActivity.this, privacyBean.getData().getTipAgree());
        } else {
            dialog.setContent(StartActivity.this, privacyBean.getData().getTipAgree());
        }
        dialog.setOnYesClickListener(new ProtocolDialog.OnYesClickListener() {
            @Override
            public void onYesClick() {
                FlowPathLogUtils.INSTANCE.i("启动流程", "同意隐私政策");
                CacheUtils.setBoolean(getContext(), AGREE_KEY, true);
                goNext();
            }
        });
        dialog.setOnNoClickListener(new ProtocolDialog.OnNoClickListener() {
            @Override
            public void onNoClick() {
                FlowPathLogUtils.INSTANCE.i("启动流程", "不同意隐私政策");
                if (refused) {
                    finish();
                } else {
                    showProtocol(true);
                }
            }
        });
    }

    /**
     * A user id stored by the login screen means someone is logged in: the id and usn go back into
     * ConterDatas for the requests, and the main screen opens.
     */
    private void goNext() {
        String userId = UserInfo.getUserID();
        if (!userId.equals("")) {
            FlowPathLogUtils.INSTANCE.i("启动流程", "已登录用户 : " + userId);
            ConterDatas.USER_ID = Integer.parseInt(userId);
            ConterDatas.USN = UserInfo.getUserUsn();
            startActivity(new Intent(getContext(), MainActivity.class));
        } else {
            startActivity(new Intent(getContext(), LogonActivity.class));
        }
        finish();
    }

    private String readAssets(String fileName) {
        try {
            InputStream is = getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            is.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
