/*
 * Inflates activity_init_bind and binds its four required children, one EditText and three
 * TextViews, failing with the first id it cannot find. inflate delegates to bind, so a view
 * inflated by other means can be bound directly, and getRoot returns the LinearLayout root.
 */
package com.daldetix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldetix.answer.R;

/**
 * Binding for activity_init_bind: the referral code input with its bind, scan and skip buttons.
 * mStart doubles as the countdown display after a successful bind.
 */
public final class ActivityInitBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bind;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView mStart;

  @NonNull
  public final TextView scan;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private ActivityInitBindBinding(@NonNull LinearLayout rootView, @NonNull TextView bind,
      @NonNull EditText input, @NonNull TextView mStart, @NonNull TextView scan) {
    this.rootView = rootView;
    this.bind = bind;
    this.input = input;
    this.mStart = mStart;
    this.scan = scan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; addView attaches the root only when
    // asked, and a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_init_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitBindBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the order bind, input, mStart, scan, so a layout missing both input and
      // scan reports input.
      id = R.id.bind;
      TextView bind = ViewBindings.findChildViewById(rootView, id);
      if (bind == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.mStart;
      TextView mStart = ViewBindings.findChildViewById(rootView, id);
      if (mStart == null) {
        break missingId;
      }

      id = R.id.scan;
      TextView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      return new ActivityInitBindBinding((LinearLayout) rootView, bind, input, mStart, scan);
    }
    // The message reads, for example, "Missing required view with ID:
    // com.daldetix.answer:id/scan".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
