/*
 * Describes a reflected method for CallSignature consumers: it exposes the parameter list given at
 * construction and the method's return class, while getMember always returns null.
 */
package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;

public abstract class MethodDescriptor implements CallSignature {
   public final Method method;
   public final List parameters;
   public final Class returnClass;

   public MethodDescriptor(Method method, List parameters) {
      this.method = method;
      this.parameters = parameters;
      // The return class is read once here and never refreshed.
      Class returnType = method.getReturnType();
      this.returnClass = returnType;
   }

   @Override
   public final List getParameters() {
      return this.parameters;
   }

   @Override
   public final Member getMember() {
      return null;
   }

   @Override
   public final Type getReturnType() {
      return this.returnClass;
   }
}
