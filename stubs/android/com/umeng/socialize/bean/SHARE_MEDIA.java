/*
 * Stand-in for Umeng share (com.umeng.socialize), which no registry serves.
 * Written from the app's calls; only the members the app uses. Sharing to other apps is an
 * outside service: this build does not share.
 */
package com.umeng.socialize.bean;

/**
 * Share targets.
 */
public enum SHARE_MEDIA {
    QQ
}
