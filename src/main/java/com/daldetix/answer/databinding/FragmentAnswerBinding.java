/*
 * Binds the child views of the fragment_answer layout to typed, non-null fields, so callers reach
 * each view without doing their own lookups. Control enters through either inflate overload, which
 * inflates the layout and passes its root to bind, or directly through bind for a view that is
 * already inflated. bind looks up all 41 child views by id in a fixed order. If one is absent, it
 * stops at that view and throws; otherwise it hands every view to the private constructor. The
 * resulting object holds only these references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldetix.answer.R;
import com.galvebex.hdd.views.CenterCropVideoView;
import com.galvebex.hdd.views.CircleImageView;
import com.galvebex.hdd.views.DanmuView;
import com.galvebex.hdd.views.FanProgressView;

/**
 * One public final field per bound child view, so a field never points to a different view after
 * construction.
 */
public final class FragmentAnswerBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot. bind casts it to
   * RelativeLayout, so the layout's top element must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout answerViews;

  @NonNull
  public final TextView context;

  @NonNull
  public final TextView continuousProblemNum;

  @NonNull
  public final LinearLayout correctAnswerStatistics;

  @NonNull
  public final FanProgressView drawLotteryOrRaffle;

  @NonNull
  public final TextView ecChange;

  @NonNull
  public final TextView gold;

  /**
   * Bound from resource id hand_1; field names drop underscores, as with layout_danmu,
   * reply1_left_icon, reply2_rate_icon and video_bg further down.
   */
  @NonNull
  public final ImageView hand1;

  @NonNull
  public final ImageView hand2;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imageVideo;

  @NonNull
  public final TextView integral;

  @NonNull
  public final ImageView integralGold;

  @NonNull
  public final ImageView invite;

  @NonNull
  public final DanmuView layoutDanmu;

  @NonNull
  public final RelativeLayout load1;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView newOkProblemNum;

  @NonNull
  public final TextView problem;

  @NonNull
  public final TextView problemNum;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView redEnvelopeIcon;

  @NonNull
  public final TextView reply1;

  @NonNull
  public final ImageView reply1LeftIcon;

  @NonNull
  public final ImageView reply1RateIcon;

  @NonNull
  public final TextView reply2;

  @NonNull
  public final ImageView reply2LeftIcon;

  @NonNull
  public final ImageView reply2RateIcon;

  @NonNull
  public final ImageView shoppingMall;

  @NonNull
  public final ImageView signIn;

  @NonNull
  public final CardView speciesDialog;

  @NonNull
  public final CircleImageView suerIcon;

  @NonNull
  public final LinearLayout timeOutHint;

  @NonNull
  public final RelativeLayout timeOutHint1;

  @NonNull
  public final TextView times;

  @NonNull
  public final TextView times1;

  @NonNull
  public final TextView times2;

  @NonNull
  public final LinearLayout topLeftView;

  @NonNull
  public final TextView topRemind;

  @NonNull
  public final LinearLayout userInfoBg;

  @NonNull
  public final CenterCropVideoView videoBg;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   * The argument order in bind's return statement must match this parameter order. Many
   * neighbouring parameters share a type, such as TextView or ImageView, so a swap would still
   * compile but bind the wrong views.
   */
  private FragmentAnswerBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout answerViews,
      @NonNull TextView context, @NonNull TextView continuousProblemNum,
      @NonNull LinearLayout correctAnswerStatistics,
      @NonNull FanProgressView drawLotteryOrRaffle, @NonNull TextView ecChange,
      @NonNull TextView gold, @NonNull ImageView hand1, @NonNull ImageView hand2,
      @NonNull ImageView icon, @NonNull ImageView imageVideo, @NonNull TextView integral,
      @NonNull ImageView integralGold, @NonNull ImageView invite, @NonNull DanmuView layoutDanmu,
      @NonNull RelativeLayout load1, @NonNull TextView name, @NonNull TextView newOkProblemNum,
      @NonNull TextView problem, @NonNull TextView problemNum, @NonNull ProgressBar progressBar,
      @NonNull ImageView redEnvelopeIcon, @NonNull TextView reply1,
      @NonNull ImageView reply1LeftIcon, @NonNull ImageView reply1RateIcon,
      @NonNull TextView reply2, @NonNull ImageView reply2LeftIcon,
      @NonNull ImageView reply2RateIcon, @NonNull ImageView shoppingMall,
      @NonNull ImageView signIn, @NonNull CardView speciesDialog,
      @NonNull CircleImageView suerIcon, @NonNull LinearLayout timeOutHint,
      @NonNull RelativeLayout timeOutHint1, @NonNull TextView times, @NonNull TextView times1,
      @NonNull TextView times2, @NonNull LinearLayout topLeftView, @NonNull TextView topRemind,
      @NonNull LinearLayout userInfoBg, @NonNull CenterCropVideoView videoBg) {
    this.rootView = rootView;
    this.answerViews = answerViews;
    this.context = context;
    this.continuousProblemNum = continuousProblemNum;
    this.correctAnswerStatistics = correctAnswerStatistics;
    this.drawLotteryOrRaffle = drawLotteryOrRaffle;
    this.ecChange = ecChange;
    this.gold = gold;
    this.hand1 = hand1;
    this.hand2 = hand2;
    this.icon = icon;
    this.imageVideo = imageVideo;
    this.integral = integral;
    this.integralGold = integralGold;
    this.invite = invite;
    this.layoutDanmu = layoutDanmu;
    this.load1 = load1;
    this.name = name;
    this.newOkProblemNum = newOkProblemNum;
    this.problem = problem;
    this.problemNum = problemNum;
    this.progressBar = progressBar;
    this.redEnvelopeIcon = redEnvelopeIcon;
    this.reply1 = reply1;
    this.reply1LeftIcon = reply1LeftIcon;
    this.reply1RateIcon = reply1RateIcon;
    this.reply2 = reply2;
    this.reply2LeftIcon = reply2LeftIcon;
    this.reply2RateIcon = reply2RateIcon;
    this.shoppingMall = shoppingMall;
    this.signIn = signIn;
    this.speciesDialog = speciesDialog;
    this.suerIcon = suerIcon;
    this.timeOutHint = timeOutHint;
    this.timeOutHint1 = timeOutHint1;
    this.times = times;
    this.times1 = times1;
    this.times2 = times2;
    this.topLeftView = topLeftView;
    this.topRemind = topRemind;
    this.userInfoBg = userInfoBg;
    this.videoBg = videoBg;
  }

  /**
   * Returns the exact root passed to bind, typed as RelativeLayout rather than View so callers
   * need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to generate the root's layout params,
   * so layout_ attributes on the root element are not applied at inflation.
   */
  @NonNull
  public static FragmentAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true, a null parent
   * reaches parent.addView and throws NullPointerException.
   */
  @NonNull
  public static FragmentAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater returns the parent
    // instead of the new root, and bind needs the layout's own top view. parent is still passed so
    // the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_answer, parent, false);
    if (attachToParent) {
      // Adding the view after inflation gives the same tree as attaching during inflation, while
      // root still refers to the layout's own top view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from fragment_answer, as well as the root made by inflate.
   * Each lookup searches the views under rootView by id. Lookups run in constructor-parameter
   * order, so the first absent view is the one reported.
   */
  @NonNull
  public static FragmentAnswerBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // id is assigned before each lookup so that, on break, it still holds the id of the view
      // that was not found.
      id = R.id.answerViews;
      LinearLayout answerViews = ViewBindings.findChildViewById(rootView, id);
      if (answerViews == null) {
        break missingId;
      }

      id = R.id.context;
      TextView context = ViewBindings.findChildViewById(rootView, id);
      if (context == null) {
        break missingId;
      }

      id = R.id.continuousProblemNum;
      TextView continuousProblemNum = ViewBindings.findChildViewById(rootView, id);
      if (continuousProblemNum == null) {
        break missingId;
      }

      id = R.id.correctAnswerStatistics;
      LinearLayout correctAnswerStatistics = ViewBindings.findChildViewById(rootView, id);
      if (correctAnswerStatistics == null) {
        break missingId;
      }

      id = R.id.drawLotteryOrRaffle;
      FanProgressView drawLotteryOrRaffle = ViewBindings.findChildViewById(rootView, id);
      if (drawLotteryOrRaffle == null) {
        break missingId;
      }

      id = R.id.ecChange;
      TextView ecChange = ViewBindings.findChildViewById(rootView, id);
      if (ecChange == null) {
        break missingId;
      }

      id = R.id.gold;
      TextView gold = ViewBindings.findChildViewById(rootView, id);
      if (gold == null) {
        break missingId;
      }

      id = R.id.hand_1;
      ImageView hand1 = ViewBindings.findChildViewById(rootView, id);
      if (hand1 == null) {
        break missingId;
      }

      id = R.id.hand_2;
      ImageView hand2 = ViewBindings.findChildViewById(rootView, id);
      if (hand2 == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imageVideo;
      ImageView imageVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageVideo == null) {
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

      id = R.id.invite;
      ImageView invite = ViewBindings.findChildViewById(rootView, id);
      if (invite == null) {
        break missingId;
      }

      id = R.id.layout_danmu;
      DanmuView layoutDanmu = ViewBindings.findChildViewById(rootView, id);
      if (layoutDanmu == null) {
        break missingId;
      }

      id = R.id.load1;
      RelativeLayout load1 = ViewBindings.findChildViewById(rootView, id);
      if (load1 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.newOkProblemNum;
      TextView newOkProblemNum = ViewBindings.findChildViewById(rootView, id);
      if (newOkProblemNum == null) {
        break missingId;
      }

      id = R.id.problem;
      TextView problem = ViewBindings.findChildViewById(rootView, id);
      if (problem == null) {
        break missingId;
      }

      id = R.id.problemNum;
      TextView problemNum = ViewBindings.findChildViewById(rootView, id);
      if (problemNum == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.redEnvelopeIcon;
      ImageView redEnvelopeIcon = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeIcon == null) {
        break missingId;
      }

      id = R.id.reply1;
      TextView reply1 = ViewBindings.findChildViewById(rootView, id);
      if (reply1 == null) {
        break missingId;
      }

      id = R.id.reply1_left_icon;
      ImageView reply1LeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (reply1LeftIcon == null) {
        break missingId;
      }

      id = R.id.reply1_rate_icon;
      ImageView reply1RateIcon = ViewBindings.findChildViewById(rootView, id);
      if (reply1RateIcon == null) {
        break missingId;
      }

      id = R.id.reply2;
      TextView reply2 = ViewBindings.findChildViewById(rootView, id);
      if (reply2 == null) {
        break missingId;
      }

      id = R.id.reply2_left_icon;
      ImageView reply2LeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (reply2LeftIcon == null) {
        break missingId;
      }

      id = R.id.reply2_rate_icon;
      ImageView reply2RateIcon = ViewBindings.findChildViewById(rootView, id);
      if (reply2RateIcon == null) {
        break missingId;
      }

      id = R.id.shoppingMall;
      ImageView shoppingMall = ViewBindings.findChildViewById(rootView, id);
      if (shoppingMall == null) {
        break missingId;
      }

      id = R.id.signIn;
      ImageView signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.speciesDialog;
      CardView speciesDialog = ViewBindings.findChildViewById(rootView, id);
      if (speciesDialog == null) {
        break missingId;
      }

      id = R.id.suerIcon;
      CircleImageView suerIcon = ViewBindings.findChildViewById(rootView, id);
      if (suerIcon == null) {
        break missingId;
      }

      id = R.id.timeOutHint;
      LinearLayout timeOutHint = ViewBindings.findChildViewById(rootView, id);
      if (timeOutHint == null) {
        break missingId;
      }

      id = R.id.timeOutHint1;
      RelativeLayout timeOutHint1 = ViewBindings.findChildViewById(rootView, id);
      if (timeOutHint1 == null) {
        break missingId;
      }

      id = R.id.times;
      TextView times = ViewBindings.findChildViewById(rootView, id);
      if (times == null) {
        break missingId;
      }

      id = R.id.times1;
      TextView times1 = ViewBindings.findChildViewById(rootView, id);
      if (times1 == null) {
        break missingId;
      }

      id = R.id.times2;
      TextView times2 = ViewBindings.findChildViewById(rootView, id);
      if (times2 == null) {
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

      id = R.id.userInfoBg;
      LinearLayout userInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBg == null) {
        break missingId;
      }

      id = R.id.video_bg;
      CenterCropVideoView videoBg = ViewBindings.findChildViewById(rootView, id);
      if (videoBg == null) {
        break missingId;
      }

      // Reached only when all 41 lookups found a view. A root of any type other than
      // RelativeLayout fails here with ClassCastException rather than with the missing-view error.
      return new FragmentAnswerBinding((RelativeLayout) rootView, answerViews, context,
          continuousProblemNum, correctAnswerStatistics, drawLotteryOrRaffle, ecChange, gold,
          hand1, hand2, icon, imageVideo, integral, integralGold, invite, layoutDanmu, load1, name,
          newOkProblemNum, problem, problemNum, progressBar, redEnvelopeIcon, reply1, reply1LeftIcon,
          reply1RateIcon, reply2, reply2LeftIcon, reply2RateIcon, shoppingMall, signIn,
          speciesDialog, suerIcon, timeOutHint, timeOutHint1, times, times1, times2, topLeftView,
          topRemind, userInfoBg, videoBg);
    }
    // Example: if R.id.gold is absent, the checks for answerViews through ecChange pass, the block
    // breaks with id equal to R.id.gold, and getResourceName returns the full name in
    // package:type/entry form ending in id/gold, which becomes the tail of the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, because later ids are never checked once the block
    // breaks. Restoring one view can therefore surface the next missing one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
