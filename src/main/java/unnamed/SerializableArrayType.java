/*
 * Navigation argument type for arrays of a Serializable class. The constructor resolves the array
 * class once. That class gives the type name, checks values put into a Bundle, and alone decides
 * equality and hash code.
 */
package unnamed;

import android.os.Bundle;

import java.io.Serializable;

/**
 * Argument type for arrays of a {@link Serializable} class, stored in a {@link Bundle}.
 *
 * <p>Default values are not supported.
 */
public final class SerializableArrayType extends NavArgument {

  public final Class arrayClass;

  public SerializableArrayType(Class clazz) {
    super(true);
    // Non-Serializable element classes are rejected before any array lookup.
    if (!Serializable.class.isAssignableFrom(clazz)) {
      Errors.illegalArgument(clazz, " does not implement Serializable.");
      throw null;
    }

    Class result;
    try {
      // JVM array naming: java.lang.String gives "[Ljava.lang.String;", which resolves to
      // String[].
      result = Class.forName("[L" + clazz.getName() + ";");
    } catch (ClassNotFoundException classnotfoundexception) {
      Logger2.rethrow(classnotfoundexception);
      throw null;
    }
    arrayClass = result;
  }

  @Override
  public final Object get(String key, Bundle bundle) {
    bundle.getClass();
    key.getClass();
    return (Serializable[]) bundle.get(key);
  }

  @Override
  public final String getTypeName() {
    return arrayClass.getName();
  }

  @Override
  public final Object parseValue(String value) {
    value.getClass();
    throw new UnsupportedOperationException(
        "Arrays don't support default values.");
  }

  @Override
  public final void put(Bundle bundle, String key, Object value) {
    Serializable[] serializablearray = (Serializable[]) value;
    key.getClass();
    // Throws ClassCastException if the array's runtime type is not the resolved array class,
    // before anything is written.
    arrayClass.cast(serializablearray);
    bundle.putSerializable(key, serializablearray);
  }

  @Override
  public final boolean equals(Object value) {
    if (this == value) {
      return true;
    }
    // Only the exact class matches, and comparing arrayClass keeps equality consistent with
    // hashCode.
    if (value != null && SerializableArrayType.class.equals(value.getClass())) {
      SerializableArrayType serializablearraytype = (SerializableArrayType) value;
      return Objects2.areEqual(arrayClass, serializablearraytype.arrayClass);
    }
    return false;
  }

  @Override
  public final boolean valueEquals(Object value1, Object value2) {
    return ArrayUtils.arraysEqual(
        (Serializable[]) value1, (Serializable[]) value2);
  }

  @Override
  public final int hashCode() {
    return arrayClass.hashCode();
  }
}
