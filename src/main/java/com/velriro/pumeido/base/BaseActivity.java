/*
 * Abstract base screen that gives every activity a presenter, a shared header bar, immersive
 * status-bar styling, a loading dialog and slide transitions. onCreate sets the layout from
 * getLayoutId and binds ButterKnife. The subclass then calls init, which finds the header views
 * and hands the header to initViewDada; that method creates and attaches the presenter before
 * running initView and initData. Every launch goes through the overridden startActivityForResult
 * so the same animation plays, and finish plays the reverse. onDestroy releases the receivers,
 * dialog, presenter and binding acquired earlier.
 */
package com.velriro.pumeido.base;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valdanix.pushlibrary.PushTargetManager;
import com.valdanix.pushlibrary.rom.BasePushTargetInit;
import com.valdanix.pushlibrary.rom.huawei.HuaWeiInit;
import com.valdanix.pushlibrary.rom.jiguang.JPushInit;
import com.valdanix.pushlibrary.rom.meizu.MeiZuInit;
import com.valdanix.pushlibrary.rom.xiaomi.XiaomiInit;
import com.gyf.immersionbar.ImmersionBar;
import com.velriro.baflibrary.MAFApplication;
import com.velriro.baflibrary.activitymanager.MAFAppActivityManager;
import com.velriro.baflibrary.utils.OSUtils;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.baflibrary.utils.ToastUtils;
import com.velriro.baflibrary.utils.fixhuaweileak.FixMemLeak;
import com.velriro.pumeido.R;
import com.velriro.pumeido.broadcaster.LoginBroadcastReceiver;
import com.velriro.pumeido.broadcaster.PushBroadcastReceiver;
import com.velriro.pumeido.ui.activity.SplashActivity;
import com.velriro.pumeido.ui.widget.dialog.LoadingAlertDialog;
import com.velriro.pumeido.utils.IntentUtils;
import com.velriro.pumeido.utils.MLUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Stack;

/**
 * BaseActivity显示布局
 */
public abstract class BaseActivity<V,P extends BasePersenter<V>> extends AppCompatActivity  {
    private String TAG = BaseActivity.class.getSimpleName();

    /**
     * The header views stay null until init runs, and any whose id is missing from the layout
     * stays null, which is why the setters test them first.
     */
    public  LinearLayout frameHeaderLayout;
    public  FrameLayout frameBackLayout;
    private ImageView ivHeaderLeft;
    public  FrameLayout frameRightLayout;
    private ImageView ivHeaderRight;
    public  FrameLayout flRightTextLayout;
    public  TextView tvHeaderRight;
    public  TextView titleHeader;
    /**
     * Created and attached in initViewDada and detached in onDestroy; it may be null if
     * createPresenter returns null.
     */
    public  P mPresenter;
    /**
     * Created lazily by showLoading and reused; onDestroy dismisses it and sets it to null.
     */
    protected LoadingAlertDialog loadDingDialog;
    private Unbinder unbinder;
    /**
     * A null value means no login receiver is registered; it guards against registering twice and
     * tells onDestroy whether to unregister.
     */
    private LoginBroadcastReceiver loginBroadcastReceiver=null;

    private PushBroadcastReceiver pushBroadcastReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            // Running in the hard-coded process with BaseApplication.mAppStatus equal to -1 clears
            // the activity stack, starts SplashActivity and finishes this screen. onCreate then
            // goes on to set the layout, because nothing returns early.
            if (MLUtils.getInstance().getProcessName().equals("io.dcloud.W2Atest.pumeiduo.com") && BaseApplication.mAppStatus==-1) {
                protectApp();
            }
        // A layout id of 0 skips setContentView and ButterKnife, leaving unbinder null.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            unbinder = ButterKnife.bind(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page sessions are paired: every onResume here is matched by onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    /**
     * Must be called by the subclass after the content view exists, since findViewById needs the
     * layout. It ends by running presenter setup, initView and initData through initViewDada.
     */
    public void init(){
        //布局的查找
        frameHeaderLayout = (LinearLayout) findViewById(R.id.base_header_framelayout);
        frameBackLayout = (FrameLayout) findViewById(R.id.base_header_back);
        ivHeaderLeft = (ImageView) findViewById(R.id.image_back);
        frameRightLayout = (FrameLayout) findViewById(R.id.fl_baseheader_right);
        ivHeaderRight = (ImageView) findViewById(R.id.iv_baseheader_right);
        flRightTextLayout = findViewById(R.id.fl_baseheader_right_text);
        tvHeaderRight = findViewById(R.id.tv_baseheader_right_text);
        titleHeader = (TextView) findViewById(R.id.tv_base_header_title);
        initViewDada(frameHeaderLayout);
    }

    /**
     * Order matters: the presenter is created and attached before initView and initData so both
     * can use it. The title-bar offset is applied only when the header's parent is a FrameLayout
     * or LinearLayout; passing null applies only the default immersive style.
     */
    public void initViewDada(View titelBarView) {
        mPresenter = createPresenter();
        initImmersionBarStatusBarView();
        if (titelBarView != null && (titelBarView.getParent() instanceof FrameLayout || titelBarView.getParent() instanceof LinearLayout)) {
            setImmersionBarTitleBarView(titelBarView);
        }

        if (mPresenter != null) {
            // The cast is unchecked, so the subclass must implement V for the presenter's calls to
            // work.
            mPresenter.attachView((V) this);
        }
        initView();
        initData();
    }

    /**
     * Each helper builds a fresh ImmersionBar setup for this activity, and init() applies it.
     */
    public void initImmersionBarStatusBarView(){
        ImmersionBar.with(this).init();
    }

    public void setImmersionBarStatusBarView(View statusBarView){
        ImmersionBar.with(this).statusBarView(statusBarView).init();
    }

    public void setImmersionBarTitleBarView(View titleBarView){
        ImmersionBar.with(this).titleBar(titleBarView).init();
    }
    public void setImmersionBarTitleBarMarginTop(View titleBarView,int color){//设置标题栏margin距离顶部的距离
       // A color of 0 keeps the default status-bar color and only adds the top margin.
       if(color!=0){
           ImmersionBar.with(this).titleBarMarginTop(titleBarView).statusBarColor(color).init();
       }else{
           ImmersionBar.with(this).titleBarMarginTop(titleBarView).init();
       }
    }

    public void setImmersionBarTextDark(View titelBarView,boolean isTrue) {
        if (titelBarView != null) {
            if (isTrue) {
                ImmersionBar.with(this).titleBar(titelBarView).statusBarDarkFont(isTrue, 0.2f).init();
            } else {
                ImmersionBar.with(this).titleBar(titelBarView).statusBarDarkFont(false).init();
            }
        } else {
            // With no title bar view, only the status-bar font color changes.
            ImmersionBar.with(this).statusBarDarkFont(isTrue, 0.2f).init();
        }

    }

    /**
     * May return null, in which case no presenter is attached or detached.
     */
    protected abstract P createPresenter();
    /**
     * Return 0 to skip setContentView and ButterKnife binding in onCreate.
     */
    protected abstract int getLayoutId();

    /**
     * 初始化视图等操作
     */
    protected abstract void initView();

    /**
     * 初始化数据，在initView之后调用
     */
    public abstract void initData();


    //显示成功的Toast
    public void showSuccessToast(String message){
        ToastUtils.createToast(this,message,R.drawable.success);
    }

    //显示错误的吐司
    public void showFailedToast(String message){
        ToastUtils.createToast(this,message,R.drawable.fail);
    }
    //普通吐司
    public void normalToast(String message){
        ToastUtils.showNormalMessage(message);
    }


    /**
     * 设置标题
     *
     * @param resId
     */
    public void setTitleHeader(int resId) {
        // A resId of 0 is ignored, so the current title stays.
        if(resId!=0){
            if (titleHeader != null) {
                titleHeader.setText(resId);
            }
        }

    }

    /**
     * 设置标题
     *
     * @param titleHeaderString
     */
    public void setTitleHeader(String titleHeaderString) {
        // Empty strings are ignored, so the current title stays.
        if (!StringUtils.isEmpty(titleHeaderString)) {
            if (titleHeader != null) {
                titleHeader.setText(titleHeaderString);
            }
        }

    }
    /**
     * 设置Header背景颜色
     */
    public void setHeaderViewBackColor(int color) {
        if(frameHeaderLayout != null){
            frameHeaderLayout.setBackgroundColor(color);
        }
    }
    /**
     * 修改 标题栏的字体颜色
     *
     * @param color
     */
    public void setTitleHeaderTextViewColor(int color) {
        if (titleHeader != null) {
            titleHeader.setTextColor(color);
        }
    }

    /**
     * 设置Header右边的按钮
     *
     * @param rsdID
     */
    public void setImageHeaderRight(int rsdID) {
            // Each call shows the right image slot, replaces its icon and its click listener, and
            // routes clicks to onRightTitlClick. ivHeaderRight is assumed to exist whenever its
            // frame does.
            if (frameRightLayout != null) {
                frameRightLayout.setVisibility(View.VISIBLE);
                ivHeaderRight.setImageResource(rsdID);
                frameRightLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        onRightTitlClick(v);
                    }
                });
            }
    }

    /**
     * 设置Header左边按钮
     * @param rsdID
     */
    public void setImageHeaderLeft(int rsdID){
        // Shows the left slot with the given icon; clicks go to onBackClick, which by default
        // calls onBackPressed.
        if(frameBackLayout !=null){
            frameBackLayout.setVisibility(View.VISIBLE);
            ivHeaderLeft.setImageResource(rsdID);
            frameBackLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackClick(view);
                }
            });
        }
    }

    public void setImageHeaderRight(Drawable drawable) {
            if (frameRightLayout != null) {
                frameRightLayout.setVisibility(View.VISIBLE);
                ivHeaderRight.setImageDrawable(drawable);
                frameRightLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        onRightTitlClick(v);
                    }
                });
            }
    }

    /**
     * 设置Header右边的按钮为文字
     * @param text
     */
    public void setHeaderRightText(String text) {
            // The text variant of the right button uses its own frame, so clicks there also reach
            // onRightTitlClick.
            if (flRightTextLayout != null) {
                flRightTextLayout.setVisibility(View.VISIBLE);
                tvHeaderRight.setText(text);
                flRightTextLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onRightTitlClick(view);
                    }
                });
            }
    }

    /**
     * 设置Header右边的按钮为文字颜色
     * @param text
     */
    public void setHeaderRightText(String text,int color){
            if (flRightTextLayout != null) {
                flRightTextLayout.setVisibility(View.VISIBLE);
                // The color is applied before the text; it is a color value, not a resource id.
                tvHeaderRight.setTextColor(color);
                tvHeaderRight.setText(text);
                flRightTextLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onRightTitlClick(view);
                    }
                });
            }

    }

    /**
     * 右侧的点击事件
     *
     * @param view
     */
    public void onRightTitlClick(View view) {

    }

    /**
     * 左侧的回退事件
     *
     * @param view
     */
    public void onBackClick(View view) {
        onBackPressed();
    }


    /**
     * The dialog is created once. It is not shown when it is already visible, or when the activity
     * is finishing and has no window left to host it.
     */
    public void showLoading() {
        if (loadDingDialog == null) {
            loadDingDialog = new LoadingAlertDialog(this);
        }
        if (!loadDingDialog.isShowing() && !isFinishing()) {
            loadDingDialog.show();
        }
    }

    /**
     * 隐藏Loading框
     */
    public void hideLoading() {
        if (loadDingDialog != null && loadDingDialog.isShowing()) {
            loadDingDialog.dismiss();
        }
    }

    public void toLoginActivity() {
        IntentUtils.getInstance().toLogin();
    }

    /**
     * 重写Activity的启动方式
     */
    @Override
    public void startActivity(Intent intent) {
        // All plain launches become startActivityForResult with requestCode -1. A negative code
        // means Android delivers no result, but the slide transition in the override below still
        // runs.
        startActivityForResult(intent,-1);
    }

    public void startActivity(Class<?> targetActivity) {
        startActivityForResult(new Intent(this, targetActivity),-1);
    }

    public void startActivity(Class<?> targetActivity, Bundle bundle) {
        Intent intent = new Intent(this, targetActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent,-1);
    }

    public void startActivityForResult(Class<?> targetActivity, int requestCode) {
        startActivityForResult(new Intent(this, targetActivity), requestCode);
    }
    public void startActivityForResult(Class<?> targetActivity, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, targetActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Empties the stack kept by MAFAppActivityManager before starting SplashActivity, so the
     * splash screen starts a fresh navigation history.
     */
    private void protectApp() {
        Stack<Activity> stack = MAFAppActivityManager.getInstance().getActivityStack();
        if (stack != null) {
            stack.clear();
        }
        startActivity(SplashActivity.class);
        finish();
    }

    //监听用户改变
    public void initLoginBrocastReceiver(){
        // Registers once for the gxxloginChange action with registerReceiver. Each such broadcast
        // calls loginChange, and onDestroy unregisters the receiver.
        if(loginBroadcastReceiver==null){
            loginBroadcastReceiver=new LoginBroadcastReceiver();
            loginBroadcastReceiver.setOnLoginChangeListener(new LoginBroadcastReceiver.OnLoginChangeListener() {
                @Override
                public void OnLoginChange() {
                    loginChange();
                }
            });
            IntentFilter filter=new IntentFilter();
            filter.addAction("gxxloginChange");
            registerReceiver(loginBroadcastReceiver,filter);
        }

    }
    /**
     * Called for every gxxloginChange broadcast once initLoginBrocastReceiver has run; subclasses
     * override it to react to a login change.
     */
    public void loginChange(){
       boolean isLogin= MAFApplication.getApplication().getUserInfoConfig().getLoginUser().getIslogin() == 1;
    }



    /**
     * 重写startActivityForResult
     * @param intent
     * @param requestCode
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        // overridePendingTransition must come right after the launch call, so every launch from
        // these activities slides in from the right.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    @Override
    public void finish() {
        // The loading dialog is hidden before the reverse transition is applied.
        // overridePendingTransition must follow finish() to take effect.
        super.finish();
       hideLoading();
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    @Override
    protected void onDestroy() {
        // Cleanup reverses setup: the activity leaves MAFAppActivityManager, the login and push
        // receivers are unregistered, and the dialog is dismissed so its window does not outlive
        // the activity. The Huawei leak fix runs only on that OS, then the presenter is detached
        // and the binding undone.
        super.onDestroy();
        MAFAppActivityManager.getInstance().removeActivity(this);
        if(loginBroadcastReceiver!=null){
            unregisterReceiver(loginBroadcastReceiver);
            loginBroadcastReceiver=null;
        }
        if(pushBroadcastReceiver!=null){
            LocalBroadcastManager.getInstance(this).unregisterReceiver(pushBroadcastReceiver);
            pushBroadcastReceiver=null;
        }

        if (loadDingDialog != null) {
            if (loadDingDialog.isShowing()) {
                loadDingDialog.dismiss();
            }
            loadDingDialog = null;
        }
        // 华为内存泄漏的修复
        if (OSUtils.getInstance().isHuaWeiOS()) {
            FixMemLeak.fixLeak(this);
        }
        if(mPresenter!=null){
            mPresenter.detachView();
        }
        // The unbind step runs only when onCreate made a binding.
        if (unbinder != null) {
            ButterKnife.bind(this).unbind();
        }
    }

    protected int getStatusBarHeight() {
        Resources resources = this.getResources();
        // If the system dimen is not found, resourceId is 0 and getDimensionPixelSize throws
        // Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * Initialises the push library for the application, then removes the alias or token in the way
     * the active vendor target needs: JPush by index 0, Huawei by token, Xiaomi and Meizu by the
     * mid2 alias. Finally it registers a local receiver for the push library's actions.
     */
    public void InitializationPush(){
        String mid2= "abcd";
        PushTargetManager.getInstance().init(getApplication());

        final BasePushTargetInit mPushTarget=PushTargetManager.getInstance().getmPushTarget();

        // mid2 is a fixed non-empty literal, so only the null target check can skip the unbinding.
        if(mPushTarget!=null && !TextUtils.isEmpty(mid2)){
            //根据推送类型解绑别名或者Token
            if(mPushTarget instanceof JPushInit){
                ((JPushInit) mPushTarget).deleteAlias(0);
            }else if(mPushTarget instanceof HuaWeiInit){
                ((HuaWeiInit) mPushTarget).deleteToken();
            } else if(mPushTarget instanceof XiaomiInit){
                ((XiaomiInit) mPushTarget).deleteAlias(mid2);
            }
            else if(mPushTarget instanceof MeiZuInit){
                ((MeiZuInit) mPushTarget).deleteAlias(mid2);
            }

        }
        // The receiver object is reused across calls, but the filter is rebuilt and registered
        // again on every call.
        if(pushBroadcastReceiver==null){
            pushBroadcastReceiver=new PushBroadcastReceiver();
        }
        IntentFilter filter = new IntentFilter();
    /*
    使用LocalBroadcastManager来注册广播 只能应用程序内部才能接收 才更安全
     */
        filter.addAction("com.valdanix.pushlibrary.ACTION_RECEIVE_INIT_RESULT");
        filter.addAction("com.valdanix.pushlibrary.ACTION_RECEIVE_MESSAGE");
        //收到通知栏消息
        filter.addAction("com.valdanix.pushlibrary.ACTION_RECEIVE_NOTIFICATION");
        //点击消息事件
        filter.addAction("com.valdanix.pushlibrary.ACTION_RECEIVE_NOTIFICATION_CLICK");
        filter.addAction("com.valdanix.pushlibrary.OTHER_OPTIONS");
        filter.addAction("com.valdanix.pushlibrary.ACTION_RECEIVE_ALIAS");
        // Only broadcasts sent through LocalBroadcastManager in this process reach this receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(pushBroadcastReceiver, filter);

    }

}
