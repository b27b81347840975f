/*
 * Holds a shared constant built from three fixed key strings.
 */
package app.json;

import com.google.android.gms.internal.auth.k_2;

public abstract class ShapeKeys {
  public static final k_2 SHAPE_KEYS = k_2.m("nm", "mm", "hd");
}
