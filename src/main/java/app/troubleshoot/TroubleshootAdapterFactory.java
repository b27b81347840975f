/*
 * Two-argument function that builds a TroubleshootListAdapter from the troubleshooting-details
 * feature flag and a click listener; INSTANCE is one shared copy that holds no state.
 */
package app.troubleshoot;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;


import app.di.FeatureImpl;


public final class TroubleshootAdapterFactory extends Lambda<Object> implements Function2<Object, Object, Object> {
    public static final TroubleshootAdapterFactory INSTANCE = new TroubleshootAdapterFactory(2);

    public TroubleshootAdapterFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments arrive untyped, so a wrong type fails at these casts, and the null checks stop
        // null arguments before the adapter is built.
        FeatureImpl troubleshootingDetailsFeature = (FeatureImpl) obj;
        TroubleshootClickListener clickListener = (TroubleshootClickListener) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(troubleshootingDetailsFeature, "troubleshootingDetailsFeature");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        return new TroubleshootListAdapter(troubleshootingDetailsFeature, clickListener);
    }
}
