/*
 * Compose rows for the restore settings, built from BasicText and boxes. SwitchRow draws its own
 * track and thumb from checked and stays stateless, and LinkText is accent-coloured clickable text
 * whose vertical padding enlarges its tap area.
 */
package com.welsarix.duomobile.ui.restore

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welsarix.duomobile.ui.enrollment.ButtonAccent

/** A title and summary with a switch, the whole row toggling. */
@Composable
fun SwitchRow(title: String, summary: String?, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // toggleable makes the whole row one switch for taps and accessibility and passes !checked to
    // onCheckedChange; the caller must feed the new value back as checked, or the switch won't
    // move.
    Row(
        Modifier.fillMaxWidth().toggleable(value = checked, role = Role.Switch, onValueChange = onCheckedChange),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all the width the 44 dp track leaves.
        Column(Modifier.weight(1f)) {
            BasicText(title, style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold))
            if (summary != null) {
                BasicText(summary, style = TextStyle(fontSize = 14.sp, color = Color(0xFF4A4A4A)))
            }
        }
        // 2 dp padding inside the 24 dp track leaves exactly 20 dp, the thumb's size;
        // contentAlignment moves the thumb to the end when checked.
        Box(
            Modifier.size(width = 44.dp, height = 24.dp)
                .background(if (checked) ButtonAccent else Color(0xFFBDBDBD), RoundedCornerShape(12.dp))
                .padding(2.dp),
            contentAlignment = if (checked) Alignment.CenterEnd else Alignment.CenterStart
        ) {
            Box(Modifier.size(20.dp).background(Color.White, CircleShape))
        }
    }
}

/** A text button. */
@Composable
fun LinkText(text: String, onClick: () -> Unit) {
    BasicText(
        text,
        modifier = Modifier.clickable(onClick = onClick).padding(vertical = 8.dp),
        style = TextStyle(color = ButtonAccent, fontSize = 16.sp, fontWeight = FontWeight.Bold)
    )
}
