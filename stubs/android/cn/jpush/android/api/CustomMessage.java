/*
 * Stand-in for JPush Android's CustomMessage (not served by any registry; push is an outside
 * service): a custom (in-app) message pushed to the device.
 */
package cn.jpush.android.api;

import java.io.Serializable;

public class CustomMessage implements Serializable {
    public String title;
    public String message;
}
