/*
 * Shows a full-screen, modal consent dialog whose text comes from a PrivacyBean tip entity, and
 * reports the user's choice through two optional callbacks. Once the dialog is created, a caller
 * fills it with one of three setContent variants: the main agreement text, a second text with
 * fixed button labels, or a plain permission notice. In the first two, the privacy-policy and
 * user-agreement titles inside the text become blue links that open URLs from UserInfo. Either
 * button runs its listener, if set, and then dismisses; tapping outside and the back key do not
 * close it.
 */
package com.galvebex.hdd.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.daldetix.answer.R;
import com.galvebex.hdd.bean.PrivacyBean;
import com.galvebex.hdd.utils.UserInfo;

public class ProtocolDialog extends Dialog {


    /**
     * The field is read at click time, so this may be set before or after show().
     */
    public void setOnYesClickListener(OnYesClickListener onYesClickListener) {
        mOnYesClickListener = onYesClickListener;
    }

    private OnYesClickListener mOnYesClickListener;

    public ProtocolDialog(Context context) {
        super(context, R.style.dialog_loading);
    }

    /**
     * These stay null until onCreate runs, which Dialog does on the first show() or create(); the
     * setContent methods skip any view that is still null, so calling them earlier changes nothing
     * on screen.
     */
    private TextView mTvConsent;
    private TextView mTvRefuse;
    private TextView mTvContent;
    private TextView mTvHint;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_protocol);
        setCanceledOnTouchOutside(false);
        initView();

    }


    private OnNoClickListener mOnNoClickListener;

    public void setOnNoClickListener(OnNoClickListener onNoClickListener) {
        mOnNoClickListener = onNoClickListener;
    }

    private void initView() {
        mTvConsent = findViewById(R.id.tv_consent);
        mTvRefuse = findViewById(R.id.tv_refuse);
        mTvContent = findViewById(R.id.tv_content);
        // Lets long text scroll inside the TextView; setContent later swaps in LinkMovementMethod,
        // which extends this one, so scrolling is kept and links become tappable.
        mTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        mTvHint = findViewById(R.id.tv_hint);
        mTvConsent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, while the dialog is still showing; with no
                // listener the click only dismisses.
                if (mOnYesClickListener != null) {
                    mOnYesClickListener.onYesClick();
                }
                ProtocolDialog.this.dismiss();
            }
        });
        mTvRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnNoClickListener != null) {
                    mOnNoClickListener.onNoClick();
                }
                ProtocolDialog.this.dismiss();
            }
        });
    }

    /**
     * Builds the main agreement text: the quoted words for disagree and agree are swapped for the
     * entity's button labels, both document titles become links, and the heading and buttons are
     * labelled from the entity. For example, content containing 同意 in quotes with a btnOk of
     * "Accept" shows Accept without the quotes.
     */
    public void setContent(Activity mContext, PrivacyBean.DataEntity.TipAgreeEntity agreeEntity) {
        if (agreeEntity == null) {
            return;
        }
        if (agreeEntity.getContent() == null) {
            return;
        }
        // getBtnNo and getBtnOk must be non-null here, because String.replace throws on a null
        // replacement.
        String content = agreeEntity.getContent()
                .replace("\"不同意\"", agreeEntity.getBtnNo()).replace("\"同意\"", agreeEntity.getBtnOk());


        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        spannableStringBuilder.append(content);
        // Opens the URL from UserInfo.getYSZC() in whatever app handles ACTION_VIEW, started from
        // the dialog's own context.
        ClickableSpan clickablePrivacy = new ClickableSpan() {
            @Override//可点击字体在当前类中必须有个onclick事件
            public void onClick(View widget) {
                //可点击字体的点击事件
                Uri uri = Uri.parse(UserInfo.getYSZC());
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                getContext().startActivity(it);
            }

        };
        // The span length 6 is the title's length including both 《 》 marks; if the title is
        // absent, indexOf gives -1 and setSpan throws, so the content must contain it.
        int privacyIndex = content.indexOf("《隐私政策》");
        spannableStringBuilder.setSpan(clickablePrivacy, privacyIndex, privacyIndex + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //颜色
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")),
                privacyIndex, privacyIndex + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableProtocol = new ClickableSpan() {
            @Override//可点击字体在当前类中必须有个onclick事件
            public void onClick(View widget) {
                //可点击字体的点击事件
                Uri uri = Uri.parse(UserInfo.getGAR());
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                getContext().startActivity(it);
            }

        };
        // The same 6-character rule holds for the user-agreement title, and the two titles may
        // appear in either order.
        int protocolIndex = content.indexOf("《用户协议》");
        spannableStringBuilder.setSpan(clickableProtocol, protocolIndex, protocolIndex + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF"))
                , protocolIndex, protocolIndex + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (mTvContent != null) {
            //设置超链接可用
            mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
            mTvContent.setText(spannableStringBuilder);
        }
        if (mTvHint != null) {
            mTvHint.setText(agreeEntity.getTtitle());
        }
        if (mTvConsent != null) {
            mTvConsent.setText(agreeEntity.getBtnOk());
        }
        if (mTvRefuse != null) {
            mTvRefuse.setText(agreeEntity.getBtnNo());
        }
    }

    /**
     * Same replacement and link building as setContent, but it reads getContentNo() and sets fixed
     * button labels, agree-and-continue and disagree-and-exit, instead of the entity's labels. The
     * entity's labels are still used to replace the quoted words in the text.
     */
    public void setContentNo(Activity mContext, PrivacyBean.DataEntity.TipAgreeEntity agreeEntity) {
        if (agreeEntity == null) {
            return;
        }
        if (agreeEntity.getContentNo() == null) {
            return;
        }
        String content = agreeEntity.getContentNo()
                .replace("\"不同意\"", agreeEntity.getBtnNo()).replace("\"同意\"", agreeEntity.getBtnOk());


        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        spannableStringBuilder.append(content);
        ClickableSpan clickablePrivacy = new ClickableSpan() {
            @Override//可点击字体在当前类中必须有个onclick事件
            public void onClick(View widget) {
                //可点击字体的点击事件
                Uri uri = Uri.parse(UserInfo.getYSZC());
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                getContext().startActivity(it);
            }

        };
        int privacyIndex = content.indexOf("《隐私政策》");
        spannableStringBuilder.setSpan(clickablePrivacy, privacyIndex, privacyIndex + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //颜色
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")),
                privacyIndex, privacyIndex + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableProtocol = new ClickableSpan() {
            @Override//可点击字体在当前类中必须有个onclick事件
            public void onClick(View widget) {
                //可点击字体的点击事件
                Uri uri = Uri.parse(UserInfo.getGAR());
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                getContext().startActivity(it);
            }

        };
        int protocolIndex = content.indexOf("《用户协议》");
        spannableStringBuilder.setSpan(clickableProtocol, protocolIndex, protocolIndex + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF"))
                , protocolIndex, protocolIndex + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (mTvContent != null) {
            //设置超链接可用
            mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
            mTvContent.setText(spannableStringBuilder);
        }
        if (mTvHint != null) {
            mTvHint.setText(agreeEntity.getTtitle());
        }
        if (mTvConsent != null) {
            mTvConsent.setText("同意并继续");
        }
        if (mTvRefuse != null) {
            mTvRefuse.setText("不同意并退出");
        }
    }

    /**
     * Shows getContentAuth() as plain text with no link spans, under a fixed "system permissions"
     * heading with agree and skip buttons; getBtnOk and getBtnNo are not read here.
     */
    public void setContentAuth(Activity mContext, PrivacyBean.DataEntity.TipAgreeEntity agreeEntity) {
        if (agreeEntity == null) {
            return;
        }
        if (agreeEntity.getContentAuth() == null) {
            return;
        }
        if (mTvContent != null) {
            mTvContent.setText(agreeEntity.getContentAuth());
        }
        if (mTvHint != null) {
            mTvHint.setText("系统权限");
        }
        if (mTvConsent != null) {
            mTvConsent.setText("同意");
        }
        if (mTvRefuse != null) {
            mTvRefuse.setText("跳过");
        }
    }

    /**
     * Returning false without calling super skips Dialog's own key handling, which is what tracks
     * the back key, so back does not close the dialog and a button must be tapped.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void show() {
        super.show();
        // Widens the shown window to MATCH_PARENT in both directions so the dialog fills the
        // screen.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);

    }

    /**
     * Invoked when the consent button is tapped, just before the dialog dismisses.
     */
    public interface OnYesClickListener {
        void onYesClick();
    }

    public interface OnNoClickListener {
        void onNoClick();
    }
}
