/*
 * Shows a dialog anchored to the bottom of the screen, as wide as the device, with three share
 * options and a cancel button. Each option posts a ShareOptionEvent with its own integer code on
 * the default EventBus and then closes the dialog, so whichever subscriber handles that event does
 * the actual sharing. Cancel only closes the dialog.
 */
package com.quasanex.app.huov7.share.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.share.model.ShareOptionEvent;
import com.liang530.utils.BaseAppUtil;

import org.greenrobot.eventbus.EventBus;

public class ShareOptionDialogUtil {

    private Dialog dialog;

    public void showOptionDialog(Context context) {
        // Closes a dialog left from an earlier call, because the dialog field is about to be
        // replaced and the old one could no longer be reached.
        dismissDialog();

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_option,
                null);

        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        // Zero decor padding combined with the device-width setting below lets the sheet reach
        // both screen edges. Its height is left as the style sets it.
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        final LinearLayout llWx = (LinearLayout) view.findViewById(R.id.ll_wx);
        final LinearLayout llWxCircle = (LinearLayout) view.findViewById(R.id.ll_wx_circle);
        final LinearLayout llQq = (LinearLayout) view.findViewById(R.id.ll_qq);
        llWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The codes 2, 3 and 4 only distinguish the three rows, so subscribers must read
                // the same values. The event is posted before the dialog closes.
                EventBus.getDefault().post(new ShareOptionEvent(2));
                dismissDialog();
            }
        });
        llWxCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new ShareOptionEvent(3));
                dismissDialog();
            }
        });
        llQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new ShareOptionEvent(4));
                dismissDialog();
            }
        });

        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = BaseAppUtil.getDeviceWidth(context);
        window.setAttributes(layoutParams);

        dialog.show();

    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
