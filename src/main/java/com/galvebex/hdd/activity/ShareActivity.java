/*
 * Shows a referral screen. One POST request fetches the income figures, a friend list and a list
 * of rotating messages, and the response fills the text views and a horizontal friend list.
 * Buttons copy the promotion code, share to WeChat, open AgentActivity in agent or friend mode,
 * set an exchange flag, or close the screen. initViews starts the request and then builds the
 * adapter; the success callback hands the new list to that adapter and starts a background thread
 * that cycles the rotation strings into a text view. The isRunning flag is shared between the
 * activity and that thread.
 */
package com.galvebex.hdd.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daldetix.answer.R;
import com.daldetix.answer.databinding.ActivityShareBinding;
import com.galvebex.hdd.BaseActivity;
import com.galvebex.hdd.bean.MyBenefitsBean;
import com.galvebex.hdd.utils.BitmapUtils;
import com.galvebex.hdd.utils.ConterDatas;
import com.galvebex.hdd.utils.DialogUtils;
import com.galvebex.hdd.utils.JsonUtil;
import com.galvebex.hdd.utils.UserInfo;
import com.galvebex.hdd.utils.http.BaseHttpUtil;
import com.galvebex.hdd.utils.http.HttpStringCallBack;

import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends BaseActivity<ActivityShareBinding> {
    private List<MyBenefitsBean.ResultBean.FriendsBean> friendList = new ArrayList<>();
    private List<String> mStrings;
    private MyBenefitsBean.ResultBean.FriendsBean mShareBean;
    private FriendAdapter adapter;
    /**
     * Guards the rotation thread's loop; it starts true, and the thread sets it false after one
     * pass over the strings.
     */
    private boolean isRunning = true;


    @Override
    public ActivityShareBinding getLayout() {
        return ActivityShareBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initViews() {
        // The request starts before the adapter is created, and its success callback calls
        // adapter.upDatas, so it depends on the assignment a few lines below having run by then.
        myBenefits();
        LinearLayoutManager manager=new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        vb.friendList.setLayoutManager(manager);
        // The adapter starts with the still-empty friendList; type "0" makes every row show its
        // share button.
        adapter=new FriendAdapter("0",friendList);
        vb.friendList.setAdapter(adapter);

        vb.num.setText(UserInfo.getUserPromotionCode());
    }

    @Override
    public void initDatas() {

        vb.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWeChat();
            }
        });
        vb.agentGoldNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button passes the "type" extra "agent", and the next button passes
                // "friend", to the same AgentActivity.
                startActivity(new Intent(getContext(),AgentActivity.class).putExtra("type","agent"));
            }
        });
        vb.mFriendGoldNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(),AgentActivity.class).putExtra("type","friend"));
            }
        });
        vb.finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        vb.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Puts the promotion code on the clipboard as plain text labelled "text", then
                // confirms with a toast.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text", UserInfo.getUserPromotionCode());
                clipboard.setPrimaryClip(clip);
                DialogUtils.getInstance().showToast("复制成功！");
            }
        });
        vb.exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag lives in a static field, so it stays set after this activity finishes.
                ConterDatas.EXCHANGE_CODE=true;
                finish();
            }
        });
    }

    private void shareWeChat() {
        BitmapUtils.INSTANCE.shareToWeChat(ShareActivity.this);
    }

    public void myBenefits() {
        new BaseHttpUtil().doPost(ConterDatas.USER_MY_INCOME, ConterDatas.getUserIdJsonStr(), new HttpStringCallBack() {
            @Override
            public void onSuccess(final String response) {

                final MyBenefitsBean myBenefitsBean = JsonUtil.parseJsonToBean(response, MyBenefitsBean.class);
                // Success requires both a parsed bean and code 10000; a null parse result or any
                // other code shows the failure toast instead.
                if (myBenefitsBean != null && myBenefitsBean.getCode() == 10000) {
                    // Replaces the field with the server's list, but the adapter keeps its own
                    // reference until upDatas below, which only runs for a non-empty list, so a
                    // null or empty result leaves the rows unchanged.
                    friendList = myBenefitsBean.getResult().getFriends();

                    mStrings = myBenefitsBean.getResult().getRotation();
                    startText(mStrings);
                    // Appending an empty string turns the value into text; if the value were an
                    // int, setText(int) would treat it as a string resource id.
                    vb.nowGold.setText(myBenefitsBean.getResult().getAvailable() + "");
                    vb.numGold.setText(myBenefitsBean.getResult().getTotalIncome() + "");
                    vb.dayGold.setText(myBenefitsBean.getResult().getTodayIncome() + "");
                    vb.friendGold.setText("我的好友 ");
                    if (friendList != null && friendList.size() > 0) {
                        adapter.upDatas(friendList);
                    }
                } else {
                    DialogUtils.getInstance().showToast("获取商品失败，请稍后再试！");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                DialogUtils.getInstance().showToast("获取商品失败，请稍后再试！");
            }
        });
    }

    /**
     * Does nothing for a null or empty list; otherwise a thread shows each string for about one
     * second. Example: with ["a","b"], "a" appears, then "b" a second later, then after another
     * second isRunning becomes false and the loop ends with "b" still displayed.
     */
    private void startText(List<String> strings) {
        if (strings == null || strings.size() <=0 ) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isRunning) {
                    for (int i = 0; i < strings.size(); i++) {
                        final String text = strings.get(i);
                        // Views may only be changed on the main thread, so each text is posted
                        // with runOnUiThread; it is held in a final local so the lambda can
                        // capture it.
                        runOnUiThread(() -> vb.lunbo.setText(text));
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                    }
                isRunning=false;
                }
            }
        }).start();
    }

    /**
     * Binds each friend entry to a row showing its head image and a share button whose visibility
     * depends on type.
     */
    class FriendAdapter extends RecyclerView.Adapter<FriendAdapter.FriendViewHolder> {
        private List<MyBenefitsBean.ResultBean.FriendsBean> mList;
        private String type;


        FriendAdapter(String type, List<MyBenefitsBean.ResultBean.FriendsBean> mList) {
            this.mList = mList;
            this.type = type;
        }

        @NonNull
        @Override
        public FriendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FriendViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_share_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull FriendViewHolder holder, int position) {
            if (mList != null && mList.size() > 0) {

                // Each bind overwrites the activity's mShareBean field with this row's item; the
                // share listener below calls shareWeChat the same way for every row.
                mShareBean = mList.get(position);
                if (type.equals("0")) {
                    holder.share.setVisibility(View.VISIBLE);
                } else {
                    holder.share.setVisibility(View.GONE);
                }
                // Glide loads the head image asynchronously into the row's ImageView, tied to this
                // activity's context.
                Glide.with(getContext()).load(mShareBean.getHeadImage()).into(holder.icon);
                holder.share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shareWeChat();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        /**
         * Swaps in the new list reference and redraws every row with notifyDataSetChanged, without
         * computing which items changed.
         */
        public void upDatas(List<MyBenefitsBean.ResultBean.FriendsBean> list) {
            this.mList = list;
            notifyDataSetChanged();
        }


        /**
         * Looks up the row's icon, name and share views once, so binding does not search the view
         * tree again.
         */
        class FriendViewHolder extends RecyclerView.ViewHolder {
            private ImageView icon;
            private TextView name;
            private Button share;

            public FriendViewHolder(@NonNull View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.icon);
                name = itemView.findViewById(R.id.name);
                share = itemView.findViewById(R.id.share);

            }
        }
    }

    @Override
    public Context getContext() {
        // Returns the activity itself, which the adapter uses as the context for inflating rows
        // and for Glide.
        return this;
    }
}
