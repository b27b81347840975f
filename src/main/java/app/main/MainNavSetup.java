/*
 * Runs as a coroutine body that wires the main activity's toolbar, navigation drawer and
 * navigation controller together. It installs the toolbar as the action bar and attaches
 * destination listeners to the main host's controller. It builds the app bar configuration from
 * the activity's top-level destinations, sets up the drawer menu and back-press handling, and
 * shows or hides menu entries from view-model and key-store flags. Many steps read
 * late-initialised activity properties (navView, binding), which throw if unset, so it must run
 * after the activity has set them.
 */
package app.main;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import actionbar.SupportActionBar;
import app.callbacks.CallbackAdapter;
import app.core.AppComponent;
import app.ui.actions.ClickHandler;
import app.ui.binding.AddAccountTypeBinding;
import app.ui.binding.NavDrawerBinding;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.main.V4MainActivity;
import com.google.android.material.navigation.NavigationView;

import base.Unit;
import checks.Intrinsics;
import compat.DecorActionBar;
import compat.DelegateImpl;
import compat.ToolbarBar;
import coroutines.SuspendLambda;
import extensions.ViewBindings;
import functions.ReceiptFileWriter;
import lambdas.CountRef;
import lambdas.TimeRef;
import listeners.DrawerItemSelectedListener;
import navigation.HostController;
import navui.ActionBarDestinationListener;
import navui.AppBarConfiguration;
import navui.NavItemSelectedListener;
import navui.NavUiListener;
import results.ResultKt;
import scope.CoroutineScope2;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;

public final class MainNavSetup extends SuspendLambda implements ReceiptFileWriter {

    public final V4MainActivity activity;


    public MainNavSetup(V4MainActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MainNavSetup(this.activity, continuation);
    }

    /**
     * Creates a fresh copy bound to the new continuation and runs its body directly. The body
     * never suspends, so its result is discarded and Unit is returned.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        MainNavSetup parseExpression = (MainNavSetup) create((CoroutineScope2) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        parseExpression.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object opts) {
        ResultKt.throwOnFailure(opts);
        List darkDestinationIds = V4MainActivity.darkStatusBarDestinationIds;
        V4MainActivity this$0 = this.activity;
        View declaredFieldModifiers = this$0.findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(declaredFieldModifiers, "findViewById(R.id.toolbar)");
        Toolbar id = (Toolbar) declaredFieldModifiers;
        View findViewById = id.findViewById(R.id.toolbar_image);
        ImageView resource = (ImageView) findViewById;
        resource.setOnClickListener(new ClickHandler(13, this$0));
        // Installs the toolbar as the support action bar.
        DelegateImpl delegate = (DelegateImpl) this$0.v();
        // The toolbar replaces the action bar only when the delegate's host is an Activity.
        // Otherwise this whole block is skipped.
        if (delegate.host instanceof Activity) {
            delegate.initDecorActionBar();
            SupportActionBar actionBar = delegate.actionBar;
            if (actionBar instanceof DecorActionBar) {
                // A window-decor action bar and a toolbar cannot both serve, so this fails fast
                // instead of replacing the decor bar.
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.menuInflater = null;
            // Any previous action bar is torn down and the field cleared before the new one is
            // built.
            if (actionBar != null) {
                actionBar.onDestroy();
            }
            delegate.actionBar = null;
            Object host;
            // The new bar starts with the host Activity's title and forwards window callbacks. Its
            // menu callback is then hooked into the window callback so toolbar menu events reach
            // the activity.
            ToolbarBar toolbarBar = new ToolbarBar(id, (host = delegate.host) instanceof Activity ? ((Activity) host).getTitle() : delegate.title,
                    delegate.windowCallback);
            delegate.actionBar = toolbarBar;
            delegate.windowCallback.actionBarCallback = toolbarBar.menuCallback;
            id.setBackInvokedCallbackEnabled(true);
            delegate.invalidateMenu();
        }
        // Mode 3 selects NavDestinationListener's default branch, which sets the status bar
        // colour, action bar visibility and toolbar title on each destination change.
        ViewBindings.findNavHostController(this$0, R.id.nav_host_main_fragment).addDestinationListener(new NavDestinationListener(this$0, 3));
        View declaredFieldModifiers2 = this$0.findViewById(R.id.drawer_layout);
        Intrinsics.checkNotNullExpressionValue(declaredFieldModifiers2, "findViewById(R.id.drawer_layout)");
        DrawerLayout drawerLayout = (DrawerLayout) declaredFieldModifiers2;
        HostController controller = ViewBindings.findNavHostController(this$0, R.id.nav_host_main_fragment);
        // This one listener instance is added to the drawer and later handed to
        // DrawerItemSelectedListener, so both refer to the same object.
        DrawerNavListener navListener = new DrawerNavListener(controller, new CallbackAdapter(11, this$0.getViewModel()));
        drawerLayout.a(navListener);
        controller.addDestinationListener(new NavUiListener(this$0, 1, drawerLayout));
        Set topLevelDestinations = this$0.topLevelDestinations;
        Intrinsics.checkNotNullParameter(topLevelDestinations, "topLevelDestinationIds");
        // The top-level ids are copied into a new HashSet, so later changes to the activity's set
        // are not seen by the configuration.
        HashSet destinationIds = new HashSet();
        destinationIds.addAll((Collection) topLevelDestinations);
        NavigateUpFallback fragmentFactory = new NavigateUpFallback();
        AppBarConfiguration value = new AppBarConfiguration(destinationIds, drawerLayout, fragmentFactory);
        // The activity keeps the configuration in appBarConfiguration, and the same object drives
        // the action bar listener added next.
        this$0.appBarConfiguration = value;
        controller.addDestinationListener(new ActionBarDestinationListener(this$0, value));
        NavigationView value2 = this$0.navView;
        if (value2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navView");
            throw null;
        }
        value2.setNavigationItemSelectedListener(new NavItemSelectedListener(controller, 0, value2));
        WeakReference weakContext = new WeakReference(value2);
        // The NavigationView is held through a WeakReference, so this listener does not on its own
        // keep the view alive.
        controller.addDestinationListener(new NavUiListener(weakContext, 0, controller));
        NavigationView value3 = this$0.navView;
        if (value3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navView");
            throw null;
        }
        // NavigationView holds a single item-selected listener, so this call replaces the
        // NavItemSelectedListener set above. Menu taps go to DrawerItemSelectedListener.
        value3.setNavigationItemSelectedListener(new DrawerItemSelectedListener(this$0, drawerLayout, navListener, 1));
        NavDrawerBinding binding = this$0.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) ((AddAccountTypeBinding) binding.navHeaderBinding).icon).setText(this$0.getResources().getString(R.string.menu_version, "4.70.0.1"));
        NavDrawerBinding binding2 = this$0.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = ((DrawerLayout) binding2.drawerLayout).f(8388611);
        boolean isOpened = view != null ? DrawerLayout.m(view) : false;
        // The two-argument constructor gives mode 1, which closes the drawer on back. It starts
        // enabled only when isOpened is true, and isOpened is false when no view was returned.
        BackPressCallback backPressCallback = new BackPressCallback(this$0, isOpened);
        this$0.m().a(this$0, backPressCallback);
        NavDrawerBinding binding3 = this$0.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((DrawerLayout) binding3.drawerLayout).a(new DrawerListenerAdapter(0, backPressCallback));
        Boolean value4 = (Boolean) this$0.getViewModel().showFeatureConfig.getValue();
        // A null showFeatureConfig value counts as false. When the value is true, the
        // feature-config menu item is shown at once. Otherwise the version text gets a
        // FeatureMenuTapListener with its own fresh tap count and last-tap time.
        if (value4 != null && value4.booleanValue()) {
            NavigationView this_$iv = this$0.navView;
            if (this_$iv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("navView");
                throw null;
            }
            MenuItem item = this_$iv.getMenu().findItem(R.id.feature_config_graph);
            item.setVisible(true);
        } else {
            CountRef tapCount = new CountRef();
            TimeRef timeOfLastTap = new TimeRef();
            NavDrawerBinding binding4 = this$0.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) ((AddAccountTypeBinding) binding4.navHeaderBinding).icon).setOnClickListener(new FeatureMenuTapListener(timeOfLastTap, tapCount, this$0));
        }
        NavigationView this_$iv2 = this$0.navView;
        if (this_$iv2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navView");
            throw null;
        }
        // The troubleshoot and wearable-tester entries follow their key-store flags: shown when
        // enabled, hidden otherwise.
        this_$iv2.getMenu().findItem(R.id.troubleshoot_navigation).setVisible(((AppComponent) ViewBindings.appComponent(this$0)).baseComponent.getKeyStore().enableNativeAuth.isEnabled());
        NavigationView this_$iv3 = this$0.navView;
        if (this_$iv3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navView");
            throw null;
        }
        this_$iv3.getMenu().findItem(R.id.wearable_tester_navigation).setVisible(((AppComponent) ViewBindings.appComponent(this$0)).baseComponent.getKeyStore().wearableTesterEnabled.isEnabled());
        return Unit.INSTANCE;
    }
}
