package unnamed;

import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

/**
 * A {@code ParameterizedType} whose owner type, raw type and type arguments are canonicalized.
 */
public final class ParameterizedTypeImpl implements ParameterizedType, Serializable {
  public final Type ownerType;
  public final Type rawType;
  public final Type[] typeArguments;

  /**
   * Constructor.
   *
   * @param ownerType the owner type of this parameterized type, or null if none.
   * @param rawType the non-null raw type of this parameterized type.
   * @param inputTypeArguments the non-null actual type arguments of this type. Primitive types are
   *     not allowed.
   */
  public ParameterizedTypeImpl(
      Type ownerType, Type rawType, Type... inputTypeArguments) {
    Objects.requireNonNull(rawType);
    // Require an owner type if the raw type needs it.
    if (rawType instanceof Class<?>) {
      Class<?> rawTypeAsClass = (Class<?>) rawType;
      // Inner classes, including local and anonymous ones, have an enclosing class and no static
      // modifier, so they need an owner.
      boolean isStaticOrTopLevelClass =
          Modifier.isStatic(rawTypeAsClass.getModifiers())
              || rawTypeAsClass.getEnclosingClass() == null;
      // Throws when an inner class is given no owner.
      Preconditions.checkArgument(ownerType != null || isStaticOrTopLevelClass);
    }

    this.ownerType = ownerType == null ? null : TypesUtil.canonicalize(ownerType);
    this.rawType = TypesUtil.canonicalize(rawType);
    // The array is cloned so later changes to the caller's array cannot alter this type. Each
    // element is then checked and canonicalized in place.
    this.typeArguments = inputTypeArguments.clone();
    for (int t = 0, length = this.typeArguments.length; t < length; t++) {
      Objects.requireNonNull(this.typeArguments[t]);
      TypesUtil.checkNotPrimitive(this.typeArguments[t]);
      this.typeArguments[t] = TypesUtil.canonicalize(this.typeArguments[t]);
    }
  }

  @Override
  public final boolean equals(Object other) {
    // Equality accepts any ParameterizedType implementation, not only this class.
    return other instanceof ParameterizedType && TypesUtil.equals(this, (ParameterizedType) other);
  }

  @Override
  public final Type[] getActualTypeArguments() {
    // A copy is returned so callers cannot mutate the internal array.
    return typeArguments.clone();
  }

  @Override
  public final Type getOwnerType() {
    return ownerType;
  }

  @Override
  public final Type getRawType() {
    return rawType;
  }

  @Override
  public final int hashCode() {
    return (Arrays.hashCode(typeArguments) ^ rawType.hashCode())
        ^ (ownerType != null ? ownerType.hashCode() : 0);
  }

  @Override
  public final String toString() {
    int length = typeArguments.length;
    // With no arguments the raw type is printed without angle brackets.
    if (length == 0) {
      return TypesUtil.typeToString(rawType);
    }

    // Reserves about 30 characters per type, so two arguments reserve 90.
    StringBuilder stringBuilder = new StringBuilder((length + 1) * 30);
    stringBuilder.append(TypesUtil.typeToString(rawType)).append("<").append(TypesUtil.typeToString(typeArguments[0]));
    for (int i = 1; i < length; i++) {
      stringBuilder.append(", ").append(TypesUtil.typeToString(typeArguments[i]));
    }
    return stringBuilder.append(">").toString();
  }

}
