/*
 * Gives typed access to the dialog_ok layout's LinearLayout root and its two TextViews, context
 * and leftContext. Callers get an instance from inflate, which creates the view tree, or from
 * bind, which checks an existing tree. Both return a fully populated holder or throw.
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

public final class DialogOkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView context;

  @NonNull
  public final TextView leftContext;

  private DialogOkBinding(@NonNull LinearLayout rootView, @NonNull TextView context,
      @NonNull TextView leftContext) {
    this.rootView = rootView;
    this.context = context;
    this.leftContext = leftContext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the View that was passed to bind, so the binding and its tree stay paired.
    return rootView;
  }

  @NonNull
  public static DialogOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOkBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // Any null lookup breaks out of the block with id left at the view that failed. Example: a
    // layout lacking leftContext produces a NullPointerException naming R.id.leftContext. context
    // is never reported in that case, because it was found first.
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

      return new DialogOkBinding((LinearLayout) rootView, context, leftContext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
