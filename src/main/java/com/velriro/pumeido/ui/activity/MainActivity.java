/*
 * Hosts the app's main screen: a bottom bar of five tabs, each backed by a fragment shown in the
 * content frame, with the fifth (test) tab hidden when the activity is created. Taps and incoming
 * intents both go through onTabSelected, which recolours the bar with clearSelection, hides every
 * fragment already added with hideFragments, then adds or shows the chosen one in one transaction.
 * The fragment fields are caches that are refilled by tag, so one copy per tab is reused. The
 * presenter runs permission, cart-count and update-check requests, and this class renders the cart
 * badge, the update prompt and the install-permission dialog. A double back press within two
 * seconds ends the process, using the isExit flag that ExitHandler resets.
 */
package com.velriro.pumeido.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.velriro.baflibrary.MAFApplication;
import com.velriro.baflibrary.base.UserInfoConfig;
import com.velriro.baflibrary.model.LoginUserBean;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.base.BaseApplication;
import com.velriro.pumeido.inter.UpdateUserInformation;
import com.velriro.pumeido.model.CheckUpdate;
import com.velriro.pumeido.persenter.MainPersenter;
import com.velriro.pumeido.ui.activity.user.LoginActivity;
import com.velriro.pumeido.ui.fragment.MainFragmentFour;
import com.velriro.pumeido.ui.fragment.MainFragmentOne;
import com.velriro.pumeido.ui.fragment.MainFragmentTest;
import com.velriro.pumeido.ui.fragment.MainFragmentThree;
import com.velriro.pumeido.ui.fragment.MainFragmentTwo;
import com.velriro.pumeido.ui.widget.dialog.CommonTwoButtonDialog;
import com.velriro.pumeido.utils.APPDownUpdateUtils;
import com.velriro.pumeido.utils.BaiDuLocationUtil;

import java.lang.ref.WeakReference;

/**
 * Also serves as an UpdateUserInformation callback, whose Update simply forwards to the fourth
 * tab's fragment.
 */
public class MainActivity extends BaseActivity<MainActivity, MainPersenter> implements UpdateUserInformation {
    /**
     * Intent extra key read by onNewIntent; its value should be one of the TAG_INDEX_* constants.
     */
    public static final String SELECT_INDEX = "selectIndex";//index标识
    /**
     * Request code (10) for the unknown-sources settings screen; onActivityResult matches on it to
     * resume the pending install.
     */
    public static final int REQUEST_CODE_APP_INSTALL = 0x0a;
    private String TAG = MainActivity.class.getSimpleName();
    @BindView(R.id.iv_main_console)
    public ImageView imageViewIndexOne; //主页
    @BindView(R.id.iv_main_console_text)
    public TextView ivTextIndexOne;
    @BindView(R.id.iv_main_plan)
    public ImageView imageViewIndexTwo;//消息
    @BindView(R.id.iv_main_plan_text)
    public TextView ivTextIndexTwo;
    @BindView(R.id.iv_shopping_art)
    public ImageView imageViewIndexThree; //购物车
    @BindView(R.id.tv_main_shopping_art)
    public TextView ivTextIndexThree;
    @BindView(R.id.iv_main_my)
    public ImageView imageViewIndexFore; //我的
    @BindView(R.id.iv_main_my_text)
    public TextView tvTextIndexFore;
    @BindView(R.id.fl_main_console)
    public FrameLayout flConsoleLayout; //主页
    @BindView(R.id.fl_main_plan)
    public FrameLayout flPlanLayout; //消息
    @BindView(R.id.fl_main_shopping_art)
    public FrameLayout flMainShoppingArt; //购物车
    @BindView(R.id.fl_main_my)
    public FrameLayout flMyLayout;//我的
    @BindView(R.id.content)
    FrameLayout content;
    /**
     * Cart badge whose text and visibility are set only by UpdataTost.
     */
    @BindView(R.id.tv_activity_main_shopping_carts_number)
    public TextView tvActivityMainShoppingCartsNumber; //购物车数量
    //测试代码
    @BindView(R.id.iv_main_test)
    ImageView ivMainTest;
    @BindView(R.id.tv_main_my_test)
    TextView tvMainMyTest;
    @BindView(R.id.fl_main_test)
    FrameLayout flMainTest;

    /**
     * Tab positions shared by onTabSelected, clearSelection and the SELECT_INDEX extra; a value
     * outside 0..4 selects nothing.
     */
    public static final int TAG_INDEX_ONE = 0;
    public static final int TAG_INDEX_TWO = 1;
    public static final int TAG_INDEX_THREE = 2;
    public static final int TAG_INDEX_FORE = 3;
    public static final int TAG_INDEX_TEST = 4;
    /**
     * Tags passed to transaction.add and later to findFragmentByTag; changing one breaks the
     * lookup after recreation, and that tab would then get a second fragment added.
     */
    private final String FRAGMENTNAMEONE = "fragmentOne";
    private final String FRAGMENTNAMETWO = "fragmentTwo";
    private final String FRAGMENTNAMETHREE = "fragmentThreee";
    private final String FRAGMENTNAMEFOUR = "fragmentFour";
    private final String FRAGMENTTEST = "testFragment";
    /**
     * A null field means that tab's fragment has not been added or found yet; onTabSelected
     * creates it on first selection.
     */
    private MainFragmentOne mainOneFragment = null;
    private MainFragmentTwo mainTwoFragment = null;
    private MainFragmentThree mainThirdFragment = null;
    private MainFragmentFour mainForeFragment = null;
    private MainFragmentTest testFragment = null;
    private FragmentManager fragmentManager;
    /**
     * Set lazily by createPresenter; initData, onTabSelected and onResume use it, some without a
     * null check, so it must exist before they run.
     */
    public MainPersenter persenter;
    /**
     * True only during the two-second window after the first back press; exit reads it and
     * ExitHandler clears it.
     */
    public boolean isExit = false;
    private ExitHandler exitHandler = new ExitHandler(this);
    private BaiDuLocationUtil baiDuLocationUtil;
    private LoginUserBean loginUserBean;
    @BindView(R.id.ll_main_bottom)
    LinearLayout llMainBottom;

    /**
     * Relies on mainForeFragment being non-null, which holds only after the fourth tab has been
     * selected once or found by tag.
     */
    @Override
    public void Update() {
        mainForeFragment.Updata();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Checking hasExtra first keeps an intent without the key from moving the user back to the
        // home tab; the TAG_INDEX_ONE default is used only if the extra exists but is not an int.
        if (intent.hasExtra(SELECT_INDEX)) {
            int indexSelect = intent.getIntExtra(SELECT_INDEX, TAG_INDEX_ONE);
            onTabSelected(indexSelect);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Clears the window background before the base class builds the layout, leaving the
        // content views to draw the whole screen.
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager re-attaches fragments by tag, so the fields are
        // refilled from those tags. Otherwise hideFragments would miss them and onTabSelected
        // would add a second copy. This only runs when fragmentManager is already set; initView,
        // which assigns it, refills the fields the same way before its first onTabSelected.
        if (savedInstanceState != null && fragmentManager != null) {
            if (fragmentManager.findFragmentByTag(FRAGMENTNAMEONE) != null) {
                mainOneFragment = (MainFragmentOne) fragmentManager.findFragmentByTag(FRAGMENTNAMEONE);
            }
            if (fragmentManager.findFragmentByTag(FRAGMENTNAMETWO) != null) {
                mainTwoFragment = (MainFragmentTwo) fragmentManager.findFragmentByTag(FRAGMENTNAMETWO);
            }
            if (fragmentManager.findFragmentByTag(FRAGMENTNAMETHREE) != null) {
                mainThirdFragment = (MainFragmentThree) fragmentManager.findFragmentByTag(FRAGMENTNAMETHREE);
            }
            if (fragmentManager.findFragmentByTag(FRAGMENTNAMEFOUR) != null) {
                mainForeFragment = (MainFragmentFour) fragmentManager.findFragmentByTag(FRAGMENTNAMEFOUR);
            }
            if (fragmentManager.findFragmentByTag(FRAGMENTTEST) != null) {
                testFragment = (MainFragmentTest) fragmentManager.findFragmentByTag(FRAGMENTTEST);
            }
        }
        // The test tab's button is hidden, so it can no longer be tapped, but onNewIntent with
        // SELECT_INDEX 4 can still open it.
        flMainTest.setVisibility(View.GONE);
        InitializationPush();
        if (BaseApplication.mAppStatus == 0) {
            init();
        }
    }

    /**
     * Returns the same instance on repeated calls, so the field and the base class share one
     * presenter.
     */
    @Override
    protected MainPersenter createPresenter() {
        if (persenter == null) {
            persenter = new MainPersenter();
        }
        return persenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // The height is read inside post because a view reports 0 before its first layout; the
        // runnable runs after the content view is laid out.
        final View contentView = findViewById(android.R.id.content);
        contentView.post(new Runnable() {
            @Override
            public void run() {
                // content.getHeight() will return the height of the root view area.
                MAFApplication.getApplication().setAppContentViewHeight(contentView.getHeight());
            }
        });
        fragmentManager = getSupportFragmentManager();
        // Each lookup yields null when no fragment with that tag exists, which is exactly the
        // not-yet-created state onTabSelected checks for.
        mainOneFragment = (MainFragmentOne) fragmentManager.findFragmentByTag(FRAGMENTNAMEONE);
        mainTwoFragment = (MainFragmentTwo) fragmentManager.findFragmentByTag(FRAGMENTNAMETWO);
        mainThirdFragment = (MainFragmentThree) fragmentManager.findFragmentByTag(FRAGMENTNAMETHREE);
        mainForeFragment = (MainFragmentFour) fragmentManager.findFragmentByTag(FRAGMENTNAMEFOUR);
        testFragment = (MainFragmentTest) fragmentManager.findFragmentByTag(FRAGMENTTEST);
        // initView always ends on the home tab, even when fragments were restored for another tab.
        onTabSelected(TAG_INDEX_ONE);
    }

    @Override
    public void initData() {
        // Uses persenter directly, so createPresenter must have run before initData is called.
        persenter.getPermissons();
        persenter.readRecommendGetCartNum();
        persenter.readCheckUpdate();
    }


    /**
     * Example: with home showing, selecting position 1 the first time highlights tab two, hides
     * home, then adds a new MainFragmentTwo tagged fragmentTwo; selecting it again later takes the
     * show branch and calls showFragment instead, which is never called on the first add.
     */
    public void onTabSelected(int position) {
        // Called on every tab change as well as in onResume.
        if (persenter != null) {
            persenter.startBinderRemoteService();
        }
        clearSelection(position);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Everything is hidden first, so only the case below decides what becomes visible; an
        // unknown position leaves all fragments hidden.
        hideFragments(transaction);
        switch (position) {
            case TAG_INDEX_ONE:
                if (mainOneFragment == null) {
                    mainOneFragment = new MainFragmentOne();
                    transaction.add(R.id.content, mainOneFragment, FRAGMENTNAMEONE);
                } else {
                    transaction.show(mainOneFragment);
                    mainOneFragment.showFragment();
                }
                break;
            case TAG_INDEX_TWO:
                if (mainTwoFragment == null) {
                    mainTwoFragment = new MainFragmentTwo();
                    transaction.add(R.id.content, mainTwoFragment, FRAGMENTNAMETWO);
                } else {
                    transaction.show(mainTwoFragment);
                    mainTwoFragment.showFragment();//通知fragment显示
                }
                break;
            case TAG_INDEX_THREE:
                if (mainThirdFragment == null) {
                    mainThirdFragment = new MainFragmentThree();
                    transaction.add(R.id.content, mainThirdFragment, FRAGMENTNAMETHREE);
                } else {
                    transaction.show(mainThirdFragment);
                    mainThirdFragment.showFragment();//通知fragment显示
                }
                break;
            case TAG_INDEX_FORE:
                if (mainForeFragment == null) {
                    mainForeFragment = new MainFragmentFour();
                    transaction.add(R.id.content, mainForeFragment, FRAGMENTNAMEFOUR);
                } else {
                    transaction.show(mainForeFragment);
                    mainForeFragment.showFragment();//通知fragment显示
                }
                // The fourth tab reloads user information and order count on every selection, not
                // only on first creation.
                persenter.readInformation(this);
                mainForeFragment.getOrderNum();
                break;
            case TAG_INDEX_TEST:
                if (testFragment == null) {
                    testFragment = new MainFragmentTest();
                    transaction.add(R.id.content, testFragment, FRAGMENTTEST);
                } else {
                    transaction.show(testFragment);
                    testFragment.showFragment();//通知fragment显示
                }
                persenter.readInformation(this);
                break;
        }
        // commit is asynchronous, but the field was already assigned above, so a quick second
        // selection shows that fragment instead of adding another.
        transaction.commit();
    }


    /**
     * 重置底部导航并高亮选中项
     *
     * @param i
     */
    private void clearSelection(int i) {
        // All five tab icons and labels are first reset to their inactive drawables and dark text,
        // then only the case matching i is switched to the active variant and orange text; with an
        // unknown i every tab stays inactive.
        imageViewIndexOne.setImageResource(R.drawable.ic_home_2_);
        ivTextIndexOne.setTextColor(getResources().getColor(R.color.black_333333));
        imageViewIndexTwo.setImageResource(R.drawable.ic_home_1_);
        ivTextIndexTwo.setTextColor(getResources().getColor(R.color.black_333333));
        imageViewIndexThree.setImageResource(R.drawable.ic_home_4_);
        ivTextIndexThree.setTextColor(getResources().getColor(R.color.black_333333));
        imageViewIndexFore.setImageResource(R.drawable.ic_home_3_);
        tvTextIndexFore.setTextColor(getResources().getColor(R.color.black_333333));
        //测试代码
        ivMainTest.setImageResource(R.drawable.ic_home_3_);
        tvMainMyTest.setTextColor(getResources().getColor(R.color.black_333333));
        switch (i) {
            case TAG_INDEX_ONE:
                imageViewIndexOne.setImageResource(R.drawable.ic_home_2);
                ivTextIndexOne.setTextColor(getResources().getColor(R.color.orange_FC7362));
                break;
            case TAG_INDEX_TWO:
                imageViewIndexTwo.setImageResource(R.drawable.ic_home_1);
                ivTextIndexTwo.setTextColor(getResources().getColor(R.color.orange_FC7362));
                break;
            case TAG_INDEX_THREE:
                imageViewIndexThree.setImageResource(R.drawable.ic_home_4);
                ivTextIndexThree.setTextColor(getResources().getColor(R.color.orange_FC7362));
                break;
            case TAG_INDEX_FORE:
                imageViewIndexFore.setImageResource(R.drawable.ic_home_3);
                tvTextIndexFore.setTextColor(getResources().getColor(R.color.orange_FC7362));
                break;
            case TAG_INDEX_TEST:
                ivMainTest.setImageResource(R.drawable.ic_home_3);
                tvMainMyTest.setTextColor(getResources().getColor(R.color.orange_FC7362));
                break;
            default:
                break;

        }
    }

    /**
     * 隐藏所有已添加的Fragment
     *
     * @param transaction
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Only fragments that exist are hidden; the order does not matter because every hide
        // applies in the same transaction.
        if (mainForeFragment != null) {
            transaction.hide(mainForeFragment);
        }
        if (mainOneFragment != null) {
            transaction.hide(mainOneFragment);
        }
        if (mainThirdFragment != null) {
            transaction.hide(mainThirdFragment);
        }
        if (mainTwoFragment != null) {
            transaction.hide(mainTwoFragment);
        }
        if (testFragment != null) {
            transaction.hide(testFragment);
        }
    }

    /**
     * The cart, "my" and test tabs require login; when logged out the tap opens LoginActivity and
     * returns before onTabSelected, so the highlighted tab and visible fragment stay as they were.
     */
    @OnClick({R.id.fl_main_console, R.id.fl_main_my, R.id.fl_main_plan, R.id.fl_main_shopping_art, R.id.fl_main_test})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_main_console: //主页
                onTabSelected(TAG_INDEX_ONE);
                break;
            case R.id.fl_main_plan: //消息
                onTabSelected(TAG_INDEX_TWO);
                break;
            case R.id.fl_main_shopping_art: //购物车
                if (!UserInfoConfig.getInstance().isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                onTabSelected(TAG_INDEX_THREE);
                break;
            case R.id.fl_main_my: //我的
                if (!UserInfoConfig.getInstance().isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                onTabSelected(TAG_INDEX_FORE);
                break;
            case R.id.fl_main_test: //测试
                if (!UserInfoConfig.getInstance().isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                onTabSelected(TAG_INDEX_TEST);
                break;
        }
    }

    /**
     * 延迟重置退出标志
     */
    private static class ExitHandler extends Handler {
        private final WeakReference<MainActivity> mActivity;

        public ExitHandler(MainActivity homeActivity) {
            mActivity = new WeakReference<>(homeActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Null once the activity has been garbage-collected, in which case the message is
            // ignored.
            MainActivity theActivity = mActivity.get();
            if (theActivity != null) {
                theActivity.isExit = false;
            }
        }

    }

    /**
     * @Description 退出应用程序
     */
    public void exit() {
        // Trace: first back press sets isExit, shows the toast and queues message 0 for 2000 ms
        // later; a second press before then reaches System.exit; after the message arrives isExit
        // is false again and the next press starts over.
        if (!isExit) {
            isExit = true;
            String title = "再按一次退出程序";
            Toast.makeText(getApplicationContext(), title, Toast.LENGTH_SHORT).show();
            // 利用handler延迟2秒发送更改状态信息
            exitHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            // Ends the whole process rather than just finishing this activity.
            System.exit(0);
        }
    }

    /**
     * 从未知来源设置页返回后继续安装
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so returning from the settings screen always retries
        // installing the file kept in persenter.downAppFile.
        if (requestCode == REQUEST_CODE_APP_INSTALL) {
            persenter.onAppDownFish(persenter.downAppFile);
        }
    }

    /**
     * 提示用户开启安装权限
     */
    public void showDialogInstall() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setIcon(R.mipmap.ic_launcher_round);
        builder.setMessage("安装应用需要打开未知来源权限，请去设置中开启权限");
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This settings action exists from Android 8.0 (API 26); the result
                        // returns through onActivityResult under REQUEST_CODE_APP_INSTALL.
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                        startActivityForResult(intent, REQUEST_CODE_APP_INSTALL);
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton("取消"
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes only to exit and super.onKeyDown is skipped, so the default back
        // handling never finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds the remote service and refreshes the cart count each time the screen returns to
        // the foreground, such as after login or checkout.
        if (persenter != null) {
            persenter.startBinderRemoteService();
        }
        loginUserBean = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();
        persenter.readRecommendGetCartNum();
    }

    /**
     * 检测APP是否有更新
     */
    public void UpDateCheckUpdate(final CheckUpdate checkUpdate) {
        // Only state 1 shows the prompt; a forced update (is_force 1) sets only the left label,
        // while an optional one also labels the right button with a postpone option.
        if (checkUpdate.getState() == 1) {
            final CommonTwoButtonDialog dialog = new CommonTwoButtonDialog(this);
            dialog.setTvTitleText("有新的版本需要更新");
            if(checkUpdate.getIs_force()==1){
                dialog.setBtLeftText("更新");
            }else {
                dialog.setBtLeftText("更新");
                dialog.setBtRightText("下次吧");
            }
            dialog.setOnCommonButtonClickListener(new CommonTwoButtonDialog.OnCommonButtonClickListener() {
                @Override
                public void onCommonButtonStatus(int status, String message) {
                    // Status 0 is the update button; any other status only closes the dialog.
                    if (status == 0) { //更新
                        dialog.dismiss();
                        // The presenter is registered as the finish listener before the download
                        // starts, so the completion callback reaches it; the same presenter method
                        // is reused by onActivityResult.
                        APPDownUpdateUtils.getInstance().setOnAppDownFinishListener(persenter);
                        APPDownUpdateUtils.getInstance().downAPKFileFromService(checkUpdate.getApp_url());
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * 销毁 地图正在定位功能
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (baiDuLocationUtil != null) {
            baiDuLocationUtil.onDestory();
        }
        if (APPDownUpdateUtils.appDownUtils != null) {
            APPDownUpdateUtils.appDownUtils = null;
        }
    }

    /**
     * 购物车数量
     */
    public void UpdataTost(String carNum) {
        // An empty string hides the badge and leaves its old text in place; otherwise carNum must
        // be an integer string, since Integer.parseInt throws NumberFormatException on anything
        // else.
        if (TextUtils.isEmpty(carNum)) {
            tvActivityMainShoppingCartsNumber.setVisibility(View.GONE);
        } else {
            int carNumber = Integer.parseInt(carNum);
            // Examples: "0" hides the badge but still sets its text, "150" becomes "99+" and is
            // shown, "7" is shown as is; a negative value falls through to the last branch and is
            // shown unchanged.
            if (carNumber == 0) {
                tvActivityMainShoppingCartsNumber.setVisibility(View.GONE);
            } else if (carNumber > 99) {
                carNum = "99+";
                tvActivityMainShoppingCartsNumber.setVisibility(View.VISIBLE);
            } else {
                tvActivityMainShoppingCartsNumber.setVisibility(View.VISIBLE);
            }
            tvActivityMainShoppingCartsNumber.setText(StringUtils.isEmptyValue(carNum));
        }
    }

}
