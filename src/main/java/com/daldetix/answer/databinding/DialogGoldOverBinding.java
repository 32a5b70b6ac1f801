/*
 * Holds the root LinearLayout of dialog_gold_over and its one TextView, reached through inflate or
 * bind. With a single required child, bind needs no labeled block: one lookup, one null check and
 * the throw.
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

public final class DialogGoldOverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView context;

  private DialogGoldOverBinding(@NonNull LinearLayout rootView, @NonNull TextView context) {
    this.rootView = rootView;
    this.context = context;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoldOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoldOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the new View, not the parent, is passed to bind.
    // addView then joins it to parent only when asked.
    View root = inflater.inflate(R.layout.dialog_gold_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoldOverBinding bind(@NonNull View rootView) {
    int id = R.id.context;
    TextView context = ViewBindings.findChildViewById(rootView, id);
    if (context == null) {
      // getResourceName turns the int id into a readable name of the form package:id/context for
      // the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DialogGoldOverBinding((LinearLayout) rootView, context);
  }
}
