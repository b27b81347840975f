/*
 * Declares a FrameLayout whose saved view state carries a ViewStateCache.Saved alongside the
 * parent's state. The Parcel constructor reads that value after the superclass's fields, in the
 * same order writeToParcel writes them.
 */
package com.jalrador.sdk2.inquiry.internal.ui

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.squareup.workflow1.ui.backstack.ViewStateCache
import savedstate.SavedStateCreator

internal class DisableableContainer(context: Context, attrs: AttributeSet?) :
  FrameLayout(context, attrs) {

  internal class SavedState : View.BaseSavedState {
    val viewState: ViewStateCache.Saved

    constructor(source: Parcel) : super(source) {
      // The !! throws if the parcel holds null at this position.
      viewState =
        source.readParcelable<ViewStateCache.Saved>(ViewStateCache.Saved::class.java.classLoader)!!
    }

    constructor(parcelable: Parcelable?, viewState: ViewStateCache.Saved) : super(parcelable) {
      this.viewState = viewState
    }

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      super.writeToParcel(out, flags)
      out.writeParcelable(viewState, flags)
    }

    companion object {
      @Suppress("unused")
      @JvmField
      val CREATOR = SavedStateCreator()
    }
  }
}
