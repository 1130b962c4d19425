/*
 * Form for putting a game sub-account up for sale (mode 0) or editing an existing listing (mode
 * 1). The two static starters put the listing data into intent extras, initData reads them back
 * into fields and the inputs, and screenshots are added to the image box through the photo
 * picker's EventBus event or downloaded from saved URLs. On confirm, the user's details are
 * fetched first; only an account with a bound mobile number goes on to local validation, a fee
 * hint dialog and an SMS code dialog. The SMS code then drives either the add or the edit
 * multipart upload.
 */
package com.quasanex.app.huov8.ui;

import android.app.ProgressDialog;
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

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.ui.AccountManageActivity;
import com.quasanex.app.huov7.ui.SelectPhotoCropActivity;
import com.quasanex.app.huov8.model.ResultBean;
import com.quasanex.app.huov8.util.ImageUtil;
import com.quasanex.app.huov8.view.SellHintDialogUtil;
import com.quasanex.app.huov8.view.SendVerifyDialogUtil;
import com.quasanex.app.huov8.view.photo.ZzImageBox;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.http.LoadWaitDialogUtil;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.T;
import com.liang530.photopicker.ShowPicVPActivity;
import com.liang530.photopicker.beans.SelectPhotoEvent;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择要出售的账号
 */
public class ChoiceSaleAccountActivity extends ImmerseActivity {
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.imagebox)
    ZzImageBox imagebox;
    @BindView(R.id.tv_game_area)
    EditText tvGameArea;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_qq)
    EditText etQq;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;

    /**
     * 模式
     * 0：添加
     * 1：修改
     *
     */
    private int mode=0;
    /**
     * These fields start from intent extras, and checkAndSubmit overwrites title, desc, server and
     * price from the inputs before any upload reads them.
     */
    private String title;
    private String desc;
    private String gameId;
    private String mgMemId;
    private String gameName;
    private String memId;
    private String accountNickName;
    private String server;
    private float price;
    /**
     * Remote screenshot URLs for an existing listing. They are used only in mode 1, to download
     * the images into the image box.
     */
    private ArrayList<String> selectedImages;
    /**
     * Listing id for mode 1, sent as "id" to the edit endpoint. It stays 0 when the extras don't
     * supply it.
     */
    private int sellId=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_sale_account);
        ButterKnife.bind(this);
        // Registration lets onSelectPhotoEvent receive picker results. onDestroy unregisters this
        // activity again.
        EventBus.getDefault().register(this);
        initData();
    }

    private void initData() {
        // Extras are absent when the activity is started through startForEdit with a mode other
        // than 1, so mode stays 0 and the other fields stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mode = bundle.getInt("mode", 0);
            sellId = bundle.getInt("sellId", 0);
            title = bundle.getString("title");
            gameId = bundle.getString("gameId");
            mgMemId = bundle.getString("mg_mem_id");
            gameName = bundle.getString("gameName");
            memId = bundle.getString("memId");
            accountNickName = bundle.getString("accountNickName");
            server = bundle.getString("server");
            price = bundle.getFloat("price");
            desc = bundle.getString("desc");
            selectedImages = bundle.getStringArrayList("imgs");

        }
        if(mode == 0){
            tvGameArea.setText(server);
            tvTitleName.setText("选择要卖出的小号");
        }else if(mode == 1){
            tvTitleName.setText("修改");
            // Starts asynchronous downloads that fill the image box, while the text fields below
            // are filled at once.
            loadScreenshots(selectedImages);
            etTitle.setText(title);
            if(!TextUtils.isEmpty(title)){
                etTitle.setSelection(title.length());
            }
            // The counter shows the characters left out of 199; for example, a 50-character
            // description shows 149.
            tvCount.setText((199 - desc.length()) + "");
            tvGameArea.setText(server);
            // The cast drops the fractional part, so a stored price of 12.5 is shown as "12".
            etPrice.setText((int) price + "");
            etDescribe.setText(desc);
        }

        // Titles are capped at 20 characters and descriptions at 199, which matches the counter
        // arithmetic.
        etTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        etDescribe.setFilters(new InputFilter[]{new InputFilter.LengthFilter(199)});
        etDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    // Keeps the remaining-character counter in step with every edit.
                    tvCount.setText((199 - editable.length()) + "");
                }
            }
        });
        //图片选择
        imagebox.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {
            @Override
            public void onImageClick(int position, String path, ImageView addImageView) {
                // The preview gets a one-element list, so only the tapped image is shown, starting
                // at index 0.
                ArrayList<String> curImg = new ArrayList<>();
                curImg.add(path);
                ShowPicVPActivity.start(mActivity, curImg, 0, true);
            }

            @Override
            public void onDeleteClick(int position, String path) {
                imagebox.removeImage(position);
            }

            @Override
            public void onAddClick() {
                // The image box is capped at 9 screenshots; the picker is not opened beyond that.
                if(imagebox.getAllImages().size() >= 9){
                    T.show(mActivity, "最多添加9张截图");
                    return;
                }
                // The crop activity opens only after the camera permission is granted. Its
                // "screenshort" tag is the one onSelectPhotoEvent checks for when the result comes
                // back.
                AndPermission.with((Context) mActivity)
                        .permission("android.permission.CAMERA")
                        .onGranted(new Action() {

                            @Override
                            public void onAction(List<String> permissions) {
                                SelectPhotoCropActivity.start(mActivity, "screenshort", R.color.text_black);
                            }
                        })
                        .start();
            }
        });
        // The QQ input row is hidden, and none of the submit requests read etQq.
        llQq.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_titleLeft)
    public void leftClick() {
        finish();
    }


    /**
     * Submitting starts with a user/detail request, and validation runs only after that request
     * answers successfully.
     */
    @OnClick(R.id.btn_confirm)
    public void confirm() {
        //获取信息
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));

        HttpCallbackDecode<UserInfoResultBean> callback = new HttpCallbackDecode<UserInfoResultBean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                handleUserInfo(data);
            }

            public void handleUserInfo(UserInfoResultBean userInfo) {
                // The button is made clickable again on both a successful and a failed answer.
                btnConfirm.setClickable(true);
                if (userInfo != null) {
                    // A bound mobile number is required because it is the target of the SMS
                    // verification later on. Without one, the user is sent to account management
                    // and nothing is submitted.
                    if (!TextUtils.isEmpty(userInfo.getMobile())) {
                        checkAndSubmit(userInfo);
                    } else {
                        T.show(mActivity, "交易前前请先绑定手机");
                        AccountManageActivity.start(mActivity);
                    }
                } else {
                    T.show(mActivity, "交易前前请先绑定手机");
                    AccountManageActivity.start(mActivity);
                }
            }

            @Override
            public void onFailure(String msg, String data) {
                btnConfirm.setClickable(true);
            }
        };
        // The loading indicator is shown and cannot be cancelled, and the callback's own toasts
        // are turned off.
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getUrl("user/detail"), httpParamsBuild.getHttpParams(), callback);
    }

    /**
     * Validates the inputs in a fixed order. The first check that fails shows a toast and returns,
     * so at most one message appears for each tap.
     */
    private void checkAndSubmit(final UserInfoResultBean userInfo) {
        title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            T.show(mActivity, "请选填写标题");
            return;
        }
        desc = etDescribe.getText().toString().trim();
        if (TextUtils.isEmpty(desc)) {
            T.show(mActivity, "请选填写账号的描述");
            return;
        }
        // The description must have at least 10 characters after trimming.
        if (desc.length() < 10) {
            T.show(mActivity, "账号的描述少于10个字");
            return;
        }
        // gameId and memId come only from the intent extras; this screen has no input for them.
        if (TextUtils.isEmpty(gameId)) {
            T.show(mActivity, "请选择游戏");
            return;
        }
        if (TextUtils.isEmpty(memId)) {
            T.show(mActivity, "请选择要交易的账号");
            return;
        }
        server =tvGameArea.getText().toString().trim();
        if (TextUtils.isEmpty(server)) {
            T.show(mActivity, "请选填写账号所在的区服信息");
            return;
        }
        // Empty, unparsable and below-6 prices all lead to the same message, so the user sees one
        // rule: a minimum of 6.
        if (TextUtils.isEmpty(etPrice.getText().toString())) {
            T.show(mActivity, "请选填写至少6元的价格");
            return;
        }
        try {
            price = Float.parseFloat(etPrice.getText().toString().trim());
        } catch (NumberFormatException e) {
            T.show(mActivity, "请选填写至少6元的价格");
            return;
        }
        if (price < 6f) {
            T.show(mActivity, "请选填写至少6元的价格");
            return;
        }
        // At least 3 screenshots are required, and at most 9 are allowed by onAddClick.
        if (imagebox.getAllImages().size() < 3) {
            T.show(mActivity, "至少上传3张截图");
            return;
        }

        // The amount passed to the hint dialog is the price minus 5 when 5% of the price is at
        // most 5, and 95% of the price otherwise. For example, 80 gives 4 ≤ 5, so 75; 200 gives 10
        // > 5, so 190.
        float price02;
        if (0.05f * price <= 5) {
            price02 = price - 5;
        } else {
            price02 = 0.95f * price;
        }

        // Confirming the hint opens the SMS verification dialog for the user's mobile number.
        // Cancelling it ends the flow with nothing sent.
        new SellHintDialogUtil().show(mActivity, price02, false, new SellHintDialogUtil.Listener() {
            @Override
            public void onConfirm() {
                new SendVerifyDialogUtil().showVerifyDialog(ChoiceSaleAccountActivity.this, userInfo.getMobile() + "", new SendVerifyDialogUtil.UpdateTextDialogListener() {
                    @Override
                    public void onTextConfirmed(String smscode) {
                        // Only modes 0 and 1 submit anything; any other mode ignores the entered
                        // code.
                        if(mode == 0){
                            submitAdd(smscode);
                        }else if(mode == 1){
                            submitEdit(smscode);
                        }
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * Uploads the edited listing as a multipart request. It identifies the listing by sellId and
     * mg_mem_id and sends the current form values.
     */
    private void submitEdit(String smscode) {
        final ProgressDialog mProgressDialog = new ProgressDialog(mActivity);
        mProgressDialog.setMessage("正在生成截图");
        // The progress maximum is the number of images, and each image attached to the request
        // below advances the progress by one.
        mProgressDialog.setProgress(0);
        mProgressDialog.setMax(imagebox.getAllImages().size());
        mProgressDialog.show();

        HttpParams params = AppApi.getCommonParams("deal/account/edit");
        params.put("id", sellId);
        params.put("mg_mem_id", mgMemId);
        params.put("mem_id", memId);
        params.put("servername", server);
        params.put("price", price + "");
        params.put("title", title);
        params.put("description", desc);
        params.put("smscode", smscode);
        int index = 1;
        // Every screenshot is attached under the same repeated "image[]" key, one file for each
        // path in the box.
        for (String path : imagebox.getAllImages()) {
            params.put("image[]", new File(path));
            mProgressDialog.setProgress(index);
            index++;
        }
        // The progress dialog is closed once the files are attached, and NetRequest shows its own
        // dialog during the upload because of setShowDialog(true).
        mProgressDialog.dismiss();
        NetRequest.request(this)
                .setParams(params)
                .setShowDialog(true)
                .upload(AppApi.getUrl("deal/account/edit"), new HttpJsonCallBackDialog<ResultBean>() {

                    @Override
                    public void onDataSuccess(ResultBean data) {
                        handleResult(data);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String rawJson) {
                        T.show(mActivity, "提交失败 " + strMsg);
                    }

                    public void handleResult(ResultBean bean) {
                        // Only code 200 counts as success; the form is then cleared and the screen
                        // closed, while any other code shows the server message.
                        if (bean.getCode() == 200) {
                            T.show(mActivity, "发布成功，请耐心等待审核通过");
                            clearForm();
                            finish();
                        } else {
                            T.show(mActivity, "提交失败 " + bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Same upload as submitEdit, but it sends gameid instead of id and mg_mem_id and posts to the
     * add endpoint.
     */
    private void submitAdd(String smscode) {
        final ProgressDialog mProgressDialog = new ProgressDialog(mActivity);
        mProgressDialog.setMessage("正在生成截图");
        mProgressDialog.setProgress(0);
        mProgressDialog.setMax(imagebox.getAllImages().size());
        mProgressDialog.show();

        HttpParams params = AppApi.getCommonParams("deal/account/add");
        params.put("gameid", gameId);
        params.put("mem_id", memId);
        params.put("servername", server);
        params.put("price", price + "");
        params.put("title", title);
        params.put("description", desc);
        params.put("smscode", smscode);
        int index = 1;
        for (String path : imagebox.getAllImages()) {
            params.put("image[]", new File(path));
            mProgressDialog.setProgress(index);
            index++;
        }
        mProgressDialog.dismiss();
        NetRequest.request(this)
                .setParams(params)
                .setShowDialog(true)
                .upload(AppApi.getUrl("deal/account/add"), new HttpJsonCallBackDialog<ResultBean>() {
                    @Override
                    public void onDataSuccess(ResultBean data) {
                        handleResult(data);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String rawJson) {
                        T.show(mActivity, "提交失败 " + strMsg);
                    }

                    public void handleResult(ResultBean bean) {
                        if (bean.getCode() == 200) {
                            T.show(mActivity, "发布成功，请耐心等待审核通过");
                            clearForm();
                            finish();
                        } else {
                            T.show(mActivity, "提交失败 " + bean.getMsg());
                        }
                    }
                });

    }

    /**
     * Empties the inputs and the image box after a successful submit, right before finish().
     */
    private void clearForm() {
        tvGameArea.setText("");
        etPrice.setText("");
        etTitle.setText("");
        etDescribe.setText("");
        imagebox.removeAllImages();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so that the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /***
     * 图片选择事件
     *
     * @param event 图片事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectPhotoEvent(final SelectPhotoEvent event) {
        // Only successful results (code 1) for the "screenshort" tag set in onAddClick are
        // accepted. Events meant for other pickers are ignored.
        if ("screenshort".equals(event.tag)
                && event.photo != null
                && 1 == event.code) {
            // The image file is created off the main thread.
            new Thread(){
                @Override
                public void run() {
                    super.run();
                    final String targetImg = ImageUtil.createImageFile(event.photo).getAbsolutePath();
                    // The image box is a view, so the new path is added back on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imagebox.addImage(targetImg);
                        }
                    });
                }
            }.start();

        }
    }

    /**
     * 加载图片
     *
     * @param screenshots 截图地址
     */
    private void loadScreenshots(final List<String> screenshots) {
        // With a null or empty list, no loading dialog is shown.
        if (null == screenshots || 0 == screenshots.size()) {
            return;
        }

        final LoadWaitDialogUtil  loadingDialog = new LoadWaitDialogUtil(true,"正在加载截图...");
        loadingDialog.show(mActivity);
        // A one-element array acts as a counter that the anonymous listeners can change, since
        // captured locals must be final.
        final int[] counts = {0};
        for (String url : screenshots) {
            FileDownloader.getImpl().create(url).setListener(new FileDownloadListener() {
                @Override
                protected void pending(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {
                }

                @Override
                protected void progress(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {
                }

                @Override
                protected void completed(BaseDownloadTask baseDownloadTask) {
                    counts[0]++;
                    // Images are added in the order their downloads complete, which may differ
                    // from the order of the URL list.
                    imagebox.addImage(baseDownloadTask.getTargetFilePath());
                    if (counts[0] >= screenshots.size()) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        T.show(mActivity, "截图加载完毕");
                    }
                }

                @Override
                protected void paused(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {

                }

                @Override
                protected void error(BaseDownloadTask baseDownloadTask, Throwable e) {
                    // Failed downloads also count toward the total, so the dialog closes once
                    // every task has ended. Failed images are simply missing from the box.
                    counts[0]++;
                    if (counts[0] >= screenshots.size()) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        T.show(mActivity, "截图加载完毕");
                    }
                }

                @Override
                protected void warn(BaseDownloadTask baseDownloadTask) {

                }
            }).start();
        }
    }

    /**
     * Opens the add form with no "mode" extra, so initData falls back to mode 0, and server
     * pre-fills the area field.
     */
    public static void startForMember(Context context,String gameId,String memId,String server){
        Intent intent = new Intent(context, ChoiceSaleAccountActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("memId",memId);
        bundle.putString("gameId",gameId);
        bundle.putString("server",server);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startForEdit(Context context,int mode,String mgMemId,int sellId,String gameId,String gameName,String memId,String accountNickName,String server,float price,String title, String desc, ArrayList<String> imgs){
        Intent intent = new Intent(context, ChoiceSaleAccountActivity.class);
        // Extras are written only for mode 1. Any other mode starts the activity with no extras at
        // all, which gives an empty add form.
        if(mode == 1){
            Bundle bundle = new Bundle();
            bundle.putInt("mode",mode);
            bundle.putInt("sellId",sellId);
            bundle.putString("gameId",gameId);
            bundle.putString("mg_mem_id",mgMemId);
            bundle.putString("gameName",gameName);
            bundle.putString("memId",memId);
            bundle.putString("accountNickName",accountNickName);
            bundle.putString("server",server);
            bundle.putFloat("price",price);
            bundle.putString("title",title);
            bundle.putString("desc",desc);
            bundle.putStringArrayList("imgs",imgs);
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
}
