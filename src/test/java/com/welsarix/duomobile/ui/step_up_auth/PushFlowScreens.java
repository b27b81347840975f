/*
 * Helpers shared by the push tests in this package. tap builds the main activity from a posted
 * notification's content intent. push and shown reach the push nav host's controller and its
 * current fragment. click and shows find Compose controls by their text through the semantics
 * tree. Each helper that changes the UI ends with idle, so callers see the result at once.
 */
package com.welsarix.duomobile.ui.step_up_auth;

import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.main.V4MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Shared steps of the push-host tests: the tap on a push message's notification, the push host's
 * screen, and clicks on Compose controls as an accessibility click makes them.
 */
public final class PushFlowScreens {
    private PushFlowScreens() {
    }

    /** Opens the main activity as the tap on the notification does. */
    public static V4MainActivity tap(Notification posted) {
        // The intent saved in the notification's PendingIntent is the one a real tap would send.
        Intent tap = Shadows.shadowOf(posted.contentIntent).getSavedIntent();
        // setup takes the activity through create, start and resume, and the looper is idled
        // before the activity is returned.
        V4MainActivity activity = Robolectric.buildActivity(V4MainActivity.class, tap).setup().get();
        idle();
        return activity;
    }

    public static NavController push(V4MainActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_push_fragment)).getNavController();
    }

    public static Fragment shown(V4MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_push_fragment);
        // The nav host makes its current destination's fragment the primary navigation fragment of
        // its child manager.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Clicks the Compose control showing this text. */
    @SuppressWarnings("unchecked")
    public static void click(View root, String text) {
        // Nodes are searched depth first, and only the first match is clicked.
        for (SemanticsNode node : semanticsNodes(root)) {
            AccessibilityAction<?> onClick = (AccessibilityAction<?>) property(node, "OnClick");
            // The Text property is a list, so a control showing just Continue prints as
            // [Continue]; a node with more than one text never matches.
            if (onClick != null && String.valueOf(property(node, "Text")).equals("[" + text + "]")) {
                ((kotlin.jvm.functions.Function0<Boolean>) onClick.getAction()).invoke();
                idle();
                return;
            }
        }
        // Finding no match is a test failure, not a silent no-op.
        throw new AssertionError("no control \"" + text + "\"");
    }

    /** Whether a Compose text showing exactly this is on screen. */
    public static boolean shows(View root, String text) {
        for (SemanticsNode node : semanticsNodes(root)) {
            // Uses the same bracketed text match as click but needs no click action, so plain
            // labels count too.
            if (String.valueOf(property(node, "Text")).equals("[" + text + "]")) {
                return true;
            }
        }
        return false;
    }

    private static Object property(SemanticsNode node, String name) {
        // Scans the node's configuration by key name and returns null when the node lacks the
        // property.
        for (Map.Entry<? extends SemanticsPropertyKey<?>, ?> entry : node.getConfig()) {
            if (entry.getKey().getName().equals(name)) {
                return entry.getValue();
            }
        }
        return null;
    }

    private static List<SemanticsNode> semanticsNodes(View view) {
        List<SemanticsNode> out = new ArrayList<>();
        // Compose views are read through their semantics tree; other view groups are searched
        // child by child, and plain views contribute nothing. Child views inside a Compose view
        // are not searched.
        if (view instanceof ViewRootForTest) {
            walk(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode(), out);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(semanticsNodes(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static void walk(SemanticsNode node, List<SemanticsNode> out) {
        // Preorder: each node is added before its children.
        out.add(node);
        for (SemanticsNode child : node.getChildren()) {
            walk(child, out);
        }
    }

    public static void idle() {
        // Runs the main looper's tasks that are due now; delayed tasks stay queued.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
