/*
 * Loops forever, logging every three seconds whether the activity given to setUnReadMsgListener
 * can still be reached through its weak reference. That setter must be called before run starts,
 * or reading the null reference throws.
 */
package com.velriro.pumeido.utils.bustool;

import android.app.Activity;
import android.util.Log;

import com.velriro.pumeido.ui.activity.TestNeiCunXieLouActivity;

import java.lang.ref.WeakReference;

public class TestRunner implements Runnable {
    private String TAG = TestRunner.class.getSimpleName();
    public WeakReference<TestNeiCunXieLouActivity> weakReference;
    public void setUnReadMsgListener(TestNeiCunXieLouActivity activity) {
        this.weakReference = new WeakReference<TestNeiCunXieLouActivity>(activity);
    }
    @Override
    public void run() {
        while (true) {

            // The reference is read before sleeping, so this local holds the activity strongly for
            // the whole three-second wait.
            Activity activity = weakReference.get();
            try {
                Thread.sleep(3000);
                if (activity != null) {
                    //我是Activity，我不是空的
                    Log.i(TAG,"我是Activity，我不是空的");
                } else {
                    //现在， 我是空的了
                    Log.i(TAG,"现在， 我是空的了");
                }
            } catch (InterruptedException e) {
                // An interrupt is only printed and the loop continues, so interrupting the thread
                // does not end it.
                e.printStackTrace();
            }

        }
    }
}
