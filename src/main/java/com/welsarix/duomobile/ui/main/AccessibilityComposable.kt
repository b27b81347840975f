/*
 * Keeps a classic view of the main activity in step with the accessibility manager's
 * touch-exploration flag. The flag is read once into Compose state, a listener updates that state
 * as it changes, and each recomposition writes the matching visibility to the toolbar's refresh
 * button.
 */
package com.welsarix.duomobile.ui.main

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityManager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext

/**
 * Draws nothing: while a screen reader explores by touch, swipe-to-refresh is hard to reach, so
 * the toolbar's refresh button is shown exactly then and hidden otherwise.
 */
@Composable
fun AccessibilityComposable(activity: V4MainActivity) {
    val context = LocalContext.current
    val manager = remember(context) { context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager }
    var touchExploration by remember(manager) { mutableStateOf(manager.isTouchExplorationEnabled) }
    DisposableEffect(manager) {
        // The listener writes the new flag into state, which recomposes this function and so
        // reruns the SideEffect below.
        val listener = AccessibilityManager.TouchExplorationStateChangeListener { touchExploration = it }
        manager.addTouchExplorationStateChangeListener(listener)
        onDispose { manager.removeTouchExplorationStateChangeListener(listener) }
    }
    SideEffect {
        activity.binding.appBarMain.refreshTransactionsButton.visibility =
            if (touchExploration) View.VISIBLE else View.GONE
    }
}
