package com.welsarix.duomobile.ui.account_list;

import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.welsarix.duomobile.DuoMobileApplication;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.main.V4MainActivity;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

import accounts.OtpAccount;
import accounts.activation.AccountCreator;
import app.core.AppComponent;
import app.device.di.DuoKitComponent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The main activity as the program starts it (first screen: the account list), for the tests of
 * the account screens: the screens are opened through its navigation controller.
 */
public final class MainScreen {
    /** Base32 of the bytes "Hello!" DE AD BE EF. */
    public static final String SECRET = "JBSWY3DPEHPK3PXP";

    public final ActivityController<V4MainActivity> controller;
    public final NavHostFragment host;
    public final NavController nav;

    private MainScreen(ActivityController<V4MainActivity> controller) {
        this.controller = controller;
        this.host = (NavHostFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_main_fragment);
        this.nav = host.getNavController();
    }

    public static AppComponent component() {
        return ((DuoMobileApplication) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    /**
     * Adds a third-party TOTP account the way a scanned otpauth:// code adds it. The issuer is a
     * known vendor, so the card shows the vendor's bundled logo.
     */
    public static OtpAccount addAccount(String name) {
        AccountCreator creator = (AccountCreator) component().accountCreator$delegate.getValue();
        return creator.addFromActivationUrl("otpauth://totp/GitHub:" + Uri.encode(name) + "?secret=" + SECRET
                + "&issuer=GitHub", null);
    }

    /**
     * The accounts file as the store last wrote it. Read as a plain file: AtomicFile's read deletes
     * the new file of a write in progress, which would lose the store's save.
     */
    public static String storedAccounts() {
        try {
            return new String(java.nio.file.Files.readAllBytes(DuoKitComponent.createInternalFile(
                    (DuoKitComponent) component().baseComponent, "accounts.json").getBaseFile().toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Starts the main activity with animations off (the system setting the passcode timer reads):
     * its endless countdown animator would keep the looper busy for ever.
     */
    public static MainScreen start() {
        Settings.System.putFloat(RuntimeEnvironment.getApplication().getContentResolver(), "animator_duration_scale", 0f);
        MainScreen screen = new MainScreen(Robolectric.buildActivity(V4MainActivity.class).setup());
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /** Starts the main activity with the intent another screen (e.g. the deep-link router) started it with. */
    public static MainScreen start(android.content.Intent intent) {
        Settings.System.putFloat(RuntimeEnvironment.getApplication().getContentResolver(), "animator_duration_scale", 0f);
        MainScreen screen = new MainScreen(Robolectric.buildActivity(V4MainActivity.class, intent).setup());
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /** Opens a destination of the main graph and returns its fragment. */
    public Fragment show(int destination, Bundle args) {
        nav.navigate(destination, args);
        ShadowLooper.idleMainLooper();
        return current();
    }

    /** The fragment of the current destination (a dialog destination's too). */
    public Fragment current() {
        List<Fragment> shown = host.getChildFragmentManager().getFragments();
        return shown.get(shown.size() - 1);
    }

    /**
     * Taps the control that shows this text under root, as a user does: a Compose node (its click
     * action) or a View (its click); false when none shows it.
     */
    public static boolean tap(android.view.View root, String text) {
        if (root.getVisibility() != android.view.View.VISIBLE) {
            return false;
        }
        if (root instanceof androidx.compose.ui.platform.ViewRootForTest) {
            androidx.compose.ui.semantics.SemanticsNode node = find(((androidx.compose.ui.platform.ViewRootForTest) root)
                    .getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
            for (; node != null; node = node.getParent()) {
                androidx.compose.ui.semantics.AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>> click =
                        androidx.compose.ui.semantics.SemanticsConfigurationKt.getOrNull(node.getConfig(),
                                androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick());
                if (click != null) {
                    click.getAction().invoke();
                    ShadowLooper.idleMainLooper();
                    return true;
                }
            }
        }
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            android.view.View clickable = root;
            while (!clickable.isClickable() && clickable.getParent() instanceof android.view.View) {
                clickable = (android.view.View) clickable.getParent();
            }
            clickable.performClick();
            ShadowLooper.idleMainLooper();
            return true;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                if (tap(((android.view.ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static androidx.compose.ui.semantics.SemanticsNode find(androidx.compose.ui.semantics.SemanticsNode node, String text) {
        List<androidx.compose.ui.text.AnnotatedString> shown = androidx.compose.ui.semantics.SemanticsConfigurationKt.getOrNull(
                node.getConfig(), androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText());
        if (shown != null) {
            for (androidx.compose.ui.text.AnnotatedString s : shown) {
                if (s.getText().equals(text)) {
                    return node;
                }
            }
        }
        for (androidx.compose.ui.semantics.SemanticsNode child : node.getChildren()) {
            androidx.compose.ui.semantics.SemanticsNode hit = find(child, text);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds (work on the IO dispatcher, key generation), 20 s at most. */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }
}
