/*
 * Resolves, for a given module, the Kotlin type of the allowed-targets parameter on the built-in
 * Target annotation class, and falls back to an error type when that parameter cannot be found. A
 * single shared instance is exposed, and invoke takes the module descriptor as its one argument.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.components.DescriptorResolverUtils;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;

public final class AnnotationTargetTypeResolver extends er4 implements jf3 {
   public static final AnnotationTargetTypeResolver INSTANCE;

   static {
      AnnotationTargetTypeResolver instance = new AnnotationTargetTypeResolver(1);
      INSTANCE = instance;
   }

   public AnnotationTargetTypeResolver(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object arg) {
      ModuleDescriptor module = (ModuleDescriptor)arg;
      // A null argument fails here with a NullPointerException, before any descriptor lookup.
      module.getClass();
      // Finds the parameter by the name the Java annotation mapper uses for allowed targets on the
      // built-in Target class. The lookup can yield null, which is handled below.
      ValueDescriptor targetParameter = DescriptorResolverUtils.getAnnotationParameterByName(
         JavaAnnotationMapper.INSTANCE.getTARGET_ANNOTATION_ALLOWED_TARGETS$descriptors_jvm(),
         module.getBuiltIns().getBuiltInClassByFqName(StandardNames.FqNames.target)
      );
      KotlinType type = null;
      if (targetParameter != null) {
         type = targetParameter.getType();
      }

      // A missing parameter produces an error type of the unmapped-annotation-target kind, so the
      // caller gets a type instead of null.
      if (type == null) {
         type = ErrorUtils.createErrorType(ErrorTypeKind.UNMAPPED_ANNOTATION_TARGET_TYPE);
      }

      return type;
   }
}
