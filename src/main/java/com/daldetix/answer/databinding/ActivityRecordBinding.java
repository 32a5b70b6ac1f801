/*
 * Inflates activity_record and binds six required children: the back image, three gold TextViews,
 * the RecyclerView and a NiceSpinner. bind looks them up in field order and throws naming the
 * first absent one. Both inflate overloads end in bind, and getRoot returns the LinearLayout root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldetix.answer.R;
import com.galvebex.hdd.views.sprinner.NiceSpinner;

/**
 * Binding for activity_record: the three totals, the type filter spinner and the paged record
 * list. All six views are required.
 */
public final class ActivityRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView finish;

  @NonNull
  public final TextView haveGold;

  @NonNull
  public final TextView numGold;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final NiceSpinner types;

  @NonNull
  public final TextView usedGold;

  /**
   * Private, so instances come only from bind, after all six lookups have succeeded.
   */
  private ActivityRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView finish,
      @NonNull TextView haveGold, @NonNull TextView numGold, @NonNull RecyclerView recordList,
      @NonNull NiceSpinner types, @NonNull TextView usedGold) {
    this.rootView = rootView;
    this.finish = finish;
    this.haveGold = haveGold;
    this.numGold = numGold;
    this.recordList = recordList;
    this.types = types;
    this.usedGold = usedGold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached through addView only when
    // asked, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Each lookup searches the subtree below rootView. Ids run alphabetically from finish to
      // usedGold, so the first missing one in that order is reported.
      id = R.id.finish;
      ImageView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.haveGold;
      TextView haveGold = ViewBindings.findChildViewById(rootView, id);
      if (haveGold == null) {
        break missingId;
      }

      id = R.id.numGold;
      TextView numGold = ViewBindings.findChildViewById(rootView, id);
      if (numGold == null) {
        break missingId;
      }

      id = R.id.recordList;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      // types is a NiceSpinner; a view of another class under this id throws
      // ClassCastException on assignment.
      id = R.id.types;
      NiceSpinner types = ViewBindings.findChildViewById(rootView, id);
      if (types == null) {
        break missingId;
      }

      id = R.id.usedGold;
      TextView usedGold = ViewBindings.findChildViewById(rootView, id);
      if (usedGold == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityRecordBinding((LinearLayout) rootView, finish, haveGold, numGold,
          recordList, types, usedGold);
    }
    // The message reads, for example, "Missing required view with ID:
    // com.daldetix.answer:id/types".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
