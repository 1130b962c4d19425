package com.quasanex.app.huov7.adapter;

import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.provider.MainGameItemViewProvider;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Recommended games list: GameBean rows in the list style of the other feeds.
 */
public class RecommandAdapter extends MultiTypeAdapter {

    public RecommandAdapter() {
        super(new Items());
        register(GameBean.class, new MainGameItemViewProvider(1));
    }
}
