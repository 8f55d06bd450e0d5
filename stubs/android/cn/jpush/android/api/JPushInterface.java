/*
 * Stand-in for JPush Android's JPushInterface (not served by any registry; push is an outside
 * service). Written from the app's calls: it keeps the alias and tags the app sets on this device,
 * which currentAlias/currentTags read back. Pushes to the device come through JPushDelivery.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    private static String alias;
    private static final Set<String> tags = new LinkedHashSet<String>();

    public static void init(Context context) {
    }

    /** The alias this device is known by, or null. */
    public static synchronized String currentAlias() {
        return alias;
    }

    /** The tags this device is known by. */
    public static synchronized Set<String> currentTags() {
        return new LinkedHashSet<String>(tags);
    }

    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static synchronized void setTags(Context context, int sequence, Set<String> newTags) {
        tags.clear();
        tags.addAll(newTags);
    }

    public static synchronized void addTags(Context context, int sequence, Set<String> newTags) {
        tags.addAll(newTags);
    }

    public static synchronized void deleteTags(Context context, int sequence, Set<String> oldTags) {
        tags.removeAll(oldTags);
    }

    public static synchronized void cleanTags(Context context, int sequence) {
        tags.clear();
    }
}
