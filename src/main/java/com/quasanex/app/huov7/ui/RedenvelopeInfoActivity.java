/*
 * Shows the details of one RedenvelopeBean.ListBean, passed in as a serializable extra under
 * "redenvelope". onCreate binds the views and reads the bean back. If the bean is present,
 * showInfo fills each line through showLine, which hides a line whose value is empty. With no
 * extra, nothing is filled and the layout's own contents stay.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.model.RedenvelopeBean;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 红包详情: one envelope (or one record of it) as the list handed it over.
 */
public class RedenvelopeInfoActivity extends ImmerseActivity {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_remain)
    TextView tvRemain;

    public static void start(Context context, RedenvelopeBean.ListBean listBean) {
        Intent starter = new Intent(context, RedenvelopeInfoActivity.class);
        // The key must match the one read in onCreate, and the bean travels as a Serializable,
        // which the cast there relies on.
        starter.putExtra("redenvelope", listBean);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redenvelope_info);
        ButterKnife.bind(this);
        tvTitleName.setText("红包详情");
        RedenvelopeBean.ListBean bean = (RedenvelopeBean.ListBean) getIntent().getSerializableExtra("redenvelope");
        if (bean != null) {
            showInfo(bean);
        }
    }

    private void showInfo(RedenvelopeBean.ListBean bean) {
        tvName.setText(bean.getName());
        showLine(tvMoney, "金额：", bean.getMoney());
        // The label is empty, so the remark is shown on its own.
        showLine(tvRemark, "", bean.getRemark());
        // create_time is in seconds; the envelope list leaves it out.
        String time = null;
        if (!TextUtils.isEmpty(bean.getCreate_time())) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Seconds are turned into milliseconds: "1500000000" becomes 1500000000000 and is
            // formatted in the device's time zone. The value must be all digits, since
            // Long.parseLong throws otherwise.
            time = sdf.format(new Date(Long.parseLong(bean.getCreate_time()) * 1000));
        }
        showLine(tvTime, "领取时间：", time);
        // get_cnt is used only when count is null; an empty count string is kept, and showLine
        // then hides the line.
        showLine(tvCount, "数量：", bean.getCount() != null ? bean.getCount() : bean.getGet_cnt());
        showLine(tvRemain, "剩余数量：", bean.getRemain());
    }

    /**
     * A line whose value is missing is hidden.
     */
    private void showLine(TextView textView, String label, String value) {
        if (TextUtils.isEmpty(value)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(label + value);
        }
    }

    @OnClick(R.id.iv_titleLeft)
    public void onClick(View view) {
        finish();
    }
}
