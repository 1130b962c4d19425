package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;

/**
 * Paged list of the must-play games: the game list with hot=2 under its own title.
 */
public class BWGameListActivity extends GameListActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, BWGameListActivity.class);
        starter.putExtra("title", "必玩游戏");
        starter.putExtra("hot", 2);
        context.startActivity(starter);
    }
}
