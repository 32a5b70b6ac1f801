/*
 * Shows a paged list of records with available, total and used figures, filtered by a type
 * spinner. The activity registers itself with HttpDatasUtils as the DistributeEvents listener,
 * asks for pages of 20 through descYB, and gets them back in its own descYB callback. That
 * callback replaces the list for page 1 and appends to it for later pages. Stopping a scroll on
 * the last item requests the next page, and choosing a spinner entry reloads from page 1 with that
 * type.
 */
package com.galvebex.hdd.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daldetix.answer.R;
import com.daldetix.answer.databinding.ActivityRecordBinding;
import com.galvebex.hdd.BaseActivity;
import com.galvebex.hdd.bean.MyBenefitsBean;
import com.galvebex.hdd.bean.RecordBean;
import com.galvebex.hdd.bean.SignInBean;
import com.galvebex.hdd.utils.DialogUtils;
import com.galvebex.hdd.utils.HttpDatasUtils;
import com.galvebex.hdd.utils.UserInfo;
import com.galvebex.hdd.views.CircleImageView;
import com.galvebex.hdd.views.sprinner.NiceSpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecordActivity extends BaseActivity<ActivityRecordBinding> implements HttpDatasUtils.DistributeEvents {

    /**
     * On page 1 this reference is swapped for the server's list, and later pages are appended into
     * that same list object; the adapter reads this field directly.
     */
    private List<RecordBean.ResultBean.RecordListBean> list = new ArrayList<>();
    /**
     * Filled once from the first non-empty page's income types and left unchanged after that.
     */
    private List<String> types = new ArrayList<>();
    private String selectedType = "全部";
    private int pageNo = 1;
    private RecordAdapter adapter;
    /**
     * Updated on every scroll so the idle check can tell whether the last row is visible.
     */
    private int lastVisibleItem;

    @Override
    public ActivityRecordBinding getLayout() {
        return ActivityRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        // The activity is registered before the first request so the response has a listener to
        // reach.
        HttpDatasUtils.getInstance().setDistributeEvents(RecordActivity.this);
        HttpDatasUtils.getInstance().descYB(pageNo,20,"全部");
        LinearLayoutManager layoutManager = new LinearLayoutManager(RecordActivity.this, RecyclerView.VERTICAL, false);
        vb.recordList.setLayoutManager(layoutManager);
        adapter = new RecordAdapter();
        vb.recordList.setAdapter(adapter);

        vb.recordList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // With 20 rows, lastVisibleItem 19 gives 19 + 1 == 20, which requests page 2. On
                // an empty list, findLastVisibleItemPosition returns -1, and -1 + 1 == 0 also
                // matches.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    pageNo++;
                    HttpDatasUtils.getInstance().descYB(pageNo, 20, selectedType);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void initDatas() {
        vb.finish.setOnClickListener(v -> {finish();});
    }

    @Override
    public void descYB(RecordBean.ResultBean bean) {
        if (bean == null) return;
        // An empty first page clears the rows. Types are not set here, so the spinner stays
        // unbuilt.
        if(bean.getRecordList().size() == 0 && pageNo == 1){
            list.clear();
            adapter.upDatas();
            DialogUtils.getInstance().showToast("没有多数据！");
            return;
        }

        // An empty later page only shows a toast and leaves the rows as they are.
        if(bean.getRecordList().size() == 0){
            DialogUtils.getInstance().showToast("没有更多数据了！");
            return;
        }

        // Only page 1 refreshes the three totals.
        if(pageNo == 1){
            list = bean.getRecordList();

            vb.haveGold.setText(bean.getAvailable());
            vb.numGold.setText(bean.getTotal());
            vb.usedGold.setText(bean.getUsed());

            // The spinner is built only while types is still empty. If the server sends no types,
            // the single entry "全部" is used instead.
            if(types.size() <= 0){
                types = bean.getIncomeType();
                if(types.size() <= 0){
                    types.add("全部");
                    initSpinner();
                }else {
                    initSpinner();
                }
            }
        }else{
            list.addAll(bean.getRecordList());
        }
        adapter.upDatas();
    }

    @Override
    public void myBenefits(MyBenefitsBean.ResultBean bean) {

    }

    @Override
    public void getSignIn(SignInBean.ResultBean bean) {

    }

    private void initSpinner(){
        // The return value is discarded.
        vb.types.getNiceSpinnerAdapter();
        // For example, at density 2.0, px2dip(40) gives 40 / 2 + 0.5 = 20.5, which truncates to
        // 20.
        NiceSpinnerAdapter.setItemTextSize(px2dip(40));
        vb.types.attachDataSource(types);
        vb.types.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
            // Resetting to page 1 makes the callback take the replace path rather than append.
            pageNo = 1;
            selectedType = types.get(position);
            HttpDatasUtils.getInstance().descYB(pageNo, 20, selectedType);
        });
    }

    public int px2dip(float pxValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest; at density 3.0, 40 / 3 + 0.5 ≈ 13.83,
        // which becomes 13.
        return (int) (pxValue / scale + 0.5f);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HttpDatasUtils.getInstance().removeDistributeEvents(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.RecordViewHolder> {

        @Override
        public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecordViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_record, parent, false));
        }

        @Override
        public void onBindViewHolder(RecordViewHolder holder, int position) {
            // When the list is empty, the row is left unbound.
            if (list != null && list.size() > 0) {
                // Every row loads the current user's head image from UserInfo, not a picture tied
                // to the record.
                Glide.with(getContext()).asBitmap().load(UserInfo.getUserHead()).into(holder.icon);
                holder.goldType.setText(list.get(position).getType());
                holder.record.setText(list.get(position).getNum()+"");
                holder.times.setText(list.get(position).getDate());
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public void upDatas() {
            // Rebinds every row, which covers both replacing and appending.
            notifyDataSetChanged();
        }

        class RecordViewHolder extends RecyclerView.ViewHolder {
            private TextView goldType, times, record;
            private CircleImageView icon;

            public RecordViewHolder(View itemView) {
                super(itemView);
                goldType = itemView.findViewById(R.id.goldType);
                icon = itemView.findViewById(R.id.icon);
                times = itemView.findViewById(R.id.goldTime);
                record = itemView.findViewById(R.id.record);
            }
        }
    }
}
