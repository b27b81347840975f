/*
 * A shared zero-argument factory; each invoke builds and returns a new j0_2 rather than reusing
 * one.
 */
package notification;

import q2.j0_2;

public final class JsonParserProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final JsonParserProvider INSTANCE = new JsonParserProvider(0);

    @Override
    public final Object invoke() {
        return new j0_2();
    }

    public JsonParserProvider(int arity) {
        super(arity);
    }
}
