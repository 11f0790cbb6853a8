/*
 * Drives the home screen: a banner, a grid of six service entries, today's date, a list of
 * approval and notification rows, and a locked side drawer that holds personal and manager pages.
 * Each resume, and each of the four event classes posted on EventBus, asks WorkPresenter for data.
 * Its replies come back through the WorkConnector methods, which fill the drawer fragments,
 * rebuild the grid or refill dataBeans. getApprovalIndex clears the list and then requests the
 * other two row kinds, and each of those replies first drops its own rows. Back closes the drawer,
 * or takes two presses within two seconds to quit.
 */
package com.mibelix.government.enterprise.view.work;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.design.internal.NavigationMenuView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.mibelix.government.enterprise.ActivityManager;
import com.mibelix.government.enterprise.GMEApp;
import com.mibelix.government.enterprise.MainActivity;
import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.base.BaseActivity;
import com.mibelix.government.enterprise.base.EmptyBean;
import com.mibelix.government.enterprise.util.OkGoUpdateHttpUtil;
import com.mibelix.government.enterprise.util.PackageInfoUtil;
import com.mibelix.government.enterprise.util.SharedPreferencesUtil;
import com.mibelix.government.enterprise.util.TimeUtil;
import com.mibelix.government.enterprise.util.ToastUtil;
import com.mibelix.government.enterprise.view.route.RouteListActivity;
import com.mibelix.government.enterprise.view.webview.WebViewActivity;
import com.mibelix.government.enterprise.view.work.adapter.CustomViewHolder;
import com.mibelix.government.enterprise.view.work.adapter.WorkListAdapterForRv;
import com.mibelix.government.enterprise.view.work.fragment.ManageFragment;
import com.mibelix.government.enterprise.view.work.fragment.PersonageFragment;
import com.mibelix.government.enterprise.widget.CustomDialogForUpdata;
import com.mibelix.government.enterprise.widget.CustomNavigationView;
import com.mibelix.government.enterprise.widget.CustomViewPager;
import com.mibelix.government.enterprise.widget.SpaceItemDecoration;
import com.ms.banner.Banner;
import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.holder.HolderCreator;
import com.ms.banner.listener.OnBannerListener;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.service.DownloadService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkActivity extends BaseActivity implements WorkConnector {
    @BindView(R.id.work_nav_view)
    CustomNavigationView workNavView;
    @BindView(R.id.work_drawer_layout)
    DrawerLayout workDrawerLayout;
    @BindView(R.id.work_banner)
    Banner workBanner;
    @BindView(R.id.work_grid)
    GridView workGrid;
    @BindView(R.id.work_notification_recyclerview)
    RecyclerView workNotificationRecyclerview;
    @BindView(R.id.work_today_data)
    TextView workTodayData;
    private CustomViewPager viewPager;
    private LinearLayout chageButtonll;
    private Button personageButton;//个人
    private Button manageButton;//管理员
    private PersonageFragment personageFragment;
    private ManageFragment manageFragment;
    private CustomDialogForUpdata customDialogForUpdata;
    /**
     * The presenter is built with this activity, so its results arrive through the WorkConnector
     * methods that this class overrides.
     */
    private WorkPresenter workPresenter = new WorkPresenter(this);
    private WorkListAdapterForRv workListAdapterForRv;
    /**
     * Rows shown by the notification list. The types field marks 0 for the pending-approval count
     * row, 1 for passed approvals and 2 for notifications.
     */
    private ArrayList<WorkNotificationBean.DataBean> dataBeans = new ArrayList<>();
    /**
     * True from the first slide movement until the drawer fully closes; the back handling reads
     * this flag instead of asking the drawer.
     */
    private boolean isDrawer = false;
    /**
     * Set by the first back press and cleared by a timer 2000 ms later.
     */
    private boolean isExit;//退出
    public static void startToWork(Context context) {
        Intent intent = new Intent(context, WorkActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_index;
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy; the chageType subscribers receive events only
        // between the two calls.
        EventBus.getDefault().register(this);
        // Passing null shows the grid before any rule data exists; getRuleIndex replaces the
        // adapter once rules arrive.
        initGrid(null);
        // initDrawer creates personageFragment and manageFragment, which getUserMessage and
        // getCompanyMessage later write into.
        initDrawer();
        initBanner();
        //首页时间设置
        long time = System.currentTimeMillis();
        // The date is formatted once here and is set on workTodayData only in initData.
        String timeStr = TimeUtil.getTimeStr(time);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        workNotificationRecyclerview.setLayoutManager(linearLayoutManager);
        workNotificationRecyclerview.addItemDecoration(new SpaceItemDecoration(5));//设置间距
        // The adapter is built on dataBeans, and every handler that edits that list calls
        // notifyDataSetChanged afterwards.
        workListAdapterForRv = new WorkListAdapterForRv(this, dataBeans);
        workNotificationRecyclerview.setAdapter(workListAdapterForRv);
        workTodayData.setText(timeStr);
        //获取升级信息
        workPresenter.getUpdataVersion(PackageInfoUtil.getLocalVersion(this));

    }

    //初始化轮播图
    private void initBanner() {
        //设置数据
        List<String> views = new ArrayList<>();
        // Three entries give three pages, and their order matches the click positions 0 to 2
        // handled below.
        views.add("1");
        views.add("2");
        views.add("3");
        workBanner.updateBannerStyle(0);//view模式
        workBanner.setDelayTime(5000);//5秒变换一次
        workBanner.setAutoPlay(true).setPages(views, new HolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new CustomViewHolder();
            }
        }).start();

        workBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void onBannerClick(int position) {
                // Any position outside 0 to 2 matches no case and does nothing; each case opens
                // its web page with its own tag.
                switch (position) {
                    case 0:
                        WebViewActivity.startToWebView(WorkActivity.this, "https://webpage.enterprise.example/Enterprise/src/pages/manual/index.html", "manual");
                        break;
                    case 1:
                        WebViewActivity.startToWebView(WorkActivity.this, "https://webpage.enterprise.example/Enterprise/src/pages/guide/index.html", "guide");
                        break;
                    case 2:
                        WebViewActivity.startToWebView(WorkActivity.this, "https://webpage.enterprise.example/Enterprise/src/pages/callPolice/index.html", "callPolice");
                        break;
                }
            }
        });
    }


    @Override
    protected void onResume() {
        // These requests run on every resume, so returning from another screen reloads user, rule,
        // approval and company data. The approval reply then triggers the passed-approval and
        // notification requests.
        super.onResume();
        //获取用户信息
        workPresenter.getUserMessage();
        //获取规则数据
        workPresenter.getRuleIndex();
        //获取审核
        workPresenter.getApprovalIndex();
        //获取公司信息
        workPresenter.getCompanyMessage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The update dialog exists only after an update reply that was not the newest version; if
        // it is still showing, it is dismissed here.
        if(customDialogForUpdata!=null) {
            if (customDialogForUpdata.isShowing()) {
                customDialogForUpdata.dismiss();
            }
        }
    }

    @Override
    protected void initListener() {

    }

    //初始化Drawer事件
    private void initDrawer() {
        //禁止手动划动
        workDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        ActionBarDrawerToggle actionBarDrawerToggle = new
                ActionBarDrawerToggle(this, workDrawerLayout, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        workDrawerLayout.setDrawerListener(actionBarDrawerToggle);
        // Header 0 is stretched to the full screen height in pixels so the personal and manager
        // pager fills the drawer; on a display 1920 pixels tall, the header gets a height of 1920.
        View headerView = workNavView.getHeaderView(0);
        ViewGroup.LayoutParams layoutParams = headerView.getLayoutParams();
        DisplayMetrics dMetrics = getResources().getDisplayMetrics();
        int screenHeight = dMetrics.heightPixels;
        layoutParams.height = screenHeight;
        headerView.setLayoutParams(layoutParams);
        // The pager and both switch buttons live inside this stretched header view.
        initNavigationView(headerView);
        disableNavigationViewScrollbars(workNavView);
        workDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                isDrawer = true;
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                isDrawer = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

    }

    //去掉滚动条
    private void disableNavigationViewScrollbars(CustomNavigationView workNavView) {
        if (workNavView != null) {
            // The first child of the navigation view is cast to NavigationMenuView; if that child
            // is null, only the scrollbar step is skipped.
            NavigationMenuView navigationMenuView = (NavigationMenuView) workNavView.getChildAt(0);
            if (navigationMenuView != null) {
                navigationMenuView.setVerticalScrollBarEnabled(false);
            }
            workNavView.setScanScroll(false);
        }
    }

    //初始化控件
    private void initNavigationView(View headerView) {
        viewPager = headerView.findViewById(R.id.work_person_viewpager);
        chageButtonll = headerView.findViewById(R.id.work_person_change_ll);
        viewPager.setScanScroll(false);
        // The two fragments from setfargment make page 0 personal and page 1 manager, which
        // matches the indices that setButtonStyle uses.
        WorkPersonViewPagerAdapter workPersonViewPagerAdapter = new WorkPersonViewPagerAdapter(getSupportFragmentManager(), setfargment());
        viewPager.setAdapter(workPersonViewPagerAdapter);
        personageButton = headerView.findViewById(R.id.work_person_personage);
        manageButton = headerView.findViewById(R.id.work_person_manage);

        // Each button switches the page and restyles together, so the highlighted button stays in
        // step with the visible page.
        manageButton.setOnClickListener(v -> {
            viewPager.setCurrentItem(1);
            setButtonStyle(1);
        });
        personageButton.setOnClickListener(v -> {
            viewPager.setCurrentItem(0);
            setButtonStyle(0);
        });

    }

    //切换个人/管理按钮样式
    public void setButtonStyle(int index) {
        // Index 0 highlights the personal button and 1 the manager button; any other index leaves
        // both styles unchanged.
        switch (index) {
            case 0://选中个人
                personageButton.setTextColor(Color.parseColor("#ffffffff"));
                personageButton.setBackgroundResource(R.drawable.work_person_circular);
                manageButton.setTextColor(Color.parseColor("#ff172e4d"));
                manageButton.setBackgroundResource(R.drawable.work_person_circular_1);
                break;
            case 1://选中管理
                personageButton.setTextColor(Color.parseColor("#ff172e4d"));
                personageButton.setBackgroundResource(R.drawable.work_person_circular_2);
                manageButton.setTextColor(Color.parseColor("#ffffffff"));
                manageButton.setBackgroundResource(R.drawable.work_person_circular_3);
                break;
            default:
                break;
        }
    }

    //slide fragment集合
    private ArrayList<Fragment> setfargment() {
        ArrayList<Fragment> list = new ArrayList<>();
        // The fragments are kept in fields because getUserMessage and getCompanyMessage push their
        // data into these exact instances; calling setfargment again replaces them.
        personageFragment = new PersonageFragment();
        manageFragment = new ManageFragment();
        list.add(personageFragment);
        list.add(manageFragment);
        return list;
    }

    //初始化grid
    private void initGrid(WorkRuleBean workRuleBean) {
        List<String> stringList = new ArrayList<>();
        stringList.add("安全中心");
        stringList.add("个人用车");
        stringList.add("商务出行");
        stringList.add("申请日租车");
        stringList.add("代客叫车");
        stringList.add("申请用车");
        // A new adapter is made on each call, and workRuleBean is null on the first call from
        // initData.
        WorkGridAdapter workGridAdapter = new WorkGridAdapter(this, workRuleBean);
        workGridAdapter.setStringList(stringList);
        workGrid.setAdapter(workGridAdapter);
    }

    @OnClick({R.id.work_left_img, R.id.work_right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Swipes cannot open the drawer because it is locked closed, so this image opens it in
            // code.
            case R.id.work_left_img:
                //侧边栏
                workDrawerLayout.openDrawer(Gravity.LEFT);
                break;
            case R.id.work_right_img:
                RouteListActivity.startToRouteList(this);
                break;
            default:
                break;
        }
    }


    //按返回键关闭抽屉
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here; every other key returns false without reaching the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // isDrawer may still be true while the drawer is mid-slide; closeDrawers then shuts
            // it, and onDrawerClosed clears the flag.
            if (isDrawer) {
                //关闭侧边栏
                workDrawerLayout.closeDrawers();
            } else {
                //退出
                exitBy2Click();
            }
            return true;
        }
        return false;
    }

    //点击两次退出程序
    private void exitBy2Click() {
        // Example: a press at 0 s shows the exit toast. Another press before 2 s exits, while a
        // press at 3 s only shows the toast again.
        if (isExit == false) {
            isExit = true; // 准备退出
            ToastUtil.showMessage(this, R.string.exit);
            Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                    tExit.cancel(); // its thread ends with this one task
                }
            }, 2000); // 2秒后取消退出状态
        } else {
            ActivityManager.getAppManager().AppExit(this);
            System.exit(0);
        }
    }


    @Override
    public void getUserMessage(WorkUserMessageBean workUserMessageBean) {
        // Code 0 is success. Code -2 means the user data is no longer valid and sends the user to
        // MainActivity. Any other code only shows the server message.
        if (workUserMessageBean.getCode() == 0) {
            // The phone goes into a static field on GMEApp, and the ids and names go into shared
            // preferences under these fixed keys.
            GMEApp.phone = workUserMessageBean.getData().getPhone();
            SharedPreferencesUtil.setParam(this, "workUserMessageBeanId", workUserMessageBean.getData().getStrId());
            SharedPreferencesUtil.setParam(this, "workUserMessageBeanName", workUserMessageBean.getData().getName());
            SharedPreferencesUtil.setParam(this, "workUserMessageBeanEnterpriseName", workUserMessageBean.getData().getEnterpriseName());
            SharedPreferencesUtil.setParam(this, "workUserMessageBeanEnterpriseId", workUserMessageBean.getData().getEnterpriseIdStr());
            //绑定数据
            personageFragment.setMessage(workUserMessageBean);
            // Role 3 gets no manager page: the switch row is hidden and the pager is forced back
            // to page 0, so a manager page opened earlier does not stay visible.
            if (workUserMessageBean.getData().getRoleId() == 3) {
                //用户
                chageButtonll.setVisibility(View.GONE);
                viewPager.setCurrentItem(0);
                setButtonStyle(0);
            } else {
                chageButtonll.setVisibility(View.VISIBLE);
            }
        } else if (workUserMessageBean.getCode() == -2) {
            ToastUtil.showMessage(this, workUserMessageBean.getMessage());
            MainActivity.startToMain(this);
            //用户信息失效
            finish();
        } else {
            ToastUtil.showMessage(this, workUserMessageBean.getMessage());
        }
    }

    @Override
    public void getCompanyMessage(WorkCompanyMessageBean workCompanyMessageBean) {
        // A successful reply hands the company data to manageFragment; a failure only shows the
        // message.
        if (workCompanyMessageBean.getCode() == 0) {
            //绑定数据
            manageFragment.setMessage(workCompanyMessageBean);
        } else {
            ToastUtil.showMessage(this, workCompanyMessageBean.getMessage());
        }
    }

    @Override
    public void getRuleIndex(WorkRuleBean workRuleBean) {
        // A successful rule reply rebuilds the grid with a fresh adapter that holds the rules.
        if (workRuleBean.getCode() == 0) {
            //初始化grid
            initGrid(workRuleBean);
        } else {
            ToastUtil.showMessage(this, workRuleBean.getMessage());
        }
    }

    @Override
    public void getNotificationIndex(WorkNotificationBean workNotificationBean) {
        if (workNotificationBean.getCode() == 0) {
            // Removing type 2 first means a repeated notification reply replaces the old rows:
            // with 3 notification rows present and 2 in the reply, the list ends with 2
            // notification rows, not 5.
            removeRows(2);
            for (int i = 0; i < workNotificationBean.getData().size(); i++) {
                WorkNotificationBean.DataBean dataBean = workNotificationBean.getData().get(i);
                // The type tag lets removeRows(2) find this row on the next reply.
                dataBean.setTypes(2);
                dataBeans.add(dataBean);
            }
            workListAdapterForRv.notifyDataSetChanged();
        } else {
            ToastUtil.showMessage(this, workNotificationBean.getMessage());
        }
    }

    @Override
    public void getApprovalIndex(WorkApprovalBean workApprovalBean) {
        if (workApprovalBean.getCode() == 0) {
            // Clearing the list resets every row type. The two follow-up requests then append
            // types 1 and 2, so after the count row, rows appear in the order their replies
            // arrive.
            dataBeans.clear();
            WorkNotificationBean.DataBean dataBean = new WorkNotificationBean.DataBean();
            dataBean.setTypes(0);
            dataBean.setStrId("0");
            // A count of 0 leaves the type 0 row out, so the list then starts with whichever
            // passed-approval or notification rows arrive.
            dataBean.setCount(workApprovalBean.getData().getCount());
            //等于0的审核数据即不显示
            if(dataBean.getCount()!=0)
            dataBeans.add(dataBean);
            workListAdapterForRv.notifyDataSetChanged();
            // Both follow-ups are sent only after the list has been rebuilt, and both append to
            // dataBeans.
            workPresenter.queryPassApproval();
            workPresenter.getNotificationIndex();
        } else {
            ToastUtil.showMessage(this, workApprovalBean.getMessage());
        }
    }

    /**
     * Drops the rows of one type. Two refreshes close together both clear the list before their
     * follow-up replies come, so each reply replaces its rows instead of adding them again.
     */
    private void removeRows(int types) {
        for (int i = dataBeans.size() - 1; i >= 0; i--) {
            if (dataBeans.get(i).isTypes() == types) {
                dataBeans.remove(i);
            }
        }
    }

    @Override
    public void queryPassApproval(WorkPassApprovalBean workPassApprovalBean) {
        if (workPassApprovalBean.getCode() == 0) {
            removeRows(1);
            for (int i = 0; i < workPassApprovalBean.getData().size(); i++) {
                // Each passed approval is copied field by field into a new list row, and its id
                // and strId go into separate approval fields.
                WorkNotificationBean.DataBean dataBean = new WorkNotificationBean.DataBean();
                WorkPassApprovalBean.DataBean passApproval = workPassApprovalBean.getData().get(i);
                dataBean.setApplyType(passApproval.getApplyType());
                dataBean.setApprovalcount(passApproval.getCount());
                dataBean.setCountType(passApproval.getCountType());
                dataBean.setEndTime(passApproval.getEndTime());
                dataBean.setApprovalid(passApproval.getId());
                dataBean.setRuleName(passApproval.getRuleName());
                dataBean.setStartTime(passApproval.getStartTime());
                dataBean.setApprovalstrId(passApproval.getStrId());
                dataBean.setUsableCount(passApproval.getUsableCount());
                dataBean.setTypes(1);
                dataBeans.add(dataBean);
            }
            workListAdapterForRv.notifyDataSetChanged();
        } else {
            ToastUtil.showMessage(this, workPassApprovalBean.getMessage());
        }
    }

    @Override
    public void deleteNotificationIndex(EmptyBean emptyBean) {
        if (emptyBean.getCode() == 0) {
            ToastUtil.showMessage(this, "删除成功");
            // After a delete, the whole list is rebuilt through getApprovalIndex instead of
            // removing the one row.
            workPresenter.getApprovalIndex();
        } else {
            ToastUtil.showMessage(this, emptyBean.getMessage());
        }
    }

    @Override
    public void getUpdataVersion(UpdataBean updataBean) {
        if (updataBean.getCode() == 0) {
            // An app that is already on the newest version shows nothing; an error code only shows
            // a toast.
            if (!updataBean.getData().isNewest()) {
                customDialogForUpdata = new CustomDialogForUpdata(this, updataBean.getData().getAppVersion().getTitle(), updataBean.getData().getAppVersion().getNotes()) {
                    @Override
                    public void mustDoThing(View mDialog) {
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        updateAppBean.setApkFileUrl(updataBean.getData().getAppVersion().getDownloadurl());
                        // The internal cache is used only when external storage is not mounted and
                        // is removable. Otherwise the external cache is tried; if
                        // getExternalCacheDir returns null, the caught exception leaves target
                        // empty and the public Downloads folder is used.
                        String target = "";
                        // 设置apk存储路径
                        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && Environment.isExternalStorageRemovable()) {
                            target = getCacheDir().getAbsolutePath();
                        } else {
                            try {
                                target = getExternalCacheDir().getAbsolutePath();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (TextUtils.isEmpty(target)) {
                                target = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                            }
                        }
                        updateAppBean.setTargetPath(target);
                        updateAppBean.setHttpManager(new OkGoUpdateHttpUtil());
                        UpdateAppManager.download(WorkActivity.this, updateAppBean, new DownloadService.DownloadCallback() {
                            @Override
                            public void onStart() {
                                // Download events drive the same dialog: start switches it to its
                                // progress layout, progress and max feed its bar, and both finish
                                // and error cancel it.
                                customDialogForUpdata.setLayout();
                            }

                            @Override
                            public void onProgress(float progress, long total) {
                                customDialogForUpdata.onProgress(progress, total);
                            }

                            @Override
                            public void setMax(long total) {
                                customDialogForUpdata.setMax(total);
                            }

                            @Override
                            public boolean onFinish(File file) {
                                customDialogForUpdata.cancel();
                                return true;
                            }

                            @Override
                            public void onError(String msg) {
                                customDialogForUpdata.cancel();
                            }

                            @Override
                            public boolean onInstallAppAndAppOnForeground(File apkFile) {
                                return false;
                            }

                        });
                    }

                    @Override
                    public void mustDoThingOnCancle(View mDialog) {
                        // A mandatory version cannot be declined: cancelling shows a toast and
                        // closes this screen. For an optional version, cancelling only dismisses
                        // the dialog.
                        if (updataBean.getData().getAppVersion().isMandatory()) {
                            Toast.makeText(WorkActivity.this, "不更新将无法使用APP", Toast.LENGTH_SHORT).show();
                            dismiss();
                            WorkActivity.this.finish();
                        } else {
                            dismiss();
                        }
                    }
                };
                // Touching outside cannot close the dialog, so the user has to choose one of its
                // buttons.
                customDialogForUpdata.setCanceledOnTouchOutside(false);
                // The update reply can arrive after this activity has been destroyed, and in that
                // case the dialog is not shown.
                if (!isDestroyed()) {
                    customDialogForUpdata.show();
                }
            }
        } else {
            Toast.makeText(this, updataBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * EventBus chooses among the four chageType overloads by event class and runs them on the main
     * thread; each one refreshes user, approval and company data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chageType(ApprovaEvent messageEvent) {
        workPresenter.getUserMessage();
        workPresenter.getApprovalIndex();
        workPresenter.getCompanyMessage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chageType(NptificationEvent messageEvent) {
        workPresenter.getUserMessage();
        workPresenter.getApprovalIndex();
        workPresenter.getCompanyMessage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chageType(PassApprovaEvent messageEvent) {
        workPresenter.getUserMessage();
        workPresenter.getApprovalIndex();
        workPresenter.getCompanyMessage();
    }

    /**
     * A rule change also reloads the rule grid, which the other three events leave alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chageType(RuleEvent messageEvent) {
        workPresenter.getUserMessage();
        workPresenter.getRuleIndex();
        workPresenter.getApprovalIndex();
        workPresenter.getCompanyMessage();
    }
}
