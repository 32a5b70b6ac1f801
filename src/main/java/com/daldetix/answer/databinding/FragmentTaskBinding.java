/*
 * Holds typed references to the twenty-one views of the fragment_task layout plus its
 * RelativeLayout root, so callers reach them as fields instead of repeating id lookups. Both
 * inflate overloads end in bind, and bind is also the entry point when the layout was inflated
 * elsewhere. bind looks up each child id in a fixed order and builds an instance only once every
 * lookup has succeeded. Because the constructor is private, an instance only ever comes from bind,
 * with every field non-null. Instances share no state; each one just points at the views of one
 * inflated tree.
 */
package com.daldetix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldetix.answer.R;

public final class FragmentTaskBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView context;

  @NonNull
  public final TextView ecChange;

  @NonNull
  public final TextView goShare;

  @NonNull
  public final TextView gold;

  @NonNull
  public final TextView homeMp;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView integral;

  @NonNull
  public final ImageView integralGold;

  @NonNull
  public final LinearLayout oneTask;

  @NonNull
  public final ProgressBar progress2;

  @NonNull
  public final TextView recharge;

  @NonNull
  public final ImageView redEnvelopeIcon;

  @NonNull
  public final CardView speciesDialog;

  @NonNull
  public final TextView subContent;

  @NonNull
  public final RecyclerView taskList;

  @NonNull
  public final ImageView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final LinearLayout topLeftView;

  @NonNull
  public final TextView topRemind;

  @NonNull
  public final TextView topTitle;

  private FragmentTaskBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull TextView context, @NonNull TextView ecChange, @NonNull TextView goShare,
      @NonNull TextView gold, @NonNull TextView homeMp, @NonNull ImageView icon,
      @NonNull TextView integral, @NonNull ImageView integralGold, @NonNull LinearLayout oneTask,
      @NonNull ProgressBar progress2, @NonNull TextView recharge, @NonNull ImageView redEnvelopeIcon,
      @NonNull CardView speciesDialog, @NonNull TextView subContent,
      @NonNull RecyclerView taskList, @NonNull ImageView title, @NonNull TextView title2,
      @NonNull LinearLayout topLeftView, @NonNull TextView topRemind, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.content = content;
    this.context = context;
    this.ecChange = ecChange;
    this.goShare = goShare;
    this.gold = gold;
    this.homeMp = homeMp;
    this.icon = icon;
    this.integral = integral;
    this.integralGold = integralGold;
    this.oneTask = oneTask;
    this.progress2 = progress2;
    this.recharge = recharge;
    this.redEnvelopeIcon = redEnvelopeIcon;
    this.speciesDialog = speciesDialog;
    this.subContent = subContent;
    this.taskList = taskList;
    this.title = title;
    this.title2 = title2;
    this.topLeftView = topLeftView;
    this.topRemind = topRemind;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a
   * container; use the three-argument form when the target parent is known.
   */
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams from the root's layout_
    // attributes. attachToRoot is false so that inflate returns the layout's own root rather than
    // parent, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_task, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view already inflated from fragment_task. Each lookup searches rootView's descendants,
   * and the final cast requires rootView to be a RelativeLayout.
   */
  @NonNull
  public static FragmentTaskBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of these checks only decides which id gets reported. If content and context are
      // both missing, content is named and nothing after it is checked.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.context;
      TextView context = ViewBindings.findChildViewById(rootView, id);
      if (context == null) {
        break missingId;
      }

      id = R.id.ecChange;
      TextView ecChange = ViewBindings.findChildViewById(rootView, id);
      if (ecChange == null) {
        break missingId;
      }

      id = R.id.goShare;
      TextView goShare = ViewBindings.findChildViewById(rootView, id);
      if (goShare == null) {
        break missingId;
      }

      id = R.id.gold;
      TextView gold = ViewBindings.findChildViewById(rootView, id);
      if (gold == null) {
        break missingId;
      }

      id = R.id.homeMp;
      TextView homeMp = ViewBindings.findChildViewById(rootView, id);
      if (homeMp == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.integral;
      TextView integral = ViewBindings.findChildViewById(rootView, id);
      if (integral == null) {
        break missingId;
      }

      id = R.id.integralGold;
      ImageView integralGold = ViewBindings.findChildViewById(rootView, id);
      if (integralGold == null) {
        break missingId;
      }

      id = R.id.oneTask;
      LinearLayout oneTask = ViewBindings.findChildViewById(rootView, id);
      if (oneTask == null) {
        break missingId;
      }

      id = R.id.progress2;
      ProgressBar progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.recharge;
      TextView recharge = ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.redEnvelopeIcon;
      ImageView redEnvelopeIcon = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeIcon == null) {
        break missingId;
      }

      // speciesDialog is taken as a CardView. A view of another type under this id fails with
      // ClassCastException at this assignment instead of taking the missing-id path.
      id = R.id.speciesDialog;
      CardView speciesDialog = ViewBindings.findChildViewById(rootView, id);
      if (speciesDialog == null) {
        break missingId;
      }

      id = R.id.subContent;
      TextView subContent = ViewBindings.findChildViewById(rootView, id);
      if (subContent == null) {
        break missingId;
      }

      id = R.id.taskList;
      RecyclerView taskList = ViewBindings.findChildViewById(rootView, id);
      if (taskList == null) {
        break missingId;
      }

      id = R.id.title;
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.topLeftView;
      LinearLayout topLeftView = ViewBindings.findChildViewById(rootView, id);
      if (topLeftView == null) {
        break missingId;
      }

      id = R.id.topRemind;
      TextView topRemind = ViewBindings.findChildViewById(rootView, id);
      if (topRemind == null) {
        break missingId;
      }

      id = R.id.topTitle;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new FragmentTaskBinding((RelativeLayout) rootView, content, context, ecChange, goShare,
          gold, homeMp, icon, integral, integralGold, oneTask, progress2, recharge, redEnvelopeIcon,
          speciesDialog, subContent, taskList, title, title2, topLeftView, topRemind, topTitle);
    }
    // Gives the full package:type/entry form, e.g. "com.daldetix.answer:id/content" when content is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message is the fixed prefix followed
    // by the resource name, e.g. ending in id/topTitle when only topTitle is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
