/*
 * Counts taps on a view to unlock the hidden feature menu. The tap time and count live in shared
 * LongRef and IntRef holders, so every listener built with the same refs adds to one streak. On
 * the unlocking tap it turns on the view model's feature menu setting, refreshes the main menu's
 * items and logs the choice as feature_menu.
 */
package app.main;

import android.view.View;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.main.V4MainActivity;
import com.google.android.material.navigation.NavigationView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.LongRef;

import java.util.List;

import app.prefs.Setting;

import unnamed.MainMenuViewModel;

public final class FeatureMenuTapListener implements View.OnClickListener {
  public final LongRef lastTapTime;
  public final IntRef tapCount;
  public final V4MainActivity activity;

  public FeatureMenuTapListener(LongRef lastTapTime, IntRef tapCount, V4MainActivity owner) {
    this.lastTapTime = lastTapTime;
    this.tapCount = tapCount;
    this.activity = owner;
  }

  @Override
  public final void onClick(View view) {
    List events = V4MainActivity.ITEMS;
    LongRef lastTapTime = this.lastTapTime;
    Intrinsics.checkNotNullParameter(lastTapTime, "$lastTapTime");
    IntRef tapCount = this.tapCount;
    Intrinsics.checkNotNullParameter(tapCount, "$tapCount");
    V4MainActivity this$0 = activity;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    // Ten taps, each within two seconds of the last, reveal the feature menu.
    long currentTime = System.currentTimeMillis();
    // A gap of more than 2000 ms restarts the streak: taps at 0, 1500 and 3800 ms leave the count
    // at 1 after the third tap. A gap of exactly 2000 ms still counts.
    if (currentTime - lastTapTime.element > 2000L) {
      tapCount.element = 0;
    }
    tapCount.element += 1;
    lastTapTime.element = currentTime;
    // Only the tenth tap triggers. Later taps push the count past 10 and do nothing until a long
    // gap resets it.
    if (tapCount.element == 10) {
      NavigationView navigationView = this$0.getNavView();
      if (navigationView != null) {
        // The drawer's entries are the main menu's (its Compose content), whose feature menu entry
        // shows while the setting below is true.
        MainMenuViewModel menu = (MainMenuViewModel) this$0.appComponent().menuState.getValue();
        MainViewModel viewModel = this$0.getViewModel();
        Setting featureMenuVisibleSetting = viewModel.featureMenuVisibleSetting;
        featureMenuVisibleSetting.setValue(Boolean.TRUE);
        menu.refreshMenuItems();
        viewModel = this$0.getViewModel();
        String analyticsDetails = "feature_menu";
        viewModel.logMenuItemSelected(analyticsDetails);
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("navView");
        throw null;
      }
    }
  }
}
