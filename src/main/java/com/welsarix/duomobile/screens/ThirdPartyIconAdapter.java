/*
 * Renders a list of third-party entries, each row a text view showing a title, with a white
 * background, an 8dp gap beside its icon and a 38dp square icon fetched through Picasso from a
 * Uri. The titles and uris lists are read in parallel by position. The row count comes from titles
 * alone. Rows carry no item object or id, so bindView reads both lists by position. It leaves the
 * row's Uri on the view's tag for whoever handles the row, except for the "Other" entry.
 */
package com.welsarix.duomobile.screens;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.screens.otpaccounts.BindableAdapter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Picasso$LoadedFrom;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.TargetAction;
import com.squareup.picasso.Utils;

import java.util.List;

import timber.log.Timber;

/**
 * Adapter used to show third parties.
 *
 * This is not thread safe.
 */
public class ThirdPartyIconAdapter extends BindableAdapter {

    Picasso picasso;
    /**
     * Parallel to uris: index i of each list describes row i. Because getCount uses only this
     * list's size, uris must hold at least as many entries or bindView throws.
     */
    List<String> titles;
    List<Uri> uris;

    public ThirdPartyIconAdapter(Context context, Picasso picasso,
                         List<String> titles, List<Uri> uris) {
        super(context);
        this.picasso = picasso;
        this.titles = titles;
        this.uris = uris;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        // Returning null means BindableAdapter passes null as the item to bindView, which ignores
        // it and reads the lists by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public final View createView(LayoutInflater inflater, int position, ViewGroup container) {
        return inflater.inflate(R.layout.business_icon_item, container, false);
    }

    @Override
    public final void bindView(Object item, int position, View view) {
        TargetableTextView tv = ButterKnife.a(view, R.id.text);

        tv.setText(titles.get(position));

        tv.setBackgroundColor(Color.WHITE);

        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating. At
        // density 1.5, 8 * 1.5 + 0.5 = 12.5 gives 12 px. The icon size 38 * 1.5 + 0.5 = 57.5 gives
        // 57 px.
        int iconDrawablePadding = (int) (8 * context.getResources().getDisplayMetrics().density + 0.5f);
        tv.setCompoundDrawablePadding(iconDrawablePadding);
        int iconDrawableSize = (int) (38 * context.getResources().getDisplayMetrics().density + 0.5f);
        Timber.e(uris.get(position).toString());
        RequestCreator rc = picasso.a(uris.get(position)).a(iconDrawableSize, iconDrawableSize);

        // Load the icon into the text view, which acts as the Picasso target.
        if (tv == null) {
            throw new IllegalArgumentException("Target must not be null.");
        }
        if (rc.d) {
            throw new IllegalStateException("Fit cannot be used with a Target.");
        }
        Drawable placeholder;
        if (rc.e != 0) {
            placeholder = rc.a.d.getResources().getDrawable(rc.e);
        } else {
            placeholder = rc.g;
        }
        // Every branch below calls tv.a before returning. When rc.b.a() is false, it gets the
        // placeholder only. Otherwise a bitmap found under the request's key is used at once, and
        // failing that, the placeholder is set and a TargetAction carrying the same key is
        // submitted.
        if (!rc.b.a()) {
            rc.a.a(tv);
            tv.a(placeholder);
        } else {
            Request request = rc.a.a(rc.b.b());
            String key = Utils.a(request);
            Bitmap bitmap;
            // The assignment inside the condition runs only when rc.c is false. With rc.c set, the
            // lookup is skipped and every request goes down the TargetAction path.
            if (!rc.c && (bitmap = rc.a.a(key)) != null) {
                rc.a.a(tv);
                Picasso$LoadedFrom from = Picasso$LoadedFrom.MEMORY;
                tv.a(bitmap);
            } else {
                tv.a(placeholder);
                TargetAction action = new TargetAction(rc.a, tv, request, rc.c, rc.f, rc.h, key);
                rc.a.a(action);
            }
        }

        // The comparison is exact and case-sensitive. The tag is written on every bind, so a
        // recycled row never keeps the Uri of the entry it showed before.
        if (titles.get(position).equals("Other")) {
            view.setTag(null);
        } else {
            view.setTag(uris.get(position));
        }
    }
}
