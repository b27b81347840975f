/*
 * A Runnable that asks the input method service to show the soft keyboard for its view, with or
 * without SHOW_IMPLICIT depending on mode.
 */
package ui.keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class ShowKeyboardRunnable : Runnable {
  // 0 shows the keyboard without flags, any other value with SHOW_IMPLICIT
  val mode: Int
  val view: View

  constructor(view: View, mode: Int) {
    this.view = view
    this.mode = mode
  }

  override fun run() {
    var systemService: Any? = null
    // Both branches look up the InputMethodManager from the view's context, and the !! turns a
    // null service into a NullPointerException.
    when (mode) {
      0 -> {
        systemService = view.context.getSystemService(
          Context.INPUT_METHOD_SERVICE
        )
        (systemService as InputMethodManager?)!!.showSoftInput(
          view, 0
        )
      }
      else -> {
        systemService = view.context.getSystemService(
          Context.INPUT_METHOD_SERVICE
        )
        (systemService as InputMethodManager?)!!.showSoftInput(
          view, InputMethodManager.SHOW_IMPLICIT
        )
      }
    }
  }
}
