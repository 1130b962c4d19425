/*
 * Shows a pull-to-refresh, paged list of games whose header text and is_new filter come from the
 * launching Intent, normally built by start. initList wires the RecyclerView, a MultiTypeAdapter
 * over the shared items list and an MVCSwipeRefreshHelper, then asks the helper to refresh.
 * getPageData posts the page number, a page size of 20 and is_new to the game/list endpoint. Each
 * callback path ends in resultLoadData, so the helper always gets either a batch with a page total
 * or an empty batch.
 */
package com.quasanex.app.h5.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.h5.http.H5HttpJsonCallBackDialog;
import com.quasanex.app.h5.http.PhoneInfoMap;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.provider.MainGameItemViewProvider;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.kymjs.rxvolley.http.VolleyError;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Paged list of games. Each page is fetched in getPageData, and refreshHelper is told the outcome of
 * every request, whether it succeeded or failed.
 */
public class H5GameListActivity extends ImmerseActivity implements AdvRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    /**
     * Set in initList before refresh is called, so the callbacks in getPageData can always reach
     * it.
     */
    BaseRefreshLayout refreshHelper;
    /**
     * Passed to resultLoadData on every response, so the helper updates the same list the adapter
     * renders.
     */
    private Items items=new Items();
    private MultiTypeAdapter adapter;
    /**
     * Read from the is_new extra (0 when absent) and sent unchanged with every page request.
     */
    private int isNew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);
        ButterKnife.bind(this);
        initList();
    }

    private void initList() {
        // Default header, kept when the Intent carries no non-empty title extra.
        tvTitleName.setText("游戏列表");
        Intent intent = getIntent();
        if (intent != null) {
            String title = intent.getStringExtra("title");
            if (!TextUtils.isEmpty(title)) {
                tvTitleName.setText(title);
            }
            isNew = intent.getIntExtra("is_new", 0);
        }
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MultiTypeAdapter(items);
        adapter.register(GameBean.class, new MainGameItemViewProvider(1));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Triggers the first load through the listener registered just above.
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(final int page) {

        HttpParams params = PhoneInfoMap.getInstance().getCommonParams();
        params.put("page",page);
        // Page size; it must match the 20.0 divisor used to compute pageTotal below.
        params.put("offset",20);
        params.put("is_new",isNew);
        NetRequest.request(this).setParams(params).execute(AppApi.getUrl("game/list"), new H5HttpJsonCallBackDialog<GameBeanList>() {
            @Override
            public void onDataSuccess(GameBeanList data) {

                handleResult(data);

            }

            private void handleResult(GameBeanList gameBeanList) {

                if(gameBeanList != null && gameBeanList.getData()!=null
                        && gameBeanList.getData().getList()!=null
                        ){
                    // Rounds up so a partial last page still counts: a count of 45 gives 45 / 20.0
                    // = 2.25, so 3 pages; a count of 0 gives 0 pages.
                    int pageTotal = (int) Math.ceil(gameBeanList.getData().getCount()/20.0);
                    refreshHelper.resultLoadData(items, gameBeanList.getData().getList(),
                            pageTotal);
                }else{
                    // No usable list in the response: it reports an empty batch with page - 1 as
                    // the total, so the current page does not count as loaded; for page 1 that
                    // total is 0.
                    refreshHelper.resultLoadData(items, new ArrayList<GameBean>(), page - 1);
                }
            }

            @Override
            public void onJsonSuccess(int errCode, String msg, String strJson) {

                // A response without usable data is handled like an empty page, so the refresh
                // state still ends.
                refreshHelper.resultLoadData(items, new ArrayList<GameBean>(), page-1);

            }

            @Override
            public void onFailure(VolleyError error) {

                // Network failure also reports an empty page, so the helper stops loading instead
                // of waiting.
                refreshHelper.resultLoadData(items, new ArrayList<GameBean>(), page-1);

            }

        });
    }

    /**
     * Builds the Intent that initList reads: title sets the header and isNew becomes the is_new
     * request parameter.
     */
    public static void start(Context context, String title, int isNew) {
        Intent intent = new Intent(context, H5GameListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("is_new", isNew);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_titleRight})
    public void onClick(View view) {
        // Both the back icon and the right title view just close the screen.
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_titleRight:
                finish();
                break;
        }
    }

}
