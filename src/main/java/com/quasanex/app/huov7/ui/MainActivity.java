/*
 * Hosts the app's five-tab home screen, a tab bar and a ViewPager kept in step so that each one
 * switches the other. onCreate binds the views, styles the status bar, registers with EventBus,
 * may prompt once about missing external storage and builds the tabs. It then checks a sticky
 * update notice and shows a one-time red-envelope dialog. Sticky SwitchFragmentEvent messages
 * select tabs, ShareEvent opens the earning screen when the user is logged in, and every onResume
 * posts a user-detail request whose message flags are rebroadcast as a sticky MessageEvent. The
 * EventBus registration and the install receiver are released in onDestroy.
 */
package com.quasanex.app.huov7.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.MainVpAdapter;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.MessageEvent;
import com.quasanex.app.huov7.model.StartupResultBean;
import com.quasanex.app.huov7.model.SwitchFragmentEvent;
import com.quasanex.app.huov7.model.TabEntity;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.receiver.AppInstallReceiver;
import com.quasanex.app.huov7.share.ui.MakeMoneyActivity;
import com.quasanex.app.huov7.ui.dialog.RedenvelopeDialog;
import com.quasanex.app.huov7.update.UpdateVersionDialog;
import com.quasanex.app.huov7.update.UpdateVersionService;
import com.quasanex.app.huov7.view.widget.AileTabView;
import com.quasanex.app.huov8.event.ShareEvent;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.control.LoginControl;
import com.liang530.log.SP;
import com.liang530.log.T;
import com.liang530.system.StatusBarUtil;
import com.liang530.utils.BaseAppUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends FragmentActivity {

    @BindView(R.id.main_tab)
    AileTabView mainTab;
    @BindView(R.id.main_vp)
    ViewPager mainVp;
    /**
     * Same object as this, set in onCreate so the anonymous listeners and callbacks can pass it as
     * a Context.
     */
    private Activity activity;

    private MainVpAdapter vpAdapter;
    /**
     * Tab labels with their selected and unselected icons, filled once in initViews; the tab at
     * index i drives page i, so this order must match the adapter's pages.
     */
    ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Initial tab index read from the launching intent's "position" extra; it stays 0 when the
     * extra is absent.
     */
    private int position;

    /**
     * Created and registered lazily in onResume, and unregistered in onDestroy.
     */
    private AppInstallReceiver appInstallReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activity = this;
        // Must run after setContentView so that mainTab and mainVp exist before initViews uses
        // them.
        ButterKnife.bind(this);
        initWindow();
        // From here on, share and onSwitchFragmentEvent receive events on the main thread, and any
        // sticky events already posted are delivered at this point.
        EventBus.getDefault().register(this);
        showExternalStorageHint();
        TasksManager.getInstance().init();
        initViews();
    }

    /*
        设置状态栏颜色，并让状态栏显示深色文字
     */
    protected void initWindow() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bg_blue),0);
        // The light-status-bar flag asks for dark icons on the blue bar; it only takes effect on
        // Android versions that support it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        BaseAppUtil.setStatusBarDarkFont(getWindow(), true);
        BaseAppUtil.setStatusBarDarkMode( true,this);
    }

    /*
        分享事件，已登录时打开赚钱页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void share(ShareEvent event){
        if (LoginControl.isLogin()){
            MakeMoneyActivity.start(this);
        }else{
            T.show(activity,"未登录");
        }
    }

    private void showExternalStorageHint() {
        // Shown only when no external storage is detected, and at most once: the flag is committed
        // false right after showing, whichever button is pressed.
        if (!BaseAppUtil.hasExternalStorage() && SP.getBoolean("isFirstSdHint", true)) {
            new AlertDialog.Builder(this).setTitle("注意")
                    .setMessage("未检测到外部存储，可能存储读写权限已被禁用，下载游戏可能导致安装异常，是否前往设置？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Starts a chain of permission-screen intents, where each step falls
                            // back to the next when startActivity throws.
                            openMiuiPermissionSettings();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            })
                    .show();
            SP.putBoolean("isFirstSdHint", false).commit();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent restarts this screen on the tab named by its "position" extra, defaulting
        // to 0, and closes the current instance.
        launch(this, intent.getIntExtra("position", 0));
        finish();
    }

    /*
    切换fragment事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 2)
    public void onSwitchFragmentEvent(SwitchFragmentEvent event) {
        // Sticky events carry the target activity's class name, so only an event addressed to this
        // class changes the tab, and others are left alone.
        if (getClass().getName().equals(event.activityClassName)) {
            selectTab(event.positions[0]);
            // Only the first index is used here; with exactly one index the sticky event is
            // consumed, and with more it is left in place for later subscribers.
            if (event.positions.length == 1) {
                EventBus.getDefault().removeStickyEvent(event);
            }
        }
    }

    /*
    同时切换tab和viewpager的页面
     */
    private void selectTab(int position) {
        // Sets both views directly; passing false switches the page without a scroll animation.
        mainTab.setCurrentTab(position);
        mainVp.setCurrentItem(position, false);
    }

    private void initViews() {
        if (getIntent() != null) {
            position = getIntent().getIntExtra("position", 0);
        }

        vpAdapter = new MainVpAdapter(getSupportFragmentManager());

        // Keeps up to five pages on each side of the current one, so with five tabs every fragment
        // stays alive once it has been created.
        mainVp.setOffscreenPageLimit(5);

        mainTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Jumps without animation; onPageSelected below then sets the same tab again,
                // which keeps the two views in step.
                mainVp.setCurrentItem(i, false);
            }

            @Override
            public void onTabReselect(int i) {
                // Reselecting the current tab forwards its index to the adapter instead of
                // changing pages.
                vpAdapter.onPageSelected(i);
            }
        });

        mainVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping between pages updates the tab highlight.
                mainTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabEntities.add(new TabEntity("游戏精选", R.mipmap.tab_icon_youxijingxuan, R.mipmap.tab_icon_youxijingxuan2));
        tabEntities.add(new TabEntity("开服", R.mipmap.tab_icon_kaifu2, R.mipmap.tab_icon_kaifu));
        tabEntities.add(new TabEntity("一起玩", R.mipmap.tab_icon_yiqiwan2, R.mipmap.tab_icon_yiqiwan1));
        tabEntities.add(new TabEntity("交易", R.mipmap.tab_icon_jiaoyi2, R.mipmap.tab_icon_jiaoyi));
        tabEntities.add(new TabEntity("我的", R.mipmap.tab_home_select, R.mipmap.tab_home_default));
        mainTab.setTabSpaceEqual(true);
        // Tab data must be set before selectTab below, which highlights an index in this list.
        mainTab.setTabData(tabEntities);

        mainVp.setAdapter(vpAdapter);

        // Example: launch(ctx, 3) opens on the fourth tab, while a missing extra opens on index 0.
        selectTab(position);
        checkUpdate();
        showRedenvelopeDialog();
    }

    /**
     * 首次启动红包弹窗
     */
    private void showRedenvelopeDialog() {
        // Defaults to true, so the dialog shows on first run; the flag is committed false at once,
        // even if the dialog is later dismissed.
        if (SP.getBoolean("isFirstRedenvelope", true)) {
            new RedenvelopeDialog().show(getSupportFragmentManager(), "Redenvelope");
            SP.putBoolean("isFirstRedenvelope", false).commit();
        }
    }

    private void checkUpdate() {
        // Reads a sticky update notice posted elsewhere without removing it, so the notice stays
        // available after this call.
        final StartupResultBean.UpdateInfo updateInfo = EventBus.getDefault().getStickyEvent(StartupResultBean.UpdateInfo.class);
        if (updateInfo != null) {
            boolean forceUpdate;
            // An up_status of "1" offers an optional update and "2" a forced one; any other value,
            // including null, shows nothing.
            if ("1".equals(updateInfo.getUp_status())) {
                forceUpdate = false;
            } else if ("2".equals(updateInfo.getUp_status())) {
                forceUpdate = true;
            } else {
                return;
            }
            // Only a non-empty URL beginning with http proceeds; otherwise no dialog is shown.
            if (!TextUtils.isEmpty(updateInfo.getUrl())
                    && (updateInfo.getUrl().startsWith("http")
                    || updateInfo.getUrl().startsWith("https")
            )) {
                // Effectively-final copy so the anonymous listener can read the flag.
                final boolean forceUpdateCopy = forceUpdate;
                UpdateVersionDialog updateVersionDialog = new UpdateVersionDialog();
                updateVersionDialog.showDialog(activity, forceUpdate, updateInfo.getContent(), new UpdateVersionDialog.ConfirmDialogListener() {
                    @Override
                    public void ok() {
                        // The download runs in UpdateVersionService, which receives the address
                        // through the "url" extra.
                        Intent intent = new Intent(activity, UpdateVersionService.class);
                        intent.putExtra("url", updateInfo.getUrl());
                        activity.startService(intent);
                        T.show(activity, "开始下载,请在下载完成后确认安装！");
                        // After the download starts, an optional update closes this screen and a
                        // forced one leaves it open.
                        if (!forceUpdateCopy) {
                            finish();
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                });
            }
        }
    }




    @Override
    protected void onResume() {
        super.onResume();
        // An empty request is serialized to JSON, and HttpParamsBuild derives from it both the
        // auth key handed to the callback and the posted params.
        BaseRequestBean requestBean = new BaseRequestBean();
        HttpParamsBuild builder = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpNoLoginCallbackDecode<UserInfoResultBean> callback = new HttpNoLoginCallbackDecode<UserInfoResultBean>
                (this, builder.getAuthkey()) {

            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                handleUserInfo(data);
            }

            public void handleUserInfo(UserInfoResultBean bean) {
                // Posted sticky so that screens subscribing later still receive the latest system
                // and activity message flags.
                EventBus.getDefault().postSticky(new MessageEvent(bean.getSys_newmsg(), bean.getAct_newmsg()));
            }
        };
        // Runs silently on each resume, with no toast and no loading indicator.
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/detail"), builder.getHttpParams(), callback);
        // The null check registers the receiver only once per activity instance, even though
        // onResume repeats.
        if (appInstallReceiver == null) {
            appInstallReceiver = new AppInstallReceiver();
            appInstallReceiver.register(this);
        }
    }

    /**
     * Static entry point; the tab index travels in the "position" extra that initViews and
     * onNewIntent read.
     */
    public static void launch(Context activity, int position) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so EventBus stops delivering to this destroyed
        // instance.
        EventBus.getDefault().unregister(this);
        if (appInstallReceiver != null) {
            appInstallReceiver.unregister(this);
        }
    }


    private long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        // Example: because lastBackPressTime starts at 0, the first press only shows the toast; a
        // second press 1500 ms later finishes the activity, while one 2500 ms later shows the
        // toast again and restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2 * 1000) {
            lastBackPressTime = System.currentTimeMillis();
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        } else {
            finish();
        }
    }

    private void openMiuiPermissionSettings() {
        // Targets a vendor security app's permission editor by explicit component; if it cannot be
        // started, the next vendor screen is tried.
        Intent i = new Intent("miui.intent.action.APP_PERM_EDITOR");
        ComponentName componentName = new ComponentName(
                "com.miui.securitycenter",
                "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
        i.setComponent(componentName);
        i.putExtra("extra_pkgname", getPackageName());

        try {
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
            openMeizuPermissionSettings();
        }
    }

    // 魅族手机
    private void openMeizuPermissionSettings() {
        // A second vendor's security screen, addressed by action plus a package-name extra; on
        // failure the third option is tried.
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("packageName", getPackageName());
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openHuaweiPermissionSettings();
        }
    }

    // 华为手机
    private void openHuaweiPermissionSettings() {
        // A third vendor's permission manager, opened in a new task; if it fails, the standard app
        // details page is opened instead.
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName(
                    "com.huawei.systemmanager",
                    "com.huawei.permissionmanager.ui.MainActivity"
            );
            intent.setComponent(comp);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // 华为的启动失败尝试用通用的方式进入设置页面
            startActivity(buildAppDetailsIntent());
        }
    }

    /**
     * @return 应用详情页面intent
     */
    private Intent buildAppDetailsIntent() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // On API 9 and above this uses the standard application-details settings action with a
        // package: URI; older versions open the settings app's installed-app details activity by
        // class name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings",
                    "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        return intent;
    }
}
