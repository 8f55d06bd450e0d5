/*
 * Test screen whose single button toggles a TestRunner on a background thread. The activity
 * registers itself through setUnReadMsgListener and receives strings in onGetMessageFromService,
 * which logs them under TAG.
 */
package com.velriro.pumeido.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.utils.bustool.TestRunner;

public class TestNeiCunXieLouActivity extends BaseActivity implements View.OnClickListener {

    private String TAG=TestNeiCunXieLouActivity.class.getSimpleName();

    @Override
    protected BasePersenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_neicunxielou;
    }

    @Override
    protected void initView() {

    }

    /**
     * Null means no runner is active; the button handler uses this to decide between starting and
     * stopping.
     */
    private TestRunner testRunner;




    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("测试内存泄漏");
    }





    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @OnClick({R.id.bt_test_neicunxielou_neicunxielou})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_test_neicunxielou_neicunxielou:
                // First press creates the runner, registers this activity and starts it on a new
                // thread; the next press clears the runner's weakReference and drops the field, so
                // a third press starts a fresh runner.
                if (testRunner == null) {
                    testRunner = new TestRunner();
                    testRunner.setUnReadMsgListener(this);
                    new Thread(testRunner).start();
                } else {
                    testRunner.weakReference.clear();
                    testRunner = null;
                }
                break;
        }
    }

    public void onGetMessageFromService(String msg) {
        Log.i(TAG,msg);
    }
}
