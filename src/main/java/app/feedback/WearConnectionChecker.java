package app.feedback;

import analytics.errors.DevAnalyticsException;

import android.content.Context;

import androiddispatch.HandlerDispatcher;

import app.analytics.AnalyticsLogger;
import app.analytics.ExceptionManager;
import app.prefs.BooleanSetting;
import app.prefs.Setting;

import capabilities.CapabilitySnapshot;

import checks.RuntimeChecks;

import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue;

import coroutines.Dispatcher;
import coroutines.DispatcherProvider;

import errorreporting.ViewBindings;

import gmsapi.ApiConnection;

import gmsutil.TaskAdapters;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import restore.AppHelpers;

import results.ResultSupport;

import scheduling.BackgroundDispatcher;

import scopes.BoundScope;
import scopes.MainDispatcherHolder;

import tasks.TaskCompletion;

import wearable.ConnectedNodesConverter;
import wearable.PendingApiCall;
import wearable.WearableApiClient;

import wearapi.WearableOptions;

/**
 * Queries connected wearable nodes and the wear-app capability. The Boolean fields stay null until
 * the first update, then hold the last result written to the settings.
 */
public final class WearConnectionChecker {
    public Boolean hasConnectedWearable;
    public Boolean hasDuoWear;
    public final Setting connectedWearableSetting;
    public final Setting duoWearSetting;
    public final Dispatcher dispatcher;
    public final WearableApiClient nodeClient;
    public final AppHelpers taskAwaiter;
    public final WearableApiClient capabilityClient;
    public final ExceptionManager exceptionManager;
    public final BoundScope scope;

    public WearConnectionChecker(Context context, BooleanSetting hasConnectedWearableSetting, BooleanSetting hasDuoWearSetting) {
        BackgroundDispatcher dispatcher = DispatcherProvider.background;
        WearableOptions options;
        WearableApiClient nodeClient = new WearableApiClient(context, options = WearableOptions.DEFAULT, 3);
        AppHelpers taskAwaiter = new AppHelpers(28);
        WearableApiClient capabilityClient = new WearableApiClient(context, options, 0);
        AnalyticsLogger exceptionManager = ViewBindings.exceptionManager;
        // Checked before the parameter checks, so a missing manager fails first even when
        // arguments are null.
        if (exceptionManager == null) {
            throw new IllegalStateException("ExceptionProvider's manager accessed before initializing.  If testing, please call `ExceptionProvider.setExceptionManager(mock())` first.");
        }
        RuntimeChecks.checkParameterNotNull(context, "context");
        RuntimeChecks.checkParameterNotNull(hasConnectedWearableSetting, "hasConnectedWearableSetting");
        RuntimeChecks.checkParameterNotNull(hasDuoWearSetting, "hasDuoWearSetting");
        RuntimeChecks.checkParameterNotNull(dispatcher, "dispatcher");
        this.connectedWearableSetting = hasConnectedWearableSetting;
        this.duoWearSetting = hasDuoWearSetting;
        this.dispatcher = dispatcher;
        this.nodeClient = nodeClient;
        this.taskAwaiter = taskAwaiter;
        this.capabilityClient = capabilityClient;
        this.exceptionManager = exceptionManager;
        // The scope runs on the main dispatcher, not on the background one above
        this.scope = RuntimeChecks.createScope(ResultSupport.combineContexts(RuntimeChecks.newSupervisorJob(), ((HandlerDispatcher) MainDispatcherHolder.dispatcher).immediate));
    }

    /**
     * Waits up to 15000 ms. Any throwable, including a timeout or a null result, is logged and
     * reported as 0 connected nodes.
     */
    public final int countConnectedNodes() {
        int count = 0;
        try {
            ApiConnection connection = this.nodeClient.connection;
            PendingApiCall call = new PendingApiCall(connection, 1);
            connection.executor.enqueue(0, call);
            TaskCompletion it = TaskAdapters.toTask(call, ConnectedNodesConverter.CONVERTER);
            RuntimeChecks.checkExpressionNotNull(it, "nodeClient.connectedNodes");
            Object nodes = AppHelpers.await(it, 15000L);
            RuntimeChecks.checkExpressionNotNull(nodes, "taskAwaiter.await(\n     \u2026BLE_SCAN_TIMEOUT,\n      )");
            // Only the list size is kept; node details are dropped.
            count = ((List) nodes).size();
        } catch (Throwable th) {
            DevAnalyticsException issue = new DevAnalyticsException(DevAnalyticsIssue.WEARABLE_ERROR, th, 4);
            ((AnalyticsLogger) this.exceptionManager).logIssue(issue);
        }
        return count;
    }

    /**
     * True when at least one node advertises transmit_duo_data_wear_app. Waits up to 15000 ms, and
     * any throwable is logged and gives false.
     */
    public final boolean hasWearAppCapability() {
        boolean hasCapability;
        try {
            TaskCompletion it = this.capabilityClient.getCapability("transmit_duo_data_wear_app");
            RuntimeChecks.checkExpressionNotNull(it, "capabilityClient.getCapa\u2026LTER_REACHABLE,\n        )");
            Set nodes = ((CapabilitySnapshot) AppHelpers.await(it, 15000L)).getNodes();
            RuntimeChecks.checkExpressionNotNull(nodes, "capabilityInfo.nodes");
            // An empty node set means no connected device has the app.
            hasCapability = !((Collection) nodes).isEmpty();
        } catch (Throwable th) {
            DevAnalyticsException issue = new DevAnalyticsException(DevAnalyticsIssue.WEARABLE_ERROR, th, 4);
            ((AnalyticsLogger) this.exceptionManager).logIssue(issue);
            hasCapability = false;
        }
        return hasCapability;
    }
}
