/*
 * Screen for writing a comment with a star rating for one game. start() passes the initial star
 * count and the game id as extras, initData shows them and listens for rating changes, and
 * actionSubmit posts the text with the latest rating. A response with code 200 posts a
 * "refreshComment" event on EventBus and closes the screen.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.view.widget.StarRatingView;
import com.quasanex.app.huov8.model.ResultBean;
import com.game.sdk.log.T;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import org.greenrobot.eventbus.EventBus;

public class CommentActivity extends ImmerseActivity implements StarRatingView.OnRateChangeListener{

    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.star_rating)
    StarRatingView starRating;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Starts from the "star" extra (0 if missing) and is replaced by every onRateChange call, so
     * the submit sends the last rating chosen.
     */
    private int rating;
    private String gameId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        rating = getIntent().getIntExtra("star",0);
        gameId = getIntent().getStringExtra("gameid");
        starRating.setRate(rating);
        starRating.setOnRateChangeListener(this);
    }

    public static  void start(Context context,int startRating,String gameid){
        Intent intent =new Intent(context,CommentActivity.class);
        intent.putExtra("star",startRating);
        intent.putExtra("gameid",gameid);
        context.startActivity(intent);
    }

    @OnClick(R.id.btn_submit)
    public void actionSubmit(){
        String content = etComment.getText().toString().trim();
        // Blank or whitespace-only text is rejected before any request is made.
        if(TextUtils.isEmpty(content)){
            T.show(mActivity, "评论不能为空");
            return;
        }
        HttpParams params = AppApi.getCommonParams("game/comment");
        params.put("gameid",gameId);
        params.put("content",content);
        params.put("score",rating);
        NetRequest.request(this)
                .setParams(params)
                .setShowDialog(true)
                .post(AppApi.getUrl("game/comment"), new HttpJsonCallBackDialog<ResultBean>() {
                    @Override
                    public void onDataSuccess(ResultBean data) {
                        handleResult(data);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String rawJson) {
                        T.show(mActivity,strMsg);
                    }

                    // Messages that arrive through onJsonSuccess are shown to the user as a toast.
                    @Override
                    public void onJsonSuccess(int t, String msg, String rawJson) {
                        T.show(mActivity,msg);
                    }

                    public void handleResult(ResultBean resultBean) {
                        // A null result shows nothing. A non-200 code shows the server message and
                        // keeps the screen open, so the user can try again.
                        if(resultBean != null && resultBean.getCode() == 200){
                            T.show(mActivity,"发表成功");
                            // Other screens subscribed to this plain string event can reload their
                            // comments.
                            EventBus.getDefault().post("refreshComment");
                            finish();
                        }else if(resultBean != null){
                            T.show(mActivity,resultBean.getMsg());
                        }
                    }
                });

    }

    @OnClick(R.id.iv_titleLeft)
    public void actionBack(){
        finish();
    }
    @Override
    public void onRateChange(int rating) {
        this.rating = rating;
    }
}
