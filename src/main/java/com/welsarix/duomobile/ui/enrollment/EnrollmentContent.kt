package com.welsarix.duomobile.ui.enrollment

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/** Accent of the primary buttons of the enrollment and restore screens. */
val ButtonAccent = Color(0xFF1A73E8)

/**
 * A new ComposeView holding [content], disposed with the fragment's view, for the fragments whose
 * whole screen is Compose.
 */
fun Fragment.composeView(content: @Composable () -> Unit): View =
    ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent(content)
    }

/** A Lottie animation from a raw resource, played once or, with [loop], forever. */
@Composable
fun LottieAnimation(@RawRes animationResId: Int, modifier: Modifier = Modifier, loop: Boolean = false) {
    AndroidView(
        factory = { context ->
            LottieAnimationView(context).apply {
                setAnimation(animationResId)
                if (loop) repeatCount = LottieDrawable.INFINITE
                playAnimation()
            }
        },
        modifier = modifier
    )
}

/** An illustration from a drawable resource. */
@Composable
fun Illustration(@DrawableRes drawableResId: Int, modifier: Modifier = Modifier) {
    Image(painter = painterResource(drawableResId), contentDescription = null, modifier = modifier)
}

/** A full-width button: filled when [primary], outlined otherwise. */
@Composable
fun EnrollmentButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, primary: Boolean = true) {
    val shape = RoundedCornerShape(24.dp)
    val box = if (primary) {
        modifier.background(ButtonAccent, shape)
    } else {
        modifier.border(1.dp, ButtonAccent, shape)
    }
    Box(
        box.fillMaxWidth()
            .heightIn(min = 48.dp)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        BasicText(
            text,
            style = TextStyle(
                color = if (primary) Color.White else ButtonAccent,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )
    }
}

/** A screen title, announced as a heading. */
@Composable
fun ScreenTitle(text: String, modifier: Modifier = Modifier) {
    BasicText(
        text,
        modifier = modifier.fillMaxWidth().semantics { heading() },
        style = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
    )
}

/** Body text under a title. */
@Composable
fun ScreenBody(text: String, modifier: Modifier = Modifier) {
    BasicText(
        text,
        modifier = modifier.fillMaxWidth(),
        style = TextStyle(fontSize = 16.sp, textAlign = TextAlign.Center, color = Color(0xFF4A4A4A))
    )
}

/**
 * The layout of the enrollment and restore steps: an image at the top, the title and description,
 * and the buttons at the bottom; the whole column scrolls when the screen is small.
 */
@Composable
fun StepScreen(
    title: String,
    description: String,
    image: @Composable () -> Unit,
    buttons: @Composable ColumnScope.() -> Unit,
) {
    Column(
        Modifier.fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Box(Modifier.size(240.dp), contentAlignment = Alignment.Center) { image() }
        ScreenTitle(title)
        ScreenBody(description)
        Spacer(Modifier.weight(1f))
        buttons()
    }
}
