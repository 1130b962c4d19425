/*
 * Test screen: onCreate inflates and binds the test_game_detail layout, then initRecyclerView
 * builds a single-type list with a vertical linear layout.
 */
package com.quasanex.app.huov7.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.model.GiftListItem;
import com.quasanex.app.huov7.provider.GiftListItemViewProviderV4;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Fills the test_game_detail list with 20 blank GiftListItem entries so GiftListItemViewProviderV4
 * can be exercised.
 */
public class TestRecyclerViewActivity extends ImmerseActivity {
    private MultiTypeAdapter adapter;
    private Items items = new Items();
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_game_detail);
        ButterKnife.bind(this);

        initRecyclerView();
    }

    private void initRecyclerView(){
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MultiTypeAdapter(items);
        // The provider is given the adapter itself as well as being registered for GiftListItem.
        // The registration must come before the items are attached, or the adapter has no binder
        // for them.
        adapter.register(GiftListItem.class, new GiftListItemViewProviderV4(adapter));
        // Default-constructed items carry no data, so each row shows whatever the provider draws
        // for empty fields.
        for (int i = 0;i<20;i++){
            items.add(new GiftListItem());
        }

        // The adapter is attached only after the list is filled.
        recyclerview.setAdapter(adapter);
    }
}
