package com.welsarix.duomobile.app;

import android.content.Context;

import com.squareup.picasso.Dispatcher;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Picasso$Builder;
import com.squareup.picasso.Picasso$RequestTransformer;
import com.squareup.picasso.PicassoExecutorService;
import com.squareup.picasso.Stats;
import com.squareup.picasso.Utils;

/**
 * Holds one Picasso instance for the process, created on first call.
 */
public class PicassoProvider {
    static Picasso picasso;

    public static Picasso getPicasso(Context context) {
        // Only the first call's context is used. The builder keeps the application context, so the
        // instance holds no Activity.
        if (picasso == null) {
            // Fill in the builder's defaults and assemble the instance by hand
            Picasso$Builder builder = new Picasso$Builder(context);
            Context appContext = builder.a;
            if (builder.b == null) {
                builder.b = Utils.a(appContext);
            }
            if (builder.d == null) {
                builder.d = new LruCache(appContext);
            }
            if (builder.c == null) {
                builder.c = new PicassoExecutorService();
            }
            if (builder.f == null) {
                builder.f = Picasso$RequestTransformer.a;
            }
            // The same builder.d object goes to Stats, Dispatcher and Picasso, so all three work
            // on one cache.
            Stats stats = new Stats(builder.d);
            Dispatcher dispatcher = new Dispatcher(appContext, builder.c, Picasso.a, builder.b, builder.d, stats);
            picasso = new Picasso(appContext, dispatcher, builder.d, builder.e, builder.f, stats, builder.g);
        }
        return picasso;
    }
}
