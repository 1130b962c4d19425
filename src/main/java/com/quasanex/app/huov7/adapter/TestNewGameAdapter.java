package com.quasanex.app.huov7.adapter;

import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.provider.GameItemViewProvider;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Game list of the test-new-game pages. Games on the first page show their hot rank.
 */
public class TestNewGameAdapter extends MultiTypeAdapter {

    public TestNewGameAdapter() {
        super(new Items());
        setFirstPage(false);
    }

    public void setFirstPage(boolean firstPage) {
        register(GameBean.class, new GameItemViewProvider(firstPage));
        notifyDataSetChanged();
    }
}
