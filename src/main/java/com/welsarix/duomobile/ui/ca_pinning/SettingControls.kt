/*
 * Provides hand-drawn Compose controls for the debug settings screens: text styles, a switch, a
 * check box, a switch row and a text dialog. They share one accent colour and the text_color and
 * background resources. Each toggling control passes its current value and callback to toggleable,
 * which calls the callback with the negated value and gives the control switch or checkbox
 * semantics.
 */
package com.welsarix.duomobile.ui.ca_pinning

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.welsarix.duomobile.R

/** Accent of switched-on controls on the debug settings screens. */
private val ControlAccent = Color(0xFF1A73E8)

/** Body text of the debug settings screens. */
@Composable
fun BodyText(text: String, modifier: Modifier = Modifier) {
    // 16sp in the themed text_color resource; HeadingText adds 2sp and bold.
    BasicText(text, modifier, style = TextStyle(fontSize = 16.sp, color = colorResource(R.color.text_color)))
}

/** A bold heading, e.g. a feature flag name. */
@Composable
fun HeadingText(text: String, modifier: Modifier = Modifier) {
    BasicText(
        text,
        modifier,
        style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, color = colorResource(R.color.text_color)),
    )
}

/** A switch: the thumb sits right and the track is filled while [checked]. */
@Composable
fun ToggleSwitch(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    // The track is 44 by 24dp with 2dp padding, leaving a 40 by 20dp inner box. The 20dp thumb
    // therefore slides 20dp between start and end alignment. When disabled, the whole control is
    // drawn at 40% alpha and ignores taps.
    Box(
        modifier
            .toggleable(value = checked, enabled = enabled, role = Role.Switch, onValueChange = onCheckedChange)
            .alpha(if (enabled) 1f else 0.4f)
            .size(width = 44.dp, height = 24.dp)
            .background(if (checked) ControlAccent else Color.LightGray, RoundedCornerShape(12.dp))
            .padding(2.dp),
        contentAlignment = if (checked) Alignment.CenterEnd else Alignment.CenterStart,
    ) {
        // The thumb is a white 20dp circle.
        Box(Modifier.size(20.dp).background(Color.White, CircleShape))
    }
}

/** A check box: a filled square while [checked]. */
@Composable
fun CheckBox(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier) {
    // Modifier order matters here. The 2dp border is drawn around the 20dp box, then 4dp padding
    // shrinks the inner area to 12dp. Only that 12dp square is filled when checked, leaving a gap
    // inside the border.
    Box(
        modifier
            .toggleable(value = checked, role = Role.Checkbox, onValueChange = onCheckedChange)
            .size(20.dp)
            .border(2.dp, ControlAccent, RoundedCornerShape(2.dp))
            .padding(4.dp)
            .background(if (checked) ControlAccent else Color.Transparent),
    )
}

/** A full-width row: [title] on the left, a switch on the right; a tap anywhere toggles. */
@Composable
fun SwitchRow(title: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier) {
    // Toggleable on the row makes a tap anywhere on it call onCheckedChange with !checked.
    Row(
        modifier
            .fillMaxWidth()
            .toggleable(value = checked, role = Role.Switch, onValueChange = onCheckedChange)
            .padding(vertical = dimensionResource(R.dimen.spacing_1)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 lets the title take the spare width, so the switch sits at the right edge.
        BodyText(title, Modifier.weight(1f))
        // The switch gets the same callback, so a tap on the switch flips the value just as a tap
        // on the row does.
        ToggleSwitch(checked, onCheckedChange)
    }
}

/**
 * An alert dialog: title, body and one or two text buttons. Dismissing it (back, outside tap) calls
 * [onDismiss], like the dismiss button.
 */
@Composable
fun TextDialog(
    title: String,
    body: String,
    confirmText: String,
    dismissText: String?,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Back and taps outside the dialog raise onDismissRequest, which runs onDismiss.
    Dialog(onDismissRequest = onDismiss) {
        Column(
            Modifier
                .background(colorResource(R.color.background), RoundedCornerShape(8.dp))
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            HeadingText(title)
            BodyText(body)
            // With End arrangement, the dismiss button sits left of confirm at the right edge.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                // A null dismissText leaves only the confirm button.
                if (dismissText != null) {
                    DialogButton(dismissText, onDismiss)
                }
                DialogButton(confirmText, onConfirm)
            }
        }
    }
}

/**
 * Clickable comes before padding, so the 12 by 8dp padding is part of the touch area.
 */
@Composable
private fun DialogButton(text: String, onClick: () -> Unit) {
    BasicText(
        text,
        Modifier.clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 8.dp),
        style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, color = ControlAccent),
    )
}
