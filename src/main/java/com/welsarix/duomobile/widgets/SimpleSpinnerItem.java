/*
 * A spinner row that shows an account label and a logo loaded through Picasso. loadAccountLogo
 * sets the label and builds a square, resized request. It then either shows a bitmap found in the
 * memory cache at once, or clears the logo and submits a TargetAction whose result arrives in
 * onBitmapLoaded. Showing a logo makes the underlay frame visible, and clearLogo hides it again.
 * Views are bound in onFinishInflate, so loading must happen after inflation.
 */
package com.welsarix.duomobile.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.f.a.Picasso;
import c.f.a.Request;
import c.f.a.RequestCreator;
import c.f.a.Target;
import c.f.a.TargetAction;
import c.f.a.Utils;
import c.f.a.q;

import com.welsarix.duomobile.R;

public class SimpleSpinnerItem extends ConstraintLayout implements Target {

    @BindView
    public TextView accountLabel;
    @BindView
    public ImageView accountLogo;
    @BindView
    public FrameLayout underlayFrame;

    public SimpleSpinnerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        accountLogo.setImageBitmap(bitmap);
        // The underlay is only shown once a bitmap is in place.
        underlayFrame.setVisibility(VISIBLE);
    }

    @Override
    public void a(Drawable drawable) {
    }

    public void loadAccountLogo(String accountLabel, Uri logoUri, Picasso picasso) {
        this.accountLabel.setText(accountLabel);
        int accountIconSize = (int) getResources().getDimension(R.dimen.account_icon_size);
        RequestCreator creator = picasso.load(logoUri);
        // The int cast truncates the dimension, so 40.5 pixels becomes a 40 by 40 request.
        creator.b.resize(accountIconSize, accountIconSize);
        creator.a();
        long started = System.nanoTime();
        Utils.b();
        if (creator.c) {
            throw new IllegalStateException("Fit cannot be used with a Target.");
        }
        // When creator.b.a() is false no request is built: the target is passed to creator.a.a and
        // the logo is cleared.
        if (!creator.b.a()) {
            creator.a.a(this);
            clearLogo(null);
        } else {
            Request request = creator.createRequest(started);
            StringBuilder keyBuilder = Utils.a;
            String key = Utils.createKey(request, keyBuilder);
            // The StringBuilder is shared, so it is emptied once the key is built and the next key
            // starts empty.
            keyBuilder.setLength(0);
            // Show a cached bitmap right away when there is one
            if (q.a(0)) {
                Bitmap bitmap = creator.a.quickMemoryCacheCheck(key);
                if (bitmap != null) {
                    creator.a.a(this);
                    accountLogo.setImageBitmap(bitmap);
                    underlayFrame.setVisibility(VISIBLE);
                    // Returning here skips submitting a load, because the cached bitmap is already
                    // shown.
                    return;
                }
            }
            // Clearing first keeps the previous logo from showing while the request is pending.
            clearLogo(null);
            TargetAction action = new TargetAction(creator.a, this, request, 0, 0, null, key, null, 0);
            creator.a.c(action);
        }
    }

    public void clearLogo(Drawable placeHolderDrawable) {
        accountLogo.setImageDrawable(null);
        // INVISIBLE rather than GONE keeps the frame's space in the layout.
        underlayFrame.setVisibility(INVISIBLE);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only once inflation finishes, so the @BindView fields are filled in
        // here; loadAccountLogo and onBitmapLoaded dereference them.
        ButterKnife.a(this, this);
    }
}
