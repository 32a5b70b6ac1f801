/*
 * Drives a weekly sign-in screen with seven fixed day cells. initViews registers this activity
 * with the HttpDatasUtils singleton and requests the sign-in data, then loads a banner ad. The
 * reply comes back through getSignIn, which stores one entry per cell and sets each cell's label,
 * reward text and visible layer. initDatas attaches the tap handlers: each handler reads those
 * stored entries and either asks for a make-up sign-in, signs in for today, or shows a toast. An
 * inner RecyclerView adapter can draw the same entries as two-card rows from datasList, and it
 * shares the activity's fields and helpers.
 */
package com.galvebex.hdd.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.daldetix.answer.R;
import com.daldetix.answer.databinding.ActivitySigninBinding;
import com.galvebex.hdd.BaseActivity;
import com.galvebex.hdd.bean.MyBenefitsBean;
import com.galvebex.hdd.bean.RecordBean;
import com.galvebex.hdd.bean.SignInBean;
import com.galvebex.hdd.utils.AdsManager;
import com.galvebex.hdd.utils.ConterDatas;
import com.galvebex.hdd.utils.DialogUtils;
import com.galvebex.hdd.utils.HttpDatasUtils;
import com.galvebex.hdd.utils.TypefaceHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Receives server replies through the HttpDatasUtils.DistributeEvents callbacks and uses the
 * generated ActivitySigninBinding, held in vb, for every view it touches.
 */
public class SignInActivity extends BaseActivity<ActivitySigninBinding> implements HttpDatasUtils.DistributeEvents {
    /**
     * Holds the flat list of day entries from the latest getSignIn reply, in cell order: index 0
     * is the first cell and index 6 is the last. The adapter's sign-in tap also indexes it by row
     * position.
     */
    private List<SignInBean.ResultBean.SignInListBean> list = new ArrayList<>();
    /**
     * Holds one inner list per adapter row. Rows 0 to 2 read elements 0 and 1 of their inner list,
     * and row 3 reads only element 0.
     */
    private List<List<SignInBean.ResultBean.SignInListBean>> datasList = new ArrayList<>();
    /**
     * Holds the inner list of the row currently being bound. onBindViewHolder overwrites it on
     * every call, so it is only meaningful during one bind.
     */
    private List<SignInBean.ResultBean.SignInListBean> mSign;
    /**
     * This adapter is not attached to any view within this class.
     */
    private SignInAdapter adapter;
    /**
     * oneBean to sixBean hold list entries 0 to 5 for the first six cells. They stay null until
     * the first reply fills them, and the tap handlers return early while they are null.
     */
    private SignInBean.ResultBean.SignInListBean oneBean;
    private SignInBean.ResultBean.SignInListBean twoBean;
    private SignInBean.ResultBean.SignInListBean threeBean;
    private SignInBean.ResultBean.SignInListBean fourBean;
    private SignInBean.ResultBean.SignInListBean fiveBean;
    private SignInBean.ResultBean.SignInListBean sixBean;

    /**
     * Holds list entry 6, which is drawn in the views named sunday.
     */
    private SignInBean.ResultBean.SignInListBean overBean;

    /**
     * Inflates the view binding; the base class is expected to use this as the content view and
     * expose it as vb.
     */
    @Override
    public ActivitySigninBinding getLayout() {
        return ActivitySigninBinding.inflate(getLayoutInflater());
    }

    /**
     * Sets both ConterDatas static flags to true each time this screen opens, before anything else
     * runs.
     */
    @Override
    public void initViews() {
        ConterDatas.needChangeDatas = true;
        ConterDatas.needLoadVideo = true;

        // Registration comes before the request, so a reply delivered to the registered listener
        // can reach getSignIn in this activity.
        HttpDatasUtils.getInstance().setDistributeEvents(this);
        // The reply is handled asynchronously in getSignIn, so the cell beans are still null when
        // initViews returns.
        HttpDatasUtils.getInstance().getSignInFo();

        vb.t1.setTypeface(TypefaceHelper.INSTANCE.getF1(this));
        vb.t2.setTypeface(TypefaceHelper.INSTANCE.getF1(this));

        // View.post queues the ad load on the UI thread until after the current layout pass, so
        // the ads container is attached when the banner is placed into it.
        vb.ads.post(new Runnable() {
            @Override
            public void run() {
                AdsManager.getInstance().loadBannerAds(SignInActivity.this, vb.ads);
            }
        });
    }

    @Override
    public void initDatas() {
        // Each cell below gets three handlers: one for its mask layer (make-up sign-in), one for
        // its over layer (already done) and one for its sign-in area (today).
        vb.finish.setOnClickListener(view -> finish());


        // A tap on the mask requests a make-up sign-in for that entry's day string. getSignIn only
        // shows the mask when the entry is not signed in, not disabled and compensatable, and this
        // handler checks the first and last of those again.
        vb.oneMask.setOnClickListener(view -> {
            if (oneBean == null) {
                return;
            }

            if (!oneBean.isSignIn() && oneBean.isCompensate()) {
                HttpDatasUtils.getInstance().supplementarySignature(oneBean.getDay());

            }

        });

        // Shows the toast "Already signed in!" and sends no request.
        vb.oneOver.setOnClickListener(view -> DialogUtils.getInstance().showToast("已经签到过了！"));

        vb.oneSignin.setOnClickListener(view -> {
            if (oneBean == null) {
                return;
            }
            // This is an exact string match, so getDay must use the same zero-padded
            // year-month-day form that longToStringTimes produces.
            if (longToStringTimes(System.currentTimeMillis()).equals(oneBean.getDay())) {
                signInSuccess(oneBean);
            }
        });


        // Same make-up rule as the first cell, applied to list entry 1.
        vb.twoMask.setOnClickListener(view -> {
            if (twoBean == null) {
                return;
            }

            if (!twoBean.isSignIn() && twoBean.isCompensate()) {
                HttpDatasUtils.getInstance().supplementarySignature(twoBean.getDay());
            }
        });
        vb.twoOver.setOnClickListener(view -> DialogUtils.getInstance().showToast("已经签到过了！"));
        // Signs in only when this cell's day string equals today's local date. Taps on any other
        // day's sign-in area do nothing.
        vb.twoSignin.setOnClickListener(view -> {


            if (twoBean == null) {
                return;
            }


            if (longToStringTimes(System.currentTimeMillis()).equals(twoBean.getDay())) {
                signInSuccess(twoBean);
            }

        });


        // Same make-up rule, applied to list entry 2.
        vb.threeMask.setOnClickListener(view -> {
            if (threeBean == null) {
                return;
            }

            if (!threeBean.isSignIn() && threeBean.isCompensate()) {

                HttpDatasUtils.getInstance().supplementarySignature(threeBean.getDay());

            }


        });

        vb.threeOver.setOnClickListener(view -> DialogUtils.getInstance().showToast("已经签到过了！"));
        // Same today-only check as the other cells, for list entry 2.
        vb.threeSignin.setOnClickListener(view -> {
            if (threeBean == null) {
                return;
            }


            if (longToStringTimes(System.currentTimeMillis()).equals(threeBean.getDay())) {
                signInSuccess(threeBean);
            }

        });


        // Same make-up rule, applied to list entry 3.
        vb.fourMask.setOnClickListener(view -> {
            if (fourBean == null) {
                return;
            }

            if (!fourBean.isSignIn()&&fourBean.isCompensate()) {
                HttpDatasUtils.getInstance().supplementarySignature(fourBean.getDay());

            }


        });

        vb.fourOver.setOnClickListener(view -> DialogUtils.getInstance().showToast("已经签到过了！"));
        // Today-only sign-in for list entry 3.
        vb.fourSignin.setOnClickListener(view -> {
            if (fourBean == null) {
                return;
            }

            if (longToStringTimes(System.currentTimeMillis()).equals(fourBean.getDay())) {
                signInSuccess(fourBean);
            }

        });




        // Same make-up rule, applied to list entry 4.
        vb.fiveMask.setOnClickListener(view -> {
            if (fiveBean == null) {
                return;
            }

            if (!fiveBean.isSignIn()&&fiveBean.isCompensate()) {
                HttpDatasUtils.getInstance().supplementarySignature(fiveBean.getDay());

            }


        });

        vb.fiveOver.setOnClickListener(view -> DialogUtils.getInstance().showToast("已经签到过了！"));
        // Today-only sign-in for list entry 4.
        vb.fiveSignin.setOnClickListener(view -> {
            if (fiveBean == null) {
                return;
            }


            if (longToStringTimes(System.currentTimeMillis()).equals(fiveBean.getDay())) {
                signInSuccess(fiveBean);
            }

        });


        // Same make-up rule, applied to list entry 5.
        vb.sixMask.setOnClickListener(view -> {
            if (sixBean == null) {
                return;
            }

            if (!sixBean.isSignIn()&&sixBean.isCompensate()) {
                HttpDatasUtils.getInstance().supplementarySignature(sixBean.getDay());

            }


        });


        vb.sixOver.setOnClickListener(view -> DialogUtils.getInstance().showToast("已经签到过了！"));
        // Today-only sign-in for list entry 5.
        vb.sixSignin.setOnClickListener(view -> {
             if (sixBean == null) {
                 return;
             }

             if (longToStringTimes(System.currentTimeMillis()).equals(sixBean.getDay())) {
                 signInSuccess(sixBean);
             }

        });



        // The seventh cell reads overBean, that is list entry 6, while its views are named sunday.
        vb.sundayMask.setOnClickListener(view -> {
            if (overBean == null) {
                return;
            }

            if (!overBean.isSignIn()&&overBean.isCompensate()) {
                HttpDatasUtils.getInstance().supplementarySignature(overBean.getDay());

            }


        });
        vb.sundayOver.setOnClickListener(view -> DialogUtils.getInstance().showToast("已经签到过了！"));
        // Today-only sign-in for the seventh cell. The trailing note marks this comparison as
        // where the sign-in day is decided.
        vb.sundaySignin.setOnClickListener(view -> {

            if (overBean == null) {
                return;
            }

            if (longToStringTimes(System.currentTimeMillis()).equals(overBean.getDay())) {  //定义签到时间
                signInSuccess(overBean);
            }

        });


    }

    /**
     * Empty implementation; this screen does not react to benefit data.
     */
    @Override
    public void myBenefits(MyBenefitsBean.ResultBean bean) {
    }

    /**
     * Empty implementation; this screen does not react to record data.
     */
    @Override
    public void descYB(RecordBean.ResultBean bean) {
    }

    /**
     * Called with each sign-in reply and rebuilds the seven cells from it. Running it again
     * overwrites the beans and redraws the cells that the new list covers.
     */
    @Override
    public void getSignIn(SignInBean.ResultBean bean) {

        // This runs before the reassignment, so it empties the list object from the previous
        // response, not the new one; a previous response may have had no list.
        if (list != null) {
            list.clear();
        }

        // Cleared here but never refilled within this class, so the adapter has no rows to draw.
        datasList.clear();
        // The activity keeps the reply's own list object, so the next reply's clear() empties that
        // object.
        list = bean.getSignInList();

        // A null or empty list returns without touching any cell, so the views and beans keep
        // whatever the previous reply set.
        if (list != null && list.size() > 0) {  //签到
            for (int i = 0; i < list.size(); i++) {

                // The index picks the cell. Entries past index 6 fall into default and are
                // ignored. With fewer than seven entries, the remaining cells keep their earlier
                // state.
                switch (i) {

                    case 0:

                        oneBean = list.get(i);

                        vb.oneDay.setText(list.get(i).getDayOfWeek());
                        vb.oneGold.setText(list.get(i).getTitle());

                        // Checks run in order: signed in, then disabled, then compensatable, then
                        // the fallback. The first match wins. For example, signIn=false,
                        // disabled=true, compensate=true shows the normal layer, because disabled
                        // is checked first.
                        if (oneBean.isSignIn()){

                            vb.oneDay.setBackgroundResource(R.drawable.signed_in_bg);

                            // Only this first cell clears its icon background when signed in. The
                            // other cells leave their icon as the layout or an earlier reply set
                            // it.
                            vb.oneIcon.setBackground(null);
                            vb.oneOver.setVisibility(View.VISIBLE);
                            vb.oneMask.setVisibility(View.GONE);
                            vb.oneNormal.setVisibility(View.GONE);

                        } else if (oneBean.isDisabled()){



                            // Disabled entries show the normal layer with no mask, so neither the
                            // make-up tap nor the over tap can be reached.
                            vb.oneDay.setBackgroundResource(R.drawable.not_signed_in_bg);
                            vb.oneOver.setVisibility(View.GONE);
                            vb.oneMask.setVisibility(View.GONE);
                            vb.oneNormal.setVisibility(View.VISIBLE);

                        } else if (oneBean.isCompensate()){

                            // Only this branch makes the mask visible, which is what lets the
                            // make-up tap handler be reached.
                            vb.oneDay.setBackgroundResource(R.drawable.not_signed_in_bg);
                            vb.oneOver.setVisibility(View.GONE);
                            vb.oneMask.setVisibility(View.VISIBLE);
                            vb.oneNormal.setVisibility(View.GONE);


                        } else {

                            // The fallback is an entry that is not signed in, not disabled and not
                            // compensatable. It gets the current sign-in icon over the normal
                            // layer, where the today-only sign-in tap applies.
                            vb.oneIcon.setBackgroundResource(R.drawable.current_sign_in);

                            vb.oneDay.setBackgroundResource(R.drawable.not_signed_in_bg);
                            vb.oneOver.setVisibility(View.GONE);
                            vb.oneMask.setVisibility(View.GONE);
                            vb.oneNormal.setVisibility(View.VISIBLE);
                        }

                        break;

                    case 1:

                        twoBean = list.get(i);

                        vb.twoDay.setText(list.get(i).getDayOfWeek());
                        vb.twoGold.setText(list.get(i).getTitle());

                        // Same four-way state mapping as the first cell, for list entry 1.
                        if (twoBean.isSignIn()){

                            vb.twoDay.setBackgroundResource(R.drawable.signed_in_bg);

                            vb.twoOver.setVisibility(View.VISIBLE);
                            vb.twoMask.setVisibility(View.GONE);
                            vb.twoNormal.setVisibility(View.GONE);

                        } else if (twoBean.isDisabled()){



                            vb.twoDay.setBackgroundResource(R.drawable.not_signed_in_bg);
                            vb.twoOver.setVisibility(View.GONE);
                            vb.twoMask.setVisibility(View.GONE);
                            vb.twoNormal.setVisibility(View.VISIBLE);

                        } else if (twoBean.isCompensate()){

                            vb.twoDay.setBackgroundResource(R.drawable.not_signed_in_bg);
                            vb.twoOver.setVisibility(View.GONE);
                            vb.twoMask.setVisibility(View.VISIBLE);
                            vb.twoNormal.setVisibility(View.GONE);


                        } else {
                            vb.twoIcon.setBackgroundResource(R.drawable.current_sign_in);

                            vb.twoDay.setBackgroundResource(R.drawable.not_signed_in_bg);
                            vb.twoOver.setVisibility(View.GONE);
                            vb.twoMask.setVisibility(View.GONE);
                            vb.twoNormal.setVisibility(View.VISIBLE);
                        }

                        break;

                    case 2:

                        threeBean = list.get(i);

                        vb.threeDay.setText(list.get(i).getDayOfWeek());
                        vb.threeGold.setText(list.get(i).getTitle());

                        // Same state mapping, for list entry 2.
                        if (threeBean.isSignIn()){

                            vb.threeDay.setBackgroundResource(R.drawable.signed_in_bg);

                            vb.threeOver.setVisibility(View.VISIBLE);
                            vb.threeMask.setVisibility(View.GONE);
                            vb.threeNormal.setVisibility(View.GONE);

                        } else if (threeBean.isDisabled()){

                            vb.threeDay.setBackgroundResource(R.drawable.not_signed_in_bg);
                            vb.threeOver.setVisibility(View.GONE);
                            vb.threeMask.setVisibility(View.GONE);
                            vb.threeNormal.setVisibility(View.VISIBLE);

                        } else if (threeBean.isCompensate()){

                            vb.threeDay.setBackgroundResource(R.drawable.not_signed_in_bg);
                            vb.threeOver.setVisibility(View.GONE);
                            vb.threeMask.setVisibility(View.VISIBLE);
                            vb.threeNormal.setVisibility(View.GONE);


                        } else {

                            vb.threeIcon.setBackgroundResource(R.drawable.current_sign_in);

                            vb.threeDay.setBackgroundResource(R.drawable.not_signed_in_bg);
                            vb.threeOver.setVisibility(View.GONE);
                            vb.threeMask.setVisibility(View.GONE);
                            vb.threeNormal.setVisibility(View.VISIBLE);
                        }




                        break;

                    case 3:

                        fourBean = list.get(i);

                        vb.fourDay.setText(list.get(i).getDayOfWeek());
                        vb.fourGold.setText(list.get(i).getTitle());

                        // Same state mapping, for list entry 3.
                        if (fourBean.isSignIn()){

                            vb.fourDay.setBackgroundResource(R.drawable.signed_in_bg);

                            vb.fourOver.setVisibility(View.VISIBLE);
                            vb.fourMask.setVisibility(View.GONE);
                            vb.fourNormal.setVisibility(View.GONE);

                        } else if (fourBean.isDisabled()){



                            vb.fourDay.setBackgroundResource(R.drawable.not_signed_in_bg);
                            vb.fourOver.setVisibility(View.GONE);
                            vb.fourMask.setVisibility(View.GONE);
                            vb.fourNormal.setVisibility(View.VISIBLE);

                        } else if (fourBean.isCompensate()){

                            vb.fourDay.setBackgroundResource(R.drawable.not_signed_in_bg);
                            vb.fourOver.setVisibility(View.GONE);
                            vb.fourMask.setVisibility(View.VISIBLE);
                            vb.fourNormal.setVisibility(View.GONE);


                        } else {
                            vb.fourIcon.setBackgroundResource(R.drawable.current_sign_in);

                            vb.fourDay.setBackgroundResource(R.drawable.not_signed_in_bg);
                            vb.fourOver.setVisibility(View.GONE);
                            vb.fourMask.setVisibility(View.GONE);
                            vb.fourNormal.setVisibility(View.VISIBLE);
                        }

                        break;

                    case 4:

                        fiveBean = list.get(i);

                        vb.fiveDay.setText(list.get(i).getDayOfWeek());
                        vb.fiveGold.setText(list.get(i).getTitle());

                        // Same state mapping, for list entry 4.
                        if (fiveBean.isSignIn()){

                            vb.fiveDay.setBackgroundResource(R.drawable.signed_in_bg);

                            vb.fiveOver.setVisibility(View.VISIBLE);
                            vb.fiveMask.setVisibility(View.GONE);
                            vb.fiveNormal.setVisibility(View.GONE);

                        } else if (fiveBean.isDisabled()){

                            vb.fiveDay.setBackgroundResource(R.drawable.not_signed_in_bg);
                            vb.fiveOver.setVisibility(View.GONE);
                            vb.fiveMask.setVisibility(View.GONE);
                            vb.fiveNormal.setVisibility(View.VISIBLE);

                        } else if (fiveBean.isCompensate()){

                            vb.fiveDay.setBackgroundResource(R.drawable.not_signed_in_bg);
                            vb.fiveOver.setVisibility(View.GONE);
                            vb.fiveMask.setVisibility(View.VISIBLE);
                            vb.fiveNormal.setVisibility(View.GONE);


                        } else {
                            vb.fiveIcon.setBackgroundResource(R.drawable.current_sign_in);

                            vb.fiveDay.setBackgroundResource(R.drawable.not_signed_in_bg);
                            vb.fiveOver.setVisibility(View.GONE);
                            vb.fiveMask.setVisibility(View.GONE);
                            vb.fiveNormal.setVisibility(View.VISIBLE);
                        }



                        break;

                    case 5:

                        sixBean = list.get(i);

                        vb.sixDay.setText(list.get(i).getDayOfWeek());
                        vb.sixGold.setText(list.get(i).getTitle());

                        // Same state mapping, for list entry 5.
                        if (sixBean.isSignIn()){

                            vb.sixDay.setBackgroundResource(R.drawable.signed_in_bg);
                            vb.sixOver.setVisibility(View.VISIBLE);
                            vb.sixMask.setVisibility(View.GONE);
                            vb.sixNormal.setVisibility(View.GONE);

                        } else if (sixBean.isDisabled()){

                            vb.sixDay.setBackgroundResource(R.drawable.not_signed_in_bg);
                            vb.sixOver.setVisibility(View.GONE);
                            vb.sixMask.setVisibility(View.GONE);
                            vb.sixNormal.setVisibility(View.VISIBLE);

                        } else if (sixBean.isCompensate()){

                            vb.sixDay.setBackgroundResource(R.drawable.not_signed_in_bg);
                            vb.sixOver.setVisibility(View.GONE);
                            vb.sixMask.setVisibility(View.VISIBLE);
                            vb.sixNormal.setVisibility(View.GONE);


                        } else {
                            vb.sixIcon.setBackgroundResource(R.drawable.current_sign_in);

                            vb.sixDay.setBackgroundResource(R.drawable.not_signed_in_bg);
                            vb.sixOver.setVisibility(View.GONE);
                            vb.sixMask.setVisibility(View.GONE);
                            vb.sixNormal.setVisibility(View.VISIBLE);
                        }

                        break;


                    case 6:

                        overBean = list.get(i);

                        vb.sundayDay.setText(list.get(i).getDayOfWeek());
                        vb.sundayGold.setText(list.get(i).getTitle());

                        // Same state mapping, for list entry 6 in the sunday views.
                        if (overBean.isSignIn()){

                            vb.sundayDay.setBackgroundResource(R.drawable.signed_in_bg);
                            vb.sundayOver.setVisibility(View.VISIBLE);
                            vb.sundayMask.setVisibility(View.GONE);
                            vb.sundayNormal.setVisibility(View.GONE);

                        } else if (overBean.isDisabled()){

                            vb.sundayDay.setBackgroundResource(R.drawable.not_signed_in_bg);
                            vb.sundayOver.setVisibility(View.GONE);
                            vb.sundayMask.setVisibility(View.GONE);
                            vb.sundayNormal.setVisibility(View.VISIBLE);

                        } else if (overBean.isCompensate()){

                            vb.sundayDay.setBackgroundResource(R.drawable.not_signed_in_bg);
                            vb.sundayOver.setVisibility(View.GONE);
                            vb.sundayMask.setVisibility(View.VISIBLE);
                            vb.sundayNormal.setVisibility(View.GONE);


                        } else {
                            vb.sundayIcon.setBackgroundResource(R.drawable.current_sign_in);

                            vb.sundayDay.setBackgroundResource(R.drawable.not_signed_in_bg);
                            vb.sundayOver.setVisibility(View.GONE);
                            vb.sundayMask.setVisibility(View.GONE);
                            vb.sundayNormal.setVisibility(View.VISIBLE);
                        }

                        break;


                    // An eighth or later entry changes no cell and no field.
                    default:
                        break;

                }

            }
        }

    }

    /**
     * Unregisters from the singleton with the call that pairs with setDistributeEvents in
     * initViews.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        HttpDatasUtils.getInstance().removeDistributeEvents(this);
    }

    /**
     * Returns the activity itself as the Context; the adapter uses it to get a LayoutInflater.
     */
    @Override
    public Context getContext() {
        return this;
    }


    /**
     * 点击签到成功
     */

    private void signInSuccess(SignInBean.ResultBean.SignInListBean bean) {

        // Sends a sign-in request with no arguments. Each caller first checks that the entry's day
        // is today, so this is only reached for the current day's cell.
        HttpDatasUtils.getInstance().userSignIn();  //自行签到

    }


    /**
     * Formats a millisecond timestamp as a zero-padded year-month-day string in the device's
     * default time zone, so "today" means the local calendar day. For example, day 9 of month 2
     * gives the last two fields "02-09".
     */
    private String longToStringTimes(long time) {
        Date mDate = new Date(time);
        // A new formatter is created on each call because SimpleDateFormat is not thread-safe and
        // so is not shared. Locale.ENGLISH keeps the digits in ASCII whatever the device language.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return sdf.format(mDate);
    }


    /**
     * Binds rows from datasList. Each row has two day cards: the first uses the plain view names
     * and the second uses names ending in T. Row 3 hides the second card.
     */
    class SignInAdapter extends RecyclerView.Adapter<SignInAdapter.SignInViewHolder> {

        @Override
        public SignInViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates item_signin for each row. Inflating with the parent and false takes the
            // parent's layout parameters without attaching the view, as RecyclerView requires.
            return new SignInViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_signin, parent, false));
        }

        @Override
        public void onBindViewHolder(SignInViewHolder holder, int position) {

            // With no grouped data, nothing is bound, including the click listeners.
            if (datasList != null && datasList.size() > 0) {
                // Stores the row's pair in the shared mSign field. The cases below then read
                // elements 0 and 1 from it.
                mSign = datasList.get(position);

                // Rows 0, 1 and 2 bind the same way, with both cards. Row 3 binds only the first
                // card. Any higher row sets no text or states, only the listeners at the end.
                switch (position) {

                    case 0:

                        holder.day.setText(mSign.get(0).getDayOfWeek());
                        holder.gold.setText(mSign.get(0).getTitle());

                        // A signed-in first card gets the current sign-in icon over the normal
                        // layer with the no_siginin_item_bg background. In this adapter the over
                        // layer is used for disabled entries instead.
                        if (mSign.get(0).isSignIn()) {
                            holder.icon.setBackgroundResource(R.drawable.current_sign_in);

                            holder.day.setBackgroundResource(R.drawable.not_signed_in_bg);
                            holder.over.setVisibility(View.GONE);
                            holder.mask.setVisibility(View.GONE);
                            holder.normal.setVisibility(View.VISIBLE);
                            holder.normal.setBackgroundResource(R.drawable.no_siginin_item_bg);

                        } else {//未签到

                            // The first background set here is replaced straight away by
                            // not_signed_in_bg, so the mask is shown on the not-signed background.
                            if (mSign.get(0).isCompensate()) {  //未补签

                                holder.day.setBackgroundResource(R.drawable.signed_in_bg);

                                holder.day.setBackgroundResource(R.drawable.not_signed_in_bg);
                                holder.over.setVisibility(View.GONE);
                                holder.mask.setVisibility(View.VISIBLE);
                                holder.normal.setVisibility(View.GONE);

                            } else if (mSign.get(0).isDisabled()) {

                                // A disabled, unsigned entry shows the over layer. Tapping it
                                // gives the "already signed in" toast. If the entry is neither
                                // compensatable nor disabled, no visibility is changed and a
                                // recycled holder keeps what its last bind set.
                                holder.day.setBackgroundResource(R.drawable.signed_in_bg);
                                holder.over.setVisibility(View.VISIBLE);
                                holder.mask.setVisibility(View.GONE);
                                holder.normal.setVisibility(View.GONE);

                            }

                        }


                        // The second card reads element 1, so rows 0 to 2 need inner lists with at
                        // least two entries, or get(1) throws.
                        holder.dayT.setText(mSign.get(1).getDayOfWeek());
                        holder.goldT.setText(mSign.get(1).getTitle());

                        if (mSign.get(1).isSignIn()) {

                            // When the second card is signed in, it shows the current sign-in icon
                            // only if its day is today. Otherwise the icon background is cleared,
                            // so a recycled holder does not keep an old icon.
                            if (longToStringTimes(System.currentTimeMillis()).equals(mSign.get(1).getDay())) { //当前时间

                                holder.iconT.setBackgroundResource(R.drawable.current_sign_in);
                            } else {

                                holder.iconT.setBackground(null);

                            }


                            holder.dayT.setBackgroundResource(R.drawable.not_signed_in_bg);
                            holder.overT.setVisibility(View.GONE);
                            holder.maskT.setVisibility(View.GONE);
                            holder.normalT.setVisibility(View.VISIBLE);
                            holder.normalT.setBackgroundResource(R.drawable.no_siginin_item_bg);

                        } else {//未签到

                            // The second card follows the same rules: compensatable shows the
                            // mask, and disabled shows the over layer.
                            if (mSign.get(1).isCompensate()) {  //未补签

                                holder.dayT.setBackgroundResource(R.drawable.not_signed_in_bg);
                                holder.overT.setVisibility(View.GONE);
                                holder.maskT.setVisibility(View.VISIBLE);
                                holder.normalT.setVisibility(View.GONE);

                            } else if (mSign.get(1).isDisabled()) {

                                holder.dayT.setBackgroundResource(R.drawable.signed_in_bg);
                                holder.overT.setVisibility(View.VISIBLE);
                                holder.maskT.setVisibility(View.GONE);
                                holder.normalT.setVisibility(View.GONE);

                            }

                        }

                        break;

                    // Same binding as row 0, for the row-1 pair.
                    case 1:

                        holder.day.setText(mSign.get(0).getDayOfWeek());
                        holder.gold.setText(mSign.get(0).getTitle());

                        if (mSign.get(0).isSignIn()) {
                            holder.icon.setBackgroundResource(R.drawable.current_sign_in);

                            holder.day.setBackgroundResource(R.drawable.not_signed_in_bg);
                            holder.over.setVisibility(View.GONE);
                            holder.mask.setVisibility(View.GONE);
                            holder.normal.setVisibility(View.VISIBLE);
                            holder.normal.setBackgroundResource(R.drawable.no_siginin_item_bg);

                        } else {//未签到

                            if (mSign.get(0).isCompensate()) {  //未补签

                                holder.day.setBackgroundResource(R.drawable.signed_in_bg);

                                holder.day.setBackgroundResource(R.drawable.not_signed_in_bg);
                                holder.over.setVisibility(View.GONE);
                                holder.mask.setVisibility(View.VISIBLE);
                                holder.normal.setVisibility(View.GONE);

                            } else if (mSign.get(0).isDisabled()) {

                                holder.day.setBackgroundResource(R.drawable.signed_in_bg);
                                holder.over.setVisibility(View.VISIBLE);
                                holder.mask.setVisibility(View.GONE);
                                holder.normal.setVisibility(View.GONE);

                            }

                        }


                        holder.dayT.setText(mSign.get(1).getDayOfWeek());
                        holder.goldT.setText(mSign.get(1).getTitle());

                        if (mSign.get(1).isSignIn()) {

                            if (longToStringTimes(System.currentTimeMillis()).equals(mSign.get(1).getDay())) { //当前时间

                                holder.iconT.setBackgroundResource(R.drawable.current_sign_in);
                            } else {

                                holder.iconT.setBackground(null);

                            }


                            holder.dayT.setBackgroundResource(R.drawable.not_signed_in_bg);
                            holder.overT.setVisibility(View.GONE);
                            holder.maskT.setVisibility(View.GONE);
                            holder.normalT.setVisibility(View.VISIBLE);
                            holder.normalT.setBackgroundResource(R.drawable.no_siginin_item_bg);

                        } else {//未签到

                            if (mSign.get(1).isCompensate()) {  //未补签

                                holder.dayT.setBackgroundResource(R.drawable.not_signed_in_bg);
                                holder.overT.setVisibility(View.GONE);
                                holder.maskT.setVisibility(View.VISIBLE);
                                holder.normalT.setVisibility(View.GONE);

                            } else if (mSign.get(1).isDisabled()) {

                                holder.dayT.setBackgroundResource(R.drawable.signed_in_bg);
                                holder.overT.setVisibility(View.VISIBLE);
                                holder.maskT.setVisibility(View.GONE);
                                holder.normalT.setVisibility(View.GONE);

                            }

                        }


                        break;

                    // Same binding as row 0, for the row-2 pair.
                    case 2:

                        holder.day.setText(mSign.get(0).getDayOfWeek());
                        holder.gold.setText(mSign.get(0).getTitle());

                        if (mSign.get(0).isSignIn()) {
                            holder.icon.setBackgroundResource(R.drawable.current_sign_in);

                            holder.day.setBackgroundResource(R.drawable.not_signed_in_bg);
                            holder.over.setVisibility(View.GONE);
                            holder.mask.setVisibility(View.GONE);
                            holder.normal.setVisibility(View.VISIBLE);
                            holder.normal.setBackgroundResource(R.drawable.no_siginin_item_bg);

                        } else {//未签到

                            if (mSign.get(0).isCompensate()) {  //未补签

                                holder.day.setBackgroundResource(R.drawable.signed_in_bg);

                                holder.day.setBackgroundResource(R.drawable.not_signed_in_bg);
                                holder.over.setVisibility(View.GONE);
                                holder.mask.setVisibility(View.VISIBLE);
                                holder.normal.setVisibility(View.GONE);

                            } else if (mSign.get(0).isDisabled()) {

                                holder.day.setBackgroundResource(R.drawable.signed_in_bg);
                                holder.over.setVisibility(View.VISIBLE);
                                holder.mask.setVisibility(View.GONE);
                                holder.normal.setVisibility(View.GONE);

                            }

                        }


                        holder.dayT.setText(mSign.get(1).getDayOfWeek());
                        holder.goldT.setText(mSign.get(1).getTitle());

                        if (mSign.get(1).isSignIn()) {

                            if (longToStringTimes(System.currentTimeMillis()).equals(mSign.get(1).getDay())) { //当前时间

                                holder.iconT.setBackgroundResource(R.drawable.current_sign_in);
                            } else {

                                holder.iconT.setBackground(null);

                            }


                            holder.dayT.setBackgroundResource(R.drawable.not_signed_in_bg);
                            holder.overT.setVisibility(View.GONE);
                            holder.maskT.setVisibility(View.GONE);
                            holder.normalT.setVisibility(View.VISIBLE);
                            holder.normalT.setBackgroundResource(R.drawable.no_siginin_item_bg);

                        } else {//未签到

                            if (mSign.get(1).isCompensate()) {  //未补签

                                holder.dayT.setBackgroundResource(R.drawable.not_signed_in_bg);
                                holder.overT.setVisibility(View.GONE);
                                holder.maskT.setVisibility(View.VISIBLE);
                                holder.normalT.setVisibility(View.GONE);

                            } else if (mSign.get(1).isDisabled()) {

                                holder.dayT.setBackgroundResource(R.drawable.signed_in_bg);
                                holder.overT.setVisibility(View.VISIBLE);
                                holder.maskT.setVisibility(View.GONE);
                                holder.normalT.setVisibility(View.GONE);

                            }

                        }


                        break;

                    // Row 3 hides the divider view and the second card, so its inner list needs
                    // only one entry.
                    case 3:  //保持第一格编号不变，第二格无需成立

                        holder.mView.setVisibility(View.GONE);
                        holder.mCardView.setVisibility(View.GONE);

                        holder.day.setText(mSign.get(0).getDayOfWeek());
                        holder.gold.setText(mSign.get(0).getTitle());

                        // On this row the first card's current icon also depends on its day being
                        // today, which matches how the second card is treated on the other rows.
                        if (mSign.get(0).isSignIn()) {

                            if (longToStringTimes(System.currentTimeMillis()).equals(mSign.get(0).getDay())) { //当前时间

                                holder.icon.setBackgroundResource(R.drawable.current_sign_in);
                            } else {

                                holder.icon.setBackground(null);

                            }


                            holder.day.setBackgroundResource(R.drawable.not_signed_in_bg);
                            holder.over.setVisibility(View.GONE);
                            holder.mask.setVisibility(View.GONE);
                            holder.normal.setVisibility(View.VISIBLE);
                            holder.normal.setBackgroundResource(R.drawable.no_siginin_item_bg);

                        } else {//未签到

                            if (mSign.get(0).isCompensate()) {  //未补签

                                holder.day.setBackgroundResource(R.drawable.not_signed_in_bg);
                                holder.over.setVisibility(View.GONE);
                                holder.mask.setVisibility(View.VISIBLE);
                                holder.normal.setVisibility(View.GONE);

                            } else if (mSign.get(0).isDisabled()) {

                                holder.day.setBackgroundResource(R.drawable.signed_in_bg);
                                holder.over.setVisibility(View.VISIBLE);
                                holder.mask.setVisibility(View.GONE);
                                holder.normal.setVisibility(View.GONE);

                            }

                        }


                        break;


                    // Rows above 3 skip all state binding.
                    default:
                        break;
                }


                // Empty handler on the second card's mask icon; taps on it do nothing.
                holder.maskIconT.setOnClickListener(view -> {
                });


                // The toast is attached only to the first card's over layer.
                holder.over.setOnClickListener(view -> {
                    DialogUtils.getInstance().showToast("已经签到过了！");
                });

                // Signs in with the flat list's entry at the adapter position, not the grouped
                // pair, so list must have more than position entries when this is tapped.
                holder.signin.setOnClickListener(view -> {

                    signInSuccess(list.get(position));

                });


            }
        }

        /**
         * The row count comes straight from datasList, so there are zero rows while it is empty.
         */
        @Override
        public int getItemCount() {
            return datasList.size();
        }

        /**
         * Rebinds every row after datasList changes. It gives no item-level change information, so
         * all visible holders are rebound.
         */
        public void upDatas() {
            notifyDataSetChanged();
        }

        /**
         * Caches both cards' child views once per inflated row, so that each bind avoids repeated
         * findViewById calls.
         */
        class SignInViewHolder extends RecyclerView.ViewHolder {

            /**
             * over and normal are two of the first card's three alternative layers. mask, declared
             * below, is the third.
             */
            private LinearLayout over;
            private RelativeLayout normal;


            /**
             * The same pair of layers for the second card.
             */
            private LinearLayout overT;
            private RelativeLayout normalT;



            /**
             * Looked up from R.id.two; row 3 hides it.
             */
            private CardView mCardView;
            private TextView day;

            private ImageView icon;
            private TextView gold;
            /**
             * maskGold, maskIcon, maskGoldT and signinT are looked up here but not read by the
             * adapter.
             */
            private TextView maskGold;
            private ImageView maskIcon;
            private LinearLayout mask;
            private RelativeLayout signin;


            /**
             * The separator view that row 3 hides together with the second card.
             */
            private View mView;

            private TextView dayT;

            private ImageView iconT;
            private TextView goldT;
            private TextView maskGoldT;
            private ImageView maskIconT;
            private LinearLayout maskT;
            private RelativeLayout signinT;


            /**
             * Looks up every child once. If an id is missing from item_signin, its field stays
             * null and binding that field throws.
             */
            public SignInViewHolder(View v) {
                super(v);

                normal = v.findViewById(R.id.normal);

                over = v.findViewById(R.id.over);


                // The ids ending in _t belong to the second card, and the fields ending in T hold
                // them.
                normalT = v.findViewById(R.id.normal_t);
                overT = v.findViewById(R.id.over_t);


                // The second card's container comes from the id two, while its inner views use the
                // _t ids.
                mCardView = v.findViewById(R.id.two);
                day = v.findViewById(R.id.day); //格子的编号


                icon = v.findViewById(R.id.icon);
                gold = v.findViewById(R.id.gold);
                maskGold = v.findViewById(R.id.maskGold);
                maskIcon = v.findViewById(R.id.maskIcon);
                mask = v.findViewById(R.id.mask);  //锁仓的覆盖层
                signin = v.findViewById(R.id.signin);


                mView = v.findViewById(R.id.view);

                dayT = v.findViewById(R.id.day_t); //格子的编号

                iconT = v.findViewById(R.id.icon_t);
                goldT = v.findViewById(R.id.gold_t);
                maskGoldT = v.findViewById(R.id.maskGold_t);
                maskIconT = v.findViewById(R.id.maskIcon_t);
                maskT = v.findViewById(R.id.mask_t);
                signinT = v.findViewById(R.id.signin_t);

            }
        }
    }

}
