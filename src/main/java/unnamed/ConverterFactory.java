/*
 * Base for factories that turn a type with annotations into a body converter for a Retrofit
 * instance.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public abstract class ConverterFactory {
    public abstract BodyConverter createConverter(Type type, Annotation[] annotations, RetrofitInstance retrofit);

    public BodyConverter getDefaultConverter(Type type, Annotation[] annotations) {
        // Subclasses that don't override this give callers null.
        return null;
    }
}
