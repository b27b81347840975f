/*
 * Static pass-throughs to TextView's auto-size, step granularity and font variation methods, which
 * exist only on API 26 and later. Each returns or forwards exactly what TextView does, so callers
 * must check the platform version first.
 */
package unnamed;

import android.widget.TextView;

public abstract class TextViewAutoSize {
  public static int getStepGranularity(android.widget.TextView textView) {
    return textView.getAutoSizeStepGranularity();
  }

  public static void setUniformSize(TextView view, int min, int max, int step, int unit) {
    view.setAutoSizeTextTypeUniformWithConfiguration(min, max, step, unit);
  }

  public static void setPresetSizes(TextView textView, int[] sizes, int unit) {
    textView.setAutoSizeTextTypeUniformWithPresetSizes(sizes, unit);
  }

  public static boolean setVariationSettings(TextView textView, String settings) {
    return textView.setFontVariationSettings(settings);
  }
}
