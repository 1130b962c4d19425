/*
 * Shows the charge orders of one game, server and role in a period and returns the ones the user
 * picks. start packs the query and the earlier picks into the intent. initView reads the mode,
 * registers a row provider on a MultiTypeAdapter over items, hands it to an MVCSwipeRefreshHelper
 * with this activity as listener, and calls refresh. getPageData posts the query; on success it
 * rebuilds selected from the passed ids before giving the list to the helper. Row taps go to
 * onOrderClick, and sendSelection posts a copy of selected on the EventBus and closes the screen.
 * selected is shared by the load callback, the rows and sendSelection.
 */
package com.quasanex.app.huov7.rebate.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.rebate.model.GameRebateOrderListRequestBean;
import com.quasanex.app.huov7.rebate.model.GameRebateOrderListResualtBean;
import com.quasanex.app.huov7.rebate.model.SelectOrderEvent;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.log.T;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择订单: my charge orders of one game, server and role between two dates; the picked orders go
 * back to the rebate application as a SelectOrderEvent.
 */
public class UserChargeOrderListActivity extends ImmerseActivity implements AdvRefreshListener {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    /**
     * Backing list of the adapter; it is handed to refreshHelper.resultLoadData with every result,
     * not filled directly here.
     */
    private Items items = new Items();
    private BaseRefreshLayout refreshHelper;
    /**
     * Orders currently checked. Rows read it for their check state and sendSelection posts a copy
     * of it. Membership uses List.contains and remove, so it depends on ListBean's equals.
     */
    private List<GameRebateOrderListResualtBean.ListBean> selected = new ArrayList<>();
    /** Ids of orders picked before, checked when the list arrives. */
    private ArrayList<String> selectedIds;
    /**
     * Read once from the intent in initView; decides how onOrderClick treats a tap and whether the
     * right title text is shown.
     */
    private boolean multiSelect;

    /**
     * @param selectedIds orders to show checked (null: none)
     * @param multiSelect true: pick several and confirm with "确定"; false: a tap picks one
     */
    public static void start(Context context, String gameId, String serverId, String roleId, String startTime,
                             String endTime, ArrayList<String> selectedIds, boolean multiSelect) {
        Intent starter = new Intent(context, UserChargeOrderListActivity.class);
        starter.putExtra("gameid", gameId);
        starter.putExtra("serverid", serverId);
        starter.putExtra("roleid", roleId);
        starter.putExtra("start_time", startTime);
        starter.putExtra("end_time", endTime);
        starter.putExtra("selected_ids", selectedIds);
        starter.putExtra("multi_select", multiSelect);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain all five ids bound below, or the binding throws.
        setContentView(R.layout.activity_game_list);
        // Must follow setContentView, since the binding finds the ids in the content view set just
        // above.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // A missing extra means single mode.
        multiSelect = getIntent().getBooleanExtra("multi_select", false);
        selectedIds = getIntent().getStringArrayListExtra("selected_ids");
        tvTitleName.setText("选择订单");
        if (multiSelect) {
            tvTitleRight.setText("确定");
        } else {
            // In single mode the confirm text is gone, so sendSelection is only reached through a
            // row tap.
            tvTitleRight.setVisibility(View.GONE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(GameRebateOrderListResualtBean.ListBean.class, new OrderViewProvider());
        // The helper gets the adapter and this activity as its listener before refresh() is
        // called.
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    /**
     * All orders of the period come on one page.
     */
    @Override
    public void getPageData(final int page) {
        // The query is read from the start intent on every load, so a reload repeats the same
        // game, server, role and period.
        GameRebateOrderListRequestBean requestBean = new GameRebateOrderListRequestBean();
        requestBean.setGame_id(getIntent().getStringExtra("gameid"));
        requestBean.setServer_id(getIntent().getStringExtra("serverid"));
        requestBean.setRole_id(getIntent().getStringExtra("roleid"));
        requestBean.setStart_time(getIntent().getStringExtra("start_time"));
        requestBean.setEnd_time(getIntent().getStringExtra("end_time"));
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<GameRebateOrderListResualtBean> callback = new HttpCallbackDecode<GameRebateOrderListResualtBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(GameRebateOrderListResualtBean data) {
                // A missing or empty list shows a toast and passes an empty list with page - 1,
                // which for page 1 is 0.
                if (data == null || data.getList() == null || data.getList().isEmpty()) {
                    T.show(mContext, "该时间段没有可申请返利的订单");
                    refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                    return;
                }
                // selected is rebuilt on each successful load from the ids given to start, so
                // picks made on screen before a reload are dropped. Example: selectedIds ["a","c"]
                // and orders a, b leaves only a checked.
                selected.clear();
                for (GameRebateOrderListResualtBean.ListBean bean : data.getList()) {
                    if (selectedIds != null && selectedIds.contains(bean.getId())) {
                        selected.add(bean);
                    }
                }
                // The page number passed is 1 here, whatever page was asked for.
                refreshHelper.resultLoadData(items, data.getList(), 1);
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                // A failed load leaves selected untouched and passes null for both list and page.
                refreshHelper.resultLoadData(items, null, null);
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        // The callback shows no loading dialog of its own.
        callback.setShowLoading(false);
        // The body is the JSON of requestBean as built by HttpParamsBuild; the callback was given
        // the same builder's authkey above.
        RxVolley.post(AppApi.getUrl("user/gamerebate/order_list"), httpParamsBuild.getHttpParams(), callback);
    }

    /**
     * Single mode: selected becomes just this order and is sent at once, closing the screen. Multi
     * mode: the order is toggled in or out, and nothing is sent until the confirm text is tapped.
     */
    private void onOrderClick(GameRebateOrderListResualtBean.ListBean order) {
        if (!multiSelect) {
            selected.clear();
            selected.add(order);
            sendSelection();
            return;
        }
        if (selected.contains(order)) {
            selected.remove(order);
        } else {
            selected.add(order);
        }
    }

    private void sendSelection() {
        // Only multi mode can get here empty, because a single-mode tap always adds one order
        // first.
        if (selected.isEmpty()) {
            T.show(mContext, "请选择订单");
            return;
        }
        SelectOrderEvent event = new SelectOrderEvent();
        // A copy, so the posted list does not change if selected is touched afterwards; it is
        // posted before finish().
        event.listBeen = new ArrayList<>(selected);
        EventBus.getDefault().post(event);
        finish();
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_titleRight})
    public void onClick(View view) {
        // The two ids are the ones whose clicks the binding routes here.
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_titleRight:
                sendSelection();
                break;
        }
    }

    /**
     * One check row per order: its number and amount.
     */
    class OrderViewProvider extends ItemViewProvider<GameRebateOrderListResualtBean.ListBean, OrderViewProvider.ViewHolder> {

        @NonNull
        @Override
        protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new ViewHolder(inflater.inflate(R.layout.item_charge_order, parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final GameRebateOrderListResualtBean.ListBean order) {
            holder.cbOrder.setText("订单号：" + order.getId() + "    金额：" + order.getReal_amount() + "元");
            // The check state comes from selected, not from the row, so a recycled row shows its
            // new order correctly.
            holder.cbOrder.setChecked(selected.contains(order));
            holder.cbOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOrderClick(order);
                    // A CheckBox toggles itself on click, so it is set again from selected after
                    // onOrderClick to keep the box and the list in step.
                    holder.cbOrder.setChecked(selected.contains(order));
                }
            });
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            CheckBox cbOrder;

            ViewHolder(View itemView) {
                super(itemView);
                // The item layout's root view must itself be a CheckBox, or this cast throws.
                cbOrder = (CheckBox) itemView;
            }
        }
    }
}
