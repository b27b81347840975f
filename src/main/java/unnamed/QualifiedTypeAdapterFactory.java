/*
 * ConverterFactory with two modes chosen by kind. Kind 0 treats delegate as a JsonMapper and wraps
 * the adapter it returns for the type's TypeToken. Any other kind treats delegate as an
 * AdapterProvider and asks it for an adapter keyed by the type and the parameter's qualifier
 * annotations. getDefaultConverter wraps the adapter in response converters and createConverter
 * wraps it in request converters, so a given kind builds its adapter the same way in both methods.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class QualifiedTypeAdapterFactory extends ConverterFactory {
    public final int kind;
    public final Object delegate;

    public QualifiedTypeAdapterFactory(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Collects the annotations whose own annotation type carries QualifierAnnotation, keeping
     * their order and dropping duplicates by equals; the returned set is unmodifiable.
     */
    public static Set qualifierAnnotations(Annotation[] annotations) {
        Set result = null;
        for (Annotation annotation : annotations) {
            Class<? extends Annotation> annotationType = annotation.annotationType();
            if (annotationType.isAnnotationPresent(QualifierAnnotation.class)) {
                // The set is created lazily, so an array without qualifiers allocates nothing.
                if (result == null) {
                    result = new LinkedHashSet();
                }
                result.add(annotation);
            }
        }
        if (result != null) {
            return Collections.unmodifiableSet(result);
        }
        // When there are no qualifiers, or the array is empty, the method returns the shared empty
        // set instead of null.
        return Collections.EMPTY_SET;
    }

    @Override
    public final ValueConverter getDefaultConverter(Type type, Annotation[] parameterAnnotations) {
        switch (this.kind) {
            case 0:
                // Kind 0 breaks out of the switch to the JsonMapper path below, and every other
                // kind returns from the default branch.
                break;
            default:
                AdapterProvider delegate = (AdapterProvider) this.delegate;
                Set annotations = qualifierAnnotations(parameterAnnotations);
                ProvidedAdapter adapter = delegate.provide(type, annotations, null);
                return new AdapterResponseBodyConverter(adapter);
        }
        JsonMapper mapper = (JsonMapper) this.delegate;
        TypeToken typeToken = TypeToken.get(type);
        ValueTypeAdapter adapter2 = mapper.getAdapter(typeToken);
        return new MapperResponseConverter(mapper, adapter2);
    }

    @Override
    public final ValueConverter createConverter(Type type, Annotation[] parameterAnnotations, ConverterConfig converterConfig) {
        switch (this.kind) {
            case 0:
                TypeToken typeToken = TypeToken.get(type);
                JsonMapper mapper = (JsonMapper) this.delegate;
                ValueTypeAdapter adapter = mapper.getAdapter(typeToken);
                return new MapperRequestConverter(mapper, adapter);
            default:
                AdapterProvider delegate = (AdapterProvider) this.delegate;
                Set annotations = qualifierAnnotations(parameterAnnotations);
                ProvidedAdapter adapter2 = delegate.provide(type, annotations, null);
                return new AdapterRequestBodyConverter(adapter2);
        }
    }
}
