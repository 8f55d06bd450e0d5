/*
 * Subclasses JPush's JCommonService, adding nothing; all behaviour is inherited.
 */
package com.valdanix.pushlibrary.rom.jiguang;

import cn.jpush.android.service.JCommonService;

public class JGPushService extends JCommonService {
}
