/*
 * Lists the player's accounts for one game, taking the game id, name, icon and an H5 flag from the
 * intent that start builds. setupViews fills the header and binds the accounts list to a row
 * provider that is given the same id and flag. onResume reloads the list every time the screen
 * comes to the front. loadAccounts picks one of two endpoints by the flag. Both paths clear
 * accounts before refilling it and then notify the adapter, so a failure leaves an empty list
 * instead of stale rows.
 */
package com.quasanex.app.huov8.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.h5.http.PhoneInfoMap;
import com.quasanex.app.h5.util.FixImageHttpUtil;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov8.model.MyAccountBean;
import com.quasanex.app.huov8.model.MyAccountListRequstBean;
import com.quasanex.app.huov8.provider.SaleAccountViewProvider;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.GlideDisplay;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 选择要出售的小号
 */
public class SaleAccountActivity extends ImmerseActivity {
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_re_choice)
    TextView tvReChoice;
    @BindView(R.id.rv_sale_account)
    RecyclerView rvSaleAccount;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    /**
     * Serves as the adapter's item list. Each load clears and refills this same instance instead
     * of replacing it, so the adapter always sees the current rows.
     */
    List<MyAccountBean.DataBean.ListBean> accounts = new ArrayList<>();
    /**
     * Kept as text because start stores the int id as a string extra.
     */
    private String gameId;
    private boolean h5Game;
    private MultiTypeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_account);
        ButterKnife.bind(this);
        setupViews();
    }

    @SuppressLint("StringFormatInvalid")
    private void setupViews() {
        // These extra keys must match the ones written in start.
        gameId = getIntent().getStringExtra("gameid");
        h5Game = getIntent().getBooleanExtra("h5game", false);
        tvTitleName.setText("选择要卖出的小号");
        // The default tip is set first, and the H5 tip overwrites it only when the flag is set, so
        // no else branch is needed.
        tvDesc.setText(getString(R.string.sale_account_tips));
        if (h5Game) {
            tvDesc.setText(getString(R.string.h5_sale_account_tips));
        }
        rvSaleAccount.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MultiTypeAdapter(accounts);
        // The provider is built with the same game id and flag read above, and it handles ListBean
        // rows.
        adapter.register(MyAccountBean.DataBean.ListBean.class, new SaleAccountViewProvider(gameId, h5Game));
        rvSaleAccount.setAdapter(adapter);
        //顶部游戏信息
        tvGameName.setText(getIntent().getStringExtra("game_name"));
        // The icon URL is passed through fixUrl before it is handed to GlideDisplay.
        GlideDisplay.display(ivIcon, FixImageHttpUtil.fixUrl(getIntent().getStringExtra("icon"))
                , R.mipmap.icon_load);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadAccounts();
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_re_choice})
    void actionClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
            // Choosing again simply closes this screen and returns to the screen that started it.
            case R.id.tv_re_choice:
                finish();
                break;
        }
    }

    /**
     * @param context
     * @param gameId    游戏gameid
     * @param gameName  游戏名
     * @param gameImage 游戏图标
     */
    public static void start(Context context, int gameId, String gameImage, String gameName, boolean h5Game) {
        Intent intent = new Intent(context, SaleAccountActivity.class);
        intent.putExtra("gameid", gameId + "");
        intent.putExtra("icon", gameImage);
        intent.putExtra("game_name", gameName);
        intent.putExtra("h5game", h5Game);
        context.startActivity(intent);
    }

    public void loadAccounts() {
        // Each load chooses its endpoint from h5Game, which setupViews reads from the intent
        // before onResume first calls this method.
        if (h5Game) {
            loadH5Accounts();
        } else {
            MyAccountListRequstBean requstBean = new MyAccountListRequstBean();
            requstBean.setGameid(gameId);
            // The request JSON is wrapped by HttpParamsBuild, and its authkey is also handed to
            // the callback.
            HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requstBean));
            HttpCallbackDecode<MyAccountBean.DataBean> callback = new HttpCallbackDecode<MyAccountBean.DataBean>(mContext, httpParamsBuild.getAuthkey()) {
                // The one-argument overload is left empty. Results are handled in the
                // three-argument overload below, which calls super first.
                @Override
                public void onDataSuccess(MyAccountBean.DataBean data) {
                }

                @Override
                public void onDataSuccess(MyAccountBean.DataBean data, String code, String msg) {
                    super.onDataSuccess(data, code, msg);
                    accounts.clear();
                    // Rows are added only when the returned list has at least one entry; otherwise
                    // the list stays empty after the clear above.
                    if (data != null && data.getList().size() > 0) {
                        accounts.addAll(data.getList());
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(String code, String msg) {
                    L.e(TAG, code + " " + msg);
                    accounts.clear();
                    adapter.notifyDataSetChanged();
                }
            };

            // The loading indicator is switched off, so the reload on every resume does not show
            // it.
            callback.setShowTs(true);
            callback.setLoadingCancel(false);
            callback.setShowLoading(false);

            RxVolley.post(AppApi.getUrl("deal/account/get_accounts"), httpParamsBuild.getHttpParams(), callback);
        }
    }

    public void loadH5Accounts() {
        // The H5 path sends the common phone parameters plus game_id to the H5 user/account/list
        // endpoint.
        String url = AppApi.getH5Url("user/account/list");
        HttpParams httpParams = PhoneInfoMap.getInstance().getCommonParams();
        httpParams.put("game_id",gameId);
        NetRequest.request(this)
                .setParams(httpParams)
                .execute(url,
                        new HttpJsonCallBackDialog<MyAccountBean>() {
                            @Override
                            public void onDataSuccess(MyAccountBean data) {
                                handleAccounts(data);
                            }

                            @Override
                            public void onFailure(int errorNo, String strMsg, String responseString) {
                                accounts.clear();
                                adapter.notifyDataSetChanged();
                            }

                            public void handleAccounts(MyAccountBean data) {
                                accounts.clear();
                                // Each level of the response is checked before rows are added, so
                                // a missing part anywhere leaves the list empty.
                                if (data != null && data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 0) {
                                    accounts.addAll(data.getData().getList());
                                }
                                adapter.notifyDataSetChanged();
                            }
                        });
    }
}
