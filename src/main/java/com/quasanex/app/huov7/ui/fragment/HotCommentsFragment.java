/*
 * Shows one game's comments in a paged, swipe-to-refresh list and reloads that list when a refresh
 * event arrives. initView inflates the layout, subscribes to EventBus, wires an
 * MVCSwipeRefreshHelper to a MultiTypeAdapter over items, and then starts the first load. The
 * helper takes this fragment as its AdvRefreshListener. getPageData fetches one page from the
 * game/commentlist endpoint and returns the rows to the helper through resultLoadData, together
 * with a page limit. Page 1 also gets a CommentTop summary row placed before the comments.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov8.model.Comment;
import com.quasanex.app.huov8.model.CommentBeanList;
import com.quasanex.app.huov8.model.CommentTop;
import com.quasanex.app.huov8.provider.CommentStarTopViewProvider;
import com.quasanex.app.huov8.provider.ItemCommentViewProvider;
import com.quasanex.app.huov8.view.widget.RecyDecoration;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotCommentsFragment extends AutoLazyFragment implements  AdvRefreshListener{


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;


    private ArrayList<String> tags;
    private String title;
    /**
     * items backs the adapter; comments is a scratch list that is refilled for each page and
     * passed to the refresh helper together with items.
     */
    Items items = new Items();
    Items comments = new Items();
    private BaseRefreshLayout refreshHelper;
    private MultiTypeAdapter adapter;
    /**
     * Stays null when the fragment has no arguments; it is sent with the request and given to both
     * view providers.
     */
    private String gameId = null;



    public static HotCommentsFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("gameId", id);
        HotCommentsFragment commentFragment = new HotCommentsFragment();
        commentFragment.setArguments(bundle);
        return commentFragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_hot_comments);
        // This registration pairs with the unregister in onDestroyLazy; without that call the
        // default bus would keep this fragment referenced and keep delivering events to it.
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    protected void onDestroyLazy() {
        super.onDestroyLazy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(String refreshFlag) {
        if ("refreshComment".equals(refreshFlag)){
            refreshHelper.refresh();
        }
    }

    private void initViews() {
        Bundle arguments = getArguments();
        if (null != arguments) {
            // Falls back to "0" when the bundle exists but has no gameId entry.
            gameId = arguments.getString("gameId", "0");
        }

        refreshHelper = new MVCSwipeRefreshHelper(this.swipeRefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new RecyDecoration(R.drawable.recycler_divider));
        adapter = new MultiTypeAdapter(items);
        // gameId must already be read at this point, because both providers receive it when they
        // are constructed.
        adapter.register(Comment.class, new ItemCommentViewProvider(gameId,adapter));
        adapter.register(CommentTop.class, new CommentStarTopViewProvider(gameId));
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.setAdapter(adapter);
        refreshHelper.refresh();
    }


    @Override
    public void getPageData(final int page) {
        // Cleared first so that a page never carries rows left over from the previous request.
        comments.clear();
        final HttpParams httpParams = AppApi.getCommonHttpParams("game/commentlist");
        httpParams.put("gameid", gameId);
        httpParams.put("page", page);
        httpParams.put("offset", 10);
        NetRequest.request(this)
                .setParams(httpParams)
                .execute(AppApi.getUrl("game/commentlist"),
                        new HttpJsonCallBackDialog<CommentBeanList>(){

                            @Override
                            public void onDataSuccess(CommentBeanList object) {
                                handleComments(object);
                            }


                            public void handleComments(CommentBeanList commentBeanList) {
                                 // A null body, null data or null list all fall through to the
                                 // else branch.
                                 if (null != commentBeanList && null != commentBeanList.getData() && null != commentBeanList.getData().getList()){
                                    if (1 == page) {
                                        comments.add(new CommentTop(commentBeanList.getData().getTotal_score(), commentBeanList.getData().getStar1(),
                                                commentBeanList.getData().getStar2(), commentBeanList.getData().getStar3(), commentBeanList.getData().getStar4(),
                                                commentBeanList.getData().getStar5(), tags, title));
                                    }

                                    comments.addAll(commentBeanList.getData().getList());
                                     // ten comments per page
                                     int maxPage = (int) Math.ceil(1.0 * commentBeanList.getData().getCount()/10);
                                    // Example: a count of 25 gives ceil(2.5) = 3 pages; the 1.0
                                    // factor keeps the division from truncating to 2 before ceil
                                    // runs.
                                    refreshHelper.resultLoadData(items, comments, maxPage);

                                }else {
                                     if (1 == page) {
                                         comments.add(new CommentTop(0,0,0,0,0,0, tags, title));
                                     }
                                     // With no list, the limit is set one below the requested
                                     // page, so page 3 gives 2 and page 1 gives 0, while page 1
                                     // still shows a header with zero scores.
                                     int maxPage = page -1;
                                     refreshHelper.resultLoadData(items, comments, maxPage);
                                }
                            }

                            @Override
                            public void onJsonSuccess(final int code, String msg,
                                                      String t) {
                                // This handler and onFailure both report no new rows and no page
                                // limit, leaving items as it is.
                                refreshHelper.resultLoadData(items, null, null);
                            }


                            @Override
                            public void onFailure(final int code, final String msg, String strMsg) {
                                refreshHelper.resultLoadData(items, null, null);

                            }
                        });
    }

}
