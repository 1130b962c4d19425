/*
 * Shows a full-width panel anchored to the bottom of the screen that lists free vouchers for one
 * game and lets the user claim them. start puts the game id into the intent, and initList reads
 * it, wires a refresh helper to the list and adapter, and asks for the first load. getPageData
 * fetches a page of ten vouchers and reports each outcome to the helper through resultLoadData
 * against the activity's tickets list, which the adapter also reads. Tapping a row's button calls
 * applyTicket, whose success handler marks that voucher as received and redraws the list.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ApplyFreeTicketRequestBean;
import com.quasanex.app.huov7.model.FreeTicketBean;
import com.quasanex.app.huov7.model.FreeTicketListResult;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.BaseAppUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ApplyFreeTicketActivity extends AppCompatActivity implements AdvRefreshListener {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.recy_free_ticket_list)
    RecyclerView recyFreeTicketList;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    private String gameId;
    /**
     * The adapter holds this same instance, and every resultLoadData call is given it, so this
     * list is what the rows show.
     */
    private List<FreeTicketBean> tickets = new ArrayList<>();
    BaseRefreshLayout refreshHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // shown as a full-width panel at the bottom of the screen
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getAttributes().width = BaseAppUtil.getDeviceWidth(this);

        setContentView(R.layout.activity_apply_free_ticket);
        // Views must be bound before initList runs, because it uses swrefresh and
        // recyFreeTicketList.
        ButterKnife.bind(this);
        initList();
    }

    private void initList() {
        // The key must match the one start puts; without that extra, gameId stays null.
        gameId = getIntent().getStringExtra("gameid");
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyFreeTicketList.setLayoutManager(new LinearLayoutManager(this));
        refreshHelper.setAdapter(new FreeTicketAdapter(tickets));
        // The listener is set before refresh(), so the helper already has it when the first load
        // starts.
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }


    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        finish();
    }

    public static void start(Context context, String gameId) {
        Intent intent = new Intent(context, ApplyFreeTicketActivity.class);
        intent.putExtra("gameid", gameId);
        context.startActivity(intent);
    }

    @Override
    public void getPageData(final int page) {
        String url = AppApi.getUrl("voucher/list");
        HttpParams params = AppApi.getHttpParams("voucher/list");
        params.put("gameid", gameId);
        params.put("page", page);
        // offset is the page size and must match the divisor of 10.0 used for totalPage below.
        params.put("offset", 10);
        NetRequest.request(this)
                .setParams(params)
                .execute(url, new HttpJsonCallBackDialog<FreeTicketListResult>() {

                    @Override
                    public void onDataSuccess(FreeTicketListResult o) {
                        showList(o);
                    }

                    public void showList(FreeTicketListResult resultBean) {
                        if (resultBean == null || resultBean.getData() == null
                                || resultBean.getData().getList() == null) {
                            // A response without a list closes the load with an empty batch and
                            // page - 1 as the total; for example, an empty answer for page 3
                            // reports 2.
                            refreshHelper.resultLoadData(tickets, new ArrayList(), page - 1);
                            return;
                        }

                        // 10 tickets per page
                        int totalPage = (int) Math.ceil(resultBean.getData().getCount() / 10.0);
                        refreshHelper.resultLoadData(tickets, resultBean.getData().getList(), totalPage);

                    }

                    @Override
                    public void onJsonSuccess(int i, String t, String strJson) {
                        // This path and onFailure both end the load with null data and a null page
                        // total.
                        refreshHelper.resultLoadData(tickets, null, null);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String type) {
                        refreshHelper.resultLoadData(tickets, null, null);
                    }
                });
    }

    /**
     * Each row shows a voucher's name, expiry, amount and a claim button whose state follows
     * is_receive.
     */
    public class FreeTicketAdapter extends RecyclerView.Adapter {

        private List<FreeTicketBean> tickets = new ArrayList<>();

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindTicket((TicketViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createTicketViewHolder(parent, viewType);
        }

        public FreeTicketAdapter(List<FreeTicketBean> tickets) {
            // Stores the caller's list itself rather than a copy, so the empty initial list is
            // replaced and the activity's tickets list drives every row.
            this.tickets = tickets;
        }

        public TicketViewHolder createTicketViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apply_free_ticket, parent, false);
            return new TicketViewHolder(view);
        }

        /**
         * One formatter for the whole adapter, used only by bindTicket; the pattern appends fixed
         * literal text after the date.
         */
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd 到期");

        public void bindTicket(TicketViewHolder holder, final int position) {
            holder.tvTitle.setText(tickets.get(position).getCouponname());
            try {
                // endtime is multiplied by 1000L, so it is read as seconds, turned into the
                // milliseconds Date takes, and computed in long arithmetic. If this fails, the
                // recycled row keeps its previous time text.
                String format = dateFormat.format(new Date(tickets.get(position).getEndtime() * 1000L));
                holder.tvTime.setText(format);
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.tvPrice.setText(tickets.get(position).getMoney());
            // A new listener is set on every bind, so a recycled button applies the position this
            // row was last bound to.
            holder.btnOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    applyTicket(position);
                }
            });

            // 2 means the ticket has already been received
            if (tickets.get(position).getIs_receive() == 2) {
                holder.btnOption.setText("已经\n领取");
                holder.btnOption.setBackgroundColor(Color.parseColor("#cccccc"));
                holder.btnOption.setEnabled(false);
            } else {
                holder.btnOption.setText("立即\n领取");
                holder.btnOption.setBackgroundColor(Color.parseColor("#ffff3c00"));
                holder.btnOption.setEnabled(true);
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return tickets == null ? 0 : tickets.size();
        }

        class TicketViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_price)
            TextView tvPrice;
            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.tv_time)
            TextView tvTime;
            @BindView(R.id.btn_option)
            Button btnOption;

            public TicketViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


    /**
     * Posts the voucher id at position as JSON to the add endpoint. On success, that voucher
     * object is marked received and the list is redrawn.
     */
    public void applyTicket(final int position) {
        final FreeTicketBean appliedTicket = tickets.get(position);
        ApplyFreeTicketRequestBean data = new ApplyFreeTicketRequestBean();
        data.setVoucherid(tickets.get(position).getVoucherid() + "");

        String json = GsonUtil.getGson().toJson(data);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(json);

        // The callback is built with the auth key of the same HttpParamsBuild whose params are
        // posted below.
        HttpNoLoginCallbackDecode<UserInfoResultBean> callBack = new HttpNoLoginCallbackDecode<UserInfoResultBean>(this, httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                onApplySuccess(data);
            }

            public void onApplySuccess(UserInfoResultBean data) {

                T.show(ApplyFreeTicketActivity.this, "领取成功，请前往游戏中使用！");

                // The ticket was taken from the list when the apply was sent, so it stays the one
                // marked even if the list has been reloaded since.
                FreeTicketBean freeTicketBean = appliedTicket;
                if (freeTicketBean != null) {
                    freeTicketBean.setIs_receive(2);
                    // Rebinding every row reruns the is_receive check in bindTicket, which
                    // disables this voucher's button.
                    recyFreeTicketList.getAdapter().notifyDataSetChanged();
                }
            }
        };
        // These flags are set before post, so they are already in place when the request starts.
        callBack.setShowTs(true);
        callBack.setLoadingCancel(false);
        callBack.setShowLoading(false);

        RxVolley.post(AppApi.getUrl("user/voucher/add"), httpParamsBuild.getHttpParams(), callBack);
    }


}
