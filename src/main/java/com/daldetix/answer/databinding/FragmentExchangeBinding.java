/*
 * Binds the six child views of the fragment_exchange layout to typed, non-null fields, with a
 * LinearLayout as root. Either inflate overload inflates the layout and hands its root to bind.
 * bind checks the six ids in order and either builds the binding or throws an error naming the
 * first missing view.
 */
package com.daldetix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldetix.answer.R;

public final class FragmentExchangeBinding implements ViewBinding {
  /**
   * Root of the tree, reachable only through getRoot; bind casts it to LinearLayout, so the
   * layout's top element must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView goldList;

  @NonNull
  public final TextView record;

  @NonNull
  public final LinearLayout rlChat;

  @NonNull
  public final TextView topText;

  @NonNull
  public final TextView tvUserContent;

  @NonNull
  public final TextView userName;

  private FragmentExchangeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView goldList,
      @NonNull TextView record, @NonNull LinearLayout rlChat, @NonNull TextView topText,
      @NonNull TextView tvUserContent, @NonNull TextView userName) {
    this.rootView = rootView;
    this.goldList = goldList;
    this.record = record;
    this.rlChat = rlChat;
    this.topText = topText;
    this.tvUserContent = tvUserContent;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root and not parent.
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.goldList;
      RecyclerView goldList = ViewBindings.findChildViewById(rootView, id);
      if (goldList == null) {
        break missingId;
      }

      id = R.id.record;
      TextView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      // Resource id rl_chat maps to field rlChat, and tv_user_content maps to tvUserContent.
      id = R.id.rl_chat;
      LinearLayout rlChat = ViewBindings.findChildViewById(rootView, id);
      if (rlChat == null) {
        break missingId;
      }

      id = R.id.topText;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.tv_user_content;
      TextView tvUserContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUserContent == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only if all six lookups succeed; a root of another type throws ClassCastException
      // here.
      return new FragmentExchangeBinding((LinearLayout) rootView, goldList, record, rlChat,
          topText, tvUserContent, userName);
    }
    // Example: if record is missing, goldList has already been found, the block breaks with id
    // equal to R.id.record, and the message ends with the full resource name ending in id/record.
    // Later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
