/*
 * Shows the signed-in user's task list, profile header and a scrolling notice line. onCreate
 * inflates the layout, binds views and builds one adapter over the shared taskList. Each onResume
 * sends three independent POST requests whose callbacks fill the header, refill taskList in place
 * and start the marquee, in whatever order the responses arrive. onDestroy detaches the task
 * provider created in initViews.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.BannerBean;
import com.quasanex.app.huov7.model.DoTaskItem;
import com.quasanex.app.huov7.model.DoTaskResultBean;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.util.StringUtil;
import com.quasanex.app.huov8.model.TaskBean;
import com.quasanex.app.huov8.provider.MineTaskViewProvider;
import com.quasanex.app.huov8.view.widget.MarqueeView;
import com.quasanex.app.huov8.view.widget.RecyDecoration;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class MineTaskActivityYY extends ImmerseActivity {
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;
    @BindView(R.id.recy_task)
    RecyclerView recyTask;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.marque_view)
    MarqueeView<String> marqueeView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_my_score)
    TextView tvMyScore;
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;
    @BindView(R.id.iv_name)
    RoundedImageView ivName;
    @BindView(R.id.tv_score_record)
    TextView tvScoreRecord;
    /**
     * The adapter is given this exact list instance, so showTasks mutates it in place; assigning a
     * new list here would leave the adapter drawing the old one.
     */
    private List<TaskBean> taskList;
    private MultiTypeAdapter adapter;
    /**
     * Kept as a field only so onDestroy can detach it; it stays null if the activity is destroyed
     * before initViews runs.
     */
    private MineTaskViewProvider taskProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_task);
        // Binding must follow setContentView so the annotated fields resolve against the inflated
        // layout; initViews and every request callback dereference them.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the case where initViews never ran and no provider exists.
        if (taskProvider != null)
            taskProvider.detach();
    }

    private void initViews() {
        tvTitleName.setText("任务");
        taskList = new ArrayList<>();
        adapter = new MultiTypeAdapter(taskList);
        taskProvider = new MineTaskViewProvider(this);
        // Every TaskBean placed in taskList is rendered through this one provider; an item of an
        // unregistered type in the list would have no provider to draw it.
        adapter.register(TaskBean.class, taskProvider);
        recyTask.setLayoutManager(new LinearLayoutManager(mContext));
        recyTask.addItemDecoration(new RecyDecoration(R.drawable.recycler_divider));
        recyTask.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not only at creation, makes a return from another screen such
        // as the score record refresh the tasks, score and notices.
        loadTaskList();
        loadUserInfo();
        loadMarqueeText();
    }

    /**
     * 获取用户信息
     */
    public void loadUserInfo() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        // The auth key handed to the callback comes from the same HttpParamsBuild instance that
        // produced the request params sent below.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));
        HttpNoLoginCallbackDecode<UserInfoResultBean> noLoginCallback = new HttpNoLoginCallbackDecode<UserInfoResultBean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                bindUserInfo(data);
            }

            public void bindUserInfo(UserInfoResultBean itemData){
                GlideDisplay.display(ivName, itemData.getPortrait(), R.mipmap.ic_launcher);
                tvName.setText(itemData.getNickname());
                // The score is passed both on its own and followed by 积分, with a red colour
                // resource; for a score of 120 the two strings are "120" and "120积分".
                tvMyScore.setText(StringUtil.highlightKeyword(mContext, itemData.getMyintegral() + "", core.base.R.color.red, itemData.getMyintegral() + "积分"));
            }
        };
        // All three flags are turned off for this request, whereas loadTaskList passes true to
        // setShowTs.
        noLoginCallback.setShowTs(false);
        noLoginCallback.setLoadingCancel(false);
        noLoginCallback.setShowLoading(false);
        String url = AppApi.getUrl("user/detail");
        RxVolley.post(url, httpParamsBuild.getHttpParams(), noLoginCallback);
    }


    /**
     * 显示任务列表
     */
    private void showTasks(DoTaskResultBean taskResultBean) {
        // Clearing first keeps repeated onResume loads from appending duplicates; one
        // notifyDataSetChanged after the loop redraws the whole list.
        taskList.clear();
        for (DoTaskItem item : taskResultBean.getList()) {
            // Each DoTaskItem is copied field by field into a TaskBean in constructor order, so a
            // change to either class must keep the argument order aligned.
            taskList.add(new TaskBean(item.getIcon(), item.getTypeid(), item.getDailly_type(), item.getIntegral(), item.getActname(),
                    item.getActdesc(), item.getFinishflag()));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取任务列表
     */
    public void loadTaskList() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));

        // Uses HttpCallbackDecode with the activity as context, unlike the no-login callback used
        // for the user profile.
        HttpCallbackDecode<DoTaskResultBean> callback = new HttpCallbackDecode<DoTaskResultBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(DoTaskResultBean data) {
                bindTasks(data);
            }

            public void bindTasks(DoTaskResultBean doTaskResultBean){
                // A null response or a null list leaves the currently shown tasks untouched
                // instead of clearing them.
                if (doTaskResultBean != null && doTaskResultBean.getList() != null) {
                    showTasks(doTaskResultBean);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                // The base failure handling runs first; after it, only the code "1002" closes this
                // screen, and any other code leaves it open.
                super.onFailure(code, errorMsg);

                if ("1002".equals(code)) {
                    finish();
                }

            }
        };

        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        String url = AppApi.getUrl("integral/actlist");
        RxVolley.post(url, httpParamsBuild.getHttpParams(), callback);
    }

    /**
     * 跑马灯公告
     */
    private void loadMarqueeText() {
        // The params are built for "slide/list" with type "texttask", and bindMarquee reads the
        // matching texttask list back from the response.
        HttpParams paramsAd = AppApi.getCommonHttpParams("slide/list");
        paramsAd.put("type", "texttask");

        NetRequest.request(this).setParams(paramsAd)
                .setShowDialog(false)
                .execute(AppApi.getUrl("slide/list"), new HttpJsonCallBackDialog<BannerBean>() {
                    @Override
                    public void onDataSuccess(BannerBean data) {
                        bindMarquee(data);
                    }


                    public void bindMarquee(BannerBean itemData){
                        // Any null link in the response chain returns early and leaves the marquee
                        // as it was.
                        if (itemData == null || itemData.getData() == null || itemData.getData().getTexttask() == null
                                || itemData.getData().getTexttask().getList() == null) {
                            return;
                        }

                        List<String> infos = new ArrayList<>();
                        for (BannerBean.DataBean.AndAppTextAdSlideBean.ListBean bean: itemData.getData().getTexttask().getList()) {
                            infos.add(bean.getContent());
                        }
                        // Each entry's content string becomes one marquee item, kept in response
                        // order.
                        marqueeView.startWithList(infos);

                    }
                });
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_score_record})
    public void actionClick(View view) {
        // The ids handled here must match the @OnClick list; an id missing from the switch is
        // silently ignored.
        switch (view.getId()){
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_score_record:
                ScoreRecordActivityYY.start(mContext);
                break;
        }
    }

    /**
     * Needs no extras, so any Context can open the screen.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MineTaskActivityYY.class));
    }
}
