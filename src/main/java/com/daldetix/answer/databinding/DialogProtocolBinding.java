/*
 * Binds the dialog_protocol layout, whose root is a RelativeLayout holding a LinearLayout
 * llDetalis and four TextViews. bind resolves five ids in a fixed order and constructs the holder
 * only when all are present. inflate simply inflates and then delegates to bind.
 */
package com.daldetix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldetix.answer.R;

public final class DialogProtocolBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDetalis;

  @NonNull
  public final TextView tvConsent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvRefuse;

  private DialogProtocolBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llDetalis,
      @NonNull TextView tvConsent, @NonNull TextView tvContent, @NonNull TextView tvHint,
      @NonNull TextView tvRefuse) {
    this.rootView = rootView;
    this.llDetalis = llDetalis;
    this.tvConsent = tvConsent;
    this.tvContent = tvContent;
    this.tvHint = tvHint;
    this.tvRefuse = tvRefuse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here. The attach happens afterwards
    // through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProtocolBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // The checks run in the order ll_detalis, tv_consent, tv_content, tv_hint, tv_refuse, and the
    // first null decides where the block is left. With tv_content and tv_hint both missing, the
    // exception names only tv_content.
    missingId: {
      id = R.id.ll_detalis;
      LinearLayout llDetalis = ViewBindings.findChildViewById(rootView, id);
      if (llDetalis == null) {
        break missingId;
      }

      id = R.id.tv_consent;
      TextView tvConsent = ViewBindings.findChildViewById(rootView, id);
      if (tvConsent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      // Throws ClassCastException if dialog_protocol's root element is not a RelativeLayout.
      return new DialogProtocolBinding((RelativeLayout) rootView, llDetalis, tvConsent, tvContent,
          tvHint, tvRefuse);
    }
    // The resource name, not the raw int, goes into the message, so the missing view can be
    // located in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
