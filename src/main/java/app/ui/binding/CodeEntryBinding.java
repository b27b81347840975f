/*
 * Gathers the views of two unrelated layouts into one object, and the constructor chosen sets
 * variant, which determines what each field holds. In variant 0 the root NestedScrollView sits in
 * secondaryFrame, while in variant 1 the root FrameLayout sits in primaryFrame, so getRoot reads a
 * different field per variant. Code that uses the fields has to branch on variant first, since one
 * field can hold, for instance, a RecyclerView in one layout and a ConstraintLayout in the other.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welsarix.duomobile.widgets.CodeEntryTextInputWidget;

/**
 * Binding shared by two layouts: a nested-scroll layout (variant 0) and a code-entry layout
 * (variant 1).
 */
public final class CodeEntryBinding implements ViewBinding {
  /**
   * 0 for the constructor taking a NestedScrollView root and 1 for the one taking a FrameLayout
   * root. It is fixed after construction.
   */
  public final int variant;
  public final View layoutHost;
  /**
   * Object-typed because variant 0 stores a plain View here while variant 1 stores an included
   * DeviceDetailsBinding. iconView likewise holds a TextView in variant 0 or a
   * NetworkLoadingDialogBinding in variant 1.
   */
  public final Object headerView;
  public final Object iconView;
  public final FrameLayout secondaryFrame;
  public final View firstPanel;
  public final Button inputWidget;
  public final TextView footerView;
  public final ViewGroup rootGroup;
  public final TextView helperWidget;
  public final ImageView secondPanel;
  public final View actionButton;
  public final ViewGroup overlayGroup;
  public final View bodyLayout;
  public final View fourthPanel;
  public final FrameLayout primaryFrame;
  public final LinearLayout thirdPanel;

  /**
   * The root goes to secondaryFrame, which type-checks because NestedScrollView is a FrameLayout.
   * rootView2, a second NestedScrollView, is kept in rootGroup, and the Group lands in bodyLayout.
   */
  public CodeEntryBinding(NestedScrollView rootView, FrameLayout bodyContainer, EditText passcodeInput,
      TextView heading, View progressbar, TextView messageText, ImageView errorIcon,
      LinearLayout actionContainer, Group progContainer, View digit1, View digit2, RecyclerView recyclerView,
      NestedScrollView rootView2, View passcodeContainer, TextView testTitle, Button testButton) {
    this.variant = 0;
    this.secondaryFrame = rootView;
    this.primaryFrame = bodyContainer;
    this.layoutHost = passcodeInput;
    this.helperWidget = heading;
    this.headerView = progressbar;
    this.footerView = messageText;
    this.secondPanel = errorIcon;
    this.thirdPanel = actionContainer;
    this.bodyLayout = progContainer;
    this.firstPanel = digit1;
    this.fourthPanel = digit2;
    this.overlayGroup = recyclerView;
    this.rootGroup = rootView2;
    this.actionButton = passcodeContainer;
    this.iconView = testTitle;
    this.inputWidget = testButton;
  }

  /**
   * Here primaryFrame takes the root and contentEditBack goes to secondaryFrame. The two included
   * bindings are stored in the Object fields iconView and headerView.
   */
  public CodeEntryBinding(FrameLayout rootView, FrameLayout contentEditBack,
      LinearLayoutCompat preLayout, ConstraintLayout contentEditFront, ImageView descText,
      NetworkLoadingDialogBinding layoutDestroyed, DeviceDetailsBinding layoutStopped,
      TextView layoutResumed, LinearLayout timeUpdate, CodeEntryTextInputWidget layoutStarted,
      ScrollView currentTimeFront, Button timeUpdateFront, ConstraintLayout timeBtnBack,
      Button currentTimeBack, TextView contentEdit, ConstraintLayout progPassword) {
    this.variant = 1;
    this.primaryFrame = rootView;
    this.secondaryFrame = contentEditBack;
    this.rootGroup = preLayout;
    this.layoutHost = contentEditFront;
    this.secondPanel = descText;
    this.iconView = layoutDestroyed;
    this.headerView = layoutStopped;
    this.helperWidget = layoutResumed;
    this.thirdPanel = timeUpdate;
    this.firstPanel = layoutStarted;
    this.fourthPanel = currentTimeFront;
    this.inputWidget = timeUpdateFront;
    this.actionButton = timeBtnBack;
    this.bodyLayout = currentTimeBack;
    this.footerView = contentEdit;
    this.overlayGroup = progPassword;
  }

  @Override public View getRoot() {
    // For variant 0 the cast back to NestedScrollView restores the root's real type. Every other
    // variant returns primaryFrame unchanged.
    return switch (this.variant) {
      case 0 -> (NestedScrollView) this.secondaryFrame;
      default -> this.primaryFrame;
    };
  }
}
