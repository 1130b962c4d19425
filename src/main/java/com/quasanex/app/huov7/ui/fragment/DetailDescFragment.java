/*
 * Fills the description tab of a game detail screen with a horizontal screenshot strip, an
 * expandable description, a recommended-games list and a news list. initView sets the layout and
 * then wires the three RecyclerViews. Each adapter keeps a reference to a list owned by the
 * fragment, so later updates change those lists in place and then call notifyDataSetChanged.
 * setGame may arrive before or after the views exist, and showRecommendList and showNews hide
 * their sections when given nothing to show.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.DetailNewsViewProvider;
import com.quasanex.app.huov7.adapter.GameImageAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.GameRecBean;
import com.quasanex.app.huov7.model.NewsListBean;
import com.quasanex.app.huov7.provider.GameRecListProvider;
import com.quasanex.app.huov7.util.CustomLinearLayoutManager;
import com.quasanex.app.huov8.view.TextViewExpandableAnimation;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class DetailDescFragment extends AutoLazyFragment{
    @BindView(R.id.rcy_game_imgs)
    RecyclerView rcyGameImgs;
    @BindView(R.id.expend_text)
    TextViewExpandableAnimation expandTextView;
    @BindView(R.id.rl_game_introduce)
    LinearLayout rlGameIntroduce;
    @BindView(R.id.recycler_like)
    RecyclerView recyclerLike;
    @BindView(R.id.rl_likeGame)
    RelativeLayout rlLikeGame;
    @BindView(R.id.line_news)
    View lineNews;
    @BindView(R.id.recycler_news)
    RecyclerView recyclerNews;
    @BindView(R.id.ll_news)
    LinearLayout llNews;
    @BindView(R.id.tv_you_like)
    TextView tvYouLike;

    /**
     * 相关游戏
     */
    Items likeItems = new Items();

    /**
     * 游戏资讯
     */
    private Items newsItems = new Items();

    /**
     * Backing list shared with the GameImageAdapter built in setupRecyclers; it is cleared and
     * refilled, never reassigned, so the adapter keeps seeing it.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Last non-null game given to setGame, kept so setupRecyclers can apply it once the views
     * exist.
     */
    private GameBean game;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_detail_desc);
        setupRecyclers();
    }

    private void setupRecyclers() {
        //游戏截图
        rcyGameImgs.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        GameImageAdapter gameImageAdapter = new GameImageAdapter(imageUrls);
        rcyGameImgs.setAdapter(gameImageAdapter);
        rcyGameImgs.setNestedScrollingEnabled(false);

        //相关推荐
        recyclerLike.setLayoutManager(new CustomLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerLike.setNestedScrollingEnabled(false);
        MultiTypeAdapter adapterLike = new MultiTypeAdapter(likeItems);
        adapterLike.register(GameRecBean.class, new GameRecListProvider());
        recyclerLike.setAdapter(adapterLike);
        // Replays a game delivered before the views were bound; while game is still null this does
        // nothing.
        setGame(game);

        //游戏资讯
        recyclerNews.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerNews.setNestedScrollingEnabled(false);
        MultiTypeAdapter adapter = new MultiTypeAdapter(newsItems);
        adapter.register(NewsListBean.DataBean.ListBean.class, new DetailNewsViewProvider());
        recyclerNews.setAdapter(adapter);
    }

    /**
     * A null game is ignored and keeps the previous one. While rcyGameImgs is null only the field
     * is stored, and the UI is filled later from setupRecyclers.
     */
    public void setGame(GameBean game){
        if (game != null) {
            this.game = game;
            if (rcyGameImgs != null){
                if (game.getImage() == null){
                    rcyGameImgs.setVisibility(View.GONE);
                }else {
                    // The adapter was built on this same list, so replacing its contents and
                    // notifying refreshes the strip in place.
                    imageUrls.clear();
                    imageUrls.addAll(game.getImage());
                    rcyGameImgs.getAdapter().notifyDataSetChanged();
                }
                expandTextView.setText(game.getDesc());
            }
        }
    }

    /**
     * A null response, data or list hides the section only while likeItems is still empty, so an
     * earlier result stays on screen. Otherwise the whole list goes into one GameRecBean, leaving
     * likeItems with a single entry.
     */
    public void showRecommendList(GameBeanList gameBeanList) {
        if (gameBeanList == null || gameBeanList.getData() == null
                || gameBeanList.getData().getList() == null) {
            if (likeItems.size() == 0) {
                rlLikeGame.setVisibility(View.GONE);
            }
            return;
        }
        rlLikeGame.setVisibility(View.VISIBLE);
        likeItems.clear();
        GameRecBean recBean = new GameRecBean();
        recBean.setGameBeanList(gameBeanList.getData().getList());
        likeItems.add(recBean);
        recyclerLike.getAdapter().notifyDataSetChanged();
    }

    /**
     * A null or empty list hides both the divider and the news container; otherwise its entries
     * replace newsItems and both are shown.
     */
    public void showNews(List<NewsListBean.DataBean.ListBean> list) {
        if (list == null || list.size() == 0) {
            lineNews.setVisibility(View.GONE);
            llNews.setVisibility(View.GONE);
            return;
        }
        lineNews.setVisibility(View.VISIBLE);
        llNews.setVisibility(View.VISIBLE);
        newsItems.clear();
        newsItems.addAll(list);
        recyclerNews.getAdapter().notifyDataSetChanged();
    }
}
