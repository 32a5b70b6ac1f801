/*
 * Binds the activity_signin layout to a holder of typed view references, so callers reach 77 child
 * views and the root through final fields instead of repeated lookups. Either inflate overload
 * builds the view tree and hands it to bind, or a caller passes an already inflated view straight
 * to bind. bind looks up every required id in one fixed order and stops at the first one that is
 * absent, throwing a NullPointerException that names that id. Only when all ids are found does it
 * call the private constructor, which just stores each reference. The instance holds no other
 * state, and nothing in it changes after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldetix.answer.R;

/**
 * Implements ViewBinding so that generic code can obtain the root through getRoot. Instances come
 * only from bind, because the constructor is private.
 */
public final class ActivitySigninBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as LinearLayout because bind casts the view it receives to
   * that type. It is private, unlike the child references, so it is reachable only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of the public child references. Each of them stays non-null for the life of the binding,
   * because bind refuses to construct an instance when any lookup returns null.
   */
  @NonNull
  public final CardView ads;

  @NonNull
  public final ImageView finish;

  /**
   * Starts one of seven groups of ten views that share a prefix (one, two, three, four, five, six,
   * sunday). Each group has a CardView, Day and Gold texts, an Icon image, a Mask LinearLayout
   * with its own MaskGold text and MaskIcon image, a Normal RelativeLayout, an Over LinearLayout
   * and a Signin RelativeLayout.
   */
  @NonNull
  public final CardView five;

  @NonNull
  public final TextView fiveDay;

  @NonNull
  public final TextView fiveGold;

  @NonNull
  public final ImageView fiveIcon;

  /**
   * The MaskGold and MaskIcon references come from ids distinct from Gold and Icon, so they are
   * different views. Text or images set on one pair do not show on the other.
   */
  @NonNull
  public final LinearLayout fiveMask;

  @NonNull
  public final TextView fiveMaskGold;

  @NonNull
  public final ImageView fiveMaskIcon;

  @NonNull
  public final RelativeLayout fiveNormal;

  @NonNull
  public final LinearLayout fiveOver;

  @NonNull
  public final RelativeLayout fiveSignin;

  /**
   * Fields run in alphabetical order of their ids rather than numeric order, which is why the four
   * group follows five. The constructor parameters and the lookups in bind use this same order.
   */
  @NonNull
  public final CardView four;

  @NonNull
  public final TextView fourDay;

  @NonNull
  public final TextView fourGold;

  @NonNull
  public final ImageView fourIcon;

  @NonNull
  public final LinearLayout fourMask;

  @NonNull
  public final TextView fourMaskGold;

  @NonNull
  public final ImageView fourMaskIcon;

  @NonNull
  public final RelativeLayout fourNormal;

  @NonNull
  public final LinearLayout fourOver;

  @NonNull
  public final RelativeLayout fourSignin;

  /**
   * neirong sits between the four and one groups only because of the alphabetical ordering. It is
   * a single LinearLayout reference with no group of its own.
   */
  @NonNull
  public final LinearLayout neirong;

  @NonNull
  public final CardView one;

  @NonNull
  public final TextView oneDay;

  @NonNull
  public final TextView oneGold;

  @NonNull
  public final ImageView oneIcon;

  @NonNull
  public final LinearLayout oneMask;

  @NonNull
  public final TextView oneMaskGold;

  @NonNull
  public final ImageView oneMaskIcon;

  @NonNull
  public final RelativeLayout oneNormal;

  @NonNull
  public final LinearLayout oneOver;

  @NonNull
  public final RelativeLayout oneSignin;

  /**
   * signList is bound only as a RecyclerView reference. No adapter or layout manager is attached
   * here, so whatever fills it must set those after binding.
   */
  @NonNull
  public final RecyclerView signList;

  @NonNull
  public final CardView six;

  @NonNull
  public final TextView sixDay;

  @NonNull
  public final TextView sixGold;

  @NonNull
  public final ImageView sixIcon;

  @NonNull
  public final LinearLayout sixMask;

  @NonNull
  public final TextView sixMaskGold;

  @NonNull
  public final ImageView sixMaskIcon;

  @NonNull
  public final RelativeLayout sixNormal;

  @NonNull
  public final LinearLayout sixOver;

  @NonNull
  public final RelativeLayout sixSignin;

  /**
   * The sunday group has the same ten members as the numbered groups. It sorts after six, so it
   * lands between the six group and t1.
   */
  @NonNull
  public final CardView sunday;

  @NonNull
  public final TextView sundayDay;

  @NonNull
  public final TextView sundayGold;

  @NonNull
  public final ImageView sundayIcon;

  @NonNull
  public final LinearLayout sundayMask;

  @NonNull
  public final TextView sundayMaskGold;

  @NonNull
  public final ImageView sundayMaskIcon;

  @NonNull
  public final RelativeLayout sundayNormal;

  @NonNull
  public final LinearLayout sundayOver;

  @NonNull
  public final RelativeLayout sundaySignin;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final CardView three;

  @NonNull
  public final TextView threeDay;

  @NonNull
  public final TextView threeGold;

  @NonNull
  public final ImageView threeIcon;

  @NonNull
  public final LinearLayout threeMask;

  @NonNull
  public final TextView threeMaskGold;

  @NonNull
  public final ImageView threeMaskIcon;

  @NonNull
  public final RelativeLayout threeNormal;

  @NonNull
  public final LinearLayout threeOver;

  @NonNull
  public final RelativeLayout threeSignin;

  @NonNull
  public final TextView topText;

  /**
   * The two group comes last in the order. As a result, twoSignin is the last constructor
   * parameter and the last id looked up in bind.
   */
  @NonNull
  public final CardView two;

  @NonNull
  public final TextView twoDay;

  @NonNull
  public final TextView twoGold;

  @NonNull
  public final ImageView twoIcon;

  @NonNull
  public final LinearLayout twoMask;

  @NonNull
  public final TextView twoMaskGold;

  @NonNull
  public final ImageView twoMaskIcon;

  @NonNull
  public final RelativeLayout twoNormal;

  @NonNull
  public final LinearLayout twoOver;

  @NonNull
  public final RelativeLayout twoSignin;

  /**
   * Takes one argument per field, in exactly the order used by the call in bind. Many neighbouring
   * parameters share a type, so reordering either side still compiles but silently wires a field
   * to the wrong view.
   */
  private ActivitySigninBinding(@NonNull LinearLayout rootView, @NonNull CardView ads,
      @NonNull ImageView finish, @NonNull CardView five, @NonNull TextView fiveDay,
      @NonNull TextView fiveGold, @NonNull ImageView fiveIcon, @NonNull LinearLayout fiveMask,
      @NonNull TextView fiveMaskGold, @NonNull ImageView fiveMaskIcon,
      @NonNull RelativeLayout fiveNormal, @NonNull LinearLayout fiveOver,
      @NonNull RelativeLayout fiveSignin, @NonNull CardView four, @NonNull TextView fourDay,
      @NonNull TextView fourGold, @NonNull ImageView fourIcon, @NonNull LinearLayout fourMask,
      @NonNull TextView fourMaskGold, @NonNull ImageView fourMaskIcon,
      @NonNull RelativeLayout fourNormal, @NonNull LinearLayout fourOver,
      @NonNull RelativeLayout fourSignin, @NonNull LinearLayout neirong, @NonNull CardView one,
      @NonNull TextView oneDay, @NonNull TextView oneGold, @NonNull ImageView oneIcon,
      @NonNull LinearLayout oneMask, @NonNull TextView oneMaskGold, @NonNull ImageView oneMaskIcon,
      @NonNull RelativeLayout oneNormal, @NonNull LinearLayout oneOver,
      @NonNull RelativeLayout oneSignin, @NonNull RecyclerView signList, @NonNull CardView six,
      @NonNull TextView sixDay, @NonNull TextView sixGold, @NonNull ImageView sixIcon,
      @NonNull LinearLayout sixMask, @NonNull TextView sixMaskGold, @NonNull ImageView sixMaskIcon,
      @NonNull RelativeLayout sixNormal, @NonNull LinearLayout sixOver,
      @NonNull RelativeLayout sixSignin, @NonNull CardView sunday, @NonNull TextView sundayDay,
      @NonNull TextView sundayGold, @NonNull ImageView sundayIcon, @NonNull LinearLayout sundayMask,
      @NonNull TextView sundayMaskGold, @NonNull ImageView sundayMaskIcon,
      @NonNull RelativeLayout sundayNormal, @NonNull LinearLayout sundayOver,
      @NonNull RelativeLayout sundaySignin, @NonNull TextView t1, @NonNull TextView t2,
      @NonNull CardView three, @NonNull TextView threeDay, @NonNull TextView threeGold,
      @NonNull ImageView threeIcon, @NonNull LinearLayout threeMask,
      @NonNull TextView threeMaskGold, @NonNull ImageView threeMaskIcon,
      @NonNull RelativeLayout threeNormal, @NonNull LinearLayout threeOver,
      @NonNull RelativeLayout threeSignin, @NonNull TextView topText, @NonNull CardView two,
      @NonNull TextView twoDay, @NonNull TextView twoGold, @NonNull ImageView twoIcon,
      @NonNull LinearLayout twoMask, @NonNull TextView twoMaskGold, @NonNull ImageView twoMaskIcon,
      @NonNull RelativeLayout twoNormal, @NonNull LinearLayout twoOver,
      @NonNull RelativeLayout twoSignin) {
    // Stores the references as given, without checks. They are non-null only because bind, the
    // sole caller, has already tested each lookup.
    this.rootView = rootView;
    this.ads = ads;
    this.finish = finish;
    this.five = five;
    this.fiveDay = fiveDay;
    this.fiveGold = fiveGold;
    this.fiveIcon = fiveIcon;
    this.fiveMask = fiveMask;
    this.fiveMaskGold = fiveMaskGold;
    this.fiveMaskIcon = fiveMaskIcon;
    this.fiveNormal = fiveNormal;
    this.fiveOver = fiveOver;
    this.fiveSignin = fiveSignin;
    this.four = four;
    this.fourDay = fourDay;
    this.fourGold = fourGold;
    this.fourIcon = fourIcon;
    this.fourMask = fourMask;
    this.fourMaskGold = fourMaskGold;
    this.fourMaskIcon = fourMaskIcon;
    this.fourNormal = fourNormal;
    this.fourOver = fourOver;
    this.fourSignin = fourSignin;
    this.neirong = neirong;
    this.one = one;
    this.oneDay = oneDay;
    this.oneGold = oneGold;
    this.oneIcon = oneIcon;
    this.oneMask = oneMask;
    this.oneMaskGold = oneMaskGold;
    this.oneMaskIcon = oneMaskIcon;
    this.oneNormal = oneNormal;
    this.oneOver = oneOver;
    this.oneSignin = oneSignin;
    this.signList = signList;
    this.six = six;
    this.sixDay = sixDay;
    this.sixGold = sixGold;
    this.sixIcon = sixIcon;
    this.sixMask = sixMask;
    this.sixMaskGold = sixMaskGold;
    this.sixMaskIcon = sixMaskIcon;
    this.sixNormal = sixNormal;
    this.sixOver = sixOver;
    this.sixSignin = sixSignin;
    this.sunday = sunday;
    this.sundayDay = sundayDay;
    this.sundayGold = sundayGold;
    this.sundayIcon = sundayIcon;
    this.sundayMask = sundayMask;
    this.sundayMaskGold = sundayMaskGold;
    this.sundayMaskIcon = sundayMaskIcon;
    this.sundayNormal = sundayNormal;
    this.sundayOver = sundayOver;
    this.sundaySignin = sundaySignin;
    this.t1 = t1;
    this.t2 = t2;
    this.three = three;
    this.threeDay = threeDay;
    this.threeGold = threeGold;
    this.threeIcon = threeIcon;
    this.threeMask = threeMask;
    this.threeMaskGold = threeMaskGold;
    this.threeMaskIcon = threeMaskIcon;
    this.threeNormal = threeNormal;
    this.threeOver = threeOver;
    this.threeSignin = threeSignin;
    this.topText = topText;
    this.two = two;
    this.twoDay = twoDay;
    this.twoGold = twoGold;
    this.twoIcon = twoIcon;
    this.twoMask = twoMask;
    this.twoMaskGold = twoMaskGold;
    this.twoMaskIcon = twoMaskIcon;
    this.twoNormal = twoNormal;
    this.twoOver = twoOver;
    this.twoSignin = twoSignin;
  }

  /**
   * Returns the same LinearLayout on every call: the view that was passed to bind and cast there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. Without a parent, the inflater does
   * not apply the layout parameters declared on the root element, so the caller must install the
   * root and its parameters itself.
   */
  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally adds the root to parent. When attachToParent is true,
   * parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from parent, while inflate still returns the new root itself. With true it would return
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_signin, parent, false);
    // Attaching by hand after inflation places the root under parent as the inflater would, but
    // keeps root pointing at the layout's own top view for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment. A missing view therefore throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds every required id. The view itself must be a LinearLayout,
   * or the cast at construction throws ClassCastException, and that cast happens only after all
   * lookups succeed.
   */
  @NonNull
  public static ActivitySigninBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view, leaving its id in `id`.
    int id;
    // The labeled block gives every failure one shared exit. Because the block ends in a return,
    // the code after it runs only when a break was taken, so id always holds an assigned value
    // there.
    missingId: {
      // Setting id before each lookup, not after it, is what lets the code after the block report
      // the exact id that failed.
      id = R.id.ads;
      // findChildViewById is generic, so this assignment casts to the declared type. A view with
      // this id but a different class raises ClassCastException instead of the missing-view error.
      CardView ads = ViewBindings.findChildViewById(rootView, id);
      if (ads == null) {
        break missingId;
      }

      // The search runs over rootView's children and their descendants. An id carried only by
      // rootView itself, or by a view outside its tree, counts as missing.
      id = R.id.finish;
      ImageView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      // Lookup order decides which id is reported when several are absent. If both fiveDay and
      // oneIcon were missing, the search stops at fiveDay, the earlier one, and oneIcon is never
      // checked.
      id = R.id.five;
      CardView five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }

      id = R.id.fiveDay;
      TextView fiveDay = ViewBindings.findChildViewById(rootView, id);
      if (fiveDay == null) {
        break missingId;
      }

      id = R.id.fiveGold;
      TextView fiveGold = ViewBindings.findChildViewById(rootView, id);
      if (fiveGold == null) {
        break missingId;
      }

      id = R.id.fiveIcon;
      ImageView fiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (fiveIcon == null) {
        break missingId;
      }

      id = R.id.fiveMask;
      LinearLayout fiveMask = ViewBindings.findChildViewById(rootView, id);
      if (fiveMask == null) {
        break missingId;
      }

      id = R.id.fiveMaskGold;
      TextView fiveMaskGold = ViewBindings.findChildViewById(rootView, id);
      if (fiveMaskGold == null) {
        break missingId;
      }

      id = R.id.fiveMaskIcon;
      ImageView fiveMaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (fiveMaskIcon == null) {
        break missingId;
      }

      id = R.id.fiveNormal;
      RelativeLayout fiveNormal = ViewBindings.findChildViewById(rootView, id);
      if (fiveNormal == null) {
        break missingId;
      }

      id = R.id.fiveOver;
      LinearLayout fiveOver = ViewBindings.findChildViewById(rootView, id);
      if (fiveOver == null) {
        break missingId;
      }

      id = R.id.fiveSignin;
      RelativeLayout fiveSignin = ViewBindings.findChildViewById(rootView, id);
      if (fiveSignin == null) {
        break missingId;
      }

      id = R.id.four;
      CardView four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.fourDay;
      TextView fourDay = ViewBindings.findChildViewById(rootView, id);
      if (fourDay == null) {
        break missingId;
      }

      id = R.id.fourGold;
      TextView fourGold = ViewBindings.findChildViewById(rootView, id);
      if (fourGold == null) {
        break missingId;
      }

      id = R.id.fourIcon;
      ImageView fourIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourIcon == null) {
        break missingId;
      }

      id = R.id.fourMask;
      LinearLayout fourMask = ViewBindings.findChildViewById(rootView, id);
      if (fourMask == null) {
        break missingId;
      }

      id = R.id.fourMaskGold;
      TextView fourMaskGold = ViewBindings.findChildViewById(rootView, id);
      if (fourMaskGold == null) {
        break missingId;
      }

      id = R.id.fourMaskIcon;
      ImageView fourMaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourMaskIcon == null) {
        break missingId;
      }

      id = R.id.fourNormal;
      RelativeLayout fourNormal = ViewBindings.findChildViewById(rootView, id);
      if (fourNormal == null) {
        break missingId;
      }

      id = R.id.fourOver;
      LinearLayout fourOver = ViewBindings.findChildViewById(rootView, id);
      if (fourOver == null) {
        break missingId;
      }

      id = R.id.fourSignin;
      RelativeLayout fourSignin = ViewBindings.findChildViewById(rootView, id);
      if (fourSignin == null) {
        break missingId;
      }

      // Adding a view to this binding means inserting a lookup here, a field, a constructor
      // parameter and a constructor argument, each at the same position in its list.
      id = R.id.neirong;
      LinearLayout neirong = ViewBindings.findChildViewById(rootView, id);
      if (neirong == null) {
        break missingId;
      }

      id = R.id.one;
      CardView one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.oneDay;
      TextView oneDay = ViewBindings.findChildViewById(rootView, id);
      if (oneDay == null) {
        break missingId;
      }

      id = R.id.oneGold;
      TextView oneGold = ViewBindings.findChildViewById(rootView, id);
      if (oneGold == null) {
        break missingId;
      }

      id = R.id.oneIcon;
      ImageView oneIcon = ViewBindings.findChildViewById(rootView, id);
      if (oneIcon == null) {
        break missingId;
      }

      id = R.id.oneMask;
      LinearLayout oneMask = ViewBindings.findChildViewById(rootView, id);
      if (oneMask == null) {
        break missingId;
      }

      id = R.id.oneMaskGold;
      TextView oneMaskGold = ViewBindings.findChildViewById(rootView, id);
      if (oneMaskGold == null) {
        break missingId;
      }

      id = R.id.oneMaskIcon;
      ImageView oneMaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (oneMaskIcon == null) {
        break missingId;
      }

      id = R.id.oneNormal;
      RelativeLayout oneNormal = ViewBindings.findChildViewById(rootView, id);
      if (oneNormal == null) {
        break missingId;
      }

      id = R.id.oneOver;
      LinearLayout oneOver = ViewBindings.findChildViewById(rootView, id);
      if (oneOver == null) {
        break missingId;
      }

      id = R.id.oneSignin;
      RelativeLayout oneSignin = ViewBindings.findChildViewById(rootView, id);
      if (oneSignin == null) {
        break missingId;
      }

      // A RecyclerView subclass found under this id also satisfies the assignment, since the cast
      // accepts subtypes.
      id = R.id.signList;
      RecyclerView signList = ViewBindings.findChildViewById(rootView, id);
      if (signList == null) {
        break missingId;
      }

      id = R.id.six;
      CardView six = ViewBindings.findChildViewById(rootView, id);
      if (six == null) {
        break missingId;
      }

      id = R.id.sixDay;
      TextView sixDay = ViewBindings.findChildViewById(rootView, id);
      if (sixDay == null) {
        break missingId;
      }

      id = R.id.sixGold;
      TextView sixGold = ViewBindings.findChildViewById(rootView, id);
      if (sixGold == null) {
        break missingId;
      }

      id = R.id.sixIcon;
      ImageView sixIcon = ViewBindings.findChildViewById(rootView, id);
      if (sixIcon == null) {
        break missingId;
      }

      id = R.id.sixMask;
      LinearLayout sixMask = ViewBindings.findChildViewById(rootView, id);
      if (sixMask == null) {
        break missingId;
      }

      id = R.id.sixMaskGold;
      TextView sixMaskGold = ViewBindings.findChildViewById(rootView, id);
      if (sixMaskGold == null) {
        break missingId;
      }

      id = R.id.sixMaskIcon;
      ImageView sixMaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (sixMaskIcon == null) {
        break missingId;
      }

      id = R.id.sixNormal;
      RelativeLayout sixNormal = ViewBindings.findChildViewById(rootView, id);
      if (sixNormal == null) {
        break missingId;
      }

      id = R.id.sixOver;
      LinearLayout sixOver = ViewBindings.findChildViewById(rootView, id);
      if (sixOver == null) {
        break missingId;
      }

      id = R.id.sixSignin;
      RelativeLayout sixSignin = ViewBindings.findChildViewById(rootView, id);
      if (sixSignin == null) {
        break missingId;
      }

      id = R.id.sunday;
      CardView sunday = ViewBindings.findChildViewById(rootView, id);
      if (sunday == null) {
        break missingId;
      }

      id = R.id.sundayDay;
      TextView sundayDay = ViewBindings.findChildViewById(rootView, id);
      if (sundayDay == null) {
        break missingId;
      }

      id = R.id.sundayGold;
      TextView sundayGold = ViewBindings.findChildViewById(rootView, id);
      if (sundayGold == null) {
        break missingId;
      }

      id = R.id.sundayIcon;
      ImageView sundayIcon = ViewBindings.findChildViewById(rootView, id);
      if (sundayIcon == null) {
        break missingId;
      }

      id = R.id.sundayMask;
      LinearLayout sundayMask = ViewBindings.findChildViewById(rootView, id);
      if (sundayMask == null) {
        break missingId;
      }

      id = R.id.sundayMaskGold;
      TextView sundayMaskGold = ViewBindings.findChildViewById(rootView, id);
      if (sundayMaskGold == null) {
        break missingId;
      }

      id = R.id.sundayMaskIcon;
      ImageView sundayMaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (sundayMaskIcon == null) {
        break missingId;
      }

      id = R.id.sundayNormal;
      RelativeLayout sundayNormal = ViewBindings.findChildViewById(rootView, id);
      if (sundayNormal == null) {
        break missingId;
      }

      id = R.id.sundayOver;
      LinearLayout sundayOver = ViewBindings.findChildViewById(rootView, id);
      if (sundayOver == null) {
        break missingId;
      }

      id = R.id.sundaySignin;
      RelativeLayout sundaySignin = ViewBindings.findChildViewById(rootView, id);
      if (sundaySignin == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.three;
      CardView three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.threeDay;
      TextView threeDay = ViewBindings.findChildViewById(rootView, id);
      if (threeDay == null) {
        break missingId;
      }

      id = R.id.threeGold;
      TextView threeGold = ViewBindings.findChildViewById(rootView, id);
      if (threeGold == null) {
        break missingId;
      }

      id = R.id.threeIcon;
      ImageView threeIcon = ViewBindings.findChildViewById(rootView, id);
      if (threeIcon == null) {
        break missingId;
      }

      id = R.id.threeMask;
      LinearLayout threeMask = ViewBindings.findChildViewById(rootView, id);
      if (threeMask == null) {
        break missingId;
      }

      id = R.id.threeMaskGold;
      TextView threeMaskGold = ViewBindings.findChildViewById(rootView, id);
      if (threeMaskGold == null) {
        break missingId;
      }

      id = R.id.threeMaskIcon;
      ImageView threeMaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (threeMaskIcon == null) {
        break missingId;
      }

      id = R.id.threeNormal;
      RelativeLayout threeNormal = ViewBindings.findChildViewById(rootView, id);
      if (threeNormal == null) {
        break missingId;
      }

      id = R.id.threeOver;
      LinearLayout threeOver = ViewBindings.findChildViewById(rootView, id);
      if (threeOver == null) {
        break missingId;
      }

      id = R.id.threeSignin;
      RelativeLayout threeSignin = ViewBindings.findChildViewById(rootView, id);
      if (threeSignin == null) {
        break missingId;
      }

      id = R.id.topText;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.two;
      CardView two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.twoDay;
      TextView twoDay = ViewBindings.findChildViewById(rootView, id);
      if (twoDay == null) {
        break missingId;
      }

      id = R.id.twoGold;
      TextView twoGold = ViewBindings.findChildViewById(rootView, id);
      if (twoGold == null) {
        break missingId;
      }

      id = R.id.twoIcon;
      ImageView twoIcon = ViewBindings.findChildViewById(rootView, id);
      if (twoIcon == null) {
        break missingId;
      }

      id = R.id.twoMask;
      LinearLayout twoMask = ViewBindings.findChildViewById(rootView, id);
      if (twoMask == null) {
        break missingId;
      }

      id = R.id.twoMaskGold;
      TextView twoMaskGold = ViewBindings.findChildViewById(rootView, id);
      if (twoMaskGold == null) {
        break missingId;
      }

      id = R.id.twoMaskIcon;
      ImageView twoMaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (twoMaskIcon == null) {
        break missingId;
      }

      id = R.id.twoNormal;
      RelativeLayout twoNormal = ViewBindings.findChildViewById(rootView, id);
      if (twoNormal == null) {
        break missingId;
      }

      id = R.id.twoOver;
      LinearLayout twoOver = ViewBindings.findChildViewById(rootView, id);
      if (twoOver == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all 77 ids resolved to non-null views of the
      // expected types.
      id = R.id.twoSignin;
      RelativeLayout twoSignin = ViewBindings.findChildViewById(rootView, id);
      if (twoSignin == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout only here, after every child has been found. A wrong root
      // type therefore surfaces as ClassCastException only when no id is missing.
      return new ActivitySigninBinding((LinearLayout) rootView, ads, finish, five, fiveDay,
          fiveGold, fiveIcon, fiveMask, fiveMaskGold, fiveMaskIcon, fiveNormal, fiveOver,
          fiveSignin, four, fourDay, fourGold, fourIcon, fourMask, fourMaskGold, fourMaskIcon,
          fourNormal, fourOver, fourSignin, neirong, one, oneDay, oneGold, oneIcon, oneMask,
          oneMaskGold, oneMaskIcon, oneNormal, oneOver, oneSignin, signList, six, sixDay, sixGold,
          sixIcon, sixMask, sixMaskGold, sixMaskIcon, sixNormal, sixOver, sixSignin, sunday,
          sundayDay, sundayGold, sundayIcon, sundayMask, sundayMaskGold, sundayMaskIcon,
          sundayNormal, sundayOver, sundaySignin, t1, t2, three, threeDay, threeGold, threeIcon,
          threeMask, threeMaskGold, threeMaskIcon, threeNormal, threeOver, threeSignin, topText,
          two, twoDay, twoGold, twoIcon, twoMask, twoMaskGold, twoMaskIcon, twoNormal, twoOver,
          twoSignin);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry resource name, so the message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partially bound instance. The
    // message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
