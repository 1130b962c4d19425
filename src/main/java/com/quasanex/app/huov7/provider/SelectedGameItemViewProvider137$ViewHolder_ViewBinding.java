/*
 * Connects the view fields of SelectedGameItemViewProvider137.ViewHolder to the child views of one
 * inflated row and later detaches them. The constructor, reached through ButterKnife.bind in the
 * holder's constructor, looks up each view by id and stores it in the holder. unbind clears the
 * same ten fields and drops the holder, so it may run once per binding.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.GameSelectDownView;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class SelectedGameItemViewProvider137$ViewHolder_ViewBinding<T extends SelectedGameItemViewProvider137.ViewHolder> implements Unbinder {
	/**
	 * Holder whose fields this binding fills; set to null by unbind, which is how a second unbind
	 * is detected.
	 */
	protected T holder;

	@UiThread
	public SelectedGameItemViewProvider137$ViewHolder_ViewBinding(T holder, View view) {
		this.holder = holder;

		// findRequiredViewAsType throws when the id is absent from the layout or the view has
		// another class, so a layout change that drops or retypes one of these views fails as soon
		// as the holder is built.
		holder.ivIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'ivIcon'", RoundedImageView.class);
		holder.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
		holder.tvSimpleDesc = Utils.findRequiredViewAsType(view, R.id.tv_simple_desc, "field 'tvSimpleDesc'", TextView.class);
		holder.ivImg = Utils.findRequiredViewAsType(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
		holder.tvOneWord = Utils.findRequiredViewAsType(view, R.id.tv_one_word, "field 'tvOneWord'", TextView.class);
		holder.tvTag1 = Utils.findRequiredViewAsType(view, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
		holder.tvTag2 = Utils.findRequiredViewAsType(view, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
		holder.tvTag3 = Utils.findRequiredViewAsType(view, R.id.tv_tag3, "field 'tvTag3'", TextView.class);
		holder.tvTag4 = Utils.findRequiredViewAsType(view, R.id.tv_tag4, "field 'tvTag4'", TextView.class);
		holder.downview = Utils.findRequiredViewAsType(view, R.id.downview, "field 'downview'", GameSelectDownView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T holder = this.holder;
		if (holder == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		holder.ivIcon = null;
		holder.tvName = null;
		holder.tvSimpleDesc = null;
		holder.ivImg = null;
		holder.tvOneWord = null;
		holder.tvTag1 = null;
		holder.tvTag2 = null;
		holder.tvTag3 = null;
		holder.tvTag4 = null;
		holder.downview = null;

		this.holder = null;
	}
}
