/*
 * Binds the item_exchange layout, whose root is a CardView holding a RelativeLayout bg and five
 * TextViews. inflate builds the tree without attaching it, optionally adds it to parent, then
 * hands it to bind. bind looks up bg, exchange, exchangeNUm, gold, money and textView in that
 * order and throws on the first missing one. Every public field is non-null once an instance
 * exists, because the private constructor is reached only after all lookups succeed.
 */
package com.daldetix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldetix.answer.R;

public final class ItemExchangeBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns the card without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout bg;

  @NonNull
  public final TextView exchange;

  @NonNull
  public final TextView exchangeNUm;

  @NonNull
  public final TextView gold;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView textView;

  private ItemExchangeBinding(@NonNull CardView rootView, @NonNull RelativeLayout bg,
      @NonNull TextView exchange, @NonNull TextView exchangeNUm, @NonNull TextView gold,
      @NonNull TextView money, @NonNull TextView textView) {
    this.rootView = rootView;
    this.bg = bg;
    this.exchange = exchange;
    this.exchangeNUm = exchangeNUm;
    this.gold = gold;
    this.money = money;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the card itself. Attaching through addView below
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bg;
      RelativeLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.exchange;
      TextView exchange = ViewBindings.findChildViewById(rootView, id);
      if (exchange == null) {
        break missingId;
      }

      // The field name follows the id exactly, including its capitalisation, so changing the id in
      // the layout renames this field and breaks its callers.
      id = R.id.exchangeNUm;
      TextView exchangeNUm = ViewBindings.findChildViewById(rootView, id);
      if (exchangeNUm == null) {
        break missingId;
      }

      id = R.id.gold;
      TextView gold = ViewBindings.findChildViewById(rootView, id);
      if (gold == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a CardView throws
      // ClassCastException here.
      return new ItemExchangeBinding((CardView) rootView, bg, exchange, exchangeNUm, gold, money,
          textView);
    }
    // For example, a missing money view reports "com.daldetix.answer:id/money".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
