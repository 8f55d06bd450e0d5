/*
 * Holds four android.net.Uri values; uri is private, while url_one, url_two and url_three are
 * public.
 */
package com.velriro.pumeido.model;

import android.net.Uri;

public class PictureBeen {
    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    private Uri uri;

    public Uri getUrl_one() {
        return url_one;
    }

    public void setUrl_one(Uri url_one) {
        this.url_one = url_one;
    }

    public Uri getUrl_two() {
        return url_two;
    }

    public void setUrl_two(Uri url_two) {
        this.url_two = url_two;
    }

    public Uri getUrl_three() {
        return url_three;
    }

    public void setUrl_three(Uri url_three) {
        this.url_three = url_three;
    }

    /**
     * Public, so code can write these directly or through the setters; both paths set the same
     * field, and the last write wins.
     */
    public Uri url_one;
    public Uri url_two;
    public Uri url_three;
}
