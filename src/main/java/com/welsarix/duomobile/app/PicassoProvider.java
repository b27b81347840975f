/*
 * Lazily builds one Picasso instance and reuses it; only the first call's context is used.
 */
package com.welsarix.duomobile.app;

import android.content.Context;

import com.squareup.picasso.Picasso;

public class PicassoProvider {
    static Picasso picasso;

    public static Picasso getPicasso(Context context) {
        if (picasso == null) {
            picasso = new Picasso.Builder(context).build();
        }
        return picasso;
    }
}
