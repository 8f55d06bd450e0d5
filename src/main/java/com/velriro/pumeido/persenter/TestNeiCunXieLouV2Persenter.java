/*
 * Presenter for TestNeiCunXieLouV2Activity with empty lifecycle methods; its only state is a
 * public map from strings to weakly held success listeners.
 */
package com.velriro.pumeido.persenter;

import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.ui.activity.TestNeiCunXieLouV2Activity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class TestNeiCunXieLouV2Persenter extends BasePersenter<TestNeiCunXieLouV2Activity> {

    private String TAG = TestNeiCunXieLouV2Persenter.class.getSimpleName();

    /**
     * Weak references let a listener be collected once nothing else holds it, after which get()
     * returns null.
     */
    public Map<String, WeakReference<OnRequestSuccessListener>> stringWeakReferenceMap = new HashMap<>();

    @Override
    public void persenterStart(TestNeiCunXieLouV2Activity mActivity) {

    }

    @Override
    public void persenterDestory() {
    }

}
