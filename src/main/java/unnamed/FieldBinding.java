/*
 * Binds one reflected field to a JSON property name and writes its value with a type adapter.
 * write reads the value through the accessor method when one is set, else straight from the field,
 * then writes it either with the stored adapter or, when asString is false, with a runtime-type
 * wrapper around it.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

public final class FieldBinding {
    public final Method accessor;
    public final boolean asString;
    public final boolean deserialized;
    public final String fieldName;
    public final JsonContext context;
    public final String name;
    public final TypeToken typeToken;
    public final boolean serialized;
    public final ValueAdapter typeAdapter;
    public final boolean wrapped;
    public final boolean serializeNulls;
    public final Field field;

    public FieldBinding(String str, Field field, boolean stringCondition, boolean booleanCondition, Method inputMethod, boolean flag, ValueAdapter jsonAdapter, JsonContext context, TypeToken typeToken, boolean flag2, boolean flag3) {
        this.accessor = inputMethod;
        this.asString = flag;
        this.typeAdapter = jsonAdapter;
        this.context = context;
        this.typeToken = typeToken;
        this.serializeNulls = flag2;
        this.wrapped = flag3;
        this.name = str;
        this.field = field;
        // fieldName is the Java field's own name, while name is the JSON property name passed in.
        this.fieldName = field.getName();
        this.serialized = stringCondition;
        this.deserialized = booleanCondition;
    }

    public final void write(JsonWriter jsonWriter, Object o) throws IllegalAccessException, IOException {
        // Nothing is written, not even the name, when serialized is false.
        if (this.serialized) {
            Object obj = this.accessor;
            if (obj != null) {
                try {
                    // An exception thrown by the accessor is wrapped in JsonAccessException
                    // keeping its cause; IllegalAccessException from field.get propagates to the
                    // caller.
                    obj = ((Method) obj).invoke(o, null);
                } catch (InvocationTargetException invocationTargetException) {
                    throw new JsonAccessException(TextUtil.concat("Accessor ", ReflectionDescriber.describe(this.accessor, false), " threw exception"), invocationTargetException.getCause());
                }
            } else {
                obj = this.field.get(o);
            }
            // a value referring to its own owner is skipped to avoid recursion
            if (obj != o) {
                jsonWriter.name(this.name);
                ValueAdapter targetAdapter = this.typeAdapter;
                boolean isString = this.asString;
                Object finalValue = obj;
                if (!isString) {
                    // A new wrapper is built on every such write, using the declared type from
                    // typeToken.
                    targetAdapter = new RuntimeTypeWrapper(this.context, targetAdapter, this.typeToken.getType());
                }
                targetAdapter.write(jsonWriter, finalValue);
            }
        }
    }

}
