/*
 * Wraps the share screen's inflated layout and holds final references to its seventeen child
 * views, which callers read as public fields. Either inflate overload builds the tree from
 * R.layout.activity_share and passes it to bind. bind looks up every child by id in a fixed order
 * and builds the instance only if all of them are present. A missing child ends binding with a
 * NullPointerException naming that id. A root that is not a LinearLayout fails the final cast.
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

public final class ActivityShareBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and returned by getRoot() with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agentGold;

  @NonNull
  public final ImageView agentGoldNext;

  @NonNull
  public final RecyclerView agentList;

  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView dayGold;

  @NonNull
  public final TextView exchange;

  @NonNull
  public final ImageView finish;

  @NonNull
  public final TextView friendGold;

  @NonNull
  public final RecyclerView friendList;

  @NonNull
  public final TextView lunbo;

  @NonNull
  public final LinearLayout mFriendGoldNext;

  @NonNull
  public final TextView nowGold;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView numGold;

  @NonNull
  public final TextView rule;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView topText;

  private ActivityShareBinding(@NonNull LinearLayout rootView, @NonNull TextView agentGold,
      @NonNull ImageView agentGoldNext, @NonNull RecyclerView agentList, @NonNull TextView copy,
      @NonNull TextView dayGold, @NonNull TextView exchange, @NonNull ImageView finish,
      @NonNull TextView friendGold, @NonNull RecyclerView friendList, @NonNull TextView lunbo,
      @NonNull LinearLayout mFriendGoldNext, @NonNull TextView nowGold, @NonNull TextView num,
      @NonNull TextView numGold, @NonNull TextView rule, @NonNull TextView share,
      @NonNull TextView topText) {
    this.rootView = rootView;
    this.agentGold = agentGold;
    this.agentGoldNext = agentGoldNext;
    this.agentList = agentList;
    this.copy = copy;
    this.dayGold = dayGold;
    this.exchange = exchange;
    this.finish = finish;
    this.friendGold = friendGold;
    this.friendList = friendList;
    this.lunbo = lunbo;
    this.mFriendGoldNext = mFriendGoldNext;
    this.nowGold = nowGold;
    this.num = num;
    this.numGold = numGold;
    this.rule = rule;
    this.share = share;
    this.topText = topText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to apply to, and
   * the view is not attached anywhere.
   */
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView; a null parent then throws NullPointerException.
   */
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root rather than parent.
    // parent is still passed so the root's layout params are built for that container.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the value handed to bind the layout's root in both cases.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is searched under rootView with ViewBindings.findChildViewById, which returns null
   * when no descendant has the id. For example, if agentGold is found but agentGoldNext is not, id
   * holds R.id.agentGoldNext when the block is left. The message then names that entry in
   * package:id/agentGoldNext form, and the later views are never checked.
   */
  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.agentGold;
      TextView agentGold = ViewBindings.findChildViewById(rootView, id);
      if (agentGold == null) {
        break missingId;
      }

      id = R.id.agentGoldNext;
      ImageView agentGoldNext = ViewBindings.findChildViewById(rootView, id);
      if (agentGoldNext == null) {
        break missingId;
      }

      id = R.id.agentList;
      RecyclerView agentList = ViewBindings.findChildViewById(rootView, id);
      if (agentList == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.dayGold;
      TextView dayGold = ViewBindings.findChildViewById(rootView, id);
      if (dayGold == null) {
        break missingId;
      }

      id = R.id.exchange;
      TextView exchange = ViewBindings.findChildViewById(rootView, id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.finish;
      ImageView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.friendGold;
      TextView friendGold = ViewBindings.findChildViewById(rootView, id);
      if (friendGold == null) {
        break missingId;
      }

      id = R.id.friendList;
      RecyclerView friendList = ViewBindings.findChildViewById(rootView, id);
      if (friendList == null) {
        break missingId;
      }

      id = R.id.lunbo;
      TextView lunbo = ViewBindings.findChildViewById(rootView, id);
      if (lunbo == null) {
        break missingId;
      }

      id = R.id.mFriendGoldNext;
      LinearLayout mFriendGoldNext = ViewBindings.findChildViewById(rootView, id);
      if (mFriendGoldNext == null) {
        break missingId;
      }

      id = R.id.nowGold;
      TextView nowGold = ViewBindings.findChildViewById(rootView, id);
      if (nowGold == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.numGold;
      TextView numGold = ViewBindings.findChildViewById(rootView, id);
      if (numGold == null) {
        break missingId;
      }

      id = R.id.rule;
      TextView rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.topText;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityShareBinding((LinearLayout) rootView, agentGold, agentGoldNext, agentList,
          copy, dayGold, exchange, finish, friendGold, friendList, lunbo, mFriendGoldNext, nowGold,
          num, numGold, rule, share, topText);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
