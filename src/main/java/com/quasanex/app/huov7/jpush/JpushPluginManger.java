/*
 * Groups the method-less JpushPlugin interface with a default implementation of it; the final
 * class has a private constructor, so it cannot be instantiated.
 */
package com.quasanex.app.huov7.jpush;

/**
 * <p>Description:极光推送插件管理</p >
 *
 */

public final class JpushPluginManger {
    private static final String TAG = JpushPluginManger.class.getSimpleName();

    private JpushPluginManger() {
    }

    /**
     * 默认实现类
     */
    public static class DefaultJpushPlugin implements JpushPlugin {
    }

    public interface JpushPlugin {
    }
}
