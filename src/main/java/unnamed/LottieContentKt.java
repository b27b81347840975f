/*
 * Composable that draws a Lottie composition. It remembers a drawable holder, a transform matrix
 * and a per-composition state, then either draws the composition at its bounds or falls back to an
 * empty box. Both paths register a restarter built from the same arguments for when the scope
 * recomposes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.airbnb.lottie.compose.LottieAnimationSizeElement;

public abstract class LottieContentKt {
    public static final void LottieContent(AnimationState composition, Action onComplete, Modifier2 modifier, ItemPartitions dynamicProperties, ComposeScope composer, int changed, int defaults) {
        composer.startRestartGroup(382909894);
        ItemPartitions properties;
        // When bit 0x200 of defaults is set, the dynamicProperties argument is replaced with null.
        if ((defaults & 0x200) != 0) {
            properties = null;
        } else {
            properties = dynamicProperties;
        }
        composer.startGroup(185152185);
        Object holderValue = composer.rememberedValue();
        EmptySlot empty = ComposeSlots.EMPTY;
        // The holder and the matrix are created only while their slots are empty, so later
        // compositions reuse the same objects.
        if (holderValue == empty) {
            holderValue = new DrawableHolder();
            composer.updateRememberedValue(holderValue);
        }
        DrawableHolder holder = (DrawableHolder) holderValue;
        composer.endGroup(false);
        composer.startGroup(185152232);
        Object matrixValue = composer.rememberedValue();
        if (matrixValue == empty) {
            matrixValue = new Matrix();
            composer.updateRememberedValue(matrixValue);
        }
        Matrix matrix = (Matrix) matrixValue;
        composer.endGroup(false);
        composer.startGroup(185152312);
        boolean compositionChanged = composer.changed(composition);
        Object stateValue = composer.rememberedValue();
        // This state is recreated whenever composer.changed reports a different composition, so it
        // does not carry over from one composition to the next.
        if (compositionChanged || stateValue == empty) {
            stateValue = androidx.compose.runtime.d.i(null);
            composer.updateRememberedValue(stateValue);
        }
        EventSink state = (EventSink) stateValue;
        composer.endGroup(false);
        composer.startGroup(185152364);
        // A null composition or a zero duration skips drawing and renders an empty box with the
        // same modifier instead.
        if (composition != null && composition.getDuration() != 0.0F) {
            composer.endGroup(false);
            Rect bounds = composition.bounds;
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            int width = bounds.width();
            int height = bounds.height();
            // The size element takes the composition bounds as they are, for example bounds of 200
            // by 100 give a 200 by 100 element.
            Modifier2 sizedModifier = modifier.then(new LottieAnimationSizeElement(width, height));
            DrawSurface.draw(0, composer, new CompositionDrawer(bounds, matrix, holder, composition, properties, context, onComplete, state), sizedModifier);
            DispatchState scope = composer.endRestartGroup();
            if (scope != null) {
                // The restarter gets the same arguments in both branches; only the final 1 here,
                // versus 0 in the empty branch, differs.
                scope.callback = new CompositionRestarter(composition, onComplete, modifier, properties, changed, defaults, 1);
            }
        } else {
            // Bits 7 to 9 of changed are shifted down and masked with 0xe, for example changed
            // 0x180 gives 0x6.
            EmptyBox.render(modifier, composer, changed >> 6 & 0xe);
            composer.endGroup(false);
            DispatchState scope = composer.endRestartGroup();
            if (scope != null) {
                scope.callback = new CompositionRestarter(composition, onComplete, modifier, properties, changed, defaults, 0);
            }
        }
    }
}
