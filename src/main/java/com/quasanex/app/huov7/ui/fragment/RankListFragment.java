/*
 * Shows a coin ranking. The first page of rank/list becomes one top card holding up to three
 * entries followed by plain rank rows, and the current user's rank, coins and portrait fill the
 * header views. initView inflates the layout and calls initList, which registers one view provider
 * per row type on a MultiTypeAdapter over items, hands it to a swipe-refresh helper and starts a
 * refresh. The helper calls getPageData, whose callback builds the row list and returns it with a
 * page count through resultLoadData. showMyInfo then updates the header from the same response.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.RankBeanList;
import com.quasanex.app.huov7.provider.RankTopViewProvider;
import com.quasanex.app.huov7.provider.RankViewProvider;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov8.model.RankBean;
import com.quasanex.app.huov8.model.RankTopBean;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class RankListFragment extends AutoLazyFragment implements AdvRefreshListener {

    BaseRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    /**
     * The adapter and every resultLoadData call share this list, so the list passed as existing
     * data is the one the adapter displays.
     */
    private Items items = new Items();
    @BindView(R.id.tv_my_rank)
    TextView tvMyRank;
    @BindView(R.id.tv_my_rank_desc)
    TextView tvMyRankDesc;
    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.tv_coin)
    TextView tvCoin;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_coin_rank);
        initList();
    }

    private void initList() {

        refreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        // Each row class put into items needs its own registered provider, so adding a row type
        // means adding a register call here.
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(RankBean.class, new RankViewProvider());
        adapter.register(RankTopBean.class, new RankTopViewProvider());
        refreshLayout.setAdapter(adapter);
        refreshLayout.setAdvRefreshListener(this);
        refreshLayout.refresh();
    }

    @Override
    public void getPageData(final int page) {
        HttpParams params = AppApi.getCommonHttpParams("rank/list");
        params.put("page", page);
        // Asks for 30 entries, the same cap showRank applies when trimming the list and the top of
        // the range showMyInfo prints as a rank number.
        params.put("offset", 30);
        NetRequest.request(this).setParams(params)
                .execute(AppApi.getUrl("rank/list"), new HttpJsonCallBackDialog<RankBeanList>() {
                    @Override
                    public void onDataSuccess(RankBeanList data) {
                        showRank(data);
                    }

                    private void showRank(RankBeanList rankBeanList) {
                        if (rankBeanList != null && rankBeanList.getData() != null
                                && rankBeanList.getData().getList() != null) {
                            // Only the first page's result is laid out, and each branch below
                            // reports a page count of 1.
                            if(page == 1) {
                                // With 3 to 30 entries, the first three go into the top card and
                                // the rest become rows. For example, 25 entries give one card plus
                                // 22 rows. Both subList calls are views backed by the response
                                // list.
                                if (rankBeanList.getData().getList() != null &&
                                        rankBeanList.getData().getList().size() >= 3
                                        && rankBeanList.getData().getList().size() <= 30) {

                                    Items itemList = new Items();
                                    itemList.add(buildTopBean(rankBeanList.getData().getList().subList(0, 3)));
                                    itemList.addAll(rankBeanList.getData().getList().
                                            subList(3, rankBeanList.getData().getList().size()));
                                    refreshLayout.resultLoadData(items, itemList, 1);

                                } else if(rankBeanList.getData().getList() != null &&
                                        rankBeanList.getData().getList().size() >= 0
                                        && rankBeanList.getData().getList().size() < 3) {

                                    // With fewer than three entries, including none, all of them
                                    // go into the top card and no plain rows follow.
                                    Items itemList = new Items();
                                    itemList.add(buildTopBean(rankBeanList.getData().getList()));
                                    refreshLayout.resultLoadData(items, itemList, 1);

                                } else if(rankBeanList.getData().getList() != null &&
                                        rankBeanList.getData().getList().size() > 30) {

                                    // With more than 30 entries, only entries 3 through 29 become
                                    // rows after the card. For example, 40 entries give one card
                                    // plus 27 rows, and the last 10 are dropped.
                                    Items itemList = new Items();
                                    itemList.add(buildTopBean(rankBeanList.getData().getList().subList(0, 3)));
                                    itemList.addAll(rankBeanList.getData().getList().
                                            subList(3, 30));
                                    refreshLayout.resultLoadData(items, itemList, 1);

                                } else {
                                    refreshLayout.resultLoadData(items, new ArrayList(), page - 1);
                                }
                                // The header is refreshed only for page 1 and only when the
                                // response carries myinfo.
                                if(rankBeanList != null && rankBeanList.getData() != null
                                        && rankBeanList.getData().getMyinfo() != null) {
                                    showMyInfo(rankBeanList.getData().getMyinfo());
                                }
                            }

                        } else {
                            // A missing data object or list passes page - 1 where the branches
                            // above pass a page count of 1.
                            refreshLayout.resultLoadData(items, new ArrayList(), page - 1);
                        }
                    }

                    @Override
                    public void onJsonSuccess(int code, String msg, String strJson) {
                        // Both onJsonSuccess and onFailure pass null for the new entries and for
                        // the page count.
                        refreshLayout.resultLoadData(items, null, null);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String errStr) {
                        refreshLayout.resultLoadData(items, null, null);
                    }
                });


    }

    /**
     * Ranks 1 to 30 print as NO.n, so rank 7 shows NO.7. Zero, negative ranks and ranks over 30
     * get the not-ranked label instead.
     */
    private void showMyInfo(RankBeanList.Myinfo myinfo) {
        GlideDisplay.display(ivHead, myinfo.getPortrait(), R.mipmap.ic_launcher);
        if(myinfo.getRank() <= 30 && myinfo.getRank() >= 1) {
            tvMyRank.setText("NO." + myinfo.getRank());
        } else {
            tvMyRank.setText("未上榜");
        }
        // The coin total is printed with the coin suffix appended, e.g. 120 becomes 120金币.
        tvCoin.setText(myinfo.getIntegral_total() + "金币");
        // Only ranks 1 to 3 get the keep-it-up message, and every other rank, including unranked,
        // gets the try-harder one.
        if(myinfo.getRank() <= 3 && myinfo.getRank() >= 1) {
            tvMyRankDesc.setText("成绩不错，请继续保持！");
        } else {
            tvMyRankDesc.setText("请再接再厉！");
        }
    }

    /**
     * Attaches an empty argument Bundle, and initList reads no arguments.
     */
    public static RankListFragment newInstance() {
        RankListFragment fragment = new RankListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Wraps the given entries, at most three in every call above, into the single card item that
     * RankTopViewProvider is registered for.
     */
    private RankTopBean buildTopBean(List<RankBean> list) {
        RankTopBean rankTopBean = new RankTopBean();
        rankTopBean.setRankBeanList(list);
        return rankTopBean;
    }
}
