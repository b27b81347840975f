/*
 * Detects a connected Wear OS device and whether a reachable node advertises the
 * transmit_duo_data_wear_app capability, using the Play services Wearable node and capability
 * clients. Both queries wait on their task with 15000 as the wait limit. Any failure is logged to
 * the analytics manager as a wearable error and treated as nothing found. WearStateUpdater calls
 * the node count first and the capability check only when a node exists, then stores the results
 * in the two Boolean fields and settings.
 */
package app.feedback;


import kotlin.jvm.internal.Intrinsics;

import analytics.errors.DevAnalyticsException;

import android.content.Context;

import app.analytics.AnalyticsLogger;
import app.prefs.BooleanSetting;
import app.prefs.Setting;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.CapabilityClient;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.NodeClient;
import com.google.android.gms.wearable.Wearable;
import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue;

import exceptions.ExceptionProvider;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import restore.AppHelpers;

public final class WearConnectionChecker {
    /**
     * Stays null until set; WearStateUpdater writes it and hasDuoWear on each run.
     */
    public Boolean hasConnectedWearable;
    public Boolean hasDuoWear;
    public final Setting connectedWearableSetting;
    public final Setting duoWearSetting;
    public final CoroutineDispatcher dispatcher;
    public final NodeClient nodeClient;
    public final AppHelpers taskAwaiter;
    public final CapabilityClient capabilityClient;
    public final AnalyticsLogger exceptionManager;
    public final CoroutineScope scope;

    /**
     * Clients come from the context; the scope built below joins a SupervisorJob, so one failed
     * child coroutine does not cancel the others.
     */
    public WearConnectionChecker(Context context, BooleanSetting hasConnectedWearableSetting, BooleanSetting hasDuoWearSetting) {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        NodeClient nodeClient = Wearable.getNodeClient(context);
        AppHelpers taskAwaiter = new AppHelpers(28);
        CapabilityClient capabilityClient = Wearable.getCapabilityClient(context);
        // The manager is read and checked before the parameter null checks, so an uninitialized
        // ExceptionProvider fails first even with valid arguments.
        AnalyticsLogger exceptionManager = ExceptionProvider.manager;
        if (exceptionManager == null) {
            throw new IllegalStateException("ExceptionProvider's manager accessed before initializing.  If testing, please call `ExceptionProvider.setExceptionManager(mock())` first.");
        }
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(hasConnectedWearableSetting, "hasConnectedWearableSetting");
        Intrinsics.checkNotNullParameter(hasDuoWearSetting, "hasDuoWearSetting");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.connectedWearableSetting = hasConnectedWearableSetting;
        this.duoWearSetting = hasDuoWearSetting;
        this.dispatcher = dispatcher;
        this.nodeClient = nodeClient;
        this.taskAwaiter = taskAwaiter;
        this.capabilityClient = capabilityClient;
        this.exceptionManager = exceptionManager;
        // The scope runs on the main dispatcher, not on the background one above
        this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate()));
    }

    public final int countConnectedNodes() {
        int count = 0;
        try {
            Task it = this.nodeClient.getConnectedNodes();
            Intrinsics.checkNotNullExpressionValue(it, "nodeClient.connectedNodes");
            // Anything thrown here, by the wait or by the null checks, is logged and leaves count
            // at 0.
            Object nodes = AppHelpers.awaitTask(it, 15000L);
            Intrinsics.checkNotNullExpressionValue(nodes, "taskAwaiter.await(\n     \u2026BLE_SCAN_TIMEOUT,\n      )");
            count = ((List) nodes).size();
        } catch (Throwable th) {
            DevAnalyticsException issue = new DevAnalyticsException(DevAnalyticsIssue.WEARABLE_ERROR, th, 4);
            this.exceptionManager.logIssue(issue);
        }
        return count;
    }

    public final boolean hasWearAppCapability() {
        boolean hasCapability;
        try {
            // FILTER_REACHABLE limits the answer to nodes that can currently be reached, so an
            // empty node set means no reachable device has the capability.
            Task it = this.capabilityClient.getCapability("transmit_duo_data_wear_app", CapabilityClient.FILTER_REACHABLE);
            Intrinsics.checkNotNullExpressionValue(it, "capabilityClient.getCapa\u2026LTER_REACHABLE,\n        )");
            Set nodes = ((CapabilityInfo) AppHelpers.awaitTask(it, 15000L)).getNodes();
            Intrinsics.checkNotNullExpressionValue(nodes, "capabilityInfo.nodes");
            hasCapability = !((Collection) nodes).isEmpty();
        } catch (Throwable th) {
            DevAnalyticsException issue = new DevAnalyticsException(DevAnalyticsIssue.WEARABLE_ERROR, th, 4);
            this.exceptionManager.logIssue(issue);
            hasCapability = false;
        }
        return hasCapability;
    }
}
