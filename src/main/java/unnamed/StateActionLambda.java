/*
 * Routes one-argument callbacks from many unrelated call sites through one class. Each instance
 * stores a case number and up to three captured values, and invoke casts those values and its
 * argument to whatever types that case expects. The cases cover navigation setup, animation and
 * scroll frames, text field editing and drawing, context menus, address and phone component
 * updates, document upload and government ID capture transitions, velocity tracking, dialog
 * lifecycle hookup and a Bluetooth GATT write. Cases 16, 17 and 24 return pending actions whose
 * bodies are new instances with cases 18, 19 and 27, and those run later against a state updater.
 * Any throwable from a case leaves invoke unchanged.
 */
package unnamed;

import android.app.RemoteAction;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.view.textclassifier.TextClassification;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.welsarix.duomobile.R;
import com.jalrador.sdk2.inquiry.document.DocumentFile;
import com.jalrador.sdk2.inquiry.document.DocumentWorkflow$Input;
import com.jalrador.sdk2.inquiry.document.DocumentWorkflow$State;
import com.jalrador.sdk2.inquiry.governmentid.CaptureConfig;
import com.jalrador.sdk2.inquiry.governmentid.Frame;
import com.jalrador.sdk2.inquiry.governmentid.GovernmentId;
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState;
import com.jalrador.sdk2.inquiry.governmentid.IdPart;
import com.jalrador.sdk2.inquiry.network.core.InternalErrorInfo;
import com.jalrador.sdk2.inquiry.steps.ui.components.GovernmentIdNfcScanComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.InputAddressComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.Option;
import com.jalrador.sdk2.inquiry.steps.ui.components.PhoneNumberSnaComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.GovernmentIdNfcData;
import com.jalrador.sdk2.inquiry.ui.UiState;
import com.jalrador.sdk2.inquiry.ui.network.LocationData;
import com.jalrador.sdk2.inquiry.workflows.WorkflowState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

// One callback type shared by many call sites; caseIndex selects which handler runs on the captured values.
public final class StateActionLambda implements ValueCallback {
    /**
     * Chooses the branch taken by invoke. Values 0 through 28 each have their own case; any other
     * value runs the default branch, which handles a dialog button callback.
     */
    public final int caseIndex;
    /**
     * The meaning and type of each captured value depend on caseIndex. invoke casts them without
     * checks, so a wrong pairing of constructor arguments and case number fails with
     * ClassCastException when invoke runs, not at construction.
     */
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;

    /**
     * Builds a case 10 instance: captured1 holds the last animated value seen, captured2 receives
     * scroll deltas and captured3 receives the frame velocity.
     */
    public StateActionLambda(FloatBox captured1, ScrollConsumer captured2, FloatBox captured3, CoroutineHandle scope) {
        caseIndex = 10;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
    }

    /**
     * General constructor for every other case, including the nested instances that invoke itself
     * creates with cases 18, 19 and 27. The argument order must match the casts in the chosen
     * case, because the three captured fields are positional.
     */
    public StateActionLambda(Object obj, Object obj2, Object obj3, int i) {
        this.caseIndex = i;
        this.captured1 = obj;
        this.captured2 = obj2;
        this.captured3 = obj3;
    }

    /**
     * Builds a case 8 instance; captured2 is the job that gets cancelled when a scroll step is
     * only partly consumed, and captured3 supplies the scrolling logic used for dispatch.
     */
    public StateActionLambda(ContentScrollNode captured1, ScrollRequest request, Cancellable captured2,
            ScrollScopeHolder captured3) {
        caseIndex = 8;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
    }

    /**
     * Runs the branch selected by caseIndex. Most branches return the shared unit value, cases 3,
     * 16, 17 and 24 return a pending action and case 12 returns a disposable. Null comes back only
     * on paths that call Exhaustive.fail.
     */
    @Override
    public final Object invoke(Object obj) {
        // Every throwable from a branch is passed to sneakyThrow, so checked exceptions propagate
        // without being wrapped or declared.
        try {
            int caseIndex = this.caseIndex;
            // These singletons are compared with equals in cases 13, 16, 23 and 24 to recognise a
            // cancelled pick after the success and failure types have been ruled out.
            FilePickCancelled filePickCancelled = FilePickCancelled.INSTANCE;
            ImagePickCancelled imagePickCancelled = ImagePickCancelled.INSTANCE;
            // Set to 1 in case 21 only when a dialog record with a matching id is found; every
            // other case leaves it at 0.
            int matched = 0;
            // method and result are shared by cases 23 and 27, where a non-null result marks that
            // the current state is a ChooseCaptureMethod. Cases 13, 14, 16, 19 and 24 return
            // result while it is still null when they reach Exhaustive.fail.
            GovernmentIdState.ChooseCaptureMethod method = null;
            Object result = null;
            UnitValue unit = UnitValue.INSTANCE;
            Object captured3 = this.captured3;
            Object captured2 = this.captured2;
            Object captured1 = this.captured1;
            switch (caseIndex) {
                // Registers four destinations in the navigation graph. Each is keyed by a route
                // class from the reflection factory and shown by a tracked composable lambda. The
                // secondary and tertiary routes share RouteScreenContent and differ only in its
                // last argument, 0 or 1.
                case 0:
                    {
                        NavScreenHost host = (NavScreenHost) captured1;
                        ScreenNavigator navigator = (ScreenNavigator) captured2;
                        NoArgCallback callback = (NoArgCallback) captured3;
                        NavGraphScope graph = (NavGraphScope) obj;
                        // The entry screen is built from the host alone; the primary screen also
                        // takes the navigator, and the two route screens also take the no-argument
                        // callback.
                        EntryScreenContent entryContent = new EntryScreenContent(host, 0);
                        TrackedComposableLambda entryLambda = new TrackedComposableLambda(entryContent, true, -1794574535);
                        KClassFactory reflection = ReflectionHolder.factory;
                        // Each destination is keyed by the Kotlin class of its route, obtained
                        // through ReflectionHolder.factory, so registering two lambdas under the
                        // same route class would give both the same key.
                        NavDestinations.addDestination(graph, reflection.classOf(EntryRoute.class), entryLambda);
                        PrimaryScreenContent primaryContent = new PrimaryScreenContent(navigator, host);
                        TrackedComposableLambda primaryLambda = new TrackedComposableLambda(primaryContent, true,
                                -1730082320);
                        NavDestinations.addDestination(graph, reflection.classOf(PrimaryRoute.class), primaryLambda);
                        RouteScreenContent secondaryContent = new RouteScreenContent(navigator, host, callback, 0);
                        TrackedComposableLambda secondaryLambda = new TrackedComposableLambda(secondaryContent, true,
                                -1560830735);
                        NavDestinations.addDestination(graph, reflection.classOf(SecondaryRoute.class), secondaryLambda);
                        RouteScreenContent tertiaryContent = new RouteScreenContent(navigator, host, callback, 1);
                        TrackedComposableLambda tertiaryLambda = new TrackedComposableLambda(tertiaryContent, true,
                                -1391579150);
                        NavDestinations.addDestination(graph, reflection.classOf(TertiaryRoute.class), tertiaryLambda);
                        return unit;
                    }
                // Runs for each animation frame. It copies the frame into the animatable's
                // internal state, then compares AnimatedValue.clampToBounds of the frame value
                // with the frame value itself. When they differ, for example if it maps 120 to
                // 100, both the internal and target states become 100, the frame is cancelled and
                // the finished flag is set.
                case 1:
                    {
                        AnimatedValue animatable = (AnimatedValue) captured1;
                        AnimationStateHolder targetState = (AnimationStateHolder) captured2;
                        BooleanBox finished = (BooleanBox) captured3;
                        AnimationFrameScope frame = (AnimationFrameScope) obj;
                        AnimationStates.updateState(frame, animatable.internalState);
                        MutableValueState frameValue = (MutableValueState) frame.valueState;
                        Object clamped = AnimatedValue.clampToBounds(animatable, frameValue.getValue());
                        if (!Equality.areEqual(clamped, frameValue.getValue())) {
                            ((MutableValueState) animatable.internalState.valueState).setValue(clamped);
                            ((MutableValueState) targetState.valueState).setValue(clamped);
                            // The cancel comes only after both states hold the clamped value, and
                            // finished tells the caller that this run ended at the clamp, not by
                            // reaching its target.
                            frame.cancel();
                            finished.value = true;
                        }
                        return unit;
                    }
                // Text field change handler. It always stores the new content and copies its plain
                // text into textState. onTextChange fires only when that text differs from the
                // previous string, so a change that keeps the same text, such as a moved
                // selection, updates state without a callback.
                case 2:
                    {
                        ValueCallback onTextChange = (ValueCallback) captured1;
                        MutableStateRef valueState = (MutableStateRef) captured2;
                        MutableStateRef textState = (MutableStateRef) captured3;
                        TextFieldContent content = (TextFieldContent) obj;
                        valueState.setValue(content);
                        // The comparison must read textState before it is overwritten two lines
                        // below, otherwise the old text would be lost and every change would look
                        // unchanged.
                        boolean unchanged = Equality.areEqual((String) textState.getValue(), content.annotatedText.text);
                        StyledText text = content.annotatedText;
                        textState.setValue(text.text);
                        if (!unchanged) {
                            onTextChange.invoke(text.text);
                        }
                        return unit;
                    }
                // Handles the result of saving an autocapture image, unwrapped from a ResultBox.
                // Success schedules an AutocaptureUpdate carrying the image. A failure whose
                // message contains ENOSPC, the POSIX out-of-space error name, schedules
                // SimpleStateUpdate(8). Any other failure, including one with a null message,
                // schedules AutocaptureFailureUpdate.
                case 3:
                    {
                        AutocaptureHost host = (AutocaptureHost) captured1;
                        GovernmentIdState.WaitForAutocapture autocapture = (GovernmentIdState.WaitForAutocapture) captured2;
                        CaptureConfig config = (CaptureConfig) captured3;
                        Object value = ((ResultBox) obj).value;
                        // exceptionOrNull returns null for a success value, so the raw value is
                        // cast to an image only on that branch.
                        Throwable error = ResultBox.exceptionOrNull(value);
                        PendingAction action;
                        if (error == null) {
                            GovernmentId.GovernmentIdImage image = (GovernmentId.GovernmentIdImage) value;
                            action = PendingActions.action(new AutocaptureUpdate(host, autocapture, config, image, 2));
                        } else {
                            String message = error.getMessage();
                            action = message != null && TextMatching.contains(message, "ENOSPC", false)
                                    ? PendingActions.action(new SimpleStateUpdate(8))
                                    : PendingActions.action(new AutocaptureFailureUpdate(autocapture, 2));
                        }
                        return action;
                    }
                // Puts a new Displaying value into the updater. It is built from the current one
                // and from a component list in which this NFC scan component is replaced using the
                // scanned data. The component is cast unchecked, so only a
                // GovernmentIdNfcScanComponent may be captured here.
                case 4:
                    {
                        UiState.Displaying displaying = (UiState.Displaying) captured1;
                        UiComponent component = (UiComponent) captured2;
                        GovernmentIdNfcData data = (GovernmentIdNfcData) captured3;
                        StateUpdater updater = (StateUpdater) obj;
                        updater.state = UiState.Displaying.n(displaying,
                                ComponentLists.replaceComponent(displaying.a, component,
                                        ((GovernmentIdNfcScanComponent) component).j(data)),
                                null, null, null, null, null, false, null, null, null, false, 16382);
                        return unit;
                    }
                // Applies an address autocomplete result. Loaded suggestions produce an updated
                // address component that replaces the old one in the displayed list. A failed
                // lookup leaves the state as it is and still returns unit. Any other result type
                // reaches Exhaustive.fail and returns null.
                case 5:
                    {
                        AddressSuggestionResult suggestionResult = (AddressSuggestionResult) captured1;
                        UiState.Displaying displaying = (UiState.Displaying) captured2;
                        UiComponent component = (UiComponent) captured3;
                        StateUpdater updater = (StateUpdater) obj;
                        if (suggestionResult instanceof AddressSuggestionsLoaded) {
                            List components = displaying.a;
                            InputAddressComponent addressComponent = (InputAddressComponent) component;
                            List suggestions = ((AddressSuggestionsLoaded) suggestionResult).suggestions;
                            InputAddressComponent updated = InputAddressComponent.a(addressComponent, null, null, null,
                                    null, null, null, suggestions, null, null, null, 15359);
                            // ComponentStateCopier runs on the freshly built component before it
                            // is inserted, so the list never holds the new component without the
                            // copied state.
                            ComponentStateCopier.copyState(updated, addressComponent);
                            updater.state = UiState.Displaying.n(displaying,
                                    ComponentLists.replaceComponent(components, component, updated.k(null)), null,
                                    null, null, null, null, false, null, null, null, false, 16382);
                        } else if (!(suggestionResult instanceof AddressSuggestionsFailed)) {
                            // The unit value is cleared after the failure call, so an unexpected
                            // result type yields null instead of unit.
                            Exhaustive.fail();
                            unit = null;
                        }
                        return unit;
                    }
                // Fills the address component from a location lookup and clears its busy flag. The
                // lookup result is cast unchecked to AddressLookupSuccess, so only success results
                // may reach this case. After the new Displaying state is stored, the five string
                // fields of the filled component are passed to its holders s, t, w, x and y in
                // turn.
                case 6:
                    {
                        UiComponent component = (UiComponent) captured1;
                        AddressLookupResult lookupResult = (AddressLookupResult) captured2;
                        UiState.Displaying displaying = (UiState.Displaying) captured3;
                        StateUpdater updater = (StateUpdater) obj;
                        InputAddressComponent addressComponent = (InputAddressComponent) component;
                        Boolean notBusy = Boolean.FALSE;
                        InputAddressComponent idle = addressComponent.i(notBusy);
                        AddressLookupSuccess success = (AddressLookupSuccess) lookupResult;
                        InputAddressComponent withFirstLine = idle.f(success.location.b);
                        LocationData location = success.location;
                        String secondLine = location.c;
                        // A null second line becomes an empty string before the chained copies;
                        // the other location fields are passed as they are.
                        InputAddressComponent filled = withFirstLine.g(secondLine == null ? "" : secondLine)
                                .b(location.d).h(location.e).c(location.f).m(null).j(notBusy);
                        updater.state = UiState.Displaying.n(displaying,
                                ComponentLists.replaceComponent(displaying.a, component, filled), null, null, null,
                                null, null, false, null, null, null, false, 16382);
                        // These calls run after the state update, on the same filled instance that
                        // was placed in the list, so the holders and the list entry refer to one
                        // object.
                        String line1 = filled.b;
                        filled.s.b(line1);
                        String line2 = filled.c;
                        filled.t.b(line2);
                        String cityValue = filled.d;
                        filled.w.b(cityValue);
                        String regionValue = filled.e;
                        filled.x.b(regionValue);
                        String postalValue = filled.f;
                        filled.y.b(postalValue);
                        return unit;
                    }
                // Replaces the phone number SNA component in the displayed list with the captured
                // one, and stores an AutoSubmit built from that same component in the new
                // Displaying state.
                case 7:
                    {
                        UiState.Displaying displaying = (UiState.Displaying) captured1;
                        UiComponent component = (UiComponent) captured2;
                        PhoneNumberSnaComponent snaComponent = (PhoneNumberSnaComponent) captured3;
                        StateUpdater updater = (StateUpdater) obj;
                        updater.state = UiState.Displaying.n(displaying,
                                ComponentLists.replaceComponent(displaying.a, component, snaComponent), null, null,
                                null, new UiState.Displaying.AutoSubmit(snaComponent, 0, null), null, false, null, null,
                                null, false, 16318);
                        return unit;
                    }
                // One step of an animated scroll. The float argument is flipped in sign when the
                // node's direction is not positive, converted to an offset, dispatched through the
                // scope's nested scrolling and converted back. If less was consumed than
                // requested, the animation job is cancelled with a message. For example, asking
                // for 30 and consuming 12 cancels with "12.0 < 30.0".
                case 8:
                    {
                        ContentScrollNode node = (ContentScrollNode) captured1;
                        Cancellable job = (Cancellable) captured2;
                        ScrollScopeHolder scopeHolder = (ScrollScopeHolder) captured3;
                        float floatValue = (Float) obj;
                        float direction;
                        if (node.positiveDirection) {
                            direction = 1.0F;
                        } else {
                            direction = -1.0F;
                        }
                        // direction multiplies both here and after dispatch; its square is 1, so
                        // the consumed amount returns in the caller's sign convention and can be
                        // compared with floatValue.
                        float delta = direction * floatValue;
                        ScrollingLogicState logic = node.scrollingLogic;
                        long offset = logic.reverseIfNeeded(logic.toOffset(delta));
                        ScrollingLogicState scopeLogic = scopeHolder.logic;
                        float consumed = logic.toFloat(logic.reverseIfNeeded(
                                scopeLogic.dispatchScroll(scopeLogic.nestedScope, offset, 1))) * direction;
                        // Magnitudes are compared, so the check works for negative amounts too:
                        // requesting -20 and consuming -20 does not cancel.
                        if (Math.abs(consumed) < Math.abs(floatValue)) {
                            job.cancel(Cancellations.cancellationException(
                                    "Scroll animation cancelled because scroll was not consumed (" + consumed + " < "
                                            + floatValue + ")",
                                    null));
                        }
                        return unit;
                    }
                // Draws a text field: at most one highlight behind the text, then the text, with
                // clipping when the layout overflows. The highlight is chosen in priority order:
                // the highlighter's selection range, then its highlight range, then the content's
                // own selection. A range reported collapsed by TextRangeValue.isCollapsed is
                // passed over.
                case 9:
                    {
                        SelectionHighlighter highlighter = (SelectionHighlighter) captured1;
                        long selection = ((TextFieldContent) captured2).selection;
                        OffsetTranslator offsetTranslator = (OffsetTranslator) captured3;
                        DrawingScope drawScope = (DrawingScope) obj;
                        LayoutResultHolder layoutHolder = highlighter.layoutResult();
                        // Without a layout result nothing is drawn and the branch returns unit.
                        if (layoutHolder != null) {
                            DrawCanvas canvas = drawScope.drawContext().canvas();
                            // Both ranges are read from mutable states each time the draw runs,
                            // not captured, so the latest values are used.
                            long selectionRange = ((TextRangeValue) ((MutableValueState) highlighter.selectionRangeState)
                                    .getValue()).packed;
                            long highlightRange = ((TextRangeValue) ((MutableValueState) highlighter.highlightRangeState)
                                    .getValue()).packed;
                            TextLayoutInfo layout = layoutHolder.value;
                            MultiParagraphs paragraphs = layout.paragraphs;
                            TextLayoutInput input = layout.input;
                            HighlightPaint paint = highlighter.highlightPaint;
                            long selectionColor = highlighter.selectionColor;
                            if (!TextRangeValue.isCollapsed(selectionRange)) {
                                paint.setColor(selectionColor);
                                // Ranges are in original text offsets and are mapped through the
                                // offset translator into displayed offsets before building a path.
                                // If the mapped ends are equal, nothing is drawn.
                                int start = offsetTranslator.toTransformed(TextRangeValue.start(selectionRange));
                                int end = offsetTranslator.toTransformed(TextRangeValue.end(selectionRange));
                                if (start != end) {
                                    canvas.drawPath(layout.pathForRange(start, end), paint);
                                }
                            } else if (!TextRangeValue.isCollapsed(highlightRange)) {
                                // Highlight colour comes from the text style colour; when that
                                // colour is the unspecified value, ColorValue.UNSPECIFIED is used
                                // as the base.
                                long textColor = input.style.color();
                                ColorValue color = new ColorValue(textColor);
                                // 16 is the packed value of an unspecified color
                                if (textColor == 16L) {
                                    color = null;
                                }
                                long baseColor;
                                if (color != null) {
                                    baseColor = color.value;
                                } else {
                                    baseColor = ColorValue.UNSPECIFIED;
                                }
                                // The highlight uses the base colour at a fifth of its alpha; an
                                // opaque base with alpha 1.0 gives 0.2, and a base at 0.5 gives
                                // 0.1.
                                paint.setColor(ColorValue.withAlpha(baseColor, ColorValue.alpha(baseColor) * 0.2F));
                                int start = offsetTranslator.toTransformed(TextRangeValue.start(highlightRange));
                                int end = offsetTranslator.toTransformed(TextRangeValue.end(highlightRange));
                                if (start != end) {
                                    canvas.drawPath(layout.pathForRange(start, end), paint);
                                }
                            } else if (!TextRangeValue.isCollapsed(selection)) {
                                paint.setColor(selectionColor);
                                int start = offsetTranslator.toTransformed(TextRangeValue.start(selection));
                                int end = offsetTranslator.toTransformed(TextRangeValue.end(selection));
                                if (start != end) {
                                    canvas.drawPath(layout.pathForRange(start, end), paint);
                                }
                            }
                            int clip;
                            // Clipping is applied only when the layout reports visual overflow and
                            // the input's overflow value is not 3.
                            if (layout.hasVisualOverflow() && input.overflow != 3) {
                                clip = 1;
                            } else {
                                clip = 0;
                            }
                            if (clip != 0) {
                                long size = layout.size;
                                long width = Float.floatToRawIntBits((int) (size >> 32));
                                BoundsRect bounds = Rects.fromOffsetAndSize(0L,
                                        Float.floatToRawIntBits((int) (size & 0xffffffffL)) & 0xffffffffL | width << 32);
                                // The canvas is saved before clipping so that both exits below,
                                // normal and failing, can restore it.
                                canvas.save();
                                DrawCanvas.clipRect(canvas, bounds);
                            }
                            // Missing decoration, shadow and draw style fall back to NONE, NONE
                            // and FillStyle, so the paint calls never receive null for them.
                            SpanStyleInfo spanStyle = input.style.spanStyle;
                            TextDecorationInfo decoration = spanStyle.decoration;
                            ForegroundStyle foreground = spanStyle.foreground;
                            TextDecorationInfo textDecoration = decoration == null ? TextDecorationInfo.NONE : decoration;
                            ShadowInfo shadow = spanStyle.shadow;
                            ShadowInfo textShadow = shadow == null ? ShadowInfo.NONE : shadow;
                            DrawStyleInfo drawStyle = spanStyle.drawStyle;
                            DrawStyleInfo textDrawStyle = drawStyle == null ? FillStyle.INSTANCE : drawStyle;
                            Throwable failure;
                            // This labeled block collects any throwable from reading the brush or
                            // colour and from painting. Normal completion restores the clip and
                            // returns unit; a failure leaves the block, restores the clip and
                            // rethrows. Together these act like try/finally around the painting.
                            painting: {
                                BrushInfo brush;
                                try {
                                    brush = foreground.brush();
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break painting;
                                }
                                UnspecifiedForeground unspecified = UnspecifiedForeground.INSTANCE;
                                // A brush paints with the foreground's alpha, or 1.0 for the
                                // unspecified foreground. Without a brush, a solid colour is used:
                                // the foreground's colour, or ColorValue.UNSPECIFIED for the
                                // unspecified foreground.
                                if (brush != null) {
                                    try {
                                        MultiParagraphs.paintWithBrush(paragraphs, canvas, brush,
                                                foreground != unspecified ? foreground.alpha() : 1.0F, textShadow,
                                                textDecoration, textDrawStyle);
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        break painting;
                                    }
                                } else {
                                    long paintColor;
                                    if (foreground != unspecified) {
                                        try {
                                            paintColor = foreground.color();
                                        } catch (Throwable thrown) {
                                            failure = thrown;
                                            break painting;
                                        }
                                    } else {
                                        try {
                                            paintColor = ColorValue.UNSPECIFIED;
                                        } catch (Throwable thrown) {
                                            failure = thrown;
                                            break painting;
                                        }
                                    }
                                    try {
                                        MultiParagraphs.paintWithColor(paragraphs, canvas, paintColor, textShadow,
                                                textDecoration, textDrawStyle);
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        break painting;
                                    }
                                }
                                if (clip != 0) {
                                    canvas.restore();
                                }
                                return unit;
                            }
                            if (clip != 0) {
                                canvas.restore();
                            }
                            throw failure;
                        }
                        return unit;
                    }
                // Feeds animation frames into a scroll consumer. delta is the animated value minus
                // the previous one, and the consumer reports how much it used. previous and
                // velocity are updated for the next frame. The animation stops once more than 0.5
                // is left unconsumed: a delta of 10 with 9.3 consumed cancels, since 0.7 > 0.5.
                case 10:
                    {
                        FloatBox previous = (FloatBox) captured1;
                        ScrollConsumer consumer = (ScrollConsumer) captured2;
                        FloatBox velocity = (FloatBox) captured3;
                        AnimationFrameScope frame = (AnimationFrameScope) obj;
                        float delta = ((Number) ((MutableValueState) frame.valueState).getValue()).floatValue()
                                - previous.value;
                        float consumed = consumer.consume(delta);
                        // previous is updated even on a frame that is about to be cancelled, so it
                        // always holds the last frame's value.
                        previous.value = ((Number) ((MutableValueState) frame.valueState).getValue()).floatValue();
                        // Velocity is converted from the frame's vector form back to a float
                        // through the frame's converter, so the caller can read the final speed
                        // after cancellation.
                        velocity.value = ((Number) frame.converter.fromVector.invoke(frame.velocityVector)).floatValue();
                        if (Math.abs(delta - consumed) > 0.5F) {
                            frame.cancel();
                        }
                        return unit;
                    }
                // Builds a context menu from the menu data, in list order. A standard item gets a
                // label, an icon only when iconRes is non-zero, and a click handler bound to the
                // session. Text classification items are added only when a Context is present.
                // Separators add a divider, and other item types are skipped.
                case 11:
                    {
                        TextContextMenuData menuData = (TextContextMenuData) captured1;
                        Context context = (Context) captured2;
                        MenuSession session = (MenuSession) captured3;
                        ContextMenuBuilder builder = (ContextMenuBuilder) obj;
                        List items = menuData.items;
                        int size = items.size();
                        for (int index = 0; index < size; index++) {
                            ContextMenuItem item = (ContextMenuItem) items.get(index);
                            if (item instanceof StandardMenuItem) {
                                StandardMenuItem standardItem = (StandardMenuItem) item;
                                MenuLabel label = new MenuLabel(standardItem, 1);
                                TrackedComposableLambda icon;
                                if (standardItem.iconRes == 0) {
                                    icon = null;
                                } else {
                                    MenuIcon menuIcon = new MenuIcon(standardItem, 0);
                                    icon = new TrackedComposableLambda(menuIcon, true, -1930700965);
                                }
                                ContextMenuBuilder.addItem(builder, label, icon,
                                        new MenuItemClick(standardItem, 19, session), 6);
                            } else if (item instanceof ClassificationMenuItem) {
                                ClassificationMenuItem classificationItem = (ClassificationMenuItem) item;
                                if (context != null) {
                                    int actionIndex = classificationItem.actionIndex;
                                    TextClassification classification = classificationItem.classification;
                                    // A negative actionIndex adds the classification itself, with
                                    // its own icon if it has one; otherwise the RemoteAction at
                                    // that index in getActions is added.
                                    if (actionIndex < 0) {
                                        MenuLabel label = new MenuLabel(classification, 2);
                                        Drawable drawable = classification.getIcon();
                                        TrackedComposableLambda icon;
                                        if (drawable != null) {
                                            MenuIcon menuIcon = new MenuIcon(drawable, 2);
                                            icon = new TrackedComposableLambda(menuIcon, true, -1123224187);
                                        } else {
                                            icon = null;
                                        }
                                        ContextMenuBuilder.addItem(builder, label, icon,
                                                new ClassificationClick(context, 19, classification), 6);
                                    } else {
                                        RemoteAction action = (RemoteAction) classification.getActions().get(actionIndex);
                                        int isFirst = actionIndex == 0 ? 1 : 0;
                                        MenuLabel label = new MenuLabel(action, 3);
                                        TrackedComposableLambda icon;
                                        // The first action, at index 0, always gets an icon; later
                                        // actions get one only when RemoteAction.shouldShowIcon
                                        // returns true.
                                        if (isFirst == 0 && !action.shouldShowIcon()) {
                                            icon = null;
                                        } else {
                                            MenuIcon menuIcon = new MenuIcon(action, 3);
                                            icon = new TrackedComposableLambda(menuIcon, true, -1261173016);
                                        }
                                        ContextMenuBuilder.addItem(builder, label, icon, new RemoteActionClick(action, 3),
                                                6);
                                    }
                                }
                            } else if (item instanceof MenuSeparatorItem) {
                                // Dividers go straight into the entries list, while the other
                                // kinds go through addItem.
                                builder.entries.add(MenuDivider.INSTANCE);
                            }
                        }
                        return unit;
                    }
                // Adds the back stack entry to the observable list right away, then returns a
                // disposable built from the navigator, the entry and the list.
                case 12:
                    {
                        SnapshotStateList list = (SnapshotStateList) captured1;
                        NavBackStackItem entry = (NavBackStackItem) captured2;
                        DialogNavigation navigator = (DialogNavigation) captured3;
                        list.add(entry);
                        return new DialogEntryDisposable(navigator, entry, list);
                    }
                // Applies a document file pick result directly to the renderer's state store, and
                // does nothing when the store has no current state. Success and failure both
                // append the picked files to the current files and pass the result with input.q to
                // CollectionOps.limitTo. Failure also sets the unable-to-add-file message. Cancel
                // resets the picker request on the captured state, not on the current one.
                case 13:
                    {
                        DocumentRenderer renderer = (DocumentRenderer) captured1;
                        DocumentWorkflow$Input input = (DocumentWorkflow$Input) captured2;
                        DocumentWorkflow$State state = (DocumentWorkflow$State) captured3;
                        FilePickResult pickResult = (FilePickResult) obj;
                        WorkflowStateStore store = renderer.stateStore;
                        DocumentWorkflow$State current = (DocumentWorkflow$State) store.current();
                        if (current != null) {
                            if (pickResult instanceof FilePickSuccess) {
                                DocumentWorkflow$State.UploadState uploadState = current.h();
                                ArrayList files = CollectionOps.plusAll((Collection) current.g(),
                                        com.jalrador.sdk2.inquiry.document.f.b(((FilePickSuccess) pickResult).files));
                                // The limit is applied after appending, so when the combined list
                                // is too long the entries CollectionOps.limitTo drops come from
                                // the combined list, not just from the new files.
                                List limited = CollectionOps.limitTo(input.q, files);
                                String currentId = current.f();
                                store.update(new DocumentWorkflow$State.ReviewCapturesWithoutDocumentId(limited,
                                        currentId, uploadState, null, 244));
                            } else if (pickResult instanceof FilePickFailure) {
                                DocumentWorkflow$State.UploadState uploadState = current.h();
                                ArrayList files = CollectionOps.plusAll((Collection) current.g(),
                                        com.jalrador.sdk2.inquiry.document.f.b(((FilePickFailure) pickResult).files));
                                List limited = CollectionOps.limitTo(input.q, files);
                                String currentId = current.f();
                                String string = renderer.context.getString(R.string.pi2_document_error_unable_to_add_file);
                                store.update(new DocumentWorkflow$State.ReviewCapturesWithoutDocumentId(limited,
                                        currentId, uploadState, string, 116));
                            } else {
                                // A result that is neither success, failure nor cancel reaches
                                // Exhaustive.fail and returns null instead of unit.
                                if (!pickResult.equals(filePickCancelled)) {
                                    Exhaustive.fail();
                                    return result;
                                }
                                store.update(state.a(FilePickerRequest.None));
                            }
                        }
                        result = unit;
                        return result;
                    }
                // Handles the result of deleting a remote document file, reading and writing the
                // renderer's store directly, and only when the current state is ReviewCaptures.
                // The next upload state is chosen before the result is examined. Only a successful
                // delete stores the shorter list; a failure leaves the state unchanged and emits
                // the error as output.
                case 14:
                    {
                        DocumentRenderer renderer = (DocumentRenderer) captured1;
                        DocumentFile.Remote remote = (DocumentFile.Remote) captured2;
                        String fileKey = ((DocumentWorkflow$State.UploadState.DeleteFiles) captured3).a;
                        FileDeleteResult deleteResult = (FileDeleteResult) obj;
                        WorkflowStateStore store = renderer.stateStore;
                        WorkflowState current = store.current();
                        DocumentWorkflow$State.ReviewCaptures captures;
                        if (current instanceof DocumentWorkflow$State.ReviewCaptures) {
                            captures = (DocumentWorkflow$State.ReviewCaptures) current;
                        } else {
                            captures = null;
                        }
                        if (captures != null) {
                            // minusElement gives the captures without the deleted remote file;
                            // that list is scanned below and, on success, stored.
                            ArrayList remaining = CollectionOps.minusElement(remote, (Iterable) captures.c);
                            DocumentWorkflow$State.UploadState uploadState;
                            // The labeled blocks form a search. Leaving noLocalFiles, whether
                            // because the list is empty or because no file is Local, picks
                            // ReadyToSubmit; finding a Local file picks UploadFiles. For example
                            // [Remote, Local] gives UploadFiles, while [Remote] or [] gives
                            // ReadyToSubmit. Both keep the DeleteFiles key.
                            chooseState: {
                                noLocalFiles: {
                                    if (!remaining.isEmpty()) {
                                        Iterator iterator = remaining.iterator();
                                        do {
                                            if (!iterator.hasNext()) {
                                                break noLocalFiles;
                                            }
                                        } while (!((DocumentFile) iterator.next() instanceof DocumentFile.Local));
                                        uploadState = new DocumentWorkflow$State.UploadState.UploadFiles(fileKey);
                                        break chooseState;
                                    }
                                }
                                uploadState = new DocumentWorkflow$State.UploadState.ReadyToSubmit(fileKey);
                            }
                            // On success the new list and upload state are stored together; the
                            // error message argument is null, so an earlier error is not carried
                            // over.
                            if (deleteResult instanceof FileDeleteSuccess) {
                                store.update(DocumentWorkflow$State.ReviewCaptures.i(captures, remaining, null,
                                        uploadState, null, false, 230));
                            } else {
                                if (!(deleteResult instanceof FileDeleteFailure)) {
                                    Exhaustive.fail();
                                    return result;
                                }
                                InternalErrorInfo errorInfo = ((FileDeleteFailure) deleteResult).errorInfo;
                                renderer.emitOutput(new DocumentErrorOutput(errorInfo));
                            }
                        }
                        result = unit;
                        return result;
                    }
                // Forwards a remote file, together with the key d of the captured state, to the
                // workflow through the sink. The captured state is cast unchecked, so it must be
                // ReviewCaptures.
                case 15:
                    {
                        com.jalrador.sdk2.inquiry.document.u workflow = (com.jalrador.sdk2.inquiry.document.u) captured1;
                        ActionSink sink = (ActionSink) captured2;
                        DocumentWorkflow$State state = (DocumentWorkflow$State) captured3;
                        DocumentFile.Remote remote = (DocumentFile.Remote) obj;
                        String reviewKey = ((DocumentWorkflow$State.ReviewCaptures) state).d;
                        workflow.f(sink, new com.jalrador.sdk2.inquiry.document.g(reviewKey, remote));
                        return unit;
                    }
                // Workflow-side counterpart of case 13: it returns a pending action instead of
                // writing state. Success uses PickedFilesUpdate, failure nests a case 18 instance,
                // and cancel uses DocumentStateUpdate on the captured state. Any other type
                // returns null after Exhaustive.fail.
                case 16:
                    {
                        com.jalrador.sdk2.inquiry.document.u workflow = (com.jalrador.sdk2.inquiry.document.u) captured1;
                        DocumentWorkflow$Input input = (DocumentWorkflow$Input) captured2;
                        DocumentWorkflow$State state = (DocumentWorkflow$State) captured3;
                        FilePickResult pickResult = (FilePickResult) obj;
                        if (pickResult instanceof FilePickSuccess) {
                            result = PendingActions.actionFor(workflow, new PickedFilesUpdate(pickResult, 14, input));
                        } else if (pickResult instanceof FilePickFailure) {
                            result = PendingActions.actionFor(workflow,
                                    new StateActionLambda(pickResult, input, workflow, 18));
                        } else if (pickResult.equals(filePickCancelled)) {
                            result = PendingActions.actionFor(workflow, new DocumentStateUpdate(state, 2));
                        } else {
                            Exhaustive.fail();
                        }
                        return result;
                    }
                // Wraps the delete result in a pending action whose body is a case 19 instance, so
                // the state change runs later against the workflow's updater rather than here.
                case 17:
                    {
                        com.jalrador.sdk2.inquiry.document.u workflow = (com.jalrador.sdk2.inquiry.document.u) captured1;
                        DocumentFile.Remote remote = (DocumentFile.Remote) captured2;
                        DocumentWorkflow$State.UploadState.DeleteFiles files = (DocumentWorkflow$State.UploadState.DeleteFiles) captured3;
                        FileDeleteResult deleteResult = (FileDeleteResult) obj;
                        return PendingActions.actionFor(workflow, new StateActionLambda(remote, files, deleteResult, 19));
                    }
                // Body of the action that case 16 builds for a failed pick. It appends the
                // failure's files to the updater's current files, passes them with input.q to
                // CollectionOps.limitTo, and stores a ReviewCapturesWithoutDocumentId carrying the
                // unable-to-add-file message.
                case 18:
                    {
                        FilePickResult pickResult = (FilePickResult) captured1;
                        DocumentWorkflow$Input input = (DocumentWorkflow$Input) captured2;
                        com.jalrador.sdk2.inquiry.document.u workflow = (com.jalrador.sdk2.inquiry.document.u) captured3;
                        StateUpdater updater = (StateUpdater) obj;
                        // Every read uses updater.state at the moment the action runs, not the
                        // state captured when the pick started.
                        DocumentWorkflow$State.UploadState uploadState = ((DocumentWorkflow$State) updater.state).h();
                        ArrayList files = CollectionOps.plusAll((Collection) ((DocumentWorkflow$State) updater.state).g(),
                                com.jalrador.sdk2.inquiry.document.f.b(((FilePickFailure) pickResult).files));
                        List limited = CollectionOps.limitTo(input.q, files);
                        String currentId = ((DocumentWorkflow$State) updater.state).f();
                        String string = workflow.b.getString(R.string.pi2_document_error_unable_to_add_file);
                        updater.state = new DocumentWorkflow$State.ReviewCapturesWithoutDocumentId(limited, currentId,
                                uploadState, string, 116);
                        return unit;
                    }
                // Same upload state choice and delete handling as case 14, but it reads and writes
                // updater.state and emits the error through the updater, so it takes effect only
                // inside the action from case 17.
                case 19:
                    {
                        DocumentFile.Remote remote = (DocumentFile.Remote) captured1;
                        String fileKey = ((DocumentWorkflow$State.UploadState.DeleteFiles) captured2).a;
                        FileDeleteResult deleteResult = (FileDeleteResult) captured3;
                        StateUpdater updater = (StateUpdater) obj;
                        Object current = updater.state;
                        DocumentWorkflow$State.ReviewCaptures captures;
                        if (current instanceof DocumentWorkflow$State.ReviewCaptures) {
                            captures = (DocumentWorkflow$State.ReviewCaptures) current;
                        } else {
                            captures = null;
                        }
                        // A current state other than ReviewCaptures leaves everything unchanged
                        // and still returns unit.
                        if (captures != null) {
                            ArrayList remaining = CollectionOps.minusElement(remote, (Iterable) captures.c);
                            DocumentWorkflow$State.UploadState uploadState;
                            chooseState: {
                                noLocalFiles: {
                                    if (!remaining.isEmpty()) {
                                        Iterator iterator = remaining.iterator();
                                        do {
                                            if (!iterator.hasNext()) {
                                                break noLocalFiles;
                                            }
                                        } while (!((DocumentFile) iterator.next() instanceof DocumentFile.Local));
                                        uploadState = new DocumentWorkflow$State.UploadState.UploadFiles(fileKey);
                                        break chooseState;
                                    }
                                }
                                uploadState = new DocumentWorkflow$State.UploadState.ReadyToSubmit(fileKey);
                            }
                            if (deleteResult instanceof FileDeleteSuccess) {
                                updater.state = DocumentWorkflow$State.ReviewCaptures.i(captures, remaining, null,
                                        uploadState, null, false, 230);
                            } else {
                                if (!(deleteResult instanceof FileDeleteFailure)) {
                                    Exhaustive.fail();
                                    return result;
                                }
                                InternalErrorInfo errorInfo = ((FileDeleteFailure) deleteResult).errorInfo;
                                updater.emitOutput(new DocumentErrorOutput(errorInfo));
                            }
                        }
                        result = unit;
                        return result;
                    }
                // Runs on each pointer change. It adds the change to the velocity tracker,
                // computes a velocity bounded on both axes by the view configuration's maximum
                // fling velocity, then resets both axis trackers and the last event time. If the
                // drag node has a channel, it sends that velocity with NaN components replaced by
                // 0.
                case 20:
                    {
                        VelocityTrackerState tracker = (VelocityTrackerState) captured1;
                        AxisVelocityTracker yTracker = (AxisVelocityTracker) tracker.yAxisTracker;
                        AxisVelocityTracker xTracker = (AxisVelocityTracker) tracker.xAxisTracker;
                        LayoutNodeRef nodeRef = (LayoutNodeRef) captured2;
                        DragNode dragNode = (DragNode) captured3;
                        VelocityTracking.addPointerInput(tracker, (PointerChange) obj, 0L);
                        LayoutNodeImpl node = (LayoutNodeImpl) nodeRef;
                        float maxVelocity = NodeOwners.layoutNodeOf(node).viewConfiguration.maximumFlingVelocity();
                        long maximum = VelocityPacking.pack(maxVelocity, maxVelocity);
                        float maxX = VelocityValues.x(maximum);
                        float zero = 0.0F;
                        // Rejects a maximum that is not positive on either axis. The negated
                        // comparisons also catch NaN, since NaN > 0 is false.
                        if (!(maxX > 0.0F) || !(VelocityValues.y(maximum) > 0.0F)) {
                            ArgumentChecks.fail("maximumVelocity should be a positive value. You specified="
                                    + VelocityValues.describe(maximum));
                        }
                        long velocity = VelocityPacking.pack(xTracker.calculateVelocity(VelocityValues.x(maximum)),
                                yTracker.calculateVelocity(VelocityValues.y(maximum)));
                        // The trackers are cleared only after the velocity has been read, so the
                        // value sent reflects the samples gathered before this reset.
                        ArrayOps.fill(xTracker.samples, null);
                        xTracker.index = 0;
                        ArrayOps.fill(yTracker.samples, null);
                        yTracker.index = 0;
                        tracker.lastEventTime = 0L;
                        EventChannel channel = dragNode.velocityChannel;
                        if (channel != null) {
                            int velocityUnit = VelocityUnits.DEFAULT;
                            // Each axis is checked on its own, so a NaN x with a valid y of 300
                            // sends (0, 300).
                            long finalVelocity = VelocityPacking.pack(
                                    Float.isNaN(VelocityValues.x(velocity)) ? 0.0F : VelocityValues.x(velocity),
                                    !Float.isNaN(VelocityValues.y(velocity)) ? VelocityValues.y(velocity) : zero);
                            channel.trySend(new VelocityEvent(finalVelocity));
                        }
                        return unit;
                    }
                // When a lifecycle owner is supplied and no record in navState.entries has an id
                // equal to fragment.F, the observer that navState's factory creates for the entry
                // is added to the registry of the owner from fragment.B(). It is added only once
                // that registry's state is at least CREATED.
                case 21:
                    {
                        DialogNavigatorState navState = (DialogNavigatorState) captured1;
                        androidx.fragment.app.b fragment = (androidx.fragment.app.b) captured2;
                        NavBackStackItem entry = (NavBackStackItem) captured3;
                        LifecycleOwnerRef owner = (LifecycleOwnerRef) obj;
                        ArrayList entries = navState.entries;
                        // Running out of records leaves findEntry with matched still 0; leaving
                        // the do-while through its condition means a record matched, and matched
                        // becomes 1.
                        findEntry: {
                            if (entries == null || !entries.isEmpty()) {
                                Iterator iterator = entries.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        break findEntry;
                                    }
                                } while (!Equality.areEqual(((DialogEntryRecord) iterator.next()).id, fragment.F));
                                matched = 1;
                            }
                        }
                        if (owner != null && matched == 0) {
                            ViewLifecycleOwner lifecycleOwner = fragment.B();
                            lifecycleOwner.initialize();
                            LifecycleRegistryImpl registry = lifecycleOwner.registry;
                            if (registry.currentState.compareTo(LifecycleStage.CREATED) >= 0) {
                                registry.addObserver((LifecycleObserverRef) navState.observerFactory.invoke(entry));
                            }
                        }
                        return unit;
                    }
                // Called with the characteristic found on the GATT service. It logs, then writes
                // the payload through the writer on the same gatt connection.
                case 22:
                    {
                        GattWriter writer = (GattWriter) captured1;
                        BluetoothGatt gatt = (BluetoothGatt) captured2;
                        WritePayload payload = (WritePayload) captured3;
                        BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) obj;
                        writer.logger.info(
                                "Confirmed that service found offers characteristic we expect; proceeding with write.");
                        writer.writeCharacteristic(gatt, characteristic, payload);
                        return unit;
                    }
                // Renderer-side handling of a picked ID image. The picked file becomes a
                // single-frame upload image for the side given by part.a. If the store's current
                // state is still ChooseCaptureMethod, the renderer moves to ReviewSelectedImage,
                // combining fields b, c, g and f of the captured state with d and e of the current
                // one. Cancel goes back to a copy of the captured state.
                case 23:
                    {
                        GovernmentIdRenderer renderer = (GovernmentIdRenderer) captured1;
                        WorkflowStateStore store = renderer.stateStore;
                        GovernmentIdState state = (GovernmentIdState) captured2;
                        IdPart.SideIdPart part = (IdPart.SideIdPart) captured3;
                        ImagePickResult pickResult = (ImagePickResult) obj;
                        if (pickResult instanceof ImagePicked) {
                            ImagePicked picked = (ImagePicked) pickResult;
                            String path = picked.path;
                            String name = picked.name;
                            List frames = ListOps.listOf(new Frame(path));
                            CaptureSide side = com.jalrador.sdk2.inquiry.governmentid.x.k(part.a);
                            // Cast without a check: for a picked image the captured state must be
                            // ChooseCaptureMethod, or this throws ClassCastException.
                            GovernmentIdState.ChooseCaptureMethod chooseMethod = (GovernmentIdState.ChooseCaptureMethod) state;
                            String captureType = com.jalrador.sdk2.inquiry.governmentid.c.b(chooseMethod.g);
                            CaptureSource source = CaptureSourceType.UPLOAD;
                            GovernmentId.GovernmentIdImage image = new GovernmentId.GovernmentIdImage(frames, side,
                                    captureType, source, null, null);
                            WorkflowState currentState = store.current();
                            if (currentState instanceof GovernmentIdState.ChooseCaptureMethod) {
                                method = (GovernmentIdState.ChooseCaptureMethod) currentState;
                                result = method;
                            }
                            // A null result means the store moved away from ChooseCaptureMethod
                            // while picking, and then the picked image is dropped without a
                            // transition.
                            if (result != null) {
                                IdPart.SideIdPart sidePart = chooseMethod.b;
                                List parts = chooseMethod.c;
                                CaptureConfig config = chooseMethod.g;
                                List remainingParts = method.d;
                                int partIndex = method.e;
                                // The back state is resolved from the store with false here,
                                // whereas case 27 passes true when resolving through the updater.
                                GovernmentIdState backState = BackStateResolver.resolve(store, false);
                                String stepName = chooseMethod.f;
                                renderer.transitionTo(new GovernmentIdState.ReviewSelectedImage(sidePart, parts, config,
                                        image, name, remainingParts, partIndex, backState, stepName));
                            }
                        } else {
                            // Any result other than a picked image or a cancel returns null after
                            // Exhaustive.fail.
                            if (!pickResult.equals(imagePickCancelled)) {
                                Exhaustive.fail();
                                return result;
                            }
                            renderer.transitionTo(GovernmentIdState.ChooseCaptureMethod.v(
                                    (GovernmentIdState.ChooseCaptureMethod) state, false, null, 447));
                        }
                        result = unit;
                        return result;
                    }
                // Workflow-side version of case 23. It builds the same upload image, then returns
                // a pending action whose body is a case 27 instance, so the ReviewSelectedImage
                // transition is checked against the updater's state when the action runs. Cancel
                // schedules CaptureMethodReset on the captured state.
                case 24:
                    {
                        com.jalrador.sdk2.inquiry.governmentid.w workflow = (com.jalrador.sdk2.inquiry.governmentid.w) captured1;
                        IdPart.SideIdPart part = (IdPart.SideIdPart) captured2;
                        GovernmentIdState state = (GovernmentIdState) captured3;
                        ImagePickResult pickResult = (ImagePickResult) obj;
                        if (pickResult instanceof ImagePicked) {
                            ImagePicked picked = (ImagePicked) pickResult;
                            String path = picked.path;
                            String name = picked.name;
                            List frames = ListOps.listOf(new Frame(path));
                            CaptureSide side = com.jalrador.sdk2.inquiry.governmentid.x.k(part.a);
                            String captureType = com.jalrador.sdk2.inquiry.governmentid.c
                                    .b(((GovernmentIdState.ChooseCaptureMethod) state).g);
                            CaptureSource source = CaptureSourceType.UPLOAD;
                            GovernmentId.GovernmentIdImage image = new GovernmentId.GovernmentIdImage(frames, side,
                                    captureType, source, null, null);
                            result = PendingActions.actionFor(workflow, new StateActionLambda(state, image, name, 27));
                        } else if (pickResult.equals(imagePickCancelled)) {
                            result = PendingActions.actionFor(workflow, new CaptureMethodReset(state, 2));
                        } else {
                            Exhaustive.fail();
                        }
                        return result;
                    }
                // Handles a failed upload inside an action; uploadResult is cast unchecked, so it
                // must be an UploadFailure. A recoverable network error, with a non-null
                // previousState from the current state, sets updater.state to previousState.n with
                // the network connection error string. Anything else is passed as
                // GovernmentIdErrorOutput through x.j with the sink.
                case 25:
                    {
                        UploadResult uploadResult = (UploadResult) captured1;
                        com.jalrador.sdk2.inquiry.governmentid.w workflow = (com.jalrador.sdk2.inquiry.governmentid.w) captured2;
                        ActionSink sink = (ActionSink) captured3;
                        StateUpdater updater = (StateUpdater) obj;
                        GovernmentIdState previousState = ((GovernmentIdState) updater.state).p();
                        UploadFailure failure = (UploadFailure) uploadResult;
                        InternalErrorInfo errorInfo = failure.errorInfo;
                        if (errorInfo instanceof InternalErrorInfo.NetworkErrorInfo
                                && ((InternalErrorInfo.NetworkErrorInfo) errorInfo).isRecoverable()
                                && previousState != null) {
                            String string = workflow.a.getString(R.string.pi2_network_connection_error);
                            updater.state = previousState.n(string);
                        } else {
                            InternalErrorInfo failureInfo = failure.errorInfo;
                            com.jalrador.sdk2.inquiry.governmentid.x.j(sink, new GovernmentIdErrorOutput(failureInfo),
                                    workflow.n);
                        }
                        return unit;
                    }
                // Passes the captured output, the sink and workflow.n to x.j and returns unit; the
                // state is not touched here.
                case 26:
                    {
                        com.jalrador.sdk2.inquiry.governmentid.w workflow = (com.jalrador.sdk2.inquiry.governmentid.w) captured1;
                        ActionSink sink = (ActionSink) captured2;
                        GovernmentIdOutput output = (GovernmentIdOutput) captured3;
                        com.jalrador.sdk2.inquiry.governmentid.x.j(sink, output, workflow.n);
                        return unit;
                    }
                // Body of the action from case 24. The state becomes ReviewSelectedImage only when
                // the updater's current state is ChooseCaptureMethod; any other current state is
                // left unchanged.
                case 27:
                    {
                        GovernmentIdState state = (GovernmentIdState) captured1;
                        GovernmentId.GovernmentIdImage image = (GovernmentId.GovernmentIdImage) captured2;
                        String name = (String) captured3;
                        StateUpdater updater = (StateUpdater) obj;
                        Object current = updater.state;
                        if (current instanceof GovernmentIdState.ChooseCaptureMethod) {
                            method = (GovernmentIdState.ChooseCaptureMethod) current;
                            result = method;
                        }
                        if (result != null) {
                            // The captured state is cast unchecked, so it must be a
                            // ChooseCaptureMethod; its fields supply the side, parts, config and
                            // step name, while the current state supplies d and e.
                            GovernmentIdState.ChooseCaptureMethod chooseMethod = (GovernmentIdState.ChooseCaptureMethod) state;
                            IdPart.SideIdPart sidePart = chooseMethod.b;
                            List parts = chooseMethod.c;
                            CaptureConfig config = chooseMethod.g;
                            List remainingParts = method.d;
                            int partIndex = method.e;
                            GovernmentIdState backState = com.jalrador.sdk2.inquiry.governmentid.x.b(updater, true);
                            String stepName = chooseMethod.f;
                            updater.state = new GovernmentIdState.ReviewSelectedImage(sidePart, parts, config, image,
                                    name, remainingParts, partIndex, backState, stepName);
                        }
                        return unit;
                    }
                // Handles an option click in a picker dialog. In single-select mode the callback
                // receives a one-element list, the box is cleared and the dialog is dismissed. In
                // multi-select mode the click does nothing here.
                case 28:
                    {
                        PickerDialogState dialogState = (PickerDialogState) captured1;
                        ObjectBox callbackBox = (ObjectBox) captured2;
                        DialogHandle dialog = (DialogHandle) captured3;
                        Option option = (Option) obj;
                        if (!dialogState.isMultiSelect()) {
                            ValueCallback callback = (ValueCallback) callbackBox.value;
                            if (callback != null) {
                                callback.invoke(ListOps.listOf(option));
                            }
                            // Clearing the box means a later click finds no callback and cannot
                            // deliver a second result.
                            callbackBox.value = null;
                            dialog.dismiss();
                        }
                        return unit;
                    }
                // Dialog button handling: only the value 5 does anything. It passes a list copy of
                // the selected options to the callback, clears the callback box, and calls
                // ContextHelpers.cleanUp on the Context of the dialog's container view. Any other
                // value returns unit with no effect.
                default:
                    {
                        ObjectBox callbackBox = (ObjectBox) captured1;
                        OptionSelection selection = (OptionSelection) captured2;
                        DialogHandle dialog = (DialogHandle) captured3;
                        if (((Integer) obj).intValue() == 5) {
                            ValueCallback callback = (ValueCallback) callbackBox.value;
                            if (callback != null) {
                                // The selection is copied into a list twice before delivery; the
                                // callback receives the list from the outer toList.
                                callback.invoke(CollectionOps.toList((Iterable) CollectionOps.toList((Iterable) selection.selected)));
                            }
                            callbackBox.value = null;
                            Context context = ((ViewGroup) dialog.container).getContext();
                            ContextHelpers.cleanUp(context);
                        }
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw statement only lets the method end here;
            // the original throwable, checked or not, leaves invoke unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check happens and the same throwable object is
        // thrown as it is.
        throw (T) thrown;
    }
}
