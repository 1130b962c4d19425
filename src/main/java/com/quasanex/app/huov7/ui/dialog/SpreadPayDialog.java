/*
 * Shows a message dialog with a cancel button, sized to the screen width less 60dp and closable by
 * an outside touch. Each show() builds a new dialog and replaces the stored one, so dismiss() acts
 * on the most recent dialog alone.
 */
package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.liang530.utils.BaseAppUtil;

public class SpreadPayDialog {

    private Dialog dialog;

    public void show(Context context, boolean isVip, final String content){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_spread_pay, null);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);

        // The cancel button closes the dialog through dismiss().
        TextView tvCancal = (TextView) view.findViewById(R.id.tv_cancal);

        tvCancal.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Same sizing rule as the confirm dialog: screen width less 60dp of margin.
        int width = BaseAppUtil.getDeviceWidth(context) - BaseAppUtil.dip2px(context, 60.0F);

        params.width = width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params); // 设置生效

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();


    }

    public void dismiss(){
        // Does nothing before the first show().
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface ConfirmDialogListener{
    }


}
