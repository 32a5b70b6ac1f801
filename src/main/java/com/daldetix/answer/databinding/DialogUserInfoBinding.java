/*
 * Binds dialog_user_info, whose root is a CardView holding fifteen required child views: ten
 * TextViews, two ImageViews, two Switches and a CircleImageView. inflate creates the tree and
 * passes its root to bind. bind resolves every id in a fixed order, exits to a single throw at the
 * first one missing, and otherwise builds the holder through the private constructor. Callers then
 * read the views through the public final fields, which do not change after construction.
 */
package com.daldetix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldetix.answer.R;
import com.galvebex.hdd.views.CircleImageView;

public final class DialogUserInfoBinding implements ViewBinding {
  /**
   * Typed as the AndroidX CardView; bind casts the passed View to it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView dismss;

  @NonNull
  public final ImageView erweima;

  @NonNull
  public final TextView exit;

  @NonNull
  public final TextView filingsInfo;

  @NonNull
  public final TextView getUserShare;

  /**
   * icon is a CircleImageView from com.galvebex.hdd.views. The layout must use that class under
   * R.id.icon, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView icon;

  /**
   * music and sound must be android.widget.Switch or a subclass. Any other class under these ids
   * makes bind fail with ClassCastException.
   */
  @NonNull
  public final Switch music;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView qq;

  @NonNull
  public final Switch sound;

  @NonNull
  public final TextView user;

  /**
   * Takes the root and all fifteen views by position. Several share a type, so swapping two
   * TextView arguments would compile yet bind the wrong views. The call in bind passes them in
   * field order.
   */
  private DialogUserInfoBinding(@NonNull CardView rootView, @NonNull ImageView close,
      @NonNull TextView copy, @NonNull TextView dismss, @NonNull ImageView erweima,
      @NonNull TextView exit, @NonNull TextView filingsInfo, @NonNull TextView getUserShare,
      @NonNull CircleImageView icon, @NonNull Switch music, @NonNull TextView name,
      @NonNull TextView num, @NonNull TextView price, @NonNull TextView qq, @NonNull Switch sound,
      @NonNull TextView user) {
    this.rootView = rootView;
    this.close = close;
    this.copy = copy;
    this.dismss = dismss;
    this.erweima = erweima;
    this.exit = exit;
    this.filingsInfo = filingsInfo;
    this.getUserShare = getUserShare;
    this.icon = icon;
    this.music = music;
    this.name = name;
    this.num = num;
    this.price = price;
    this.qq = qq;
    this.sound = sound;
    this.user = user;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflated root as the return value, so bind receives the CardView
    // itself. Attaching to parent is done separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // The lookups go close, copy, dismss, erweima, exit, filingsInfo, getUserShare, icon, music,
    // name, num, price, qq, sound, user. Each one assigns id before searching, so the block exits
    // carrying the id that failed. Example: with everything up to music present but name absent,
    // ten lookups run and the message names R.id.name.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.dismss;
      TextView dismss = ViewBindings.findChildViewById(rootView, id);
      if (dismss == null) {
        break missingId;
      }

      id = R.id.erweima;
      ImageView erweima = ViewBindings.findChildViewById(rootView, id);
      if (erweima == null) {
        break missingId;
      }

      id = R.id.exit;
      TextView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.filingsInfo;
      TextView filingsInfo = ViewBindings.findChildViewById(rootView, id);
      if (filingsInfo == null) {
        break missingId;
      }

      id = R.id.getUserShare;
      TextView getUserShare = ViewBindings.findChildViewById(rootView, id);
      if (getUserShare == null) {
        break missingId;
      }

      id = R.id.icon;
      CircleImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.music;
      Switch music = ViewBindings.findChildViewById(rootView, id);
      if (music == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.qq;
      TextView qq = ViewBindings.findChildViewById(rootView, id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.sound;
      Switch sound = ViewBindings.findChildViewById(rootView, id);
      if (sound == null) {
        break missingId;
      }

      id = R.id.user;
      TextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups are non-null. A root other than a CardView throws
      // ClassCastException here.
      return new DialogUserInfoBinding((CardView) rootView, close, copy, dismss, erweima, exit,
          filingsInfo, getUserShare, icon, music, name, num, price, qq, sound, user);
    }
    // Runs for any of the fifteen failures, so one message format covers them all; only id varies.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
