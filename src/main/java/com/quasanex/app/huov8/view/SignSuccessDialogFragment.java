/*
 * Shows a centred, full-width dialog with a transparent background that announces a successful
 * sign-in and the coins earned, with a close button placed halfway down the screen. The score
 * travels through the fragment arguments from newInstance to onCreate. onCreateView binds the
 * views with ButterKnife before initViews fills them in.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.util.StringUtil;
import com.quasanex.app.huov7.util.ViewUtil;
import com.quasanex.app.huov8.util.DimensionUtil;

public class SignSuccessDialogFragment extends DialogFragment {
    @BindView(R.id.tv_sign_state)
    TextView tvSignState;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    private double score;
    //屏幕宽,高
    private int screenWidth;
    private int screenHeight;

    /**
     * Use this factory: onCreate reads the score from the arguments under "SCORE", and a fragment
     * created any other way has no arguments there.
     */
    public static SignSuccessDialogFragment newInstance(double score) {

        Bundle args = new Bundle();
        args.putDouble("SCORE",score);
        SignSuccessDialogFragment fragment = new SignSuccessDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        score = getArguments().getDouble("SCORE");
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
        // Replaces the default window background with a fully transparent colour (alpha 0).
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature must be requested before content is added to the dialog window,
        // which is why it comes before inflating.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_fragment_sign, container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        screenWidth = DimensionUtil.getScreenWidth(getActivity());
        screenHeight = DimensionUtil.getScreenHeight(getActivity());

        // Pushes the close icon down by half the screen height through its top margin, for example
        // 960 px on a 1920 px tall screen.
        ViewUtil.setMargins(ivClose, 0, screenHeight/2, 0, 0);
        // The score is concatenated as a double, so 5 shows as 5.0, and that same text is
        // highlighted in red inside the message.
        tvSignState.setText(StringUtil.highlightKeyword(getActivity(), "" + score, core.base.R.color.red,"恭喜您签到成功\n获得 " + score + " 金币"));
    }

    @OnClick(R.id.iv_close)
    public void actionClose(){
        dismiss();
    }
}
