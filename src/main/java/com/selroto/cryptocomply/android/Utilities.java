/*
 * Joins two arrays into a new array of the first array's component type, holding the elements of
 * a1 followed by those of a2. It works through java.lang.reflect.Array, so primitive arrays are
 * handled as well. For example, int[]{1,2} and int[]{3} give int[]{1,2,3}.
 */
package com.selroto.cryptocomply.android;

import java.lang.reflect.Array;

import unnamed.ExceptionThrowers2;

public class Utilities {
  public static Object concatArrays(Object a1, Object a2) {
    if (!(a1.getClass().isArray() && a2.getClass().isArray())) {
      ExceptionThrowers2.throwIllegalArgumentMessage("Method accepts only arrays as parameters.");
      return null;
    }

    Class<?> type = a1.getClass().getComponentType();
    // The component types must match exactly, so an int[] cannot be joined with an Integer[].
    if (!type.equals(a2.getClass().getComponentType())) {
      ExceptionThrowers2.throwIllegalArgumentMessage("Arrays cannot bew concatenated as they have different types.");
      return null;
    }

    int a1len = Array.getLength(a1);
    int a2len = Array.getLength(a2);
    int i = 0, j = 0, k = 0;
    Object r = Array.newInstance(type, a1len + a2len);
    while (i < a1len) {
      Array.set(r, k, Array.get(a1, i));
      i++;
      k++;
    }

    // k continues from a1len, so the elements of a2 fill the slots after those of a1.
    while (j < a2len) {
      Array.set(r, k, Array.get(a2, j));
      j++;
      k++;
    }
    return r;
  }
}
