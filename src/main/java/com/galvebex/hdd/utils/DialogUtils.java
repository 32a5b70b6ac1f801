/*
 * Builds and shows the app's Android dialogs and toasts from one lazily created shared instance.
 * Each show method puts a layout into a new Dialog for the given activity, sets the window
 * background and fills in the text. It wires the buttons so that the caller's listener, if any,
 * runs before the dialog closes itself, and then shows the dialog. Two dialogs live in fields: the
 * loading dialog, which is reused per activity and toggled by showLoadingDialog, and the latest
 * top dialog, which dismiss() closes. A main-thread handler lets showToast be called from any
 * thread and times the automatic close in showGoldDialog.
 */
package com.galvebex.hdd.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daldetix.answer.R;
import com.galvebex.hdd.application;

public class DialogUtils {
    /**
     * Shared instance, created on the first getInstance call and kept afterwards.
     */
    public static DialogUtils dialog;
    /**
     * loading is built for the activity of a showLoadingDialog call and reused by later calls from
     * that activity. topDialog holds only the most recent top dialog, so dismiss() can close it.
     */
    public Dialog loading,topDialog;
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread whichever thread
     * posts them; showToast and the gold dialog's timed close both depend on this.
     */
    public Handler mHandler= new Handler(Looper.getMainLooper());

    public DialogUtils() {}

    public static DialogUtils getInstance(){
        if(dialog == null){
            dialog = new DialogUtils();
        }
        return dialog;
    }

    /**
     * 普通dialog
     */
    public void showDialog(Activity activity, String string, String left, String right, final View.OnClickListener leftlistener , final View.OnClickListener rightListener){
        // Both buttons follow one pattern: the caller's listener runs first when given, then the
        // dialog dismisses itself, so a null listener gives a plain close button. The message and
        // both labels come straight from the arguments.
        final android.app.Dialog alert = new android.app.Dialog(activity);
        alert.setContentView(R.layout.dialog_view);
        alert.getWindow().setBackgroundDrawableResource(R.color.main_t);
        Button leftContext = alert.findViewById(R.id.leftContext);
        Button rateContext = alert.findViewById(R.id.rateContext);
        TextView context = alert.findViewById(R.id.context);
        leftContext.setText(left);
        rateContext.setText(right);
        context.setText(string);
        leftContext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftlistener != null){
                    leftlistener.onClick(v);
                }
                alert.dismiss();
            }
        });
        rateContext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightListener != null){
                    rightListener.onClick(v);
                }
                alert.dismiss();
            }
        });
        alert.show();
    }

    /**
     * 顶部弹框
     */
    public void showTopDialog(Activity activity,String string) {
        // Each call replaces topDialog, so an earlier top dialog that is still showing can no
        // longer be closed through dismiss().
        topDialog = new Dialog(activity);
        topDialog.setContentView(R.layout.dialog_top_view);
        topDialog.getWindow().setBackgroundDrawableResource(R.color.main_t);
        Window window = topDialog.getWindow();
        if(window != null) {
            final WindowManager.LayoutParams attributes = window.getAttributes();
            // Pins the dialog to the top centre of the screen instead of the default centre.
            attributes.gravity = Gravity.CENTER_HORIZONTAL|Gravity.TOP;

            // Together these flags let the window lay out over the whole screen, including the
            // status bar area, instead of staying inside the decor insets.
            attributes.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            attributes.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
            attributes.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;

            // setStatusBarColor only takes effect once the window draws the system bar
            // backgrounds. A transparent colour lets the dialog show through the status bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // The edited attributes take effect only once they are written back to the window.
            window.setAttributes(attributes);
        }
        TextView context = topDialog.findViewById(R.id.context);
        context.setText(string);
        topDialog.show();
    }

    public void dismiss(){
        // When no top dialog was ever shown, or it is already closed, this does nothing.
        if (topDialog != null && topDialog.isShowing()){
            topDialog.dismiss();
        }
    }

    /**
     * 加载中弹框提示
     */
    public void showLoadingDialog(final Activity activity,boolean isShow){
        // The first call from an activity builds the dialog with it; later calls from that
        // activity reuse that dialog.
        if (loading == null || loading.getOwnerActivity() != activity){
            loading = new Dialog(activity);
            loading.setOwnerActivity(activity);
            loading.setContentView(R.layout.dialog_view);
            loading.getWindow().setBackgroundDrawableResource(R.color.main_t);
            Button leftContext = loading.findViewById(R.id.leftContext);
            Button rateContext = loading.findViewById(R.id.rateContext);
            TextView context = loading.findViewById(R.id.context);
            // The loading dialog reuses the two-button layout with both buttons hidden and only
            // the text left, so no button can close it.
            leftContext.setVisibility(View.GONE);
            rateContext.setVisibility(View.GONE);
            context.setText("加载中.........");
        }
        if (isShow){
            loading.show();
        }else {
            // Hiding is skipped when the dialog is not showing or the activity is finishing, so a
            // repeated hide, or one after the activity starts closing, has no effect; showing has
            // no such check.
            if (loading != null && loading.isShowing() && !activity.isFinishing()){
                if (loading!=null){
                    loading.dismiss();
                }
            }
        }
    }

    /**
     * 提示
     */
    public void showToast(final String string){
        // Posting through the main-thread handler lets background threads call this. The
        // application context is used, so no activity is needed. Joining with an empty string
        // turns a null message into the text null.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(application.getInstance(),""+string,Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * 金币达到上限 弹框
     */
    public void showGoldDialog(final Activity activity, String string) {
        final android.app.Dialog alert = new android.app.Dialog(activity);
        alert.setContentView(R.layout.dialog_gold_over);
        alert.getWindow().setBackgroundDrawableResource(R.color.main_t);
        TextView context = alert.findViewById(R.id.context);
        context.setText(string);
        // The close is queued before show() but runs 1000 ms later on the main thread. It does
        // nothing if the dialog is no longer showing or the activity is finishing.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(alert.isShowing() && !activity.isFinishing()) {
                    if(alert != null) {
                        alert.dismiss();
                    }
                }
            }
        },1000);
        alert.show();
    }

    /**
     * 提现申请 dialog
     */
    public void showExChangeDialog(Activity activity, final View.OnClickListener confirmListener){
        final android.app.Dialog alert = new android.app.Dialog(activity);
        alert.setContentView(R.layout.dialog_ok);
        alert.getWindow().setBackgroundDrawableResource(R.color.main_t);
        // Only one button is wired: it runs confirmListener when given and then closes the dialog.
        TextView leftContext = alert.findViewById(R.id.leftContext);
        leftContext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null){
                    confirmListener.onClick(v);
                }
                alert.dismiss();
            }
        });
        alert.show();
    }

    /**
     * 新人红包 弹框
     */
    public void showNewcomerRedEnvelopeDialog(Activity activity, final View.OnClickListener lookListener, final View.OnClickListener cleanListener){
        final android.app.Dialog alert = new android.app.Dialog(activity);
        alert.setContentView(R.layout.dialog_new_red);
        alert.getWindow().setBackgroundDrawableResource(R.color.main_t);
        // The close image and the look text each run their own listener, when given, and then
        // dismiss, so the dialog closes after either tap.
        ImageView clean = alert.findViewById(R.id.clean);
        clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cleanListener != null){
                    cleanListener.onClick(v);
                }
                alert.dismiss();
            }
        });
        TextView look = alert.findViewById(R.id.look);
        look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lookListener != null){
                    lookListener.onClick(v);
                }
                alert.dismiss();
            }
        });

        alert.show();
    }

    /**
     * 版本更新 弹框
     */
    public void showUpDialog(Activity activity,String title,String str,final View.OnClickListener confirmListener,final View.OnClickListener cancelListener){
        final android.app.Dialog alert = new android.app.Dialog(activity);
        alert.setContentView(R.layout.dialog_app_up);
        alert.getWindow().setBackgroundDrawableResource(R.color.main_t);
        TextView titleTxt = alert.findViewById(R.id.title);
        LinearLayout linearLayout = alert.findViewById(R.id.content);
        titleTxt.setText(title);
        // The replace turns each two-character sequence of backslash and n into an ampersand, so
        // that sequence and a literal ampersand both split lines. For A, backslash, n, B the rows
        // are A and B. Trailing empty pieces are dropped by split, while empty pieces in between
        // become blank rows.
        String[] lines = str.replace("\\n","&").split("&");
        // One params object is shared by all rows: full width, wrapped height, 10 px above and 5
        // px on each side.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);// 定义线性布局器
        layoutParams.topMargin = 10;
        layoutParams.leftMargin = 5;
        layoutParams.rightMargin = 5;
        for(int i = 0 ;i < lines.length;i++){
            TextView textView = new TextView(activity);
            textView.setText(lines[i]);
            textView.setGravity(Gravity.CENTER);
            linearLayout.addView(textView,layoutParams);
        }
        // leftContext cancels and reatContext confirms; each runs its listener, when given, before
        // dismissing.
        TextView leftContext = alert.findViewById(R.id.leftContext);
        TextView rateContext = alert.findViewById(R.id.reatContext);
        rateContext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null){
                    confirmListener.onClick(v);
                }
                alert.dismiss();
            }
        });
        leftContext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null){
                    cancelListener.onClick(v);
                }
                alert.dismiss();
            }
        });
        alert.show();
    }

    /**
     * 绑定结果提示
     */
    public void showBindDialog(Activity activity,boolean ok){
        final android.app.Dialog alert = new android.app.Dialog(activity);
        // ok chooses the layout, and both layouts must contain an iKnow view, whose only action is
        // to close the dialog.
        if(ok) alert.setContentView(R.layout.dialog_bind_okk);
        else alert.setContentView(R.layout.dialog_bind_fail);
        alert.getWindow().setBackgroundDrawableResource(R.color.main_t);
        TextView iKnow = alert.findViewById(R.id.iKnow);
        iKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
            }
        });
        alert.show();
    }

    /**
     * 退出确认 dialog
     */
    public void sureExitApp(Activity activity, String string, String left, String right, final View.OnClickListener leftlistener , final View.OnClickListener rightListener){
        // Follows the same flow as showDialog but with the exit layout, whose buttons are
        // TextViews.
        final android.app.Dialog alert = new android.app.Dialog(activity);
        alert.setContentView(R.layout.dialog_exit);
        alert.getWindow().setBackgroundDrawableResource(R.color.main_t);
        TextView leftContext = alert.findViewById(R.id.leftContext);
        TextView rateContext = alert.findViewById(R.id.rateContext);
        TextView context = alert.findViewById(R.id.context);
        leftContext.setText(left);
        rateContext.setText(right);
        context.setText(string);
        leftContext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftlistener != null){
                    leftlistener.onClick(v);
                }
                alert.dismiss();
            }
        });
        rateContext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightListener != null){
                    rightListener.onClick(v);
                }
                alert.dismiss();
            }
        });
        alert.show();
    }

}
