/*
 * Binds the R.layout.dialog_bind_fail layout, a LinearLayout root with two TextViews, context and
 * iKnow, which bind finds in that order. A missing one ends binding with a NullPointerException
 * naming its id.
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

public final class DialogBindFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView context;

  @NonNull
  public final TextView iKnow;

  private DialogBindFailBinding(@NonNull LinearLayout rootView, @NonNull TextView context,
      @NonNull TextView iKnow) {
    this.rootView = rootView;
    this.context = context;
    this.iKnow = iKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned detached from parent and added to it afterward only when attachToParent
    // is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_bind_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If context is missing, iKnow is never looked up and the message names the context id. Ids are
   * resolved only among rootView's descendants, so the same ids in another inflated dialog do not
   * affect this binding.
   */
  @NonNull
  public static DialogBindFailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.context;
      TextView context = ViewBindings.findChildViewById(rootView, id);
      if (context == null) {
        break missingId;
      }

      id = R.id.iKnow;
      TextView iKnow = ViewBindings.findChildViewById(rootView, id);
      if (iKnow == null) {
        break missingId;
      }

      // The cast runs after both lookups and throws ClassCastException if the root is not a
      // LinearLayout.
      return new DialogBindFailBinding((LinearLayout) rootView, context, iKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
