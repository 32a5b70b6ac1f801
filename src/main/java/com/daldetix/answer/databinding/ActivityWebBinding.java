/*
 * Binds the web screen's LinearLayout root to three children: the finish image, the topText label
 * and wb, an X5WebView. inflate builds the tree from R.layout.activity_web, and bind finds the
 * children in that order. bind stops at the first missing id with a NullPointerException that
 * names it.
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
import com.galvebex.hdd.views.X5WebView;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView finish;

  @NonNull
  public final TextView topText;

  @NonNull
  public final X5WebView wb;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView finish,
      @NonNull TextView topText, @NonNull X5WebView wb) {
    this.rootView = rootView;
    this.finish = finish;
    this.topText = topText;
    this.wb = wb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params suit it. Attachment, when asked for,
    // happens afterward through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If finish and topText are found but wb is not, the exception names the wb id. A view that
   * exists but is of a different class from the declared field type fails with ClassCastException
   * rather than being reported as missing.
   */
  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.finish;
      ImageView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.topText;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.wb;
      X5WebView wb = ViewBindings.findChildViewById(rootView, id);
      if (wb == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new ActivityWebBinding((LinearLayout) rootView, finish, topText, wb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
