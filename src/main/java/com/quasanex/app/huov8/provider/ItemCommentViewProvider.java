/*
 * Shows one game comment, with author, avatar, text, time, star score and like icon, and lets the
 * user like or unlike it. Tapping the like icon posts to game/commentlike with the constructor's
 * game id, the comment's gc_id and a type derived from its status. On code 200 the local Comment
 * status flips between 2 and 0, and the adapter passed in redraws every row, which re-runs
 * onBindViewHolder and swaps the icon. That adapter must be the one holding these comments, or the
 * change stays invisible until another refresh.
 */
package com.quasanex.app.huov8.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.view.widget.StarRatingView;
import com.quasanex.app.huov8.model.Comment;
import com.quasanex.app.huov8.model.ResultBean;
import com.quasanex.app.huov8.util.FormatCurrentData;
import com.game.sdk.log.T;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.MultiTypeAdapter;

public class ItemCommentViewProvider extends ItemViewProvider<Comment, ItemCommentViewProvider.ViewHolder> {
    private String gameId;
    private MultiTypeAdapter adapter;

    public ItemCommentViewProvider(String gameId, MultiTypeAdapter adapter) {
        this.gameId = gameId;
        this.adapter = adapter;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final Comment comment) {
        holder.tvName.setText(comment.getUsername());
        holder.tvComment.setText(comment.getCont());
        // create_time is in seconds and is converted to milliseconds before
        // FormatCurrentData.formatTime.
        holder.tvTime.setText(FormatCurrentData.formatTime(comment.getCreate_time() * 1000L));
        holder.starRating.setRate(comment.getScore());
        // Status 2 is the only value drawn as liked. Any other value gets the plain icon.
        holder.ivLike.setImageResource(comment.getStatus() == 2 ? R.mipmap.game_icon_zan_selected : R.mipmap.icon_dianzang);
        GlideDisplay.display(holder.rivHead, comment.getPortrait(), R.mipmap.icon_load);

        // The listener is set again on each bind, so a recycled row always acts on the comment
        // currently shown.
        holder.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                likeComment(v.getContext(), comment);
            }
        });
    }

    /**
     * 点赞/取消点赞接口
     */
    private void likeComment(final Context context, final Comment comment) {
        HttpParams params = AppApi.getHttpParams("game/commentlike");
        params.put("gameid", gameId);
        params.put("commentid", comment.getGc_id());
        params.put("type", comment.getStatus() == 2 ? 1 : 0); // 点赞类型(0: 点赞 ,1:取消点赞)

        NetRequest.request(this)
                .setParams(params)
                .setShowErrorToast(true)
                .execute(AppApi.getUrl("game/commentlike"), new HttpJsonCallBackDialog<ResultBean>() {
                    @Override
                    public void onDataSuccess(ResultBean data) {
                        handleResult(data);
                    }

                    // A null result returns without a message. The toast text is chosen before the
                    // flip, so it names the action just done: status 2 shows "已取消" and then
                    // becomes 0.
                    public void handleResult(ResultBean resultBean) {
                        if (resultBean == null) {
                            return;
                        }
                        if (resultBean.getCode() == 200) {
                            T.show(context, comment.getStatus() == 2 ? "已取消" : "已点赞");
                            // The status flips only on code 200. Any other code leaves it
                            // unchanged and shows the server's message.
                            comment.setStatus(comment.getStatus() == 2 ? 0 : 2);
                            adapter.notifyDataSetChanged();
                        } else {
                            T.show(context, resultBean.getMsg());
                        }
                    }

                    // This path and onFailure only show a message and leave the comment's status
                    // unchanged.
                    @Override
                    public void onJsonSuccess(int code, String msg, String object) {
                        T.show(context, msg);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String errorBody) {
                        T.show(context, strMsg);
                    }
                });
    }

    /**
     * ButterKnife binds six views from item_comment. The iv_zan id backs the like icon.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.riv_head)
        RoundedImageView rivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.iv_zan)
        ImageView ivLike;

        @BindView(R.id.star_rating)
        StarRatingView starRating;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
