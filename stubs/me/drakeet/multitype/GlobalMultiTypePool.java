// Stand-in for MultiType 2.3's GlobalMultiTypePool (only 3.4.4 is served): rows every adapter that applies the pool can show.
package me.drakeet.multitype;

import android.support.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GlobalMultiTypePool {
    private static final Map<Class<?>, ItemViewProvider<?, ?>> PROVIDERS = new LinkedHashMap<>();

    private GlobalMultiTypePool() {
    }

    /** Registers provider for items of clazz in every adapter that applies the pool afterwards. */
    public static <T> void register(@NonNull Class<? extends T> clazz, @NonNull ItemViewProvider<T, ?> provider) {
        PROVIDERS.put(clazz, provider);
    }

    /**
     * The 2.3 adapter.applyGlobalMultiTypePool(): registers the pool's providers in adapter. Call
     * it before the adapter's own register calls, which then win for the same class.
     */
    @SuppressWarnings("unchecked")
    public static void applyGlobalMultiTypePool(@NonNull MultiTypeAdapter adapter) {
        for (Map.Entry<Class<?>, ItemViewProvider<?, ?>> entry : PROVIDERS.entrySet()) {
            adapter.register((Class<Object>) entry.getKey(), (ItemViewBinder<Object, ?>) entry.getValue());
        }
    }
}
