/*
 * Binds the item_record layout: a LinearLayout root with three TextViews (goldTime, goldType,
 * record) and a CircleImageView icon from com.galvebex.hdd.views. inflate builds the tree and
 * passes its root to bind. bind looks up the four child ids in order, throwing a
 * NullPointerException that names the first missing one, then builds the instance. The rlChat
 * field is not found by an id lookup; it is the root itself.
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
import com.galvebex.hdd.views.CircleImageView;

public final class ItemRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goldTime;

  @NonNull
  public final TextView goldType;

  /**
   * Declared as CircleImageView, so the view with the icon id must be that class or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final TextView record;

  @NonNull
  public final LinearLayout rlChat;

  private ItemRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView goldTime,
      @NonNull TextView goldType, @NonNull CircleImageView icon, @NonNull TextView record,
      @NonNull LinearLayout rlChat) {
    this.rootView = rootView;
    this.goldTime = goldTime;
    this.goldType = goldType;
    this.icon = icon;
    this.record = record;
    this.rlChat = rlChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item's own root comes back; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.goldTime;
      TextView goldTime = ViewBindings.findChildViewById(rootView, id);
      if (goldTime == null) {
        break missingId;
      }

      id = R.id.goldType;
      TextView goldType = ViewBindings.findChildViewById(rootView, id);
      if (goldType == null) {
        break missingId;
      }

      id = R.id.icon;
      CircleImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.record;
      TextView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      // rlChat is not searched for by id but taken from rootView. rlChat and getRoot() are
      // therefore the same LinearLayout object, and changing one changes the other.
      LinearLayout rlChat = (LinearLayout) rootView;

      return new ItemRecordBinding((LinearLayout) rootView, goldTime, goldType, icon, record,
          rlChat);
    }
    // Only the four looked-up ids can be reported here, e.g. "com.daldetix.answer:id/record" when
    // record is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
