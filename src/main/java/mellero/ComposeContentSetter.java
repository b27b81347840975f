package mellero;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to setComposeStrategyAndContent (dispose with the view tree's lifecycle, then set the content), shared as INSTANCE where a
 * function of a ComposeView and its content is expected.
 */
public final class ComposeContentSetter extends FunctionReferenceImpl implements Function2 {
    public static final ComposeContentSetter INSTANCE = new ComposeContentSetter(2, ComposeView.class, "setComposeStrategyAndContent", "setComposeStrategyAndContent(Landroidx/compose/ui/platform/ComposeView;Lkotlin/jvm/functions/Function2;)V", 1);

    public ComposeContentSetter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeView composeView = (ComposeView) obj;
        Function2 content = (Function2) obj2;
        Intrinsics.checkNotNullParameter(composeView, "p0");
        Intrinsics.checkNotNullParameter(content, "p1");
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        composeView.setContent(content);
        // Returns Unit because the referenced method returns nothing.
        return Unit.INSTANCE;
    }
}
