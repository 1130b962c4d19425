/*
 * Supplies list rows that are MainTjViewPagerView instances, built with this provider's fragment
 * manager and pager type. Binding passes each MainTjViewPagerBean to the view's setData.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quasanex.app.huov7.model.MainTjViewPagerBean;
import com.quasanex.app.huov7.view.MainTjViewPagerView;

import me.drakeet.multitype.ItemViewProvider;

public class MainTjViewPagerProvider extends ItemViewProvider<MainTjViewPagerBean, MainTjViewPagerProvider.ViewHolder> {
    /**
     * One fragment manager is shared by every pager view this provider creates.
     */
    private FragmentManager fragmentManager;
    /**
     * The one-argument constructor leaves this at 0.
     */
    private int pagerType;
    public MainTjViewPagerProvider(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
    public MainTjViewPagerProvider(FragmentManager fragmentManager,int type) {
        this.fragmentManager = fragmentManager;
        this.pagerType=type;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Each new holder gets its own pager view, and the pager type is read here at creation, so
        // it applies alike to every row.
        return new ViewHolder(new MainTjViewPagerView(parent.getContext(), fragmentManager,pagerType));
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull MainTjViewPagerBean mainTjViewPagerBean) {
        holder.pagerView.setData(mainTjViewPagerBean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        MainTjViewPagerView pagerView;
        ViewHolder(MainTjViewPagerView view){
            super(view);
            pagerView=view;
        }
    }
}
