package com.quasanex.app.huov7.adapter;

import com.quasanex.app.huov7.model.NewsListBean;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * News rows (NewsListBean.DataBean.ListBean) drawn by DetailNewsViewProvider. getItems() is the
 * list the refresh helper fills.
 */
public class NewsListAdapterV4 extends MultiTypeAdapter {

    /**
     * @param items the backing list, or null for a new empty one
     */
    public NewsListAdapterV4(List<?> items) {
        super(items == null ? new Items() : items);
        register(NewsListBean.DataBean.ListBean.class, new DetailNewsViewProvider());
    }
}
