/*
 * Binds the item_agent layout: a LinearLayout root holding three TextViews, agent, info and type.
 * inflate inflates the layout and hands the root to bind. bind looks up the three ids in that
 * order and returns an instance only when all are found; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class ItemAgentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agent;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView type;

  private ItemAgentBinding(@NonNull LinearLayout rootView, @NonNull TextView agent,
      @NonNull TextView info, @NonNull TextView type) {
    this.rootView = rootView;
    this.agent = agent;
    this.info = info;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the item's own root. When
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The ids are checked as agent, info, then type; only the first one missing is reported.
      id = R.id.agent;
      TextView agent = ViewBindings.findChildViewById(rootView, id);
      if (agent == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast expects the bound view to be a LinearLayout, else ClassCastException.
      return new ItemAgentBinding((LinearLayout) rootView, agent, info, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If info is absent the message reads "Missing required view with ID:
    // com.daldetix.answer:id/info", and type is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
