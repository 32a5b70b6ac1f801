/*
 * Inflates activity_logon and binds five required children, four TextViews and one ImageView, to
 * final fields. bind checks the ids one by one and throws naming the first it cannot find. Both
 * inflate overloads end in bind, and getRoot returns the LinearLayout root.
 */
package com.daldetix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldetix.answer.R;

/**
 * Binding for activity_logon. Field names follow the ids: login_checkBox becomes loginCheckBox and
 * user_agree becomes userAgree, while ProtocolText keeps its capital letter.
 */
public final class ActivityLogonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ProtocolText;

  @NonNull
  public final TextView login;

  @NonNull
  public final ImageView loginCheckBox;

  @NonNull
  public final TextView tourist;

  @NonNull
  public final TextView userAgree;

  /**
   * Private, so instances come only from bind, once every view has been found.
   */
  private ActivityLogonBinding(@NonNull LinearLayout rootView, @NonNull TextView ProtocolText,
      @NonNull TextView login, @NonNull ImageView loginCheckBox, @NonNull TextView tourist,
      @NonNull TextView userAgree) {
    this.rootView = rootView;
    this.ProtocolText = ProtocolText;
    this.login = login;
    this.loginCheckBox = loginCheckBox;
    this.tourist = tourist;
    this.userAgree = userAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView and only when
    // asked, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_logon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogonBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the order ProtocolText, login, login_checkBox, tourist, user_agree, so when
      // several are missing the earliest in this list is reported.
      id = R.id.ProtocolText;
      TextView ProtocolText = ViewBindings.findChildViewById(rootView, id);
      if (ProtocolText == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      // An ImageView whose selected state, not a checked state, is the agreement flag.
      id = R.id.login_checkBox;
      ImageView loginCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (loginCheckBox == null) {
        break missingId;
      }

      id = R.id.tourist;
      TextView tourist = ViewBindings.findChildViewById(rootView, id);
      if (tourist == null) {
        break missingId;
      }

      id = R.id.user_agree;
      TextView userAgree = ViewBindings.findChildViewById(rootView, id);
      if (userAgree == null) {
        break missingId;
      }

      return new ActivityLogonBinding((LinearLayout) rootView, ProtocolText, login, loginCheckBox,
          tourist, userAgree);
    }
    // getResourceName turns the stored id back into package:type/entry, e.g.
    // com.daldetix.answer:id/user_agree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
