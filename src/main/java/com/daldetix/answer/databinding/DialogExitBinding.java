/*
 * Wraps the dialog_exit layout, a LinearLayout root with three TextViews, and gives callers typed
 * references to them. Both inflate overloads end in bind. bind looks up each required child by id
 * and builds the holder only when every lookup succeeds; otherwise it throws, naming the first id
 * it could not find. The fields are final, so a binding always points at the views that bind
 * found.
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

public final class DialogExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView context;

  @NonNull
  public final TextView leftContext;

  @NonNull
  public final TextView rateContext;

  private DialogExitBinding(@NonNull LinearLayout rootView, @NonNull TextView context,
      @NonNull TextView leftContext, @NonNull TextView rateContext) {
    this.rootView = rootView;
    this.context = context;
    this.leftContext = leftContext;
    this.rateContext = rateContext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is not attached and its layout_ attributes are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the inflated root comes back
    // rather than the parent. parent must then be non-null whenever attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // Lookups run in field order, and a null from any of them jumps past the return to the throw
    // with id still naming that view. Example: if context and leftContext are found but
    // rateContext is not, the message ends with the resource name of R.id.rateContext.
    missingId: {
      id = R.id.context;
      TextView context = ViewBindings.findChildViewById(rootView, id);
      if (context == null) {
        break missingId;
      }

      id = R.id.leftContext;
      TextView leftContext = ViewBindings.findChildViewById(rootView, id);
      if (leftContext == null) {
        break missingId;
      }

      id = R.id.rateContext;
      TextView rateContext = ViewBindings.findChildViewById(rootView, id);
      if (rateContext == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogExitBinding((LinearLayout) rootView, context, leftContext, rateContext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
