/*
 * Stateless Compose pieces for full-screen push messages, taking resource ids. Layout centres an
 * image, a header and text in a padded column and then runs the caller's buttons inside it, and
 * ButtonWithText draws one such button from a single text node.
 */
package com.welsarix.duomobile.ui.push_os_logon

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A full-screen message of the push flow: an image, a header, the text and the [buttons]. */
@Composable
fun Layout(screenContentStringId: Int, headerStringId: Int, image: Int, buttons: @Composable ColumnScope.() -> Unit) {
    // spacedBy with CenterVertically puts 16 dp between children and centres the group when it is
    // shorter than the screen.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription keeps the image out of the accessibility tree.
        Image(painter = painterResource(image), contentDescription = null)
        BasicText(
            text = stringResource(headerStringId),
            style = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center),
        )
        BasicText(
            text = stringResource(screenContentStringId),
            style = TextStyle(fontSize = 16.sp, textAlign = TextAlign.Center),
        )
        // Runs in the ColumnScope, so the buttons get the same spacing and can use weight or
        // align.
        buttons()
    }
}

/** A full-width button labelled with [stringId]. */
@Composable
fun ButtonWithText(modifier: Modifier = Modifier, stringId: Int, onClickListener: () -> Unit) {
    // The caller's modifier applies outside everything else. The background comes before the
    // padding, so the fill covers it, and clickable wraps the padded area, so the whole filled box
    // takes taps.
    BasicText(
        text = stringResource(stringId),
        style = TextStyle(fontSize = 16.sp, color = Color.White, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center),
        modifier = modifier
            .fillMaxWidth()
            .background(Color(0xFF1A73E8))
            .clickable(onClick = onClickListener)
            .padding(horizontal = 24.dp, vertical = 12.dp),
    )
}
