/*
 * Wraps dialog_species, a LinearLayout root with a TextView context and an ImageView icon. The
 * constructor is private, so every instance comes through bind. bind confirms that both children
 * exist and have the expected types before the holder is built.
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

public final class DialogSpeciesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView context;

  /**
   * Declared as ImageView. A view of an incompatible class under R.id.icon makes bind fail with
   * ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final ImageView icon;

  private DialogSpeciesBinding(@NonNull LinearLayout rootView, @NonNull TextView context,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.context = context;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeciesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_species, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeciesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // context is checked first, then icon. A null at either step leaves id at that view's id and
    // exits to the throw below.
    missingId: {
      id = R.id.context;
      TextView context = ViewBindings.findChildViewById(rootView, id);
      if (context == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new DialogSpeciesBinding((LinearLayout) rootView, context, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
