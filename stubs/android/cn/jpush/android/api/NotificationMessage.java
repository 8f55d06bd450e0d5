/*
 * Stand-in for JPush Android's NotificationMessage (not served by any registry; push is an outside
 * service): a notification pushed to the device.
 */
package cn.jpush.android.api;

import java.io.Serializable;

public class NotificationMessage implements Serializable {
    public String notificationTitle;
    public String notificationContent;
}
