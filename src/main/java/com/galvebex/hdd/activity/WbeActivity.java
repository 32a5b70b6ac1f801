/*
 * Shows a web page whose address arrives in the "url" intent extra, using the com.tencent.smtt
 * WebView. initViews rejects a missing or empty address with a toast and closes the screen.
 * Otherwise it enables hardware acceleration and DOM storage, loads the page, and installs a
 * client that routes later navigations. The finish button closes the screen, and onDestroy
 * destroys the WebView before the activity itself is torn down.
 */
package com.galvebex.hdd.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.daldetix.answer.databinding.ActivityWebBinding;
import com.galvebex.hdd.BaseActivity;
import com.galvebex.hdd.utils.DialogUtils;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WbeActivity extends BaseActivity<ActivityWebBinding> {
    private String url;

    @Override
    public ActivityWebBinding getLayout() {
        return ActivityWebBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {

        url = getIntent().getStringExtra("url");

        // Both null and "" end the activity here, and the return keeps the WebView setup below
        // from running.
        if (url == null || url.equals("")) {
            DialogUtils.getInstance().showToast("网址错误！！");
            finish();
            return;
        }

        initX5WebView();


        vb.wb.getSettings().setDomStorageEnabled(true);

        vb.wb.loadUrl(url);

        vb.wb.setWebViewClient(new WebViewClient() {

            // Addresses starting with "http", which also covers "https", load in this same
            // WebView. Any other scheme goes to the system as an ACTION_VIEW intent, and if no app
            // takes it, the exception is caught and a toast is shown. Returning true means the
            // client always handles the navigation itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if(url.startsWith("http")||url.startsWith("https")){
                        view.loadUrl(url);
                    }else{
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogUtils.getInstance().showToast("您所打开的第三方App未安装！");
                }
                return true;
            }
        });


    }

    @Override
    public void initDatas() {


        vb.finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

    }
    //开启窗口硬件加速
    private void initX5WebView() {
        try {
            // Build.VERSION.SDK holds the API level as text, so it is parsed before the comparison
            // with HONEYCOMB. Passing the same value as flag and mask turns on only hardware
            // acceleration, and any exception, such as unparsable text, is ignored.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        // destroy releases the WebView's resources before super.onDestroy runs.
        if (vb.wb != null) {
            vb.wb.destroy();

        }
        super.onDestroy();
    }


    @Override
    public Context getContext() {
        return this;
    }
}
