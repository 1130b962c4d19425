package com.quasanex.app.huov7.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.quasanex.app.huov7.model.GameDownResult;
import com.quasanex.app.huov7.ui.WebViewActivity;

import java.util.List;

/**
 * Lets the user pick one of several download addresses of a game. A direct address (type "1") is
 * handed to the listener, which starts the download; any other address is a web page and opens
 * in WebViewActivity, as a single such address does in the callers.
 */
public class DownAddressSelectDialogUtil {

    public static void showSelectDialog(final Context context, final List<GameDownResult.GameDown> addresses,
                                        final SelectAddressListener listener) {
        String[] names = new String[addresses.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = "下载地址" + (i + 1) + ("1".equals(addresses.get(i).getType()) ? "" : "（网页）");
        }
        new AlertDialog.Builder(context)
                .setTitle("选择下载地址")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        GameDownResult.GameDown address = addresses.get(which);
                        if ("1".equals(address.getType())) {
                            listener.onSelect(address.getUrl());
                        } else {
                            WebViewActivity.start(context, "游戏下载", address.getUrl());
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public interface SelectAddressListener {
        void onSelect(String url);
    }
}
