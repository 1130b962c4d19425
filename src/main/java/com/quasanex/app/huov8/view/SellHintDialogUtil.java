package com.quasanex.app.huov8.view;

import android.app.Activity;

import com.quasanex.app.huov7.ui.dialog.HintConfirmDialog;

import java.util.Locale;

/**
 * Hint before a sale is submitted: shows what the seller gets once the account sells. "确认出售"
 * reports onConfirm, "取消" onCancel; either closes the dialog.
 */
public class SellHintDialogUtil extends HintConfirmDialog {

    /**
     * @param income what the seller receives, already worked out by the caller (price less the fee)
     * @param h5Game whether the listing is for an H5 game; the hint reads the same for both
     */
    public void show(Activity activity, float income, boolean h5Game, Listener listener) {
        showConfirm(activity, "出售提示", String.format(Locale.getDefault(),
                "账号售出后，扣除手续费您可获得 %.2f 元。提交后需要短信验证，是否确认出售？", income), "确认出售", listener);
    }

    public interface Listener extends HintConfirmDialog.Listener {
    }
}
