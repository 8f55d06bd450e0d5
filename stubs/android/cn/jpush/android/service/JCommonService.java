/*
 * Stand-in for JPush Android's JCommonService (not served by any registry; push is an outside
 * service): the service the app's JGPushService extends.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
