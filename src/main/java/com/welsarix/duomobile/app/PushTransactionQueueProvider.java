/*
 * Lazily creates one PushTransactionQueue for the process from the first caller's context. Later
 * calls return it whatever context they pass.
 */
package com.welsarix.duomobile.app;

import android.content.Context;

import com.welsarix.duomobile.push.PushTransactionQueue;

public class PushTransactionQueueProvider {
    static PushTransactionQueue pushTransactionQueue = null;

    public static PushTransactionQueue getPushTransactionQueue(Context context) {
        if (pushTransactionQueue == null) {
            pushTransactionQueue = new PushTransactionQueue(context);
        }
        return pushTransactionQueue;
    }
}
