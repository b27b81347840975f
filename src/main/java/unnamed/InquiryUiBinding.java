/*
 * Binds the inquiry UI layout to typed view fields. inflate creates the view tree, finds each
 * required child by ID in a fixed order, and returns a binding holding the root and those
 * children; it fails instead, naming the first missing ID. The constructor only stores what
 * inflate found, and getRoot hands the CoordinatorLayout root to code that works through the
 * LayoutBinding interface.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.welsarix.duomobile.R;
import com.google.android.material.divider.MaterialDivider;
import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar;
import com.jalrador.sdk2.inquiry.steps.ui.view.ShadowedNestedScrollView;

public final class InquiryUiBinding implements LayoutBinding {
    public final CoordinatorLayout root;
    public final ConstraintLayout container;
    public final FrameLayout footerContainer;
    public final MaterialDivider footerDivider;
    public final LinearLayout footerSheet;
    public final CoordinatorLayout footerSheetCoordinatorLayout;
    public final View footerSheetGrabber;
    public final NestedScrollView footerSheetScrollView;
    public final Pi2NavigationBar navigationBar;
    public final ShadowedNestedScrollView nestedScroll;
    /**
     * Holds the view found under R.id.root_layout, which is a child inside the layout and not the
     * CoordinatorLayout returned by getRoot.
     */
    public final ConstraintLayout contentLayout;
    public final FrameLayout uiStepContainer;

    public InquiryUiBinding(CoordinatorLayout root, ConstraintLayout container, FrameLayout footerContainer, MaterialDivider footerDivider, LinearLayout footerSheet, CoordinatorLayout footerSheetCoordinatorLayout, View footerSheetGrabber, NestedScrollView footerSheetScrollView, Pi2NavigationBar navigationBar, ShadowedNestedScrollView nestedScroll, ConstraintLayout contentLayout, FrameLayout uiStepContainer) {
        this.root = root;
        this.container = container;
        this.footerContainer = footerContainer;
        this.footerDivider = footerDivider;
        this.footerSheet = footerSheet;
        this.footerSheetCoordinatorLayout = footerSheetCoordinatorLayout;
        this.footerSheetGrabber = footerSheetGrabber;
        this.footerSheetScrollView = footerSheetScrollView;
        this.navigationBar = navigationBar;
        this.nestedScroll = nestedScroll;
        this.contentLayout = contentLayout;
        this.uiStepContainer = uiStepContainer;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Always inflates with attachToParent false, so viewGroup only supplies layout parameters,
     * then adds the view by hand when asked. viewGroup must be non-null whenever attachToParent is
     * true, or addView throws a NullPointerException.
     */
    public static InquiryUiBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.pi2_inquiry_ui, viewGroup, false);
        // Attaching happens before any lookup, so if a required child is missing, the view has
        // already been added to viewGroup when the failure is raised.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // i is reassigned to each ID just before its lookup. When a lookup returns null the chain
        // stops with i still holding that ID; for example, a layout without footer_divider stops
        // with i equal to R.id.footer_divider.
        int i = R.id.container;
        ConstraintLayout container = (ConstraintLayout) ViewFinder.findView(inflate, R.id.container);
        if (container != null) {
            i = R.id.footer_container;
            FrameLayout footerContainer = (FrameLayout) ViewFinder.findView(inflate, R.id.footer_container);
            if (footerContainer != null) {
                i = R.id.footer_divider;
                MaterialDivider footerDivider = (MaterialDivider) ViewFinder.findView(inflate, R.id.footer_divider);
                if (footerDivider != null) {
                    i = R.id.footer_sheet;
                    LinearLayout footerSheet = (LinearLayout) ViewFinder.findView(inflate, R.id.footer_sheet);
                    if (footerSheet != null) {
                        i = R.id.footer_sheet_coordinator_layout;
                        CoordinatorLayout footerSheetCoordinatorLayout = (CoordinatorLayout) ViewFinder.findView(inflate, R.id.footer_sheet_coordinator_layout);
                        if (footerSheetCoordinatorLayout != null) {
                            i = R.id.footer_sheet_grabber;
                            View footerSheetGrabber = ViewFinder.findView(inflate, R.id.footer_sheet_grabber);
                            if (footerSheetGrabber != null) {
                                i = R.id.footer_sheet_scroll_view;
                                NestedScrollView footerSheetScrollView = (NestedScrollView) ViewFinder.findView(inflate, R.id.footer_sheet_scroll_view);
                                if (footerSheetScrollView != null) {
                                    i = R.id.navigation_bar;
                                    Pi2NavigationBar navigationBar = (Pi2NavigationBar) ViewFinder.findView(inflate, R.id.navigation_bar);
                                    if (navigationBar != null) {
                                        i = R.id.nestedScroll;
                                        // nestedScroll must be the ShadowedNestedScrollView
                                        // subtype, while footer_sheet_scroll_view only has to be a
                                        // NestedScrollView; a view of another class throws
                                        // ClassCastException.
                                        ShadowedNestedScrollView nestedScroll = (ShadowedNestedScrollView) ViewFinder.findView(inflate, R.id.nestedScroll);
                                        if (nestedScroll != null) {
                                            i = R.id.root_layout;
                                            ConstraintLayout rootLayout = (ConstraintLayout) ViewFinder.findView(inflate, R.id.root_layout);
                                            if (rootLayout != null) {
                                                i = R.id.ui_step_container;
                                                FrameLayout uiStepContainer = (FrameLayout) ViewFinder.findView(inflate, R.id.ui_step_container);
                                                if (uiStepContainer != null) {
                                                    // Reached only when all lookups succeeded. The
                                                    // inflated root must be a CoordinatorLayout, since
                                                    // it is cast to become the binding's root.
                                                    return new InquiryUiBinding((CoordinatorLayout) inflate, container, footerContainer, footerDivider, footerSheet, footerSheetCoordinatorLayout, footerSheetGrabber, footerSheetScrollView, navigationBar, nestedScroll, rootLayout, uiStepContainer);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the missing view by the full resource name of i. The null return is reached only
        // if throwNullPointer comes back without throwing.
        Failures.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }
}
