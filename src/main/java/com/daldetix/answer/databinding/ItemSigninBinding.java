/*
 * Binds the item_signin layout, a LinearLayout root with twenty-one views. Most come in pairs
 * whose ids differ by a _t suffix (day and day_t, gold and gold_t, mask and mask_t, and so on);
 * the rest are two CardViews, one and two, and a plain View. bind looks up every id in a fixed
 * order and throws a NullPointerException naming the first id that is missing; only when all are
 * found does it call the private constructor. inflate is a thin wrapper that inflates the layout
 * and passes its root to bind, so both paths yield the same non-null fields.
 */
package com.daldetix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldetix.answer.R;

public final class ItemSigninBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView dayT;

  @NonNull
  public final TextView gold;

  @NonNull
  public final TextView goldT;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconT;

  @NonNull
  public final LinearLayout mask;

  @NonNull
  public final TextView maskGold;

  @NonNull
  public final TextView maskGoldT;

  @NonNull
  public final ImageView maskIcon;

  @NonNull
  public final ImageView maskIconT;

  @NonNull
  public final LinearLayout maskT;

  @NonNull
  public final RelativeLayout normal;

  @NonNull
  public final RelativeLayout normalT;

  @NonNull
  public final CardView one;

  @NonNull
  public final LinearLayout over;

  @NonNull
  public final LinearLayout overT;

  @NonNull
  public final RelativeLayout signin;

  @NonNull
  public final RelativeLayout signinT;

  @NonNull
  public final CardView two;

  /**
   * Typed as plain View, so a widget of any type carrying the view id satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Many parameters share a type. Swapping two TextView or RelativeLayout arguments in the call
   * from bind would still compile but would bind the wrong views, so keep the call and this list
   * in the same order.
   */
  private ItemSigninBinding(@NonNull LinearLayout rootView, @NonNull TextView day,
      @NonNull TextView dayT, @NonNull TextView gold, @NonNull TextView goldT,
      @NonNull ImageView icon, @NonNull ImageView iconT, @NonNull LinearLayout mask,
      @NonNull TextView maskGold, @NonNull TextView maskGoldT, @NonNull ImageView maskIcon,
      @NonNull ImageView maskIconT, @NonNull LinearLayout maskT, @NonNull RelativeLayout normal,
      @NonNull RelativeLayout normalT, @NonNull CardView one, @NonNull LinearLayout over,
      @NonNull LinearLayout overT, @NonNull RelativeLayout signin, @NonNull RelativeLayout signinT,
      @NonNull CardView two, @NonNull View view) {
    this.rootView = rootView;
    this.day = day;
    this.dayT = dayT;
    this.gold = gold;
    this.goldT = goldT;
    this.icon = icon;
    this.iconT = iconT;
    this.mask = mask;
    this.maskGold = maskGold;
    this.maskGoldT = maskGoldT;
    this.maskIcon = maskIcon;
    this.maskIconT = maskIconT;
    this.maskT = maskT;
    this.normal = normal;
    this.normalT = normalT;
    this.one = one;
    this.over = over;
    this.overT = overT;
    this.signin = signin;
    this.signinT = signinT;
    this.two = two;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item's own root. When attachToParent is true it
    // is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSigninBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      // Resource ids use the underscore form day_t while the field is dayT; search the layout by
      // the underscore name when tracing a field.
      id = R.id.day_t;
      TextView dayT = ViewBindings.findChildViewById(rootView, id);
      if (dayT == null) {
        break missingId;
      }

      id = R.id.gold;
      TextView gold = ViewBindings.findChildViewById(rootView, id);
      if (gold == null) {
        break missingId;
      }

      id = R.id.gold_t;
      TextView goldT = ViewBindings.findChildViewById(rootView, id);
      if (goldT == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_t;
      ImageView iconT = ViewBindings.findChildViewById(rootView, id);
      if (iconT == null) {
        break missingId;
      }

      // Each lookup searches all of rootView's descendants, so maskGold and maskIcon are found
      // wherever they sit; nothing checks that they are inside mask.
      id = R.id.mask;
      LinearLayout mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.maskGold;
      TextView maskGold = ViewBindings.findChildViewById(rootView, id);
      if (maskGold == null) {
        break missingId;
      }

      id = R.id.maskGold_t;
      TextView maskGoldT = ViewBindings.findChildViewById(rootView, id);
      if (maskGoldT == null) {
        break missingId;
      }

      id = R.id.maskIcon;
      ImageView maskIcon = ViewBindings.findChildViewById(rootView, id);
      if (maskIcon == null) {
        break missingId;
      }

      id = R.id.maskIcon_t;
      ImageView maskIconT = ViewBindings.findChildViewById(rootView, id);
      if (maskIconT == null) {
        break missingId;
      }

      id = R.id.mask_t;
      LinearLayout maskT = ViewBindings.findChildViewById(rootView, id);
      if (maskT == null) {
        break missingId;
      }

      id = R.id.normal;
      RelativeLayout normal = ViewBindings.findChildViewById(rootView, id);
      if (normal == null) {
        break missingId;
      }

      id = R.id.normal_t;
      RelativeLayout normalT = ViewBindings.findChildViewById(rootView, id);
      if (normalT == null) {
        break missingId;
      }

      // one and two are CardViews. A view of another type under these ids fails with
      // ClassCastException at the assignment rather than taking the missing-id path.
      id = R.id.one;
      CardView one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.over;
      LinearLayout over = ViewBindings.findChildViewById(rootView, id);
      if (over == null) {
        break missingId;
      }

      id = R.id.over_t;
      LinearLayout overT = ViewBindings.findChildViewById(rootView, id);
      if (overT == null) {
        break missingId;
      }

      id = R.id.signin;
      RelativeLayout signin = ViewBindings.findChildViewById(rootView, id);
      if (signin == null) {
        break missingId;
      }

      id = R.id.signin_t;
      RelativeLayout signinT = ViewBindings.findChildViewById(rootView, id);
      if (signinT == null) {
        break missingId;
      }

      id = R.id.two;
      CardView two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; the cast requires the bound view to be
      // a LinearLayout.
      return new ItemSigninBinding((LinearLayout) rootView, day, dayT, gold, goldT, icon, iconT,
          mask, maskGold, maskGoldT, maskIcon, maskIconT, maskT, normal, normalT, one, over, overT,
          signin, signinT, two, view);
    }
    // For example, a missing day_t view reports "com.daldetix.answer:id/day_t".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, so after adding it to the layout the next missing
    // one, if any, appears on the following bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
