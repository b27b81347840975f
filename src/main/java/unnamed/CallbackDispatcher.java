/*
 * Packs many unrelated one-argument functions into one class, where the kind fixed at construction
 * picks the branch that invoke runs. Each branch casts its argument to the type it expects, so an
 * argument of the wrong type throws ClassCastException. Most branches null-check through getClass
 * first. Kind 17 builds a kind 18 dispatcher and hands it to a view model, so two branches
 * cooperate. Kinds 25 to 28 always throw, and any kind not listed, including negative ones, runs
 * the permission-state branch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.welsarix.duomobile.R;
import com.jalrador.sdk2.inquiry.network.core.InternalErrorInfo;
import com.jalrador.sdk2.inquiry.network.core.NetworkUtilsKt;
import com.jalrador.sdk2.inquiry.permissions.PermissionRequestWorkflow$PermissionRequestState;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

/** Single-argument callbacks; {@code kind} selects which one runs. */
public final class CallbackDispatcher implements OneArgFunction {
    public final int kind;

    public CallbackDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        ContextWrapper wrapper;
        ContextWrapper wrapper2;
        Activity activity;
        switch (this.kind) {
            case 0:
                Direction direction = (Direction) obj;
                // Yields text beginning "[start, " whose ending comes from appendClosing with the
                // end index and ')'; for indices 2 and 5 the builder holds "[2, " before that
                // call.
                StringBuilder sb = new StringBuilder("[");
                sb.append(direction.startIndex);
                sb.append(", ");
                return ExceptionUtilsKt.appendClosing(sb, direction.endIndex, ')');
            case 1:
                List list = (List) obj;
                list.getClass();
                Iterator it = ((Iterable) list).iterator();
                if (!it.hasNext()) {
                    // An empty list cannot be reduced; if Checks.unsupported returns rather than
                    // throws, the result is null.
                    Checks.unsupported("Empty collection can't be reduced.");
                    return null;
                }
                Object next = it.next();
                while (it.hasNext()) {
                    // Multiplies left to right as doubles; for [2, 3, 4] the running value is 6.0
                    // and then 24.0.
                    next = (Double) Double.valueOf(((Number) next).doubleValue() * ((Number) it.next()).doubleValue());
                }
                return (Double) next;
            case 2:
                ExtrasBundle extras = (ExtrasBundle) obj;
                extras.getClass();
                return new DelegatingHolder(HtmlFormatter.from(extras));
            case 3:
                // Same formatter result as kind 2 but held in an ExtrasHolder, and without the
                // null check.
                return new ExtrasHolder(HtmlFormatter.from((ExtrasBundle) obj));
            case 4:
                Context context = (Context) obj;
                context.getClass();
                // Unwraps a single ContextWrapper level; a plain Context gives null rather than
                // itself. Kind 9 does the same.
                if (!(context instanceof ContextWrapper)) {
                    wrapper = null;
                } else {
                    wrapper = (ContextWrapper) context;
                }
                if (wrapper != null) {
                    return wrapper.getBaseContext();
                }
                return null;
            case 5:
                BackStackEntryId backStackEntryId = (BackStackEntryId) obj;
                backStackEntryId.getClass();
                NavGraphEntry parent = backStackEntryId.parent;
                // The parent graph is returned only when this entry's node is that graph's start
                // destination; a missing parent or any other node gives null. Kind 6 is identical.
                if (parent == null || parent.nodes.startId != backStackEntryId.node.id) {
                    return null;
                }
                return parent;
            case 6:
                BackStackEntryId backStackEntryId2 = (BackStackEntryId) obj;
                backStackEntryId2.getClass();
                NavGraphEntry parent2 = backStackEntryId2.parent;
                if (parent2 == null || parent2.nodes.startId != backStackEntryId2.node.id) {
                    return null;
                }
                return parent2;
            case 7:
                BackStackEntryId backStackEntryId3 = (BackStackEntryId) obj;
                backStackEntryId3.getClass();
                return backStackEntryId3.node.id;
            case 8:
                ((ExtrasBundle) obj).getClass();
                return new EmptyHolder();
            case 9:
                Context context2 = (Context) obj;
                context2.getClass();
                if (!(context2 instanceof ContextWrapper)) {
                    wrapper2 = null;
                } else {
                    wrapper2 = (ContextWrapper) context2;
                }
                if (wrapper2 != null) {
                    return wrapper2.getBaseContext();
                }
                return null;
            case 10:
                Context context3 = (Context) obj;
                context3.getClass();
                // No unwrapping happens here: only a context that is itself an Activity is
                // returned, otherwise null.
                if (!(context3 instanceof Activity)) {
                    activity = null;
                } else {
                    activity = (Activity) context3;
                }
                if (activity != null) {
                    return activity;
                }
                return null;
            case 11:
                BackStackEntryId backStackEntryId4 = (BackStackEntryId) obj;
                backStackEntryId4.getClass();
                return backStackEntryId4.parent;
            case 12:
                BackStackEntryId backStackEntryId5 = (BackStackEntryId) obj;
                backStackEntryId5.getClass();
                // Only graph entries have a start node, which is looked up by its id in the
                // graph's node index; other entries give null.
                if (backStackEntryId5 instanceof NavGraphEntry) {
                    NodeIndex nodes = ((NavGraphEntry) backStackEntryId5).nodes;
                    return nodes.findNode(nodes.startId);
                }
                return null;
            case 13:
                return ((BackStackEntry) obj).savedState;
            case 14:
                View view = (View) obj;
                view.getClass();
                ViewParent viewParent = view.getParent();
                // A parent that is not a View, such as the window root above a top-level view,
                // gives null.
                if (viewParent instanceof View) {
                    return (View) viewParent;
                }
                return null;
            case 15:
                View view2 = (View) obj;
                view2.getClass();
                Object tag = view2.getTag(R.id.nav_controller_view_tag);
                // The tag may hold the controller either through a WeakReference, which yields
                // null once cleared, or directly; any other tag gives null.
                if (tag instanceof WeakReference) {
                    return (NavViewModel) ((WeakReference) tag).get();
                }
                if (tag instanceof NavViewModel) {
                    return (NavViewModel) tag;
                }
                return null;
            case 16:
                androidx.fragment.app.b fragment = (androidx.fragment.app.b) obj;
                fragment.getClass();
                return fragment.a0();
            case 17:
                BaseViewModel2 baseViewModel2 = (BaseViewModel2) obj;
                baseViewModel2.getClass();
                // Registers a kind 18 dispatcher, so each controller the view model supplies is
                // reset with a null argument.
                baseViewModel2.onController(new CallbackDispatcher(18));
                return VoidResult.INSTANCE;
            case 18:
                NavViewModel ro = (NavViewModel) obj;
                ro.getClass();
                NavigationHelper.reset(ro, null);
                return VoidResult.INSTANCE;
            case 19:
                return NetworkUtilsKt.a((InternalErrorInfo.NetworkErrorInfo) obj);
            case 20:
                return NetworkUtilsKt.b((InternalErrorInfo.NetworkErrorInfo) obj);
            case 21:
                NavViewModel ro2 = (NavViewModel) obj;
                // Pops the back stack through main_navigation inclusive, then opens the welcome
                // screen with account choice requested.
                ro2.popBackStack(R.id.main_navigation, true);
                ro2.navigate(R.id.welcome, BundleBuilder.bundleOf(new KeyValue[]{new KeyValue("choose_account_key", Boolean.TRUE)}), null);
                return VoidResult.INSTANCE;
            case 22:
                NavViewModel ro3 = (NavViewModel) obj;
                ro3.getClass();
                Bundle bundle = new Bundle();
                // Navigates to accounts with no account to scroll to and the review prompt turned
                // off.
                bundle.putString("scroll_to_account", null);
                bundle.putBoolean("should_prompt_for_review", false);
                ro3.navigate(R.id.action_nav_to_accounts, bundle, null);
                return VoidResult.INSTANCE;
            case 23:
                NavViewModel ro4 = (NavViewModel) obj;
                ro4.getClass();
                ro4.navigateUp();
                return VoidResult.INSTANCE;
            case 24:
                CompositionScope scope = (CompositionScope) obj;
                int marker = CompositionDefaults.MARKER;
                CompositionLocalKey contextKey = AndroidCompositionLocals_androidKt.b;
                scope.getClass();
                // Reads the context, density and window info from the composition locals; without
                // window info no PlatformContext can be sized, so the result is null.
                Context context4 = (Context) CompositionLocals.current(scope, contextKey);
                LayoutDensity density = (LayoutDensity) CompositionLocals.current(scope, DensityLocals.density);
                WindowMetricsInfo metrics = (WindowMetricsInfo) CompositionLocals.current(scope, WindowLocals.windowInfo);
                if (metrics != null) {
                    return new PlatformContext(context4, density, metrics.width, metrics.height);
                }
                return null;
            case 25:
                // Kinds 25 to 28 accept no input and always throw the error built from the
                // argument.
                throw ExceptionUtilsKt.unexpectedInput(obj);
            case 26:
                throw ExceptionUtilsKt.unexpectedInput(obj);
            case 27:
                throw ExceptionUtilsKt.unexpectedInput(obj);
            case 28:
                throw ExceptionUtilsKt.unexpectedInput(obj);
            default:
                // Covers kind 29 and every kind not listed: it moves the holder's state to
                // RequestPermission.
                StateHolder2 stateHolder2 = (StateHolder2) obj;
                stateHolder2.getClass();
                stateHolder2.state = PermissionRequestWorkflow$PermissionRequestState.RequestPermission.a;
                return VoidResult.INSTANCE;
        }
    }
}
