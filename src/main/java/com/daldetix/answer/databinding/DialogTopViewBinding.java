/*
 * Provides the dialog_top_view layout's LinearLayout root and its single TextView context. inflate
 * builds the tree and calls bind, which does one lookup and throws if context is absent.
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

public final class DialogTopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView context;

  private DialogTopViewBinding(@NonNull LinearLayout rootView, @NonNull TextView context) {
    this.rootView = rootView;
    this.context = context;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are dropped: there is no container to
    // build parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopViewBinding bind(@NonNull View rootView) {
    // With one required view there is no labeled block; the check and the throw sit inline.
    int id = R.id.context;
    TextView context = ViewBindings.findChildViewById(rootView, id);
    if (context == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    return new DialogTopViewBinding((LinearLayout) rootView, context);
  }
}
