package unnamed

import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import com.google.android.material.textfield.TextInputLayout
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.TextBasedComponentStyle

object ViewLayoutUtils {
  // Applies the given size to the view.
  // This method updates `layoutParams.height` to either
  // a specific size (StyleElements.DPSize) or a ratio of the parent
  // view's height (StyleElements.Size.PercentSize); constraint layout
  // params take the ratio directly.
  @JvmStatic
  fun applySize(view: View, size: StyleElements.Size?) {
    val params = view.layoutParams
    if (params == null) {
      NullCasts.fail("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
      return
    }
    if (size is StyleElements.DPSize) {
      params.height = DensityConverter.dpToPx(size.dp).toInt()
    } else if (size is StyleElements.Size.PercentSize) {
      val parent = view.parent as? View

      // Constraint params take the ratio directly and are resolved at layout, so the parent's
      // current height is not read here.
      if (params is ConstraintParams) {
        val param = params as ConstraintParams
        param.percentHeight = size.percent.toFloat()
      } else if (parent != null) {
        // For example, a parent 800 px high with percent 0.25 gives 200 px. A parent not yet laid
        // out has height 0, so the result is then 0.
        params.height = (parent.height * size.percent).toInt()
      }
    } else if (size != null) {
      Assertions.noWhenBranch()
      return
    }
    // Reassigning the params makes the view pick up the change. With a null size, the params are
    // reassigned unchanged.
    view.layoutParams = params
  }

  // Applies the given size to the view.
  // This method updates `layoutParams.width` to either a fixed size
  // (StyleElements.DPSize), capped at the parent's width, or a ratio of
  // the parent view's width (StyleElements.Size.PercentSize).
  @JvmStatic
  fun applyWidthSize(view: View, size: StyleElements.Size?) {
    val params = view.layoutParams
    if (params == null) {
      NullCasts.fail("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
      return
    }
    val parent = view.parent as? View

    if (size is StyleElements.DPSize) {
      var value = DensityConverter.dpToPx(size.dp).toInt()
      // A parent that wraps its content, or no parent at all, imposes no cap.
      val pw = if (parent?.layoutParams?.width == ViewGroup.LayoutParams.WRAP_CONTENT || parent == null)
        Int.MAX_VALUE
      else
        parent.width

      // For example, 300 dp at density 2 is 600 px. Inside a 500 px parent it becomes 500. A
      // parent not yet laid out has width 0, so the cap is then 0.
      if (value > pw) {
        value = pw
      }
      params.width = value
    } else if (size is StyleElements.Size.PercentSize) {
      if (params is ConstraintParams) {
        val param = params as ConstraintParams
        param.percentWidth = size.percent.toFloat()
      } else {
        if (parent != null) {
          params.width = (parent.width * size.percent).toInt()
        }
      }
    } else if (size != null) {
      Assertions.noWhenBranch()
      return
    }
    view.layoutParams = params
  }

  // Applies the dp margins of the size set to the view, keeping the
  // current margin on sides without a value.
  @JvmStatic
  fun applyMargins(view: View, sizeSet: StyleElements.SizeSet) {
    val params = view.layoutParams
    if (params == null) {
      NullCasts.fail("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
      return
    }
    // Params without margins are left as they are but still reassigned.
    if (params is ViewGroup.MarginLayoutParams) {
      val marginLayoutParams = params
      val left = sizeSet.left?.dp
      marginLayoutParams.leftMargin = if (left != null) DensityConverter.dpToPx(left).toInt() else marginLayoutParams.leftMargin
      val right = sizeSet.right?.dp
      marginLayoutParams.rightMargin = if (right != null) DensityConverter.dpToPx(right).toInt() else marginLayoutParams.rightMargin
      val top = sizeSet.top?.dp
      marginLayoutParams.topMargin = if (top != null) DensityConverter.dpToPx(top).toInt() else marginLayoutParams.topMargin
      val bottom = sizeSet.bottom?.dp
      marginLayoutParams.bottomMargin = if (bottom != null) DensityConverter.dpToPx(bottom).toInt() else marginLayoutParams.bottomMargin
    }
    view.layoutParams = params
  }

  // This method Sets Text and styling, specifically for Error views.
  @JvmStatic
  fun setErrorWithStyle(view: TextInputLayout, errorText: String?, style: TextBasedComponentStyle?) {
    // A null or blank message turns the error off and sets no text.
    if (errorText == null || StringsUtil.isBlank(errorText)) {
      view.isErrorEnabled = false
      return
    }
    view.error = errorText
    if (style != null) {
      // The spans cover the whole message. The font span is skipped when the font cannot be
      // loaded, and the size is converted from dp.
      val errorTextSpan = SpannableString(view.error!!)
      val fontNameValue = style.fontNameValue
      if (fontNameValue != null) {
        val typeface = FontLoader.load(view.context, fontNameValue)
        if (typeface != null) {
          errorTextSpan.setSpan(FontSpan(typeface, 0), 0, errorTextSpan.length, 33)
        }
      }
      style.fontSizeValue?.let {
        errorTextSpan.setSpan(AbsoluteSizeSpan(DensityConverter.dpToPx(it).toInt()), 0, errorTextSpan.length, 33)
      }
      view.error = errorTextSpan
    }
  }
}
