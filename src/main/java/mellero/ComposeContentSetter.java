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

    public ComposeContentSetter(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeView p1 = (ComposeView) obj;
        Function2 p2 = (Function2) obj2;
        Intrinsics.checkNotNullParameter(p1, "p0");
        Intrinsics.checkNotNullParameter(p2, "p1");
        p1.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        p1.setContent(p2);
        // Returns Unit because the referenced method returns nothing.
        return Unit.INSTANCE;
    }
}
