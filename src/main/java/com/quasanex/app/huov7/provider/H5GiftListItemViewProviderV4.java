/*
 * Renders one gift row in a multi-type list and lets the user claim the gift or copy its code.
 * Binding sets the name and an HTML-parsed content line, plus a button whose label and action both
 * depend on whether the item already holds a code. With no code, tapping the button sends a claim
 * request; with a code, it copies the code. A successful claim stores the returned code on the
 * same item and refreshes the adapter passed in the constructor, so the row rebinds in copy mode.
 * Tapping the row opens the detail page when a gift id is present.
 */
package com.quasanex.app.huov7.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.h5.http.H5HttpJsonCallBackDialog;
import com.quasanex.app.h5.http.PhoneInfoMap;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GiftDetail;
import com.quasanex.app.huov7.model.GiftListItem;
import com.quasanex.app.huov7.ui.GiftDetailActivity;
import com.quasanex.app.huov7.ui.dialog.DialogGiftUtil;
import com.game.sdk.log.T;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.BaseAppUtil;

import java.text.SimpleDateFormat;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.MultiTypeAdapter;

public class H5GiftListItemViewProviderV4 extends ItemViewProvider<GiftListItem, H5GiftListItemViewProviderV4.ViewHolder> {
    /**
     * This is the adapter refreshed after a claim, so it should be the one that shows this
     * provider's items, or the new label will not appear.
     */
    private MultiTypeAdapter adapter;
    boolean h5 = true; // false in GiftListItemViewProviderV4: the app API and the app gift page
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public H5GiftListItemViewProviderV4(MultiTypeAdapter adapter) {
        this.adapter = adapter;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_gift_list_item_v4, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final GiftListItem gift) {
        // Listeners are set again on every bind, so a recycled holder always acts on the gift it
        // currently shows, not on one bound earlier.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gift.getGiftid() != null) {
                    GiftDetailActivity.start(v.getContext(), gift.getGiftid(), h5);
                }
            }
        });
        holder.tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty code means the gift is not yet claimed, and the same test picks
                // the button label further down.
                if (TextUtils.isEmpty(gift.getGiftcode())) {
                    claimGift(v.getContext(), gift);
                } else {
                    BaseAppUtil.copyToClipboard(v.getContext(), gift.getGiftcode());
                    T.show(v.getContext(), "复制成功");
                }
            }
        });
        holder.tvGiftName.setText(gift.getGiftname());
        // Null content still writes the label, so a recycled row never keeps the previous gift's
        // text.
        if (gift.getContent() != null) {
            holder.tvGiftContent.setText("礼包内容:" + Html.fromHtml(gift.getContent()));
        } else {
            holder.tvGiftContent.setText("礼包内容:");
        }
        gift.getTotal();
        gift.getRemain();
        // The count line is hidden on every bind, whatever total and remaining the item holds.
        holder.tvGiftGetCount.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(gift.getGiftcode())) {
            holder.tvApply.setText("复制");
        } else {
            holder.tvApply.setText("领取");
        }
    }

    public void claimGift(final Context context, final GiftListItem giftVo) {
        final HttpParams params = PhoneInfoMap.getInstance().getCommonParams();
        // The claim sends the value from getGift_id, while the detail page opens with getGiftid;
        // the two getters are separate.
        params.put("gift_id", giftVo.getGift_id());
        // The h5 flag picks between the H5 and the app endpoint for the same path.
        NetRequest.request(this)
                .setParams(params)
                .execute(h5 ? AppApi.getH5Url("user/gift/add") : AppApi.getUrl("user/gift/add")
                        , new H5HttpJsonCallBackDialog<GiftDetail>() {
                            @Override
                            public void onDataSuccess(GiftDetail data) {
                                handleGiftDetail(data);
                            }

                            public void handleGiftDetail(GiftDetail data) {
                                // A missing response or missing nested data is reported as a
                                // failed claim, and the item is left unchanged.
                                if (data == null || data.getData() == null) {
                                    T.show(context, "领取失败");
                                } else {
                                    T.show(context, "领取成功");
                                    new DialogGiftUtil().showGiftDialog(context,
                                            data.getData().getCode(),
                                            null,
                                            null);
                                    // The code is stored before the adapter is notified, so the
                                    // rebind reads it and switches this row's button to copy.
                                    giftVo.setGiftcode(data.getData().getCode());
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_gift_name)
        TextView tvGiftName;
        @BindView(R.id.tv_gift_get_count)
        TextView tvGiftGetCount;
        @BindView(R.id.tv_gift_content)
        TextView tvGiftContent;
        @BindView(R.id.tv_apply)
        TextView tvApply;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
