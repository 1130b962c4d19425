/*
 * Builds one fixed two-line cell in code: a centered vertical stack with the time in dark text
 * above the server name in lighter text, both 12sp and single-line.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One server opening in a game's detail page: the opening time over the server's name.
 */
public class StartServerView extends LinearLayout {

    public StartServerView(Context context, String time, String serverName) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 8dp converted to pixels; at density 2 that is 16px left and right and 8px top and
        // bottom.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        setPadding(padding, padding / 2, padding, padding / 2);
        // The order of addView decides position: time is added first, so it sits on top.
        addView(createText(time, 0xFF333333));
        addView(createText(serverName, 0xFF999999));
    }

    private TextView createText(String text, int color) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setSingleLine(true);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }
}
