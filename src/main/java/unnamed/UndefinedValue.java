/*
 * JsValue for undefined: it converts to false and NaN, returns itself as UNDEFINED, reports the
 * type "undefined" and rejects every method call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class UndefinedValue implements JsValue {
    @Override
    public final Boolean toBoolean() {
        return Boolean.FALSE;
    }

    @Override
    public final Double toNumber() {
        return Double.valueOf(Double.NaN);
    }

    @Override
    public final JsValue toPrimitive() {
        return JsValue.UNDEFINED;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || (obj instanceof UndefinedValue);
    }

    @Override
    public final int hashCode() {
        // Every UndefinedValue equals every other, so a constant hash keeps equals and hashCode
        // consistent.
        return 0;
    }

    @Override
    public final Iterator iterator() {
        return null;
    }

    @Override
    public final String getTypeOf() {
        return "undefined";
    }

    @Override
    public final JsValue invokeMethod(String name, Scope2 scope, ArrayList args) {
        throw new IllegalStateException("Undefined has no function ".concat(name));
    }
}
