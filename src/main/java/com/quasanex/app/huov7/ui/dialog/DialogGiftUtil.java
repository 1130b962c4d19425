package com.quasanex.app.huov7.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.liang530.log.T;
import com.liang530.utils.BaseAppUtil;

/**
 * Shows a claimed gift code with a button that copies it to the clipboard.
 */
public class DialogGiftUtil extends HintConfirmDialog {

    /**
     * @param title shown at the top; null gives "领取成功"
     * @param hint  shown under the code; null gives a default usage hint
     */
    public void showGiftDialog(final Context context, final String giftCode, String title, String hint) {
        View view = create(context, TextUtils.isEmpty(title) ? "领取成功" : title, "礼包码：" + giftCode + "\n"
                + (TextUtils.isEmpty(hint) ? "请复制礼包码，在游戏内兑换使用" : hint));
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        tvCancel.setText("关闭");
        tvConfirm.setText("复制");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseAppUtil.copyToClipboard(context, giftCode);
                T.show(context, "复制成功");
                dismiss();
            }
        });
        dialog.show();
    }
}
