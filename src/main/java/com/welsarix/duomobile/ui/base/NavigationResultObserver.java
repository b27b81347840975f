/*
 * Pairs a fragment with a request code so that navigation results can be observed by key. Each
 * observeResult call wraps the given callback in its own new wrapper object, then hands the
 * fragment, request code, key and wrapper together to a helper.
 */
package com.welsarix.duomobile.ui.base;

import androidx.fragment.app.Fragment;

import ak.k_2;

import callbacks.ResultCallbackLambda;

/**
 * Observes navigation results on the passed fragment.
 */
public final class NavigationResultObserver
{
    public final Fragment fragment;
    public final int requestCode;

    public NavigationResultObserver(final int requestCode, final Fragment fragment)
    {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    public final void observeResult(final String resultKey, final k_2 callback)
    {
        ResultCallbackLambda resultCallback = new ResultCallbackLambda(8, callback);
        com.google.android.gms.internal.auth.g_2.q(fragment, requestCode, resultKey, resultCallback);
    }
}
