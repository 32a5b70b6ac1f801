/*
 * Supplies its view binding, inflated from the activity's own layout inflater, and returns itself
 * as the context; both init hooks are empty, so it only shows the layout.
 */
package com.galvebex.hdd.user;

import android.content.Context;

import com.daldetix.answer.databinding.ActivityUserInfoBinding;
import com.galvebex.hdd.BaseActivity;

public class GetUserInfoActivity extends BaseActivity<ActivityUserInfoBinding> {
    @Override
    public ActivityUserInfoBinding getLayout() {
        return ActivityUserInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void initViews() {

    }
}
