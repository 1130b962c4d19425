/*
 * Runs the form for putting a game sub-account up for sale. It creates a new listing in mode 0, or
 * edits an existing one in mode 1, rebuilt from JSON passed in the intent. On creation it binds
 * views, registers for EventBus photo events, fills the fields, then fetches the account's role
 * list and keeps the first role. Screenshots picked in the crop screen come back as events; each
 * is written to a file on a worker thread, added to the image box and uploaded, and a successful
 * upload switches that entry to the returned URL. Confirming asks the server for the bound mobile,
 * then validates the form, shows the payout, asks for an SMS code and posts the sale or edit.
 */
package com.quasanex.app.h5.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quasanex.app.h5.http.H5HttpJsonCallBackDialog;
import com.quasanex.app.h5.http.PhoneInfoMap;
import com.quasanex.app.h5.model.H5ShopListBean;
import com.quasanex.app.h5.model.RoleServerBeanList;
import com.quasanex.app.h5.model.UploadStatusBean;
import com.quasanex.app.h5.model.UserAccountDealDetailBean;
import com.quasanex.app.h5.ui.view.H5ZzImageBox;
import com.quasanex.app.h5.util.FixImageHttpUtil;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.ui.AccountManageActivity;
import com.quasanex.app.huov7.ui.SelectPhotoCropActivity;
import com.quasanex.app.huov8.model.ResultBean;
import com.quasanex.app.huov8.util.ImageUtil;
import com.quasanex.app.huov8.view.SellHintDialogUtil;
import com.quasanex.app.huov8.view.SendVerifyDialogUtil;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.SP;
import com.liang530.log.T;
import com.liang530.photopicker.ShowPicVPActivity;
import com.liang530.photopicker.beans.SelectPhotoEvent;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description 选择要卖出的小号
 */
public class H5ChoiceSaleAccountActivity extends ImmerseActivity {
    @BindView(R.id.et_qq)
    EditText etQq;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.tv_game_area)
    EditText tvGameArea;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.imagebox)
    H5ZzImageBox imagebox;
    /**
     * Account id sent to the role list request; in mode 1 it is replaced by the id from the
     * decoded listing.
     */
    private String mgMemId;// 选择的小号mg_mem_id
    /**
     * Set only when the role list response has at least one entry; submitSale reads its ids, which
     * is why validateAndConfirm stops while it is null.
     */
    private RoleServerBeanList.RoleServerBean roleBean;// 角色信息
    /**
     * Set only in mode 1; its goods id is what makes submitSale call the edit endpoint.
     */
    private H5ShopListBean.DataBean.ListBean sellAccount;
    /**
     * Read from the intent's "mode" extra with default 0; it picks the title text, the prefill and
     * the submit endpoint.
     */
    private int mode = 0;// 0:新建，1：修改
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_choice_sale_account);
        ButterKnife.bind(this);
        // Needed for onSelectPhotoEvent to receive picked screenshots; it is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        initView();

    }

    private void initView(){
        // startEdit puts no mg_mem_id extra, so in mode 1 this value comes from the decoded
        // listing below.
        mgMemId = getIntent().getStringExtra("mg_mem_id");
        mode = getIntent().getIntExtra("mode", 0);
        if (mode == 0){
            tvTitleName.setText("选择要卖出的小号");
        }else if (mode == 1){
            String selfInfoJson = getIntent().getStringExtra("sellAccountInfoJson");
            try{
                sellAccount = GsonUtil.getGson().fromJson(selfInfoJson, H5ShopListBean.DataBean.ListBean.class);
            }catch (Exception e){
                e.printStackTrace();
                T.show(mActivity, "数据异常，请稍后再试！");
                return;
            }
            // Concatenating with an empty string turns the listing's id into the text form the
            // role request needs.
            mgMemId = sellAccount.getMg_mem_id()+"";
            tvTitleName.setText("修改");
            addOnlineImages(sellAccount.getImage());
            etTitle.setText(sellAccount.getTitle());
            if (!TextUtils.isEmpty(sellAccount.getTitle())) {
                // Puts the cursor after the prefilled title so typing continues at its end.
                etTitle.setSelection(etTitle.getText().toString().length());
            }
            etDescribe.setText(sellAccount.getDescription());
            // Shows how many of the 199 allowed characters remain, e.g. a 50 character description
            // shows 149.
            tvCount.setText(199-etDescribe.getText().toString().length()+"");
            tvGameArea.setText(sellAccount.getServer_name());
            etPrice.setText(sellAccount.getPrice()+"");
        }

        // Caps the title at 20 characters and the description at 199, the same 199 the counter
        // counts down from.
        etTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        etDescribe.setFilters(new InputFilter[]{new InputFilter.LengthFilter(199)});
        etDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (null != editable) {
                    // Keeps the counter in step with every edit, e.g. 10 typed characters show
                    // 189.
                    tvCount.setText((199 - editable.length()) + "");
                }
            }
        });
        imagebox.setOnImageClickListener(new H5ZzImageBox.OnImageClickListener() {
            @Override
            public void onImageClick(int position, ImageView imageView, H5ZzImageBox.ImageEntity entity) {
                ArrayList<String> list = new ArrayList<>();
                // Only the tapped image is passed to the viewer, so it opens at index 0.
                list.add(FixImageHttpUtil.fixUrl(entity.getPicUrl()));
                ShowPicVPActivity.start(mActivity,  list,0, false);
            }

            @Override
            public void onDeleteClick(int position, H5ZzImageBox.ImageEntity entity) {
                imagebox.removeImage(position);
            }

            @Override
            public void onAddClick() {
                // The limit counts every entry in the box, so a tenth add is refused with a toast.
                if (imagebox.getAllImages().size() >= 9) {
                    T.show(mActivity, "最多添加9张截图");
                }else{
                    // The crop screen opens only after camera permission is granted; its tag is
                    // the one onSelectPhotoEvent accepts.
                    AndPermission.with((Context)mActivity).permission("android.permission.CAMERA").onGranted(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            SelectPhotoCropActivity.start(mActivity, "screenshort", R.color.text_black);
                        }
                    }).start();
                }
            }
        });
        // The QQ row is hidden, yet submitSale still sends whatever text its field holds.
        llQq.setVisibility(View.GONE);
        imagebox.setOnlineImageLoader(new H5ZzImageBox.OnlineImageLoader() {
            @Override
            public void onLoadImage(ImageView iv, String url) {
                String loadUrl = url;
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    loadUrl = "http:" + url;
                }
                // The default image is shown both while loading and when loading fails.
                Glide.with(iv.getContext()).load(loadUrl).placeholder(R.mipmap.iv_default)
                        .error(R.mipmap.iv_default)
                        .into(iv);
            }
        });
        loadRoleServers(mgMemId);
    }

    /**
     * 加载角色信息
     */
    private void loadRoleServers(String mgMemId){
        if (mgMemId == null) {
            T.show(getApplication(), "此小小号无角色信息，请重新选择小号");
        }
        // Starts from the shared request parameters and adds only the account id.
        HttpParams params = PhoneInfoMap.getInstance().getCommonParams();
        params.put("mg_mem_id",mgMemId);
        NetRequest.request(this).setParams(params).post(AppApi.getH5Url("user/server/list"),
                new HttpJsonCallBackDialog<RoleServerBeanList>() {
                    @Override
                    public void onDataSuccess(RoleServerBeanList data) {
                        handleRoleServers(data);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String detail) {
                        T.show(getApplication(), "此小号未获取到角色信息，请重新选择小号");
                    }

                    public void handleRoleServers(RoleServerBeanList result) {
                        // Only the first role in the list is used; its server name fills the area
                        // field and the role is kept for submission.
                        if (null != result && null != result.getData() && null != result.getData().getList() && result.getData().getList().size() > 0) {
                            tvGameArea.setText(result.getData().getList().get(0).getServer_name());
                            roleBean = result.getData().getList().get(0);
                        } else {
                            T.show(getApplication(), "此小号未获取到角色信息，请重新选择小号");
                        }
                    }
                });
    }

    /**
     * Reached only from the SMS dialog opened by validateAndConfirm, after roleBean was checked as
     * non-null.
     */
    private void submitSale(String smsCode) {
        // The mobile was stored by checkMobileBinding just before validation.
        String mobile = SP.getString("bind_mobile", null);
        HttpParams params = PhoneInfoMap.getInstance().getCommonParams();
        params.put("sms-type", 4);
        params.put("sms-mobile", mobile);
        params.put("sms-code", smsCode);

        params.put("mg_role_id", roleBean.getMg_role_id());
        params.put("mg_mem_id", roleBean.getMg_mem_id());
        params.put("server_id", roleBean.getServer_id());
        params.put("server_name", roleBean.getServer_name());
        params.put("title", etTitle.getText().toString());
        params.put("description", etDescribe.getText().toString());
        params.put("price", etPrice.getText().toString());
        // The image list is sent as one JSON string built from the box's picture URLs.
        params.put("image", GsonUtil.getGson().toJson(imagebox.getAllPicUrl()));
        params.put("qq", etQq.getText().toString());
        params.put("smscode", smsCode);

        // Mode 1 switches to the edit endpoint and adds the goods id of the listing being changed.
        String url = "account/goods/sell";
        if (mode == 1){
            url = "account/goods/edit";
            params.put("goods_id", sellAccount.getGoods_id());
        }

        NetRequest.request(this)
                .setParams(params)
                .setShowErrorToast(true)
                .post(AppApi.getH5Url(url),
                        new H5HttpJsonCallBackDialog<ResultBean>() {
                            @Override
                            public void onDataSuccess(ResultBean data) {
                                handleSubmitResult(data);
                            }

                            @Override
                            public void onFailure(int errorNo, String strMsg, String detail) {
                                T.show(mActivity, "提交失败 " + strMsg);
                            }


                            public void handleSubmitResult(ResultBean result) {
                                // Only code 200 counts as success; the form is cleared and the
                                // screen closed, and any other code shows the server message.
                                if (result.getCode() == 200) {
                                    T.show(mActivity, "发布成功，请耐心等待审核通过");
                                    resetForm();
                                    finish();
                                } else {
                                    T.show(mActivity, "提交失败 " + result.getMsg());
                                }
                            }
                        });

    }

    private void resetForm() {
        tvGameArea.setText("");
        etPrice.setText("");
        etTitle.setText("");
        etDescribe.setText("");
        imagebox.removeAllImages();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectPhotoEvent(final SelectPhotoEvent event) {
        // Photo events carrying other tags belong to other screens and are ignored.
        if (!"screenshort".equals(event.tag)) {
            return;
        }
        // Only results with code 1 and a photo go on to be added.
        if (null == event.photo || (1 != event.code)) {
            return;
        }
        // Writing the image file runs off the main thread; the image box is then updated back on
        // the UI thread.
        new Thread() {
            @Override
            public void run() {
                // 执行耗时操作
                final String tailoredPhoto = ImageUtil.createImageFile(event.photo).getAbsolutePath();
                runOnUiThread(new Runnable() {// 主线程(UI)：
                    @Override
                    public void run() {
                        // 更新UI
                        int position = imagebox.addImage(tailoredPhoto);
                        uploadScreenshot(position, tailoredPhoto);
                    }
                });
            }
        }.start();
    }

    private void uploadScreenshot(final int position, final String tailoredPhoto) {
        HttpParams params = PhoneInfoMap.getInstance().getCommonParams();
        // Each upload uses a fresh random UUID as its id, with the file attached as "file".
        params.put("filetype", "image");
        params.put("app", "agent");
        params.put("id", UUID.randomUUID().toString());
        params.put("file", new File(tailoredPhoto));
        NetRequest.request(this).setParams(params).post(AppApi.getH5Url("asset/upload"),
                new HttpJsonCallBackDialog<UploadStatusBean>() {
                    @Override
                    public void onDataSuccess(UploadStatusBean data) {
                        handleUploadResult(data);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String detail) {
                        // On a failed request the local entry is removed so no unuploaded image
                        // stays in the box.
                        T.show(mActivity, "图片上传失败，请重新选择");
                        imagebox.removeImage(position);
                    }

                    public void handleUploadResult(UploadStatusBean result) {
                        // Success needs a non-empty URL; the entry is then marked online and its
                        // path replaced by the server URL.
                        if (result != null && result.getData() != null && !TextUtils.isEmpty(result.getData().getUrl())) {
                            H5ZzImageBox.ImageEntity imageEntity = imagebox.getEntityAt(position);
                            imageEntity.setOnLine(true);
                            imageEntity.setPicUrl(result.getData().getUrl());
                        } else {
                            T.show(mActivity, "图片上传失败，请重新选择");
                            imagebox.removeImage(position);
                        }
                    }
                });
    }

    // 添加网络图片
    private void addOnlineImages(List<String> images){
        // Listings without images leave the box empty.
        if (null == images || images.size() == 0) {
            return;
        }
        for (String image : images) {
            // Each saved URL is added as an online entry, so it is not uploaded again.
            imagebox.addImageOnline(image);
        }
    }

    @OnClick(R.id.iv_titleLeft)
    public void leftClick() {
        finish();
    }

    @OnClick(R.id.btn_confirm)
    public void confirm(){
        // The confirm button first checks the phone binding; validation and submission follow from
        // its response.
        checkMobileBinding();
    }

    // 判断是否已经绑定了手机号
    private void checkMobileBinding() {
        String url = AppApi.getH5Url("account/deal/index");
        HttpParams params = PhoneInfoMap.getInstance().getCommonParams();
        NetRequest.request(H5ChoiceSaleAccountActivity.this).setParams(params).setShowErrorToast(true)
                .execute(url, new H5HttpJsonCallBackDialog<UserAccountDealDetailBean>() {
                    @Override
                    public void onDataSuccess(UserAccountDealDetailBean data) {
                        handleDealDetail(data);
                    }

                    public void handleDealDetail(UserAccountDealDetailBean bean) {
                        // A missing body or data shows a server error toast and does nothing else.
                        if (bean != null && bean.getData() != null) {
                            if (!TextUtils.isEmpty(bean.getData().getMobile())) {
                                // The mobile is saved so submitSale can send it as the SMS mobile.
                                SP.putString("bind_mobile", bean.getData().getMobile()).commit();
                                validateAndConfirm(bean.getData().getMobile());
                            } else {
                                T.show(mActivity, "交易前前请先绑定手机");
                                // Without a bound mobile the account management screen opens and
                                // this form stays as it is.
                                AccountManageActivity.start(mActivity);// 去绑定手机
                            }
                        }else{
                            T.show(mActivity, "服务器异常，请稍后再试！");
                        }
                    }
                });
    }

    private void validateAndConfirm(final String mobile){
        // Checks run in order and stop at the first failure: title, description of at least 10
        // characters after trim, area, loaded role, price of at least 6, at least 3 screenshots.
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)){
            T.show(mActivity, "请选填写标题");
            return;
        }
        String describe = etDescribe.getText().toString().trim();
        if (TextUtils.isEmpty(describe)){
            T.show(mActivity, "请选填写账号的描述");
            return;
        }
        if (describe.length() < 10){
            T.show(mActivity, "账号的描述少于10个字");
            return;
        }
        String gameArea = tvGameArea.getText().toString().trim();
        if (TextUtils.isEmpty(gameArea)){
            T.show(mActivity, "请选填写账号所在的区服信息");
            return;
        }
        if (roleBean == null){
            T.show(mActivity, "此小号未获取到角色信息，请重新选择小号");
            return;
        }
        if (TextUtils.isEmpty(etPrice.getText().toString().trim())){
            T.show(mActivity, "请选填写至少6元的价格");
            return;
        }
        float price;
        // Text that is not a number is treated like a missing price.
        try {
            price = Float.parseFloat(etPrice.getText().toString().trim());
        } catch (NumberFormatException e) {
            T.show(mActivity, "请选填写至少6元的价格");
            return;
        }
        if (price < 6F){
            T.show(mActivity, "请选填写至少6元的价格");
            return;
        }
        if (imagebox.getAllImages().size() < 3){
            T.show(mActivity, "至少上传3张截图");
            return;
        }
        float get;
        // The fee is 5% with a floor of 5, e.g. price 80 gives 4, so 80-5=75; price 200 gives 10,
        // so 200*0.95=190.
        if (price*0.05f <= 5){
            get = price-5f;
        }else{
            get = price*0.95f;
        }
        // The dialog shows the payout; only on confirm does the SMS dialog open, and the code
        // entered there goes to submitSale.
        new SellHintDialogUtil().show(mActivity, get, true, new SellHintDialogUtil.Listener() {
            @Override
            public void onConfirm() {
                SendVerifyDialogUtil sendVerifyDialogUtil = new SendVerifyDialogUtil();
                sendVerifyDialogUtil.setCommonParamsMode(true);
                sendVerifyDialogUtil.showVerifyDialog(H5ChoiceSaleAccountActivity.this, mobile+ "", new SendVerifyDialogUtil.UpdateTextDialogListener() {
                    @Override
                    public void onTextConfirmed(String smsCode) {
                        submitSale(smsCode);
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops photo events reaching this closed screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 选择要卖出的小号
     * @param mgMemId mg_mem_id
     */
    public static void start(Context activity, String  gameId, String mgMemId){
        Intent intent = new Intent(activity, H5ChoiceSaleAccountActivity.class);
        intent.putExtra("mg_mem_id", mgMemId);
        intent.putExtra("gameId", gameId);
        intent.putExtra("mode", 0);//mode 0:新建，1：修改
        activity.startActivity(intent);
    }

    /**
     * 编辑
     */
    public static void startEdit(Context activity, H5ShopListBean.DataBean.ListBean sellAccountInfo){
        Intent intent = new Intent(activity, H5ChoiceSaleAccountActivity.class);
        intent.putExtra("sellAccountInfoJson", GsonUtil.getGson().toJson(sellAccountInfo));
        intent.putExtra("mode", 1);//mode 0:新建，1：修改
        activity.startActivity(intent);
    }
}
