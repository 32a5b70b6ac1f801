/*
 * Inflates activity_logon_test and binds its two required TextViews, throwing with the first id it
 * cannot find. inflate routes through bind, and getRoot returns the LinearLayout root.
 */
package com.daldetix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldetix.answer.R;

/**
 * Binding for activity_logon_test: the login button and the text view that collects the debug
 * output of each login step.
 */
public final class ActivityLogonTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView name;

  private ActivityLogonTestBinding(@NonNull LinearLayout rootView, @NonNull TextView login,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.login = login;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogonTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogonTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView attaches the root only when asked, and a null parent
    // then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_logon_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogonTestBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // login is checked before name. Each must be a TextView, or its assignment throws
      // ClassCastException.
      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ActivityLogonTestBinding((LinearLayout) rootView, login, name);
    }
    // The message reads, for example, "Missing required view with ID:
    // com.daldetix.answer:id/name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
