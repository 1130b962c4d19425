package com.quasanex.app.huov7.model;

/**
 * A game of the game/list reply with its opening server. SpreadFragment shows the same list
 * through its GameBean row, so this is a GameBean.
 */
public class StartServerGameBean extends GameBean {

    private String sername;
    private String starttime;

    public String getSername() {
        return sername;
    }

    public String getStarttime() {
        return starttime;
    }
}
