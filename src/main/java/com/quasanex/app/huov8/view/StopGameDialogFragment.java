/*
 * Shows a centred, full-width confirm dialog for one ConsumItemBean passed in through the fragment
 * arguments. Tapping the get button posts that item on the default EventBus, where subscribers for
 * that type receive it, and then closes the dialog. The cancel button only closes it.
 */
package com.quasanex.app.huov8.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.model.play.ConsumItemBean;

import org.greenrobot.eventbus.EventBus;

public class StopGameDialogFragment extends DialogFragment {
    private ConsumItemBean consumItem;

    /**
     * onCreate reads the item back from the arguments under the key "data"; creating the fragment
     * any other way leaves no arguments to read.
     */
    public static StopGameDialogFragment newInstance(ConsumItemBean consumItem) {

        Bundle args = new Bundle();
        StopGameDialogFragment fragment = new StopGameDialogFragment();
        args.putParcelable("data", consumItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        consumItem = getArguments().getParcelable("data");
    }

    @Override
    public void onStart() {
        super.onStart();
        // 获取Dialog布局
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 设置位置和宽度
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // Gives the window a transparent background, with the dialog stretched to the screen width
        // and centred.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requested before inflation because a window feature cannot be added once content has
        // been set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_fragment_lingqubuchang, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.tv_get)
    public void clickGet() {
        // Posts the item read in onCreate; the dialog closes after the post in every case.
        EventBus.getDefault().post(consumItem);
        dismiss();
    }

    @OnClick(R.id.tv_cancel)
    public void cancel() {
        dismiss();
    }
}
