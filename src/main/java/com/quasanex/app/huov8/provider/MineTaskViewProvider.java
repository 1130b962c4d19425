/*
 * Renders one task row in a multi-type RecyclerView list and starts the action for that task when
 * its button is tapped. onCreateViewHolder inflates the row. onBindViewHolder fills the icon,
 * name, highlighted description, tag and button state from a TaskBean, then attaches a click
 * listener that dispatches on the task type. The sign-in type goes through requestSign, whose
 * callback shows a success dialog and asks the held activity to reload the task list and user
 * info. One activity reference is shared by every row; detach drops it.
 */
package com.quasanex.app.huov8.provider;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.UserSignResultBean;
import com.quasanex.app.huov7.pay.ChargeActivityForWap;
import com.quasanex.app.huov7.share.ui.MakeMoneyActivity;
import com.quasanex.app.huov7.ui.AccountManageActivity;
import com.quasanex.app.huov7.util.StringUtil;
import com.quasanex.app.huov8.model.TaskBean;
import com.quasanex.app.huov8.ui.MineTaskActivityYY;
import com.quasanex.app.huov8.view.SignSuccessDialogFragment;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.log.T;
import com.liang530.utils.GlideDisplay;

import me.drakeet.multitype.ItemViewProvider;

public class MineTaskViewProvider extends ItemViewProvider<TaskBean, MineTaskViewProvider.ViewHolder> {

    /**
     * Serves two roles: it is the Context given to the sign-in request, and it is the target asked
     * to reload the task list and user info after a successful sign-in.
     */
    private MineTaskActivityYY activity;

    public MineTaskViewProvider(MineTaskActivityYY activity) {
        this.activity = activity;
    }

    /**
     * Drops the held activity. Sign-in clicks pass this field to requestSign, and the callback
     * calls it again, so both rely on it being set.
     */
    public void detach(){
        activity = null;
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, through the matching
     * ViewBinding class, using the ids in the annotations.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_task)
        ImageView ivTask;
        @BindView(R.id.btn_do_task)
        Button btnDoTask;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_describe)
        TextView tvDescribe;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false so the RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        View root = inflater.inflate(R.layout.item_recy_task, parent, false);
        return new MineTaskViewProvider.ViewHolder(root);
    }


    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final TaskBean task) {
        final  Context context = holder.itemView.getContext();
        GlideDisplay.display(holder.ivTask, task.getIcon(), R.mipmap.ic_launcher);
        holder.tvName.setText(task.getName());
        // The score is turned into a string by appending an empty string. It is passed with the
        // red color and the description to StringUtil.highlightKeyword.
        holder.tvDescribe.setText(StringUtil.highlightKeyword(context, task.getScore() + "", core.base.R.color.red, task.getDescribe()));


        if(task.getTag() == 1){ // tag 为 1 是日常任务，否则为一次性任务
            holder.tvTag.setText("日常");
            holder.tvTag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_task_tag));
        }else{
            holder.tvTag.setText("一次");
            holder.tvTag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_task_tag2));
        }
        // finishflag 为 "2" 表示任务已完成
        L.log((Object) task.toString());
        // The completed check on finishflag is repeated for the text, the color and the
        // background. Calling equals on the literal means a null finishflag counts as not
        // completed.
        holder.btnDoTask.setText("2".equals(task.getFinishflag()) ? "已完成" : "去完成");
        holder.btnDoTask.setTextColor("2".equals(task.getFinishflag()) ? Color.parseColor("#FFFFFF") : Color.parseColor("#F38421"));
        holder.btnDoTask.setBackgroundDrawable("2".equals(task.getFinishflag()) ? context.getResources().getDrawable(R.drawable.bg_btn_task_done) : context.getResources().getDrawable(R.drawable.bg_btn_task));
        // A new listener is set on every bind and replaces the old one, so a recycled holder
        // always acts on the task it currently shows.
        holder.btnDoTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clicks on completed tasks do nothing. Types other than 1 to 4 match no case, so
                // they also do nothing.
                if (!"2".equals(task.getFinishflag())) {
                    switch (task.getType()) {
                        case 1:
                            MakeMoneyActivity.start(context);
                            break;
                        case 2:
                            AccountManageActivity.start(v.getContext());
                            break;
                        case 3:
                            ChargeActivityForWap.start(v.getContext(), AppApi.getUrl("user/ptb/add"), "平台币充值", null);
                            break;
                        case 4:
                            // The activity field is passed instead of the view's context because
                            // the callback casts its context to ImmerseActivity to show the
                            // dialog.
                            requestSign(activity, task.getScore());
                            break;
                    }
                }
            }
        });
    }

    /**
     * The request body is an empty BaseRequestBean serialized to JSON and wrapped by
     * HttpParamsBuild. The auth key from that same build goes to the callback, and the params are
     * posted to user/sign/add.
     */
    private void requestSign(final Context context, final double score) {
        BaseRequestBean requestBean = new BaseRequestBean();
        final HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        // Each onDataSuccess overload forwards to the handleSignResult overload with the same
        // arguments, but only the three-argument handler does any work.
        HttpCallbackDecode<UserSignResultBean> signCall = new HttpCallbackDecode<UserSignResultBean>(context, build.getAuthkey()) {
            @Override
            public void onDataSuccess(UserSignResultBean data) {
                handleSignResult(data);
            }

            @Override
            public void onDataSuccess(UserSignResultBean data, String code, String msg) {
                handleSignResult(data, code, msg);
            }

            // Empty, so a result delivered through the one-argument overload shows nothing and
            // reloads nothing.
            public void handleSignResult(UserSignResultBean bean) {
            }

            public void handleSignResult(UserSignResultBean bean, String code, String msg) {
                if (bean != null) {
                    // Status "2" shows the dialog with the task's score, then reloads tasks and
                    // user info. Status "1" shows a failure toast, and any other status is
                    // ignored.
                    if ("2".equals(bean.getStatus())) {
                        SignSuccessDialogFragment dialog = SignSuccessDialogFragment.newInstance(score);
                        // The context must be an ImmerseActivity, otherwise this cast throws
                        // ClassCastException.
                        dialog.show(((ImmerseActivity) context).getSupportFragmentManager(), "sign");
                        activity.loadTaskList();
                        activity.loadUserInfo();

                    } else if ("1".equals(bean.getStatus())) {
                        T.show(context, "签到失败");
                    }
                } else {
                    // A null bean shows the msg passed to the callback instead.
                    T.show(context, msg);
                }
            }
        };
        signCall.setShowTs(true);
        signCall.setLoadingCancel(false);
        signCall.setShowLoading(true);
        RxVolley.post(AppApi.getUrl("user/sign/add"), build.getHttpParams(), signCall);
    }
}
