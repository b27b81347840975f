/*
 * A two-argument function whose invoke switches on caseIndex to run one of twelve small callbacks
 * over a single captured object. Several branches are composable bodies that render or skip
 * depending on the change flags. Others check whether a transition has settled in the post-exit
 * state, fold modifiers and expand composed ones, pair or bind view state, register a route
 * handler, or swap a stub's view inside its parent. The captured object's type depends on
 * caseIndex, so the index and the object must be chosen together.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import com.squareup.workflow1.ui.WorkflowViewStub;

public final class ComposeLambda2 extends Lambda implements SuspendFunction2 {

    /**
     * Selects the branch. Values 0 to 10 have their own cases, and any other value runs the
     * view-swap branch.
     */
    public final int caseIndex;
    public final Object captured;

    public ComposeLambda2(Object captured, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    /**
     * Behaves the same as the other constructor; the first int is not stored.
     */
    public ComposeLambda2(int ignored, int caseIndex, Object captured) {
        super(2);
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int caseIndex = this.caseIndex;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        Unit unit = null;
        Object composeLambda = captured;

        switch (caseIndex) {
            case 0:
                Composer composer0 = (Composer) first;
                int changed0 = ((Number) second).intValue();
                // The arguments to shouldRecompose come from the change flags. Changed 2 gives 0
                // and false, and changed 3 gives 1 and true. When it returns false, the rest of
                // the group is skipped.
                if (composer0.shouldRecompose(changed0 & 1, (changed0 & 3) != 2)) {
                    ((Container) composeLambda).render(0, composer0);
                } else {
                    composer0.skipRest();
                }

                return Unit.INSTANCE;
            case 1:
                Composer composer1 = (Composer) first;
                ((Number) second).intValue();
                ComposableInvoker.call((ComposableLambda3) composeLambda, composer1, MiscUtils.interleaveBits(439));
                return Unit.INSTANCE;
            case 2:
                Composer composer2 = (Composer) first;
                int changed2 = ((Number) second).intValue();
                if (composer2.shouldRecompose(changed2 & 1, (changed2 & 3) != 2)) {
                    // If the slot still holds ImageConstants.DEFAULT_CONFIG, the empty-properties
                    // function is written into it. Later passes then read the stored function back
                    // instead of writing it again.
                    Object rememberedValue = composer2.readSlot();
                    if (rememberedValue == ImageConstants.DEFAULT_CONFIG) {
                        rememberedValue = PropertyLambdas.EMPTY_PROPERTIES;
                        composer2.writeSlot(rememberedValue);
                    }

                    Modifier2 param = SemanticsModifiers.semantics(modifierCompanion, false, (Function1) rememberedValue);
                    // The effect is read from the captured sink on each pass and passed with the
                    // semantics modifier to render.
                    SuspendFunction2 effect = (SuspendFunction2) ((EventSink) composeLambda).getValue();
                    StringResources.render(param, effect, composer2, 0);
                } else {
                    composer2.skipRest();
                }

                return Unit.INSTANCE;
            case 3:
                ExitState oldValue = (ExitState) first;
                ExitState newValue = (ExitState) second;
                ExitState postExit = ExitState.PostExit;
                // Returns true only when both the old and new states are PostExit and the captured
                // transition is not in progress.
                return (oldValue == postExit) && (newValue == postExit) && !((TransitionScope) composeLambda).transition.inProgress;
            case 4:
                Composer composer3 = (Composer) first;
                ((Number) second).intValue();
                ((ComposeView) composeLambda).a(MiscUtils.interleaveBits(1), composer3);
                return Unit.INSTANCE;
            case 5:
                Modifier2 outer = (Modifier2) first;
                Modifier2 element = (ModifierElement) second;
                Composer composer5 = (Composer) composeLambda;
                // A composed modifier is expanded by calling its three-argument factory with the
                // composer and then materialized before being chained onto the accumulated
                // modifier. Other elements are chained as they are.
                if (element instanceof ComposedModifier) {
                    ThreeArgFunction factory = ((ComposedModifier) element).factory;
                    TypeChecks.checkArity(3, factory);
                    Modifier2 materialized = (Modifier2) factory.invoke(modifierCompanion, composer5, 0);
                    element = ModifierMaterializer.materialize(composer5, materialized);
                }

                return outer.then(element);
            case 6:
                ViewState2 state6 = (ViewState2) second;
                first.getClass();
                state6.getClass();
                // Both arguments must be non-null. The function's result for the first argument is
                // paired with the unchanged state.
                return new Pair(((Function1) composeLambda).invoke(first), state6);
            case 7:
                Composer composer7 = (Composer) first;
                ((Number) second).intValue();
                ((DialogLayout) composeLambda).Content(MiscUtils.interleaveBits(1), composer7);
                return Unit.INSTANCE;
            case 8:
                String route = (String) first;
                Function1 handler = (Function1) second;
                route.getClass();
                handler.getClass();
                ((StubRouteHandler) composeLambda).delegate.register(route, new WrappedHandler(handler, null, 2));
                return Unit.INSTANCE;
            case 9:
                Composer composer9 = (Composer) first;
                ((Number) second).intValue();
                ((SheetLayout) composeLambda).Content(MiscUtils.interleaveBits(1), composer9);
                return Unit.INSTANCE;
            case 10:
                ViewState2 state10 = (ViewState2) second;
                first.getClass();
                state10.getClass();
                ((ViewBinder) composeLambda).bind(first, state10);
                return Unit.INSTANCE;
            default:
                ViewGroup parent = (ViewGroup) first;
                View view = (View) second;
                parent.getClass();
                view.getClass();
                WorkflowViewStub stub = (WorkflowViewStub) composeLambda;
                // The old view's index is recorded before removal, so the new view takes the same
                // position in the parent. The old view's layout params are reused when present.
                int index = parent.indexOfChild(stub.getActual());
                parent.removeView(stub.getActual());
                ViewGroup.LayoutParams layoutParams = stub.getActual().getLayoutParams();
                if (layoutParams != null) {
                    parent.addView(view, index, layoutParams);
                    unit = Unit.INSTANCE;
                }

                // unit stays null only when the old view had no layout params. In that case the
                // new view is added at the index without explicit params.
                if (unit == null) {
                    parent.addView(view, index);
                }

                return Unit.INSTANCE;
        }
    }
}
