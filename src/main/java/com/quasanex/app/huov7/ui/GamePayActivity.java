package com.quasanex.app.huov7.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.MoneySelect;
import com.quasanex.app.huov7.pay.ChargeActivityForWap;
import com.quasanex.app.huov7.provider.MoneySelectViewProvider;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Pick an amount (MoneySelectViewProvider keeps the chosen one as the list's tag) and pay it on
 * the server's pay page (user/ptb/add with the amount), which tells whether it was paid.
 */
public class GamePayActivity extends ImmerseActivity {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_pay)
    Button btnPay;

    private Items items = new Items();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_pay);
        ButterKnife.bind(this);
        tvTitleName.setText("充值");
        int[] amounts = new int[]{10, 30, 50, 100, 200, 500};
        for (int amount : amounts) {
            items.add(new MoneySelect(amount + "元", amount));
        }
        // The provider reads the selected amount from the tag, so it is set before any row binds.
        recyclerView.setTag(amounts[0]);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(MoneySelect.class, new MoneySelectViewProvider(recyclerView, this));
        recyclerView.setAdapter(adapter);
        onMoneySelected();
    }

    private int getSelectedMoney() {
        return (int) recyclerView.getTag();
    }

    /** Called by the amount rows after the selected amount changed. */
    public void onMoneySelected() {
        tvMoney.setText("应付金额：" + getSelectedMoney() + "元");
    }

    @OnClick({R.id.iv_titleLeft, R.id.btn_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.btn_pay:
                ChargeActivityForWap.start(mContext, AppApi.getUrl("user/ptb/add") + "?money=" + getSelectedMoney(), "充值", null);
                break;
        }
    }
}
