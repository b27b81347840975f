/*
 * A coroutine body that looks up the entry for targetFragmentId from the fragment, builds an
 * observer from that entry, the result key and the callback, and registers it. It also adds a
 * second object, holding the entry and the observer, to the fragment manager. create and j rebuild
 * a fresh instance from the four captured fields before running invokeSuspend. An
 * IllegalArgumentException anywhere in these steps is reported as an analytics issue rather than
 * thrown.
 */
package com.welsarix.duomobile.ui.base;

import ak.k_2;
import ak.n_2;

import analytics.errors.DevAnalyticsException;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.g1_2;

import app.analytics.AnalyticsLogger;

import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue;

import diagnostics.ViewBindings;

import e4.o_2;

import io.Analytics;

import kotlin.coroutines.Continuation;

import rm.e0;

import app.ui.helpers.b_2;

import vj.i_2;

import xb.g_2;

/**
 * Observes navigation results on the passed fragment.
 */
public final class ObserveNavigationResultCoroutine extends i_2 implements n_2 {
    /**
     * Values captured when the coroutine is built; create copies all four into each new instance.
     */
    public final Fragment $this_findNavigationResultProvider;
    public final int $targetFragmentId;
    public final String $resultKey;
    public final k_2 $callback;

    public ObserveNavigationResultCoroutine(Fragment this_findNavigationResultProvider,
                                     int targetFragmentId, String resultKey, k_2 callback,
                                     Continuation continuation) {
        super(2, continuation);
        this.$this_findNavigationResultProvider = this_findNavigationResultProvider;
        this.$targetFragmentId = targetFragmentId;
        this.$resultKey = resultKey;
        this.$callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ObserveNavigationResultCoroutine(this.$this_findNavigationResultProvider, this.$targetFragmentId, this.$resultKey, this.$callback, continuation);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        // Runs from scratch: a new instance is made with the given continuation, so no state
        // carries over from this one.
        return ((ObserveNavigationResultCoroutine) create((e0) obj, (Continuation) obj2)).invokeSuspend(pj.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        g_2.K(obj);
        try {
            // An IllegalArgumentException from this lookup or from the registration below skips
            // every remaining step and goes to the catch block.
            final o_2 backStackEntry = b_2.n(this.$this_findNavigationResultProvider).f(this.$targetFragmentId);
            final NavigationResultProviderKt$observeNavigationResultImmediate$observer$1 observer = new NavigationResultProviderKt$observeNavigationResultImmediate$observer$1(backStackEntry, this.$resultKey, this.$callback);
            backStackEntry.h.a(observer);
            g1_2 fragmentManager = this.$this_findNavigationResultProvider.A();
            fragmentManager.d();
            // The same observer registered above is handed on here together with its entry, so the
            // object added to the fragment manager works with that exact observer.
            fragmentManager.e.a(new NavigationResultProviderKt$observeNavigationResultImmediate$1(backStackEntry, observer));
        } catch (IllegalArgumentException e) {
            Analytics.prepareIssueReport();
            // The issue tag marks a target that is not on the back stack, and the original
            // exception is kept as the cause.
            DevAnalyticsException throwableType = new DevAnalyticsException(DevAnalyticsIssue.NAVIGATION_RESULT_OBSERVATION_FRAGMENT_NOT_IN_BACKSTACK, e, 4);
            AnalyticsLogger logger = ViewBindings.issueLogger;
            // When no issue logger is set, the failure is dropped without any report.
            if (logger != null) {
                logger.logIssue(throwableType);
            }
        }
        // Returned on both paths, so a failed lookup never reaches the caller.
        return pj.n_2.a;
    }
}
