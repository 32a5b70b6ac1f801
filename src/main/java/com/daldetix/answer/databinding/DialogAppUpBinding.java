/*
 * Binds a dialog layout whose LinearLayout root holds a content container and three TextViews:
 * title, leftContext and reatContext. inflate builds the tree from R.layout.dialog_app_up, and
 * bind resolves the four children in order. bind throws a NullPointerException naming the first id
 * not found under the root.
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

public final class DialogAppUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found among the root's descendants, so it is never the same object that
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView leftContext;

  @NonNull
  public final TextView reatContext;

  @NonNull
  public final TextView title;

  private DialogAppUpBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView leftContext, @NonNull TextView reatContext, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.leftContext = leftContext;
    this.reatContext = reatContext;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching happens next through addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_app_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If content is present but leftContext is absent, id still holds R.id.leftContext when the
   * block is left. The message names leftContext, and reatContext and title are never checked.
   */
  @NonNull
  public static DialogAppUpBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.leftContext;
      TextView leftContext = ViewBindings.findChildViewById(rootView, id);
      if (leftContext == null) {
        break missingId;
      }

      id = R.id.reatContext;
      TextView reatContext = ViewBindings.findChildViewById(rootView, id);
      if (reatContext == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four children exist; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new DialogAppUpBinding((LinearLayout) rootView, content, leftContext, reatContext,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
