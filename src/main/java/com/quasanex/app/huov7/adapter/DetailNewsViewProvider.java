/*
 * Shows one related-news row per NewsListBean.DataBean.ListBean in a multitype list.
 * onCreateViewHolder inflates item_detail_news into a ViewHolder whose views ButterKnife fills.
 * onBindViewHolder writes the type label and title and sets a click handler that opens
 * WebViewActivity. Both overrides only forward to protected methods, so a subclass can change
 * creation or binding without touching the framework hooks.
 */
package com.quasanex.app.huov7.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NewsListBean;
import com.quasanex.app.huov7.ui.WebViewActivity;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 游戏详情内的相关资讯列表
 */

public class DetailNewsViewProvider extends ItemViewProvider<NewsListBean.DataBean.ListBean, DetailNewsViewProvider.ViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NewsListBean.DataBean.ListBean news) {
        bindNews(holder, news);
    }

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false so the list attaches the row itself, while parent still supplies
        // the layout params.
        View root = inflater.inflate(R.layout.item_detail_news, parent, false);
        return new ViewHolder(root);
    }

    /**
     * Maps the numeric news type to its label. Any other type clears the label text.
     */
    protected void bindNews(@NonNull ViewHolder holder, @NonNull final NewsListBean.DataBean.ListBean news) {
        switch (news.getType()) {
            case 1:
                holder.tvType.setText("新闻");
                break;
            case 2:
                holder.tvType.setText("活动");
                break;
            case 3:
                holder.tvType.setText("攻略");
                break;
            case 5:
                holder.tvType.setText("评测");
                break;
            default:
                holder.tvType.setText("");
                break;
        }
        holder.tvNewsTitle.setText(news.getTitle());
        // Each bind sets a new listener over the old one, so a recycled row opens only its current
        // item; news is final so the listener can capture it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // H5 games load the H5 detail URL with no game id, so id 42 gives
                // "news/detail?news_id=42". Other items load "news/webdetail/42" and pass the game
                // id as a string.
                if (news.isH5game()){
                    WebViewActivity.start(v .getContext(), news.getTitle(), AppApi.getH5Url("news/detail?news_id="+news.getId()),null,news.isH5game());
                }else {
                    WebViewActivity.start(v .getContext(), news.getTitle(), AppApi.getUrl("news/webdetail/" + news.getId()), news.getGameid()+"",news.isH5game());
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_news_title)
        TextView tvNewsTitle;
        @BindView(R.id.ll_news)
        LinearLayout llNews;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
