/*
 * Binds item_share_item, a CardView root containing an ImageView icon, a TextView name and a
 * Button share. inflate builds the tree unattached, optionally adds it to parent, then calls bind.
 * bind checks the three ids in order and throws a NullPointerException naming the first one it
 * does not find. An instance exists only when all three were found, so its fields are never null.
 */
package com.daldetix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldetix.answer.R;

public final class ItemShareItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button share;

  private ItemShareItemBinding(@NonNull CardView rootView, @NonNull ImageView icon,
      @NonNull TextView name, @NonNull Button share) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.share = share;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated against parent without attaching, which keeps the card as the returned
    // view while still giving it LayoutParams from parent.
    View root = inflater.inflate(R.layout.item_share_item, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.share;
      Button share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // Reached only when icon, name and share were all found; the root must be a CardView for the
      // cast to succeed.
      return new ItemShareItemBinding((CardView) rootView, icon, name, share);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing share button reports "com.daldetix.answer:id/share".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
