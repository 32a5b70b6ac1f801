/*
 * Binds dialog_species_error, a LinearLayout root with two ImageViews and one TextView. The field
 * close1 maps to the resource id close_, so for that view the Java name and the layout id differ.
 * bind checks close, close_ and icon in that order and returns a holder only when all three are
 * found.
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

public final class DialogSpeciesErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Bound from R.id.close_, not from an id named close1.
   */
  @NonNull
  public final TextView close1;

  @NonNull
  public final ImageView icon;

  private DialogSpeciesErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView close1, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.close = close;
    this.close1 = close1;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeciesErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeciesErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the returned View is the layout's own root, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.dialog_species_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeciesErrorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Distinct from R.id.close above. If the layout has close but lacks close_, the message
      // names close_.
      id = R.id.close_;
      TextView close1 = ViewBindings.findChildViewById(rootView, id);
      if (close1 == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Reached with all three views non-null. A root that is not a LinearLayout throws
      // ClassCastException on the cast.
      return new DialogSpeciesErrorBinding((LinearLayout) rootView, close, close1, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
