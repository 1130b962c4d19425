/*
 * Shows the new-user red envelope offer as a full-width dialog fragment on the dialog_redenvelope
 * layout, with a fixed title and text. onCreateView fills the view and wires both buttons, and
 * onStart then widens the window and clears its background. Confirm opens RedenvelopeActivity and
 * closes the dialog; cancel only closes it.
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
import com.quasanex.app.huov7.ui.RedenvelopeActivity;

/**
 * First-run welcome: offers the red envelopes; "去领取" opens RedenvelopeActivity. MainActivity
 * shows it once.
 */
public class RedenvelopeDialog extends DialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, when the dialog window exists. The full width and the
        // transparent background let the layout's own card shape set the look.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must come before the content view is attached, which DialogFragment does after
        // onCreateView returns; requestFeature throws if called once content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_redenvelope, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText("新人红包");
        ((TextView) view.findViewById(R.id.tv_content)).setText("送您一份新人红包，快去领取吧！");
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        tvConfirm.setText("去领取");
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started from the clicked view's context before the fragment is
                // dismissed.
                RedenvelopeActivity.start(v.getContext());
                dismiss();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
