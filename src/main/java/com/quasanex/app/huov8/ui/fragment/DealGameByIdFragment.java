/*
 * Lists accounts for sale for one game, chosen by the game id and H5 flag given to newInstance, in
 * a pull-to-refresh list with two optional sections below it. The refresh helper calls getPageData
 * for each page. That method posts either to the standard deal endpoint or to the H5 goods
 * endpoint. Each callback then hands the shared shopItems list, the new rows and a page total back
 * to the helper through resultLoadData. The adapter has a row type for each endpoint's bean, so
 * one list serves both, while updateLikeGames and updateNews fill the lists behind the two lower
 * sections.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quasanex.app.h5.http.PhoneInfoMap;
import com.quasanex.app.h5.model.H5ShopListBean;
import com.quasanex.app.h5.provider.H5DealNewSaleItemViewProvider;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.DetailNewsViewProvider;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.GameRecBean;
import com.quasanex.app.huov7.model.NewsListBean;
import com.quasanex.app.huov7.provider.GameRecListProvider;
import com.quasanex.app.huov7.util.CustomLinearLayoutManager;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov8.model.ShopListBean;
import com.quasanex.app.huov8.provider.DealNewSaleItemViewProvider;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class DealGameByIdFragment extends AutoLazyFragment implements AdvRefreshListener{

    /**
     * Wraps swrefresh once initViews runs. It drives paging by calling getPageData and takes each
     * result back through resultLoadData.
     */
    private BaseRefreshLayout refreshLayout;

    private MultiTypeAdapter adapter;
    /**
     * Backing list of the main adapter. It is the first argument of every resultLoadData call, so
     * each page's results are aimed at the rows this list shows.
     */
    Items shopItems = new Items();

    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.rl_likeGame)
    RelativeLayout rlLikeGame;
    @BindView(R.id.recycler_like)
    RecyclerView recyclerLike;

    @BindView(R.id.line_news)
    View lineNews;
    @BindView(R.id.ll_news)
    LinearLayout llNews;
    @BindView(R.id.recycler_news)
    RecyclerView recyclerNews;

    @BindView(R.id.tv_you_like)
    TextView tvYouLike;

    /**
     * Holds at most one GameRecBean, which carries the whole recommended game list as a single
     * row.
     */
    private Items likeItems = new Items();
    /**
     * News rows, replaced whole by each non-empty updateNews call.
     */
    private Items newsItems = new Items();

    /**
     * Both fields are read in onCreate from the arguments that newInstance writes. Without
     * arguments, gameId stays null and h5Game stays false.
     */
    private String gameId;
    private boolean h5Game;

    /**
     * Stores the id under "gameid" and the flag under "h5game". These keys must match the ones
     * onCreate reads, or the requests go out with no game id.
     */
    public static DealGameByIdFragment newInstance(String id, boolean h5Game) {
        Bundle bundle = new Bundle();
        bundle.putString("gameid", id);
        bundle.putBoolean("h5game", h5Game);
        DealGameByIdFragment fragment = new DealGameByIdFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_comm_list_game_like);

        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without newInstance has no arguments, so both fields keep their
        // defaults.
        if(getArguments() != null) {
            gameId = getArguments().getString("gameid");
            h5Game = getArguments().getBoolean("h5game", false);
        }
    }

    private void initViews() {
        refreshLayout = new MVCSwipeRefreshHelper(swrefresh);

        adapter = new MultiTypeAdapter(shopItems);
        // One row type is registered for each endpoint's list bean, so the same list can show
        // results from either the standard or the H5 request.
        adapter.register(ShopListBean.DataBean.ListBean.class, new DealNewSaleItemViewProvider(false));
        adapter.register(H5ShopListBean.DataBean.ListBean.class, new H5DealNewSaleItemViewProvider(false));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());

        refreshLayout.setAdvRefreshListener(this);
        refreshLayout.setAdapter(adapter);
        // Starts the first load through the listener set above, which ends in getPageData.
        refreshLayout.refresh();

        //猜你喜欢
        recyclerLike.setLayoutManager(new CustomLinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        recyclerLike.setNestedScrollingEnabled(false);
        MultiTypeAdapter likeAdapter = new MultiTypeAdapter(likeItems);
        likeAdapter.register(GameRecBean.class, new GameRecListProvider());
        recyclerLike.setAdapter(likeAdapter);

        //相关资讯
        recyclerNews.setLayoutManager(new LinearLayoutManager(context));
        recyclerNews.setNestedScrollingEnabled(false);
        MultiTypeAdapter newsAdapter = new MultiTypeAdapter(newsItems);
        newsAdapter.register(NewsListBean.DataBean.ListBean.class, new DetailNewsViewProvider());
        recyclerNews.setAdapter(newsAdapter);

        // Each section is shown only if its list already holds items when this runs. Nothing here
        // hides a section when its list is empty.
        if(likeItems.size() > 0){
            rlLikeGame.setVisibility(View.VISIBLE);
        }
        if(newsItems.size() > 0){
            lineNews.setVisibility(View.VISIBLE);
            llNews.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null result, or one with no data or list, leaves the existing recommendation in place. In
     * that case the section is hidden only when there is none. Otherwise the old row is replaced
     * by one GameRecBean wrapping the new list.
     */
    public void updateLikeGames(GameBeanList gameBeanList) {
        if(null == gameBeanList || null == gameBeanList.getData() || null == gameBeanList.getData().getList()){
           if(likeItems.size() == 0) {
               rlLikeGame.setVisibility(View.GONE);
           }
           return;
        }
        likeItems.clear();
        GameRecBean gameRecBean = new GameRecBean();
        gameRecBean.setGameBeanList(gameBeanList.getData().getList());
        likeItems.add(gameRecBean);
    }

    /**
     * Null or empty input is ignored, so the news already shown stays. Otherwise the list is
     * replaced whole.
     */
    public void updateNews(List<NewsListBean.DataBean.ListBean> newsList) {
        if(null == newsList || newsList.size() == 0){
            return;
        }
        newsItems.clear();
        newsItems.addAll(newsList);
    }

    @Override
    public void getPageData(final int page) {
        // H5 games use another endpoint and other parameter names, so loadH5Goods handles them and
        // this method stops here.
        if(h5Game) {
            loadH5Goods(page);
            return;
        }
        // Asks for page `page` with status 2 for this game. The offset of 10 matches the divisor
        // used below to turn the row count into pages.
        HttpParams p = AppApi.getCommonHttpParams("deal/account/list");
        p.put("page", page);
        p.put("offset", 10);
        p.put("gameid", gameId);
        p.put("status", 2);
        NetRequest.request(this)
                .setParams(p)
                .execute(AppApi.getUrl("deal/account/list"), new HttpJsonCallBackDialog<ShopListBean>() {
                    @Override
                    public void onDataSuccess(ShopListBean data) {
                        onShopListLoaded(data);
                    }

                    public void onShopListLoaded(ShopListBean shopListBean) {
                        // When data or its list is missing, an empty batch is reported with page-1
                        // in the page-total slot, one below the page just requested.
                        if(null == shopListBean || null == shopListBean.getData() || null == shopListBean.getData().getList()){
                            refreshLayout.resultLoadData(shopItems, new ArrayList<ShopListBean.DataBean.ListBean>(), page-1);
                        }else {
                            // Rounds count/10 up to whole pages, so count 10 gives 1, count 11
                            // gives 2 and count 0 gives 0. An empty list that comes with a count
                            // still takes this branch, unlike on the H5 path.
                            int totalPages = (int) Math.ceil(shopListBean.getData().getCount() / 10.0);
                            refreshLayout.resultLoadData(shopItems, shopListBean.getData().getList(), totalPages);
                        }
                    }
                    @Override
                    public void onJsonSuccess(int code, String msg, String strResponse) {
                        // This callback and onFailure both report null rows and a null page total.
                        refreshLayout.resultLoadData(shopItems, null, null);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String strResponse) {
                        refreshLayout.resultLoadData(shopItems, null, null);
                    }
                });
    }

    /**
     * Follows the same paging as getPageData for H5 games, but starts from the shared phone-info
     * parameters and sends the id as game_id instead of gameid.
     */
    private void loadH5Goods(final int page) {
        HttpParams p = PhoneInfoMap.getInstance().getCommonParams();
        p.put("page", page);
        p.put("offset", 10);
        p.put("status", 2);
        p.put("game_id", gameId);
        NetRequest.request(this)
                .setParams(p)
                .execute(AppApi.getH5Url("account/goods/list"), new HttpJsonCallBackDialog<H5ShopListBean>() {
                    @Override
                    public void onDataSuccess(H5ShopListBean data) {
                        onH5ShopListLoaded(data);
                    }

                    public void onH5ShopListLoaded(H5ShopListBean shopListBean) {
                        // Unlike the standard path, an empty list is also treated as no data here.
                        // It is reported with page-1 as the page total.
                        if(null == shopListBean || null == shopListBean.getData() || null == shopListBean.getData().getList() || shopListBean.getData().getList().size() <= 0){
                            refreshLayout.resultLoadData(shopItems, new ArrayList<H5ShopListBean.DataBean.ListBean>(), page-1);
                        }else {
                            if(null == shopListBean || null == shopListBean.getData() || null == shopListBean.getData().getList()){
                                refreshLayout.resultLoadData(shopItems, new ArrayList<H5ShopListBean.DataBean.ListBean>(), page-1);
                            }else {
                                // Same page arithmetic as getPageData: count 25 with 10 per page
                                // gives 3 pages.
                                int totalPages = (int) Math.ceil(shopListBean.getData().getCount() / 10.0);
                                refreshLayout.resultLoadData(shopItems, shopListBean.getData().getList(), totalPages);
                            }
                        }
                    }

                    @Override
                    public void onJsonSuccess(int code, String msg, String strResponse) {
                        refreshLayout.resultLoadData(shopItems, null, null);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String strResponse) {
                        refreshLayout.resultLoadData(shopItems, null, null);
                    }
                });
    }

}
