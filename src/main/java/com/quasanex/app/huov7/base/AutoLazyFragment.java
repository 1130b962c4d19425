package com.quasanex.app.huov7.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment base that builds its content lazily: initView runs the first time the fragment is
 * visible, which is at once when it is not a page of a ViewPager. The subclass calls
 * setContentView(int) there; its Butter Knife fields are bound right after.
 */
public class AutoLazyFragment extends Fragment {
    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected Context context;
    protected Activity mActivity;

    private LayoutInflater inflater;
    private FrameLayout rootLayout;
    private Bundle savedInstanceState;
    private boolean viewCreated;
    private boolean initDone;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        this.context = context;
        this.mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        this.savedInstanceState = savedInstanceState;
        rootLayout = new FrameLayout(inflater.getContext());
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        viewCreated = true;
        if (getUserVisibleHint()) {
            lazyInit();
        }
        return rootLayout;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!viewCreated) {
            return;
        }
        if (isVisibleToUser) {
            if (!initDone) {
                lazyInit();
            } else {
                onLazyLoad();
                if (isResumed()) {
                    onLazyResume();
                }
            }
        } else if (initDone && isResumed()) {
            onLazyPause();
        }
    }

    private void lazyInit() {
        initDone = true;
        initView(savedInstanceState);
        onLoadData();
        onLazyLoad();
        if (isResumed()) {
            onLazyResume();
        }
    }

    /** Inflates the layout into the fragment's root and binds the Butter Knife fields. */
    protected void setContentView(int layoutResID) {
        rootLayout.removeAllViews();
        View content = inflater.inflate(layoutResID, rootLayout, false);
        rootLayout.addView(content);
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = ButterKnife.bind(this, rootLayout);
    }

    /** Builds the content; runs once, the first time the fragment is visible. */
    protected void initView(Bundle savedInstanceState) {
    }

    /** First data load, right after initView. */
    protected void onLoadData() {
    }

    /** Runs each time the fragment becomes visible, the first time right after onLoadData. */
    protected void onLazyLoad() {
    }

    /** The fragment is resumed and visible. */
    protected void onLazyResume() {
    }

    /** The fragment stops being resumed and visible. */
    protected void onLazyPause() {
    }

    /** The fragment stops, after its content was built. */
    protected void onFragmentStop() {
    }

    /** The content built by initView is going away. */
    protected void onDestroyLazy() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (initDone && getUserVisibleHint()) {
            onLazyResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (initDone && getUserVisibleHint()) {
            onLazyPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (initDone) {
            onFragmentStop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (initDone) {
            onDestroyLazy();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        initDone = false;
        viewCreated = false;
    }
}
