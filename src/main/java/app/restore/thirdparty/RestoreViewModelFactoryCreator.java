/*
 * Shared function that turns a graph and three boxed booleans into a RestoreViewModelFactory. The
 * booleans are taken in the order enrollment flow, backup-and-account-already-exist,
 * did-create-account.
 */
package app.restore.thirdparty;

import kotlin.jvm.internal.Intrinsics;

import app.core.AppGraph;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function4;

public final class RestoreViewModelFactoryCreator extends Lambda<Object> implements Function4<Object, Object, Object, Object, Object> {
    /**
     * Holds no state, so a single instance with arity 4 is shared.
     */
    public static final RestoreViewModelFactoryCreator INSTANCE = new RestoreViewModelFactoryCreator(4);

    @Override // functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AppGraph graph = (AppGraph) obj;
        // Unboxing a null flag throws NullPointerException, and an argument of the wrong type
        // throws ClassCastException. Both happen before the graph null check.
        boolean enrollmentFlow = ((Boolean) obj2).booleanValue();
        boolean backupAndAccountAlreadyExist = ((Boolean) obj3).booleanValue();
        boolean didCreateAccount = ((Boolean) obj4).booleanValue();
        Intrinsics.checkNotNullParameter(graph, "graph");
        return new RestoreViewModelFactory(graph, enrollmentFlow, backupAndAccountAlreadyExist, didCreateAccount);
    }

    public RestoreViewModelFactoryCreator(int arity) {
        super(arity);
    }
}
