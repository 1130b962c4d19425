package com.quasanex.app.huov7.provider;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The app-game twin of H5GiftListItemViewProviderV4: the same row, but a claim goes to the app's
 * gift-add endpoint and a tap opens the app game's gift page.
 */
public class GiftListItemViewProviderV4 extends H5GiftListItemViewProviderV4 {

    public GiftListItemViewProviderV4(MultiTypeAdapter adapter) {
        super(adapter);
        h5 = false;
    }
}
