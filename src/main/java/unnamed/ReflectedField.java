/*
 * Holds, in final fields, a name together with a reflected Field and the FieldCodec that handles
 * it.
 */
package unnamed;

import java.lang.reflect.Field;

public final class ReflectedField {
    public final String name;
    public final Field field;
    public final FieldCodec handler;

    public ReflectedField(String str, Field field, FieldCodec fieldCodec) {
        this.name = str;
        this.field = field;
        this.handler = fieldCodec;
    }
}
