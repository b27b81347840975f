/*
 * Adapts a four-argument call to one of two fixed bodies, chosen by kind. Kind 0 builds content
 * from a ThreeArgFunction, an EventSink and a string. Any other kind renders an action-driven
 * screen from two Actions and a ComposableLambda3. The captured outer, first and second fields and
 * the invoke arguments are cast to the types the chosen branch expects, so a mismatch fails with
 * ClassCastException. Both branches return c69.a.
 */
package unnamed;

public final class ComposableLambdaWrapper implements Invokable4 {
    public final Invokable2 outer;

    public final Object first;

    public final Object second;
    public final int kind;

    public ComposableLambdaWrapper(Invokable2 outer, Object first, Object second, int kind) {
        this.kind = kind;
        this.outer = outer;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        if (kind == 0) {
            ThreeArgFunction errorContent = (ThreeArgFunction) outer;
            EventSink errorMessagesEvents = (EventSink) first;
            String stringResId = (String) second;
            ReceiverScope content =
                    (ReceiverScope) p1;
            ((Integer) p2).getClass();
            lh1 $composer = (lh1) p3;
            // The first argument is true only when errorContent is non-null.
            androidx.compose.animation.a.e(
                    errorContent != null,
                    null,
                    null,
                    null,
                    null,
                    ComposableLambda2.create(
                            -1087305156,
                            new MessageLambda(errorContent, errorMessagesEvents, stringResId, 1),
                            $composer),
                    $composer,
                    1572864);
            return c69.a;
        }
        Action onClick = (Action) outer;
        Action dismissAction = (Action) first;
        ComposableLambda3 composableLambda3 = (ComposableLambda3) second;
        tp p1Scope = (tp) p1;
        BackStackEntry p2Entry = (BackStackEntry) p2;
        lh1 composer = (lh1) p3;
        ((Integer) p4).getClass();
        p1Scope.getClass();
        p2Entry.getClass();

        ComposableHelpers.renderArrayContent(
                null, onClick, null, null, composer, 0, 247);
        // A new ActionWrapper is built and handed to g0 only when f(dismissAction) is true or K()
        // returns the ImageConstants.DEFAULT_CONFIG sentinel; otherwise the value from K() is
        // reused.
        boolean aBoolean = composer.f(dismissAction);
        Object rememberedValue = composer.K();
        if (aBoolean || rememberedValue == ImageConstants.DEFAULT_CONFIG) {
            rememberedValue = new ActionWrapper(dismissAction, 11);
            composer.g0(rememberedValue);
        }
        ActionHelpers.render(
                false, (Action) rememberedValue, composer, 0, 1);
        composableLambda3.invoke(composer, 0);
        return c69.a;
    }
}
