/*
 * onCreate reads the type, the game id and the H5 flag from the intent and hands off to one of
 * three setups. Each setup titles the screen and shows its own container in the shared layout: a
 * frame for the game centre fragment, a tab bar and pager for news, and a list for servers. Only
 * the server list makes a request here, and its callback fills the items list behind the adapter.
 * The start methods differ only in the extras they add: the H5 flag or the game centre's tab
 * position.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.h5.http.H5HttpJsonCallBackDialog;
import com.quasanex.app.h5.http.PhoneInfoMap;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameDetail;
import com.quasanex.app.huov7.model.StartServerInfo;
import com.quasanex.app.huov7.provider.StartServerInfoViewProvider;
import com.quasanex.app.huov7.ui.fragment.GameRankFragment;
import com.quasanex.app.huov7.ui.fragment.NewsListFragmentV4;
import com.flyco.tablayout.SlidingTabLayout;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.T;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Host of three pages, chosen by type: 0 the game centre (GameRankFragment, opened on the given
 * tab), 1 every server of one game (the serlist of game/detail), 2 the news centre (a tab of
 * NewsListFragmentV4 per catalog, for one game when a game id is given).
 */
public class CommentFragmentActivity extends ImmerseActivity {
    /**
     * These are the values of the type extra. Any other value, or a missing one, falls through to
     * the game centre in onCreate.
     */
    public static final int TYPE_GAME_CENTER = 0;
    public static final int TYPE_SERVER_LIST = 1;
    public static final int TYPE_NEWS = 2;

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private int type;
    private String gameId;
    /**
     * Chooses the API the server list reads from. Only startWithH5Game can set it; the other
     * starters leave it false.
     */
    private boolean h5Game;
    /**
     * Backing list of the server list adapter; each successful reply clears and refills it.
     */
    private Items items = new Items();

    public static void start(Context context, int type, String gameId) {
        // The same as startWithH5Game with the flag set to false.
        startWithH5Game(context, type, gameId, false);
    }

    public static void startWithH5Game(Context context, int type, String gameId, boolean h5Game) {
        Intent starter = new Intent(context, CommentFragmentActivity.class);
        starter.putExtra("type", type);
        starter.putExtra("gameId", gameId);
        starter.putExtra("h5game", h5Game);
        context.startActivity(starter);
    }

    /** position is the tab of the game centre to open on (0 to 2). */
    public static void startWithPosition(Context context, int type, String gameId, int position) {
        Intent starter = new Intent(context, CommentFragmentActivity.class);
        starter.putExtra("type", type);
        starter.putExtra("gameId", gameId);
        starter.putExtra("position", position);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_fragment);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // A missing type extra defaults to the game centre.
        type = intent.getIntExtra("type", TYPE_GAME_CENTER);
        gameId = intent.getStringExtra("gameId");
        h5Game = intent.getBooleanExtra("h5game", false);
        switch (type) {
            case TYPE_SERVER_LIST:
                initServerList();
                break;
            case TYPE_NEWS:
                initNews();
                break;
            default:
                // position defaults to 0, the first tab, when the screen was not started through
                // startWithPosition.
                initGameCenter(savedInstanceState, intent.getIntExtra("position", 0));
                break;
        }
    }

    private void initGameCenter(Bundle savedInstanceState, int position) {
        tvTitleName.setText("游戏中心");
        flContent.setVisibility(View.VISIBLE);
        // After a restart the fragment manager brings the fragment back by itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, GameRankFragment.newInstance(false, position))
                    .commit();
        }
    }

    private void initNews() {
        tvTitleName.setText("资讯中心");
        tablayout.setVisibility(View.VISIBLE);
        vpContent.setVisibility(View.VISIBLE);
        // titles and catalogs are matched by index: the tab "新闻" loads catalog "1", "活动" loads "2"
        // and "攻略" loads "3".
        String[] titles = new String[]{"新闻", "活动", "攻略"};
        String[] catalogs = new String[]{"1", "2", "3"};
        List<Fragment> fragments = new ArrayList<>();
        for (String catalog : catalogs) {
            NewsListFragmentV4 fragment = new NewsListFragmentV4();
            Bundle bundle = new Bundle();
            bundle.putString("catalog", catalog);
            // Without a game id, the fragment gets no gameId argument.
            if (gameId != null) {
                bundle.putString("gameId", gameId);
            }
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // A limit of 3 keeps all three pages alive while the user swipes, rather than rebuilding
        // them.
        vpContent.setOffscreenPageLimit(titles.length);
        vpContent.setAdapter(new VpAdapter(getSupportFragmentManager(), fragments, titles));
        // The tab bar is attached after the adapter is set, because it reads its titles from the
        // pager.
        tablayout.setViewPager(vpContent);
    }

    private void initServerList() {
        tvTitleName.setText("开服信息");
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Declared final so the callback below can refresh it.
        final MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(StartServerInfo.class, new StartServerInfoViewProvider());
        recyclerView.setAdapter(adapter);

        String url = AppApi.getUrl("game/detail");
        HttpParams params = AppApi.getCommonHttpParams("game/detail");
        // H5 games are read from the H5 API, which names the id game_id.
        if (h5Game) {
            url = AppApi.getH5Url("game/detail");
            params = PhoneInfoMap.getInstance().getCommonParams();
            params.put("game_id", "" + gameId);
        } else {
            params.put("gameid", "" + gameId);
        }
        NetRequest.request(this).setParams(params)
                .execute(url, new H5HttpJsonCallBackDialog<GameDetail>() {
                    @Override
                    public void onDataSuccess(GameDetail data) {
                        // A null anywhere along data, its data or serlist, or an empty list,
                        // counts as no servers; only "暂无开服信息" is shown, and the list keeps what it
                        // had.
                        if (data != null && data.getData() != null && data.getData().getSerlist() != null
                                && data.getData().getSerlist().size() > 0) {
                            // The list is cleared first, so a repeated reply replaces its contents
                            // rather than appending to them.
                            items.clear();
                            items.addAll(data.getData().getSerlist());
                            adapter.notifyDataSetChanged();
                        } else {
                            T.show(mContext, "暂无开服信息");
                        }
                    }
                });
    }

    @OnClick(R.id.iv_titleLeft)
    public void onClick(View view) {
        // The back arrow is the only click bound here.
        finish();
    }
}
