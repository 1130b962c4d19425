/*
 * Shows a game's rebate and VIP descriptions, a "you may like" list and two controls that open the
 * rebate application screen. The game id comes from the arguments bundle built by newInstance,
 * while name, condition and description text come from setGameBean, which must run before
 * onLazyLoad for the descriptions to be filled. updateRecommend fills the list later by rewriting
 * the items collection the adapter reads.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.GameRecBean;
import com.quasanex.app.huov7.provider.GameRecListProvider;
import com.quasanex.app.huov7.rebate.ui.ApplyRebateActivity;
import com.quasanex.app.huov7.util.CustomLinearLayoutManager;
import com.quasanex.app.huov8.view.TextViewExpandableAnimation;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class RebateIntroduceFragment extends AutoLazyFragment {

    @BindView(R.id.line_rebate_introduce)
    View lineRebateIntroduce;
    @BindView(R.id.tv_you_like)
    TextView tvYouLike;
    @BindView(R.id.rl_likeGame)
    RelativeLayout rlLikeGame;
    @BindView(R.id.iv_rebate_apply)
    ImageView ivRebateApply;
    @BindView(R.id.tv_rebate_apply)
    TextView tvRebateApply;
    @BindView(R.id.expend_vip)
    TextViewExpandableAnimation expendVip;
    @BindView(R.id.expend_rebate)
    TextViewExpandableAnimation expendRebate;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.ll_rebate_introduce)
    LinearLayout llRebateIntroduce;
    @BindView(R.id.recycler_like)
    RecyclerView recyclerLike;

    /**
     * Set only by setGameBean; onLazyLoad reads its descriptions only once gameName is non-null,
     * which happens only after setGameBean has run.
     */
    private GameBean gameBean;
    private String gameId = null;
    private String gameName = null;
    private String condition = null;
    /**
     * The adapter built in initRecycler renders this exact list, and updateRecommend rewrites it
     * in place, so it must stay the same instance.
     */
    private Items items = new Items();


    public static RebateIntroduceFragment newInstance(String gameId) {
        RebateIntroduceFragment fragment = new RebateIntroduceFragment();
        Bundle args = new Bundle();
        args.putString("gameId",gameId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_rebate_introduce);
        initRecycler();
    }

    /**
     * Expects a non-null bean, since its getters are called directly; condition is turned into a
     * String by concatenation before it is passed on to ApplyRebateActivity.
     */
    public void setGameBean(GameBean gameBean) {
        this.gameBean = gameBean;
        gameName = gameBean.getGamename();
        condition = gameBean.getCondition()+"";
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The view checks cover a call before the layout is bound, and gameName != null stands for
        // "setGameBean has run"; without a bean the descriptions stay as laid out.
        if (expendRebate != null && expendVip != null && gameName != null){
            expendVip.setText(gameBean.getVip_description());
            expendRebate.setText(gameBean.getRebate_description());

        }
    }

    private void initRecycler(){
        Bundle arguments = getArguments();
        if (arguments != null){
            gameId = arguments.getString("gameId",null);
        }
        CustomLinearLayoutManager mLayoutManager = new CustomLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerLike.setLayoutManager(mLayoutManager);
        recyclerLike.setNestedScrollingEnabled(false);
        final MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(GameRecBean.class,new GameRecListProvider());
        recyclerLike.setAdapter(adapter);
    }

    /**
     * Wraps the whole received list in one GameRecBean, so the recycler shows a single row holding
     * every recommended game. If the views or adapter are not ready, items still change but no
     * redraw or visibility change happens.
     */
    public void updateRecommend(GameBeanList gameBeanList){
        if (gameBeanList != null && gameBeanList.getData() != null && gameBeanList.getData().getList() != null){
            items.clear();
            GameRecBean gameRecBean = new GameRecBean();
            gameRecBean.setGameBeanList(gameBeanList.getData().getList());
            items.add(gameRecBean);
            if (recyclerLike != null && recyclerLike.getAdapter() != null) {
                recyclerLike.getAdapter().notifyDataSetChanged();
                rlLikeGame.setVisibility(View.VISIBLE);
            }
        }else if (items.size() == 0){
            rlLikeGame.setVisibility(View.GONE);
        }
    }

    /**
     * Text and icon open the same screen; gameName and condition stay null if setGameBean was
     * never called.
     */
    @OnClick({R.id.tv_rebate_apply, R.id.iv_rebate_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_rebate_apply:
                ApplyRebateActivity.start(mContext,gameId,gameName,condition);
                break;
            case R.id.iv_rebate_apply:
                ApplyRebateActivity.start(mContext,gameId,gameName,condition);
                break;
        }
    }
}
