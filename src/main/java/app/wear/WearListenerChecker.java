/*
 * Reports whether the app's HandheldMessageListener component is set to enabled in the package
 * manager.
 */
package app.wear;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;

import com.welsarix.duomobile.wearable.HandheldMessageListener;

import app.di.Feature;
import app.di.FeatureImpl;

public final class WearListenerChecker {
    public final ComponentName listenerComponent;
    public final Context context;
    public final Feature wearFeature;

    public WearListenerChecker(Application context, FeatureImpl wearFeature) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wearFeature, "wearFeature");
        this.context = context;
        this.wearFeature = wearFeature;
        // Built from the app's own package name and the listener class name, so it always names
        // this app's component.
        this.listenerComponent = new ComponentName(context.getPackageName(), HandheldMessageListener.class.getName());
    }

    public final boolean isListenerEnabled() {
        // Only COMPONENT_ENABLED_STATE_ENABLED (1) counts. The default state (0), where the
        // manifest decides, and the disabled states all return false.
        return this.context.getPackageManager().getComponentEnabledSetting(this.listenerComponent) == 1;
    }
}
