/*
 * Maps one argument to a result according to kind. Kinds 0 to 3 compute offsets from measured
 * anchors or from a saved list, and 4 splits styled link annotations. Kinds 5, 6, 16, 20 and 21
 * return Unit after a single step. Kinds 7 to 14 and the default drive a NavViewModel, and 15
 * keeps a seek animation in step with its duration. Kinds 17 to 19 build or extract values, and 22
 * to 28 inspect buttons or update a StateHolder. No state is shared between calls, since kind is
 * the only field, and most branches return Unit.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.troubleshoot.TroubleshootListFragment;
import com.jalrador.sdk2.inquiry.steps.ui.components.ButtonComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.GovernmentIdNfcScanComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.Option;
import com.jalrador.sdk2.inquiry.steps.ui.components.VerifyPersonaButtonComponent;
import com.jalrador.sdk2.inquiry.ui.UiState;

import java.util.Arrays;
import java.util.List;

// Single-argument callback whose behavior is selected by kind
public final class StepActionHandler implements Function1 {
   /**
    * Selects the branch taken by invoke and is fixed at construction.
    */
   public final int kind;

   /**
    * The owner argument is not stored; only kind is kept.
    */
   public StepActionHandler(Object owner, int kind) {
      this.kind = kind;
   }

   public StepActionHandler(int kind) {
      this.kind = kind;
   }

   /**
    * Each branch casts obj to the type it expects, so a kind paired with the wrong argument fails
    * with ClassCastException before any work is done.
    */
   @Override
   public final Object invoke(Object obj) {
      switch (this.kind) {
         // Subtracts the low 32 bits of packedSize from the top anchor: anchor 50 with low bits 20
         // gives (0, 30). A missing anchor returns null.
         case 0: {
            MeasuredLine line = (MeasuredLine) obj;
            Number anchor = line.topAnchor();
            Object result = null;
            if (anchor != null) {
               int value = anchor.intValue();
               long size = line.packedSize;
               int unspecifiedSize = PackedSizes.unspecified;
               result = new IntPoint(0, value - (int) (0xffffffffL & size));
            }
            return result;
         }
         // The subtraction is reversed here: low bits minus anchor, so low bits 100 and anchor 30
         // give (70, 0).
         case 1: {
            MeasuredLine line = (MeasuredLine) obj;
            Number anchor = line.startAnchor();
            Object result = null;
            if (anchor != null) {
               int value = anchor.intValue();
               long size = line.packedSize;
               int unspecifiedSize = PackedSizes.unspecified;
               result = new IntPoint((int) (0xffffffffL & size) - value, 0);
            }
            return result;
         }
         // Same arithmetic as kind 0, but using the bottom anchor.
         case 2: {
            MeasuredLine line = (MeasuredLine) obj;
            Number anchor = line.bottomAnchor();
            Object result = null;
            if (anchor != null) {
               int value = anchor.intValue();
               long size = line.packedSize;
               int unspecifiedSize = PackedSizes.unspecified;
               result = new IntPoint(0, value - (int) (0xffffffffL & size));
            }
            return result;
         }
         // Rebuilds an OrientedOffset from a two-element list whose order matters: index 0 must
         // hold a Float offset and index 1 a Boolean, where true selects Vertical.
         case 3: {
            List list = (List) obj;
            Object companion = OrientedOffset.Companion;
            Object vertical = list.get(1);
            Orientation orientation = ((Boolean) vertical).booleanValue() ? Orientation.Vertical : Orientation.Horizontal;
            Object offset = list.get(0);
            float value = (Float) offset;
            return new OrientedOffset(orientation, value);
         }
         // A styled link annotation is returned as the original range plus a style range over the
         // same start and end.
         case 4: {
            AnnotatedRange range = (AnnotatedRange) obj;
            Object item = range.item;
            if (item instanceof StyledAnnotation) {
               LinkStyles styles = ((StyledAnnotation) item).getStyles();
               // Only items with at least one of the four styles set get the extra range; any
               // other item comes back alone in a one-element list.
               if (styles != null && (
                     styles.style != null || styles.focusedStyle != null || styles.hoveredStyle != null || styles.pressedStyle != null
                  )) {
                  LinkStyles currentStyles = ((StyledAnnotation) range.item).getStyles();
                  SpanStyleParam styleParam;
                  // When only the focused, hovered or pressed style is set, the base style is null
                  // and a default SpanStyleParam is used instead, so the extra range is still
                  // produced.
                  if (currentStyles == null || (styleParam = currentStyles.style) == null) {
                     styleParam = new SpanStyleParam(
                        0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535
                     );
                  }

                  return Lists.listOf(new AnnotatedRange[]{range, new AnnotatedRange(range.start, range.end, styleParam)});
               }
            }

            return Lists.listOf(new AnnotatedRange[]{range});
         }
         // Sets flagKey on the semantics receiver with Unit as its value.
         case 5:
            ((SemanticsReceiver) obj).set(SemanticsKeys.flagKey, Unit.INSTANCE);
            return Unit.INSTANCE;
         // Only dereferences the Typeface, which throws NullPointerException on null; kinds 20 and
         // 21 do the same with their components.
         case 6:
            ((Typeface) obj).getClass();
            return Unit.INSTANCE;
         // Navigates to the start destination with three boolean flags in a new Bundle.
         case 7: {
            NavViewModel navViewModel = (NavViewModel) obj;
            Bundle bundle = new Bundle();
            bundle.putBoolean("duo_restore_success", true);
            bundle.putBoolean("shouldPromptToSetUp3pr", false);
            bundle.putBoolean("didCreateAccount", false);
            navViewModel.navigate(R.id.start_3pr, bundle, null);
            return Unit.INSTANCE;
         }
         // Passes an empty bundle built from zero pairs, as kinds 10 and 14 do, whereas kinds 9
         // and 11 pass null arguments.
         case 8: {
            NavViewModel navViewModel = (NavViewModel) obj;
            navViewModel.navigate(R.id.action_third_party_backup_discarded_exit, Bundles.bundleOf(Arrays.copyOf(new Pair[0], 0)), null);
            return Unit.INSTANCE;
         }
         case 9: {
            NavViewModel navViewModel = (NavViewModel) obj;
            navViewModel.navigate(R.id.confirm_last_pwd_attempt_destination, null, null);
            return Unit.INSTANCE;
         }
         case 10: {
            NavViewModel navViewModel = (NavViewModel) obj;
            navViewModel.navigate(R.id.action_to_account_list, Bundles.bundleOf(Arrays.copyOf(new Pair[0], 0)), null);
            return Unit.INSTANCE;
         }
         case 11: {
            NavViewModel navViewModel = (NavViewModel) obj;
            navViewModel.navigate(R.id.restore_3pr_confirm_backup_delete_destination, null, null);
            return Unit.INSTANCE;
         }
         case 12: {
            NavViewModel navViewModel = (NavViewModel) obj;
            navViewModel.popBackStack();
            return Unit.INSTANCE;
         }
         // Opens the simple error dialog with the title and message given as string resource ids,
         // not as text.
         case 13: {
            NavViewModel navViewModel = (NavViewModel) obj;
            Bundle bundle = new Bundle();
            bundle.putInt("titleId", R.string.duo_restore_reactivation_failed_title);
            bundle.putInt("messageId", R.string.duo_restore_reactivation_failed_body);
            navViewModel.navigate(R.id.action_show_simple_error_dialog, bundle, null);
            return Unit.INSTANCE;
         }
         // Pops the current entry first and only then navigates, in that order.
         case 14: {
            NavViewModel navViewModel = (NavViewModel) obj;
            navViewModel.popBackStack();
            navViewModel.navigate(R.id.action_backup_discarded, Bundles.bundleOf(Arrays.copyOf(new Pair[0], 0)), null);
            return Unit.INSTANCE;
         }
         // The duration is sampled before and after observing reads through readBlock, and the
         // animation is touched only when the two samples differ.
         case 15: {
            SeekAnimationState state = (SeekAnimationState) obj;
            long previousDuration = state.durationNanos;
            ((StateObserver) ObserverHolder.observer.getValue()).observeReads(state, ObserverHolder.onChange, state.readBlock);
            long duration = state.durationNanos;
            if (previousDuration != duration) {
               SeekAnimation animation = state.currentAnimation;
               if (animation != null) {
                  // Progress already past the new duration cannot continue, so the animation is
                  // reset.
                  if (animation.progressNanos > duration) {
                     state.resetAnimation();
                  } else {
                     animation.durationNanos = duration;
                     // Without an initial velocity, the remaining time is recomputed as (1 -
                     // valueAt(0)) times the duration, rounded: valueAt(0) of 0 with a 500 ns
                     // duration leaves 500 ns.
                     if (animation.initialVelocity == null) {
                        animation.remainingNanos = MathUtil.roundToLong((1.0 - animation.easingCurve.valueAt(0)) * state.durationNanos);
                     }
                  }
               } else if (duration != 0L) {
                  // Without an existing animation, one is created only for a nonzero duration.
                  state.createAnimation();
               }
            }

            return Unit.INSTANCE;
         }
         // Runs the given Action and discards its result.
         case 16:
            ((Action) obj).invoke();
            return Unit.INSTANCE;
         // Builds a new controller for the fragment on every call.
         case 17: {
            TroubleshootListFragment fragment = (TroubleshootListFragment) obj;
            return new TroubleshootListController(fragment);
         }
         // Renders a type projection as text: a null variance gives *, and otherwise the type is
         // rendered and prefixed according to the variance's mapping table entry.
         case 18: {
            TypeProjection projection = (TypeProjection) obj;
            ProjectionVariance variance = projection.variance;
            Object result = null;
            if (variance == null) {
               result = "*";
            } else {
               TypeReference type = projection.type;
               TypeDescriptor descriptor;
               // A TypeDescriptor is rendered with render(true); any other value falls back to
               // String.valueOf, which yields the text null for a null type.
               if (type instanceof TypeDescriptor) {
                  descriptor = (TypeDescriptor) type;
               } else {
                  descriptor = null;
               }

               String str;
               if (descriptor != null) {
                  str = descriptor.render(true);
               } else {
                  str = String.valueOf(type);
               }

               // Mapping entries 1, 2 and 3 select no prefix, in and out respectively, so a type
               // rendered as List with entry 3 becomes out List.
               switch (TypeProjectionMappings.$SwitchMap$unnamed$ProjectionVariance[variance.ordinal()]) {
                  case 1:
                     result = str;
                     break;
                  case 2:
                     result = "in ".concat(str);
                     break;
                  case 3:
                     result = "out ".concat(str);
                     break;
                  default:
                     Easing.noWhenBranchMatched();
                     break;
               }
            }
            return result;
         }
         case 19: {
            Option option = (Option) obj;
            return option.a;
         }
         case 20:
            ((GovernmentIdNfcScanComponent) obj).getClass();
            return Unit.INSTANCE;
         case 21:
            ((VerifyPersonaButtonComponent) obj).getClass();
            return Unit.INSTANCE;
         // True whenever an auto-submit interval is present, whatever its value, including 0; kind
         // 28 does the same.
         case 22: {
            ButtonComponent buttonComponent = (ButtonComponent) obj;
            return buttonComponent.getAutoSubmitIntervalSeconds() != null;
         }
         // Only a Displaying state is replaced, by Displaying.n applied to the current state, and
         // then a refresh is dispatched. For any other state nothing changes and nothing is
         // dispatched.
         case 23: {
            StateHolder stateHolder = (StateHolder) obj;
            Object state = stateHolder.state;
            UiState.Displaying displaying = null;
            if (state instanceof UiState.Displaying) {
               displaying = (UiState.Displaying) state;
            }

            if (displaying != null) {
               stateHolder.state = UiState.Displaying.n(
                  displaying, null, null, null, null, null, null, false, null, null, null, false, 16319
               );
               stateHolder.dispatch(StateRefresh.INSTANCE);
            }

            return Unit.INSTANCE;
         }
         // Dispatches a reset whatever the current state is.
         case 24: {
            StateHolder stateHolder = (StateHolder) obj;
            stateHolder.dispatch(StateReset.INSTANCE);
            return Unit.INSTANCE;
         }
         // Dispatches a refresh without reading or changing the state.
         case 25: {
            StateHolder stateHolder = (StateHolder) obj;
            stateHolder.dispatch(StateRefresh.INSTANCE);
            return Unit.INSTANCE;
         }
         // Hands the holder and its Displaying state to k.e, and ignores any other state; kind 27
         // does the same.
         case 26: {
            StateHolder stateHolder = (StateHolder) obj;
            Object state = stateHolder.state;
            UiState.Displaying displaying = null;
            if (state instanceof UiState.Displaying) {
               displaying = (UiState.Displaying) state;
            }

            if (displaying != null) {
               com.jalrador.sdk2.inquiry.ui.k.e(stateHolder, displaying);
            }

            return Unit.INSTANCE;
         }
         case 27: {
            StateHolder stateHolder = (StateHolder) obj;
            Object state = stateHolder.state;
            UiState.Displaying displaying = null;
            if (state instanceof UiState.Displaying) {
               displaying = (UiState.Displaying) state;
            }

            if (displaying != null) {
               com.jalrador.sdk2.inquiry.ui.k.e(stateHolder, displaying);
            }

            return Unit.INSTANCE;
         }
         case 28: {
            ButtonComponent buttonComponent = (ButtonComponent) obj;
            return buttonComponent.getAutoSubmitIntervalSeconds() != null;
         }
         // Any kind outside 0 to 28 lands here and, unlike the other navigation kinds, returns a
         // status string instead of Unit.
         default: {
            NavViewModel navViewModel = (NavViewModel) obj;
            navViewModel.navigate(R.id.action_to_wearable_setup, null, null);
            return "Navigating to wearable setup screen";
         }
      }
   }
}
