/*
 * Builds the H5 account-trading home screen: a header with the user's trade counts or a login
 * prompt, then a paged list of accounts for sale. Loading starts when AutoLazyFragment calls
 * onLoadData, which refreshes the helper. Page 1 then goes through loadUserInfo, and every
 * callback there ends by calling loadGoods(1), while later pages go straight to loadGoods.
 * gameAccount, written by the user-info step, is read by loadGoods to put the user's own accounts
 * at the top of page 1. SortEvents from EventBus change sortType and reload, and the subscription
 * lasts from initView to onDestroy.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.h5.http.H5HttpJsonCallBackDialog;
import com.quasanex.app.h5.http.PhoneInfoMap;
import com.quasanex.app.h5.model.H5ShopListBean;
import com.quasanex.app.h5.model.UserAccountDealDetailBean;
import com.quasanex.app.h5.provider.H5DealNewSaleItemViewProvider;
import com.quasanex.app.h5.ui.H5AccountListActivity;
import com.quasanex.app.h5.ui.H5BuyedAccountRecordActivity;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.ui.AccountManageActivity;
import com.quasanex.app.huov7.ui.LoginActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov8.event.SortEvent;
import com.quasanex.app.huov8.model.DealTop;
import com.quasanex.app.huov8.model.MyGameBean;
import com.quasanex.app.huov8.model.NewSaleTopBean;
import com.quasanex.app.huov8.provider.DealNewSaleViewProvider;
import com.quasanex.app.huov8.provider.DealTopViewProvider;
import com.quasanex.app.huov8.provider.DealUsePlayViewProvider;
import com.quasanex.app.huov8.ui.MySaleOutActivity;
import com.quasanex.app.huov8.ui.SaleAccountListActivity;
import com.quasanex.app.huov8.ui.SearchGameActivity;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.SP;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.GlobalMultiTypePool;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class H5DealFragment extends AutoLazyFragment implements AdvRefreshListener {
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.iv_bind)
    ImageView ivBindPhone;
    @BindView(R.id.tv_count_saleOut)
    TextView tvCountSaleOut;
    @BindView(R.id.tv_count_buy)
    TextView tvCountBuy;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_favor)
    TextView tv_favor;

    @BindView(R.id.ll_top)
    LinearLayout ll_top;

    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;

    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.ll_my_top)
    LinearLayout llTop;

    @BindView(R.id.ll_selling)
    LinearLayout llCollect;
    @BindView(R.id.ll_sellout)
    LinearLayout llSellout;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;

    @BindView(R.id.tv_bindMobile)
    TextView tvBindMobile;

    @BindView(R.id.iv_float)
    ImageView ivFloat;

    private DealTopViewProvider topProvider;
    private MultiTypeAdapter adapter;

    /**
     * Backing list of the adapter, and the target of every resultLoadData call.
     */
    Items items = new Items();

    private BaseRefreshLayout refreshLayout;

    /**
     * Scratch list for one page's rows. It is cleared at the start of each loadGoods and passed to
     * the helper as that page's data.
     */
    private Items saleItems = new Items();

    /**
     * The user's own game accounts from the last user-info load. It is set to null when a load
     * shows the logged-out state, and it is shown on page 1 only.
     */
    private MyGameBean.DataBean gameAccount;

    /**
     * Sent as sort_type with each goods request. It starts at 1 and changes only through
     * sortEvent.
     */
    private int sortType = 1;

    /**
     * Records whether the last user-info load ended in the logged-in or the logged-out state.
     */
    private boolean loggedIn = false;


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_deal);
        EventBus.getDefault().register(this);

        initViews();
    }

    private void initViews() {
        refreshLayout = new MVCSwipeRefreshHelper(swrefresh);

        adapter = new MultiTypeAdapter(items);
        // Adds the globally registered item types first; the registrations below then add this
        // screen's own row types.
        GlobalMultiTypePool.applyGlobalMultiTypePool(adapter);
        topProvider = new DealTopViewProvider();
        topProvider.setCanManage(true);
        adapter.register(DealTop.class, topProvider);
        // The user's accounts, the new-sale header and each H5 listing each get a row type,
        // matching the beans loadGoods puts into a page.
        adapter.register(MyGameBean.DataBean.class, new DealUsePlayViewProvider(true));
        adapter.register(NewSaleTopBean.class, new DealNewSaleViewProvider(true));
        adapter.register(H5ShopListBean.DataBean.ListBean.class, new H5DealNewSaleItemViewProvider(false));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());

        adapter.notifyDataSetChanged();
        refreshLayout.setAdvRefreshListener(this);
        // No refresh here: the first load waits until onLoadData runs.
        refreshLayout.setAdapter(adapter);

    }

    @Override
    public void getPageData(int page) {
        // Page 1 reloads the header first, and that header load fetches goods page 1 itself. Other
        // pages fetch goods directly.
        if (page == 1) {
            loadUserInfo();
        } else {
            loadGoods(page);
        }
    }


    @Override
    protected void onLoadData() {
        refreshLayout.refresh();
    }

    private void loadUserInfo() {
        String url = AppApi.getH5Url("account/deal/index");
        HttpParams p = PhoneInfoMap.getInstance().getCommonParams();

        NetRequest.request(this)
                .setParams(p)
                .execute(url, new H5HttpJsonCallBackDialog<UserAccountDealDetailBean>(false) {
                    @Override
                    public void onDataSuccess(UserAccountDealDetailBean data) {
                        onUserInfoLoaded(data);
                    }

                    public void onUserInfoLoaded(UserAccountDealDetailBean bean) {
                        // Any non-null data counts as logged in: the header and float button show
                        // and the login prompt hides.
                        if (null != bean && null != bean.getData()) {
                            bindUserData(bean.getData());
                            loggedIn = true;
                            llTop.setVisibility(View.VISIBLE);
                            llLogin.setVisibility(View.GONE);
                            ivFloat.setVisibility(View.VISIBLE);
                        } else {
                            loggedIn = false;
                            llTop.setVisibility(View.GONE);
                            llLogin.setVisibility(View.VISIBLE);
                            ivFloat.setVisibility(View.GONE);
                            // Clearing gameAccount keeps accounts from an earlier load off page 1.
                            gameAccount = null;
                        }
                        // Goods load whether or not user info came back, so the list fills for
                        // logged-out users too.
                        loadGoods(1);
                    }

                    @Override
                    public void onJsonSuccess(int code, String msg, String strResponse) {
                        // Only code 1002 switches to the logged-out layout. Any other code leaves
                        // the header as it was before this load.
                        if (1002 == code) {
                            loggedIn = false;
                            llTop.setVisibility(View.GONE);
                            llLogin.setVisibility(View.VISIBLE);
                            ivFloat.setVisibility(View.GONE);
                            gameAccount = null;
                        }
                        loadGoods(1);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String strResponse) {
                        // Handled the same way as onJsonSuccess, but keyed on the error number.
                        if (1002 == errorNo) {
                            loggedIn = false;
                            llTop.setVisibility(View.GONE);
                            llLogin.setVisibility(View.VISIBLE);
                            ivFloat.setVisibility(View.GONE);
                            gameAccount = null;
                        }
                        loadGoods(1);
                    }

                });
    }

    /**
     * Fills the header counts and nickname, records the bound mobile and marks the user's game
     * accounts as H5. It then sets the click listeners of the header sections, replacing the
     * earlier ones on each call.
     */
    private void bindUserData(final UserAccountDealDetailBean.Data data) {
        if (null != data) {
            tv_favor.setText(data.getLike_cnt() + "");
            tvCountSaleOut.setText(data.getSell_cnt() + "");
            tvCountBuy.setText(data.getBuy_cnt() + "");
            tvName.setText(data.getNickname());

            if (!TextUtils.isEmpty(data.getMobile())) {
                ivBindPhone.setVisibility(View.VISIBLE);
                tvBindMobile.setText("已经绑定手机");
                // Saves the number under the bind_mobile key. An unbound user leaves any value
                // stored earlier in place.
                SP.putString("bind_mobile", data.getMobile()).commit();
            } else {
                ivBindPhone.setVisibility(View.GONE);
                tvBindMobile.setText("未绑定手机>>");
            }
            if (null != data.getGame_account()) {
                // When the response has no game_account, gameAccount keeps its earlier value.
                // Otherwise each listed account is flagged as an H5 game before the group is shown
                // on page 1.
                gameAccount = data.getGame_account();
                if (gameAccount != null && gameAccount.getList() != null && gameAccount.getList().size() != 0) {
                    for (MyGameBean.DataBean.ListBean bean : gameAccount.getList()) {
                        bean.setH5Game(true);
                    }
                }
            }
        }
        llUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountManageActivity.start(context);
            }
        });

        llCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5AccountListActivity.start(context, "favor", "我的收藏", "");
            }
        });
        llSellout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MySaleOutActivity.start(context, 2, true);
            }
        });
        llBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5BuyedAccountRecordActivity.start(context);
            }
        });
    }

    private void loadGoods(final int page) {
        // Cleared before the request, so each page's batch holds only that page's rows.
        saleItems.clear();
        HttpParams p = PhoneInfoMap.getInstance().getCommonParams();
        p.put("page", page);
        p.put("offset", 10);
        // Same paging as the per-game list (10 per page, status 2), plus the current sortType.
        p.put("sort_type", sortType);
        p.put("status", 2);
        NetRequest.request(this)
                .setParams(p)
                .execute(AppApi.getH5Url("account/goods/list"), new HttpJsonCallBackDialog<H5ShopListBean>() {
                    @Override
                    public void onDataSuccess(H5ShopListBean data) {
                        onH5ShopListLoaded(data);
                    }

                    public void onH5ShopListLoaded(H5ShopListBean shopListBean) {
                        // A missing or empty list reports no rows, with page-1 as the page total.
                        if (null == shopListBean || null == shopListBean.getData() || null == shopListBean.getData().getList() || shopListBean.getData().getList().size() <= 0) {
                            refreshLayout.resultLoadData(items, new ArrayList<H5ShopListBean.DataBean.ListBean>(), page - 1);
                        } else {
                            // For example, count 23 gives ceil(2.3) = 3 pages.
                            int totalPages = (int) Math.ceil(shopListBean.getData().getCount() / 10.0);
                            // Page 1 starts with the user's account group if it has entries, then
                            // the NewSaleTopBean header row, then the listings. With accounts and
                            // 10 listings, page 1 holds 12 rows.
                            if (1 == page) {
                                if (gameAccount != null && gameAccount.getList() != null && gameAccount.getList().size() > 0) {
                                    saleItems.add(gameAccount);
                                }
                                saleItems.add(new NewSaleTopBean());
                            }

                            saleItems.addAll(shopListBean.getData().getList());
                            refreshLayout.resultLoadData(items, saleItems, totalPages);
                        }
                    }

                    @Override
                    public void onJsonSuccess(int code, String msg, String strResponse) {
                        // This callback reports an empty list, whereas onFailure reports null.
                        // Neither gives a page total.
                        refreshLayout.resultLoadData(items, new ArrayList(), null);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String strResponse) {
                        refreshLayout.resultLoadData(items, null, null);
                    }
                });
    }

    /**
     * Delivered on the main thread, so it can call the refresh helper directly. Only descending
     * events act: orders 0 and 1 both give sortType 1 and order 2 gives 3. Any other order keeps
     * the current sortType but still refreshes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sortEvent(SortEvent sortEvent) {
        if (sortEvent.descending) {
            if (sortEvent.sortOrder == 0) {
                sortType = 1;
            } else if (sortEvent.sortOrder == 1) {
                sortType = 1;
            } else if (sortEvent.sortOrder == 2) {
                sortType = 3;
            }
            refreshLayout.refresh();
        }
    }

    /**
     * One handler for the four clickable ids. Each opens a screen: game search for H5 accounts,
     * the buying-notes web page, login, or SaleAccountListActivity in H5 mode.
     */
    @OnClick({R.id.iv_search, R.id.iv_jiaoyixuzhi, R.id.tv_login, R.id.iv_float})
    void actionClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                SearchGameActivity.startWithH5Game(getContext(), "gameAccount", true);
                break;

            case R.id.iv_jiaoyixuzhi:
                WebViewActivity.start(getContext(), "交易须知", AppApi.getUrl("news/buyNotes"));
                break;

            case R.id.tv_login:
                LoginActivity.start(getContext());
                break;

            case R.id.iv_float:
                SaleAccountListActivity.startH5Game(getContext(), true);
                break;

            default:
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber added in initView, so no more sort events reach a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

}
