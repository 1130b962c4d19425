package com.quasanex.app.huov7.share.model;

/**
 * Posted after a rebate application was accepted, so that screens showing rebates reload.
 */
public class RefreshEvent {
}
