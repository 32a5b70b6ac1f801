/*
 * Binds a RelativeLayout root to five children: the answer, exchange and task images, a notice
 * text, and viewPager, a ViewPage. inflate builds the tree from R.layout.container_layout and
 * hands it to bind. bind looks the children up in that order and throws a NullPointerException
 * naming the first missing id. The constructor is private, so every instance comes from bind and
 * holds a fully resolved tree.
 */
package com.daldetix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldetix.answer.R;
import com.galvebex.hdd.views.tab.ViewPage;

public final class ContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView answer;

  @NonNull
  public final ImageView exchange;

  @NonNull
  public final TextView notice;

  @NonNull
  public final ImageView task;

  @NonNull
  public final ViewPage viewPager;

  private ContainerLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView answer,
      @NonNull ImageView exchange, @NonNull TextView notice, @NonNull ImageView task,
      @NonNull ViewPage viewPager) {
    this.rootView = rootView;
    this.answer = answer;
    this.exchange = exchange;
    this.notice = notice;
    this.task = task;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below so the returned root is the layout's own view;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first failure. If answer, exchange and notice exist but task does not, the
   * message names the task id and viewPager is never checked. A view found with a class different
   * from the declared field type fails with ClassCastException.
   */
  @NonNull
  public static ContainerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.answer;
      ImageView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.exchange;
      ImageView exchange = ViewBindings.findChildViewById(rootView, id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.task;
      ImageView task = ViewBindings.findChildViewById(rootView, id);
      if (task == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPage viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast fails with ClassCastException
      // if the root is not a RelativeLayout.
      return new ContainerLayoutBinding((RelativeLayout) rootView, answer, exchange, notice, task,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
