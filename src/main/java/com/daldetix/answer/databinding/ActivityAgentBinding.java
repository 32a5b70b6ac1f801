/*
 * Inflates activity_agent and finds its three required children by id, returning a binding that
 * holds them in final fields or throwing when one is absent. Both inflate overloads end in bind,
 * which can also bind a view inflated elsewhere; getRoot returns the LinearLayout root.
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

/**
 * Binding for activity_agent: a title bar with the back image and title text, above the invite
 * record list. All three views are required.
 */
public final class ActivityAgentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView agentList;

  @NonNull
  public final ImageView finish;

  @NonNull
  public final TextView topText;

  private ActivityAgentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView agentList,
      @NonNull ImageView finish, @NonNull TextView topText) {
    this.rootView = rootView;
    this.agentList = agentList;
    this.finish = finish;
    this.topText = topText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params for the root, and
    // addView attaches it only when asked. Passing attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Ids are checked in a fixed order, and only the first absent one is reported. A view of
      // another class under an id throws ClassCastException at its typed assignment.
      id = R.id.agentList;
      RecyclerView agentList = ViewBindings.findChildViewById(rootView, id);
      if (agentList == null) {
        break missingId;
      }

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

      return new ActivityAgentBinding((LinearLayout) rootView, agentList, finish, topText);
    }
    // getResourceName gives package:type/entry, e.g. com.daldetix.answer:id/finish, so the message
    // names the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
