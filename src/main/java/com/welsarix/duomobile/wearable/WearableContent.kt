/*
 * Renders the wearable tester screen from the presenter's state flow, starting from the given UI
 * state so the first frame has values before the flow emits. Each check becomes a row through
 * StatusCheckItem, which draws nothing for a check that has not started. The button calls the
 * presenter's startTest. The presenter's log LiveData is shown as text once it holds a non-null
 * value.
 */
package com.welsarix.duomobile.wearable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.asFlow
import app.wear.TestStatus
import com.welsarix.duomobile.ui.enrollment.EnrollmentButton
import weartest.WearableTesterPresenter
import weartest.WearableTesterUiState

/**
 * The Wear tester screen: one row per check with its status, the "Start test" button and the
 * log line.
 */
@Composable
fun WearableContent(wearableTesterPresenter: WearableTesterPresenter, wearableTesterUiState: WearableTesterUiState) {
    // The passed UI state is the initial value and is shown until the presenter's flow emits its
    // first state.
    val state by wearableTesterPresenter.state.collectAsState(wearableTesterUiState)
    // Padding comes after verticalScroll, so it sits inside the scrolled content and scrolls with
    // the rows instead of framing a fixed viewport.
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Rows appear in call order. A row whose check has not started emits nothing, so the
        // spacedBy gap closes around it.
        StatusCheckItem("Has Acme Wear feature", state.hasFeature)
        StatusCheckItem("Has connected wearable", state.hasConnectedWearable)
        StatusCheckItem("Has Acme Wear installed", state.hasDuoWear)
        StatusCheckItem("Can send message to watch", state.canSendMessage)
        StatusCheckItem("Can receive message from watch", state.canReceiveMessage)
        StatusCheckItem("Notifications enabled on watch", state.wearableNotificationsEnabled)
        StatusCheckItem("Passcode enabled on watch", state.wearablePasscodeEnabled)
        StatusCheckItem("Can post notification", state.canPostNotifications)
        EnrollmentButton("Start test", wearableTesterPresenter::startTest)
        // The initial value is null, so no log text is drawn until the LiveData has a value.
        val log by wearableTesterPresenter.log.asFlow().collectAsState(null)
        log?.let { BasicText(it) }
    }
}

/** A check's name and its status: a word and a coloured mark; a check not started shows nothing. */
@Composable
fun StatusCheckItem(message: String, status: TestStatus) {
    // Returning early emits no layout node, so the parent Column leaves no gap for this check.
    if (status == TestStatus.NOT_STARTED) return
    // Any status other than PASS or FAIL, once started, is shown as running in the grey colour.
    val (word, colour) = when (status) {
        TestStatus.PASS -> "Passing" to Color(0xFF2E7D32)
        TestStatus.FAIL -> "Failing" to Color(0xFFC62828)
        else -> "Running" to Color(0xFF616161)
    }
    // Centering vertically lines up the 14sp status word with the 16sp check name.
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The 4dp end padding adds to the Row's 8dp spacing, putting 12dp between the status word
        // and the name.
        BasicText(word, Modifier.padding(end = 4.dp), style = TextStyle(color = colour, fontSize = 14.sp))
        BasicText(message, style = TextStyle(fontSize = 16.sp))
    }
}
