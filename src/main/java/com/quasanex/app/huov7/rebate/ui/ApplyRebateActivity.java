/*
 * Lets a user apply for a game rebate: they pick a recharge date range, fill in or pick a server
 * and role from a roles-info request, choose recharge orders on another screen, and post the
 * application. loadRoleInfo stores server and role data in serverInfo, and showSelectPopup turns
 * it into drop-down lists. The three text watchers discard the picked ids whenever a field is
 * edited by hand, unless suppressWatch was set just before a setText made by the code. Selected
 * orders arrive through EventBus as SelectOrderEvent and are totalled into the amount field, and
 * userMobile, reloaded on each resume, gates submission.
 */
package com.quasanex.app.huov7.rebate.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov8.model.ResultBean;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.rebate.model.GameRebateApplyRequestBean;
import com.quasanex.app.huov7.rebate.model.GameRebateOrderListResualtBean;
import com.quasanex.app.huov7.rebate.model.SelectOrderEvent;
import com.quasanex.app.huov7.rebate.model.UserGameRebateServiceRequestBean;
import com.quasanex.app.huov7.rebate.model.UserGameRebateServiceResultBean;
import com.quasanex.app.huov7.rebate.view.MDatePikerDialog;
import com.quasanex.app.huov7.share.model.RefreshEvent;
import com.quasanex.app.huov7.ui.BindPhoneActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov7.ui.dialog.BindPhoneDialogUtil;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.log.T;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyRebateActivity extends ImmerseActivity {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;
    @BindView(R.id.et_server)
    EditText etServer;
    @BindView(R.id.iv_server_array)
    TextView ivServerArray;
    @BindView(R.id.ll_server)
    LinearLayout llServer;
    @BindView(R.id.et_role_name)
    EditText etRoleName;
    @BindView(R.id.iv_rolename_array)
    TextView ivRolenameArray;
    @BindView(R.id.ll_role_name)
    LinearLayout llRoleName;
    @BindView(R.id.et_role_id)
    EditText etRoleId;
    @BindView(R.id.tv_id_explain)
    TextView tvIdExplain;
    @BindView(R.id.ll_role_id)
    LinearLayout llRoleId;
    @BindView(R.id.et_mark)
    EditText et_mark;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.tv_time_split)
    TextView tvTimeSplit;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.activity_game_list)
    LinearLayout activityGameList;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Filled from the launch intent extras written by start(); gameId scopes the order list and
     * roles-info requests.
     */
    private String gameId, gameName, money;
    /**
     * Bound phone number from the user-detail request; while empty, submitRebate shows the
     * bind-phone dialog instead of submitting.
     */
    String userMobile;

    /**
     * Id of the server picked from the list, or "" after any hand edit of server, role name or
     * role id; when empty, order lookup and submission send the literal "Server_id" instead.
     */
    private String serverId = "";
    private String roleId = "";
    String[] roleNames;
    String[] roleIds;
    String[] serverNames;
    String[] pendingServerNames;
    /**
     * Ids and names behind the list in the current popup, kept at matching indexes so the item
     * click can read both by position.
     */
    String[] itemNames;
    String[] itemIds;
    /**
     * Current range bounds; EndDateSetListener compares a newly picked end against startDate.
     */
    Date startDate, endDate;
    /**
     * Most recent popup, dismissed once an item in it is clicked.
     */
    private PopupWindow popupWindow;
    /**
     * Last non-empty roles-info reply; both popups read servers and per-server roles from it.
     */
    private UserGameRebateServiceResultBean serverInfo;

    /**
     * One-shot flag: set true right before a setText made by the code so that field's watcher
     * keeps serverId, roleId and the role arrays; the watcher then sets it back to false, so it
     * must be set again before every setText.
     */
    private boolean suppressWatch = false;
    /**
     * Index into serverInfo.getList() of the server whose roles the role popup lists; reset to 0
     * with each new reply.
     */
    private int selectedServerIndex = 0;
    /**
     * Orders from the last SelectOrderEvent; cleared, together with the amount text, when server
     * or role changes, and the user is told to pick orders again.
     */
    List<GameRebateOrderListResualtBean.ListBean> selectedOrders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_rebate);
        ButterKnife.bind(this);
        // Needed for onSelectOrderEvent to be called; the matching unregister in onDestroy stops
        // the bus from holding this instance.
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a phone bound in BindPhoneActivity is known when the user comes
        // back here.
        loadUserInfo();
    }

    private void initViews() {
        tvTitleName.setText("申请返利");
        Intent i = getIntent();
        if (null != i) {
            gameId = i.getStringExtra("gameid");
            gameName = i.getStringExtra("gamename");
            money = i.getStringExtra("money");
        }
        // Both bounds start at the current moment and share one Date object until a picker
        // replaces one of them.
        startDate = new Date(System.currentTimeMillis());
        endDate = startDate;
        String str = new SimpleDateFormat("yyyy-MM-dd").format(startDate);
        tvTime.setText(str);
        tvTimeEnd.setText(str);

        // Any edit to role id first drops chosen orders and the amount if roleIds holds entries;
        // then, unless suppressWatch marks the change as made by the code, it discards serverId,
        // roleId and the role arrays, because typed text no longer matches a listed id.
        etRoleId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (selectedOrders != null && selectedOrders.size() > 0 && roleIds != null && roleIds.length > 0) {
                    T.showToast(mContext, "请重新选择订单");
                    selectedOrders.clear();
                    tvMoney.setText("");
                }
                if (suppressWatch == false) {
                    serverId = "";
                    roleId = "";
                    roleIds = null;
                    roleNames = null;
                }
                // Reset after every change so the flag covers only a single setText.
                suppressWatch = false;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same handling as the role id watcher, with roleNames deciding whether chosen orders are
        // dropped.
        etRoleName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (selectedOrders != null && selectedOrders.size() > 0 && roleNames != null && roleNames.length > 0) {
                    T.showToast(mContext, "请重新选择订单");
                    selectedOrders.clear();
                    tvMoney.setText("");
                }
                if (suppressWatch == false) {
                    serverId = "";
                    roleId = "";
                    roleIds = null;
                    roleNames = null;
                }
                suppressWatch = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Same handling as the role id watcher, with serverNames deciding whether chosen orders
        // are dropped.
        etServer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (selectedOrders != null && selectedOrders.size() > 0 && serverNames != null && serverNames.length > 0) {
                    T.showToast(mContext, "请重新选择订单");
                    selectedOrders.clear();
                    tvMoney.setText("");
                }
                if (suppressWatch == false) {
                    serverId = "";
                    roleId = "";
                    roleIds = null;
                    roleNames = null;
                }
                suppressWatch = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Delivered on the main thread because it updates views; a null or empty list keeps the
     * previous selection. The amount is the sum of real_amount, so orders of 10.5 and 20 show
     * "30.5元".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectOrderEvent(SelectOrderEvent event) {
        if (null != event.listBeen && event.listBeen.size() > 0) {
            selectedOrders = event.listBeen;
            float money = 0;
            for (GameRebateOrderListResualtBean.ListBean b : event.listBeen) {
                money += b.getReal_amount();
            }
            tvMoney.setText((money) + "元");
        }

    }

    /**
     * Opens the picker at today; the chosen day becomes the start bound and starts a new
     * roles-info load.
     */
    private void showDatePicker() {
        Date d = new Date(System.currentTimeMillis());
        MDatePikerDialog dialog = new MDatePikerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                startDate = new Date();
                // The picker gives an absolute year, and Date.setYear wants years since 1900; the
                // picker month is zero-based like Date's, so it passes through unchanged. The time
                // of day stays that of the moment of picking.
                startDate.setYear(i - 1900);
                startDate.setMonth(i1);
                startDate.setDate(i2);
                String str = new SimpleDateFormat("yyyy-MM-dd").format(startDate);
                tvTime.setText(str);
                loadRoleInfo(str, "");
                // Cleared right after loadRoleInfo is queued; its reply arrives later and refills
                // the fields through serverInfo.
                serverNames = null;
                pendingServerNames = null;
                roleIds = null;
                roleNames = null;
            }
        }, d.getYear() + 1900, d.getMonth(), d.getDate());
        dialog.show();
    }

    private void showEndDatePicker() {
        Date d = new Date(System.currentTimeMillis());
        // The listener writes into this activity's fields, so activity must be set before the
        // dialog can report a date.
        EndDateSetListener listener = new EndDateSetListener();
        listener.activity = this;
        new MDatePikerDialog(mContext, listener, d.getYear() + 1900, d.getMonth(), d.getDate()).show();
    }

    /**
     * Builds the list for the tapped arrow from serverInfo, either every server's name and id or
     * the roles of the server at selectedServerIndex, and shows it as a drop-down under the
     * anchor. With no info loaded or an empty server list, it only shows a toast.
     */
    private void showSelectPopup(final View anchor) {
        if (null != serverInfo && serverInfo.getList().size() != 0) {


            if (anchor.getId() == R.id.iv_server_array) {
                String[] names = new String[serverInfo.getList().size()];
                String[] ids = new String[serverInfo.getList().size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = serverInfo.getList().get(i).getServer_name();
                    ids[i] = serverInfo.getList().get(i).getServer_id();
                }
                itemIds = ids;
                itemNames = names;
            } else if (anchor.getId() == R.id.iv_rolename_array) {

                // A server whose role list is null yields zero items and ends in the empty-list
                // toast below.
                int roleCount = null == serverInfo.getList().get(selectedServerIndex).getRole_list() ? 0 : serverInfo.getList().get(selectedServerIndex).getRole_list().size();
                String[] names = new String[roleCount];
                String[] ids = new String[roleCount];
                for (int i = 0; i < names.length; i++) {
                    names[i] = serverInfo.getList().get(selectedServerIndex).getRole_list().get(i).getRole_name();
                    ids[i] = serverInfo.getList().get(selectedServerIndex).getRole_list().get(i).getRole_id();
                }
                itemIds = ids;
                itemNames = names;
            }
            // itemIds and itemNames persist between calls, so they are checked after being rebuilt
            // for this anchor.
            if (null == itemIds || null == itemNames || itemNames.length == 0 || itemIds.length == 0) {
                T.showToast(mContext, "无信息");
                return;
            }
            View view = LayoutInflater.from(mContext).inflate(R.layout.pop_account_type, null);
            ListView lv_type = (ListView) view.findViewById(R.id.lv_type);
            ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(this, R.layout.item_account_type, itemNames);
            lv_type.setAdapter(typeAdapter);
            lv_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Picking a server clears the role fields, moves selectedServerIndex and fills
                    // in that server's first role if it has one; suppressWatch is set before each
                    // setText so the ids assigned here survive the watchers.
                    if (anchor.getId() == R.id.iv_server_array) {
                        suppressWatch = true;
                        etServer.setText(itemNames[position]);
                        serverId = itemIds[position];

                        suppressWatch = true;
                        etRoleName.setText("");

                        suppressWatch = true;
                        etRoleId.setText("");
                        roleId = "";
                        selectedServerIndex = position;
                        if (null != serverInfo.getList().get(selectedServerIndex).getRole_list() && serverInfo.getList().get(selectedServerIndex).getRole_list().size() > 0) {
                            suppressWatch = true;
                            etRoleName.setText(serverInfo.getList().get(selectedServerIndex).getRole_list().get(0).getRole_name());
                            suppressWatch = true;
                            etRoleId.setText(serverInfo.getList().get(selectedServerIndex).getRole_list().get(0).getRole_id());
                            roleId = serverInfo.getList().get(selectedServerIndex).getRole_list().get(0).getRole_id();
                        }
                        // Orders chosen earlier are dropped with the amount, and a toast asks for
                        // a new order choice.
                        if (selectedOrders != null && selectedOrders.size() > 0) {
                            T.showToast(mContext, "请重新选择订单");
                            selectedOrders.clear();
                            tvMoney.setText("");
                        }

                    } else if (anchor.getId() == R.id.iv_rolename_array) {

                        // Picking a role fills name and id from the same index and keeps roleId,
                        // again setting suppressWatch before each setText.
                        suppressWatch = true;
                        etRoleName.setText(itemNames[position]);

                        suppressWatch = true;
                        etRoleId.setText(itemIds[position]);
                        roleId = itemIds[position];
                        if (selectedOrders != null && selectedOrders.size() > 0) {
                            T.showToast(mContext, "请重新选择订单");
                            selectedOrders.clear();
                            tvMoney.setText("");
                        }
                    }
                    if (null != popupWindow && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            });
            // Non-focusable popup sized to its content; with a background drawable set, touches
            // outside it dismiss it.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            // 设置弹出窗体的背景
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAsDropDown(anchor, 0, 0);
        } else {
            T.showToast(mContext, "无信息");
        }
    }

    /**
     * The arrow cases pass the bound arrow views, whose ids showSelectPopup compares to tell
     * server from role.
     */
    @OnClick({R.id.ll_time, R.id.tv_time_end, R.id.iv_server_array, R.id.iv_rolename_array, R.id.tv_id_explain, R.id.ll_order, R.id.btn_commit, R.id.iv_titleLeft})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_order:
                // The order list needs a start date; with no picked serverId it gets the literal
                // "Server_id" and "Role_id", otherwise the picked ids, plus both date texts.
                if (TextUtils.isEmpty(tvTime.getText().toString())) {
                    T.showToast(mContext, "请选择充值时间");
                    return;
                }
                if (TextUtils.isEmpty(serverId)) {
                    UserChargeOrderListActivity.start(mContext, gameId, "Server_id", "Role_id", tvTime.getText().toString(), tvTimeEnd.getText().toString(), null, true);
                } else {
                    UserChargeOrderListActivity.start(mContext, gameId, serverId, roleId, tvTime.getText().toString(), tvTimeEnd.getText().toString(), null, true);
                }
                break;
            case R.id.ll_time:
                showDatePicker();
                break;
            case R.id.tv_time_end:
                showEndDatePicker();
                break;
            case R.id.iv_server_array:
                showSelectPopup(ivServerArray);
                break;
            case R.id.iv_rolename_array:
                showSelectPopup(ivRolenameArray);
                break;
            case R.id.tv_id_explain:
                WebViewActivity.start(mContext, "角色id获取说明", AppApi.getUrl("explain/roleid"));
                break;
            case R.id.btn_commit:
                submitRebate();
                break;
            case R.id.iv_titleLeft:
                finish();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: bound phone (otherwise a dialog leading
     * to BindPhoneActivity), chosen orders, server, role id, role name, contact phone.
     */
    private void submitRebate() {
        if (TextUtils.isEmpty(userMobile)) {
            BindPhoneDialogUtil util = new BindPhoneDialogUtil();
            util.showDialog(mContext, new BindPhoneDialogUtil.Listener() {
                @Override
                public void onConfirm() {
                    BindPhoneActivity.start(mContext);
                }

                @Override
                public void onCancel() {

                }
            });
            return;
        }
        if (null == selectedOrders || selectedOrders.size() <= 0) {
            T.showToast(mContext, "请选择充值订单");
            return;
        }
        if (TextUtils.isEmpty(etServer.getText().toString())) {
            T.showToast(mContext, "请选择或输入游戏区服");
            return;
        }
        if (TextUtils.isEmpty(etRoleId.getText().toString())) {
            T.showToast(mContext, "请选择或输入角色名");
            return;
        }
        if (TextUtils.isEmpty(etRoleName.getText().toString())) {
            T.showToast(mContext, "请选择或输入角色id");
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            T.showToast(mContext, "请输入手机号，以便我们联系您");
            return;
        }
        GameRebateApplyRequestBean requestBean = new GameRebateApplyRequestBean();
        // Order ids go out as strings; server, role and role id come from the text fields, while
        // serverid falls back to the literal "Server_id" when no server was picked from the list.
        List<String> ids = new ArrayList<>();
        for (GameRebateOrderListResualtBean.ListBean b : selectedOrders) {
            ids.add(b.getId() + "");
        }
        requestBean.setIds(ids);

        requestBean.setServer(etServer.getText().toString());
        requestBean.setServerid(TextUtils.isEmpty(serverId) ? "Server_id" : serverId);
        requestBean.setRoleid(etRoleId.getText().toString());
        requestBean.setRole(etRoleName.getText().toString());
        requestBean.setRemark(et_mark.getText().toString());
        requestBean.setMobile(etPhone.getText().toString());
        // The request is serialized to JSON with Gson and wrapped by HttpParamsBuild, whose
        // authkey is handed to the callback.
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<ResultBean> httpCallback = new HttpCallbackDecode<ResultBean>(mContext, paramsBuild.getAuthkey()) {


            @Override
            public void onDataSuccess(ResultBean data) {
                handleResult(data);
            }

            @Override
            public void onDataSuccess(ResultBean data, String msg, String flag) {
                handleResult(data, msg, flag);

            }

            public void handleResult(ResultBean resultBean) {
            }

            // Success is recognized by msg equal to "200": it shows the server message, posts
            // RefreshEvent and closes the screen; any other msg only shows the message.
            public void handleResult(ResultBean resultBean, String msg, String flag) {
                if ("200".equals(msg)) {
                    T.showToast(mContext, resultBean.getMsg());
                    EventBus.getDefault().post(new RefreshEvent());
                    finish();
                } else {
                    T.showToast(mContext, resultBean.getMsg());
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                T.showToast(mContext, msg);
            }
        };
        httpCallback.setShowTs(true);
        // The loading dialog cannot be cancelled, so the user waits for the reply.
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(true);
        httpCallback.setLoadMsg("正在提交申请...");

        String url = AppApi.getUrl("user/rebate/add");
        RxVolley.post(url, paramsBuild.getHttpParams(), httpCallback);
    }

    /**
     * Requests servers and roles for gameId. A non-empty reply replaces serverInfo, resets to the
     * first server and fills in that server and, if it has one, its first role; an empty reply
     * shows a toast asking for another recharge date.
     */
    final void loadRoleInfo(String start, String end) {

        UserGameRebateServiceRequestBean bean = new UserGameRebateServiceRequestBean();
        bean.setGame_id(gameId);
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<UserGameRebateServiceResultBean> httpCallback = new HttpCallbackDecode<UserGameRebateServiceResultBean>(mContext, paramsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(UserGameRebateServiceResultBean data) {
                handleRoleInfo(data);
            }

            public void handleRoleInfo(UserGameRebateServiceResultBean data) {
                if (null != data && data.getList().size() > 0) {
                    serverInfo = (data);
                    selectedServerIndex = 0;
                    // Set before each setText, as in the popup, so the watchers keep the ids.
                    suppressWatch = true;
                    etServer.setText(data.getList().get(0).getServer_name());
                    serverId = data.getList().get(0).getServer_id();
                    if (null != data.getList().get(0).getRole_list() && data.getList().get(0).getRole_list().size() > 0) {
                        suppressWatch = true;
                        etRoleName.setText(data.getList().get(0).getRole_list().get(0).getRole_name());
                        suppressWatch = true;
                        etRoleId.setText(data.getList().get(0).getRole_list().get(0).getRole_id());
                        roleId = data.getList().get(0).getRole_list().get(0).getRole_id();
                    }
                } else {
                    T.showToast(mContext, "该日期没有充值记录，请重新选择正确的充值日期 ");
                }
            }

            @Override
            public void onFailure(String code, String msg) {

            }
        };
        httpCallback.setShowTs(false);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(true);
        httpCallback.setLoadMsg("正在获取区服信息..");
        String url = AppApi.getUrl("user/gamerebate/roles_info");
        RxVolley.post(url, paramsBuild.getHttpParams(), httpCallback);
    }

    /**
     * Uses the no-login callback variant without a loading dialog; a null reply leaves userMobile
     * as it was.
     */
    public void loadUserInfo() {

        BaseRequestBean bean = new BaseRequestBean();
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpNoLoginCallbackDecode<UserInfoResultBean> httpCallback = new HttpNoLoginCallbackDecode<UserInfoResultBean>(mContext, paramsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                handleUserInfo(data);
            }

            public void handleUserInfo(UserInfoResultBean data) {
                if (null != data) {
                    userMobile = data.getMobile();
                }

            }
        };
        httpCallback.setShowTs(false);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(false);
        String url = AppApi.getUrl("user/detail");
        RxVolley.post(url, paramsBuild.getHttpParams(), httpCallback);

    }


    /**
     * The extra keys here must match the ones initViews reads.
     */
    public static void start(Context c, String gameid, String gamename, String money) {
        Intent i = new Intent(c, ApplyRebateActivity.class);
        i.putExtra("gameid", gameid);
        i.putExtra("gamename", gamename);
        i.putExtra("money", money);
        c.startActivity(i);
    }
}
