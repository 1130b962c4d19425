/*
 * Shows a confirmation dialog with a message, a cancel button and a confirm button relabelled to
 * open a promotion-explanation web page. Confirm turns a new default request bean into URL
 * parameters, opens the page, finishes the calling activity and closes the dialog. The dialog is
 * sized to the screen width less 60dp and closes on an outside touch. Each show() replaces the
 * stored dialog, so dismiss() reaches only the latest one.
 */
package com.quasanex.app.huov7.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.liang530.utils.BaseAppUtil;

public class SpreadConfirmDialog {

    private Dialog dialog;

    public void show(final Activity activity, final String content){

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_spread_pay, null);
        dialog = new Dialog(activity, R.style.dialog_bg_style);
        dialog.setContentView(view);
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);

        TextView tvCancal = (TextView) view.findViewById(R.id.tv_cancal);
        tvCancal.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        tvConfirm.setText("去查看");
        tvConfirm.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                BaseRequestBean requestBean = new BaseRequestBean();
                // The bean is serialized to JSON, turned into URL parameters and appended directly
                // to the path "promotion/explain".
                String httpParams = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean)).getHttpParams().getUrlParams().toString();
                WebViewActivity.start(activity, "推广说明", AppApi.getUrl("promotion/explain" + httpParams));
                // The calling activity is finished after the web page is started, so leaving the
                // page does not return to it.
                activity.finish();
                dismiss();
            }
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // If dip2px gives 180px for 60dp, a 1080px-wide screen yields a 900px-wide dialog.
        int width = BaseAppUtil.getDeviceWidth(activity) - BaseAppUtil.dip2px(activity, 60.0F);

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
