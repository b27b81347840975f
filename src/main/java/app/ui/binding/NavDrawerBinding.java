/*
 * Holds the views of a navigation-drawer layout in two forms. The general constructor takes
 * layoutType and untyped View slots. The second fixes layoutType 0, types each slot (DrawerLayout,
 * NavigationView, NestedScrollView, FragmentContainerView, Space) and stores two
 * AddAccountTypeBinding objects for the header and content. getRoot casts rootView to ScrollView
 * for type 1 and to ConstraintLayout otherwise.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.navigation.NavigationView;

public final class NavDrawerBinding implements androidx.viewbinding.ViewBinding {
    public final int layoutType;
    public final ViewGroup rootView;
    /**
     * Object because it holds a View from the general constructor and an AddAccountTypeBinding
     * from the typed one.
     */
    public final Object layoutNavigationHeader;
    public final View drawerLayout;
    /**
     * Object because it holds a Guideline or an AddAccountTypeBinding, depending on the
     * constructor.
     */
    public final Object contentLayout;
    public final View navigationView;
    public final View scrollView;
    public final View navHostFragment;
    /**
     * A ViewGroup from the general constructor or a Space from the typed one.
     */
    public final View space;

    /**
     * layoutType is taken as given; getRoot expects a ScrollView root for 1 and a ConstraintLayout
     * root for any other value.
     */
    public NavDrawerBinding(
            ViewGroup rootView,
            View layoutNavigationHeader,
            View drawerLayout,
            Guideline contentLayout,
            View navigationView,
            View scrollView,
            View navHostFragment,
            ViewGroup space,
            int layoutType
    ) {
        this.layoutType = layoutType;
        this.rootView = rootView;
        this.layoutNavigationHeader = layoutNavigationHeader;
        this.drawerLayout = drawerLayout;
        this.contentLayout = contentLayout;
        this.navigationView = navigationView;
        this.scrollView = scrollView;
        this.navHostFragment = navHostFragment;
        this.space = space;
    }

    public NavDrawerBinding(
            ConstraintLayout rootView,
            AddAccountTypeBinding layoutNavigationHeader,
            DrawerLayout drawerLayout,
            AddAccountTypeBinding contentLayout,
            NavigationView navigationView,
            NestedScrollView scrollView,
            FragmentContainerView navHostFragment,
            Space space
    ) {
        // Fixed at 0, so getRoot casts to ConstraintLayout, which matches the root type this
        // constructor requires.
        this.layoutType = 0;
        this.rootView = rootView;
        this.layoutNavigationHeader = layoutNavigationHeader;
        this.drawerLayout = drawerLayout;
        this.contentLayout = contentLayout;
        this.navigationView = navigationView;
        this.scrollView = scrollView;
        this.navHostFragment = navHostFragment;
        this.space = space;
    }

    @Override
    public final View getRoot() {
        // Only 1 selects the ScrollView cast; any other value, including 0, casts to
        // ConstraintLayout and throws ClassCastException if the root is not one.
        switch (this.layoutType) {
            case 1:
                return (ScrollView) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }
}
