/*
 * Binds dialog_view: a LinearLayout root, a TextView context and two Buttons, leftContext and
 * rateContext. bind checks the three ids in that order before building the holder, and inflate
 * always ends in bind.
 */
package com.daldetix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldetix.answer.R;

public final class DialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView context;

  /**
   * Must be a Button or a subclass in the layout. A plain TextView under R.id.leftContext makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final Button leftContext;

  @NonNull
  public final Button rateContext;

  private DialogViewBinding(@NonNull LinearLayout rootView, @NonNull TextView context,
      @NonNull Button leftContext, @NonNull Button rateContext) {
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
  public static DialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so bind gets the layout's own root. addView then
    // attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // Each null lookup leaves the block with id set to that view. For instance, a missing
    // rateContext, after context and leftContext were found, yields a message naming
    // R.id.rateContext.
    missingId: {
      id = R.id.context;
      TextView context = ViewBindings.findChildViewById(rootView, id);
      if (context == null) {
        break missingId;
      }

      id = R.id.leftContext;
      Button leftContext = ViewBindings.findChildViewById(rootView, id);
      if (leftContext == null) {
        break missingId;
      }

      id = R.id.rateContext;
      Button rateContext = ViewBindings.findChildViewById(rootView, id);
      if (rateContext == null) {
        break missingId;
      }

      return new DialogViewBinding((LinearLayout) rootView, context, leftContext, rateContext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
