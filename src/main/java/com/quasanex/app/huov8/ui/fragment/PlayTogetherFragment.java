/*
 * Runs an invite-and-draw lottery screen. On load it sends three separate requests: the user's
 * games, the draw settings with the wheel prizes, and the past draw records. Their responses can
 * arrive in any order. updateSelectableGames needs both the games and the settings, so both of
 * those callbacks call it, and only the call that finds both present marks each game's status and
 * picks a game to draw for. Tapping the wheel sends a draw request for the selected game. A
 * successful draw clears the selection, spins the wheel to the position of the prize that was won,
 * and reloads all three lists. Inviting goes through a game-choice dialog, whose listener calls
 * shareGame to fetch share data and show a share dialog.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ShareRequestBean;
import com.quasanex.app.huov7.model.ShareResultBean;
import com.quasanex.app.huov7.share.ui.dialog.ShareInviteMyGameDialogUtil;
import com.quasanex.app.huov7.ui.dialog.ChoiceMyInviteGameDialog;
import com.quasanex.app.huov7.ui.dialog.SelectAwardGamePop;
import com.quasanex.app.huov8.model.play.AwardBean;
import com.quasanex.app.huov8.model.play.AwardData;
import com.quasanex.app.huov8.model.play.AwardRecordData;
import com.quasanex.app.huov8.model.play.DrawDoRequest;
import com.quasanex.app.huov8.model.play.DrawDoResult;
import com.quasanex.app.huov8.model.play.PlayMyGame;
import com.quasanex.app.huov8.model.play.PlayMyGameData;
import com.quasanex.app.huov8.provider.play.PlayInviteFriendViewProvider;
import com.quasanex.app.huov8.provider.play.PlayMyAwardRecordViewProvider;
import com.quasanex.app.huov8.view.wheellucky.RotateListener;
import com.quasanex.app.huov8.view.wheellucky.WheelSurfView;
import com.quasanex.app.huov8.view.widget.MarqueeView;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class PlayTogetherFragment extends AutoLazyFragment implements ChoiceMyInviteGameDialog.ConfirmDialogListener, SelectAwardGamePop.SelectGameListener {
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_choice_game)
    TextView tvChoiceGame;
    @BindView(R.id.wheelSurfView)
    WheelSurfView wheelSurfView;
    @BindView(R.id.marque_view)
    MarqueeView<String> marqueeView;
    @BindView(R.id.rv_game)
    RecyclerView rvGame;
    @BindView(R.id.iv_xiala)
    ImageView ivXiala;
    @BindView(R.id.tv_rule01)
    TextView tvRule01;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    private Items gameItems = new Items();
    private Items recordItems;
    private MultiTypeAdapter gameAdapter;
    private MultiTypeAdapter recordAdapter;
    /**
     * Set to null when the user has no games or the request fails; the invite buttons check for
     * that case.
     */
    private List<PlayMyGame> myGames;
    /**
     * Holds the games that met the invite limit and still have draws left (status 2). It is
     * rebuilt each time both inputs are present.
     */
    private List<PlayMyGame> drawableGames;
    private AwardData awardData;
    /**
     * Created only once at least one drawable game exists. Until then, tapping the game picker
     * shows a toast instead.
     */
    private SelectAwardGamePop selectGamePop;
    /**
     * The game id as a string. When it is empty, tapping the wheel sends no draw request.
     */
    private String selectedGameId;
    /**
     * Kept in the same order as the prize list given to the wheel, which findAwardIndex depends
     * on.
     */
    private List<AwardBean> awardBeans;
    public static PlayTogetherFragment newInstance() {
        Bundle args = new Bundle();
        PlayTogetherFragment fragment = new PlayTogetherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_together_play);
        initViews();
    }

    private void initViews() {
        ivTitleLeft.setVisibility(View.GONE);
        tvTitleName.setText("一起玩");

        rvGame.setLayoutManager(new LinearLayoutManager(mContext));
        rvGame.setNestedScrollingEnabled(false);
        gameAdapter = new MultiTypeAdapter(gameItems);
        gameAdapter.register(PlayMyGame.class, new PlayInviteFriendViewProvider());
        rvGame.setAdapter(gameAdapter);

        rvRecord.setLayoutManager(new LinearLayoutManager(mContext));
        rvRecord.setNestedScrollingEnabled(false);
        recordItems = new Items();
        recordAdapter = new MultiTypeAdapter(recordItems);
        recordAdapter.register(AwardRecordData.AwardRecord.class, new PlayMyAwardRecordViewProvider());
        rvRecord.setAdapter(recordAdapter);

        // Tapping the wheel does not spin it here. It only sends the draw request, and the spin
        // starts from that response through startRotate.
        wheelSurfView.setRotateListener(new RotateListener() {
            @Override
            public void onRotating(ValueAnimator animator) {

            }

            @Override
            public void onRotateEnd(int rotateCount, String prize) {
                T.show(mContext,"恭喜您抽中"+prize);
            }

            @Override
            public void onRotateBefore(ImageView imageView) {
                // The id is empty before any drawable game is found, and also right after a draw
                // until the reload picks a game again.
                if(!TextUtils.isEmpty(selectedGameId)){
                    drawAward(selectedGameId);
                }else{
                    T.show(mContext,"暂无可抽奖的游戏");
                }
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    @Override
    protected void onLoadData() {
        super.onLoadData();
        loadAllData();
    }

    /**
     * The three requests run in parallel, and none of them waits for the others.
     */
    private void loadAllData() {
        loadMyGames();
        loadAwardInfo();
        loadAwardRecords();
    }

    @OnClick({R.id.btn_invite, R.id.tv_invite, R.id.ll_pop_game})
    public void actionClick(View view) {
        switch (view.getId()) {
            case R.id.btn_invite:
            case R.id.tv_invite:
                // The invite dialog needs a game list to show, so a null or empty list shows a
                // toast instead.
                if(myGames==null || myGames.size()<=0){
                    T.show(mContext,"暂无可抽奖的游戏");
                }else {
                    ChoiceMyInviteGameDialog choiceMyInviteGameDialog = new ChoiceMyInviteGameDialog();
                    choiceMyInviteGameDialog.showDialog(mContext, myGames, this);
                }
                break;
            case R.id.ll_pop_game:
                if(selectGamePop!=null){
                    selectGamePop.show();
                }else{
                    T.show(mContext,"暂无可抽奖的游戏");
                }
                break;
            default:
                break;

        }
    }

    /****************我的游戏列表*****************/
    public void loadMyGames() {
        // The request body is an empty base request turned into JSON. The callback gets the same
        // authkey so it can decode the response.
        BaseRequestBean requestBean = new BaseRequestBean();
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));

        HttpCallbackDecode<PlayMyGameData> callback = new HttpCallbackDecode<PlayMyGameData>(getActivity(), paramsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(PlayMyGameData data) {
                handleMyGames(data);
            }

            public void handleMyGames(PlayMyGameData data) {
                // Only a non-empty list counts as having games. Anything else shows the empty
                // image and hides the list.
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    ivEmpty.setVisibility(View.GONE);
                    rvGame.setVisibility(View.VISIBLE);
                    // myGames is assigned before updateSelectableGames, because that method reads
                    // it.
                    myGames = data.getList();
                    updateSelectableGames();

                    gameItems.clear();
                    gameItems.addAll(data.getList());
                    gameAdapter.notifyDataSetChanged();
                }else{
                    myGames=null;
                    ivEmpty.setVisibility(View.VISIBLE);
                    rvGame.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                myGames = null;
                ivEmpty.setVisibility(View.VISIBLE);
                rvGame.setVisibility(View.GONE);
            }
        };

        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        
        RxVolley.post(AppApi.getUrl("draw/mygames"), paramsBuild.getHttpParams(), callback);
    }

    private  void updateSelectableGames() {
        // It does nothing until both the games and the draw settings have arrived, so only the
        // later of the two responses does the work.
        if (awardData != null && myGames != null) {
            drawableGames = new ArrayList<>();
            for (PlayMyGame game : myGames) {
                //根据邀请人数和抽奖次数设置游戏状态
                if (game.getMem_cnt() >= awardData.getLimit()) {
                    if (game.getDraw_cnt() >= awardData.getDraw_cnt()) {//用完抽奖次数

                        game.setStatus(3);
                    } else {//设置可用抽奖的游戏
                        game.setStatus(2);
                        drawableGames.add(game);
                    }
                } else {//邀请未满该游戏的人数
                    game.setStatus(1);
                }
            }

            // The first drawable game is preselected and the picker popup is rebuilt from the new
            // list. When no game qualifies, the selection and popup are left unchanged.
            if (drawableGames.size() > 0) {
                tvChoiceGame.setText(drawableGames.get(0).getGamename());
                selectedGameId = ""+drawableGames.get(0).getGameid();
                selectGamePop = new SelectAwardGamePop(tvChoiceGame, drawableGames, this);
            }
        }
    }

    /**============活动信息获取===============*/
    public void loadAwardInfo() {
        BaseRequestBean requestBean = new BaseRequestBean();
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));

        HttpNoLoginCallbackDecode<AwardData> callback = new HttpNoLoginCallbackDecode<AwardData>(getActivity(), paramsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(AwardData data) {
                handleAwardInfo(data);
            }

            public void handleAwardInfo(AwardData data) {
                // A null response keeps the previous settings and wheel setup.
                if (data == null) {
                    return;
                }
                awardData = data;
                updateSelectableGames();
                // Refreshes the game list because updateSelectableGames may have changed the
                // status on the games it shows.
                gameAdapter.notifyDataSetChanged();

                if (data.getAbs() != null) {
                    marqueeView.startWithList(data.getAbs().getList());
                }

                if (data.getRemark() != null) {
                    tvRule01.setText(Html.fromHtml(data.getRemark().content));
                }

                // Prizes and issue numbers are collected in the order of the roulette list, so
                // position i on the wheel matches awardBeans.get(i).
                if (data.getRoulette() != null && data.getRoulette().getList() != null) {
                    awardBeans = data.getRoulette().getList();
                    List<String> prizes = new ArrayList<>();
                    List<String> termSigns = new ArrayList<>();
                    for (AwardBean item : data.getRoulette().getList()) {
                        prizes.add(item.getPrize());
                        termSigns.add(item.getIssue_number());
                    }
                    WheelSurfView.Builder builder = new WheelSurfView.Builder()
                            .setPrizes(prizes)
                            .setIssueNumbers(termSigns)
                            .build();
                    wheelSurfView.setConfig(builder);
                }

            }

            @Override
            public void onFailure(String code, String msg) {
            }
        };

        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);

        RxVolley.post(AppApi.getUrl("draw/info"), paramsBuild.getHttpParams(), callback);
    }
    
    public void loadAwardRecords() {
        BaseRequestBean requestBean = new BaseRequestBean();
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpNoLoginCallbackDecode<AwardRecordData> callback = new HttpNoLoginCallbackDecode<AwardRecordData>(getActivity(), paramsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(AwardRecordData data) {
                handleAwardRecords(data);
            }

            public void handleAwardRecords(AwardRecordData data) {
                if (data != null && data.getList() != null) {
                    rvRecord.setVisibility(View.VISIBLE);
                    recordItems.clear();
                    recordItems.addAll(data.getList());
                    recordAdapter.notifyDataSetChanged();
                } else {
                    rvRecord.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                rvRecord.setVisibility(View.INVISIBLE);
            }
        };
        
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        
        RxVolley.post(AppApi.getUrl("draw/log"), paramsBuild.getHttpParams(), callback);
    }

    public void drawAward(String gameId) {
        DrawDoRequest requestBean = new DrawDoRequest();
        requestBean.setGameid(gameId);
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));

        HttpNoLoginCallbackDecode<DrawDoResult> callback = new HttpNoLoginCallbackDecode<DrawDoResult>(getActivity(), paramsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(DrawDoResult data) {
                handleDrawResult(data);
            }

            public void handleDrawResult(DrawDoResult data) {
                if(data==null){
                    return;
                }

                // Turns the id of the prize won into a wheel position. -1 means no prize matched.
                int index = findAwardIndex(data.getYes_id());


                if (-1 == index) {
                    T.show(mContext, "您的抽奖次数已用完");
                } else {

                    // Clearing the id blocks another draw until loadAllData brings back fresh
                    // counts and updateSelectableGames selects a game again.
                    selectedGameId = "";
                    wheelSurfView.startRotate(index);

                    loadAllData();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                T.show(mContext, msg);
            }
        };

        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        
        RxVolley.post(AppApi.getUrl("draw/do"), paramsBuild.getHttpParams(), callback);
    }

    /**
     * The scan does not stop at a match, so if ids repeat, the last match wins. The result is
     * 1-based. Index 0 maps to 1, and every other index i maps to size + 1 - i. For example, with
     * 8 prizes, index 0 gives 1, index 1 gives 8 and index 3 gives 6.
     */
    private int findAwardIndex(int awardId) {

        // Before the draw settings have loaded there is no prize list, so no position can be
        // found.
        if (awardBeans == null) {
            return -1;
        }
        int awardBallSize = awardBeans.size();
        int index = -1;
        for (int i = 0; i < awardBallSize; i++) {
            int id = awardBeans.get(i).getId();
            index = id == awardId ? i : index;
        }

        if (index == -1) {

            return -1;
        }

        if (index == 0)
            return 1;
        else
            return awardBallSize + 1 - index;
    }

    /**============选择游戏与邀请分享===============*/
    @Override
    public void onGameSelected(PlayMyGame myGame) {
        tvChoiceGame.setText(myGame.getGamename());
        selectedGameId = ""+myGame.getGameid();
    }

    @Override
    public void onInviteGame(PlayMyGame playMyGame) {
        shareGame(playMyGame.getGameid());
    }


    /**
     * The game id is sent as a string. The share dialog opens only if the response carries share
     * data; otherwise a toast is shown.
     */
    private void shareGame(final int gameid) {
        ShareRequestBean  requestBean=new ShareRequestBean();
        requestBean.setGameid(gameid+"");
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));

        HttpNoLoginCallbackDecode<ShareResultBean.DateBean> remindCallback= new HttpNoLoginCallbackDecode<ShareResultBean.DateBean>(getActivity(), paramsBuild.getAuthkey()){

            @Override
            public void onDataSuccess(ShareResultBean.DateBean data) {
                handleShareInfo(data);
            }

            public void handleShareInfo(ShareResultBean.DateBean data) {

                if (data != null) {
                    ShareInviteMyGameDialogUtil shareGameUtil = new ShareInviteMyGameDialogUtil();
                    shareGameUtil.showInviteDialog(mContext,data);
                } else {
                    T.show(mContext, "获取分享信息失败");
                }
            }


            @Override
            public void onFailure(String code, String msg) {
                T.show(mContext,msg);
            }
            };
        remindCallback.setShowTs(true);
        remindCallback.setLoadingCancel(false);
        remindCallback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("draw/share"), paramsBuild.getHttpParams(), remindCallback);

    }
}
