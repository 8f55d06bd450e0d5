/*
 * Stand-in for Umeng share (com.umeng.socialize), which no registry serves.
 * Written from the app's calls; only the members the app uses. Sharing to other apps is an
 * outside service: this build does not share.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Told how a share went.
 */
public interface UMShareListener {
    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
