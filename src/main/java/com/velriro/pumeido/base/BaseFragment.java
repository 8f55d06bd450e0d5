package com.velriro.pumeido.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.velriro.baflibrary.utils.ToastUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.widget.dialog.LoadingAlertDialog;
import com.velriro.pumeido.utils.IntentUtils;

/**
 * Base of the app's fragments, the counterpart of BaseActivity: the subclass inflates its view
 * in onCreateView; once the view exists it is bound with ButterKnife, the presenter is created
 * and attached, then initView and initData run. It also gives the toast, loading-dialog,
 * status-bar and start-screen helpers that BaseActivity gives activities.
 */
public abstract class BaseFragment<V, P extends BasePersenter<V>> extends Fragment {

    /**
     * The view made by onCreateView; null until onViewCreated and again after onDestroyView.
     */
    public View rootView;
    /**
     * Created and attached in onViewCreated, detached in onDestroyView; may be null if
     * createPresenter returns null.
     */
    public P mPresenter;
    protected LoadingAlertDialog loadDingDialog;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * Called when the fragment is attached, with the host activity as the context.
     */
    public void onAttachToContext(Context context) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        unbinder = ButterKnife.bind(this, view);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        initView(view);
        initData();
    }

    /**
     * May return null, in which case no presenter is attached or detached.
     */
    protected abstract P createPresenter();

    /**
     * 初始化视图等操作
     */
    protected abstract void initView(View view);

    /**
     * 初始化数据，在initView之后调用
     */
    public abstract void initData();

    public void setImmersionBarTextDark(View titelBarView, boolean isTrue) {
        if (titelBarView != null) {
            if (isTrue) {
                ImmersionBar.with(this).titleBar(titelBarView).statusBarDarkFont(isTrue, 0.2f).init();
            } else {
                ImmersionBar.with(this).titleBar(titelBarView).statusBarDarkFont(false).init();
            }
        } else {
            ImmersionBar.with(this).statusBarDarkFont(isTrue, 0.2f).init();
        }
    }

    //显示成功的Toast
    public void showSuccessToast(String message) {
        if (getActivity() != null) {
            ToastUtils.createToast(getActivity(), message, R.drawable.success);
        }
    }

    //显示错误的吐司
    public void showFailedToast(String message) {
        if (getActivity() != null) {
            ToastUtils.createToast(getActivity(), message, R.drawable.fail);
        }
    }

    //普通吐司
    public void normalToast(String message) {
        ToastUtils.showNormalMessage(message);
    }

    /**
     * Shows the loading dialog on the host activity, made once and reused; nothing happens when
     * the fragment is not attached or the activity is finishing.
     */
    public void showLoading() {
        if (getActivity() == null) {
            return;
        }
        if (loadDingDialog == null) {
            loadDingDialog = new LoadingAlertDialog(getActivity());
        }
        if (!loadDingDialog.isShowing() && !getActivity().isFinishing()) {
            loadDingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadDingDialog != null && loadDingDialog.isShowing()) {
            loadDingDialog.dismiss();
        }
    }

    public void toLoginActivity() {
        IntentUtils.getInstance().toLogin();
    }

    /**
     * Screens are started through the host activity, so they get its transition.
     */
    public void startActivity(Class<?> targetActivity) {
        startActivity(targetActivity, null);
    }

    public void startActivity(Class<?> targetActivity, Bundle bundle) {
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), targetActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        getActivity().startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loadDingDialog != null) {
            if (loadDingDialog.isShowing()) {
                loadDingDialog.dismiss();
            }
            loadDingDialog = null;
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        rootView = null;
    }
}
