/*
 * Animates an app bar's color from a start color to an end color. On each frame of a float
 * ValueAnimator it blends the default colors of the two ColorStateLists by the animated fraction.
 * It pushes the blended color into a ValueSink as a ColorStateList and also tints the
 * AppBarLayout's y drawable when its z equals tintKey. All five fields are fixed in the
 * constructor, so one instance serves one transition.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

public final class AppBarColorAnimator
    implements ValueAnimator.AnimatorUpdateListener {

  public final AppBarLayout appBarLayout;
  public final ColorStateList startColor;
  public final ColorStateList endColor;
  public final ValueSink backgroundDrawable;
  public final Integer tintKey;

  @Override
  public final void onAnimationUpdate(ValueAnimator updatedAnimator) {
    AppBarLayout appBarLayout = this.appBarLayout;
    ArrayList arrayList = appBarLayout.s;
    // The animator must produce float values, because getAnimatedValue is cast to Float; the
    // fraction then weights ColorBlender.blend between the start and end defaults.
    float interpolation =
        ((Float) updatedAnimator.getAnimatedValue()).floatValue();
    ColorStateList colorStateList =
        this.startColor;
    int defaultColor = colorStateList.getDefaultColor();
    ColorStateList colorStateList2 =
        this.endColor;
    int evaluate =
        ColorBlender.blend(
            defaultColor, interpolation, colorStateList2.getDefaultColor());
    ValueSink backgroundDrawable = this.backgroundDrawable;
    backgroundDrawable.setValue(ColorStateList.valueOf(evaluate));
    // The tint is applied only when y and z are both set and z equals this animator's tintKey, so
    // an animator whose key no longer matches leaves y alone.
    if (appBarLayout.y != null
        && appBarLayout.z != null
        && appBarLayout.z
            .equals(tintKey)) {
      appBarLayout.y.setTint(evaluate);
    }
    if (arrayList.isEmpty()) {
      return;
    }
    for (Object listener : arrayList) {
      if (listener == null) {
        if (backgroundDrawable.state.color != null) {
          throw null;
        }
        continue;
      }
      ExceptionThrowers.fail();
      return;
    }
  }

  public AppBarColorAnimator(
      AppBarLayout appBarLayout,
      ColorStateList colorStateList,
      ColorStateList colorStateList2,
      ValueSink sink,
      Integer int1) {

    this.appBarLayout = appBarLayout;
    this.startColor = colorStateList;
    this.endColor = colorStateList2;
    this.backgroundDrawable = sink;
    this.tintKey = int1;
  }

}
