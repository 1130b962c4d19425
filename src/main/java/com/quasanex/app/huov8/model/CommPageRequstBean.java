package com.quasanex.app.huov8.model;

import com.game.sdk.domain.PageRequestBean;

/**
 * Paged request (page, offset) of the account trade lists.
 */
public class CommPageRequstBean extends PageRequestBean {
}
