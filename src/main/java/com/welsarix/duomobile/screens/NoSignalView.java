/*
 * Banner whose visibility tracks network connectivity. On attach it registers a new
 * ConnectivityReceiver for connectivity broadcasts and sets its starting visibility from the
 * active network. On detach it unregisters that same receiver.
 */
package com.welsarix.duomobile.screens;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public class NoSignalView extends LinearLayout {

    ConnectivityReceiver receiver;

    public NoSignalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoSignalView(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.inject(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        receiver = new ConnectivityReceiver(this);
        getContext().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        ConnectivityManager cm =
                (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network and a network that is not connected both show the banner; only a
        // connected network hides it.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null) {
            this.setVisibility(VISIBLE);
        } else if (!activeNetwork.isConnected()) {
            this.setVisibility(VISIBLE);
        } else {
            this.setVisibility(GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters the receiver created on attach. Each attach creates a new one, so the calls
        // must stay paired.
        getContext().unregisterReceiver(receiver);
        super.onDetachedFromWindow();
    }
}
