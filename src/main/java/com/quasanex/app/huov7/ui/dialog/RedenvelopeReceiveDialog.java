/*
 * Confirms a claimed red envelope with the same dialog_redenvelope layout and the same full-width,
 * see-through window as the offer dialog, but with a single button. The cancel button is hidden,
 * and 我知道了 only closes the dialog.
 */
package com.quasanex.app.huov7.ui.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quasanex.app.huov7.R;

/**
 * Tells the user that a red envelope (rate voucher) was claimed.
 */
public class RedenvelopeReceiveDialog extends DialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        // Sized in onStart, after the window exists: full width with a transparent background.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requested before the view is attached, as requestFeature demands.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_redenvelope, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText("领取成功");
        ((TextView) view.findViewById(R.id.tv_content)).setText("红包已放入您的账户，可在领取记录中查看");
        // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
        view.findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        tvConfirm.setText("我知道了");
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
