/*
 * Shows a vertical list of invite records fetched by one POST to USER_INVITE_RECORD with the
 * user-id JSON body. initViews reads the "type" extra and starts the request. The callback
 * replaces the shared list field and only then attaches a new AgentAdapter, which reads that same
 * field for its row count and row text. initDatas wires the back button to close the screen.
 */
package com.galvebex.hdd.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldetix.answer.R;
import com.daldetix.answer.databinding.ActivityAgentBinding;
import com.galvebex.hdd.BaseActivity;
import com.galvebex.hdd.bean.InviteBean;
import com.galvebex.hdd.utils.ConterDatas;
import com.galvebex.hdd.utils.DialogUtils;
import com.galvebex.hdd.utils.JsonUtil;
import com.galvebex.hdd.utils.http.BaseHttpUtil;
import com.galvebex.hdd.utils.http.HttpStringCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's invite records from USER_INVITE_RECORD. The title switches to "代理收益" only when
 * the "type" extra equals "agent".
 */
public class AgentActivity extends BaseActivity<ActivityAgentBinding> {
    private AgentAdapter adapter;
    /**
     * Starts empty and is replaced as a whole by the server list; the adapter keeps no copy of its
     * own, so it reads whatever this field currently holds.
     */
    private List<InviteBean.ResultBean.InviteRecordListBean> list = new ArrayList<>();
    private InviteBean.ResultBean.InviteRecordListBean mAgentBean;

    @Override
    public ActivityAgentBinding getLayout() {
        return ActivityAgentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        String type = getIntent().getStringExtra("type");
        if(type.equals("agent")){
            vb.topText.setText("代理收益");
        }
        // The request goes out on every initViews call, and nothing is shown in the list until it
        // returns.
        getDatas();
    }

    @Override
    public void initDatas() {
        vb.finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void getDatas(){
        new BaseHttpUtil().doPost(ConterDatas.USER_INVITE_RECORD, ConterDatas.getUserIdJsonStr(), new HttpStringCallBack() {
            @Override
            public void onSuccess(String response) {
                InviteBean mBean = JsonUtil.parseJsonToBean(response,InviteBean.class);
                // A body that fails to parse or has a code other than 10000 leaves the screen with
                // no adapter, so the list stays blank and no toast appears; only transport
                // failures reach onFailure.
                if(mBean != null && mBean.getCode() == 10000){
                    list = mBean.getResult().getInviteRecordList();
                    // The layout manager and adapter are created here rather than in initViews, so
                    // the RecyclerView has nothing to lay out before data arrives; each successful
                    // call builds a fresh adapter.
                    LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                    vb.agentList.setLayoutManager(mLinearLayoutManager);
                    adapter = new AgentAdapter();
                    vb.agentList.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                DialogUtils.getInstance().showToast("获取信息失败 ！");
            }
        });
    }
    @Override
    public Context getContext() {
        return this;
    }

    class AgentAdapter extends RecyclerView.Adapter<AgentAdapter.AgentViewHolder> {

        @NonNull
        @Override
        public AgentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false because RecyclerView attaches the row itself.
            return new AgentViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_agent,parent,false));
        }

        @Override
        public void onBindViewHolder(@NonNull AgentViewHolder holder, int position) {
            // The guard and the try keep a null list, a null record or a getter exception from
            // crashing the bind; such a row keeps whatever text its reused holder last showed.
            if(list != null && list.size() > 0){
                try{
                    if(list.get(position) != null){
                        // Appending "" turns a null value into the text "null" and lets a
                        // non-string bind time be shown; the type and info views both show the
                        // nickname.
                        holder.type.setText(list.get(position).getNickName()+"");
                        holder.agent.setText(list.get(position).getBindTime()+"");
                        holder.info.setText(list.get(position).getNickName()+"");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows.
            return list != null ? list.size() : 0;
        }
        class AgentViewHolder extends RecyclerView.ViewHolder{
            private TextView agent,info,type;
            public AgentViewHolder(@NonNull View view) {
                super(view);
                agent = view.findViewById(R.id.agent);
                info = view.findViewById(R.id.info);
                type = view.findViewById(R.id.type);
            }
        }
    }
}
