/*
 * View binding for the generic UI step bottom sheet layout. inflate builds the view tree, looks up
 * the four required child views by ID and wraps them with the root, which must be a
 * CoordinatorLayout. If a lookup fails, the error message names the first missing ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.welsarix.duomobile.R;

public final class Pi2GenericUiStepBottomSheetBinding implements ViewBinding2 {
   public final CoordinatorLayout rootView;
   public final ConstraintLayout bottomSheet;
   public final FrameLayout contentContainer;
   public final NestedScrollView contentScrollView;
   public final View tintScreen;

   public Pi2GenericUiStepBottomSheetBinding(CoordinatorLayout rootView, ConstraintLayout bottomSheet, FrameLayout contentContainer, NestedScrollView contentScrollView, View tintScreen) {
      this.rootView = rootView;
      this.bottomSheet = bottomSheet;
      this.contentContainer = contentContainer;
      this.contentScrollView = contentScrollView;
      this.tintScreen = tintScreen;
   }

   public static Pi2GenericUiStepBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflation never attaches the view directly. When attachToParent is true, the root is added
      // to parent afterwards, so parent must be non-null in that case.
      View root = inflater.inflate(R.layout.pi2_generic_ui_step_bottom_sheet, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      // missingId holds the ID being looked up next, so when the chain stops it names the view
      // that was not found. For example, if bottom_sheet exists but content_container does not,
      // the message names content_container.
      int missingId = R.id.bottom_sheet;
      ConstraintLayout bottomSheet = (ConstraintLayout)ViewFinder.findChildViewById(root, R.id.bottom_sheet);
      if (bottomSheet != null) {
         missingId = R.id.content_container;
         FrameLayout contentContainer = (FrameLayout)ViewFinder.findChildViewById(root, R.id.content_container);
         if (contentContainer != null) {
            missingId = R.id.content_scroll_view;
            NestedScrollView contentScrollView = (NestedScrollView)ViewFinder.findChildViewById(root, R.id.content_scroll_view);
            if (contentScrollView != null) {
               missingId = R.id.tint_screen;
               View tintScreen = ViewFinder.findChildViewById(root, R.id.tint_screen);
               if (tintScreen != null) {
                  // The root is cast to CoordinatorLayout only after all four children have been
                  // found.
                  return new Pi2GenericUiStepBottomSheetBinding((CoordinatorLayout)root, bottomSheet, contentContainer, contentScrollView, tintScreen);
               }
            }
         }
      }

      ExceptionHelper.throwNullPointerMessage("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
      return null;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
