/*
 * Implements the JpushPlugin interface, which declares no methods, and holds a log tag and a
 * package-private registrationId string.
 */
package com.quasanex.app.huov7.jpush;

/**
 * <p>Description:JpushPlugin实现类</p >
 *
 */
public class JpushPluginImpl implements JpushPluginManger.JpushPlugin {
    static final String TAG = JpushPluginImpl.class.getSimpleName();


    String registrationId;
}
