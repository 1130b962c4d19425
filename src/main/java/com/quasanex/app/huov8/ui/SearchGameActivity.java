/*
 * Runs a search screen in two modes picked by the searchType extra: games when it equals "game",
 * traded accounts otherwise, each with a native and an H5 backend chosen by the h5game extra.
 * Typing in game mode sends a suggestion request on each edit into a second list. Submitting
 * through the keyboard, the search button or a tag stores the trimmed text in keyword, adds it to
 * history and refreshes the main list. The refresh helper then calls getPageData, which picks one
 * of four loaders by mode, and each loader hands a page of items and a computed page count back to
 * the helper. Type and hot-game tags load after a delay.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.h5.http.PhoneInfoMap;
import com.quasanex.app.h5.model.H5ShopListBean;
import com.quasanex.app.h5.provider.H5DealNewSaleItemViewProvider;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.listener.ISearchFastListerner;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.GameClassifyListModel;
import com.quasanex.app.huov7.provider.MainGameItemViewProvider;
import com.quasanex.app.huov7.provider.SearchGameFastViewProvider;
import com.quasanex.app.huov7.ui.GameDetailV4Activity;
import com.quasanex.app.huov7.ui.GameListActivity;
import com.quasanex.app.huov8.model.ShopListBean;
import com.quasanex.app.huov8.provider.DealNewSaleItemViewProvider;
import com.quasanex.app.huov8.provider.SearchTypeViewBinder;
import com.quasanex.app.huov8.util.SearchGameHistoryUtil;
import com.quasanex.app.huov8.view.TagGroup;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.kymjs.rxvolley.http.VolleyError;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Serves as the click listener for type items and for all three tag groups, and as the paging
 * listener of the main result list.
 */
public class SearchGameActivity extends ImmerseActivity
        implements SearchTypeViewBinder.IOnClickListener<GameClassifyListModel.GameClassify>, TagGroup.OnTagClickListener, AdvRefreshListener {

    @BindView(R.id.et_keyword)
    EditText etSearch;
    @BindView(R.id.tag_group_history)
    TagGroup tagGroupHistory;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.tag_type)
    TagGroup tagType;
    @BindView(R.id.tag_hot)
    TagGroup tag_hot;
    @BindView(R.id.scv_search_game)
    ScrollView scvSearchGame;
    @BindView(R.id.tv_type_title)
    TextView tvTypeTitle;
    @BindView(R.id.tv_clear_history)
    TextView tvClearHistory;
    @BindView(R.id.recyclerview_fast)
    RecyclerView recyclerviewFast;
    @BindView(R.id.swrefresh_fast)
    SwipeRefreshLayout swrefreshFast;

    /**
     * Main result list: searchAdapter shows searchItems inside swrefresh and is paged through
     * searchRefresh, which calls back into getPageData.
     */
    MultiTypeAdapter searchAdapter;
    BaseRefreshLayout searchRefresh;

    /**
     * Suggestion list shown while typing; it gets an adapter and a paging listener only in game
     * mode, so in account mode it stays unused.
     */
    MultiTypeAdapter fastSearchAdapter;
    BaseRefreshLayout fastRefresh;

    private String searchType; //搜索类型（game=游戏，否则为账号交易）
    private List<GameClassifyListModel.GameClassify> classifies;//游戏类型
    private Items searchItems = new Items();
    private Items fastItems = new Items();

    private SearchGameFastViewProvider fastViewProvider;

    /**
     * Last submitted search text. Only performSearch sets it and clearing the box empties it, so
     * paging the main list repeats this text rather than whatever is typed now.
     */
    private String keyword = "";

    /**
     * Delay in milliseconds before the type, hot and history tags are loaded.
     */
    private long delayMillis = 1000;
    /**
     * Read from the h5game extra; it stays false when the screen is opened through start, which
     * does not set that extra.
     */
    private boolean isH5Game = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_game);
        ButterKnife.bind(this);

        setupViews();
    }

    /**
     * Both refresh helpers and adapters are created before the mode branch, because the branch
     * registers item providers on those adapters and hands them to the helpers.
     */
    private void setupViews() {
        searchType = getIntent().getStringExtra("searchType");
        isH5Game = getIntent().getBooleanExtra("h5game", false);
        tagGroupHistory.setOnTagClickListener(this);
        tagType.setOnTagClickListener(this);
        tag_hot.setOnTagClickListener(this);

        searchRefresh = new MVCSwipeRefreshHelper(swrefresh);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        searchAdapter = new MultiTypeAdapter(searchItems);

        fastRefresh = new MVCSwipeRefreshHelper(swrefreshFast);
        recyclerviewFast.setLayoutManager(new LinearLayoutManager(mContext));
        fastSearchAdapter = new MultiTypeAdapter(fastItems);

        // Game mode: the main list shows GameBean rows, and the suggestion list gets its own
        // provider whose callback opens the game detail directly.
        if ("game".equals(searchType)) {
            searchAdapter.register(GameBean.class, new MainGameItemViewProvider(1));

            fastViewProvider = new SearchGameFastViewProvider();
            fastViewProvider.setListener(new ISearchFastListerner() {
                @Override
                public void onSearch(String keyword, String gameName) {
                    // Tapping a suggestion skips the main search. The suggestion list is hidden,
                    // the game name goes into history, the tag row is rebuilt from storage, and
                    // the callback's first argument is passed with the H5 flag to the detail
                    // launcher.
                    swrefreshFast.setVisibility(View.GONE);
                    //直接搜索时，添加搜索记录
                    SearchGameHistoryUtil.getInstance(mContext).addHistory(gameName);
                    tagGroupHistory.setTags(SearchGameHistoryUtil.getInstance(mContext).getHistory());
                    GameDetailV4Activity.launchWithH5Flag(mContext,keyword,isH5Game);
                }
            });

            fastSearchAdapter.register(GameBean.class, fastViewProvider);

            fastRefresh.setAdapter(fastSearchAdapter);
            fastRefresh.setAdvRefreshListener(new AdvRefreshListener() {
                @Override
                public void getPageData(int page) {
                    if (isH5Game) {
                        loadGamesByKeyword(etSearch.getText().toString().trim(), page, true);
                    } else {
                        loadFastSearch(etSearch.getText().toString().trim(), page);
                    }
                }
            });
        } else {//put the goods of discount account into the searchAdapter
            // Both account row types are registered because loadAccountList and loadH5AccountList
            // fill the same searchItems with different bean classes.
            searchAdapter.register(ShopListBean.DataBean.ListBean.class, new DealNewSaleItemViewProvider(false));
            searchAdapter.register(H5ShopListBean.DataBean.ListBean.class, new H5DealNewSaleItemViewProvider(false));
        }

        searchRefresh.setAdapter(searchAdapter);
        searchRefresh.setAdvRefreshListener(this);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action submits; returning false leaves the event
                // unconsumed, so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                }
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box resets keyword and swaps the result list back for the scroll
                // view holding the tag groups.
                if (TextUtils.isEmpty(etSearch.getText())) {
                    keyword = "";
                    swrefresh.setVisibility(View.GONE);
                    scvSearchGame.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // In game mode, each edit that leaves non-empty text asks for page 1 of
                // suggestions from the H5 or the native endpoint; an empty box only hides the
                // suggestion list. Account mode never requests suggestions.
                if ("game".equals(searchType)) {
                    if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                        if (isH5Game) {
                            loadGamesByKeyword(etSearch.getText().toString(), 1, true);
                        } else {
                            loadFastSearch(etSearch.getText().toString(), 1);
                        }
                    } else {
                        swrefreshFast.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Runs after delayMillis, 1000 ms by default. loadGameTypes also fills the history tags,
        // so those appear only after the delay.
        etSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadGameTypes();
                loadHotGames();
            }
        }, delayMillis);

        updateTypeVisibility();
    }

    /**
     * Type tags and their title are hidden for H5 games; loadHotGames hides the hot row in the
     * same case.
     */
    private void updateTypeVisibility() {
        if (isH5Game) {
            tvTypeTitle.setVisibility(View.GONE);
            tagType.setVisibility(View.GONE);
        } else {
            tvTypeTitle.setVisibility(View.VISIBLE);
            tagType.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the keyboard first. When the trimmed text is non-empty it shows only the main list,
     * stores the text as keyword and asks the helper to refresh, which leads to getPageData; input
     * made only of whitespace does nothing beyond hiding the keyboard.
     */
    private void performSearch() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            swrefresh.setVisibility(View.VISIBLE);
            swrefreshFast.setVisibility(View.GONE);
            scvSearchGame.setVisibility(View.GONE);
            keyword = etSearch.getText().toString().trim();

            searchRefresh.refresh();
            //增加搜索记录
            SearchGameHistoryUtil.getInstance(this).addHistory(keyword);
            // The tag row is rebuilt from the store right after the add, the same step that
            // onSearch and loadGameTypes take.
            tagGroupHistory.setTags(SearchGameHistoryUtil.getInstance(this).getHistory());
        }
    }

    private void loadGameTypes() {
        tagGroupHistory.setTags(SearchGameHistoryUtil.getInstance(this).getHistory());

        // Page 1 with offset Integer.MAX_VALUE requests every type in a single page.
        HttpParams requestParams = AppApi.getCommonHttpParams("game/gametype");
        requestParams.put("page", 1);
        requestParams.put("offset", Integer.MAX_VALUE);

        NetRequest.request(this).setParams(requestParams)
                .post(AppApi.getUrl("game/gametype"), new HttpJsonCallBackDialog<GameClassifyListModel>() {
                    @Override
                    public void onDataSuccess(GameClassifyListModel data) {
                        GameClassifyListModel model = data;
                        if (model != null && model.getData() != null && model.getData().getList() != null) {
                            // classifies is kept for onTagClick, which matches type tags back to
                            // these objects; tags are set only when a list arrives.
                            classifies = model.getData().getList();
                            List<String> recommandTag = new ArrayList<>();
                            // Example: a type named RPG with id 3 becomes the tag RPGa268a3, which
                            // onTagClick recognises by the separator.
                            for (GameClassifyListModel.GameClassify classify : classifies) {
                                //添加游戏类型时，用自定义间隔符号区分游戏类型名称和类型id
                                recommandTag.add(classify.getTypename()+"a268a"+classify.getTypeid());
                            }
                            tagType.setTags(recommandTag);
                        }
                    }
                });
    }

    /**
     * 游戏热门列表
     */
    private void loadHotGames() {
        if (isH5Game) {
            tag_hot.setVisibility(View.GONE);
        } else {
            // hot=2 with page 1 and offset 5 asks for at most five hot games. Only their names
            // become tags, so tapping one runs an ordinary text search.
            HttpParams requestParams = AppApi.getCommonHttpParams("game/list");
            requestParams.put("hot", 2);
            requestParams.put("page", 1);
            requestParams.put("offset", 5);

            NetRequest.request(this).setParams(requestParams)
                    .post(AppApi.getUrl("game/list"), new HttpJsonCallBackDialog<GameBeanList>() {
                        @Override
                        public void onDataSuccess(GameBeanList data) {
                            GameBeanList model = data;
                            if (model != null && model.getData() != null && model.getData().getList() != null) {
                                List<GameBean> games = model.getData().getList();
                                List<String> recommandTag = new ArrayList<>();
                                for (GameBean game : games) {
                                    recommandTag.add(game.getGamename());
                                }
                                tag_hot.setTags(recommandTag);
                            }
                        }
                    });
        }

    }

    /**
     * Leaves out the h5game extra, so isH5Game reads false.
     */
    public static void start(Context context, String searchType) {
        Intent intent = new Intent(context, SearchGameActivity.class);
        intent.putExtra("searchType", searchType);
        context.startActivity(intent);
    }

    public static void startWithH5Game(Context context, String searchType, boolean isH5Game) {
        Intent intent = new Intent(context, SearchGameActivity.class);
        intent.putExtra("searchType", searchType);
        intent.putExtra("h5game", isH5Game);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.tv_clear_history})
    void actionClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                performSearch();

                break;
            case R.id.tv_clear_history:
                // Clears the stored history and empties the tag row directly instead of reading it
                // back from storage.
                SearchGameHistoryUtil.getInstance(this).clearHistory();
                tagGroupHistory.setTags(Collections.EMPTY_LIST);
                break;
        }
    }

    /**
     * Ignores null or empty text; otherwise it fills the box and moves the cursor to the end.
     * Setting the text also fires the watcher, so in game mode a suggestion request goes out as
     * well.
     */
    private void setSearchText(String text) {
        if (!TextUtils.isEmpty(text)) {
            etSearch.setText(text);
            etSearch.setSelection(text.length());
        }
    }

    @Override
    public void onTagClick(String tagText) {
        // Only type tags carry the separator ("name" + "a268a" + "id"); they open the type the
        // way onItemClick does for the search mode. History and hot tags fall through to a normal
        // text search.
        if(!TextUtils.isEmpty(tagText)&&tagText.contains("a268a")){
            //如果游戏类型包含"a268a"这样的字符串，就从这类字符串里面拿到游戏类型id，方便点击时直接进行请求
            for (GameClassifyListModel.GameClassify classify : classifies) {
                // Rebuilds each type's tag exactly as loadGameTypes did and compares the whole
                // string, so a tag made from a name alone never matches.
                if (tagText.equals(classify.getTypename() + "a268a" + classify.getTypeid())) {
                    onItemClick(classify);
                }
            }
        }else{
            // History and hot tags: the text is put in the box first because performSearch reads
            // it from there.
            setSearchText(tagText);
            performSearch();
        }
    }

    @Override
    public void onItemClick(GameClassifyListModel.GameClassify classify) {
        // Game mode opens the game list filtered by type id, with the other filters zeroed and
        // null. Any other mode opens the account list for that type.
        if ("game".equals(searchType)) {
            GameListActivity.start(this, classify.getTypename(), 0, 0, 0, 0, 0, 0, null, classify.getTypeid());
        } else {//账号
            GameAccountListActivity.start(this, classify.getTypename(), classify.getTypeid());

        }
    }

    @Override
    public void getPageData(int page) {
        // Four loaders: native games use search/index, H5 games use the H5 game list, native
        // accounts use deal/account/list and H5 accounts use account/goods/list. Every branch
        // searches the stored keyword.
        if ("game".equals(searchType)) {
            if (isH5Game) {
                loadGamesByKeyword(keyword, page, false);
            } else {
                loadSearchPage(page);
            }

        } else {
            if (isH5Game) {
                loadH5AccountList(page);
            } else {
                loadAccountList(page);
            }

        }
    }

    /**
     * 搜索网络请求
     *
     * @param page 页数
     */
    private void loadSearchPage(final int page) {
        // searchtype carries the mode value, which is "game" whenever this loader runs.
        HttpParams params = AppApi.getCommonHttpParams("search/index");
        params.put("searchtype", searchType);
        params.put("q", keyword);
        params.put("page", page);
        params.put("offset", 20);

        NetRequest.request(this).setParams(params)
                .post(AppApi.getUrl("search/index"), new HttpJsonCallBackDialog<GameBeanList>() {
                    @Override
                    public void onDataSuccess(GameBeanList data) {
                        GameBeanList model = data;
                        if (model != null && model.getData() != null && model.getData().getList() != null) {
                            // The divisor matches the page size of 20: a count of 45 gives
                            // ceil(2.25) = 3 pages, and a count of 0 gives 0.
                            int totalPage = (int) Math.ceil(model.getData().getCount() / 20.0);
                            searchRefresh.resultLoadData(searchItems, model.getData().getList(), totalPage);
                        } else {
                            // When no list comes back, page - 1 is reported as the total, so an
                            // empty first page reports 0 pages.
                            searchRefresh.resultLoadData(searchItems, new ArrayList(), page - 1);
                        }
                    }

                    @Override
                    public void onJsonSuccess(int t, String strMsg, String responseString) {
                        // Both remaining callbacks report null for the items and for the total.
                        searchRefresh.resultLoadData(searchItems, null, null);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String responseString) {
                        searchRefresh.resultLoadData(searchItems, null, null);
                    }
                });
    }

    /**
     * H5的游戏的搜索
     *
     * @param keyword 搜索关键字
     * @param page    页数
     * @param isFast  是否显示在快速搜索列表
     */
    private void loadGamesByKeyword(String keyword, final int page, final boolean isFast) {
        // Uses the H5 common params and URL instead of AppApi's. The keyword parameter shadows the
        // field, so suggestion calls pass the live text and paging calls pass the stored keyword.
        HttpParams requestParams = PhoneInfoMap.getInstance().getCommonParams();
        requestParams.put("page", page);
        requestParams.put("offset", 20);
        requestParams.put("keywords", keyword);

        NetRequest.request(this).setParams(requestParams)
                .post(AppApi.getH5Url("game/list"), new HttpJsonCallBackDialog<GameBeanList>() {
                    @Override
                    public void onDataSuccess(GameBeanList data) {
                        GameBeanList model = data;
                        if (model != null && model.getData() != null && model.getData().getList() != null) {
                            int totalPage = (int) Math.ceil(model.getData().getCount() / 20.0);
                            // isFast picks the target list, and the suggestion list becomes
                            // visible only once data arrives.
                            if (isFast) {
                                swrefreshFast.setVisibility(View.VISIBLE);
                                fastRefresh.resultLoadData(fastItems, model.getData().getList(), totalPage);
                            } else {
                                searchRefresh.resultLoadData(searchItems, model.getData().getList(), totalPage);
                            }


                        } else {

                            // An empty suggestion answer only hides the list and does not call
                            // resultLoadData.
                            if (isFast) {
                                swrefreshFast.setVisibility(View.GONE);
                            } else {
                                searchRefresh.resultLoadData(searchItems, new ArrayList(), page - 1);
                            }
                        }
                    }

                    @Override
                    public void onJsonSuccess(int t, String strMsg, String responseString) {
                        if (isFast) {
                            fastRefresh.resultLoadData(fastItems, null, null);
                            swrefreshFast.setVisibility(View.GONE);
                        } else {
                            searchRefresh.resultLoadData(searchItems, null, null);
                        }
                    }

                    @Override
                    public void onFailure(VolleyError error) {
                        if (isFast) {
                            fastRefresh.resultLoadData(fastItems, null, null);
                            swrefreshFast.setVisibility(View.GONE);
                        } else {
                            searchRefresh.resultLoadData(searchItems, null, null);
                        }
                    }
                });
    }

    /**
     * 搜索网络请求
     *
     * @param page 页数
     */
    private void loadFastSearch(String inputKeyword, final int page) {
        // Takes the live text rather than keyword, because it runs on every edit before anything
        // is submitted.
        HttpParams params = AppApi.getCommonHttpParams("search/fast");
        params.put("searchtype", searchType);
        params.put("q", inputKeyword);
        params.put("page", page);
        params.put("offset", 20);

        NetRequest.request(this).setParams(params)
                .post(AppApi.getUrl("search/fast"), new HttpJsonCallBackDialog<GameBeanList>() {
                    @Override
                    public void onDataSuccess(GameBeanList data) {
                        GameBeanList model = data;
                        if (model != null && model.getData() != null && model.getData().getList() != null) {
                            int totalPage = (int) Math.ceil(model.getData().getCount() / 20.0);
                            // The list is made visible before results are handed over, and the
                            // page count uses the same 20-per-page rule as the main search.
                            swrefreshFast.setVisibility(View.VISIBLE);
                            fastRefresh.resultLoadData(fastItems, model.getData().getList(), totalPage);
                        } else {
                            swrefreshFast.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onJsonSuccess(int t, String strMsg, String responseString) {
                        fastRefresh.resultLoadData(fastItems, null, null);
                        swrefreshFast.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String responseString) {
                        fastRefresh.resultLoadData(fastItems, null, null);
                        swrefreshFast.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 账号交易搜索
     *
     * @param page 页数
     */
    private void loadAccountList(final int page) {
        // Pages of 10 sorted by add_time, so the count is divided by 10.0: a count of 25 gives 3
        // pages.
        HttpParams params = AppApi.getCommonHttpParams("deal/account/list");
        params.put("keyword", keyword);
        params.put("page", page);
        params.put("offset", 10);
        params.put("sort", "add_time");
        NetRequest.request(this).setParams(params)
                .post(AppApi.getUrl("deal/account/list"), new HttpJsonCallBackDialog<ShopListBean>() {
                    @Override
                    public void onDataSuccess(ShopListBean data) {
                        ShopListBean model = data;
                        // A count of 0 is handled like a missing list, even when a list object
                        // came back.
                        if (model != null && model.getData() != null && model.getData().getList() != null && model.getData().getCount() != 0) {
                            int totalPage = (int) Math.ceil(model.getData().getCount() / 10.0);
                            searchRefresh.resultLoadData(searchItems, model.getData().getList(), totalPage);
                        } else {
                            searchRefresh.resultLoadData(searchItems, new ArrayList(), page - 1);
                        }
                    }

                    @Override
                    public void onJsonSuccess(int t, String strMsg, String responseString) {
                        searchRefresh.resultLoadData(searchItems, null, null);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String responseString) {
                        searchRefresh.resultLoadData(searchItems, null, null);
                    }
                });
    }

    /**
     * 账号交易H5
     *
     * @param page 页数
     */
    private void loadH5AccountList(final int page) {
        HttpParams params = PhoneInfoMap.getInstance().getCommonParams();
        params.put("page", page);
        params.put("offset", 10);
        params.put("status", 2);
        params.put("keyword", keyword);

        NetRequest.request(this).setParams(params).post(AppApi.getH5Url("account/goods/list"), new HttpJsonCallBackDialog<H5ShopListBean>() {
            @Override
            public void onDataSuccess(H5ShopListBean data) {
                H5ShopListBean model = data;
                // H5 account search uses the same 10-per-page count, but it requires a non-empty
                // list rather than a non-zero count before reporting results.
                if (model != null && model.getData() != null && model.getData().getList() != null && model.getData().getList().size() > 0) {
                    int totalPage = (int) Math.ceil(model.getData().getCount() / 10.0);
                    searchRefresh.resultLoadData(searchItems, model.getData().getList(), totalPage);
                } else {
                    searchRefresh.resultLoadData(searchItems, new ArrayList(), page - 1);
                }

            }

            @Override
            public void onJsonSuccess(int t, String strMsg, String responseString) {
                // Unlike the other loaders, this path passes an empty list instead of null for the
                // items.
                searchRefresh.resultLoadData(searchItems, new ArrayList(), null);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String responseString) {
                searchRefresh.resultLoadData(searchItems, null, null);
            }
        });
    }
}
