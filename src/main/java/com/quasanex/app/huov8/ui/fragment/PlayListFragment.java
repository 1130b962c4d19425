/*
 * Shows a paged list of play entries under a fixed title, with swipe-to-refresh and paging run by
 * an MVCSwipeRefreshHelper that wraps the SwipeRefreshLayout. The helper drives loading: it calls
 * getPageData with a page number, and each network callback reports back through resultLoadData
 * with the shared items list. Each page request asks for 20 entries. The total page count is
 * worked out from the server's item count using that same 20.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.PlayBeanList;
import com.quasanex.app.huov8.provider.PlayItemViewProvider;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Paged list of PlayBean entries; the refresh helper calls getPageData and receives each result
 * through resultLoadData.
 */
public class PlayListFragment extends AutoLazyFragment implements AdvRefreshListener {
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    /**
     * Set up in initView and then used from the network callbacks, so it must exist before any
     * page request is sent.
     */
    BaseRefreshLayout refreshHelper;
    /**
     * The same Items instance backs the adapter and is handed to the helper on every result, so
     * the helper can add to it or replace it in place.
     */
    private Items items=new Items();
    private MultiTypeAdapter adapter;
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The layout is set before the private setup runs, because that setup reads the bound view
        // fields.
        setContentView(R.layout.activity_game_list);
        initView();
    }

    private void initView(){
        ivTitleLeft.setVisibility(View.GONE);
        tvTitleName.setText("一起玩");
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setBackgroundColor(getResources().getColor(R.color.bg_comm));
        adapter=new MultiTypeAdapter(items);
        adapter.register(PlayBeanList.PlayBean.class,new PlayItemViewProvider());
        // The helper owns the adapter from here on, and with the listener set it calls back into
        // getPageData to load each page.
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // The first load goes through the helper rather than calling getPageData directly.
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(final int page) {
        HttpParams authkeyParams= AppApi.getCommonHttpParams("gameserver/list");
        // page is the number the helper asked for, and offset is the page size, which the
        // totalPage division below also uses.
        authkeyParams.put("page",page);
        authkeyParams.put("offset",20);
        authkeyParams.put("server",3);
        authkeyParams.put("server_type",4);
        NetRequest.request(this)
                .setParams(authkeyParams)
                .post(AppApi.getUrl("gameserver/list"), new HttpJsonCallBackDialog<PlayBeanList>() {
                    @Override
                    public void onDataSuccess(PlayBeanList data) {
                        onListLoaded(data);
                    }
                    // A null response, a null data block or a null list all count as an empty
                    // page, not as an error.
                    public void onListLoaded(PlayBeanList playBeanList) {
                        if(playBeanList==null || playBeanList.getData()==null
                        ||playBeanList.getData().getList()==null){
                            // It reports page - 1 as the total page count, so the helper treats
                            // the page before this one as the last. For example, an empty answer
                            // for page 3 reports a total of 2.
                            refreshHelper.resultLoadData(items,new ArrayList(),page-1);
                        }else {
                            // The page count is rounded up from the item count. For example, a
                            // count of 45 gives ceil(45 / 20.0) = ceil(2.25) = 3 pages.
                            int totalPage = (int) Math.ceil(playBeanList.getData().getCount() / (double) 20);
                            refreshHelper.resultLoadData(items,playBeanList.getData().getList(), totalPage);
                        }

                    }
                    @Override
                    public void onJsonSuccess(int code, String t, String strJson) {
                        // This response carried JSON but no usable data, so it is reported the
                        // same way as a failure: a null list and a null total.
                        refreshHelper.resultLoadData(items,null,null);
                    }
                    @Override
                    public void onFailure(int errorNo, String strMsg, String hlMsg) {
                        refreshHelper.resultLoadData(items,null,null);
                    }

                });
    }
}
