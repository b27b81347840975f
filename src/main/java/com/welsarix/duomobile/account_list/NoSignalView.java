/*
 * Layout that shows itself while the device has no network and hides otherwise. On attach it
 * registers a ConnectivityReceiver for CONNECTIVITY_CHANGE broadcasts and sets its initial
 * visibility from the active network. On detach it unregisters that same receiver, so attach and
 * detach must come in pairs. Each later broadcast with extras sets visibility from its
 * noConnectivity flag.
 */
package com.welsarix.duomobile.account_list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public class NoSignalView extends LinearLayout {
    public ConnectivityReceiver receiver;

    public NoSignalView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without extras leave visibility unchanged; when the extras lack
            // noConnectivity, it reads as false and the view is hidden.
            if (intent.getExtras() != null) {
                if (intent.getBooleanExtra("noConnectivity", false)) {
                    p0.a.a.a("Setting view to visible");
                    // 0 is VISIBLE and 8 is GONE, so hiding also frees the view's layout space.
                    NoSignalView.this.setVisibility(0);
                    return;
                }
                p0.a.a.a("Setting view to gone");
                NoSignalView.this.setVisibility(8);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.receiver = new ConnectivityReceiver();
        getContext().registerReceiver(this.receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getContext().getSystemService("connectivity")).getActiveNetworkInfo();
        // A null network or one that is not connected shows the view; only a connected network
        // hides it.
        if (activeNetworkInfo == null) {
            setVisibility(0);
        } else if (activeNetworkInfo.isConnected()) {
            setVisibility(8);
        } else {
            setVisibility(0);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        getContext().unregisterReceiver(this.receiver);
        super.onDetachedFromWindow();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.a(this, this);
    }
}
