/*
 * Immutable data holder for a help bottom sheet: primary and secondary button texts, the name of
 * the component the secondary button acts on, a list of tips and a style. equals, hashCode and
 * toString are value-based over those five fields.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.network.dto.ui.components.GovernmentIdNfcScan;
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.HelpBottomSheetComponentStyle;

import java.util.ArrayList;

public final class HelpBottomSheetViewModel {

  public final String buttonText;
  public final String secondaryButtonText;
  public final String secondaryButtonActionComponentName;
  public final ArrayList tips;
  public final HelpBottomSheetComponentStyle componentStyle;

  /**
   * The style arrives as GovernmentIdNfcScanStyles and is stored in a
   * HelpBottomSheetComponentStyle field, so that parameter type must be assignable to the field
   * type.
   */
  public HelpBottomSheetViewModel(
      String buttonText,
      String secondaryButtonText,
      String secondaryButtonActionComponentName,
      ArrayList tips,
      GovernmentIdNfcScan.GovernmentIdNfcScanStyles componentStyle) {

    this.buttonText = buttonText;
    this.secondaryButtonText = secondaryButtonText;
    this.secondaryButtonActionComponentName =
        secondaryButtonActionComponentName;
    this.tips = tips;
    this.componentStyle = componentStyle;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof HelpBottomSheetViewModel) {
        HelpBottomSheetViewModel viewModel = (HelpBottomSheetViewModel) obj;
        // The three strings and the style may be null, since hashCode guards them, so they are
        // compared through EntryMatcher.matches. tips is dereferenced directly here and in
        // hashCode, so a null tips list throws.
        return EntryMatcher.matches(buttonText, viewModel.buttonText)
            && EntryMatcher.matches(
                secondaryButtonText, viewModel.secondaryButtonText)
            && EntryMatcher.matches(
                secondaryButtonActionComponentName,
                viewModel.secondaryButtonActionComponentName)
            && tips.equals(viewModel.tips)
            && EntryMatcher.matches(
                componentStyle, viewModel.componentStyle);
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // A 31-multiplier chain over the fields in equals order, with null counted as 0, so equal
    // models get equal hashes.
    int i = (buttonText == null ? 0 : buttonText.hashCode()) * 31;
    String str = secondaryButtonText;
    int i2 = (i + (str == null ? 0 : str.hashCode())) * 31;
    String str2 = secondaryButtonActionComponentName;
    int i3 =
        ((i2 + (str2 == null ? 0 : str2.hashCode())) * 31 + tips.hashCode()) * 31;
    HelpBottomSheetComponentStyle componentStyle2 =
        componentStyle;
    return i3 + (componentStyle2 != null ? componentStyle2.hashCode() : 0);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    // The text always shows title=null, although the class has no title field.
    sb.append("HelpBottomSheetViewModel(title=null, buttonText=");
    sb.append(buttonText);
    sb.append(", secondaryButtonText=");
    sb.append(secondaryButtonText);
    sb.append(", secondaryButtonActionComponentName=");
    sb.append(secondaryButtonActionComponentName);
    sb.append(", tips=");
    sb.append(tips);
    sb.append(", componentStyle=");
    sb.append(componentStyle);
    sb.append(")");
    return sb.toString();
  }
}
