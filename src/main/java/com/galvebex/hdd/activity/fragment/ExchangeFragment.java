/*
 * Shows the yuanbao goods mall: on view setup and on every resume it posts the user id to the mall
 * endpoint, shows the returned yuanbao balance and fills a two-column grid with the goods list.
 * Tapping an enabled item posts that item's id to the exchange endpoint. A success shows the
 * exchange dialog and reloads the mall, so the balance and limits refresh. The fragment's list
 * field is shared with the inner adapter, which reads it on every bind, so replacing it must be
 * followed by upDatas. A boolean flag lets only one exchange request be pending at a time.
 */
package com.galvebex.hdd.activity.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldetix.answer.R;
import com.daldetix.answer.databinding.FragmentExchangeBinding;
import com.galvebex.hdd.BaseFragment;
import com.galvebex.hdd.activity.LogonActivity;
import com.galvebex.hdd.activity.RecordActivity;
import com.galvebex.hdd.bean.yuanbaoMallBean;
import com.galvebex.hdd.utils.ConterDatas;
import com.galvebex.hdd.utils.DialogUtils;
import com.galvebex.hdd.utils.HttpDatasUtils;
import com.galvebex.hdd.utils.JsonUtil;
import com.galvebex.hdd.utils.UserInfo;
import com.galvebex.hdd.utils.http.BaseHttpUtil;
import com.galvebex.hdd.utils.http.HttpStringCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换fragment
 */
public class ExchangeFragment extends BaseFragment<FragmentExchangeBinding> {
    /**
     * Replaced by reference on each successful mall load, not merged; a null or empty list makes
     * the adapter show no items.
     */
    private List<yuanbaoMallBean.ResultBean.GoodsListBean> list = new ArrayList<>();
    private GoodsAdapter adapter;
    /**
     * Cleared when an exchange request starts and set again in both the success and failure
     * callbacks; while it is false, exChangeGold drops taps.
     */
    private boolean canContinueRedeem = true;

    @Override
    protected FragmentExchangeBinding getViews() {
        return FragmentExchangeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // The load starts before the adapter is created, so onSuccess skips the refresh while
        // adapter is null; setAdapter below then reads whatever list is already in place.
        yuanbaoMall();
        vb.goldList.setLayoutManager(new GridLayoutManager(getContext(), 2));

        // Guests see a not-logged-in label instead of the account name the exchange is credited
        // to.
        if (UserInfo.getUserTourist()) {
            vb.userName.setText("您还未登陆！");
        } else {
            vb.userName.setText("到账用户 ： " + UserInfo.getUserName());
        }

        adapter = new GoodsAdapter();
        vb.goldList.setAdapter(adapter);
    }

    @Override
    protected void initDatas() {
        vb.record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), RecordActivity.class));
            }
        });
    }

    /**
     * Called from item clicks; returns without doing anything while an earlier exchange is still
     * pending.
     */
    private void exChangeGold(String id) {
        if (canContinueRedeem) {
            exChange(id);
        }
    }

    /**
     * 获取元宝商城商品列表
     */
    public void yuanbaoMall() {
        new BaseHttpUtil().doPost(ConterDatas.USER_YUAN_BAO_MALL, ConterDatas.getUserIdJsonStr(), new HttpStringCallBack() {
            @Override
            public void onSuccess(String result) {
                yuanbaoMallBean mallBean = JsonUtil.parseJsonToBean(result, yuanbaoMallBean.class);
                // Only a non-null parse with code 10000 counts as success; anything else,
                // including JSON that fails to parse, shows the same toast as a network failure.
                if (mallBean != null && mallBean.getCode() == 10000) {
                    vb.tvUserContent.setText(mallBean.getResult().getYuanbao());

                    list = mallBean.getResult().getGoodsList();
                    HttpDatasUtils.getInstance().acquiringAssets();
                    if (adapter != null) {
                        adapter.upDatas();
                    }
                } else {
                    DialogUtils.getInstance().showToast("获取商品失败，请稍后再试！");
                }
            }

            @Override
            public void onFailure(int errorCode, String reason) {
                DialogUtils.getInstance().showToast("获取商品失败，请稍后再试！");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the balance and item states after the user returns
        // from screens this fragment opens, such as RecordActivity.
        yuanbaoMall();
    }

    public void exChange(String id) {
        // Cleared before the request is sent, so a second tap during the round trip cannot start a
        // parallel exchange.
        canContinueRedeem = false;

        new BaseHttpUtil().doPost(ConterDatas.USER_YUAN_BAO_EX, ConterDatas.getExIdJsonStr(id), new HttpStringCallBack() {
            @Override
            public void onSuccess(String result) {
                yuanbaoMallBean mallBean = JsonUtil.parseJsonToBean(result, yuanbaoMallBean.class);
                if (mallBean != null && mallBean.getCode() == 10000) {
                    DialogUtils.getInstance().showExChangeDialog(getActivity(), null);

                    // Reloads the mall so the new balance and each item's disabled state are
                    // shown.
                    yuanbaoMall();
                } else {
                    DialogUtils.getInstance().showToast("兑换失败，请稍后再试！");
                }
                // Placed after both branches, so a failed exchange does not leave the flag
                // cleared.
                canContinueRedeem = true;

            }

            @Override
            public void onFailure(int errorCode, String reason) {
                canContinueRedeem = true;
                DialogUtils.getInstance().showToast("兑换失败，请稍后再试！");
            }
        });
    }

        /**
         * Binds the fragment's list into item_exchange cells: enabled items get a pink card and an
         * exchange handler, disabled ones a grey card and a handler that only shows a toast.
         */
        class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.GoodsViewHolder>{
            @NonNull
            @Override
            public GoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new GoodsViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_exchange,parent,false));
            }

            @Override
            public void onBindViewHolder(@NonNull GoodsViewHolder holder, int position) {
                // Guards against binding while the list is null or empty, for example right after
                // a reload returned no goods.
                if (list == null ||list.size()<=0)
                    return;
                // bean is one shared field overwritten on every bind, so the click handler below
                // reads the item again by position instead of using it.
                bean = list.get(position);

                holder.gold.setText(bean.getGoodsDesc());
                holder.money.setText(bean.getGoodsTitle());
                holder.exchangeNum.setText(bean.getExchangeLimit());

                // Both branches set the selection state, backgrounds and click listener, because a
                // recycled holder otherwise keeps the previous item's look and handler.
                if (!bean.isDisabled()) {
                    holder.exchangeNum.setSelected(true);
                    holder.bg.setBackgroundColor(Color.parseColor("#FFE8E8"));
                    holder.exchange.setBackgroundColor(getContext().getResources().getColor(R.color.main_f));
                    holder.exchange.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (UserInfo.getUserTourist()) {
                                // Guests get a dialog instead of an exchange; its second button
                                // opens LogonActivity and finishes the host activity.
                                DialogUtils.getInstance().showDialog(getActivity(), "您还未登陆需要进行微信登陆后才能进行体现", "取消", "去登陆", null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(getContext(), LogonActivity.class));
                                        getActivity().finish();
                                    }
                                });
                            } else {
                                exChangeGold(list.get(position).getGoodsId());
                            }
                        }
                    });
                } else {
                    holder.exchangeNum.setSelected(false);
                    holder.bg.setBackgroundColor(Color.parseColor("#F6F6F6"));
                    holder.exchange.setBackgroundColor(getContext().getResources().getColor(R.color.main_nu_h));

                    holder.exchange.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogUtils.getInstance().showToast("不可以兑换了!");
                        }
                    });
                }
            }

            @Override
            public int getItemCount() {
                // A null list reports zero items, so the grid stays empty before the first load
                // succeeds.
                return list == null ? 0 : list.size();
            }
            /**
             * Called after list has been replaced; rebinds every cell because old and new lists
             * are not compared.
             */
            public void upDatas() {
                notifyDataSetChanged();
            }
            private yuanbaoMallBean.ResultBean.GoodsListBean bean;
            class GoodsViewHolder extends RecyclerView.ViewHolder{
                private RelativeLayout bg;
                private TextView gold,money,exchange,exchangeNum;
                public GoodsViewHolder(@NonNull View itemView) {
                    super(itemView);
                    bg= itemView.findViewById(R.id.bg);
                    gold= itemView.findViewById(R.id.gold);
                    money= itemView.findViewById(R.id.money);
                    exchange= itemView.findViewById(R.id.exchange);
                    exchangeNum= itemView.findViewById(R.id.exchangeNUm);
                }
            }
        }
}
