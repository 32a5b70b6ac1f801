/*
 * Binds the R.layout.dialog_bind_okk layout to its LinearLayout root and two TextViews, context
 * and iKnow. These are the same ids that DialogBindFailBinding uses, but they are resolved against
 * a different inflated tree. bind throws a NullPointerException that names whichever of the two it
 * fails to find first.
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

public final class DialogBindOkkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView context;

  @NonNull
  public final TextView iKnow;

  private DialogBindOkkBinding(@NonNull LinearLayout rootView, @NonNull TextView context,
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
  public static DialogBindOkkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindOkkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout's root. A true attachToParent then calls
    // addView on parent, which must not be null.
    View root = inflater.inflate(R.layout.dialog_bind_okk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run context first: when both are absent, only the context id is reported. A found
   * view of a class other than TextView fails with ClassCastException instead.
   */
  @NonNull
  public static DialogBindOkkBinding bind(@NonNull View rootView) {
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

      // Built only after both lookups succeed; the root cast throws ClassCastException for any
      // root that is not a LinearLayout.
      return new DialogBindOkkBinding((LinearLayout) rootView, context, iKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
