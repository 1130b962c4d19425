package com.quasanex.app.huov7.rebate.model;

import java.util.List;

/**
 * Carries the charge orders picked for a rebate application.
 */
public class SelectOrderEvent {

    public List<GameRebateOrderListResualtBean.ListBean> listBeen;
}
