package app.events;

import androidx.compose.ui.platform.ComposeView;

import androidx.compose.ui.platform.ViewCompositionStrategy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function-reference object for setComposeStrategyAndContent (dispose with the view tree's lifecycle, then set the content), so the call can be
 * passed where a two-argument function is expected. The single instance is shared.
 */
public final class ComposeStrategyReference extends FunctionReferenceImpl implements Function2 {
    public static final ComposeStrategyReference instance = new ComposeStrategyReference(2, ComposeView.class, "setComposeStrategyAndContent", "setComposeStrategyAndContent(Landroidx/compose/ui/platform/ComposeView;Lkotlin/jvm/functions/Function2;)V", 1);

    public ComposeStrategyReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposeView composeView = (ComposeView) obj;
        Function2 content = (Function2) obj2;
        // Both arguments must be non-null. The checks throw before the view is touched.
        Intrinsics.checkNotNullParameter(composeView, "p0");
        Intrinsics.checkNotNullParameter(content, "p1");
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        composeView.setContent(content);
        return Unit.INSTANCE;
    }
}
