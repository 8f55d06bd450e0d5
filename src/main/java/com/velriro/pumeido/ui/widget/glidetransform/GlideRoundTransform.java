package com.velriro.pumeido.ui.widget.glidetransform;

import android.content.Context;

/**
 * Rounds all four corners of a bitmap; a FilletTransformation with the default 5dp radius and no
 * corner squared off.
 */
public class GlideRoundTransform extends FilletTransformation {

    public GlideRoundTransform(Context context) {
        super(5, false, false);
    }
}
